/*
 * Room database holding only history_msg at schema version 1; historyMsgDao returns the generated
 * DAO for it.
 */
package gov.cynenex.trfinapplication.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/**
 * The "notification" database of received messages.
 */
@Database(entities = {HistoryMsg.class}, version = 1, exportSchema = false)
public abstract class NotificationDatabase extends RoomDatabase {
    public abstract HistoryMsgDao historyMsgDao();
}
