/*
 * Describes the card lists returned by the server, plus a card copy that carries an extra ordering
 * value.
 */
package gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather.vo;

import gov.cynenex.trfinapp.activity.service.home.vo.BaseOutput;

import java.util.List;

public class HealthCard {

    public  static class Output extends BaseOutput {


        public List<CardsDTO> cards;
        public  List<CardsDTO> sites;

        public static class CardsDTO {
            public String picURL;
            public Integer order;
            public String link;

        }
    }

/**
 * Copies picURL, order and link from the given card and stores the supplied order separately in
 * customOrder, so the server's order stays intact. A null cardsDTO throws NullPointerException.
 */
public static class CustomCard extends Output.CardsDTO{
        public Integer customOrder;

        public CustomCard (Integer order , Output.CardsDTO cardsDTO){
            this.customOrder = order;
            this.picURL = cardsDTO.picURL;
            this.order = cardsDTO.order;
            this.link = cardsDTO.link;
        }
}




}
