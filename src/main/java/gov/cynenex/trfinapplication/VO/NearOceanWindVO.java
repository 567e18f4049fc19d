package gov.cynenex.trfinapplication.VO;

public class NearOceanWindVO {
    /**
     * StartTime : 2017-11-16 23:00:00
     * EndTime : 2017-11-17 05:00:00
     * IssueTime : 2017-11-16 13:00:00
     * WaveType : 0
     * Wx : 晴天
     * WxValue : 1
     * SubWindSpeed : 2
     * WindDir : 北
     * WindSpeed : 0~3
     */

    public String StartTime;
    public String EndTime;
    public String IssueTime;
    /**
     * WaveType is a String even though the sample holds a number. SubWindSpeed and WxValue are
     * ints, and WindSpeed is range text such as "0~3".
     */
    public String WaveType;
    public String Wx;
    public int WxValue;
    public int SubWindSpeed;
    public String WindDir;
    public String WindSpeed;
}
