/*
 * One area as a code and a name, both strings, and serializable.
 */
package gov.cynenex.trfinapplication.VO.weather;

import java.io.Serializable;

public class AreasBean implements Serializable {

    /**
     * code : 65
     * name : 新北市
     */

    public String code;
    public String name;
}
