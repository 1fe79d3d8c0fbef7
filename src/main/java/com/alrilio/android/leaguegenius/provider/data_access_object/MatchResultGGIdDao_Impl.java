/*
 * Stores, deletes and lists final match results in the `final_match_ggid_results` table of a
 * RoomDatabase, each row holding a foursome id, an event id and the match data as a JSON string.
 * The constructor builds an insertion adapter and a deletion adapter that share one
 * SaveFinalMatchResultGGIdConverter, which turns WLTGameWinnerData into text on write and parses
 * it back on read. Writes run inside a transaction on the calling thread. Reads map each cursor
 * row back into a SaveMatchResultGGIdEntity.
 */
package com.alrilio.android.leaguegenius.provider.data_access_object;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.alrilio.android.leaguegenius.model.SaveMatchResultGGIdEntity;
import com.alrilio.android.leaguegenius.model.WLTGameWinnerData;
import com.alrilio.android.leaguegenius.utils.SaveFinalMatchResultGGIdConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class MatchResultGGIdDao_Impl implements MatchResultGGIdDao {
  private final RoomDatabase __db;

  /**
   * Shared by both adapters and the read path, so a delete finds a row only when toJson yields
   * exactly the string stored at insert time.
   */
  private final SaveFinalMatchResultGGIdConverter __saveFinalMatchResultGGIdConverter = new SaveFinalMatchResultGGIdConverter();

  private final EntityInsertionAdapter<SaveMatchResultGGIdEntity> __insertionAdapterOfSaveMatchResultGGIdEntity;

  private final EntityDeletionOrUpdateAdapter<SaveMatchResultGGIdEntity> __deletionAdapterOfSaveMatchResultGGIdEntity;

  public MatchResultGGIdDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSaveMatchResultGGIdEntity = new EntityInsertionAdapter<SaveMatchResultGGIdEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that collides with an existing one on a unique key overwrites it
        // instead of failing the insert.
        return "INSERT OR REPLACE INTO `final_match_ggid_results` (`foursome_Id`,`event_Id`,`match_data`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SaveMatchResultGGIdEntity value) {
        // Null ids are bound as SQL NULL through bindNull, because bindString rejects null.
        if (value.getFoursomeId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getFoursomeId());
        }
        if (value.getEventId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getEventId());
        }
        // Placeholder indices 1 to 3 must follow the column order in the INSERT text above.
        final String _tmp = __saveFinalMatchResultGGIdConverter.toJson(value.getMatchData());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
      }
    };
    this.__deletionAdapterOfSaveMatchResultGGIdEntity = new EntityDeletionOrUpdateAdapter<SaveMatchResultGGIdEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches on all three columns, including the JSON text. Because `= NULL` is never true in
        // SQL, an entity with any null field deletes nothing.
        return "DELETE FROM `final_match_ggid_results` WHERE `foursome_Id` = ? AND `event_Id` = ? AND `match_data` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SaveMatchResultGGIdEntity value) {
        if (value.getFoursomeId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getFoursomeId());
        }
        if (value.getEventId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getEventId());
        }
        final String _tmp = __saveFinalMatchResultGGIdConverter.toJson(value.getMatchData());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
      }
    };
  }

  @Override
  public void insertMatchResult(final SaveMatchResultGGIdEntity... saveMatchResultGGIdEntity) {
    // Fails fast if the thread is inside a suspending transaction, where this blocking call must
    // not run.
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // Every entity in the varargs array is written in this one transaction. If any insert
      // throws, setTransactionSuccessful is skipped and endTransaction rolls all of them back. An
      // empty array commits nothing.
      this.__insertionAdapterOfSaveMatchResultGGIdEntity.insert(saveMatchResultGGIdEntity);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void removeMatchResult(final SaveMatchResultGGIdEntity saveMatchResultGGIdEntity) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // If no row matches the bound values, nothing is removed and no error is raised.
      this.__deletionAdapterOfSaveMatchResultGGIdEntity.handle(saveMatchResultGGIdEntity);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public List<SaveMatchResultGGIdEntity> getMatchResults() {
    final String _sql = "SELECT * FROM final_match_ggid_results";
    // Zero bind arguments; the pooled query object goes back to the pool in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    // Runs the SELECT without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are resolved once, before the loop. A missing column throws here rather
      // than returning a bad row.
      final int _cursorIndexOfFoursomeId = CursorUtil.getColumnIndexOrThrow(_cursor, "foursome_Id");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_Id");
      final int _cursorIndexOfMatchData = CursorUtil.getColumnIndexOrThrow(_cursor, "match_data");
      // Presized to the row count; an empty table yields an empty list, not null.
      final List<SaveMatchResultGGIdEntity> _result = new ArrayList<SaveMatchResultGGIdEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SaveMatchResultGGIdEntity _item;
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
        final WLTGameWinnerData _tmpMatchData;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfMatchData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfMatchData);
        }
        // fromJson is also called with null when the column is NULL; what it returns then is up to
        // the converter.
        _tmpMatchData = __saveFinalMatchResultGGIdConverter.fromJson(_tmp);
        _item = new SaveMatchResultGGIdEntity(_tmpFoursomeId,_tmpEventId,_tmpMatchData);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement here frees both even if mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty because the converter is created directly in this class rather than supplied from
   * outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
