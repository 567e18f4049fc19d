/*
 * Maps a reply with two keyed groups of strings. maps carries HD, CI, CVD and TDIFF, while
 * updateTime carries HD, CI and TDIFF with no CVD entry.
 */
package gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather.vo;

import com.google.gson.annotations.SerializedName;

import gov.cynenex.trfinapp.activity.service.home.vo.BaseOutput;

public class HealthMapVO {

    public static class Output extends BaseOutput {


        public MapsBean maps;
        public UpdateTimeBean updateTime;

    }

    public static class UpdateTimeBean {
        /**
         * The annotation pins the JSON key, so renaming the field would not change which key Gson
         * reads.
         */
        @SerializedName("HD")
        public String HD;
        @SerializedName("CI")
        public String CI;
        @SerializedName("TDIFF")
        public String TDIFF;
    }

    public static class MapsBean {
        @SerializedName("HD")
        public String HD;
        @SerializedName("CI")
        public String CI;
        @SerializedName("CVD")
        public String CVD;
        @SerializedName("TDIFF")
        public String TDIFF;
    }
}
