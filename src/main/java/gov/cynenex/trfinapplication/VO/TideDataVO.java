package gov.cynenex.trfinapplication.VO;

/**
 * One high or low tide of a day:
 * {"Tide":"滿潮","Time":"05:12","TWVD":"95","Local":"160","Relative":"210"}
 * Tide is 滿潮 (high) or 乾潮 (low); the heights are in cm against TWVD, the local datum and the
 * lowest tide.
 */
public class TideDataVO {
    private String Tide;
    private String Time;
    private String TWVD;
    private String Local;
    private String Relative;

    public String getTide() {
        return Tide;
    }

    public void setTide(String Tide) {
        this.Tide = Tide;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String Time) {
        this.Time = Time;
    }

    public String getTWVD() {
        return TWVD;
    }

    public void setTWVD(String TWVD) {
        this.TWVD = TWVD;
    }

    public String getLocal() {
        return Local;
    }

    public void setLocal(String Local) {
        this.Local = Local;
    }

    public String getRelative() {
        return Relative;
    }

    public void setRelative(String Relative) {
        this.Relative = Relative;
    }
}
