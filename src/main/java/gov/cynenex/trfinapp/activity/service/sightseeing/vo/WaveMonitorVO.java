/*
 * Response model for wave monitoring points. It declares its own status, msg and data list instead
 * of extending BaseOutput, and each entry gives an area, coordinates, an alert level and a link.
 */
package gov.cynenex.trfinapp.activity.service.sightseeing.vo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class WaveMonitorVO implements Serializable {

    /**
     * status : 200
     * msg : success
     * data : [{"area":"新北市東北角","lat":"25.1827967","lng":"121.5678822","cityName":"","alert":0,"url":"https://www.cwb.gov.tw/V8/C/W/Buoy/Buoy.html#46694","monitorName":"潮境"}]
     */

    @SerializedName(value = "status")
    public Integer status;
    /**
     * status is boxed, so a missing key reads as null, not 0.
     */
    @SerializedName(value = "msg")
    public String  msg;
    @SerializedName(value = "data")
    public List<DataDTO> data;

    /**
     * Coordinates arrive as text and need parsing before any numeric use; cityName may be an empty
     * string, as in the sample, rather than null.
     */
    public static class DataDTO implements Serializable {
        /**
         * area : 新北市東北角
         * lat : 25.1827967
         * lng : 121.5678822
         * cityName :
         * alert : 0
         * url : https://www.cwb.gov.tw/V8/C/W/Buoy/Buoy.html#46694
         * monitorName : 潮境
         */

        @SerializedName(value = "area")
        public String  area;
        @SerializedName(value = "lat")
        public String  lat;
        @SerializedName(value = "lng")
        public String  lng;
        @SerializedName(value = "cityName")
        public String  cityName;
        // 0~2
        @SerializedName(value = "alert")
        public Integer alert;
        @SerializedName(value = "url")
        public String  url;
        // 衝浪點名字
        @SerializedName(value = "monitorName")
        public String  monitorName;
    }
}
