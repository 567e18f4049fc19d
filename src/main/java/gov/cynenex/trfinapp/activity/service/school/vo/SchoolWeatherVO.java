/*
 * Gson mapping for a flat current-weather response, with status and message sitting beside the
 * readings rather than in a wrapper, and every reading arriving as a string.
 */
package gov.cynenex.trfinapp.activity.service.school.vo;

import com.google.gson.annotations.SerializedName;

public class SchoolWeatherVO {

    public static class Output {

        @SerializedName("apt")
        public String apt;

        /**
         * A string like this is what WeatherStatusUtil.setAQI parses; non-numeric text falls back
         * to the lowest icon.
         */
        @SerializedName("aqi")
        public String aqi;

        @SerializedName("datetime")
        public String datetime;
        
        @SerializedName("humidity")
        public String humidity;

        @SerializedName("moonPhase")
        public String moonPhase;

        @SerializedName("msg")
        public String msg;

        @SerializedName("status")
        public Integer status;

        @SerializedName("sunrise")
        public String sunrise;

        @SerializedName("sunset")
        public String sunset;

        @SerializedName("temp")
        public String temp;

        /**
         * Likewise the input form that WeatherStatusUtil.setUVI parses.
         */
        @SerializedName("uvi")
        public String uvi;

        @SerializedName("weather")
        public String weather;

        @SerializedName("weatherCode")
        public String weatherCode;

        @SerializedName("windDirection")
        public String windDirection;

        @SerializedName("windScale")
        public String windScale;

    }
}
