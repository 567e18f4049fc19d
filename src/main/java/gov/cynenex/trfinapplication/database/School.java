package gov.cynenex.trfinapplication.database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A school as served by the education api (school/ results) and the bundled school json files.
 * city and town are the ids of its City and Town; lat and lng are kept as text.
 */
@Entity(tableName = "school")
public class School {
    @PrimaryKey
    public int id;

    public int app;

    public String category;

    public int city;

    public String label;

    public String lat;

    public String latlng;

    public String lng;

    public String location_name;

    public String name;

    public int town;
}
