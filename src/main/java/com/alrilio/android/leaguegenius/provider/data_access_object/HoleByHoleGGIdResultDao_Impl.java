/*
 * Stores per-hole result entries for a foursome and an event in the hbh_ggid_results table. Each
 * entry's WltHoleWinnerData is kept as a JSON string in the hole_data column. The converter in a
 * field turns that object into JSON when inserting or deleting, and turns JSON back into the
 * object when reading. Writes are wrapped in transactions through reusable adapters, and
 * getHbhResults maps a full-table SELECT back into SaveHoleResultGGIdEntity objects. Every method
 * asserts first that it is not running inside a suspending transaction.
 */
package com.alrilio.android.leaguegenius.provider.data_access_object;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.alrilio.android.leaguegenius.model.SaveHoleResultGGIdEntity;
import com.alrilio.android.leaguegenius.model.WltHoleWinnerData;
import com.alrilio.android.leaguegenius.utils.SaveHoleResultGGIdConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HoleByHoleGGIdResultDao_Impl implements HoleByHoleGGIdResultDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SaveHoleResultGGIdEntity> __insertionAdapterOfSaveHoleResultGGIdEntity;

  private final EntityDeletionOrUpdateAdapter<SaveHoleResultGGIdEntity> __deletionAdapterOfSaveHoleResultGGIdEntity;

  // A single instance is shared by the insert adapter, the delete adapter and getHbhResults, so
  // all three produce and parse the same JSON form.
  private final SaveHoleResultGGIdConverter __saveHoleResultGGIdConverter = new SaveHoleResultGGIdConverter();

  public HoleByHoleGGIdResultDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSaveHoleResultGGIdEntity = new EntityInsertionAdapter<SaveHoleResultGGIdEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means an entry that clashes with a stored row's key constraint overwrites
        // that row instead of failing the batch.
        return "INSERT OR REPLACE INTO `hbh_ggid_results` (`foursome_Id`,`event_Id`,`hole_data`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SaveHoleResultGGIdEntity value) {
        if (value.getFoursomeId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFoursomeId());
        }
        if (value.getEventId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEventId());
        }
        final String _tmp;
        // The hole data is serialized before binding. A null result from toJson is stored as SQL
        // NULL rather than as text.
        _tmp = __saveHoleResultGGIdConverter.toJson(value.getHoleData());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    this.__deletionAdapterOfSaveHoleResultGGIdEntity = new EntityDeletionOrUpdateAdapter<SaveHoleResultGGIdEntity>(__db) {
      @Override
      public String createQuery() {
        // A row is removed only when all three columns match, including hole_data compared as
        // text. The JSON from toJson must equal the stored string exactly for the delete to hit.
        return "DELETE FROM `hbh_ggid_results` WHERE `foursome_Id` = ? AND `event_Id` = ? AND `hole_data` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SaveHoleResultGGIdEntity value) {
        // A null foursome or event id binds NULL, and `= NULL` matches no row in SQLite, so such
        // an entity cannot be removed through this adapter.
        if (value.getFoursomeId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFoursomeId());
        }
        if (value.getEventId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEventId());
        }
        final String _tmp;
        _tmp = __saveHoleResultGGIdConverter.toJson(value.getHoleData());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
  }

  // This reports no outside converters, because the JSON converter is created directly in this
  // class's own field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertHbhResult(final SaveHoleResultGGIdEntity... results) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // A batch of results commits as a unit. A failure on any entry skips setTransactionSuccessful,
    // so endTransaction rolls back the whole call.
    try {
      __insertionAdapterOfSaveHoleResultGGIdEntity.insert(results);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeHbhResult(final SaveHoleResultGGIdEntity result) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // When nothing matches, handle deletes zero rows without error, and its count is not
      // returned to the caller.
      __deletionAdapterOfSaveHoleResultGGIdEntity.handle(result);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SaveHoleResultGGIdEntity> getHbhResults() {
    final String _sql = "SELECT * FROM hbh_ggid_results";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The query runs with no cancellation signal. The cursor is closed and the pooled statement
    // released in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // A missing column throws here, before any row is mapped.
      final int _cursorIndexOfFoursomeId = CursorUtil.getColumnIndexOrThrow(_cursor, "foursome_Id");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_Id");
      final int _cursorIndexOfHoleData = CursorUtil.getColumnIndexOrThrow(_cursor, "hole_data");
      final List<SaveHoleResultGGIdEntity> _result = new ArrayList<SaveHoleResultGGIdEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SaveHoleResultGGIdEntity _item;
        final String _tmpFoursomeId;
        if (_cursor.isNull(_cursorIndexOfFoursomeId)) {
          _tmpFoursomeId = null;
        } else {
          _tmpFoursomeId = _cursor.getString(_cursorIndexOfFoursomeId);
        }
        final String _tmpEventId;
        if (_cursor.isNull(_cursorIndexOfEventId)) {
          _tmpEventId = null;
        } else {
          _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
        }
        final WltHoleWinnerData _tmpHoleData;
        final String _tmp;
        // The stored JSON is read as a string, or as null for SQL NULL. fromJson then receives
        // that value as it is, so a null column reaches the converter as null.
        if (_cursor.isNull(_cursorIndexOfHoleData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfHoleData);
        }
        _tmpHoleData = __saveHoleResultGGIdConverter.fromJson(_tmp);
        _item = new SaveHoleResultGGIdEntity(_tmpFoursomeId,_tmpEventId,_tmpHoleData);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
