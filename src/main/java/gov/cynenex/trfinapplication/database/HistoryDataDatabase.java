/*
 * Room database holding only history_data; historyDataDao returns the generated DAO for it.
 */
package gov.cynenex.trfinapplication.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/**
 * The "history_data" database of saved screens.
 */
@Database(entities = {HistoryData.class}, version = 1, exportSchema = false)
public abstract class HistoryDataDatabase extends RoomDatabase {
    public abstract HistoryDataDao historyDataDao();
}
