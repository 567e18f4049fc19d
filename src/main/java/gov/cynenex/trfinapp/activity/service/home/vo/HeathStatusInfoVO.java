/*
 * Request and response model for the health index call: Input writes city and town names as JSON,
 * and Output maps the upper-case CI, HD and TDIFF keys onto int fields.
 */
package gov.cynenex.trfinapp.activity.service.home.vo;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

//CI 舒適度
//HD	漢得適指數
//TDIFF	最大溫差
public class HeathStatusInfoVO {
    public static class Input {
        public String cityName;
        public String townName;

        public String getRequestBody() {
            Map<String, Object> map = new HashMap<>();
            map.put("cityName", cityName);
            map.put("townName", townName);
            return new GsonBuilder().serializeNulls().create().toJson(map);
        }
    }

    /**
     * Declares status and msg itself rather than extending BaseOutput; a missing index key leaves
     * its int at 0.
     */
    public static class Output {
        public Integer status;
        public String msg;
        public String priority;
        @SerializedName("CI")
        public int ci;
        @SerializedName("HD")
        public int hd;
        @SerializedName("TDIFF")
        public int tdff;
    }
}
