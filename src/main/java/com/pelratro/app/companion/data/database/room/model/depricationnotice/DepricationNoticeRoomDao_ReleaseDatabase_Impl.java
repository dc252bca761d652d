/*
 * Stores and reads deprecation notice rows in the deprecation_notice table through a Room
 * database, with every operation exposed as a suspend-style call that takes a Continuation and
 * hands its work to CoroutinesRoom.execute. insert and deleteAll run inside a write transaction
 * and reuse statement objects built once in the constructor. get runs a cancellable read that
 * turns every row into a RoomDeprecationNoticeEntity. All three work on the single database handle
 * passed to the constructor.
 */
package com.pelratro.app.companion.data.database.room.model.depricationnotice;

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
public final class DepricationNoticeRoomDao_ReleaseDatabase_Impl implements DepricationNoticeRoomDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RoomDeprecationNoticeEntity> __insertionAdapterOfRoomDeprecationNoticeEntity;

  // Compiled delete-all statement that deleteAll borrows with acquire and must give back with
  // release, so repeated calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DepricationNoticeRoomDao_ReleaseDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoomDeprecationNoticeEntity = new EntityInsertionAdapter<RoomDeprecationNoticeEntity>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, RoomDeprecationNoticeEntity entity) {
        // Positions 1 to 4 follow the column order in the INSERT text below; changing one without
        // the other writes values into the wrong columns.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getInfo());
        statement.bindLong(3, entity.getWarning());
        statement.bindLong(4, entity.getError());
      }

      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an entity with id 0 leaves the key to the
        // database. A nonzero id is written as given, and OR REPLACE swaps out any row it
        // conflicts with: inserting id 5 twice leaves one row holding the second set of values.
        return "INSERT OR REPLACE INTO `deprecation_notice` (`id`,`info`,`warning`,`error`) VALUES (nullif(?, 0),?,?,?)";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from deprecation_notice";
        return _query;
      }
    };
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    // true runs the callable as a transaction job; the returned Object is either the result or the
    // coroutine suspension marker.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        // The transaction begins after the statement is acquired, so the finally block releases
        // the statement even if the delete throws. If setTransactionSuccessful is never reached,
        // endTransaction rolls the delete back.
        __db.beginTransaction();
        try {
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
  public Object insert(final RoomDeprecationNoticeEntity deprecationNoticeEntity,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // If the adapter throws, the transaction ends without being marked successful, and the
          // new row is not kept.
          __insertionAdapterOfRoomDeprecationNoticeEntity.insert(deprecationNoticeEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object get(final Continuation<? super List<RoomDeprecationNoticeEntity>> continuation) {
    final String _sql = "Select * from deprecation_notice";
    // Pooled query with zero bound arguments; it must be released exactly once, which the finally
    // block does after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets cancelling the calling coroutine interrupt the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks this as a read that is not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RoomDeprecationNoticeEntity>>() {
      @Override
      public List<RoomDeprecationNoticeEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is looked up by name once before the loop, and the call throws if
          // the result lacks that column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
          final int _cursorIndexOfWarning = CursorUtil.getColumnIndexOrThrow(_cursor, "warning");
          final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
          final List<RoomDeprecationNoticeEntity> _result = new ArrayList<RoomDeprecationNoticeEntity>(_cursor.getCount());
          // An empty table skips the loop, so the result is an empty list, not null.
          while(_cursor.moveToNext()) {
            final RoomDeprecationNoticeEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpInfo;
            _tmpInfo = _cursor.getInt(_cursorIndexOfInfo);
            final int _tmpWarning;
            _tmpWarning = _cursor.getInt(_cursorIndexOfWarning);
            final int _tmpError;
            _tmpError = _cursor.getInt(_cursorIndexOfError);
            _item = new RoomDeprecationNoticeEntity(_tmpId,_tmpInfo,_tmpWarning,_tmpError);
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

  // The row mapping uses only primitive columns, so no type converters are listed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
