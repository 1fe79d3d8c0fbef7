/*
 * Saves one match outcome per member and event in the match_results table, made of an integer
 * winner value and a text message, and reads the outcomes back. Inserts go through an
 * insert-or-replace adapter and deletes through an adapter that matches on member id and event id.
 * Both adapters are built once in the constructor and reused inside per-call transactions.
 * getMatchResults turns a full-table SELECT into SaveMatchResultEntity objects, and every method
 * asserts first that it is not inside a suspending transaction.
 */
package com.alrilio.android.leaguegenius.provider.data_access_object;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.alrilio.android.leaguegenius.model.SaveMatchResultEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MatchResultDao_Impl implements MatchResultDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SaveMatchResultEntity> __insertionAdapterOfSaveMatchResultEntity;

  private final EntityDeletionOrUpdateAdapter<SaveMatchResultEntity> __deletionAdapterOfSaveMatchResultEntity;

  public MatchResultDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSaveMatchResultEntity = new EntityInsertionAdapter<SaveMatchResultEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites a stored outcome that clashes on the table's key. Saving a new
        // winner for an already recorded match replaces the old one instead of failing.
        return "INSERT OR REPLACE INTO `match_results` (`member_Id`,`event_Id`,`match_winner`,`message`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SaveMatchResultEntity value) {
        if (value.getMemberId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMemberId());
        }
        if (value.getEventId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEventId());
        }
        // match_winner is a primitive int and is always bound. message, like both ids, binds NULL
        // when absent.
        stmt.bindLong(3, value.getMatchWinner());
        if (value.getMessage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMessage());
        }
      }
    };
    this.__deletionAdapterOfSaveMatchResultEntity = new EntityDeletionOrUpdateAdapter<SaveMatchResultEntity>(__db) {
      @Override
      public String createQuery() {
        // The key for removal is the member and event pair. The winner and message fields of the
        // entity passed in play no part in it.
        return "DELETE FROM `match_results` WHERE `member_Id` = ? AND `event_Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SaveMatchResultEntity value) {
        // Binding NULL for a missing id leaves the delete matching nothing, since `= NULL` is
        // never true in SQLite.
        if (value.getMemberId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMemberId());
        }
        if (value.getEventId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEventId());
        }
      }
    };
  }

  // Every column here is a String or an int, so no type converters have to be registered.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertMatchResult(final SaveMatchResultEntity... results) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All results passed in one call go in under a single transaction. An exception from any of
      // them rolls back the rest, because endTransaction runs without setTransactionSuccessful.
      __insertionAdapterOfSaveMatchResultEntity.insert(results);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeMatchResult(final SaveMatchResultEntity result) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If no stored row has this member and event pair, nothing is deleted and no error is
      // raised. The count from handle is ignored.
      __deletionAdapterOfSaveMatchResultEntity.handle(result);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SaveMatchResultEntity> getMatchResults() {
    final String _sql = "SELECT * FROM match_results";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The query runs with no cancellation signal. Both the cursor and the pooled query are
    // released in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looking up all four indexes before the loop means a missing column fails at once, with no
      // partially built list.
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "member_Id");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_Id");
      final int _cursorIndexOfMatchWinner = CursorUtil.getColumnIndexOrThrow(_cursor, "match_winner");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final List<SaveMatchResultEntity> _result = new ArrayList<SaveMatchResultEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SaveMatchResultEntity _item;
        final String _tmpMemberId;
        if (_cursor.isNull(_cursorIndexOfMemberId)) {
          _tmpMemberId = null;
        } else {
          _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
        }
        final String _tmpEventId;
        if (_cursor.isNull(_cursorIndexOfEventId)) {
          _tmpEventId = null;
        } else {
          _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
        }
        final int _tmpMatchWinner;
        // getInt has no null guard here, so a NULL match_winner comes back as 0.
        _tmpMatchWinner = _cursor.getInt(_cursorIndexOfMatchWinner);
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        _item = new SaveMatchResultEntity(_tmpMemberId,_tmpEventId,_tmpMatchWinner,_tmpMessage);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
