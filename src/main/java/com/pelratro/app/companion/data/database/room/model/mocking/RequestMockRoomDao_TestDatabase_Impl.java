/*
 * Implements RequestMockRoomDao over a RoomDatabase for the request_mock table, storing
 * requestTag, mockUrl and mockGroup as text and isEnable as an integer. Every DAO method takes a
 * Continuation and passes a Callable to CoroutinesRoom.execute, so Kotlin callers see suspend
 * functions, and the Object returned is either the result or a suspension marker. Inserts share
 * one insertion adapter and deletes share one compiled statement, both built in the constructor.
 * Reads acquire a pooled query per call, bind it up front, and convert cursor rows into
 * RoomRequestMockEntity objects.
 */
package com.pelratro.app.companion.data.database.room.model.mocking;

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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RequestMockRoomDao_TestDatabase_Impl implements RequestMockRoomDao {
  // Single database handle used by all the writes and queries in this class.
  private final RoomDatabase __db;

  // Created once and shared by insert and insertAll; binds one entity for each executed insert.
  private final EntityInsertionAdapter<RoomRequestMockEntity> __insertionAdapterOfRoomRequestMockEntity;

  // Reusable compiled DELETE; it has to be released after each acquire so that the next call can
  // reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public RequestMockRoomDao_TestDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoomRequestMockEntity = new EntityInsertionAdapter<RoomRequestMockEntity>(__db) {
      @Override
      public String createQuery() {
        // A row that conflicts with an existing one on a unique or primary key constraint
        // overwrites it, so repeating an insert updates the row instead of raising a constraint
        // error.
        return "INSERT OR REPLACE INTO `request_mock` (`requestTag`,`mockUrl`,`mockGroup`,`isEnable`) VALUES (?,?,?,?)";
      }

      // Fills placeholders 1 to 4 in column order; null strings become SQL NULL because bindString
      // is only called with a value.
      @Override
      public void bind(SupportSQLiteStatement stmt, RoomRequestMockEntity value) {
        if (value.getRequestTag() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRequestTag());
        }
        if (value.getMockUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMockUrl());
        }
        if (value.getMockGroup() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMockGroup());
        }
        final int _tmp;
        // The boolean is written as an integer: enabled becomes 1 and disabled becomes 0.
        _tmp = value.isEnable() ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "Delete from request_mock";
      }
    };
  }

  // Stores one entity; passing true makes CoroutinesRoom run the callable within a transaction
  // context.
  @Override
  public Object insert(final RoomRequestMockEntity requestMock,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRoomRequestMockEntity.insert(requestMock);
          // Success is flagged only after the insert completes; if the insert throws,
          // endTransaction in finally discards the change.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Every element of the list is written under one transaction, so a failure on any row leaves
  // none of them stored; an empty list changes nothing.
  @Override
  public Object insertAll(final List<RoomRequestMockEntity> requestMocks,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRoomRequestMockEntity.insert(requestMocks);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired outside the try and released in finally after the transaction
        // ends, so it goes back to the holder even when the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // Deletes all rows of request_mock and ignores the number of rows affected.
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

  // Fetches the entity whose requestTag equals the argument, or null.
  @Override
  public Object get(final String requestTag,
      final Continuation<? super RoomRequestMockEntity> continuation) {
    final String _sql = "Select * from request_mock where requestTag=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding happens before execution is scheduled. Since requestTag=NULL never matches in SQL,
    // passing null always produces a null result.
    if (requestTag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, requestTag);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means this read is not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<RoomRequestMockEntity>() {
      @Override
      public RoomRequestMockEntity call() throws Exception {
        // The finally block closes the cursor and releases the pooled query, so neither may be
        // used once the callable has returned.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name before rows are read, and a missing one throws at once.
          final int _cursorIndexOfRequestTag = CursorUtil.getColumnIndexOrThrow(_cursor, "requestTag");
          final int _cursorIndexOfMockUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mockUrl");
          final int _cursorIndexOfMockGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "mockGroup");
          final int _cursorIndexOfIsEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnable");
          final RoomRequestMockEntity _result;
          // Only the first matching row is converted; if the query returns no rows, the result is
          // null.
          if(_cursor.moveToFirst()) {
            final String _tmpRequestTag;
            if (_cursor.isNull(_cursorIndexOfRequestTag)) {
              _tmpRequestTag = null;
            } else {
              _tmpRequestTag = _cursor.getString(_cursorIndexOfRequestTag);
            }
            final String _tmpMockUrl;
            if (_cursor.isNull(_cursorIndexOfMockUrl)) {
              _tmpMockUrl = null;
            } else {
              _tmpMockUrl = _cursor.getString(_cursorIndexOfMockUrl);
            }
            final String _tmpMockGroup;
            if (_cursor.isNull(_cursorIndexOfMockGroup)) {
              _tmpMockGroup = null;
            } else {
              _tmpMockGroup = _cursor.getString(_cursorIndexOfMockGroup);
            }
            final boolean _tmpIsEnable;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsEnable);
            // Any non-zero stored value means enabled; for example, 1 maps to true and 0 maps to
            // false.
            _tmpIsEnable = _tmp != 0;
            _result = new RoomRequestMockEntity(_tmpRequestTag,_tmpMockUrl,_tmpMockGroup,_tmpIsEnable);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns every row of the table, in whatever order SQLite yields, because the query has no
  // ORDER BY.
  @Override
  public Object getAll(final Continuation<? super List<RoomRequestMockEntity>> continuation) {
    final String _sql = "Select * from request_mock";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RoomRequestMockEntity>>() {
      @Override
      public List<RoomRequestMockEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRequestTag = CursorUtil.getColumnIndexOrThrow(_cursor, "requestTag");
          final int _cursorIndexOfMockUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mockUrl");
          final int _cursorIndexOfMockGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "mockGroup");
          final int _cursorIndexOfIsEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnable");
          // The list capacity comes from the row count, and an empty table gives an empty list,
          // never null.
          final List<RoomRequestMockEntity> _result = new ArrayList<RoomRequestMockEntity>(_cursor.getCount());
          // Each moveToNext advances one row from the initial position before the first row, and
          // it returns false after the last row, which ends the loop.
          while(_cursor.moveToNext()) {
            final RoomRequestMockEntity _item;
            final String _tmpRequestTag;
            if (_cursor.isNull(_cursorIndexOfRequestTag)) {
              _tmpRequestTag = null;
            } else {
              _tmpRequestTag = _cursor.getString(_cursorIndexOfRequestTag);
            }
            final String _tmpMockUrl;
            if (_cursor.isNull(_cursorIndexOfMockUrl)) {
              _tmpMockUrl = null;
            } else {
              _tmpMockUrl = _cursor.getString(_cursorIndexOfMockUrl);
            }
            final String _tmpMockGroup;
            if (_cursor.isNull(_cursorIndexOfMockGroup)) {
              _tmpMockGroup = null;
            } else {
              _tmpMockGroup = _cursor.getString(_cursorIndexOfMockGroup);
            }
            final boolean _tmpIsEnable;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsEnable);
            _tmpIsEnable = _tmp != 0;
            _item = new RoomRequestMockEntity(_tmpRequestTag,_tmpMockUrl,_tmpMockGroup,_tmpIsEnable);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // No type converters are required, so the list is empty; the columns need only string and
  // integer mapping.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
