package gov.cynenex.trfinapplication.database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A city as served by the education api (cities/) and the bundled school_city.json.
 */
@Entity(tableName = "city")
public class City {
    @PrimaryKey
    public int id;

    public String cname;
}
