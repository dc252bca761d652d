/*
 * Stores and reads article category rows in the Article_category table through the Room database
 * handle passed to the constructor. Writes go through one insertion adapter that binds id, the
 * category id list (turned into a String by the shared converter) and name. The delete reuses one
 * shared DELETE statement. Every operation is handed to CoroutinesRoom.execute so callers suspend:
 * the writes commit inside a transaction, and the read rebuilds each entity from the cursor,
 * turning the stored string back into a list with the same converter.
 */
package com.pelratro.app.companion.data.database.room.model.categories;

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
import app.cache.converters.DateConverter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoriesDao_TestDatabase_Impl implements CategoriesDao {
  // Database handle shared by the insertion adapter, the shared delete statement and the read
  // query, so all of them act on the same database.
  private final RoomDatabase __db;

  // Created once in the constructor so its INSERT is compiled once and reused by both the
  // single-entity and the list insert.
  private final EntityInsertionAdapter<RoomArticleCategoryEntity> __insertionAdapterOfRoomArticleCategoryEntity;

  // Used in both directions: toJson when binding categoryIds and fromJson when reading them back,
  // so a row's list survives a round trip only if the two calls undo each other.
  private final DateConverter __converters = new DateConverter();

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CategoriesDao_TestDatabase_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoomArticleCategoryEntity = new EntityInsertionAdapter<RoomArticleCategoryEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means an insert that conflicts with a unique or primary key constraint
        // replaces the existing row instead of failing.
        return "INSERT OR REPLACE INTO `Article_category` (`id`,`categoryIds`,`name`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final RoomArticleCategoryEntity entity) {
        // Placeholder indexes follow the column list (1 id, 2 categoryIds, 3 name), and each null
        // value is bound as SQL NULL instead of being passed to bindString. For example, id "a"
        // with a null name binds 1 to "a" and 3 to NULL.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        // The list is stored as whatever string the converter returns, and a null result puts NULL
        // in the column.
        final String _tmp = __converters.toJson(entity.getCategoryIds());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from Article_category";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final RoomArticleCategoryEntity categoryEntity,
      final Continuation<? super Unit> $completion) {
    // Passing true runs the callable in Room's transaction context; the caller suspends until it
    // finishes and gets Unit through $completion.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRoomArticleCategoryEntity.insert(categoryEntity);
          // The transaction commits only if this line is reached; if the insert throws,
          // endTransaction in the finally rolls it back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAll(final List<RoomArticleCategoryEntity> categoriesEntity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All elements are written in this single transaction, so a failure partway through also
          // undoes the earlier rows; an empty list writes nothing and still commits.
          __insertionAdapterOfRoomArticleCategoryEntity.insert(categoriesEntity);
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
        // The statement is acquired before the transaction and released in the outer finally, so
        // the shared statement is returned even when the delete or the commit throws.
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
  public Object getAll(final Continuation<? super List<RoomArticleCategoryEntity>> $completion) {
    final String _sql = "SELECT * FROM Article_category";
    // The query has no placeholders, so it takes zero arguments; this pooled object is released in
    // the callable's finally after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false runs a plain read outside a transaction; the cancellation signal lets a
    // cancelled coroutine interrupt the running query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RoomArticleCategoryEntity>>() {
      @Override
      public List<RoomArticleCategoryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop, so the column order of
          // SELECT * does not matter; a missing column throws instead of being read from the wrong
          // field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCategoryIds = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIds");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          // The list is presized to the cursor's row count, so an empty table returns an empty
          // list, not null.
          final List<RoomArticleCategoryEntity> _result = new ArrayList<RoomArticleCategoryEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RoomArticleCategoryEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final List<String> _tmpCategoryIds;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCategoryIds)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCategoryIds);
            }
            // A NULL column reaches the converter as null, and its result is stored in the entity
            // unchanged.
            _tmpCategoryIds = __converters.fromJson(_tmp);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item = new RoomArticleCategoryEntity(_tmpId,_tmpCategoryIds,_tmpName);
            _result.add(_item);
          }
          return _result;
        } finally {
          // These run on both a normal return and an exception, so the cursor is closed and the
          // query is returned to the pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
  // Returns an empty list of converter classes.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
