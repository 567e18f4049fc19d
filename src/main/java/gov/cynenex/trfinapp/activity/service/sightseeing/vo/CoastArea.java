package gov.cynenex.trfinapp.activity.service.sightseeing.vo;

import java.io.Serializable;

/**
 * Plain holder of a coast area's id, names, city code and coordinates.
 */
public class CoastArea implements Serializable {

    /**
     * id : EB_02
     * name : 國家風景區
     * cityCode : X3100
     * cityName : 東部海岸國家風景區
     * lat : 25.118152
     * lng : 121.772068
     */

    public String id;
    public String name;
    public String cityCode;
    public String cityName;
    /**
     * Left at 0 when the JSON omits lat or lng, because the field initializers run at
     * construction.
     */
    public double lat        = 0;
    public double lng        = 0;
}
