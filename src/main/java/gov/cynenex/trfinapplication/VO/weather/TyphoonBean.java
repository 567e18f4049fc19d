package gov.cynenex.trfinapplication.VO.weather;

public class TyphoonBean {

    /**
     * alert_color : 黃色
     * scale : Normal
     * effective_time : 2018-09-18 17:40:00
     * event : 颱風 泰利
     * typhoon_icon : http://www.cwb.gov.tw/V7/js/w/typhoon/symbol/TY_L01.jpg
     * position_icon : http://www.cwb.gov.tw/V7/js/w/typhoon/path/60-18.png
     * message : 64595:112:陸上颱風 泰利:2018-09-18:89.82241666666666:NNE:21.54
     * headline : 各地警戒
     * link : https://www.cwb.gov.tw/Data/warning/TYPHOON_WARNING2018091812.txt
     */

    public String alert_color;
    public String scale;
    public String effective_time;
    public String event;
    public String typhoon_icon;
    public String position_icon;
    /**
     * message packs several values separated by colons, as in the sample. No field here holds them
     * separately, so callers must split it.
     */
    public String message;
    public String headline;
    public String link;
}
