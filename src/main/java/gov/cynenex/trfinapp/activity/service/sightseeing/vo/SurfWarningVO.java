/*
 * Gson response model for surf conditions: a list of time-stamped readings, each with a surfing
 * index, swell figures and sea temperature.
 */
package gov.cynenex.trfinapp.activity.service.sightseeing.vo;

import com.google.gson.annotations.SerializedName;

import gov.cynenex.trfinapp.activity.service.home.vo.BaseOutput;

import java.io.Serializable;
import java.util.List;

public class SurfWarningVO extends BaseOutput {

    @SerializedName(value = "data")
    public List<DataDTO> data;

    /**
     * Swell height and period arrive as range text such as 0-0.5, so they need parsing before any
     * arithmetic. The boxed fields read as null when absent.
     */
    public static class DataDTO implements Serializable {
        /**
         * datetime : 2009-02-09T00:00:00+08:00
         * surfingIndex : 3
         * swellHeight : 0-0.5
         * swellPeriod : 0-2
         */

        @SerializedName(value = "datetime")
        public String  datetime;

        //衝浪指數(0~3)
        @SerializedName(value = "surfingIndex")
        public Integer surfingIndex;

        //浪高
        @SerializedName(value = "swellHeight")
        public String swellHeight;

        //週期
        @SerializedName(value = "swellPeriod")
        public String swellPeriod;

        //海溫
        @SerializedName(value = "seaTemp")
        public Integer seaTemp;
    }
}
