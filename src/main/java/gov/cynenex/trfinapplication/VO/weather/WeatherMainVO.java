/*
 * Combines current weather and weather-code data with rain, temperature and typhoon alerts for one
 * location. weather and weather_map are private behind accessors, while the alert beans are public
 * fields. toString reports only the first two.
 */
package gov.cynenex.trfinapplication.VO.weather;

public class WeatherMainVO {
    /**
     * weather : {"Temp":"23.2","ObserveTime":"2017-08-28 00:00:00","RH":"85","Rain":"15.5"}
     * weather_map : {"Code":"16","Weather_zhtw":"雨天","ObserveTime":"2017-08-28 00:00:00","Weather_enus":"Rain"}
     */


    private Weather weather;
    private WeatherMap weather_map;
    /**
     * The package-level rain alert bean, with its codes list.
     */
    public RainAlertColorBean rain_alert_color;         // 雨
    public TempAlertColorBean temp_alert_color;         // 溫度
    public TempWarningColorBean temp_warning_color;
    public TyphoonBean typhoon;                         // 颱風

    public Weather getWeather() {
        return weather;
    }

    public void setWeather(Weather weather) {
        this.weather = weather;
    }

    public WeatherMap getWeather_map() {
        return weather_map;
    }

    public void setWeather_map(WeatherMap weather_map) {
        this.weather_map = weather_map;
    }

    /**
     * Concatenation calls each object's toString and prints null for an unset field; the alert and
     * typhoon fields are left out.
     */
    @Override
    public String toString() {
        return "[weather = "+weather+", weather_map = "+weather_map+"]";
    }
}
