/*
 * Request and response models for reading one saved trip. Input names the trip by id, and Output
 * returns its header and a list of days, each a list of stops. TravelSaveVO turns such an Output
 * into an editable trip.
 */
package gov.cynenex.trfinapp.activity.service.sightseeing.vo;

import com.google.gson.annotations.SerializedName;

import gov.cynenex.trfinapp.activity.service.home.vo.BaseOutput;

import java.util.List;

/**
 * 該行程的起迄時間
 **/

public class TravelScheduleWeatherVO {

    /**
     * Holds only travelId; unlike the other inputs here, it has no getRequestBody.
     */
    public static class Input {

        public String travelId;
    }

    public static class Output extends BaseOutput {
        /**
         * ScheduleInfo : {"name":"海陸雙棲!花東11天","remark":"拔營出發","startDt":"20201103","endDt":"20201114","imgUrl":"string","happen":false}
         * travels : [[{"dataTime":"20201103","travelAttractionsId":1,"travelAttractionsName":"三地門彩虹吊橋","city":"屏東縣","town":"三地門鄉"}],[{"dataTime":"20201104","travelAttractionsId":2,"travelAttractionsName":"牡丹水庫","city":"高雄市","town":"桃源區"},{"dataTime":"20201104","travelAttractionsId":3,"travelAttractionsName":"阿里山 車城","city":"高雄市","town":"桃源區"},{"dataTime":"20201104","travelAttractionsId":4,"travelAttractionsName":"茶半休炭燒","city":"高雄市","town":"桃源區"}]]
         */

        @SerializedName(value = "ScheduleInfo")
        public ScheduleInfoBean      scheduleInfo;
        /**
         * In the sample, each inner list holds one day's stops. The header above is read from the
         * capitalised ScheduleInfo key.
         */
        @SerializedName(value = "travels")
        public List<List<TravelsBean>> travels;

        /**
         * happen is a boxed Boolean, so a missing key gives null rather than false.
         */
        public static class ScheduleInfoBean {
            /**
             * name : 海陸雙棲!花東11天
             * remark : 拔營出發
             * startDt : 20201103
             * endDt : 20201114
             * imgUrl : string
             * happen : false
             */

            @SerializedName(value = "name")
            public String name;
            @SerializedName(value = "remark")
            public String remark;
            // 行程起始日yyyyMMdd
            @SerializedName(value = "startDt")
            public String startDt;
            // 行程結束日yyyyMMdd
            @SerializedName(value = "endDt")
            public String endDt;
            @SerializedName(value = "imgUrl")
            public String imgUrl;
            // 是否已經舉辦 true = 已舉辦, false = 未舉辦
            @SerializedName(value = "happen")
            public Boolean happen;
        }

        public static class TravelsBean {
            /**
             * dataTime : 20201103
             * travelAttractionsId : 1
             * travelAttractionsName : 三地門彩虹吊橋
             * city : 屏東縣
             * town : 三地門鄉
             */

            @SerializedName(value = "dataTime")
            public String dataTime;
            /**
             * Declared as String although the sample sends a number; Gson's string reading accepts
             * a numeric token, so 1 becomes "1".
             */
            @SerializedName(value = "travelAttractionsId")
            public String travelAttractionsId;
            @SerializedName(value = "travelAttractionsName")
            public String travelAttractionsName;
            @SerializedName(value = "city")
            public String city;
            @SerializedName(value = "town")
            public String town;
            /**
             * Not in the sample above, so it stays null whenever the key is absent.
             */
            @SerializedName(value = "imgUrl")
            public String imgUrl;
        }
    }
}
