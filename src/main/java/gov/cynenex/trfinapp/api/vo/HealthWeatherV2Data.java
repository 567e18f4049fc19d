/*
 * Holds the request and reply shapes of the health-weather profile call. Input wraps the caller's
 * list of HealthBean entries plus language and coordinates, and serializes itself to JSON by
 * reflection, so its field names are the wire names. Output mirrors the reply: status and msg, a
 * current weather object and health list whose bean types come from HomeMainInfoVO, and
 * taiwanForecast, a list of health categories that each carry per-city warning flags.
 */
package gov.cynenex.trfinapp.api.vo;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import gov.cynenex.trfinapp.activity.service.home.vo.HomeMainInfoVO;

import java.util.List;

//健康天氣接口用到的的data model
public class HealthWeatherV2Data {

    //健康天氣main資訊接口所需data

    /**
     * status : 200
     * msg : 請求成功！
     * taiwanForecast : [{"healthName":"AirQuality","datas":[{"cityCode":"C","warnStatus":0},{"cityCode":"D","warnStatus":1},{"cityCode":"B","warnStatus":1},{"cityCode":"F","warnStatus":0},{"cityCode":"U","warnStatus":0},{"cityCode":"N","warnStatus":1},{"cityCode":"A","warnStatus":1},{"cityCode":"X","warnStatus":1},{"cityCode":"K","warnStatus":1},{"cityCode":"J","warnStatus":1},{"cityCode":"O","warnStatus":1},{"cityCode":"Z","warnStatus":1},{"cityCode":"W","warnStatus":0},{"cityCode":"M","warnStatus":1},{"cityCode":"STATION","warnStatus":1},{"cityCode":"H","warnStatus":1},{"cityCode":"G","warnStatus":0},{"cityCode":"I","warnStatus":0},{"cityCode":"Q","warnStatus":1},{"cityCode":"E","warnStatus":0},{"cityCode":"T","warnStatus":1},{"cityCode":"P","warnStatus":1},{"cityCode":"V","warnStatus":0},{"cityCode":"L","warnStatus":1},{"cityCode":"S","warnStatus":1},{"cityCode":"Y","warnStatus":1},{"cityCode":"R","warnStatus":1}]},{"healthName":"UV","datas":[{"cityCode":"C","warnStatus":0},{"cityCode":"D","warnStatus":1},{"cityCode":"B","warnStatus":0},{"cityCode":"F","warnStatus":1},{"cityCode":"U","warnStatus":1},{"cityCode":"N","warnStatus":0},{"cityCode":"A","warnStatus":0},{"cityCode":"X","warnStatus":0},{"cityCode":"K","warnStatus":0},{"cityCode":"J","warnStatus":0},{"cityCode":"O","warnStatus":0},{"cityCode":"Z","warnStatus":0},{"cityCode":"W","warnStatus":0},{"cityCode":"M","warnStatus":0},{"cityCode":"STATION","warnStatus":0},{"cityCode":"H","warnStatus":0},{"cityCode":"G","warnStatus":1},{"cityCode":"I","warnStatus":1},{"cityCode":"Q","warnStatus":0},{"cityCode":"E","warnStatus":1},{"cityCode":"T","warnStatus":1},{"cityCode":"P","warnStatus":0},{"cityCode":"V","warnStatus":1},{"cityCode":"L","warnStatus":1},{"cityCode":"S","warnStatus":0},{"cityCode":"Y","warnStatus":0},{"cityCode":"R","warnStatus":0}]},{"healthName":"DustStorm","datas":[{"cityCode":"C","warnStatus":0},{"cityCode":"D","warnStatus":1},{"cityCode":"B","warnStatus":0},{"cityCode":"F","warnStatus":0},{"cityCode":"U","warnStatus":1},{"cityCode":"N","warnStatus":1},{"cityCode":"A","warnStatus":0},{"cityCode":"X","warnStatus":0},{"cityCode":"K","warnStatus":0},{"cityCode":"J","warnStatus":0},{"cityCode":"O","warnStatus":1},{"cityCode":"Z","warnStatus":1},{"cityCode":"W","warnStatus":1},{"cityCode":"M","warnStatus":1},{"cityCode":"STATION","warnStatus":1},{"cityCode":"H","warnStatus":1},{"cityCode":"G","warnStatus":0},{"cityCode":"I","warnStatus":1},{"cityCode":"Q","warnStatus":1},{"cityCode":"E","warnStatus":0},{"cityCode":"T","warnStatus":0},{"cityCode":"P","warnStatus":0},{"cityCode":"V","warnStatus":0},{"cityCode":"L","warnStatus":0},{"cityCode":"S","warnStatus":0},{"cityCode":"Y","warnStatus":0},{"cityCode":"R","warnStatus":1}]}]
     * weather : {"temp":"26.6","td":"25.0","humid":"0.8","windSpeed":"0.3","wn":"西南風"}
     * health : [{"disease":0,"healthCode":"DUST","level":1,"name":"空氣品質"},{"disease":3,"healthCode":"TEMP","level":2,"name":"心血管疾病警示"},{"disease":4,"healthCode":"WEATHER","level":2,"name":"呼吸道疾病警示"},{"disease":0,"healthCode":"WIND","level":1,"name":"風速"}]
     */

    public static class Output {
        /**
         * Primitive, so a status that is never assigned reads as 0 rather than null.
         */
        public int status;
        public String msg;
        /**
         * Typed with HomeMainInfoVO's beans, so any change to those classes also changes this
         * model.
         */
        public HomeMainInfoVO.WeatherBean weather;
        public List<HomeMainInfoVO.HealthBean> health;
        /**
         * One entry per health category, such as AirQuality, UV and DustStorm in the sample above;
         * if never assigned it stays null, so check before iterating.
         */
        public List<TaiwanForecastBean> taiwanForecast;

        public static class TaiwanForecastBean {
            /**
             * healthName : AirQuality
             * datas : [{"cityCode":"C","warnStatus":0},{"cityCode":"D","warnStatus":1},{"cityCode":"B","warnStatus":1},{"cityCode":"F","warnStatus":0},{"cityCode":"U","warnStatus":0},{"cityCode":"N","warnStatus":1},{"cityCode":"A","warnStatus":1},{"cityCode":"X","warnStatus":1},{"cityCode":"K","warnStatus":1},{"cityCode":"J","warnStatus":1},{"cityCode":"O","warnStatus":1},{"cityCode":"Z","warnStatus":1},{"cityCode":"W","warnStatus":0},{"cityCode":"M","warnStatus":1},{"cityCode":"STATION","warnStatus":1},{"cityCode":"H","warnStatus":1},{"cityCode":"G","warnStatus":0},{"cityCode":"I","warnStatus":0},{"cityCode":"Q","warnStatus":1},{"cityCode":"E","warnStatus":0},{"cityCode":"T","warnStatus":1},{"cityCode":"P","warnStatus":1},{"cityCode":"V","warnStatus":0},{"cityCode":"L","warnStatus":1},{"cityCode":"S","warnStatus":1},{"cityCode":"Y","warnStatus":1},{"cityCode":"R","warnStatus":1}]
             */

            public String healthName;
            /**
             * One entry per city code, so finding a city means scanning the list; codes are not
             * all single letters, as STATION in the sample shows.
             */
            public List<DatasBean> datas;

            /**
             * A static nested class, so Gson can create it without an enclosing TaiwanForecastBean
             * instance.
             */
            public static class DatasBean {
                /**
                 * cityCode : C
                 * warnStatus : 0
                 */

                public String cityCode;
                /**
                 * A primitive int, so a reply that omits warnStatus leaves 0, which cannot be told
                 * apart from an explicit 0.
                 */
                public int warnStatus;
            }
        }

    }

    /**
     * Request body for the health-weather call; unlike the other vo inputs it copies nothing into
     * a map, so its own fields are the JSON keys.
     */
    public static class Input {
        public List<HealthBean> health;
        public String language;
        public String lat;
        public String lon;
        /**
         * Stores the list reference as given, so later changes to the caller's list show up in the
         * next getRequestBody result.
         */
        public Input(List<HealthBean> health, String language, String lat, String lon) {
            this.health = health;
            this.language = language;
            this.lat = lat;
            this.lon = lon;
        }

        /**
         * userId : 0
         * lat : 24.94694
         * lon : 121.4756
         */

        public static class HealthBean {
            /**
             * Strings, not numbers: the sample shows userId 0 and lat 24.94694, but these fields
             * go out quoted, e.g. "lat":"24.94694".
             */
            public String userId;
            public String lat;
            public String lon;
        }

        public String getRequestBody() {
            Gson gson = new GsonBuilder().serializeNulls().create();
            // Reflection gives
            // {"health":[{"userId":…,"lat":…,"lon":…}],"language":…,"lat":…,"lon":…};
            // serializeNulls keeps null fields, so a null health list is sent as "health":null
            // instead of being left out.
            return gson.toJson(this);
        }
    }

}
