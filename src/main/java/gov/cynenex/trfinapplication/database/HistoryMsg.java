package gov.cynenex.trfinapplication.database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One received notification as listed by notification/his_records. A record that carries its id
 * replaces the stored one with the same id.
 */
@Entity(tableName = "history_msg")
public class HistoryMsg {
    @PrimaryKey(autoGenerate = true)
    public int id;

    public String subject;

    public String content;

    public String content_detail;

    public String send_time;
}
