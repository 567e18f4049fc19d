/*
 * Request model for editing a trip. It sends the same body as trip creation, but keyed by travelId
 * instead of authCode, and unset fields go out as explicit nulls because of serializeNulls.
 */
package gov.cynenex.trfinapp.activity.service.sightseeing.vo;

import com.google.gson.GsonBuilder;

import java.util.HashMap;

public class TravelModifyVO {

    public static class Input {

        public String travelId;
        public String imgBase64;
        public String name;
        public String remark;
        public String startDt;

        /**
         * 將request body轉成json String並回傳，作為api呼叫時當request body的參數
         */
        public String getRequestBody () {
            // A fresh Gson is built on each call, and JSON key order follows HashMap iteration,
            // not put order.
            HashMap<String, String> param = new HashMap<>();
            param.put("travelId", this.travelId);
            param.put("imgBase64", this.imgBase64);
            param.put("name", this.name);
            param.put("remark", this.remark);
            param.put("startDt", this.startDt);

            return new GsonBuilder().serializeNulls().create().toJson(param);
        }
    }
}
