package gov.cynenex.trfinapp.room.attractionName;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One attraction name for the search suggestions, loaded from attraction_name.json at start.
 */
@Entity(tableName = "attraction_name_table")
public class AttractionName {
    @PrimaryKey(autoGenerate = true)
    public int id;

    public String name;

    public AttractionName() {
    }

    /**
     * id stays 0, so insertion assigns a new row.
     */
    public AttractionName(String name) {
        this.name = name;
    }
}
