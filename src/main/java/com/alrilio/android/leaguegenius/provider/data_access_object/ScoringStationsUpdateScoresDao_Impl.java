/*
 * Queues score update requests for scoring stations in the `scoring_stations_update_scores` table,
 * with insert, single delete, delete-all and list operations. Each request carries a cookie, a
 * foursome id, a hole number, a player id list, a score list, an optional actual hole number and a
 * request type. One ScoringStationsConverter turns the lists and the type into strings on write
 * and parses them back on read. Writes run in a transaction on the calling thread, and the
 * delete-all statement is compiled once and reused.
 */
package com.alrilio.android.leaguegenius.provider.data_access_object;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.alrilio.android.leaguegenius.model.RequestType;
import com.alrilio.android.leaguegenius.model.ScoringStationsUpdateScoresRequest;
import com.alrilio.android.leaguegenius.utils.ScoringStationsConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ScoringStationsUpdateScoresDao_Impl implements ScoringStationsUpdateScoresDao {
  private final RoomDatabase __db;

  /**
   * Used by the insert, delete and read paths alike. A delete matches player_ids only when
   * fromStringList produces the same string that was stored.
   */
  private final ScoringStationsConverter __scoringStationsConverter = new ScoringStationsConverter();

  private final EntityInsertionAdapter<ScoringStationsUpdateScoresRequest> __insertionAdapterOfScoringStationsUpdateScoresRequest;

  private final EntityDeletionOrUpdateAdapter<ScoringStationsUpdateScoresRequest> __deletionAdapterOfScoringStationsUpdateScoresRequest;

  /**
   * Holds the compiled DELETE used by removeAllRequests, so it is not rebuilt on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveAllRequests;

  public ScoringStationsUpdateScoresDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScoringStationsUpdateScoresRequest = new EntityInsertionAdapter<ScoringStationsUpdateScoresRequest>(__db) {
      @Override
      public String createQuery() {
        // A request that collides with an existing row on a unique key replaces it instead of
        // failing.
        return "INSERT OR REPLACE INTO `scoring_stations_update_scores` (`cookie`,`foursome_id`,`hole_number`,`player_ids`,`scores`,`actual_hole_number`,`request_type`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ScoringStationsUpdateScoresRequest value) {
        if (value.getCookie() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getCookie());
        }
        if (value.getFoursomeId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getFoursomeId());
        }
        // The hole number is a primitive int and is bound directly, so this column is never
        // written as NULL.
        statement.bindLong(3, value.getHoleNumber());
        // The player id list is stored as one string; a null result from the converter is stored
        // as NULL.
        final String _tmp = __scoringStationsConverter.fromStringList(value.getPlayerIds());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        final String _tmp_1 = __scoringStationsConverter.fromIntList(value.getScores());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
        // The actual hole number is a boxed Integer, so its absence can be stored as NULL. It is
        // unboxed only in the else branch, which avoids a NullPointerException.
        if (value.getActualHoleNumber() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, value.getActualHoleNumber());
        }
        // The request type is stored as the text that fromRequestType returns.
        final String _tmp_2 = __scoringStationsConverter.fromRequestType(value.getRequestType());
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_2);
        }
      }
    };
    this.__deletionAdapterOfScoringStationsUpdateScoresRequest = new EntityDeletionOrUpdateAdapter<ScoringStationsUpdateScoresRequest>(__db) {
      @Override
      public String createQuery() {
        // The delete key is foursome_id, hole_number, player_ids and request_type; cookie, scores
        // and actual_hole_number are ignored. For example, removing a request for one foursome on
        // hole 3 clears every row with the same players and type, whatever its scores. A NULL in
        // any key column makes its equality false, so nothing is deleted.
        return "DELETE FROM `scoring_stations_update_scores` WHERE `foursome_id` = ? AND `hole_number` = ? AND `player_ids` = ? AND `request_type` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ScoringStationsUpdateScoresRequest value) {
        if (value.getFoursomeId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getFoursomeId());
        }
        // Placeholder numbering differs from the insert adapter: index 1 is the foursome id here,
        // not the cookie.
        statement.bindLong(2, value.getHoleNumber());
        final String _tmp = __scoringStationsConverter.fromStringList(value.getPlayerIds());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        final String _tmp_1 = __scoringStationsConverter.fromRequestType(value.getRequestType());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
      }
    };
    // SharedSQLiteStatement hands out its cached compiled statement, and builds a fresh one only
    // while the cached one is held elsewhere.
    this.__preparedStmtOfRemoveAllRequests = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM scoring_stations_update_scores";
        return _query;
      }
    };
  }

  @Override
  public void insertRequest(final ScoringStationsUpdateScoresRequest... scoringStationsUpdateScoresRequest) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // Every request in the varargs array is inserted in this one transaction, so a failure on
      // any of them rolls back the whole batch.
      this.__insertionAdapterOfScoringStationsUpdateScoresRequest.insert(scoringStationsUpdateScoresRequest);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void removeRequest(final ScoringStationsUpdateScoresRequest scoringStationsUpdateScoresRequest) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // Removes all rows matching the four key values of the given request; no match is not an
      // error.
      this.__deletionAdapterOfScoringStationsUpdateScoresRequest.handle(scoringStationsUpdateScoresRequest);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void removeAllRequests() {
    this.__db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfRemoveAllRequests.acquire();
    this.__db.beginTransaction();
    try {
      // Removes every row in the table. The affected-row count this returns is discarded.
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      // Released after endTransaction and inside finally, so the shared statement is returned for
      // reuse even when the delete throws.
      this.__preparedStmtOfRemoveAllRequests.release(_stmt);
    }
  }

  @Override
  public List<ScoringStationsUpdateScoresRequest> getRequests() {
    final String _sql = "SELECT * FROM scoring_stations_update_scores";
    // Zero bind arguments; the pooled query is released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCookie = CursorUtil.getColumnIndexOrThrow(_cursor, "cookie");
      final int _cursorIndexOfFoursomeId = CursorUtil.getColumnIndexOrThrow(_cursor, "foursome_id");
      final int _cursorIndexOfHoleNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "hole_number");
      final int _cursorIndexOfPlayerIds = CursorUtil.getColumnIndexOrThrow(_cursor, "player_ids");
      final int _cursorIndexOfScores = CursorUtil.getColumnIndexOrThrow(_cursor, "scores");
      final int _cursorIndexOfActualHoleNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_hole_number");
      final int _cursorIndexOfRequestType = CursorUtil.getColumnIndexOrThrow(_cursor, "request_type");
      // Sized to the row count; with no queued requests the method returns an empty list.
      final List<ScoringStationsUpdateScoresRequest> _result = new ArrayList<ScoringStationsUpdateScoresRequest>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ScoringStationsUpdateScoresRequest _item;
        final String _tmpCookie;
        if (_cursor.isNull(_cursorIndexOfCookie)) {
          _tmpCookie = null;
        } else {
          _tmpCookie = _cursor.getString(_cursorIndexOfCookie);
        }
        final String _tmpFoursomeId;
        if (_cursor.isNull(_cursorIndexOfFoursomeId)) {
          _tmpFoursomeId = null;
        } else {
          _tmpFoursomeId = _cursor.getString(_cursorIndexOfFoursomeId);
        }
        final int _tmpHoleNumber;
        // Read without a null check; a NULL in this column would read as 0.
        _tmpHoleNumber = _cursor.getInt(_cursorIndexOfHoleNumber);
        final List<String> _tmpPlayerIds;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPlayerIds)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPlayerIds);
        }
        // toStringList is called with null when the column is NULL, so the converter decides what
        // an absent list becomes.
        _tmpPlayerIds = __scoringStationsConverter.toStringList(_tmp);
        final List<Integer> _tmpScores;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfScores)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfScores);
        }
        // The scores string is parsed back by the same converter that wrote it with fromIntList.
        _tmpScores = __scoringStationsConverter.toIntList(_tmp_1);
        final Integer _tmpActualHoleNumber;
        if (_cursor.isNull(_cursorIndexOfActualHoleNumber)) {
          _tmpActualHoleNumber = null;
        } else {
          // The int is autoboxed; NULL stays null and does not become 0.
          _tmpActualHoleNumber = _cursor.getInt(_cursorIndexOfActualHoleNumber);
        }
        final RequestType _tmpRequestType;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRequestType)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfRequestType);
        }
        // The stored text is turned back into a RequestType, the reverse of fromRequestType on
        // insert.
        _tmpRequestType = __scoringStationsConverter.toRequestType(_tmp_2);
        // Arguments must stay in this order to match the entity constructor: cookie, foursome id,
        // hole number, player ids, scores, actual hole number, request type.
        _item = new ScoringStationsUpdateScoresRequest(_tmpCookie,_tmpFoursomeId,_tmpHoleNumber,_tmpPlayerIds,_tmpScores,_tmpActualHoleNumber,_tmpRequestType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if a converter throws while mapping a
      // row.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns no classes, since the converter here is instantiated directly.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
