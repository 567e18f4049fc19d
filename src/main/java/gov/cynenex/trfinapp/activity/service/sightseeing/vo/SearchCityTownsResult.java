/*
 * Plain result row for a town's weather; its int fields read as 0 when absent.
 */
package gov.cynenex.trfinapp.activity.service.sightseeing.vo;

/**
 * 全台鄉鎮城市列表 response
 **/

public class SearchCityTownsResult {
    public String id;
    public String city;
    public String town;
    public String weather;
    public int maxT;
    public int minT;
    public int rain;
}
