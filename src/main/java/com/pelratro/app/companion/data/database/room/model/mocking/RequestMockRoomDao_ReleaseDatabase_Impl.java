/*
 * Implements RequestMockRoomDao over a RoomDatabase, reading and writing rows of the request_mock
 * table, whose four columns are requestTag, mockUrl, mockGroup and isEnable. Each DAO method is a
 * Kotlin suspend function called from Java: it takes a Continuation and hands a Callable to
 * CoroutinesRoom.execute, which runs the database work and returns either the result or a
 * suspension marker. Writes go through one insertion adapter and one shared delete statement. Both
 * are built in the constructor and reused for the life of the object. Reads build a fresh pooled
 * query on each call and map each cursor row into a RoomRequestMockEntity.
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
public final class RequestMockRoomDao_ReleaseDatabase_Impl implements RequestMockRoomDao {
  // Database handle shared by every method; all transactions and queries run against it.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by both insert and insertAll; it binds one entity per
  // executed insert.
  private final EntityInsertionAdapter<RoomRequestMockEntity> __insertionAdapterOfRoomRequestMockEntity;

  // Holds one reusable compiled DELETE; each use must acquire it and release it afterwards so that
  // later calls can take it again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public RequestMockRoomDao_ReleaseDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoomRequestMockEntity = new EntityInsertionAdapter<RoomRequestMockEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that a new row which clashes with an existing row on a unique or
        // primary key constraint replaces that row, so writing the same key twice keeps the latest
        // values instead of failing.
        return "INSERT OR REPLACE INTO `request_mock` (`requestTag`,`mockUrl`,`mockGroup`,`isEnable`) VALUES (?,?,?,?)";
      }

      // Binds the entity fields to the four placeholders in column order; a null string is bound
      // as SQL NULL instead of being passed to bindString.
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
        // SQLite has no boolean type, so the flag is stored as an integer: true becomes 1 and
        // false becomes 0.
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

  // Saves one entity; the true argument asks CoroutinesRoom to run the callable in a transaction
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
          // Marking success after the insert and before endTransaction commits the row; if the
          // insert throws, the flag is never set and endTransaction in finally rolls the change
          // back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Writes the whole list inside one transaction, so either every row is stored or, if any insert
  // throws, none are; an empty list commits with no rows changed.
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
        // The compiled DELETE is taken before the transaction opens and is handed back in finally,
        // after endTransaction, whether the delete succeeded or threw.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // Removes every row of request_mock; the returned count of deleted rows is ignored.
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

  // Looks up a single entity by requestTag and yields it, or null when nothing matches.
  @Override
  public Object get(final String requestTag,
      final Continuation<? super RoomRequestMockEntity> continuation) {
    final String _sql = "Select * from request_mock where requestTag=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound before the callable is scheduled. A null tag binds NULL, and because
    // requestTag=NULL is never true in SQL, a null tag always yields a null result.
    if (requestTag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, requestTag);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument lets this read run without opening a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<RoomRequestMockEntity>() {
      @Override
      public RoomRequestMockEntity call() throws Exception {
        // The cursor is closed and the pooled query is released in finally, so the statement must
        // not be used after the callable returns.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before any row is read; a missing column
          // throws instead of reading the wrong field.
          final int _cursorIndexOfRequestTag = CursorUtil.getColumnIndexOrThrow(_cursor, "requestTag");
          final int _cursorIndexOfMockUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mockUrl");
          final int _cursorIndexOfMockGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "mockGroup");
          final int _cursorIndexOfIsEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnable");
          final RoomRequestMockEntity _result;
          // Only the first row is read, so any further matching rows are ignored; when there are
          // no rows, the result is null.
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
            // Any non-zero integer counts as enabled: 1 or 2 give true, and 0 gives false.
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

  // Reads every row of the table, in the order SQLite returns them, since the query has no ORDER
  // BY.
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
          // The list is pre-sized from the row count; with an empty table the loop never runs and
          // an empty list, not null, is returned.
          final List<RoomRequestMockEntity> _result = new ArrayList<RoomRequestMockEntity>(_cursor.getCount());
          // The cursor starts before the first row, so the first moveToNext lands on row one, and
          // the loop stops after the last row.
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

  // Returns an empty list because no type converters are needed: every column maps to a String or
  // to the integer flag.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
