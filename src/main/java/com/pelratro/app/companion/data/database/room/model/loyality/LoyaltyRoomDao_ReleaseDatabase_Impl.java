/*
 * Keeps one loyalty row per customerId in the loyalty table, holding status, availablePoints and
 * availableQualificationPoints, all stored as text. insert, delete by customerId and deleteAll
 * each run their statement inside a write transaction. get also runs inside a transaction while it
 * reads the first matching row into a RoomLoyaltyEntity. Every method passes a Callable to
 * CoroutinesRoom.execute and finishes through the given continuation. The insert adapter and both
 * shared delete statements are built once in the constructor and reused on every call.
 */
package com.pelratro.app.companion.data.database.room.model.loyality;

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
public final class LoyaltyRoomDao_ReleaseDatabase_Impl implements LoyaltyRoomDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RoomLoyaltyEntity> __insertionAdapterOfRoomLoyaltyEntity;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LoyaltyRoomDao_ReleaseDatabase_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoomLoyaltyEntity = new EntityInsertionAdapter<RoomLoyaltyEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE turns an insert for a customerId that collides on a key into a replacement of
        // the old row, so the insert method also serves as an update.
        return "INSERT OR REPLACE INTO `loyalty` (`customerId`,`status`,`availablePoints`,`availableQualificationPoints`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final RoomLoyaltyEntity entity) {
        // The four placeholders are 1-based and follow the column list: customerId 1, status 2,
        // availablePoints 3, availableQualificationPoints 4. Any null field is bound as SQL NULL.
        if (entity.getCustomerId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getCustomerId());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getStatus());
        }
        // The points values are bound with bindString, so they are stored and read back as text,
        // not as numbers.
        if (entity.getAvailablePoints() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAvailablePoints());
        }
        if (entity.getAvailableQualificationPoints() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAvailableQualificationPoints());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes only the rows whose customerId equals the bound value. The single placeholder is
        // filled in delete before the statement runs.
        final String _query = "Delete from loyalty where customerId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from loyalty";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final RoomLoyaltyEntity roomLoyaltyTable,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // setTransactionSuccessful before endTransaction commits the insert; if the adapter
        // throws, endTransaction rolls it back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfRoomLoyaltyEntity.insert(roomLoyaltyTable);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final String customerId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The customerId is bound into the shared statement right after it is acquired. A null
        // customerId is bound as NULL, which matches no row, so that delete removes nothing.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        if (customerId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, customerId);
        }
        // The outer finally returns the shared statement even when the delete or the transaction
        // fails, so the next delete can reuse it.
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
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement has no placeholders and clears every row in the table. It is released in
        // the outer finally whatever happens.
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
  public Object get(final String customerId,
      final Continuation<? super RoomLoyaltyEntity> $completion) {
    final String _sql = "Select * from loyalty where customerId=?";
    // The pooled query has one argument slot, which is bound here before the work is queued. It is
    // released inside the callable once the cursor has been read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (customerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // true makes this read run inside a transaction, unlike a plain read, and the cancellation
    // signal lets the query stop when the calling coroutine is cancelled.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<RoomLoyaltyEntity>() {
      @Override
      public RoomLoyaltyEntity call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Columns are found by name because the query selects *. A missing column makes the
            // lookup throw.
            final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfAvailablePoints = CursorUtil.getColumnIndexOrThrow(_cursor, "availablePoints");
            final int _cursorIndexOfAvailableQualificationPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "availableQualificationPoints");
            final RoomLoyaltyEntity _result;
            // Only the first row is read, and an empty cursor gives a null result; a null
            // customerId always ends here.
            if (_cursor.moveToFirst()) {
              final String _tmpCustomerId;
              if (_cursor.isNull(_cursorIndexOfCustomerId)) {
                _tmpCustomerId = null;
              } else {
                _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
              }
              final String _tmpStatus;
              if (_cursor.isNull(_cursorIndexOfStatus)) {
                _tmpStatus = null;
              } else {
                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
              }
              final String _tmpAvailablePoints;
              if (_cursor.isNull(_cursorIndexOfAvailablePoints)) {
                _tmpAvailablePoints = null;
              } else {
                _tmpAvailablePoints = _cursor.getString(_cursorIndexOfAvailablePoints);
              }
              final String _tmpAvailableQualificationPoints;
              if (_cursor.isNull(_cursorIndexOfAvailableQualificationPoints)) {
                _tmpAvailableQualificationPoints = null;
              } else {
                _tmpAvailableQualificationPoints = _cursor.getString(_cursorIndexOfAvailableQualificationPoints);
              }
              _result = new RoomLoyaltyEntity(_tmpCustomerId,_tmpStatus,_tmpAvailablePoints,_tmpAvailableQualificationPoints);
            } else {
              _result = null;
            }
            // The transaction is marked successful before returning. The inner finally closes the
            // cursor and releases the query before the outer finally ends the transaction.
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
  public static List<Class<?>> getRequiredConverters() {
    // An empty list of converter classes is returned, because every column is a plain string.
    return Collections.emptyList();
  }
}
