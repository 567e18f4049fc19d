/*
 * Model for the message history call: Input wraps an authCode and writes it as a one-key JSON
 * object, and Output lists messages with subject, content, detailed content and send time.
 */
package gov.cynenex.trfinapp.activity.service.home.vo;

import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Project name(專案名稱)：gov_cynenex_trfinapp
 * Class description(類別描述)：取得歷史訊息
 *
 */

public class MessageVO {
    public static class Output extends BaseOutput{
        public List<MessagesBean> messages;

    }

    public static class MessagesBean {
        public String subject;
        public String content;
        public String contentDetail;
        public String sendTime;

    }

    public static class Input {
        public String authCode;

        public Input(String authCode) {
            this.authCode = authCode;
        }

        /**
         * serializeNulls keeps the key, so a null authCode is sent as {"authCode":null} rather
         * than {}.
         */
        public String getRequestBody() {
            Map<String, Object> map = new HashMap<>();
            map.put("authCode", authCode);
            return new GsonBuilder().serializeNulls().create().toJson(map);
        }
    }
}
