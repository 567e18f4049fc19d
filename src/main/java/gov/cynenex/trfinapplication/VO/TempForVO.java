/*
 * Mutable forecast row for one time slot. It is built with its time and integer temperature, and
 * the apparent temperature, weather code and weather text start at 0 or empty until setters fill
 * them.
 */
package gov.cynenex.trfinapplication.VO;

public class TempForVO {
    private String Time;                    // 開始時間
    private int Temp;                       // 氣溫
    private int WxValue;                    // 天氣狀況代號
    private int ApparentT;                  // 體感溫度
    private String Wxtext;                   // 天氣狀況文字

    // get set 方法
    public int getApparentT() {
        return ApparentT;
    }

    public void setApparentT(int apparentT) {
        ApparentT = apparentT;
    }

    public int getTemp() {
        return Temp;
    }

    public void setTemp(int temp) {
        Temp = temp;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    public int getWxValue() {
        return WxValue;
    }

    public void setWxValue(int wxValue) {
        WxValue = wxValue;
    }

    public String getWxtext() {
        return Wxtext;
    }

    public void setWxtext(String wxtext) {
        Wxtext = wxtext;
    }

    // 建構方法
    public TempForVO(String dateStr, int tempInt) {
        Temp = tempInt;
        Time = dateStr;
        // Declaring this constructor removes Java's default no-argument one, so every instance
        // needs both values. The other fields get explicit defaults, and Wxtext gets an empty
        // string, so it isn't null unless a setter passes null.
        ApparentT = 0;
        WxValue = 0;
        Wxtext = "";
    }
}
