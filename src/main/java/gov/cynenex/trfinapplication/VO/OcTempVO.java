/*
 * One timed temperature value, stored as a double with the time as text.
 */
package gov.cynenex.trfinapplication.VO;

public class OcTempVO {
    /**
     * Temp : 23.26
     * Time : 2015-06-30 06:00:00
     */

    public double Temp;
    public String Time;
}
