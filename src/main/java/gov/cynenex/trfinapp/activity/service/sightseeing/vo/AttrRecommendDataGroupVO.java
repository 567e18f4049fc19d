/*
 * Groups recommended-activity entries into one bucket per city name so a list can show them under
 * city headings.
 */
package gov.cynenex.trfinapp.activity.service.sightseeing.vo;

import java.util.ArrayList;
import java.util.List;

public class AttrRecommendDataGroupVO {

    /**
     * 縣市
     */
    public String item;

    public List<AttractionRecommendDataVO> sightSeeing;

    /**
     * Stores the given list itself, so changes made to that list later show up in the group.
     */
    public AttrRecommendDataGroupVO(String item, List<AttractionRecommendDataVO> datas) {
        this.item = item;
        this.sightSeeing = datas;
    }

    /**
     * Walks the input once and matches cityName with equals through contains and indexOf, so a
     * null name forms its own group. The i == 0 branch does the same as the else branch. For
     * [A(Taipei), B(Tainan), C(Taipei)] it returns [Taipei:[A, C], Tainan:[B]], with cities in
     * first-seen order. An empty input gives an empty list.
     */
    public static List<AttrRecommendDataGroupVO> sortByCity(List<AttractionRecommendDataVO> itemList) {
        List<String> cityList = new ArrayList<>();
        List<List<AttractionRecommendDataVO>> cityItemList = new ArrayList<>();

        for (int i = 0; i < itemList.size(); i++) {
            if (i == 0) {
                cityList.add(itemList.get(i).cityName);
                List<AttractionRecommendDataVO> oneCityList = new ArrayList<>();
                oneCityList.add(itemList.get(i));
                cityItemList.add(oneCityList);
                continue;
            }

            if (cityList.contains(itemList.get(i).cityName)) {
                cityItemList
                        .get(cityList.indexOf(itemList.get(i).cityName))
                        .add(itemList.get(i));
            } else {
                cityList.add(itemList.get(i).cityName);
                List<AttractionRecommendDataVO> oneCityList = new ArrayList<>();
                oneCityList.add(itemList.get(i));
                cityItemList.add(oneCityList);
            }
        }

        List<AttrRecommendDataGroupVO> groupList = new ArrayList<>();
        for (int i = 0; i < cityList.size(); i++) {
            groupList.add(new AttrRecommendDataGroupVO(cityList.get(i), cityItemList.get(i)));
        }
        return groupList;
    }

}
