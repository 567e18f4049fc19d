package gov.cynenex.trfinapplication.VO;

public class OcIdNameVO {
    /**
     * group_name : 臺灣東北部_50m
     * county_name : 全臺灣
     * view_name :
     * location_name :
     * game_location_name : 臺灣東北部_50m
     * lat : null
     * lng : null
     * city_id : 10002
     * app_id : 68294.0
     */

    public String group_name;
    public String county_name;
    public String view_name;
    public String location_name;
    /**
     * lat and lng are typed Object because the sample carries null here. Check the runtime type
     * before casting.
     */
    public Object lat;
    public Object lng;
    public String areaName;
}
