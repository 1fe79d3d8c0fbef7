/*
 * Persists DigitalScorecardScoreRequest objects in the digital_scorecard_score table and reads
 * them back. Each stored row holds a foursome id, a round id, a hole number, and four text columns
 * for scores, notes, and the player ids tied to each. Writes go through adapters built once in the
 * constructor and reused. insertRequest, removeRequest and removeAllRequests each run in their own
 * transaction, and getRequests maps a full-table SELECT back into request objects in cursor order.
 * Every method asserts first that it is not running inside a suspending transaction.
 */
package com.alrilio.android.leaguegenius.provider.data_access_object;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.alrilio.android.leaguegenius.model.digital_scorecards.DigitalScorecardScoreRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DigitalScorecardScoreDao_Impl implements DigitalScorecardScoreDao {
  private final RoomDatabase __db;

  // Its query has eight placeholders, bound in column order by bind below. Reordering the column
  // list means reordering the bind indexes to match.
  private final EntityInsertionAdapter<DigitalScorecardScoreRequest> __insertionAdapterOfDigitalScorecardScoreRequest;

  // Deletes by sid only. A request's other fields play no part in finding the row to remove.
  private final EntityDeletionOrUpdateAdapter<DigitalScorecardScoreRequest> __deletionAdapterOfDigitalScorecardScoreRequest;

  // Acquired and released around each removeAllRequests call, so one compiled DELETE statement is
  // reused across calls.
  private final SharedSQLiteStatement __preparedStmtOfRemoveAllRequests;

  public DigitalScorecardScoreDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDigitalScorecardScoreRequest = new EntityInsertionAdapter<DigitalScorecardScoreRequest>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a sid of 0 into NULL, so SQLite can assign the id for a new row; a nonzero
        // sid is stored as given. OR REPLACE makes a clashing key replace the stored request.
        return "INSERT OR REPLACE INTO `digital_scorecard_score` (`sid`,`foursome_id`,`round_id`,`scores`,`notes`,`player_ids_scores`,`player_ids_notes`,`hole`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DigitalScorecardScoreRequest value) {
        // sid goes to placeholder 1, where the query's nullif treats 0 specially.
        stmt.bindLong(1, value.getSid());
        // Each nullable String field binds NULL when absent, so null survives the round trip
        // through getRequests unchanged.
        if (value.getFoursomeId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFoursomeId());
        }
        if (value.getRoundId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRoundId());
        }
        if (value.getScores() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getScores());
        }
        if (value.getNotes() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNotes());
        }
        if (value.getPlayerIdsScores() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPlayerIdsScores());
        }
        if (value.getPlayerIdsNotes() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPlayerIdsNotes());
        }
        // hole is a primitive int and is always bound. A request built without a hole stores
        // whatever default the model holds.
        stmt.bindLong(8, value.getHole());
      }
    };
    this.__deletionAdapterOfDigitalScorecardScoreRequest = new EntityDeletionOrUpdateAdapter<DigitalScorecardScoreRequest>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `digital_scorecard_score` WHERE `sid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DigitalScorecardScoreRequest value) {
        stmt.bindLong(1, value.getSid());
      }
    };
    this.__preparedStmtOfRemoveAllRequests = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM digital_scorecard_score";
        return _query;
      }
    };
  }

  // Every column is a long, int or String, so no type converters have to be supplied for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertRequest(final DigitalScorecardScoreRequest... requests) {
    __db.assertNotSuspendingTransaction();
    // All requests passed in one call commit together. If any of them throws while inserting,
    // endTransaction rolls back the whole batch, because setTransactionSuccessful was never
    // reached.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDigitalScorecardScoreRequest.insert(requests);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeAllRequests() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction opens and released only after endTransaction
    // in the finally block, keeping the shared statement usable after a failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllRequests.acquire();
    __db.beginTransaction();
    try {
      // With no WHERE clause this empties the table. On an empty table it changes nothing and
      // succeeds.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveAllRequests.release(_stmt);
    }
  }

  @Override
  public void removeRequest(final DigitalScorecardScoreRequest request) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A request whose sid is not stored deletes nothing. The row count that handle returns is
      // discarded, so the caller cannot tell whether anything was removed.
      __deletionAdapterOfDigitalScorecardScoreRequest.handle(request);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<DigitalScorecardScoreRequest> getRequests() {
    final String _sql = "SELECT * FROM digital_scorecard_score";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed. The finally block below closes the cursor and returns the
    // pooled query even if mapping throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All eight indexes are resolved by name once, and any missing column throws before a single
      // row is read.
      final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
      final int _cursorIndexOfFoursomeId = CursorUtil.getColumnIndexOrThrow(_cursor, "foursome_id");
      final int _cursorIndexOfRoundId = CursorUtil.getColumnIndexOrThrow(_cursor, "round_id");
      final int _cursorIndexOfScores = CursorUtil.getColumnIndexOrThrow(_cursor, "scores");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfPlayerIdsScores = CursorUtil.getColumnIndexOrThrow(_cursor, "player_ids_scores");
      final int _cursorIndexOfPlayerIdsNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "player_ids_notes");
      final int _cursorIndexOfHole = CursorUtil.getColumnIndexOrThrow(_cursor, "hole");
      final List<DigitalScorecardScoreRequest> _result = new ArrayList<DigitalScorecardScoreRequest>(_cursor.getCount());
      // Rows map one to one, in cursor order, into new request objects built through the
      // eight-argument constructor.
      while (_cursor.moveToNext()) {
        final DigitalScorecardScoreRequest _item;
        final long _tmpSid;
        _tmpSid = _cursor.getLong(_cursorIndexOfSid);
        final String _tmpFoursomeId;
        if (_cursor.isNull(_cursorIndexOfFoursomeId)) {
          _tmpFoursomeId = null;
        } else {
          _tmpFoursomeId = _cursor.getString(_cursorIndexOfFoursomeId);
        }
        final String _tmpRoundId;
        if (_cursor.isNull(_cursorIndexOfRoundId)) {
          _tmpRoundId = null;
        } else {
          _tmpRoundId = _cursor.getString(_cursorIndexOfRoundId);
        }
        final String _tmpScores;
        if (_cursor.isNull(_cursorIndexOfScores)) {
          _tmpScores = null;
        } else {
          _tmpScores = _cursor.getString(_cursorIndexOfScores);
        }
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        final String _tmpPlayerIdsScores;
        if (_cursor.isNull(_cursorIndexOfPlayerIdsScores)) {
          _tmpPlayerIdsScores = null;
        } else {
          _tmpPlayerIdsScores = _cursor.getString(_cursorIndexOfPlayerIdsScores);
        }
        final String _tmpPlayerIdsNotes;
        if (_cursor.isNull(_cursorIndexOfPlayerIdsNotes)) {
          _tmpPlayerIdsNotes = null;
        } else {
          _tmpPlayerIdsNotes = _cursor.getString(_cursorIndexOfPlayerIdsNotes);
        }
        final int _tmpHole;
        // hole is read with getInt and no null check, so a NULL hole would come back as 0.
        _tmpHole = _cursor.getInt(_cursorIndexOfHole);
        _item = new DigitalScorecardScoreRequest(_tmpSid,_tmpFoursomeId,_tmpRoundId,_tmpScores,_tmpNotes,_tmpPlayerIdsScores,_tmpPlayerIdsNotes,_tmpHole);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
