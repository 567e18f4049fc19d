/*
 * Models the attraction-tracking subscription call: Input gathers the city, town, subscription and
 * auth values and turns them into a JSON body, and Output receives the status and msg of the
 * reply.
 */
package gov.cynenex.trfinapp.api.vo;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;

//景點追蹤訂閱接口會使用到的model
public class AlarmSubscribe {

    public static class Input {

        public String cityCode, townCode;
        public String subscription;
        public String authCode;

        public Input(String cityCode, String townCode, String subscription, String authCode) {
            this.cityCode = cityCode;
            this.townCode = townCode;
            this.subscription = subscription;
            this.authCode = authCode;
        }

        public String getRequestBody() {
            HashMap<String, Object> requestBodyMap = new HashMap<>();
            requestBodyMap.put("cityCode", cityCode);
            requestBodyMap.put("townCode", townCode);
            requestBodyMap.put("subscription", subscription);
            requestBodyMap.put("authCode", authCode);

            // serializeNulls keeps missing values as explicit nulls, so a null townCode gives
            // "townCode":null instead of dropping the key; key order follows HashMap iteration,
            // not the put order above.
            Gson gson = new GsonBuilder().serializeNulls().create();
            return gson.toJson(requestBodyMap);
        }

    }

    public static class Output {
        public int status;
        public String msg;
    }
}
