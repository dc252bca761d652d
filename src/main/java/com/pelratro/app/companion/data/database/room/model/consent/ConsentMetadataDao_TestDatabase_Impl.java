/*
 * Stores and looks up consent_metadata rows through suspending calls, each running its database
 * work via CoroutinesRoom.execute. One insertion adapter and two delete statements are created in
 * the constructor and reused by all later calls. Each write takes one of them, runs it in a
 * transaction, and releases it in finally. The read maps only the first row matching cardHolder
 * into a RoomConsentMetadataEntity, or returns null when there is none. Flags are written as 1 or
 * 0 and read back as booleans.
 */
package com.pelratro.app.companion.data.database.room.model.consent;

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

public final class ConsentMetadataDao_TestDatabase_Impl implements ConsentMetadataDao {
  private final RoomDatabase __db;

  /**
   * Reused by every insert; the five bindings in bind follow the column order in createQuery, so
   * the two must change together.
   */
  private final EntityInsertionAdapter<RoomConsentMetadataEntity> __insertionAdapterOfRoomConsentMetadataEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteConsentMetadata;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllConsentMetadata;

  public ConsentMetadataDao_TestDatabase_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoomConsentMetadataEntity = new EntityInsertionAdapter<RoomConsentMetadataEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE replaces a row that conflicts on a uniqueness constraint, so inserting an
        // existing entity again updates it instead of raising an error.
        return "INSERT OR REPLACE INTO `consent_metadata` (`cardHolder`,`appearCount`,`hasBeenRequested`,`hasBeenClosed`,`hasBeenProcessed`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final RoomConsentMetadataEntity entity) {
        // A null cardHolder becomes SQL NULL, because bindString is not given null here.
        if (entity.getCardHolder() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getCardHolder());
        }
        statement.bindLong(2, entity.getAppearCount());
        // Stored as 1 for true and 0 for false; reading back treats any non-zero value as true.
        final int _tmp = entity.getHasBeenRequested() ? 1 : 0;
        statement.bindLong(3, _tmp);
        final int _tmp_1 = entity.getHasBeenClosed() ? 1 : 0;
        statement.bindLong(4, _tmp_1);
        final int _tmp_2 = entity.getHasBeenProcessed() ? 1 : 0;
        statement.bindLong(5, _tmp_2);
      }
    };
    this.__preparedStmtOfDeleteConsentMetadata = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from consent_metadata where cardHolder=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllConsentMetadata = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from consent_metadata";
        return _query;
      }
    };
  }

  @Override
  public Object deleteAllConsentMetadata(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllConsentMetadata.acquire();
        // Without setTransactionSuccessful, endTransaction rolls back, so a throwing delete leaves
        // the table unchanged.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // The statement goes back for reuse whether or not the delete succeeded.
          __preparedStmtOfDeleteAllConsentMetadata.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteConsentMetadata(final String cardHolder, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteConsentMetadata.acquire();
        int _argIndex = 1;
        // A NULL key never satisfies cardHolder=? in SQL, so this call removes nothing when
        // cardHolder is null.
        if (cardHolder == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, cardHolder);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteConsentMetadata.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getConsentMetadata(final String cardHolder,
      final Continuation<? super RoomConsentMetadataEntity> continuation) {
    // Binding happens before execute so the pooled query carries its argument; false means no
    // transaction wraps the read.
    final String _sql = "Select * from consent_metadata where cardHolder=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (cardHolder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cardHolder);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<RoomConsentMetadataEntity>() {
      @Override
      public RoomConsentMetadataEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Lookup by column name throws if the result lacks a column, which keeps the mapping
          // from reading a wrong position.
          final int _cursorIndexOfCardHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "cardHolder");
          final int _cursorIndexOfAppearCount = CursorUtil.getColumnIndexOrThrow(_cursor, "appearCount");
          final int _cursorIndexOfHasBeenRequested = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBeenRequested");
          final int _cursorIndexOfHasBeenClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBeenClosed");
          final int _cursorIndexOfHasBeenProcessed = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBeenProcessed");
          final RoomConsentMetadataEntity _result;
          // When the cursor is empty the result is null; otherwise only the first row is used,
          // even if several rows share the cardHolder.
          if (_cursor.moveToFirst()) {
            final String _tmpCardHolder;
            if (_cursor.isNull(_cursorIndexOfCardHolder)) {
              _tmpCardHolder = null;
            } else {
              _tmpCardHolder = _cursor.getString(_cursorIndexOfCardHolder);
            }
            final int _tmpAppearCount;
            _tmpAppearCount = _cursor.getInt(_cursorIndexOfAppearCount);
            final boolean _tmpHasBeenRequested;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasBeenRequested);
            // Any non-zero integer maps to true; for example, a stored 5 reads back as true.
            _tmpHasBeenRequested = _tmp != 0;
            final boolean _tmpHasBeenClosed;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasBeenClosed);
            _tmpHasBeenClosed = _tmp_1 != 0;
            final boolean _tmpHasBeenProcessed;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHasBeenProcessed);
            _tmpHasBeenProcessed = _tmp_2 != 0;
            _result = new RoomConsentMetadataEntity(_tmpCardHolder,_tmpAppearCount,_tmpHasBeenRequested,_tmpHasBeenClosed,_tmpHasBeenProcessed);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The pooled query is released together with the cursor, so neither may be used after
          // the callable returns.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertConsentMetadata(final RoomConsentMetadataEntity consentEntity,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The adapter's insert sits inside a transaction, so it commits only after
        // setTransactionSuccessful and is rolled back if it throws.
        __db.beginTransaction();
        try {
          __insertionAdapterOfRoomConsentMetadataEntity.insert(consentEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Empty because each column maps directly to a String, int or boolean, so no type converters are
   * required.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
