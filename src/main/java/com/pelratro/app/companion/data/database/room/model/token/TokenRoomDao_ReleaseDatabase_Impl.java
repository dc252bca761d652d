/*
 * Stores, deletes and looks up token rows in a Room `token` table, keyed in every query by name
 * and userName. Each method hands its work to Room's coroutine runner and returns that call's
 * result. Writes run inside a transaction. Inserts bind entity fields through an insertion
 * adapter, while the two deletes reuse shared prepared statements that are acquired and released
 * around each call. The expiresAt Date passes through DateConverter as a Long timestamp in both
 * directions, and get builds an entity from at most the first matching row.
 */
package com.pelratro.app.companion.data.database.room.model.token;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.cache.converters.DateConverter;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TokenRoomDao_ReleaseDatabase_Impl implements TokenRoomDao {
  // Every adapter, shared statement and query in this class runs against this database.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RoomTokenEntity> __insertionAdapterOfRoomTokenEntity;

  // This converter is shared by insert binding (Date to Long) and get (Long to Date).
  private final DateConverter __converters = new DateConverter();

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllToken;

  public TokenRoomDao_ReleaseDatabase_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoomTokenEntity = new EntityInsertionAdapter<RoomTokenEntity>(__db) {
      @Override
      protected String createQuery() {
        // With OR REPLACE, a row that conflicts with an existing one on a unique constraint
        // replaces it instead of failing the insert.
        return "INSERT OR REPLACE INTO `token` (`userName`,`name`,`expiresAt`,`value`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final RoomTokenEntity entity) {
        // Parameters are 1-based and follow the column order of the INSERT, so index 3 must stay
        // expiresAt and index 4 must stay value.
        statement.bindLong(1, entity.getUserName());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        // When the converter yields null, the column receives SQL NULL instead of a timestamp.
        final Long _tmp = __converters.toTimestamp(entity.getExpiresAt());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        if (entity.getValue() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getValue());
        }
      }
    };
    // A shared statement is compiled once and reused, so every acquire must be matched by a
    // release.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from token where name=? AND userName=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllToken = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from token";
        return _query;
      }
    };
  }

  @Override
  public Object save(final RoomTokenEntity tokenEntity,
      final Continuation<? super Unit> $completion) {
    // Here true tells Room the work is a transaction, and the Callable runs on Room's executor
    // instead of the caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // endTransaction rolls back unless setTransactionSuccessful ran first, so an insert that
        // throws leaves the table unchanged.
        __db.beginTransaction();
        try {
          __insertionAdapterOfRoomTokenEntity.insert(tokenEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final String name, final int userName,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Arguments are bound before the transaction starts, and the outer finally returns the
        // statement to the pool even if the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        // Binding NULL makes `name=?` compare against NULL, which is never true in SQL, so a null
        // name deletes nothing.
        if (name == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, name);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, userName);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAllToken(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // This delete has no arguments and clears every row for every user.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllToken.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllToken.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object get(final String name, final int userName,
      final Continuation<? super RoomTokenEntity> $completion) {
    // The query is acquired from Room's pool with room for two arguments and bound on the calling
    // thread, before execution is handed off.
    final String _sql = "Select * from token where name=? AND userName=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, userName);
    // The signal lets the running query be aborted if the awaiting coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<RoomTokenEntity>() {
      @Override
      public RoomTokenEntity call() throws Exception {
        // The false argument asks for the cursor as returned, without copying it into memory
        // first.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name, and a missing column throws instead of reading
          // the wrong field.
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final RoomTokenEntity _result;
          // Only the first row is read, and if nothing matches, the caller receives null.
          if (_cursor.moveToFirst()) {
            final int _tmpUserName;
            _tmpUserName = _cursor.getInt(_cursorIndexOfUserName);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Date _tmpExpiresAt;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfExpiresAt);
            }
            // A NULL expiresAt column reaches the converter as a null Long.
            _tmpExpiresAt = __converters.toDate(_tmp);
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            _result = new RoomTokenEntity(_tmpUserName,_tmpName,_tmpExpiresAt,_tmpValue);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released on both the success path and the
          // error path.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
  // An empty list means this DAO declares no extra type converters that must be supplied from
  // outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
