/*
 * Holds one observation as four strings with plain accessors. getTime and setTime read and write
 * the ObserveTime field, whose name differs from theirs.
 */
package gov.cynenex.trfinapplication.VO.weather;

/**
 * The observed weather of an area; getTime is its ObserveTime.
 */
public class Weather {
    /**
     * Temp : 23.2
     * ObserveTime : 2017-08-28 00:00:00
     * RH : 85
     * Rain : 15.5
     */

    private String Temp;
    private String ObserveTime;
    private String RH;
    private String Rain;

    public String getTemp() {
        return Temp;
    }

    public void setTemp(String Temp) {
        this.Temp = Temp;
    }

    public String getTime() {
        return ObserveTime;
    }

    public void setTime(String ObserveTime) {
        this.ObserveTime = ObserveTime;
    }

    public String getRH() {
        return RH;
    }

    public void setRH(String RH) {
        this.RH = RH;
    }

    public String getRain() {
        return Rain;
    }

    public void setRain(String Rain) {
        this.Rain = Rain;
    }

    @Override
    public String toString() {
        // Prints the raw fields; any field never set shows as null.
        return "[Temp = "+Temp+", ObserveTime = "+ObserveTime+", RH = "+RH+", Rain = "+Rain+"]";
    }
}
