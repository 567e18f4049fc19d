/*
 * Models a sea-area condition report as nested beans. The root wraps one area, the area lists its
 * stations, each station lists timed observations, and each observation lists DataItemsBean
 * entries of name, value and unit. Readers walk sea_condition, then StationData, then ObserveData,
 * then dataItems. Every reference and list starts null until something assigns it, so each step
 * needs a null check.
 */
package gov.cynenex.trfinapplication.VO;

import java.util.List;

public class NearOceanSeaConVO {

    /**
     * sea_condition : {"seas_chName":"北台海域","StationData":[{"ObserveData":[{"dataItems":[{"name":"WaterTemperature","chName":"測得溫度","value":22.8,"unit":"°C"}],"observeTime":"2017-11-09 13:00:00"}],"stationID":"46694A","chName":"江翁好漁港","updatetime":"2017-11-09 14:00:00","longitude":121.412389,"latitude":24.840611}]}
     */

    public SeaConditionBean sea_condition;

    public static class SeaConditionBean {
        /**
         * seas_chName : 北台海域
         * StationData : [{"ObserveData":[{"dataItems":[{"name":"WaterTemperature","chName":"測得溫度","value":22.8,"unit":"°C"}],"observeTime":"2017-11-09 13:00:00"}],"stationID":"46694A","chName":"江翁好漁港","updatetime":"2017-11-09 14:00:00","longitude":121.412389,"latitude":24.840611}]
         */

        public String seas_chName;
        /**
         * One entry per station in the area; null or empty means there are no stations to show.
         */
        public List<StationDataBean> StationData;

        public static class StationDataBean {// 各浮標資料
            /**
             * ObserveData : [{"dataItems":[{"name":"WaterTemperature","chName":"測得溫度","value":22.8,"unit":"°C"}],"observeTime":"2017-11-09 13:00:00"}]
             * stationID : 46694A
             * chName : 江翁好漁港
             * updatetime : 2017-11-09 14:00:00
             * longitude : 121.412389
             * latitude : 24.840611
             */

            public String stationID;
            public String chName;
            public String updatetime;
            /**
             * Coordinates are doubles here, while IdNameVO and LandAquacultureVO keep theirs as
             * strings, so values can't be copied between them without conversion.
             */
            public double longitude;
            public double latitude;
            /**
             * Each entry pairs one observeTime with the items measured at that time.
             */
            public List<ObserveDataBean> ObserveData;

            public static class ObserveDataBean {
                /**
                 * dataItems : [{"name":"WaterTemperature","chName":"測得溫度","value":22.8,"unit":"°C"}]
                 * observeTime : 2017-11-09 13:00:00
                 */

                public String observeTime;
                /**
                 * Reuses the top-level DataItemsBean, whose value field is a String even though
                 * the sample shows a number, so callers parse it before comparing.
                 */
                public List<DataItemsBean> dataItems;
            }
        }
    }
}
