/*
 * One air-quality site reading, with an integer AQI and coordinates kept as strings.
 */
package gov.cynenex.trfinapplication.VO.education;

public class EduAqiVO {
    public String site_name;
    public String status;
    public String publish_time;
    public int aqi;
    public String county;
    public String lon;
    public String lat;
}
