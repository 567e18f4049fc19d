package gov.cynenex.trfinapplication.database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One saved screen of data: subject names the screen, loc the place, contentJson what it showed,
 * icon_Identifier the drawable name of its icon and send_time when it was saved
 * (HomeUtil.TIME_FORMAT).
 */
@Entity(tableName = "history_data")
public class HistoryData {
    @PrimaryKey(autoGenerate = true)
    public int id;

    public String subject;

    public String loc;

    public String contentJson;

    public String icon_Identifier;

    public String send_time;
}
