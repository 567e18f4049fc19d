/*
 * One timed wave reading, with height and direction held as text strings.
 */
package gov.cynenex.trfinapplication.VO;

public class WaveVO {
    /**
     * Time : 2017-12-06 00:00:00
     * WaveHeight : 1.9
     * WaveDir : 265
     */

    public String Time;
    public String WaveHeight;
    public String WaveDir;
}
