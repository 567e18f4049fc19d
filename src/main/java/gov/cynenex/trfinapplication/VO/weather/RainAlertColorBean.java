/*
 * Rain alert summary holding the effective time, link, colour, event and severity as strings, plus
 * a list of CodeBean entries that each give their own time window and areas. It implements
 * Serializable, as CodeBean and AreasBean also do.
 */
package gov.cynenex.trfinapplication.VO.weather;

import java.io.Serializable;
import java.util.List;

public class RainAlertColorBean implements Serializable {

    /**
     * codes : [{"end":"2018-08-04 00:00:00","event":"大雨","areas":[{"code":"65","name":"新北市"},{"code":"63","name":"臺北市"}],"description":"外圍環流及西南風影響，西半部近山地區持續降雨，較明顯降雨期間在4日白天至夜間。","issue":"2018-08-01 18:55:00","start":"2018-08-03 00:00:00"}]
     * effective_time : 2018-08-02 12:00:00
     * link : https://www.cwb.gov.tw/Data/warning/RAIN_ALERT2018080218551.txt
     * alert_color : 黃色
     * event : 大雨
     * severity_level : Moderate
     */

    public String effective_time;
    public String link;
    public String alert_color;
    public String event;
    public String severity_level;
    public List<CodeBean> codes;
}
