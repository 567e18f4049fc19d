/*
 * Temperature alert summary shaped like RainAlertColorBean without severity_level: effective time,
 * link, colour, event and a CodeBean list giving each entry's time window and areas. Every type it
 * reaches is serializable.
 */
package gov.cynenex.trfinapplication.VO.weather;

import java.io.Serializable;
import java.util.List;

public class TempAlertColorBean implements Serializable {

    /**
     * codes : [{"end":"2018-08-02 17:00:00","event":"高溫資訊","areas":[{"code":"67","name":"臺南市"},{"code":"64","name":"高雄市"},{"code":"660","name":"臺南市"},{"code":"640","name":"高雄市"}],"description":"午後須注意曝曬導致中暑","issue":"2018-08-02 10:00:00","start":"2018-08-02 17:00:00"}]
     * effective_time : 2018-08-02 17:00:00
     * link : https://www.cwb.gov.tw/Data/warning/TEMP_ALERT2018080211001.txt
     * alert_color : 黃色
     * event : 高溫資訊
     */

    public String effective_time;
    public String link;
    public String alert_color;
    public String event;
    public List<CodeBean> codes;
}
