/*
 * Room access to stored notifications: a bulk insert in which a row with an existing id replaces
 * the stored one, and a full list sorted by send_time, latest first.
 */
package gov.cynenex.trfinapplication.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface HistoryMsgDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMsgList(List<HistoryMsg> msgList);

    /**
     * send_time is text, so this sorts by string comparison.
     */
    @Query("SELECT * FROM history_msg ORDER BY send_time DESC")
    List<HistoryMsg> getAll();
}
