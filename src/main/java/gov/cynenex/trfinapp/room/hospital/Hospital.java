package gov.cynenex.trfinapp.room.hospital;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One hospital: name, address, phone number and coordinates. lat and lon are text, parsed as
 * doubles where distances are computed.
 */
@Entity(tableName = "hospital_table")
public class Hospital {
    @PrimaryKey(autoGenerate = true)
    public int id;

    public String name;
    public String addr;
    public String num;
    public String lat;
    public String lon;
}
