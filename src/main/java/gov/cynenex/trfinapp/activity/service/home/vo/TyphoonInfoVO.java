/*
 * Response model for the typhoon overview: the typhoonAlert, typhoonInfo, workClassStatus and td
 * entries each hold a status and link, beside a description string.
 */
package gov.cynenex.trfinapp.activity.service.home.vo;

import com.google.gson.annotations.SerializedName;

public class TyphoonInfoVO {
    public static class Output extends BaseOutput {
        @SerializedName("typhoonAlert")
        public Info typhoonAlert;
        @SerializedName("typhoonInfo")
        public Info typhoonInfo;
        @SerializedName("workClassStatus")
        public Info workClassStatus;
        @SerializedName("TD")
        public Info td;
        @SerializedName("description")
        public String description;
    }

    public static class Info  {
        /**
         * statusX reads the JSON key status; the annotation, not the field name, fixes the key.
         */
        @SerializedName("status")
        public Integer statusX;
        @SerializedName("link")
        public String link;
    }
}
