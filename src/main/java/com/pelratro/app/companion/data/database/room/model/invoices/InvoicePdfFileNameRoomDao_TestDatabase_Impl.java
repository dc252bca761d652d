/*
 * Stores and reads invoice PDF file-name rows in the invoice_pdf_file table, where each row links
 * a transactionId to a filename. insert and deleteAll make their changes inside a write
 * transaction, and get looks up one row without a transaction. Every method hands its work to
 * CoroutinesRoom.execute and completes through the supplied continuation. The insert adapter and
 * the shared delete statement are created once in the constructor and reused by the write methods.
 */
package com.pelratro.app.companion.data.database.room.model.invoices;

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
public final class InvoicePdfFileNameRoomDao_TestDatabase_Impl implements InvoicePdfFileNameRoomDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RoomInvoicePdfFileNameEntity> __insertionAdapterOfRoomInvoicePdfFileNameEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public InvoicePdfFileNameRoomDao_TestDatabase_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoomInvoicePdfFileNameEntity = new EntityInsertionAdapter<RoomInvoicePdfFileNameEntity>(__db) {
      @Override
      protected String createQuery() {
        // A new row whose key matches an existing row replaces that row, so repeated inserts for
        // one key leave a single row.
        return "INSERT OR REPLACE INTO `invoice_pdf_file` (`transactionId`,`filename`) VALUES (?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final RoomInvoicePdfFileNameEntity entity) {
        // Index 1 is transactionId and index 2 is filename, matching the column order in the
        // insert query; nulls are bound as SQL NULL.
        if (entity.getTransactionId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getTransactionId());
        }
        if (entity.getFilename() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getFilename());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from invoice_pdf_file";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final RoomInvoicePdfFileNameEntity deprecationNoticeEntity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The insert commits only because setTransactionSuccessful runs before endTransaction in
        // finally; an exception skips it and the change is rolled back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfRoomInvoicePdfFileNameEntity.insert(deprecationNoticeEntity);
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
        // Acquiring before the try and releasing in the outer finally returns the shared statement
        // even when the delete or the transaction fails.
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
  public Object get(final String transactionId,
      final Continuation<? super RoomInvoicePdfFileNameEntity> $completion) {
    final String _sql = "Select * from invoice_pdf_file where transactionId=?";
    // The argument is bound before the work is queued, and the pooled query is released in the
    // callable's finally after reading.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (transactionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, transactionId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The read runs without a transaction, and the cancellation signal ties the query to the
    // caller's coroutine so it can be abandoned on cancellation.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<RoomInvoicePdfFileNameEntity>() {
      @Override
      public RoomInvoicePdfFileNameEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionId");
          final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
          final RoomInvoicePdfFileNameEntity _result;
          // Only the first matching row becomes the result, and an empty cursor yields null. A
          // null transactionId never matches, since comparing with NULL is never true.
          if (_cursor.moveToFirst()) {
            final String _tmpTransactionId;
            if (_cursor.isNull(_cursorIndexOfTransactionId)) {
              _tmpTransactionId = null;
            } else {
              _tmpTransactionId = _cursor.getString(_cursorIndexOfTransactionId);
            }
            final String _tmpFilename;
            if (_cursor.isNull(_cursorIndexOfFilename)) {
              _tmpFilename = null;
            } else {
              _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
            }
            _result = new RoomInvoicePdfFileNameEntity(_tmpTransactionId,_tmpFilename);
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
  public static List<Class<?>> getRequiredConverters() {
    // An empty list of converter classes is returned, because both columns map directly to
    // strings.
    return Collections.emptyList();
  }
}
