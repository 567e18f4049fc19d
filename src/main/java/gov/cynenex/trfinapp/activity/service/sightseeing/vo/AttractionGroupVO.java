/*
 * Buckets AttractionDataVO entries by city or by group label, in first-seen order, for sectioned
 * lists.
 */
package gov.cynenex.trfinapp.activity.service.sightseeing.vo;

import java.util.ArrayList;
import java.util.List;

public class AttractionGroupVO {

    /**
     * 縣市
     */
    public String item;

    public List<AttractionDataVO> datas;

    /**
     * Leaves item and datas null until they are assigned.
     */
    public AttractionGroupVO() {

    }

    public AttractionGroupVO(String item, List<AttractionDataVO> datas) {
        this.item = item;
        this.datas = datas;
    }

    /**
     * Matches the city field with equals through contains and indexOf. The parallel lists cityList
     * and cityItemList share indexes, which is what ties each name to its bucket. For [A(Taipei),
     * B(Tainan), C(Taipei)] it returns [Taipei:[A, C], Tainan:[B]]. An empty input gives an empty
     * list, and a null city forms its own bucket.
     */
    public static List<AttractionGroupVO> sortByCity(List<AttractionDataVO> itemList) {
        List<String> cityList = new ArrayList<>();
        List<List<AttractionDataVO>> cityItemList = new ArrayList<>();

        for (int i = 0; i < itemList.size(); i++) {
            if (i == 0) {
                cityList.add(itemList.get(i).city);
                List<AttractionDataVO> oneCityList = new ArrayList<>();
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
                List<AttractionDataVO> oneCityList = new ArrayList<>();
                oneCityList.add(itemList.get(i));
                cityItemList.add(oneCityList);
            }
        }

        List<AttractionGroupVO> groupList = new ArrayList<>();
        for (int i = 0; i < cityList.size(); i++) {
            groupList.add(new AttractionGroupVO(cityList.get(i), cityItemList.get(i)));
        }
        return groupList;
    }

    /**
     * Works the same way as sortByCity but keys on group. For [A("x"), B(""), C("x")] it returns
     * ["x":[A, C], "":[B]]. The bucket order follows the first entry of each group, not the
     * alphabet.
     */
    public static List<AttractionGroupVO> sortByGroup(List<AttractionDataVO> itemList) {
        List<String> groupList = new ArrayList<>();
        List<List<AttractionDataVO>> groupItemList = new ArrayList<>();

        for (int i = 0; i < itemList.size(); i++) {
            if (i == 0) {
                groupList.add(itemList.get(i).group);
                List<AttractionDataVO> oneGroup = new ArrayList<>();
                oneGroup.add(itemList.get(i));
                groupItemList.add(oneGroup);
                continue;
            }

            if (groupList.contains(itemList.get(i).group)) {
                groupItemList
                        .get(groupList.indexOf(itemList.get(i).group))
                        .add(itemList.get(i));
            } else {
                groupList.add(itemList.get(i).group);
                List<AttractionDataVO> oneGroup = new ArrayList<>();
                oneGroup.add(itemList.get(i));
                groupItemList.add(oneGroup);
            }
        }

        List<AttractionGroupVO> groups = new ArrayList<>();
        for (int i = 0; i < groupList.size(); i++) {
            groups.add(new AttractionGroupVO(groupList.get(i), groupItemList.get(i)));
        }
        return groups;
    }

}
