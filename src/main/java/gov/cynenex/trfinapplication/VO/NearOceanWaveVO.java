package gov.cynenex.trfinapplication.VO;

public class NearOceanWaveVO {
    /**
     * StartTime : 2017-11-16 23:00:00
     * EndTime : 2017-11-17 05:00:00
     * IssueTime : 2017-11-16 13:00:00
     * WaveType : 混浪
     * Wx : 晴天
     * WxValue : 1
     * MaxWaveHeight : 0~2公尺
     * WaveHeight : 北，0.0~1.0 公尺
     * SubWaveType : 會有涌浪發生(嗡嗡...)
     */

    public String StartTime;
    public String EndTime;
    public String IssueTime;
    public String WaveType;
    public String Wx;
    /**
     * WxValue is the only int. MaxWaveHeight and WaveHeight are free text such as "0~2公尺", so no
     * numeric range exists without parsing.
     */
    public int WxValue;
    public String MaxWaveHeight;
    public String WaveHeight;
    public String SubWaveType;
}
