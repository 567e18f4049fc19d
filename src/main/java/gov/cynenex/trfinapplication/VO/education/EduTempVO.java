package gov.cynenex.trfinapplication.VO.education;

public class EduTempVO {
    // region Initial
    public EduTempVO(String time, String temperature) {
        // All values are strings. Fields not passed in start as empty strings, so they are
        // non-null right after construction, and temp keeps its text, for example "24.4".
        dt = time;
        temp = temperature;
        alert_color = "";
        weather_code = "";
        weather_zhtw = "";
        pop6 = "";
    }
    // endregion

    // region Variables
    /**
     * dt : 2020-04-21 14:00:00
     * temp : 24.4
     * alert_color : 綠色
     * weather_code : 1
     * weather_zhtw : 晴天
     * pop6 : 6
     */

    public String dt;
    public String temp;
    public String alert_color;
    public String weather_code;
    public String weather_zhtw;
    public String pop6;
    // endregion
}
