/*
 * Implements HisMessageDao on a RoomDatabase by binding each HisMessage field as a positional SQL
 * parameter and mapping each result row back into fields. Writes go through one insert adapter and
 * one update adapter, both built in the constructor. Each write runs in its own transaction, which
 * rolls back if binding or execution throws. Reads acquire a pooled query and run it. A finally
 * block closes the cursor and releases the query even when mapping fails.
 */
package gov.cynenex.trfinapp.room.message;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HisMessageDao_Impl implements HisMessageDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HisMessage> __insertionAdapterOfHisMessage;

  private final EntityDeletionOrUpdateAdapter<HisMessage> __updateAdapterOfHisMessage;

  // Both adapters are built once here and reused by every insert and update call on this DAO.
  public HisMessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHisMessage = new EntityInsertionAdapter<HisMessage>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns id 0 into NULL so SQLite assigns a new key. For example, a HisMessage
        // built from a MessagesBean has id 0 and becomes a new row, while id 7 replaces any
        // existing row 7.
        return "INSERT OR REPLACE INTO `history_message_table` (`id`,`content`,`contentDetail`,`sendTime`,`subject`,`isRead`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HisMessage value) {
        stmt.bindLong(1, value.id);
        if (value.content == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.content);
        }
        if (value.contentDetail == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.contentDetail);
        }
        if (value.sendTime == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.sendTime);
        }
        if (value.subject == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.subject);
        }
        // isRead is stored as 1 for true, 0 for false and NULL when the Boolean is null; getAll
        // reverses this mapping.
        final Integer _tmp;
        if (value.isRead == null) {
          _tmp = null;
        } else {
          _tmp = value.isRead ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
      }
    };
    this.__updateAdapterOfHisMessage = new EntityDeletionOrUpdateAdapter<HisMessage>(__db) {
      @Override
      public String createQuery() {
        // Every column, id included, is rewritten on the row whose id matches. OR ABORT makes a
        // constraint violation undo this statement and throw.
        return "UPDATE OR ABORT `history_message_table` SET `id` = ?,`content` = ?,`contentDetail` = ?,`sendTime` = ?,`subject` = ?,`isRead` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HisMessage value) {
        stmt.bindLong(1, value.id);
        if (value.content == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.content);
        }
        if (value.contentDetail == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.contentDetail);
        }
        if (value.sendTime == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.sendTime);
        }
        if (value.subject == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.subject);
        }
        final Integer _tmp;
        if (value.isRead == null) {
          _tmp = null;
        } else {
          _tmp = value.isRead ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        // Parameter 7 is the WHERE key, so the object's id both selects the row and is written
        // back unchanged.
        stmt.bindLong(7, value.id);
      }
    };
  }

  @Override
  public void insertMsg(final HisMessage... hisMessage) {
    // Room checks that this blocking call is not made from a suspending transaction's context.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All varargs rows insert in one transaction. If any row throws, setTransactionSuccessful is
      // skipped and endTransaction rolls back every row of this call.
      __insertionAdapterOfHisMessage.insert(hisMessage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMsgList(final List<HisMessage> msgList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same all-or-nothing insert for a list; an empty list commits with nothing written.
      __insertionAdapterOfHisMessage.insert(msgList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final HisMessage hisMessage) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds and runs the UPDATE and discards its changed-row count, so an id with no
      // matching row returns normally with nothing changed.
      __updateAdapterOfHisMessage.handle(hisMessage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int getUnreadCount() {
    final String _sql = "SELECT COUNT(id) FROM history_message_table WHERE isRead = 0";
    // Acquires a pooled statement with zero parameters; the finally block hands it back to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT yields one row, read from column 0; the fallback of 0 covers a cursor with no row.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HisMessage> getAll() {
    final String _sql = "SELECT * FROM history_message_table ORDER BY sendTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name; a missing column throws before any row is
      // read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfContentDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "contentDetail");
      final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sendTime");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
      // Presized to the row count; rows arrive in descending order of sendTime compared as text.
      final List<HisMessage> _result = new ArrayList<HisMessage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HisMessage _item;
        _item = new HisMessage();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        // Each text column keeps SQL NULL as a null field.
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _item.content = null;
        } else {
          _item.content = _cursor.getString(_cursorIndexOfContent);
        }
        if (_cursor.isNull(_cursorIndexOfContentDetail)) {
          _item.contentDetail = null;
        } else {
          _item.contentDetail = _cursor.getString(_cursorIndexOfContentDetail);
        }
        if (_cursor.isNull(_cursorIndexOfSendTime)) {
          _item.sendTime = null;
        } else {
          _item.sendTime = _cursor.getString(_cursorIndexOfSendTime);
        }
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _item.subject = null;
        } else {
          _item.subject = _cursor.getString(_cursorIndexOfSubject);
        }
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsRead)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsRead);
        }
        // 0 becomes false, any other number true, and NULL stays null; for example, a stored 1
        // reads back as Boolean.TRUE.
        _item.isRead = _tmp == null ? null : _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every field is an int, String or Boolean, which need no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
