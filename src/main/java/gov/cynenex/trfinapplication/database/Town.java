package gov.cynenex.trfinapplication.database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A town as served by the education api (towns/) and the bundled school_town.json. city is the
 * id of its City; city_cname repeats that city's name.
 */
@Entity(tableName = "town")
public class Town {
    @PrimaryKey
    public int id;

    public int city;

    public String cname;

    public String city_cname;
}
