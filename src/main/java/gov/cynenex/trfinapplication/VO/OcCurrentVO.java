/*
 * One timed current point, with direction as a double and as text, and speed as a double.
 */
package gov.cynenex.trfinapplication.VO;

public class OcCurrentVO {
    /**
     * DirText : 東北
     * Time : 2017-11-15 12:00:00
     * Dir : 45
     * Speed : 0.97145
     */

    public String DirText;
    public String Time;
    public double Dir;
    public double Speed;
}
