package gov.cynenex.trfinapplication.VO;

/**
 * One day of sunrise and sunset times (Date, Sunrise, Sunset of the sunrise api).
 */
public class SunriseVO {
    private String date;
    private String sunrise;
    private String sunset;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getSunrise() {
        return sunrise;
    }

    public void setSunrise(String sunrise) {
        this.sunrise = sunrise;
    }

    public String getSunset() {
        return sunset;
    }

    public void setSunset(String sunset) {
        this.sunset = sunset;
    }
}
