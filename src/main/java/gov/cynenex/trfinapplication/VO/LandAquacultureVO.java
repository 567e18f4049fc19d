/*
 * Describes one nearby site with its id, name, label, category, app and city ids, an integer
 * distance and coordinates kept as text.
 */
package gov.cynenex.trfinapplication.VO;

public class LandAquacultureVO {
    /**
     * id : 2490
     * category : 養殖業
     * app_id : 37436
     * city_id : 10002
     * distance : 955
     * lat : 22.36144
     * lng : 120.40958
     */

    public String id;
    public String name;
    public String label;
    public String category;
    public String app_id;
    public String city_id;
    /**
     * An int, unlike the String ids beside it, so an unset value reads 0.
     */
    public int distance;
    public String lat;
    public String lng;
}
