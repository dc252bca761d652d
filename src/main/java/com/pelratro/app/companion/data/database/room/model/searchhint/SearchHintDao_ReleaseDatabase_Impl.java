/*
 * Keeps search hint names with their creation time in the search_hint table and hands the names
 * back newest first. The constructor prepares an insert adapter and two reusable DELETE statements
 * against the shared RoomDatabase, and a DateConverter field turns createdDate into a Long. Writes
 * are suspend calls that each run in their own transaction. Reads come as a one-shot suspend list
 * from getAll or as LiveData from getAllLiveData, which re-runs the same query when the table
 * changes.
 */
package com.pelratro.app.companion.data.database.room.model.searchhint;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.cache.converters.DateConverter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchHintDao_ReleaseDatabase_Impl implements SearchHintDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RoomSearchHintEntity> __insertionAdapterOfRoomSearchHintEntity;

  // Turns each entity's Date into the Long stored in createdDate; one instance serves every
  // insert.
  private final DateConverter __converters = new DateConverter();

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SearchHintDao_ReleaseDatabase_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoomSearchHintEntity = new EntityInsertionAdapter<RoomSearchHintEntity>(__db) {
      @Override
      protected String createQuery() {
        // When the new row clashes with an existing one on the table's primary or unique key,
        // SQLite replaces the old row, createdDate included, instead of failing.
        return "INSERT OR REPLACE INTO `search_hint` (`name`,`createdDate`) VALUES (?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final RoomSearchHintEntity entity) {
        if (entity.getName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getName());
        }
        // A null timestamp from the converter is stored as SQL NULL; SQLite orders NULL below
        // every number, so such names come last in the newest-first lists.
        final Long _tmp = __converters.toTimestamp(entity.getCreatedDate());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches the name exactly; a null name binds NULL, which equals nothing in SQL, so that
        // call deletes no row.
        final String _query = "Delete from search_hint where name=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from search_hint";
        return _query;
      }
    };
  }

  @Override
  public Object save(final RoomSearchHintEntity searchHintEntity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // setTransactionSuccessful is reached only when insert returns normally; endTransaction in
        // finally then commits, or rolls back if an exception skipped it.
        __db.beginTransaction();
        try {
          __insertionAdapterOfRoomSearchHintEntity.insert(searchHintEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final String name, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared compiled statement is released in the outer finally, after the transaction
        // ends, so later calls can reuse it even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        if (name == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, name);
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
  public LiveData<List<String>> getAllLiveData() {
    // Only name is selected, so each row is read from column 0; hints with equal createdDate come
    // back in no guaranteed order.
    final String _sql = "Select name from search_hint ORDER BY createdDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The invalidation tracker watches search_hint and re-runs the callable while the LiveData is
    // observed and the table changes; false means the query runs without a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"search_hint"}, false, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Presized from the row count; an empty table yields an empty list, never null.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound query is shared by every re-run of this LiveData, so it goes back to the pool
        // only when the callable itself is finalized, not after each run.
        _statement.release();
      }
    });
  }

  @Override
  public Object getAll(final Continuation<? super List<String>> $completion) {
    final String _sql = "Select name from search_hint ORDER BY createdDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets CoroutinesRoom cancel the running query if the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // This one-shot read releases its query as soon as its single run finishes.
          _statement.release();
        }
      }
    }, $completion);
  }
  // Returns an empty list because the only converter used, DateConverter, is created directly as a
  // field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
