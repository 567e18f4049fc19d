/*
 * Room access to saved screens: insert, update and delete by entity, a newest-first list, and a
 * lookup by subject and place.
 */
package gov.cynenex.trfinapplication.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface HistoryDataDao {

    @Insert
    void insert(HistoryData data);

    @Update
    void update(HistoryData data);

    @Delete
    void delete(HistoryData data);

    /**
     * send_time is text in HomeUtil.TIME_FORMAT, so the newest comes first.
     */
    @Query("SELECT * FROM history_data ORDER BY send_time DESC")
    List<HistoryData> getAll();

    /**
     * Uses plain equality, so a null subject or loc matches no rows.
     */
    @Query("SELECT * FROM history_data WHERE subject = :subject AND loc = :loc")
    List<HistoryData> getBySubjectAndLoc(String subject, String loc);
}
