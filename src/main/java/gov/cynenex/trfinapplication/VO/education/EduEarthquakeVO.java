/*
 * Mirrors one earthquake report as a tree of public-field beans. Report-level strings sit at the
 * top, an EarthquakeInfoBean holds origin, epicentre, depth and magnitude, and an IntensityBean
 * lists shaking areas that each list their recording stations. Most measured quantities are small
 * beans pairing a double value with a unit string, and each is its own nested type even where the
 * shapes match. Every nested reference and list is null until assigned, so reads go top-down with
 * null checks at each step.
 */
package gov.cynenex.trfinapplication.VO.education;

import java.util.List;

/**
 * earthquakeNo is an int, so it holds report numbers up to 2147483647; the sample 1110722057 is
 * within that range.
 */
public class EduEarthquakeVO {

    /**
     * earthquakeNo : 1110722057
     * reportColor : 黃色
     * reportContent : 014年台灣東部外海近期地震學報告
     * reportImageURI : http://www.cwb.gov.tw/V7/earthquake/quick_info/rptimg/C1110721.gif
     * earthquakeInfo : {"source":"中央氣象局","originTime":"2014-07-01 19:52:18","epiCenter":{"location":"福建金門東方約39公里海域","epiCenterLat":{"value":24.65,"unit":"度"},"epiCenterLon":{"value":119.24,"unit":"度"}},"depth":{"value":18.9,"unit":"公里"},"magnitude":{"magnitdueType":"規模","magnitudeValue":6.6}}
     * reportType : 最大地動訊息報告
     * shakemapImageURI : http://www.cwb.gov.tw/V7/earthquake/shakemap/C111072257_H.jpg
     * reportRemark : 資料更新時間 1972/08/06 15:15:27
     * intensity : {"shakingArea":[{"areaDesc":"資料更新時間 1990/06/27 03:24:50","eqStation":[{"stationCode":"OL101","stationLat":{"value":24.4789,"unit":"度"},"stationLon":{"value":118.98492,"unit":"度"},"stationName":"金門島","distance":{"value":42.32697,"unit":"公里"},"azimuth":{"value":92.886360,"unit":"度"},"pga":{"nsComponent":63.452213,"ewComponent":0.0,"vComponent":0.0,"unit":"gal"},"stationIntensity":{"value":0.0,"unit":"級"},"infoStatus":"資料訊號分析中","waveImageURI":"http://www.cwb.gov.tw/V7/earthquake/realtime/C1110721/OL101.png"},{"stationCode":"USH","stationLat":{"value":24.0105,"unit":"度"},"stationLon":{"value":120.41167,"unit":"度"},"stationName":"臺中港","distance":{"value":123.20040,"unit":"公里"},"azimuth":{"value":181.12467,"unit":"度"},"pga":{"nsComponent":14.956837,"ewComponent":12.906916,"vComponent":9.5288086,"unit":"gal"},"stationIntensity":{"value":2.11,"unit":"級"},"infoStatus":"資料處理中","waveImageURI":"http://www.cwb.gov.tw/V7/earthquake/realtime/C1110721/USH.png"},{"stationCode":"TU095","stationLat":{"value":22.315,"unit":"度"},"stationLon":{"value":120.7134,"unit":"度"},"stationName":"屏東市","distance":{"value":222.22488,"unit":"公里"},"azimuth":{"value":188.65039,"unit":"度"},"pga":{"nsComponent":17.630928,"ewComponent":13.521048,"vComponent":8.1508026,"unit":"gal"},"stationIntensity":{"value":2.07,"unit":"級"},"infoStatus":"資料處理中","waveImageURI":"http://www.cwb.gov.tw/V7/earthquake/realtime/C1110721/TU095.png"},{"stationCode":"AWA","stationLat":{"value":23.9923,"unit":"度"},"stationLon":{"value":120.3588,"unit":"度"},"stationName":"彰化埤頭","distance":{"value":115.90156,"unit":"公里"},"azimuth":{"value":180.70448,"unit":"度"},"pga":{"nsComponent":10.052910,"ewComponent":6.6569824,"vComponent":5.9004145,"unit":"gal"},"stationIntensity":{"value":1.63,"unit":"級"},"infoStatus":"資料處理中","waveImageURI":"http://www.cwb.gov.tw/V7/earthquake/realtime/C1110721/AWA.png"},{"stationCode":"TPU","stationLat":{"value":24.1755,"unit":"度"},"stationLon":{"value":120.6249,"unit":"度"},"stationName":"臺中東勢","distance":{"value":141.28363,"unit":"公里"},"azimuth":{"value":180.74785,"unit":"度"},"pga":{"nsComponent":7.7755737,"ewComponent":6.6766968,"vComponent":1.7601013,"unit":"gal"},"stationIntensity":{"value":1.33,"unit":"級"},"infoStatus":"資料處理中","waveImageURI":"http://www.cwb.gov.tw/V7/earthquake/realtime/C1110721/TPU.png"},{"stationCode":"TNU","stationLat":{"value":23.084,"unit":"度"},"stationLon":{"value":120.1988,"unit":"度"},"stationName":"南化","distance":{"value":238.06523,"unit":"公里"},"azimuth":{"value":183.38071,"unit":"度"},"pga":{"nsComponent":5.6378174,"ewComponent":4.8945618,"vComponent":2.5711060,"unit":"gal"},"stationIntensity":{"value":1.08,"unit":"級"},"infoStatus":"資料處理中","waveImageURI":"http://www.cwb.gov.tw/V7/earthquake/realtime/C1110721/TNU.png"},{"stationCode":"TPC","stationLat":{"value":25.0333,"unit":"度"},"stationLon":{"value":121.5167,"unit":"度"},"stationName":"臺北","distance":{"value":322.22600,"unit":"公里"},"azimuth":{"value":-105.27004,"unit":"度"},"pga":{"nsComponent":4.0606689,"ewComponent":3.5991668,"vComponent":1.1216354,"unit":"gal"},"stationIntensity":{"value":0.94,"unit":"級"},"infoStatus":"資料處理中","waveImageURI":"http://www.cwb.gov.tw/V7/earthquake/realtime/C1110721/TPC.png"},{"stationCode":"ML2380","stationLat":{"value":23.5627,"unit":"度"},"stationLon":{"value":120.4939,"unit":"度"},"stationName":"麻豆","distance":{"value":147.29199,"unit":"公里"},"azimuth":{"value":186.59588,"unit":"度"},"pga":{"nsComponent":7.5330811,"ewComponent":0.0,"vComponent":0.0,"unit":"gal"},"stationIntensity":{"value":0.0,"unit":"級"},"infoStatus":"資料訊號異常","waveImageURI":"http://www.cwb.gov.tw/V7/earthquake/realtime/C1110721/ML2380.png"}],"areaName":"新北市","areaIntensity":{"value":1.14,"unit":"級"},"infoStatus":"資料處理中"},{"areaDesc":"資料更新時間 1990/06/27 03:24:50","eqStation":[{"stationCode":"OL101","stationLat":{"value":24.4789,"unit":"度"},"stationLon":{"value":118.98492,"unit":"度"},"stationName":"金門島","distance":{"value":42.32697,"unit":"公里"},"azimuth":{"value":92.886360,"unit":"度"},"pga":{"nsComponent":63.452213,"ewComponent":0.0,"vComponent":0.0,"unit":"gal"},"stationIntensity":{"value":0.0,"unit":"級"},"infoStatus":"資料訊號分析中","waveImageURI":"http://www.cwb.gov.tw/V7/earthquake/realtime/C1110721/OL101.png"},{"stationCode":"USH","stationLat":{"value":24.0105,"unit":"度"},"stationLon":{"value":120.41167,"unit":"度"},"stationName":"臺中港","distance":{"value":123.20040,"unit":"公里"},"azimuth":{"value":181.12467,"unit":"度"},"pga":{"nsComponent":14.956837,"ewComponent":12.906916,"vComponent":9.5288086,"unit":"gal"},"stationIntensity":{"value":2.11,"unit":"級"},"infoStatus":"資料處理中","waveImageURI":"http://www.cwb.gov.tw/V7/earthquake/realtime/C1110721/USH.png"},{"stationCode":"TU095","stationLat":{"value":22.315,"unit":"度"},"stationLon":{"value":120.7134,"unit":"度"},"stationName":"屏東市","distance":{"value":222.22488,"unit":"公里"},"azimuth":{"value":188.65039,"unit":"度"},"pga":{"nsComponent":17.630928,"ewComponent":13.521048,"vComponent":8.1508026,"unit":"gal"},"stationIntensity":{"value":2.07,"unit":"級"},"infoStatus":"資料處理中","waveImageURI":"http://www.cwb.gov.tw/V7/earthquake/realtime/C1110721/TU095.png"},{"stationCode":"AWA","stationLat":{"value":23.9923,"unit":"度"},"stationLon":{"value":120.3588,"unit":"度"},"stationName":"彰化埤頭","distance":{"value":115.90156,"unit":"公里"},"azimuth":{"value":180.70448,"unit":"度"},"pga":{"nsComponent":10.052910,"ewComponent":6.6569824,"vComponent":5.9004145,"unit":"gal"},"stationIntensity":{"value":1.63,"unit":"級"},"infoStatus":"資料處理中","waveImageURI":"http://www.cwb.gov.tw/V7/earthquake/realtime/C1110721/AWA.png"},{"stationCode":"TPU","stationLat":{"value":24.1755,"unit":"度"},"stationLon":{"value":120.6249,"unit":"度"},"stationName":"臺中東勢","distance":{"value":141.28363,"unit":"公里"},"azimuth":{"value":180.74785,"unit":"度"},"pga":{"nsComponent":7.7755737,"ewComponent":6.6766968,"vComponent":1.7601013,"unit":"gal"},"stationIntensity":{"value":1.33,"unit":"級"},"infoStatus":"資料處理中","waveImageURI":"http://www.cwb.gov.tw/V7/earthquake/realtime/C1110721/TPU.png"},{"stationCode":"TNU","stationLat":{"value":23.084,"unit":"度"},"stationLon":{"value":120.1988,"unit":"度"},"stationName":"南化","distance":{"value":238.06523,"unit":"公里"},"azimuth":{"value":183.38071,"unit":"度"},"pga":{"nsComponent":5.6378174,"ewComponent":4.8945618,"vComponent":2.5711060,"unit":"gal"},"stationIntensity":{"value":1.08,"unit":"級"},"infoStatus":"資料處理中","waveImageURI":"http://www.cwb.gov.tw/V7/earthquake/realtime/C1110721/TNU.png"},{"stationCode":"TPC","stationLat":{"value":25.0333,"unit":"度"},"stationLon":{"value":121.5167,"unit":"度"},"stationName":"臺北","distance":{"value":322.22600,"unit":"公里"},"azimuth":{"value":-105.27004,"unit":"度"},"pga":{"nsComponent":4.0606689,"ewComponent":3.5991668,"vComponent":1.1216354,"unit":"gal"},"stationIntensity":{"value":0.94,"unit":"級"},"infoStatus":"資料處理中","waveImageURI":"http://www.cwb.gov.tw/V7/earthquake/realtime/C1110721/TPC.png"},{"stationCode":"ML2380","stationLat":{"value":23.5627,"unit":"度"},"stationLon":{"value":120.4939,"unit":"度"},"stationName":"麻豆","distance":{"value":147.29199,"unit":"公里"},"azimuth":{"value":186.59588,"unit":"度"},"pga":{"nsComponent":7.5330811,"ewComponent":0.0,"vComponent":0.0,"unit":"gal"},"stationIntensity":{"value":0.0,"unit":"級"},"infoStatus":"資料訊號異常","waveImageURI":"http://www.cwb.gov.tw/V7/earthquake/realtime/C1110721/ML2380.png"}],"areaName":"新北市","areaIntensity":{"value":1.14,"unit":"級"},"infoStatus":"資料處理中"}]}
     * web : www.cwb.gov.tw/V7/earthquake/Data/quake/1110722057/1110722057.htm
     */

    public int earthquakeNo;
    /**
     * Colour label as plain text; no enum limits which values appear.
     */
    public String reportColor;
    public String reportContent;
    /**
     * Image reference kept as a raw string; nothing here checks its form.
     */
    public String reportImageURI;
    /**
     * Origin facts live in this nested bean rather than as flat fields, and it reads null until
     * assigned.
     */
    public EarthquakeInfoBean earthquakeInfo;
    /**
     * Report category as free text with no fixed set of values.
     */
    public String reportType;
    /**
     * A second image reference, also an unchecked string.
     */
    public String shakemapImageURI;
    /**
     * Free-text remark; in the sample it embeds an update timestamp inside the text, so any time
     * must be parsed out of the string.
     */
    public String reportRemark;
    /**
     * The only path to station readings is intensity.shakingArea.get(i).eqStation.get(j), with a
     * null check at each level.
     */
    public IntensityBean intensity;
    /**
     * In the sample this reference has no scheme prefix, unlike the image references above.
     */
    public String web;

    /**
     * Groups the origin facts of one quake. Depth and coordinates are value-and-unit beans, while
     * MagnitudeBean pairs a type label with a bare number and has no unit.
     */
    public static class EarthquakeInfoBean {
        /**
         * source : 中央氣象局
         * originTime : 2014-07-01 19:52:18
         * epiCenter : {"location":"福建金門東方約39公里海域","epiCenterLat":{"value":24.65,"unit":"度"},"epiCenterLon":{"value":119.24,"unit":"度"}}
         * depth : {"value":18.9,"unit":"公里"}
         * magnitude : {"magnitdueType":"規模","magnitudeValue":6.6}
         */

        public String source;
        /**
         * Origin time is a plain string in the sample's yyyy-MM-dd HH:mm:ss layout; no date type
         * parses it here.
         */
        public String originTime;
        /**
         * A text location plus separate latitude and longitude beans.
         */
        public EpiCenterBean epiCenter;
        /**
         * Depth as a value with its unit, so the unit travels with the number.
         */
        public DepthBean depth;
        /**
         * Magnitude type label and numeric value.
         */
        public MagnitudeBean magnitude;

        /**
         * Epicentre is text plus two coordinate beans whose fields match but whose types differ.
         */
        public static class EpiCenterBean {
            /**
             * location : 福建金門東方約39公里海域
             * epiCenterLat : {"value":24.65,"unit":"度"}
             * epiCenterLon : {"value":119.24,"unit":"度"}
             */

            public String location;
            /**
             * Its type is EpiCenterLatBean; it can't be assigned an EpiCenterLonBean, even though
             * the fields are identical.
             */
            public EpiCenterLatBean epiCenterLat;
            /**
             * Longitude counterpart of the field above, with its own separate type.
             */
            public EpiCenterLonBean epiCenterLon;

            /**
             * Latitude pair. The value is a primitive double, so an unset value reads 0.0 and
             * looks the same as a real 0 degrees.
             */
            public static class EpiCenterLatBean {
                /**
                 * value : 24.65
                 * unit : 度
                 */

                public double value;
                /**
                 * Unit label kept apart from the number.
                 */
                public String unit;
            }

            /**
             * Same value-and-unit shape, used for the epicentre longitude.
             */
            public static class EpiCenterLonBean {
                /**
                 * value : 119.24
                 * unit : 度
                 */

                public double value;
                public String unit;
            }
        }

        /**
         * Depth pair; like the others, the value is a primitive double, so an absent depth reads
         * as 0.0.
         */
        public static class DepthBean {
            /**
             * value : 18.9
             * unit : 公里
             */

            public double value;
            /**
             * Unit text for the depth value.
             */
            public String unit;
        }

        /**
         * Pairs a magnitude kind label with its numeric value.
         */
        public static class MagnitudeBean {
            /**
             * magnitdueType : 規模
             * magnitudeValue : 6.6
             */

            public String magnitdueType;
            /**
             * Numeric magnitude. The label field above is spelled magnitdueType, matching the
             * sample key letter for letter, so renaming it breaks that match.
             */
            public double magnitudeValue;
        }
    }

    /**
     * Wrapper that holds only the list of shaking areas and has no sample comment of its own.
     */
    public static class IntensityBean {
        /**
         * One entry per area; null and empty both mean there is no area data to read.
         */
        public List<ShakingAreaBean> shakingArea;

        /**
         * One area's record: description, name, overall intensity, status and its station list. In
         * the sample two areas carry the same station list, so a station isn't unique to one area.
         */
        public static class ShakingAreaBean {
            /**
             * areaDesc : 資料更新時間 1990/06/27 03:24:50
             * eqStation : [{"stationCode":"OL101","stationLat":{"value":24.4789,"unit":"度"},"stationLon":{"value":118.98492,"unit":"度"},"stationName":"金門島","distance":{"value":42.32697,"unit":"公里"},"azimuth":{"value":92.886360,"unit":"度"},"pga":{"nsComponent":63.452213,"ewComponent":0,"vComponent":0,"unit":"gal"},"stationIntensity":{"value":0,"unit":"級"},"infoStatus":"資料訊號分析中","waveImageURI":"http://www.cwb.gov.tw/V7/earthquake/realtime/C1110721/OL101.png"},{"stationCode":"USH","stationLat":{"value":24.0105,"unit":"度"},"stationLon":{"value":120.41167,"unit":"度"},"stationName":"臺中港","distance":{"value":123.20040,"unit":"公里"},"azimuth":{"value":181.12467,"unit":"度"},"pga":{"nsComponent":14.956837,"ewComponent":12.906916,"vComponent":9.5288086,"unit":"gal"},"stationIntensity":{"value":2.11,"unit":"級"},"infoStatus":"資料處理中","waveImageURI":"http://www.cwb.gov.tw/V7/earthquake/realtime/C1110721/USH.png"},{"stationCode":"TU095","stationLat":{"value":22.315,"unit":"度"},"stationLon":{"value":120.7134,"unit":"度"},"stationName":"屏東市","distance":{"value":222.22488,"unit":"公里"},"azimuth":{"value":188.65039,"unit":"度"},"pga":{"nsComponent":17.630928,"ewComponent":13.521048,"vComponent":8.1508026,"unit":"gal"},"stationIntensity":{"value":2.07,"unit":"級"},"infoStatus":"資料處理中","waveImageURI":"http://www.cwb.gov.tw/V7/earthquake/realtime/C1110721/TU095.png"},{"stationCode":"AWA","stationLat":{"value":23.9923,"unit":"度"},"stationLon":{"value":120.3588,"unit":"度"},"stationName":"彰化埤頭","distance":{"value":115.90156,"unit":"公里"},"azimuth":{"value":180.70448,"unit":"度"},"pga":{"nsComponent":10.052910,"ewComponent":6.6569824,"vComponent":5.9004145,"unit":"gal"},"stationIntensity":{"value":1.63,"unit":"級"},"infoStatus":"資料處理中","waveImageURI":"http://www.cwb.gov.tw/V7/earthquake/realtime/C1110721/AWA.png"},{"stationCode":"TPU","stationLat":{"value":24.1755,"unit":"度"},"stationLon":{"value":120.6249,"unit":"度"},"stationName":"臺中東勢","distance":{"value":141.28363,"unit":"公里"},"azimuth":{"value":180.74785,"unit":"度"},"pga":{"nsComponent":7.7755737,"ewComponent":6.6766968,"vComponent":1.7601013,"unit":"gal"},"stationIntensity":{"value":1.33,"unit":"級"},"infoStatus":"資料處理中","waveImageURI":"http://www.cwb.gov.tw/V7/earthquake/realtime/C1110721/TPU.png"},{"stationCode":"TNU","stationLat":{"value":23.084,"unit":"度"},"stationLon":{"value":120.1988,"unit":"度"},"stationName":"南化","distance":{"value":238.06523,"unit":"公里"},"azimuth":{"value":183.38071,"unit":"度"},"pga":{"nsComponent":5.6378174,"ewComponent":4.8945618,"vComponent":2.5711060,"unit":"gal"},"stationIntensity":{"value":1.08,"unit":"級"},"infoStatus":"資料處理中","waveImageURI":"http://www.cwb.gov.tw/V7/earthquake/realtime/C1110721/TNU.png"},{"stationCode":"TPC","stationLat":{"value":25.0333,"unit":"度"},"stationLon":{"value":121.5167,"unit":"度"},"stationName":"臺北","distance":{"value":322.22600,"unit":"公里"},"azimuth":{"value":-105.27004,"unit":"度"},"pga":{"nsComponent":4.0606689,"ewComponent":3.5991668,"vComponent":1.1216354,"unit":"gal"},"stationIntensity":{"value":0.94,"unit":"級"},"infoStatus":"資料處理中","waveImageURI":"http://www.cwb.gov.tw/V7/earthquake/realtime/C1110721/TPC.png"},{"stationCode":"ML2380","stationLat":{"value":23.5627,"unit":"度"},"stationLon":{"value":120.4939,"unit":"度"},"stationName":"麻豆","distance":{"value":147.29199,"unit":"公里"},"azimuth":{"value":186.59588,"unit":"度"},"pga":{"nsComponent":7.5330811,"ewComponent":0,"vComponent":0,"unit":"gal"},"stationIntensity":{"value":0,"unit":"級"},"infoStatus":"資料訊號異常","waveImageURI":"http://www.cwb.gov.tw/V7/earthquake/realtime/C1110721/ML2380.png"}]
             * areaName : 新北市
             * areaIntensity : {"value":1.14,"unit":"級"}
             * infoStatus : 資料處理中
             */

            public String areaDesc;
            /**
             * Area name as text; the sample shows the same name on more than one area entry, so it
             * doesn't identify an entry uniquely.
             */
            public String areaName;
            /**
             * Area-wide intensity as a value-and-unit pair, separate from each station's own
             * intensity.
             */
            public AreaIntensityBean areaIntensity;
            /**
             * Status text for the whole area; each station carries its own infoStatus as well.
             */
            public String infoStatus;
            /**
             * Stations that reported for this area, each with position, distance, azimuth,
             * acceleration and intensity.
             */
            public List<EqStationBean> eqStation;

            /**
             * Value-and-unit pair for the area intensity; the value reads 0.0 if unset.
             */
            public static class AreaIntensityBean {
                /**
                 * value : 1.14
                 * unit : 級
                 */

                public double value;
                /**
                 * Unit text for the area intensity.
                 */
                public String unit;
            }

            /**
             * One recording station. Each numeric fact sits in its own nested bean, so reading a
             * number takes two steps, for example station.stationLat.value, and each step may be
             * null.
             */
            public static class EqStationBean {
                /**
                 * stationCode : OL101
                 * stationLat : {"value":24.4789,"unit":"度"}
                 * stationLon : {"value":118.98492,"unit":"度"}
                 * stationName : 金門島
                 * distance : {"value":42.32697,"unit":"公里"}
                 * azimuth : {"value":92.886360,"unit":"度"}
                 * pga : {"nsComponent":63.452213,"ewComponent":0,"vComponent":0,"unit":"gal"}
                 * stationIntensity : {"value":0,"unit":"級"}
                 * infoStatus : 資料訊號分析中
                 * waveImageURI : http://www.cwb.gov.tw/V7/earthquake/realtime/C1110721/OL101.png
                 */

                public String stationCode;
                /**
                 * Station latitude, in a type distinct from the epicentre latitude bean.
                 */
                public StationLatBean stationLat;
                /**
                 * Station longitude, in its own type as well.
                 */
                public StationLonBean stationLon;
                /**
                 * Station display name as text, separate from stationCode.
                 */
                public String stationName;
                /**
                 * Distance as a value with its unit.
                 */
                public DistanceBean distance;
                /**
                 * Azimuth pair; the sample includes -105.27004, so values are not kept within 0 to
                 * 360.
                 */
                public AzimuthBean azimuth;
                /**
                 * Acceleration pair with three components and one shared unit.
                 */
                public PgaBean pga;
                /**
                 * Station intensity. In the sample the entries with value 0 are the ones whose
                 * infoStatus text differs from the rest, so the two fields are read together.
                 */
                public StationIntensityBean stationIntensity;
                /**
                 * Station-level status text, independent of the area's infoStatus.
                 */
                public String infoStatus;
                /**
                 * Waveform image reference as a raw string.
                 */
                public String waveImageURI;

                /**
                 * Latitude pair for a station; the value reads 0.0 if unset.
                 */
                public static class StationLatBean {
                    /**
                     * value : 24.4789
                     * unit : 度
                     */

                    public double value;
                    /**
                     * Unit text for the station latitude.
                     */
                    public String unit;
                }

                /**
                 * Longitude pair for a station, same shape as the latitude pair.
                 */
                public static class StationLonBean {
                    /**
                     * value : 118.98492
                     * unit : 度
                     */

                    public double value;
                    /**
                     * Unit text for the station longitude.
                     */
                    public String unit;
                }

                /**
                 * Distance pair; the double value keeps fractional parts such as 42.32697.
                 */
                public static class DistanceBean {
                    /**
                     * value : 42.32697
                     * unit : 公里
                     */

                    public double value;
                    /**
                     * Unit text for the distance.
                     */
                    public String unit;
                }

                /**
                 * Azimuth pair; a primitive double, so missing and zero look alike.
                 */
                public static class AzimuthBean {
                    /**
                     * value : 92.886360
                     * unit : 度
                     */

                    public double value;
                    /**
                     * Unit text for the azimuth.
                     */
                    public String unit;
                }

                /**
                 * Three double components sharing one unit string. Zero components appear in the
                 * sample, and an unset component also reads 0.0.
                 */
                public static class PgaBean {
                    /**
                     * nsComponent : 63.452213
                     * ewComponent : 0
                     * vComponent : 0
                     * unit : gal
                     */

                    public double nsComponent;
                    /**
                     * Second component; the sample has 0 for stations with only the first
                     * component non-zero.
                     */
                    public double ewComponent;
                    /**
                     * Third component, defaulting to 0.0 like the others.
                     */
                    public double vComponent;
                    /**
                     * One unit applies to all three components.
                     */
                    public String unit;
                }

                /**
                 * Station intensity pair, with 0 both as a sample value and as the default.
                 */
                public static class StationIntensityBean {
                    /**
                     * value : 0
                     * unit : 級
                     */

                    public double value;
                    /**
                     * Unit text for the station intensity.
                     */
                    public String unit;
                }
            }
        }
    }
}
