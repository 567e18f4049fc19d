/*
 * One area: a name plus the Google Maps PolygonOptions that draw it, set and read through plain
 * accessors that do no checks.
 */
package gov.cynenex.trfinapplication.VO;

import com.google.android.gms.maps.model.PolygonOptions;

/**
 * One named area polygon read from a geojson feature.
 */
public class MyJsonObj {
    private String name;
    private PolygonOptions data;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public PolygonOptions getData() {
        return data;
    }

    public void setData(PolygonOptions data) {
        this.data = data;
    }
}
