/*
 * Holds the parameters for changing an existing role and serializes them into a JSON request body;
 * the reply carries status and message. It has the same profile fields as a new role plus userId,
 * which picks the role to change. getRequestBody puts all thirteen fields into a map and writes it
 * with Gson, keeping null values.
 */
package gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather.vo;

import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 修改角色的資料參數
public class ModifyRole {

    public static class Input {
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
        public String userId;
        public List<String> subscribe;
        public String authCode;

        /**
         * Parameter order differs from role creation, because userId and subscribe come before
         * authCode here. userId and authCode are both Strings, so a swapped call compiles but
         * sends the wrong values.
         */
        public Input(String lat, String lon, String cityName, String townName, String gender, String birth,
                     String height, String weight, String workType, List<String> healthStatus, String userId,
                     List<String> subscribe, String authCode) {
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
            this.userId = userId;
            this.subscribe = subscribe;
            this.authCode = authCode;
        }

        /**
         * With serializeNulls a null field becomes an explicit null, such as "weight":null, so the
         * body lists all thirteen keys every time.
         */
        public String getRequestBody() {
            Map<String, Object> map = new HashMap<>();
            map.put("lat", this.lat);
            map.put("lon", this.lon);
            map.put("cityName", this.cityName);
            map.put("townName", this.townName);
            map.put("gender", this.gender);
            map.put("birth", this.birth);
            map.put("height", this.height);
            map.put("weight", this.weight);
            map.put("workType", this.workType);
            map.put("healthStatus", this.healthStatus);
            map.put("userId", this.userId);
            map.put("subscribe", this.subscribe);
            map.put("authCode", this.authCode);
            return new GsonBuilder().serializeNulls().create().toJson(map);
        }
    }

    public static class Output {
        public int status;
        public String msg;
    }
}
