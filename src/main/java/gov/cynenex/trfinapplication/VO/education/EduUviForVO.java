/*
 * One timed UV forecast with an integer index, an alert colour and alert text.
 */
package gov.cynenex.trfinapplication.VO.education;

public class EduUviForVO {
    public String dt;
    public int uvi_index;
    public String alert_color;
    public String alert_info;
}
