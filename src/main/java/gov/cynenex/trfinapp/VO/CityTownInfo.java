package gov.cynenex.trfinapp.VO;

/**
 * City name, town name and the town's coordinates. lat and lng are kept as text, as they are
 * stored in new_town_table.
 */
public class CityTownInfo {
    public String cityName;
    public String townName;
    public String lat;
    public String lng;

    public CityTownInfo(String cityName, String townName, String lat, String lng) {
        this.cityName = cityName;
        this.townName = townName;
        this.lat = lat;
        this.lng = lng;
    }
}
