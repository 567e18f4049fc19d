/*
 * Represents one town row of new_town_table with its city id, town id, names and coordinates. The
 * @SerializedName keys map fields to snake_case JSON names for Gson, and Room stores the row.
 */
package gov.cynenex.trfinapp.room.town;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity(tableName = "new_town_table")
public class NewTown {
    @PrimaryKey(autoGenerate = true)
    public int id;

    @SerializedName("city_id")
    public String cityId;

    @SerializedName("town_id")
    public String townId;

    @SerializedName("town_name")
    public String townName;

    /**
     * Coordinates are kept as text; having no annotation, they use the JSON keys lat and lng.
     */
    public String lat;
    public String lng;

    @SerializedName("town_name_en")
    public String townNameEn;

    public NewTown(int id, String cityId, String townId, String townName, String lat, String lng, String townNameEn) {
        this.id = id;
        this.cityId = cityId;
        this.townId = townId;
        this.townName = townName;
        this.lat = lat;
        this.lng = lng;
        this.townNameEn = townNameEn;
    }
}
