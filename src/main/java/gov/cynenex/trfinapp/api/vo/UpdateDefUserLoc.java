/*
 * Carries the call that updates the default user location: Input holds coordinates, city and town
 * names, user id and auth code as strings and renders them into a JSON body, and Output takes the
 * status and msg of the reply.
 */
package gov.cynenex.trfinapp.api.vo;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;

public class UpdateDefUserLoc {


    public static class Input {

        /**
         * All six are Strings, so callers convert numeric coordinates first, and the values are
         * sent quoted.
         */
        public String lat, lon, cityName, townName, userId, authCode;

        public Input(String lat, String lon, String cityName, String townName, String userId, String authCode) {
            this.lat = lat;
            this.lon = lon;
            this.cityName = cityName;
            this.townName = townName;
            this.userId = userId;
            this.authCode = authCode;
        }

        /**
         * Copies each field into a map under the same name, so only these six keys are sent, even
         * if more fields are added to Input.
         */
        public String getRequestBody() {
            HashMap<String, Object> requestBodyMap = new HashMap<>();
            requestBodyMap.put("lat", lat);
            requestBodyMap.put("lon", lon);
            requestBodyMap.put("cityName", cityName);
            requestBodyMap.put("townName", townName);
            requestBodyMap.put("userId", userId);
            requestBodyMap.put("authCode", authCode);

            // Null fields appear as JSON null rather than being dropped; the key order follows
            // HashMap iteration, not the put order.
            Gson gson = new GsonBuilder().serializeNulls().create();
            return gson.toJson(requestBodyMap);
        }

    }

    /**
     * Same status and msg shape as the other vo Output classes; status is primitive, so if never
     * set it reads 0.
     */
    public static class Output {
        public int status;
        public String msg;
    }
}
