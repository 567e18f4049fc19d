package gov.cynenex.trfinapplication.VO;

public class IdNameVO {
    /**
     * id : 02
     * County : 臺南市
     * areaName : 西部沿岸
     * locationName : 安平
     * distance : 19644
     * lat : 23.02735200
     * lon : 120.12774300
     */

    public String id;
    public String County;
    public String areaName;
    public String locationName;
    /**
     * Only distance is numeric. id stays a String so that leading zeros such as "02" survive.
     */
    public int distance;
    public String lat;
    public String lon;
}
