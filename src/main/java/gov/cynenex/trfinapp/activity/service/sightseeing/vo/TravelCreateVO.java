/*
 * Request and response models for creating a trip: Input serialises its five fields into a JSON
 * body, and Output returns the new trip id.
 */
package gov.cynenex.trfinapp.activity.service.sightseeing.vo;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import gov.cynenex.trfinapp.activity.service.home.vo.BaseOutput;

import java.util.HashMap;

public class TravelCreateVO {

    public static class Input {

        /**
         * All fields start as null, and because of serializeNulls an unset one is still sent as an
         * explicit null.
         */
        public String authCode;
        public String imgBase64;
        public String name;
        public String remark;
        public String startDt;

        /**
         * 將request body轉成json String並回傳，作為api呼叫時當request body的參數
         */
        public String getRequestBody () {
            HashMap<String, String> param = new HashMap<>();
            param.put("authCode", this.authCode);
            param.put("imgBase64", this.imgBase64);
            param.put("name", this.name);
            param.put("remark", this.remark);
            param.put("startDt", this.startDt);

            return new GsonBuilder().serializeNulls().create().toJson(param);
        }
    }

    public static class Output  extends BaseOutput {

        /**
         * Gson fills travelId from either the travelId key or the attractions key.
         */
        @SerializedName(value = "travelId", alternate = "attractions")
        public String  travelId;

    }
}
