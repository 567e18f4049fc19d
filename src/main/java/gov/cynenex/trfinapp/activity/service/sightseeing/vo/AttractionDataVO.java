/*
 * One attraction entry. Gson can fill it from JSON, or the two factory methods can copy it from a
 * home-screen bean or a travel place.
 */
package gov.cynenex.trfinapp.activity.service.sightseeing.vo;

import com.google.gson.annotations.SerializedName;

import gov.cynenex.trfinapp.activity.service.home.vo.HomeMainInfoVO;

public class AttractionDataVO {

    public String imgUrl;
    /**
     * Reads the key "name" or, failing that, "travelAttractionsName"; when serialized, it is
     * always written as "name".
     */
    @SerializedName(value = "name", alternate = {"travelAttractionsName"})
    public String name;
    public String travelAttractionsId;
    public String addr;
    public String lat;
    public String lon;
    public String city;
    public String town;
    public String group;
    /**
     * The "" defaults stay in place when the factories below, or JSON without these keys, leave
     * these fields unset.
     */
    public String activityName = "";
    public String activityTime = "";

    /**
     * Copies the image, name, id, city and town from the home bean and sets addr, lat, lon and
     * group to "". An entry from here therefore falls into the "" bucket of
     * AttractionGroupVO.sortByGroup.
     */
    public static AttractionDataVO setDataFromHome(HomeMainInfoVO.TravelAttractionsBean data) {
        AttractionDataVO out = new AttractionDataVO();

        out.imgUrl = data.imgUrl;
        out.name = data.travelAttractionsName;
        out.travelAttractionsId = data.travelAttractionsId;
        out.addr = "";
        out.lat = "";
        out.lon = "";
        out.city = data.city;
        out.town = data.town;
        out.group = "";

        return out;
    }

    /**
     * Copies address, coordinates and group from the travel place and sets imgUrl to "". A null
     * argument throws a NullPointerException.
     */
    public static AttractionDataVO setDataFromTravelPlace(TravelPlaceVO data) {
        AttractionDataVO out = new AttractionDataVO();

        out.imgUrl = "";
        out.name = data.travelAttractionsName;
        out.travelAttractionsId = data.travelAttractionsId;
        out.addr = data.addr;
        out.lat = data.lat;
        out.lon = data.lon;
        out.city = data.city;
        out.town = data.town;
        out.group = data.group;

        return out;
    }
}
