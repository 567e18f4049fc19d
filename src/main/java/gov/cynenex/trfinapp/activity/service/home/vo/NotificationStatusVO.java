/*
 * Model for the user's notification status call: Input sends the authCode as a one-key JSON
 * object, and Output reads int flags plus an earthquake object with its own status and origin
 * time.
 */
package gov.cynenex.trfinapp.activity.service.home.vo;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/**
 * Project name(專案名稱)：gov_cynenex_trfinapp
 * Class description(類別描述)：取得使用者訊息通知狀態
 *
 */

public class NotificationStatusVO {
    public static class Output extends BaseOutput{
        /**
         * Primitive int flags read 0 when the key is missing, never null.
         */
        public int alert;
        public EqBean earthquake;
        public int typhoon;
        public String info;
        /**
         * The hyphenated key real-timeInfo cannot be a Java name, so it is mapped here.
         */
        @SerializedName(value = "real-timeInfo")
        public int realTimeInfo;

    }

    public static class EqBean {
        public int status;
        public String originTime;
    }

    public static class Input {
        public String authCode;     //手機的一個唯一識別碼，用來由後端驗證用戶身份

        public Input(String authCode) {
            this.authCode = authCode;
        }

        public String getRequestBody() {
            Map<String, Object> map = new HashMap<>();
            map.put("authCode", authCode);
            return new GsonBuilder().serializeNulls().create().toJson(map);
        }
    }
}
