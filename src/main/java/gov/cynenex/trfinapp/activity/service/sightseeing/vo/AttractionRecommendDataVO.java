/*
 * One recommended activity with title, time span, place and forecast fields; coordinates are kept
 * as strings.
 */
package gov.cynenex.trfinapp.activity.service.sightseeing.vo;

import com.google.gson.annotations.SerializedName;

public class AttractionRecommendDataVO {

    public String recId;
    public String recTitle;
    public String recTime;

    /**
     * This names the JSON key explicitly, so renaming the field would still read "recPosition".
     */
    @SerializedName("recPosition")
    public String recPosition;
    public String recLocation;
    public String lat;
    public String lng;
    public String recImg;
    public String recActTime;
    public String cityName;
    public String townName;
    public String recTimeE;   // 推薦活動時間_結束
    public String recTimeS;   // 推薦活動時間_開始(or全季節)
    public int recWeather;
    public int recMaxT;
    public int recMinT;
    public int actRain;
}
