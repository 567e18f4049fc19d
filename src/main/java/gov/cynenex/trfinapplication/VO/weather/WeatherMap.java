/*
 * Weather code with Chinese and English labels and an observation time, all private strings behind
 * getters and setters, plus a readable toString.
 */
package gov.cynenex.trfinapplication.VO.weather;

public class WeatherMap {
    /**
     * Code : 16
     * Weather_zhtw : 雨天
     * ObserveTime : 2017-08-28 00:00:00
     * Weather_enus : Rain
     */

    private String Code;
    private String Weather_zhtw;
    private String ObserveTime;
    private String Weather_enus;

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getWeather_zhtw() {
        return Weather_zhtw;
    }

    public void setWeather_zhtw(String Weather_zhtw) {
        this.Weather_zhtw = Weather_zhtw;
    }

    public String getObserveTime() {
        return ObserveTime;
    }

    public void setObserveTime(String ObserveTime) {
        this.ObserveTime = ObserveTime;
    }

    public String getWeather_enus() {
        return Weather_enus;
    }

    public void setWeather_enus(String Weather_enus) {
        this.Weather_enus = Weather_enus;
    }

    /**
     * Builds a bracketed list of the four fields. With the sample values it gives [Code = 16,
     * Weather_zhtw = 雨天, ObserveTime = 2017-08-28 00:00:00, Weather_enus = Rain], and an unset
     * field prints as null.
     */
    @Override
    public String toString() {
        return "[Code = "+Code+", Weather_zhtw = "+Weather_zhtw+", ObserveTime = "+ObserveTime+", Weather_enus = "+Weather_enus+"]";
    }
}
