/*
 * Keeps one integer result per member, event and hole position in the hbh_results table. Inserts
 * replace clashing rows, and deletes match a row on member, event and hole position. getHbhResults
 * returns every stored row as a SaveHoleResultEntity. The adapters are built once in the
 * constructor and reused, and each write runs in its own transaction after asserting that the
 * caller is not inside a suspending transaction.
 */
package com.alrilio.android.leaguegenius.provider.data_access_object;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.alrilio.android.leaguegenius.model.SaveHoleResultEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HoleByHoleResultDao_Impl implements HoleByHoleResultDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SaveHoleResultEntity> __insertionAdapterOfSaveHoleResultEntity;

  private final EntityDeletionOrUpdateAdapter<SaveHoleResultEntity> __deletionAdapterOfSaveHoleResultEntity;

  public HoleByHoleResultDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSaveHoleResultEntity = new EntityInsertionAdapter<SaveHoleResultEntity>(__db) {
      @Override
      public String createQuery() {
        // Four placeholders bound in column order by bind below. OR REPLACE lets a later result
        // for the same key overwrite the stored one if the table declares that key, so a corrected
        // hole result simply replaces the old one.
        return "INSERT OR REPLACE INTO `hbh_results` (`member_Id`,`event_Id`,`hole_position`,`hole_result`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SaveHoleResultEntity value) {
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
        // Hole position and hole result are primitives and are always bound. Only the two String
        // ids can be NULL.
        stmt.bindLong(3, value.getHolePosition());
        stmt.bindLong(4, value.getHoleResult());
      }
    };
    this.__deletionAdapterOfSaveHoleResultEntity = new EntityDeletionOrUpdateAdapter<SaveHoleResultEntity>(__db) {
      @Override
      public String createQuery() {
        // hole_result takes no part in the match. For example, member M, event E at position 3 is
        // removed whatever result was stored for it.
        return "DELETE FROM `hbh_results` WHERE `member_Id` = ? AND `event_Id` = ? AND `hole_position` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SaveHoleResultEntity value) {
        // A null id binds NULL, which no `=` comparison matches, so such a result cannot be
        // removed this way.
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
        stmt.bindLong(3, value.getHolePosition());
      }
    };
  }

  // All four columns are Strings or ints, so this DAO needs no supplied type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertHbhResult(final SaveHoleResultEntity... results) {
    __db.assertNotSuspendingTransaction();
    // Every result in the call is written in one transaction, so a failure partway through leaves
    // none of them stored.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSaveHoleResultEntity.insert(results);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeHbhResult(final SaveHoleResultEntity result) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deleting a result that is not stored changes nothing and raises no error, and the
      // affected-row count is discarded.
      __deletionAdapterOfSaveHoleResultEntity.handle(result);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SaveHoleResultEntity> getHbhResults() {
    final String _sql = "SELECT * FROM hbh_results";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The finally block closes the cursor and releases the pooled query whether or not mapping
    // succeeds.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "member_Id");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_Id");
      final int _cursorIndexOfHolePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "hole_position");
      final int _cursorIndexOfHoleResult = CursorUtil.getColumnIndexOrThrow(_cursor, "hole_result");
      final List<SaveHoleResultEntity> _result = new ArrayList<SaveHoleResultEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SaveHoleResultEntity _item;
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
        final int _tmpHolePosition;
        // Both ints are read with getInt and no null check, so a NULL position or result would
        // read as 0.
        _tmpHolePosition = _cursor.getInt(_cursorIndexOfHolePosition);
        final int _tmpHoleResult;
        _tmpHoleResult = _cursor.getInt(_cursorIndexOfHoleResult);
        _item = new SaveHoleResultEntity(_tmpMemberId,_tmpEventId,_tmpHolePosition,_tmpHoleResult);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
