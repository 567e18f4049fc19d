/*
 * Declares the stored-message operations: inserts that replace any row with the same id, an update
 * keyed by id, an unread count, and a listing ordered by the sendTime text, highest first.
 */
package gov.cynenex.trfinapp.room.message;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface HisMessageDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMsg(HisMessage... hisMessage);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMsgList(List<HisMessage> msgList);

    @Update(onConflict = OnConflictStrategy.ABORT)
    void update(HisMessage hisMessage);

    /**
     * Counts only rows whose isRead is 0, so rows with a NULL flag are left out.
     */
    @Query("SELECT COUNT(id) FROM history_message_table WHERE isRead = 0")
    int getUnreadCount();

    @Query("SELECT * FROM history_message_table ORDER BY sendTime DESC")
    List<HisMessage> getAll();

}
