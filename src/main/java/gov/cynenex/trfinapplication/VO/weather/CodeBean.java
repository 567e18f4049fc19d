/*
 * One alert entry with its issue, start and end times, event, description and affected AreasBean
 * list. It is serializable, and so are the elements of its list.
 */
package gov.cynenex.trfinapplication.VO.weather;

import java.io.Serializable;
import java.util.List;

public class CodeBean implements Serializable {

    /**
     * end : 2018-08-04 00:00:00
     * event : 大雨
     * areas : [{"code":"65","name":"新北市"},{"code":"63","name":"臺北市"}]
     * description : 外圍環流及西南風影響，西半部近山地區持續降雨，較明顯降雨期間在4日白天至夜間。
     * issue : 2018-08-01 18:55:00
     * start : 2018-08-03 00:00:00
     */

    public String end;
    public String event;
    public String description;
    public String issue;
    public String start;
    public List<AreasBean> areas;
}
