/*
 * Implements NewTownDao against a RoomDatabase. Towns are written in bulk through one reusable
 * insert adapter inside a single transaction. Each lookup acquires a pooled query, binds its
 * arguments by position and runs the join against new_city_table. It then maps the result columns
 * by position into CityTownCode or CityTownInfo objects. Single-row lookups read only the first
 * matching row and return null when none match; list lookups return an empty list instead.
 */
package gov.cynenex.trfinapp.room.town;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import gov.cynenex.trfinapp.VO.CityTownCode;
import gov.cynenex.trfinapp.VO.CityTownInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NewTownDao_Impl implements NewTownDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NewTown> __insertionAdapterOfNewTown;

  public NewTownDao_Impl(RoomDatabase __db) {
    // The insert adapter is created once per DAO and reused by every insertTownList call.
    this.__db = __db;
    this.__insertionAdapterOfNewTown = new EntityInsertionAdapter<NewTown>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) gives id 0 a new key from SQLite, while a nonzero id replaces any existing
        // row with that id. For example, two towns with id 0 both insert as separate new rows.
        return "INSERT OR REPLACE INTO `new_town_table` (`id`,`cityId`,`townId`,`townName`,`lat`,`lng`,`townNameEn`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewTown value) {
        stmt.bindLong(1, value.id);
        if (value.cityId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.cityId);
        }
        if (value.townId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.townId);
        }
        if (value.townName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.townName);
        }
        // lat and lng are bound as text, matching their String fields.
        if (value.lat == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.lat);
        }
        if (value.lng == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.lng);
        }
        if (value.townNameEn == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.townNameEn);
        }
      }
    };
  }

  @Override
  public void insertTownList(final List<NewTown> townList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list inserts in one transaction. An exception skips setTransactionSuccessful, so
      // endTransaction rolls back every town of this call.
      __insertionAdapterOfNewTown.insert(townList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int getTownCount() {
    final String _sql = "SELECT COUNT(id) FROM new_town_table ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is closed and the statement released in finally even if reading throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT returns a single row; 0 is used only if the cursor is empty.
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
  public CityTownCode getCity2ndTownCode(final String city, final String town) {
    final String _sql = "SELECT t1.cityId , t2.townId from new_city_table t1 inner join new_town_table t2 on (t1.cityId = t2.cityId) where t1.cityName = ? and t2.townName = ?";
    // Two placeholders, bound in order: city to 1, town to 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null name binds NULL, and cityName = NULL is never true, so the lookup then returns null.
    if (city == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, city);
    }
    _argIndex = 2;
    if (town == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, town);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final CityTownCode _result;
      // Only the first row is read. The query has no ORDER BY, so if several rows match both
      // names, SQLite decides which comes first.
      if (_cursor.moveToFirst()) {
        final String _tmpCityId;
        if (_cursor.isNull(0)) {
          _tmpCityId = null;
        } else {
          _tmpCityId = _cursor.getString(0);
        }
        final String _tmpTownId;
        if (_cursor.isNull(1)) {
          _tmpTownId = null;
        } else {
          _tmpTownId = _cursor.getString(1);
        }
        // Column 0 is t1.cityId and column 1 is t2.townId, in the SELECT list's order.
        _result = new CityTownCode(_tmpCityId,_tmpTownId);
      } else {
        // No matching row yields null, so callers must check before use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CityTownInfo getTownLatLng(final String city, final String town) {
    final String _sql = "SELECT t1.cityName , t2.townName, t2.lat, t2.lng from new_city_table t1 inner join new_town_table t2 on (t1.cityId = t2.cityId) where t1.cityName = ? and t2.townName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (city == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, city);
    }
    _argIndex = 2;
    if (town == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, town);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final CityTownInfo _result;
      // Columns map by position to cityName, townName, lat and lng; a NULL coordinate stays null
      // in the result.
      if (_cursor.moveToFirst()) {
        final String _tmpCityName;
        if (_cursor.isNull(0)) {
          _tmpCityName = null;
        } else {
          _tmpCityName = _cursor.getString(0);
        }
        final String _tmpTownName;
        if (_cursor.isNull(1)) {
          _tmpTownName = null;
        } else {
          _tmpTownName = _cursor.getString(1);
        }
        final String _tmpLat;
        if (_cursor.isNull(2)) {
          _tmpLat = null;
        } else {
          _tmpLat = _cursor.getString(2);
        }
        final String _tmpLng;
        if (_cursor.isNull(3)) {
          _tmpLng = null;
        } else {
          _tmpLng = _cursor.getString(3);
        }
        _result = new CityTownInfo(_tmpCityName,_tmpTownName,_tmpLat,_tmpLng);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CityTownInfo> getTownLatLngByCity(final String city) {
    // '%'||?||'%' wraps the argument for substring matching. For example, "an" becomes '%an%',
    // which matches any city or town name containing it, ignoring ASCII case as SQLite LIKE does
    // by default.
    final String _sql = "SELECT t1.cityName , t2.townName, t2.lat, t2.lng from new_city_table t1 inner join new_town_table t2 on (t1.cityId = t2.cityId) where t1.cityName like '%'||?||'%' or t2.townName like '%'||?||'%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // The same value is bound twice, once per LIKE; a null makes both patterns NULL, so no row
    // matches.
    int _argIndex = 1;
    if (city == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, city);
    }
    _argIndex = 2;
    if (city == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, city);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Presized to the cursor's row count; rows come in no set order since the query has no ORDER
      // BY.
      final List<CityTownInfo> _result = new ArrayList<CityTownInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CityTownInfo _item;
        final String _tmpCityName;
        if (_cursor.isNull(0)) {
          _tmpCityName = null;
        } else {
          _tmpCityName = _cursor.getString(0);
        }
        final String _tmpTownName;
        if (_cursor.isNull(1)) {
          _tmpTownName = null;
        } else {
          _tmpTownName = _cursor.getString(1);
        }
        final String _tmpLat;
        if (_cursor.isNull(2)) {
          _tmpLat = null;
        } else {
          _tmpLat = _cursor.getString(2);
        }
        final String _tmpLng;
        if (_cursor.isNull(3)) {
          _tmpLng = null;
        } else {
          _tmpLng = _cursor.getString(3);
        }
        _item = new CityTownInfo(_tmpCityName,_tmpTownName,_tmpLat,_tmpLng);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CityTownInfo> getNearTowns(final double user_lat, final double user_lng) {
    // Distance is |user_lat - lat| + |user_lng - lng|, with SQLite converting the text columns to
    // numbers. For example, a user at 10.0, 20.0 and a town at 10.1, 19.8 score 0.1 + 0.2 = 0.3.
    final String _sql = "SELECT t1.cityName , t2.townName, t2.lat, t2.lng from new_city_table t1 inner join new_town_table t2 on (t1.cityId = t2.cityId)  ORDER BY ABS(? - lat) + ABS(? - lng) ASC limit 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The doubles are bound directly, so there is no null case for these primitive arguments.
    _statement.bindDouble(_argIndex, user_lat);
    _argIndex = 2;
    _statement.bindDouble(_argIndex, user_lng);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // At most 10 rows come back, nearest first, or fewer if fewer towns join to a city.
      final List<CityTownInfo> _result = new ArrayList<CityTownInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CityTownInfo _item;
        final String _tmpCityName;
        if (_cursor.isNull(0)) {
          _tmpCityName = null;
        } else {
          _tmpCityName = _cursor.getString(0);
        }
        final String _tmpTownName;
        if (_cursor.isNull(1)) {
          _tmpTownName = null;
        } else {
          _tmpTownName = _cursor.getString(1);
        }
        final String _tmpLat;
        if (_cursor.isNull(2)) {
          _tmpLat = null;
        } else {
          _tmpLat = _cursor.getString(2);
        }
        final String _tmpLng;
        if (_cursor.isNull(3)) {
          _tmpLng = null;
        } else {
          _tmpLng = _cursor.getString(3);
        }
        _item = new CityTownInfo(_tmpCityName,_tmpTownName,_tmpLat,_tmpLng);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every field and argument is a String, int or double, which need no converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
