/*
 * Request and response models for getting a share link for a trip. Input takes one host string and
 * uses it as the link and as both the Android and iOS fallback links, alongside fixed prefix,
 * package and bundle values. getRequestBody then wraps the link info and the suffix option into
 * one JSON object. Output carries the short and preview links plus any warnings in the reply.
 */
package gov.cynenex.trfinapp.activity.service.sightseeing.vo;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

/**
 * 取得行程分享連結
 **/

public class TravelScheduleShareVO {

    public static class Input {

        @SerializedName(value = "dynamicLinkInfo")
        public DynamicLinkInfoBean dynamicLinkInfo;

        @SerializedName(value = "suffix")
        public SuffixBean suffix = new SuffixBean("UNGUESSABLE");

        /**
         * host becomes link, androidFallbackLink and iosFallbackLink alike; every other value in
         * the link info is a field default.
         */
        public Input (String host) {
            this.dynamicLinkInfo = new DynamicLinkInfoBean(host);
        }

        /**
         * The map holds bean objects, so Gson serialises them field by field under their
         * SerializedName keys. With serializeNulls, a null bean or field appears as null instead
         * of being dropped.
         */
        public String getRequestBody () {
            HashMap<String, Object> param = new HashMap<>();
            param.put("dynamicLinkInfo", this.dynamicLinkInfo);
            param.put("suffix", this.suffix);

            return new GsonBuilder().serializeNulls().create().toJson(param);
        }

        public static class DynamicLinkInfoBean {

            /**
             * Fixed default used for every request unless it is reassigned.
             */
            @SerializedName(value = "domainUriPrefix")
            public String         domainUriPrefix = "https://trip-share.example";

            @SerializedName(value = "link")
            public String         link;

            @SerializedName(value = "androidInfo")
            public AndroidInfoBean androidInfo;

            @SerializedName(value = "iosInfo")
            public IosInfoBean     iosInfo;

            public DynamicLinkInfoBean (String host) {
                this.link = host;
                this.androidInfo = new AndroidInfoBean(host);
                this.iosInfo = new IosInfoBean(host);
            }

            public static class AndroidInfoBean {

                @SerializedName(value = "androidPackageName")
                public String androidPackageName     = "gov.cynenex.trfinapp";

                @SerializedName(value = "androidFallbackLink")
                public String androidFallbackLink;

                public AndroidInfoBean (String host) {
                    this.androidFallbackLink = host;
                }
            }

            public static class IosInfoBean {

                @SerializedName(value = "iosBundleId")
                public String iosBundleId     = "com.iisi.trfin";

                @SerializedName(value = "iosFallbackLink")
                public String iosFallbackLink;

                public IosInfoBean (String host) {
                    this.iosFallbackLink = host;
                }
            }
        }

        public static class SuffixBean {
            /**
             * option : UNGUESSABLE
             */

            @SerializedName(value = "option")
            public String option;

            public SuffixBean (String option) {
                this.option = option;
            }
        }
    }

    /**
     * Unlike the other responses here, this does not extend BaseOutput; it holds only the fields
     * declared below.
     */
    public static class Output  {

        @SerializedName(value = "warning")
        public List<WarningBean> warning;
        @SerializedName(value = "previewLink")
        public String  previewLink;
        @SerializedName(value = "shortLink")
        public String  shortLink;

        /**
         * Holds one code and message pair per warning; the list stays null when the reply has no
         * warning key.
         */
        public static class WarningBean {
            /**
             * warningCode : LINK_NAME_CHAR
             * warningMessage : For campaigns with indefinite termination dates, manually name them to avoid name collisions for shortlinks.
             */

            @SerializedName(value = "warningCode")
            public String warningCode;
            @SerializedName(value = "warningMessage")
            public String warningMessage;
        }
    }
}
