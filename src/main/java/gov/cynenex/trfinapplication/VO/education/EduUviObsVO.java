/*
 * One UV observation time with its index held as a double.
 */
package gov.cynenex.trfinapplication.VO.education;

public class EduUviObsVO {
    public String obstime;
    public double h_uvi;
}
