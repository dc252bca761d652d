/*
 * Persists a per-barcode blocked flag and its update timestamp in the mshop_block_status table
 * through suspend calls that Room runs on its own executors. The constructor prepares one insert
 * adapter and two reusable delete statements that every later call shares. get builds and binds a
 * fresh query on each call and maps at most one row back into an entity. Each write happens inside
 * a Room transaction that is marked successful only after the statement runs, so a thrown error
 * rolls it back.
 */
package com.pelratro.app.companion.data.database.room.model.mshopblockstatus;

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
public final class MShopBlockStatusDao_TestDatabase_Impl implements MShopBlockStatusDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RoomMShopBlockStatusEntity> __insertionAdapterOfRoomMShopBlockStatusEntity;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MShopBlockStatusDao_TestDatabase_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoomMShopBlockStatusEntity = new EntityInsertionAdapter<RoomMShopBlockStatusEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE turns an insert that conflicts on a primary or unique key into a replacement
        // of the old row, so repeated inserts for one key do not fail.
        return "INSERT OR REPLACE INTO `mshop_block_status` (`barcodeNumber`,`isBlocked`,`updateTimeStamp`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final RoomMShopBlockStatusEntity entity) {
        if (entity.getBarcodeNumber() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getBarcodeNumber());
        }
        // Booleans become integers for storage: true binds 1 and false binds 0, matching how get
        // reads them back.
        final int _tmp = entity.isBlocked() ? 1 : 0;
        statement.bindLong(2, _tmp);
        // getUpdateTimeStamp returns a primitive long, so this column always receives a number and
        // never NULL.
        statement.bindLong(3, entity.getUpdateTimeStamp());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from mshop_block_status WHERE barcodeNumber=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from mshop_block_status";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final RoomMShopBlockStatusEntity requestMock,
      final Continuation<? super Unit> $completion) {
    // The true flag runs the insert as a write in Room's transaction context. The caller suspends
    // until it completes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRoomMShopBlockStatusEntity.insert(requestMock);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final String barcodeNumber, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Binding happens on the shared statement each time. The outer finally releases the
        // statement even when the delete throws, keeping it available for the next acquire.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        // Binding null gives barcodeNumber=NULL, which SQL never treats as true, so delete(null)
        // removes nothing but still finishes normally.
        if (barcodeNumber == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, barcodeNumber);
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
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    // Clears the entire table because the statement has no WHERE clause. Running it on an empty
    // table changes nothing.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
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
  public Object get(final String barcodeNumber,
      final Continuation<? super RoomMShopBlockStatusEntity> $completion) {
    final String _sql = "Select * from mshop_block_status WHERE barcodeNumber=?";
    // The second argument to acquire is the number of ? placeholders, here one.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (barcodeNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, barcodeNumber);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // A read with no transaction. The cancellation signal lets a cancelled coroutine stop the
    // query mid-flight.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<RoomMShopBlockStatusEntity>() {
      @Override
      public RoomMShopBlockStatusEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBarcodeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "barcodeNumber");
          final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlocked");
          final int _cursorIndexOfUpdateTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTimeStamp");
          final RoomMShopBlockStatusEntity _result;
          // Reads only the first row. When no row matches, moveToFirst fails and the caller
          // receives null.
          if (_cursor.moveToFirst()) {
            final String _tmpBarcodeNumber;
            if (_cursor.isNull(_cursorIndexOfBarcodeNumber)) {
              _tmpBarcodeNumber = null;
            } else {
              _tmpBarcodeNumber = _cursor.getString(_cursorIndexOfBarcodeNumber);
            }
            final boolean _tmpIsBlocked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsBlocked);
            // The flag comes back from its integer form: 0 gives false, and any other value, such
            // as the 1 written by bind, gives true.
            _tmpIsBlocked = _tmp != 0;
            final long _tmpUpdateTimeStamp;
            _tmpUpdateTimeStamp = _cursor.getLong(_cursorIndexOfUpdateTimeStamp);
            _result = new RoomMShopBlockStatusEntity(_tmpBarcodeNumber,_tmpIsBlocked,_tmpUpdateTimeStamp);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Always runs, so the cursor is closed and the pooled query released even if mapping the
          // row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
  // An empty list means this DAO declares no required converter classes.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
