package gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather.vo;

import com.google.android.gms.maps.model.PolygonOptions;

/**
 * One region outline handed from the GeoJSON worker to the map handler: the polygon and the
 * region name it belongs to.
 */
public class MapPolygonJsonObj {
    private PolygonOptions data;
    private String name;

    public PolygonOptions getData() {
        return data;
    }

    public void setData(PolygonOptions data) {
        this.data = data;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
