package gov.cynenex.trfinapp.room.town;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * One city of new_city_table. The SerializedName keys map the snake_case JSON fields of
 * new_city.json onto these columns.
 */
@Entity(tableName = "new_city_table")
public class NewCity {
    @PrimaryKey(autoGenerate = true)
    public int id;

    @SerializedName("city_id")
    public String cityId;

    @SerializedName("city_name")
    public String cityName;

    public NewCity(int id, String cityId, String cityName) {
        this.id = id;
        this.cityId = cityId;
        this.cityName = cityName;
    }
}
