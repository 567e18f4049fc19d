/*
 * Holds one sightseeing activity as parsed from JSON, with time spans and coordinates kept as
 * strings and the forecast values kept as ints.
 */
package gov.cynenex.trfinapp.activity.service.sightseeing.vo;

public class AttractionActivityVO {

    public String actId;
    public String actTitle; // 海灘釣魚
    public String actActTime; // 03/14~09/14 或 others(全季節)
    public String actTime; // 07/13~07/26 或 03/14~09/14
    public String actLocation; // 北海岸 或 aemahzicegymjhht
    public String actPosition;
    public String lat;
    public String lng;
    public String recTimeE;   // 推薦活動時間_結束
    public String recTimeS;   // 推薦活動時間_開始(or全季節)
    public String cityName; // 台北市
    public String townName; // 大屯區
    /**
     * When these keys are missing from the JSON, the int fields default to 0.
     */
    public int actWeather;
    public int actRain;
    public int actMaxT;
    public int actMinT;
}
