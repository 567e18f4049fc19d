/*
 * One timed wind reading with speed, direction and scale, all as strings.
 */
package gov.cynenex.trfinapplication.VO.education;

public class EduWindVO {
    public String dt;
    public String wind_speed;
    public String wind_dir;
    public String wind_scale;
}
