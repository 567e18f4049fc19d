package gov.cynenex.trfinapplication.VO;

public class OceanMainWaveVO {
    /**
     * Time : 2021-01-18 12:00:00
     * Hs : 0.08
     * Dir : 185
     * DirText : 南
     * Temp : -999
     */

    public String Time;
    public double Hs;
    /**
     * Dir is an int here, while OcCurrentVO keeps Dir as a double.
     */
    public int Dir;
    public String DirText;
    public double Temp;
}
