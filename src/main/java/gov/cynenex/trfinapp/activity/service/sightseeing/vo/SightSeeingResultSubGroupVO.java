/*
 * Holds a label and a result list, and offers two grouping passes over sight-seeing results, one
 * by city and one by title. Both return SightSeeingResultGroupVO objects, not this class. Each
 * builds them from a list of distinct keys kept aligned with a parallel list of buckets.
 */
package gov.cynenex.trfinapp.activity.service.sightseeing.vo;

import java.util.ArrayList;
import java.util.List;

public class SightSeeingResultSubGroupVO {

    public SightSeeingResultSubGroupVO(String subItem, List<SearchSightSeeingResult> sightSeeing) {
        this.subItem = subItem;
        this.sightSeeing = sightSeeing;
    }

    public String                         subItem;
    public List<SearchSightSeeingResult> sightSeeing;

    /**
     * Same pass as in SightSeeingResultGroupVO: groups follow each city's first appearance, and
     * items keep input order and are shared, not copied.
     */
    public static List<SightSeeingResultGroupVO> sortByCity(List<SearchSightSeeingResult> itemList){
        List<String> cities = new ArrayList<>();
        List<List<SearchSightSeeingResult>> groupItems = new ArrayList<>();

        int pos = 0;
        int index = 0;
        while(index < itemList.size()){

            //取出city做為group分類
            if(index==0){
                cities.add(itemList.get(index).city);
                List<SearchSightSeeingResult> tmpList = new ArrayList<>();
                tmpList.add(itemList.get(index));
                groupItems.add(tmpList);
            }else{
                if(cities.contains(itemList.get(index).city)){
                    pos = cities.indexOf(itemList.get(index).city);
                    groupItems.get(pos).add(itemList.get(index));
                }else{
                    cities.add(itemList.get(index).city);
                    List<SearchSightSeeingResult> tmpList = new ArrayList<>();
                    tmpList.add(itemList.get(index));
                    groupItems.add(tmpList);
                }
            }

            index++;
        }

        List<SightSeeingResultGroupVO> sightSeeingResultGroupVOList = new ArrayList<>();
        for(int j=0; j<cities.size(); j++){
            sightSeeingResultGroupVOList.add(new SightSeeingResultGroupVO(cities.get(j), groupItems.get(j)));
        }
        return sightSeeingResultGroupVOList;
    }

    /**
     * Groups by title in one for-each pass; titles X, Y, X give X with items 1 and 3, then Y with
     * item 2. A null title is a key like any other, and an empty input gives an empty list.
     */
    public static List<SightSeeingResultGroupVO> sortByTitle(List<SearchSightSeeingResult> itemList) {
        List<String> titles = new ArrayList<>();
        List<List<SearchSightSeeingResult>> groupItems = new ArrayList<>();

        int pos = 0;

        for (SearchSightSeeingResult item : itemList) {
            //取出title做為group分類
            if (!titles.contains(item.title)) {
                titles.add(item.title);
                List<SearchSightSeeingResult> tmpList = new ArrayList<>();
                tmpList.add(item);
                groupItems.add(tmpList);
            } else {
                // indexOf finds the bucket created when this title was first seen, because titles
                // and groupItems always grow together.
                pos = titles.indexOf(item.title);
                groupItems.get(pos).add(item);
            }
        }

        List<SightSeeingResultGroupVO> sightSeeingResultGroupVOList = new ArrayList<>();
        for(int j=0; j<titles.size(); j++){
            sightSeeingResultGroupVOList.add(new SightSeeingResultGroupVO(titles.get(j), groupItems.get(j)));
        }
        return sightSeeingResultGroupVOList;
    }

}
