/*
 * Groups sight-seeing results into labelled buckets. sortByCity walks the list once, keeping a
 * list of distinct cities and a parallel list of item lists, then pairs them into group objects.
 * The two lists stay aligned because a city and its bucket are always appended together.
 * OldsortByCity runs the same pass over AttractionDataVO items and builds AttractionGroupVO
 * objects instead.
 */
package gov.cynenex.trfinapp.activity.service.sightseeing.vo;

import java.util.ArrayList;
import java.util.List;

public class SightSeeingResultGroupVO {

    public SightSeeingResultGroupVO(String item, List<SearchSightSeeingResult> sightSeeing) {
        this.item = item;
        this.sightSeeing = sightSeeing;
    }

    public String                         item;
    public List<SearchSightSeeingResult> sightSeeing;

    /**
     * Keeps input order: groups follow each city's first appearance, and items keep their order
     * inside a group. For example, cities A, B, A give A with items 1 and 3, then B with item 2.
     * An empty list yields an empty result, and a null city forms its own group because ArrayList
     * matches null. The result holds the input items themselves, not copies.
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
                // contains and then indexOf scan the city list twice, so the pass costs about
                // items times distinct cities.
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

    public static List<AttractionGroupVO> OldsortByCity(List<AttractionDataVO> itemList){
        List<String> cities = new ArrayList<String>();
        List<List<AttractionDataVO>> groupItems = new ArrayList<>();

        int pos = 0;
        int index = 0;
        while(index < itemList.size()){

            //取出city做為group分類
            if(index==0){
                cities.add(itemList.get(index).city);
                List<AttractionDataVO> tmpList = new ArrayList<>();
                tmpList.add(itemList.get(index));
                groupItems.add(tmpList);
            }else{
                if(cities.contains(itemList.get(index).city)){
                    pos = cities.indexOf(itemList.get(index).city);
                    groupItems.get(pos).add(itemList.get(index));
                }else{
                    cities.add(itemList.get(index).city);
                    List<AttractionDataVO> tmpList = new ArrayList<>();
                    tmpList.add(itemList.get(index));
                    groupItems.add(tmpList);
                }
            }

            index++;
        }

        List<AttractionGroupVO> attractionGroupVOList = new ArrayList<>();
        for(int j=0; j<cities.size(); j++){
            attractionGroupVOList.add(new AttractionGroupVO(cities.get(j), groupItems.get(j)));
        }

        return attractionGroupVOList;
    }
}
