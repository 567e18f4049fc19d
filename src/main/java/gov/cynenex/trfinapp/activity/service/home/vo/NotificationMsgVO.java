/*
 * Model for the push message call made by getNotificationMsgInfo: Input turns its authCode into
 * the request body, and Output lists notifications, each with title, body and time strings.
 */
package gov.cynenex.trfinapp.activity.service.home.vo;

import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Project name(專案名稱)：gov_cynenex_trfinapp
 * Class description(類別描述)：取得推播訊息
 *
 */

public class NotificationMsgVO {

    public static class Output extends BaseOutput {
        public List<Notification> notifications;
    }

    public static class Notification {
        public String title;
        public String body;
        public String time;
    }

    public static class Input {
        public String authCode;     //手機的一個唯一識別碼，用來由後端驗證用戶身份

        public Input(String authCode) {
            this.authCode = authCode;
        }

        /**
         * The body has the same shape as the status request: {"authCode":"abc"} for "abc", with
         * the key kept when the value is null.
         */
        public String getRequestBody() {
            Map<String, Object> map = new HashMap<>();
            map.put("authCode", authCode);
            return new GsonBuilder().serializeNulls().create().toJson(map);
        }
    }
}
