package gov.cynenex.trfinapplication.VO;

public class OceanAquacultureVO {
    /**
     * group_name : 臺灣東北部_50m
     * county_name : 全臺灣
     * view_name :
     * location_name :
     * lat : 24.4889243
     * lng : 121.9895865
     * areaName : 東北部海岸
     * distance : 60
     */

    public String group_name;
    public String county_name;
    public String view_name;
    public String location_name;
    /**
     * The names match OcIdNameVO, but here lat and lng are Strings and distance is an int.
     */
    public String lat;
    public String lng;
    public String areaName;
    public int distance;
}
