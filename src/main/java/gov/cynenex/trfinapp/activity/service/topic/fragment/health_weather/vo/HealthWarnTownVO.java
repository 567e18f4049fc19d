/*
 * Sends a single health value as {"health": ...} and reads back a list of towns, each with its
 * city, town name and warning status.
 */
package gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather.vo;

import com.google.gson.GsonBuilder;

import gov.cynenex.trfinapp.activity.service.home.vo.BaseOutput;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HealthWarnTownVO {

    public static class Input{
        public Input(String health){
            this.health = health;
        }
        public String health;
        /**
         * serializeNulls keeps the health key even when the value is null.
         */
        public String getRequestBody() {
            Map<String, Object> map = new HashMap<>();
            map.put("health",this.health);
            return  new GsonBuilder().serializeNulls().create().toJson(map);
        }
    }


    public static class Output extends BaseOutput{

        public List<WarnData> warnDatas;


    }

    public static class WarnData {

        public String cityName;
        public String townName;
        /**
         * This is an Integer rather than an int, so a reply without this key leaves it null.
         */
        public Integer warnStatus;

    }
}
