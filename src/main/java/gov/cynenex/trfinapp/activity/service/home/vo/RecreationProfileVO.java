package gov.cynenex.trfinapp.activity.service.home.vo;

import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Project name(專案名稱)：gov_cynenex_trfinapp
 * Class description(類別描述)：休憩資訊-風景遊憩據點 Api39info
 *
 */

public class RecreationProfileVO {
    /**
     * The sample above shows the response shape: one weather object plus a list of air-quality
     * entries.
     */
    public static class Output extends BaseOutput{
        /**
         * "status": 200,
         * "msg": "reading database success",
         * "weather": {
         * "weatherCode": "24",
         * "weatherInfo": "多雲",
         * "rain": 0,
         * "temperature": 30,
         * "bodyTemperature": 37,
         * "updateTime": "2023-03-29 15:00:00",
         * "townURL": "https://www.cwb.gov.tw/Data/resource/UVI/V2/UVI_TOWN_20230329_1500.PNG"
         * },
         * "airQuality": [
         * {
         * "value": 32,
         * "name": "PM10",
         * "status": "良好",
         * "percentage": "正常"
         * },
         * {
         * "value": 8,
         * "name": "PM2.5",
         * "status": "良好",
         * "percentage": "正常"
         * },
         * {
         * "value": 13,
         * "name": "O3",
         * "status": "普通",
         * "percentage": "正常"
         * }
         * ]
         */

        public WeatherBean weather;
        public List<AirQualityBean> airQuality;

    }

    /**
     * updateTime and townURL are kept as received strings. rain and the temperatures are boxed and
     * null when absent.
     */
    public static class WeatherBean {
        public String weatherCode;
        public String weatherInfo;
        public Integer rain;
        public Integer temperature;
        public Integer bodyTemperature;
        public String updateTime;
        public String townURL;

    }

    /**
     * Same fields as HomeMainInfoVO.AirQualityBean but a separate class, so the two types are not
     * interchangeable.
     */
    public static class AirQualityBean {
        public Integer value;
        public String name;
        public String status;
        public String percentage;

    }

    public static class Input {
        public String cityName;
        public String townName;
        public String lat;
        public String lon;


        /**
         * All four keys are always sent. With lat "25.0" and lon "121.5" set and no names, the
         * body has cityName and townName as null.
         */
        public String getRequestBody() {
            Map<String, Object> map = new HashMap<>();
            map.put("lat", lat);
            map.put("lon", lon);
            map.put("cityName", cityName);
            map.put("townName", townName);
            return new GsonBuilder().serializeNulls().create().toJson(map);
        }
    }
}
