/*
 * Gson response model for coast warnings: a list of time-stamped entries, each with an alert code,
 * on top of the shared BaseOutput fields.
 */
package gov.cynenex.trfinapp.activity.service.sightseeing.vo;

import com.google.gson.annotations.SerializedName;

import gov.cynenex.trfinapp.activity.service.home.vo.BaseOutput;

import java.util.List;

public class CoastWarningVO extends BaseOutput {

    /**
     * data : [{"datetime":"2009-02-09T00:00:00+08:00","alert":1}]
     */
    @SerializedName("data")
    public List<DataDTO> data;

    /**
     * Both fields are boxed or plain text, so a missing key reads as null rather than 0.
     */
    public static class DataDTO {
        /**
         * datetime : 2009-02-09T00:00:00+08:00
         * alert : 1
         */
        @SerializedName("datetime")
        public String datetime;
        // 海岸狀況警示(0:無狀況, 1:海象不佳)
        @SerializedName("alert")
        public Integer alert;
    }
}
