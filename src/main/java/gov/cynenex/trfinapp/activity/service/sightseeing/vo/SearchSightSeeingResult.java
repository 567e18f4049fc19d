/*
 * Result row mixing place, weather, activity and coast data; numbers are boxed, so absent values
 * stay null, and coordinates stay as text.
 */
package gov.cynenex.trfinapp.activity.service.sightseeing.vo;

public class SearchSightSeeingResult {
    public String id;
    public String city;
    public String town;
    public String weather;
    public Integer rain;
    public Integer maxT;
    public Integer minT;
    public String name;
    public String actTime;
    public String actTitle;
    public String actLocation;
    public String title;
    public String lat;
    public String lng;
    public String webType;
    public Integer surfingIndex;
    public Integer alert;
}
