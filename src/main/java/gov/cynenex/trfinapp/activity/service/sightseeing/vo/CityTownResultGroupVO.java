/*
 * Groups city-town search results into one bucket per city, keeping the order in which cities
 * first appear.
 */
package gov.cynenex.trfinapp.activity.service.sightseeing.vo;

import java.util.ArrayList;
import java.util.List;

public class CityTownResultGroupVO {

    /**
     * 縣市
     */
    public String item;

    public List<SearchCityTownsResult> cityTowns;

    public CityTownResultGroupVO(String item, List<SearchCityTownsResult> datas) {
        this.item = item;
        this.cityTowns = datas;
    }

    /**
     * The parallel lists cityList and cityItemList share indexes, and each result joins the bucket
     * whose city equals its own. For [t1(Tainan), t2(Taipei), t3(Tainan)] it returns [Tainan:[t1,
     * t3], Taipei:[t2]]. An empty input gives an empty list, and a null city is grouped like any
     * other value.
     */
    public static List<CityTownResultGroupVO> sortByCity(List<SearchCityTownsResult> itemList) {
        List<String> cityList = new ArrayList<>();
        List<List<SearchCityTownsResult>> cityItemList = new ArrayList<>();

        for (int i = 0; i < itemList.size(); i++) {
            if (i == 0) {
                cityList.add(itemList.get(i).city);
                List<SearchCityTownsResult> oneCityList = new ArrayList<>();
                oneCityList.add(itemList.get(i));
                cityItemList.add(oneCityList);
                continue;
            }

            if (cityList.contains(itemList.get(i).city)) {
                cityItemList
                        .get(cityList.indexOf(itemList.get(i).city))
                        .add(itemList.get(i));
            } else {
                cityList.add(itemList.get(i).city);
                List<SearchCityTownsResult> oneCityList = new ArrayList<>();
                oneCityList.add(itemList.get(i));
                cityItemList.add(oneCityList);
            }
        }

        List<CityTownResultGroupVO> groupList = new ArrayList<>();
        for (int i = 0; i < cityList.size(); i++) {
            groupList.add(new CityTownResultGroupVO(cityList.get(i), cityItemList.get(i)));
        }
        return groupList;
    }

}
