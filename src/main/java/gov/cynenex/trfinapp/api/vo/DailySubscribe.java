/*
 * Same shape as AlarmSubscribe with only subscription and authCode: Input builds the JSON body,
 * and Output holds status and msg.
 */
package gov.cynenex.trfinapp.api.vo;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;

//每日推播服務會使用到的model
public class DailySubscribe {

    public static class Input {

        public String subscription;
        public String authCode;

        public Input(String subscription, String authCode) {
            this.subscription = subscription;
            this.authCode = authCode;
        }

        public String getRequestBody() {
            HashMap<String, Object> requestBodyMap = new HashMap<>();
            requestBodyMap.put("subscription", subscription);
            requestBodyMap.put("authCode", authCode);

            // Nulls are written as JSON null, so both keys are always present even when a
            // constructor argument was null.
            Gson gson = new GsonBuilder().serializeNulls().create();
            return gson.toJson(requestBodyMap);
        }

    }

    public static class Output {
        public int status;
        public String msg;
    }
}
