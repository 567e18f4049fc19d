/*
 * Gson mapping for the weekly and three-hour school weather responses: a status and message
 * envelope around a list of WeatherData rows, the type the adapter object keeps in both of its
 * weather lists.
 */
package gov.cynenex.trfinapp.activity.service.school.vo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SchoolWeatherWeekVO {

    public static class Output {

        /**
         * Null when the JSON lacks a data key, so callers must check before iterating.
         */
        @SerializedName("data")
        public List<WeatherData> data;

        @SerializedName("msg")
        public String msg;

        @SerializedName("status")
        public Integer status;

    }

    public static class WeatherData {

        @SerializedName("apt")
        public String apt;

        @SerializedName("aqi")
        public String aqi;

        @SerializedName("datetime")
        public String datetime;

        /**
         * Any key missing from a row leaves its field null; all values stay strings.
         */
        @SerializedName("maxTemp")
        public String maxTemp;

        @SerializedName("minTemp")
        public String minTemp;

        @SerializedName("moonPhase")
        public String moonPhase;

        @SerializedName("rain")
        public String rain;

        @SerializedName("temp")
        public String temp;

        @SerializedName("uvi")
        public String uvi;

        @SerializedName("weatherCode")
        public String weatherCode;

        @SerializedName("windDirection")
        public String windDirection;

        @SerializedName("windScale")
        public String windScale;

    }
}
