/*
 * Stores and reads rows of the price_checker table, each pairing a cardHolderId string with a
 * shouldShow flag, through the RoomDatabase given to the constructor. The constructor builds one
 * insertion adapter and two shared delete statements that later calls reuse. Each of get, delete,
 * deleteAll and insert wraps its work in a Callable that CoroutinesRoom.execute runs, and the
 * result comes back through the Continuation. Every call opens its own transaction, marks it
 * successful only after the statement has run, and ends it in a finally block, so an exception
 * leaves the work uncommitted.
 */
package com.pelratro.app.companion.data.database.room.model.dallabex;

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

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DallaBexRoomDao_ReleaseDatabase_Impl implements DallaBexRoomDao {
  private final RoomDatabase __db;

  // Binds an entity into INSERT OR REPLACE, so a row that clashes with an existing unique or
  // primary key replaces the old row instead of raising a constraint error.
  private final EntityInsertionAdapter<RoomDallaBexEntity> __insertionAdapterOfRoomDallaBexEntity;

  // A SharedSQLiteStatement compiles its query once and hands it out on acquire; each acquire must
  // be matched by a release, which the delete methods do in finally.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DallaBexRoomDao_ReleaseDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoomDallaBexEntity = new EntityInsertionAdapter<RoomDallaBexEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `price_checker` (`cardHolderId`,`shouldShow`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomDallaBexEntity value) {
        // A null cardHolderId is stored as SQL NULL rather than as an empty string.
        if (value.getCardHolderId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCardHolderId());
        }
        final int _tmp;
        // The flag is stored as an integer: true becomes 1, false becomes 0.
        _tmp = value.getShouldShow() ? 1 : 0;
        stmt.bindLong(2, _tmp);
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from price_checker where cardHolderId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from price_checker";
        return _query;
      }
    };
  }

  @Override
  public Object get(final String cardHolderId,
      final Continuation<? super RoomDallaBexEntity> continuation) {
    final String _sql = "Select * from price_checker where cardHolderId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding NULL makes the WHERE test "cardHolderId = NULL", which SQL never treats as true, so
    // a null id finds no row and get returns null.
    if (cardHolderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cardHolderId);
    }
    // The signal lets a cancelled coroutine abort the query that is running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<RoomDallaBexEntity>() {
      @Override
      public RoomDallaBexEntity call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Throws IllegalArgumentException if the table has no column by that name, instead of
            // reading the wrong column.
            final int _cursorIndexOfCardHolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardHolderId");
            final int _cursorIndexOfShouldShow = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldShow");
            final RoomDallaBexEntity _result;
            // Only the first matching row is mapped; an empty result yields null.
            if(_cursor.moveToFirst()) {
              final String _tmpCardHolderId;
              if (_cursor.isNull(_cursorIndexOfCardHolderId)) {
                _tmpCardHolderId = null;
              } else {
                _tmpCardHolderId = _cursor.getString(_cursorIndexOfCardHolderId);
              }
              final boolean _tmpShouldShow;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfShouldShow);
              // Any nonzero value reads as true, so a stored 1 gives true and 0 gives false.
              _tmpShouldShow = _tmp != 0;
              _result = new RoomDallaBexEntity(_tmpCardHolderId,_tmpShouldShow);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor and the query are released even when mapping throws, and _statement must
            // not be used after release.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final String cardHolderId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction opens and released only after it
        // ends, so it stays bound for the whole update.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        if (cardHolderId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, cardHolderId);
        }
        __db.beginTransaction();
        try {
          // The count of removed rows is discarded; deleting an id that is absent is not an error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // Removes every row but keeps the table itself.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final RoomDallaBexEntity roomDallaBexEntity,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRoomDallaBexEntity.insert(roomDallaBexEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns an empty list because both columns map straight to String and boolean without type
  // converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
