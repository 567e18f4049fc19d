/*
 * Request and response model for the home page info call. Input carries the user's coordinates, a
 * list of coordinates tagged with userId, and a language, and getRequestBody writes all three as
 * one JSON object. Output nests weather, air quality, attraction, health observation, science and
 * tour cards under UserBean, next to the health, service status and health code lists. The classes
 * after Output are the element types Gson fills for those lists.
 */
package gov.cynenex.trfinapp.activity.service.home.vo;

import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeMainInfoVO {
    public static class Input {
        public UserBean user;
        /**
         * Resolves to Input.HealthBean, whose userId, lon and lat are sent; the top-level
         * HealthBean is the response shape.
         */
        public List<HealthBean> health;
        public String language;

        /**
         * Not the same class as Output.UserBean: the request side holds only the coordinates, as
         * strings.
         */
        public static class UserBean {
            public String lon;
            public String lat;
        }

        public static class HealthBean {
            public String userId;
            public String lon;
            public String lat;
        }

        /**
         * Gson serializes the nested beans by reflection, and serializeNulls keeps absent parts as
         * nulls: with only language "en" set, the body has user null, health null and language
         * "en".
         */
        public String getRequestBody() {
            Map<String, Object> map = new HashMap<>();
            map.put("user", user);
            map.put("health", health);
            map.put("language", language);
            return new GsonBuilder().serializeNulls().create().toJson(map);
        }
    }

    /**
     * Declares status and msg itself instead of extending BaseOutput.
     */
    public static class Output {
        public Integer status;
        public String msg;
        public UserBean user;
        public List<HealthBean> health;
        public List<ServiceStatusBean> serviceStatus;
        public List<HealthCodeBean> healthCode;

        public static class UserBean {
            public List<TravelAttractionsBean> travelAttractions;
            public WeatherBean weather;
            public List<AirQualityBean> airQuality;
            public List<ObsHealthBean> obsHealth;
            public List<PopularScienceBean> popularScience;
            public List<DigitalTourBean> digitalTour;
        }
    }

    public static class HealthBean {
        public String userId;
        public String healthName;
        public List<DailyHealthBean> dailyHealth;
    }

    public static class ServiceStatusBean {
        public String code;
        public String name;
    }

    public static class HealthCodeBean {
        public String healthCode;
        public String healthName;
    }

    public static class DailyHealthBean {
        public String dt;
        public String imgUrl;
        public int warnStatus;
        public String remark;
    }

    /**
     * warnStatus is a String here but an int in DailyHealthBean.
     */
    public static class ObsHealthBean {
        public String warnStatus;
        public String healthName;
    }

    /**
     * 旅遊景點
     */
    public static class TravelAttractionsBean {
        public String travelAttractionsId;
        public String travelAttractionsName;
        public String weather;
        public String imgUrl;
        public String temperature;
        public String city;
        public String town;
        public String dataTime;
    }

    public static class DigitalTourBean {
        public String imgUrl;
        public String name;
        public String info;
    }

    public static class PopularScienceBean {
        public String question;
        public String answer;
        public String imgUrl;
    }

    public static class AirQualityBean {
        public Integer value;
        public String name;
        public String status;
        public String percentage;
    }

    public static class WeatherBean {
        public String weatherCode;
        public String weatherInfo;
        public Integer rain;
        public Integer temperature;
        public Integer bodyTemperature;
    }
}
