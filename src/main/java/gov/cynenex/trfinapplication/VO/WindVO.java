/*
 * Timed wind reading with direction, speed and scale, all as text, kept private behind getters and
 * setters.
 */
package gov.cynenex.trfinapplication.VO;

/**
 * No constructor sets any value, so each field reads null until its setter runs.
 */
public class WindVO {
    // 時間
    private String Time;
    // 風向
    private String WindDir;
    // 風速
    private String WindSpeed;
    // 風級
    private String WindScale;
    // get set 方法

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    public String getWindDir() {
        return WindDir;
    }

    public void setWindDir(String windDir) {
        WindDir = windDir;
    }

    public String getWindScale() {
        return WindScale;
    }

    public void setWindScale(String windScale) {
        WindScale = windScale;
    }

    public String getWindSpeed() {
        return WindSpeed;
    }

    public void setWindSpeed(String windSpeed) {
        WindSpeed = windSpeed;
    }

}
