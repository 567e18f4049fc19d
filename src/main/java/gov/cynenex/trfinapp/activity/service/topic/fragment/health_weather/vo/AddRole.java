/*
 * Holds the parameters for creating a role and turns them into a JSON request body. It also
 * declares the fields of the reply. Input is filled once through its constructor, and then
 * getRequestBody puts all twelve fields into a map and serializes it with Gson. Output receives
 * status, msg and the new role's userId.
 */
package gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather.vo;

import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 新增角色的資料參數
public class AddRole {
    
    public static class Input{
        public String lat;
        public String lon;
        public String cityName;
        public String townName;
        public String gender;
        public String birth;
        public String height;
        public String weight;
        public String workType;
        public List<String> healthStatus;
        public String authCode;
        public List<String> subscribe;

        /**
         * Arguments are positional and mostly Strings, so swapping two of them, such as cityName
         * and townName, still compiles. Here authCode comes before subscribe.
         */
        public Input(String lat, String lon, String cityName, String townName, String gender, String birth, String height
                , String weight, String workType, List<String> healthStatus, String authCode, List<String> subscribe){
            this.lat = lat;
            this.lon = lon;
            this.cityName = cityName;
            this.townName = townName;
            this.gender = gender;
            this.birth = birth;
            this.height = height;
            this.weight = weight;
            this.workType = workType;
            this.healthStatus = healthStatus;
            this.authCode = authCode;
            this.subscribe = subscribe;
        }

        /**
         * serializeNulls writes every key even for a null field, so a null townName gives
         * "townName":null rather than no key. height and the other String fields stay JSON
         * strings, the lists become arrays, and the HashMap fixes no key order.
         */
        public String getRequestBody( ) {
            Map<String, Object> map = new HashMap<>();
            map.put("lat",this.lat);
            map.put("lon",this.lon);
            map.put("cityName",this.cityName);
            map.put("townName",this.townName);
            map.put("gender",this.gender);
            map.put("birth",this.birth);
            map.put("height",this.height);
            map.put("weight",this.weight);
            map.put("workType",this.workType);
            map.put("healthStatus",this.healthStatus);
            map.put("authCode",this.authCode);
            map.put("subscribe",this.subscribe);
            return  new GsonBuilder().serializeNulls().create().toJson(map);
        }
    }

    // 用戶端實際執行後收到的回傳值
    public class Output {
        public int status;
        public String msg;
        public String userId;
    }

}
