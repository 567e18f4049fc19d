/*
 * One attraction's weather entry in the schedule response; notification starts as "0" and keeps
 * that value when the JSON omits it.
 */
package gov.cynenex.trfinapp.activity.service.home.vo;

public class TravelWeatherVO {
    public String travelAttractionsId;
    public String travelAttractionsName;
    public String weatherCode;
    public Integer surfingIndex;
    public String temperature;
    public String rain;
    public String notification = "0";
    public String alert;
    public String webType;
}
