/*
 * Wraps one rain alert, holding its effective time, colour, event and severity as strings inside a
 * nested bean.
 */
package gov.cynenex.trfinapplication.VO.education;

public class EduRainAlertVO {

    /**
     * rain_alert_color : {"effective_time":"2018-08-02 12:00:00","alert_color":"黃色","event":"大雨","severity_level":"Moderate"}
     */

    public RainAlertColorBean rain_alert_color;

    /**
     * A separate type from the weather package's RainAlertColorBean, which also carries a link and
     * a codes list, so the two can't be assigned to each other.
     */
    public static class RainAlertColorBean {
        /**
         * effective_time : 2018-08-02 12:00:00
         * alert_color : 黃色
         * event : 大雨
         * severity_level : Moderate
         */

        public String effective_time;
        public String alert_color;
        public String event;
        public String severity_level;
    }
}
