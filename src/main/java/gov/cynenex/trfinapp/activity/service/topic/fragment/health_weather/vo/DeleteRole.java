/*
 * Builds the JSON body that names a role to delete by userId together with authCode, and declares
 * the status and message reply.
 */
package gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather.vo;

import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

public class DeleteRole {

    public static class Input{

        public String userId;
        public String authCode;

        public Input(String userId,String authCode){
            this.userId = userId;
            this.authCode = authCode;
        }

        /**
         * serializeNulls keeps both keys in the body even when their values are null.
         */
        public String getRequestBody( ) {
            Map<String, Object> map = new HashMap<>();

            map.put("userId",this.userId);
            map.put("authCode",this.authCode);

            return  new GsonBuilder().serializeNulls().create().toJson(map);
        }
    }

    // 用戶端實際執行後收到的回傳值
    public static class Output{
        public int status;
        public String msg;
    }
}
