/*
 * One planned place of a trip; the no-argument form leaves every field null and type 0.
 */
package gov.cynenex.trfinapp.activity.service.sightseeing.vo;

public class TravelPlaceVO {

    public TravelPlaceVO () {}

    /**
     * Copies the venue's name, id, address, coordinates, city, town and group; type stays 0 and
     * townId stays null.
     */
    public TravelPlaceVO (AttractionDataVO venue) {
        this.travelAttractionsName = venue.name;
        this.travelAttractionsId = venue.travelAttractionsId;
        this.addr = venue.addr;
        this.lat = venue.lat;
        this.lon = venue.lon;
        this.city = venue.city;
        this.town = venue.town;
        this.group = venue.group;
    }

    public String travelAttractionsName;
    public String travelAttractionsId;
    public String addr;
    public String city;
    public String town;
    public String lat;
    public String lon;
    // 0：景點、1：活動
    public int    type   = 0;
    public String group;
    public String townId;
}
