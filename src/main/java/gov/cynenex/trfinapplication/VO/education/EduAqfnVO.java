/*
 * One area's air-quality forecast for a date, with an integer AQI and its main pollutant.
 */
package gov.cynenex.trfinapplication.VO.education;

public class EduAqfnVO {
    public String area;
    public String forecast_date;
    public String status;
    public int aqi;
    public String major_pollutant;
    public String publish_time;
}
