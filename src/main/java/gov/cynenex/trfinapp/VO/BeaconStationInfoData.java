package gov.cynenex.trfinapp.VO;

/**
 * Beacon station list of the digital tour (ApiList.BEACON_STATION_INFO_LIST, or raw
 * station_info_lists.json when the request gives nothing).
 */
public class BeaconStationInfoData {

    /**
     * One beacon of a station. A scanned beacon is matched on bcnName + "_" + UDID.
     */
    public static class Output {
        public int stn_id;
        public String stationName;
        public int floor_id;
        public int spot_id;
        public String bcnName;
        public String UDID;
    }
}
