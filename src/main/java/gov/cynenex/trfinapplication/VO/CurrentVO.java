/*
 * Holds one timed current reading, with direction and speed both kept as text.
 */
package gov.cynenex.trfinapplication.VO;

public class CurrentVO {
    /**
     * Time : 2017-11-18 00:00:00
     * CurrentDir : 264
     * CurrentSpeed : 0.049
     */

    public String Time;
    public String CurrentDir;
    public String CurrentSpeed;
}
