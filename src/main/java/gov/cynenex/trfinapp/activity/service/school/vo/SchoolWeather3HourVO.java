/*
 * Gson mapping for a three-hour forecast response: an envelope with status and message around a
 * list of Hour3Data rows, each holding string-valued readings.
 */
package gov.cynenex.trfinapp.activity.service.school.vo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SchoolWeather3HourVO {

    public static class Output {

        @SerializedName("data")
        public List<Hour3Data> data;

        @SerializedName("msg")
        public String msg;

        /**
         * Boxed Integer so a response without status deserializes to null rather than 0.
         */
        @SerializedName("status")
        public Integer status;

    }

    public static class Hour3Data {

        @SerializedName("apt")
        public String apt;

        @SerializedName("datetime")
        public String datetime;

        @SerializedName("rain")
        public String rain;

        /**
         * Readings stay strings, so callers parse them as needed.
         */
        @SerializedName("temp")
        public String temp;

        @SerializedName("weatherCode")
        public String weatherCode;

        @SerializedName("windDirection")
        public String windDirection;

        @SerializedName("windScale")
        public String windScale;

    }
}
