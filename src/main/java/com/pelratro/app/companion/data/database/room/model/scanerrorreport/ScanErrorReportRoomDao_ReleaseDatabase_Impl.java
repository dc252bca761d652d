/*
 * Records, per barcode number, whether error reports are allowed, for the ScanErrorReportRoomDao
 * interface. Writes go through an INSERT OR REPLACE adapter and two shared DELETE statements, each
 * run inside a transaction on Room's transaction executor via CoroutinesRoom.execute. getStatus
 * reads at most one row without an explicit transaction and yields null when the barcode has no
 * row.
 */
package com.pelratro.app.companion.data.database.room.model.scanerrorreport;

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
public final class ScanErrorReportRoomDao_ReleaseDatabase_Impl implements ScanErrorReportRoomDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RoomScanErrorReportEntity> __insertionAdapterOfRoomScanErrorReportEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteStatus;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public ScanErrorReportRoomDao_ReleaseDatabase_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoomScanErrorReportEntity = new EntityInsertionAdapter<RoomScanErrorReportEntity>(__db) {
      @Override
      protected String createQuery() {
        // Storing a barcode whose key clashes with an existing row replaces that row, so repeat
        // calls update reportErrorsAllowed instead of failing.
        return "INSERT OR REPLACE INTO `scan_error_report` (`barcodeNumber`,`reportErrorsAllowed`) VALUES (?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final RoomScanErrorReportEntity entity) {
        if (entity.getBarcodeNumber() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getBarcodeNumber());
        }
        // Stored as 1 or 0; getStatus reads any nonzero value back as true.
        final int _tmp = entity.getReportErrorsAllowed() ? 1 : 0;
        statement.bindLong(2, _tmp);
      }
    };
    // Both DELETE statements are compiled once and reused. Each method releases its statement in a
    // finally block so the next caller can take it.
    this.__preparedStmtOfDeleteStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM scan_error_report WHERE barcodeNumber=?";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM scan_error_report";
        return _query;
      }
    };
  }

  @Override
  public Object insertStatus(final RoomScanErrorReportEntity entity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRoomScanErrorReportEntity.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteStatus(final String barcode, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteStatus.acquire();
        int _argIndex = 1;
        // A null barcode binds NULL, and barcodeNumber=NULL is never true in SQL, so such a call
        // deletes nothing.
        if (barcode == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, barcode);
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
          __preparedStmtOfDeleteStatus.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object clear(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Empties the whole table in one statement. If the delete throws, the transaction rolls
        // back and the statement is still released.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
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
          __preparedStmtOfClear.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getStatus(final String barcode,
      final Continuation<? super RoomScanErrorReportEntity> $completion) {
    final String _sql = "SELECT * FROM scan_error_report WHERE barcodeNumber=?";
    // One placeholder for the barcode. The pooled query is released in the finally after the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As with deleteStatus, a null barcode matches no row, so the result is then null.
    if (barcode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, barcode);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction executor or transaction is used for this single SELECT. The
    // cancellation signal lets the coroutine abort it.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<RoomScanErrorReportEntity>() {
      @Override
      public RoomScanErrorReportEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBarcodeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "barcodeNumber");
          final int _cursorIndexOfReportErrorsAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "reportErrorsAllowed");
          final RoomScanErrorReportEntity _result;
          // Only the first matching row is read; when nothing matches, null is returned instead of
          // an exception.
          if (_cursor.moveToFirst()) {
            final String _tmpBarcodeNumber;
            if (_cursor.isNull(_cursorIndexOfBarcodeNumber)) {
              _tmpBarcodeNumber = null;
            } else {
              _tmpBarcodeNumber = _cursor.getString(_cursorIndexOfBarcodeNumber);
            }
            final boolean _tmpReportErrorsAllowed;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfReportErrorsAllowed);
            _tmpReportErrorsAllowed = _tmp != 0;
            _result = new RoomScanErrorReportEntity(_tmpBarcodeNumber,_tmpReportErrorsAllowed);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
  // Returns an empty list, so this DAO needs no type converter classes.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
