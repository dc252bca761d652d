/*
 * Reads and writes rows of the consent_metadata table as suspending calls, each handing its
 * database work to CoroutinesRoom.execute. The constructor builds one insertion adapter and two
 * reusable delete statements once. Each write borrows one of them inside its own transaction and
 * gives it back in finally. The read binds cardHolder to a pooled query, maps at most the first
 * matching row to a RoomConsentMetadataEntity, and yields null when nothing matches. The three
 * flags are stored as the integers 1 and 0 and turned back into booleans when read.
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

public final class ConsentMetadataDao_ReleaseDatabase_Impl implements ConsentMetadataDao {
  private final RoomDatabase __db;

  /**
   * Shared by every insert; bind fills the five placeholders in the same column order as
   * createQuery, so a change to the column list must be made in both places.
   */
  private final EntityInsertionAdapter<RoomConsentMetadataEntity> __insertionAdapterOfRoomConsentMetadataEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteConsentMetadata;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllConsentMetadata;

  public ConsentMetadataDao_ReleaseDatabase_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoomConsentMetadataEntity = new EntityInsertionAdapter<RoomConsentMetadataEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites a row that clashes on a uniqueness constraint instead of failing,
        // so saving the same entity again acts as an upsert.
        return "INSERT OR REPLACE INTO `consent_metadata` (`cardHolder`,`appearCount`,`hasBeenRequested`,`hasBeenClosed`,`hasBeenProcessed`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final RoomConsentMetadataEntity entity) {
        // A null cardHolder is bound as SQL NULL instead of being passed to bindString.
        if (entity.getCardHolder() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getCardHolder());
        }
        statement.bindLong(2, entity.getAppearCount());
        // True binds 1 and false binds 0; getConsentMetadata reverses this with a non-zero test.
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
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the delete back.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Releasing in finally returns the shared statement even after a failure, so the next
          // call can reuse it.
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
        // In SQL, cardHolder=NULL is never true, so a null key deletes no rows.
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
    // The argument is bound before execute so it travels with the pooled query; false means the
    // read runs without a transaction.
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
          // Columns are found by name, so a missing or renamed column throws here instead of
          // reading the wrong value.
          final int _cursorIndexOfCardHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "cardHolder");
          final int _cursorIndexOfAppearCount = CursorUtil.getColumnIndexOrThrow(_cursor, "appearCount");
          final int _cursorIndexOfHasBeenRequested = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBeenRequested");
          final int _cursorIndexOfHasBeenClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBeenClosed");
          final int _cursorIndexOfHasBeenProcessed = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBeenProcessed");
          final RoomConsentMetadataEntity _result;
          // Only the first row is mapped; with no row the result is null, and any further rows
          // with the same cardHolder are ignored.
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
            // Any non-zero value reads as true, so a stored 2 also comes back as true.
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
          // The cursor is closed and the pooled query released in finally, so the query must not
          // be touched after this returns.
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
        // The insert commits only once setTransactionSuccessful has run; an exception from the
        // adapter rolls it back.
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
   * Empty because every column maps directly to a String, int or boolean, so no type converters
   * are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
