/*
 * A city-keyed section with a type label, holding lists of sightseeing results and city-town
 * results.
 */
package gov.cynenex.trfinapp.activity.service.sightseeing.vo;

import java.util.List;

public class AttractionGroupVONew {

    /**
     * 縣市
     */
    public String item;

    public String type;

    public List<SearchSightSeeingResult> sightSeeing;

    public List<SearchCityTownsResult> cityTown;

    public static List<AttractionGroupVONew> sortByCity(List<AttractionDataVO> itemList) {
        return null;
    }

}
