/*
 * Stores business addresses per customer in the business_address table through Room, implementing
 * BusinessAddressRoomDao. The constructor prepares one insert adapter and three reusable SQL
 * statements on the given RoomDatabase. Each suspend method hands a Callable to
 * CoroutinesRoom.execute, which runs it on Room's executor and resumes the continuation with the
 * result. Every method begins a transaction, marks it successful only after its statement has run,
 * and ends it in a finally block, so an exception rolls the change back. Selection is an
 * isSelected flag stored as 1 or 0 on each row, and setAllNotSelectedByCustomerId clears it for
 * one customer.
 */
package com.pelratro.app.companion.data.database.room.model.businessAddress;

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
public final class BusinessAddressRoomDao_ReleaseDatabase_Impl implements BusinessAddressRoomDao {
  // The database that every adapter and shared statement is bound to. Each method opens and closes
  // its own transaction on it.
  private final RoomDatabase __db;

  // Writes whole entities with INSERT OR REPLACE. A row that clashes on a unique key is deleted
  // and replaced instead of raising an error. The nine placeholders are filled by bind in the
  // column order of the query string.
  private final EntityInsertionAdapter<RoomBusinessAddressEntity> __insertionAdapterOfRoomBusinessAddressEntity;

  // Shared statements are compiled once and reused. acquire hands out the cached statement when it
  // is free, and release in a finally block returns it, so a failed run does not leave it checked
  // out.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfSetAllNotSelectedByCustomerId;

  public BusinessAddressRoomDao_ReleaseDatabase_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoomBusinessAddressEntity = new EntityInsertionAdapter<RoomBusinessAddressEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `business_address` (`id`,`customerId`,`isSelected`,`addressId`,`country`,`line1`,`line2`,`name`,`storeNumber`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final RoomBusinessAddressEntity entity) {
        // A nullable text column is bound with bindNull when its getter returns null, because
        // bindString rejects null. Positions 1 to 9 must stay in step with the column list in
        // createQuery.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getCustomerId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCustomerId());
        }
        // SQLite has no boolean type, so isSelected is stored as 1 for true and 0 for false. get
        // reads it back with != 0, so any non-zero value counts as selected.
        final int _tmp = entity.isSelected() ? 1 : 0;
        statement.bindLong(3, _tmp);
        if (entity.getAddressId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAddressId());
        }
        if (entity.getCountry() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCountry());
        }
        if (entity.getLine1() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getLine1());
        }
        if (entity.getLine2() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getLine2());
        }
        if (entity.getName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getName());
        }
        if (entity.getStoreNumber() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getStoreNumber());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from business_address";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from business_address where customerId=?";
        return _query;
      }
    };
    this.__preparedStmtOfSetAllNotSelectedByCustomerId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Update business_address set isSelected=0 where customerId=?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final RoomBusinessAddressEntity businessAddress,
      final Continuation<? super Unit> $completion) {
    // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls back, so a half-written row never persists.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRoomBusinessAddressEntity.insert(businessAddress);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAll(final List<RoomBusinessAddressEntity> businessAddresses,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All list elements are inserted in one transaction, so a failure part-way through keeps
          // none of them. An empty list writes nothing and still commits.
          __insertionAdapterOfRoomBusinessAddressEntity.insert(businessAddresses);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction begins. It is released in the outer
        // finally, after endTransaction, so it returns to the cache whether the delete succeeds or
        // throws. This deletes the rows of every customer.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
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
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final String customerId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        // A null customerId is bound as SQL NULL. customerId=NULL is never true in SQL, so the
        // delete then removes no rows.
        if (customerId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, customerId);
        }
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
  public Object setAllNotSelectedByCustomerId(final String customerId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Sets isSelected to 0 on every row of one customer in a single statement; rows of other
        // customers keep their flag. A null id matches nothing, as in delete.
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetAllNotSelectedByCustomerId.acquire();
        int _argIndex = 1;
        if (customerId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, customerId);
        }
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
          __preparedStmtOfSetAllNotSelectedByCustomerId.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object get(final String customerId,
      final Continuation<? super List<RoomBusinessAddressEntity>> $completion) {
    final String _sql = "Select * from business_address where customerId=?";
    // The pooled query is acquired with one argument slot and bound on the calling thread before
    // the work is queued. It is released in the finally block after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (customerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerId);
    }
    // The cancellation signal lets a cancelled coroutine abort a query that is still running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<RoomBusinessAddressEntity>>() {
      @Override
      public List<RoomBusinessAddressEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow
            // throws if a column is missing instead of letting the loop read a wrong index.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
            final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
            final int _cursorIndexOfAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "addressId");
            final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
            final int _cursorIndexOfLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "line1");
            final int _cursorIndexOfLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "line2");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNumber");
            // Sized from the row count. With no matching rows the loop never runs and an empty
            // list, not null, is returned.
            final List<RoomBusinessAddressEntity> _result = new ArrayList<RoomBusinessAddressEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final RoomBusinessAddressEntity _item;
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              final String _tmpCustomerId;
              if (_cursor.isNull(_cursorIndexOfCustomerId)) {
                _tmpCustomerId = null;
              } else {
                _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
              }
              final boolean _tmpIsSelected;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
              _tmpIsSelected = _tmp != 0;
              final String _tmpAddressId;
              if (_cursor.isNull(_cursorIndexOfAddressId)) {
                _tmpAddressId = null;
              } else {
                _tmpAddressId = _cursor.getString(_cursorIndexOfAddressId);
              }
              final String _tmpCountry;
              if (_cursor.isNull(_cursorIndexOfCountry)) {
                _tmpCountry = null;
              } else {
                _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
              }
              final String _tmpLine1;
              if (_cursor.isNull(_cursorIndexOfLine1)) {
                _tmpLine1 = null;
              } else {
                _tmpLine1 = _cursor.getString(_cursorIndexOfLine1);
              }
              final String _tmpLine2;
              if (_cursor.isNull(_cursorIndexOfLine2)) {
                _tmpLine2 = null;
              } else {
                _tmpLine2 = _cursor.getString(_cursorIndexOfLine2);
              }
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpStoreNumber;
              if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
                _tmpStoreNumber = null;
              } else {
                _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
              }
              // Constructor arguments follow the table's column order: id, customerId, isSelected,
              // addressId, country, line1, line2, name, storeNumber.
              _item = new RoomBusinessAddressEntity(_tmpId,_tmpCustomerId,_tmpIsSelected,_tmpAddressId,_tmpCountry,_tmpLine1,_tmpLine2,_tmpName,_tmpStoreNumber);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }
  // Returns no converters: every column of this table is text or the 1/0 selection flag.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
