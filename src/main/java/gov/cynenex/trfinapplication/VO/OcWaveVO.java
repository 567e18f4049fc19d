package gov.cynenex.trfinapplication.VO;

public class OcWaveVO {
    /**
     * FdText : 1.16-1.6
     * DirText : 東北
     * Time : 2017-11-15 12:00:00
     * Hs : 0.45
     * Fhs : 0.7
     * Dir : 45
     * Fd : -2
     */

    public String FdText;
    public String DirText;
    public String Time;
    public double Hs;
    public double Fhs;
    /**
     * Dir and Fd are ints while Hs and Fhs are doubles. FdText carries a range such as "1.16-1.6".
     */
    public int Dir;
    public int Fd;
}
