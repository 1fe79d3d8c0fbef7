/*
 * Keeps attester rows in the attester table using the RoomDatabase passed to the constructor. The
 * constructor builds three reusable SQL pieces, and each public method runs one of them in its own
 * transaction: an insert-or-replace adapter, a delete-by-sid adapter, and a shared statement that
 * deletes every row. getAttesters reads every row with a full-table SELECT and rebuilds each
 * AttesterEntity from column positions looked up by name. Every method first asserts that the
 * caller is not inside a suspending transaction.
 */
package com.alrilio.android.leaguegenius.provider.data_access_object;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.alrilio.android.leaguegenius.model.AttesterEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AttesterDao_Impl implements AttesterDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AttesterEntity> __insertionAdapterOfAttesterEntity;

  private final EntityDeletionOrUpdateAdapter<AttesterEntity> __deletionAdapterOfAttesterEntity;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAllAttesters;

  public AttesterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAttesterEntity = new EntityInsertionAdapter<AttesterEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a sid of 0 into NULL, which lets SQLite assign the id when sid is an
        // integer primary key; any other sid is stored as given. OR REPLACE makes a clashing key
        // overwrite the stored row.
        return "INSERT OR REPLACE INTO `attester` (`sid`,`name`,`handicap_network_id`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AttesterEntity value) {
        // sid is a primitive, so it is always bound. name and handicap network id bind SQL NULL
        // when absent, and getAttesters turns that back into null.
        stmt.bindLong(1, value.getSid());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getHandicapNetworkId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHandicapNetworkId());
        }
      }
    };
    this.__deletionAdapterOfAttesterEntity = new EntityDeletionOrUpdateAdapter<AttesterEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on sid alone, so only the entity's sid matters for removal and its
        // other fields are ignored.
        return "DELETE FROM `attester` WHERE `sid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AttesterEntity value) {
        stmt.bindLong(1, value.getSid());
      }
    };
    this.__preparedStmtOfRemoveAllAttesters = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM attester";
        return _query;
      }
    };
  }

  // No outside type converters are needed here, because every column maps straight to a long or a
  // String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAttester(final AttesterEntity... attesters) {
    __db.assertNotSuspendingTransaction();
    // One transaction makes the batch all-or-nothing. If any insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back the rows this call already
    // wrote.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAttesterEntity.insert(attesters);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeAllAttesters() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in the finally block
    // after endTransaction, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllAttesters.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveAllAttesters.release(_stmt);
    }
  }

  @Override
  public void removeAttester(final AttesterEntity attester) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the sid and runs the delete. A sid that matches no row deletes nothing and
      // raises no error, and the affected-row count is not used.
      __deletionAdapterOfAttesterEntity.handle(attester);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<AttesterEntity> getAttesters() {
    final String _sql = "SELECT * FROM attester";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed. The cursor and the pooled query are both released in the
    // finally block whether mapping succeeds or throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved once before the loop, and a missing column throws rather than reading
      // the wrong field.
      final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfHandicapNetworkId = CursorUtil.getColumnIndexOrThrow(_cursor, "handicap_network_id");
      // The list is presized from the row count. An empty table gives an empty list, never null.
      final List<AttesterEntity> _result = new ArrayList<AttesterEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AttesterEntity _item;
        final long _tmpSid;
        _tmpSid = _cursor.getLong(_cursorIndexOfSid);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpHandicapNetworkId;
        if (_cursor.isNull(_cursorIndexOfHandicapNetworkId)) {
          _tmpHandicapNetworkId = null;
        } else {
          _tmpHandicapNetworkId = _cursor.getString(_cursorIndexOfHandicapNetworkId);
        }
        _item = new AttesterEntity(_tmpSid,_tmpName,_tmpHandicapNetworkId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
