/*
 * Editable copy of a saved trip, built from a schedule-weather response: header fields are copied,
 * and each day's stops become a TravelPlaceVO list.
 */
package gov.cynenex.trfinapp.activity.service.sightseeing.vo;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 編輯自己新增的旅遊行程
 **/

public class TravelSaveVO {

    public String                         travelId;

    //原始行程圖片
    public String                         imgUrl       = "";

    //圖片
    public String                         imgBase64    = "";

    //行程名稱
    public String                         name;

    //行程備註
    public String                         remark;

    //行程開始時間
    public String                         startDt;

    //每天行程
    public List<ArrayList<TravelPlaceVO>> dayPlaces;

    public TravelSaveVO(){}

    public TravelSaveVO(String travelId, TravelScheduleWeatherVO.Output output){
        this.travelId = travelId;
        // TextUtils.isEmpty is true for both null and "", so imgUrl keeps its empty default unless
        // the response has a real value.
        if (!TextUtils.isEmpty(output.scheduleInfo.imgUrl)) {
            this.imgUrl   = output.scheduleInfo.imgUrl;
        }
        this.name = output.scheduleInfo.name;
        this.remark = output.scheduleInfo.remark;
        this.startDt = output.scheduleInfo.startDt;

        // Builds one inner list per day in response order; for example, travels [[a], [b, c]]
        // gives day lists of sizes 1 and 2. Each place gets its id, name, city and town and an
        // empty address, while coordinates, group and townId stay null. dataTime and imgUrl are
        // not carried over. A null scheduleInfo or travels throws NullPointerException.
        this.dayPlaces = new ArrayList<>();
        for(int j=0; j<output.travels.size(); j++){
            ArrayList<TravelPlaceVO> placeList = new ArrayList<>();
            for (int i=0; i<output.travels.get(j).size(); i++ ) {
                TravelScheduleWeatherVO.Output.TravelsBean bean = output.travels.get(j).get(i);
                TravelPlaceVO vo = new TravelPlaceVO();
                vo.travelAttractionsId = bean.travelAttractionsId;
                vo.travelAttractionsName = bean.travelAttractionsName;
                vo.addr = "";
                vo.city = bean.city;
                vo.town = bean.town;
                placeList.add(vo);
            }
            dayPlaces.add(placeList);
        }
    }

}
