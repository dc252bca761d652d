/*
 * Persists cloud configuration metadata rows (versionName, commit, timestamp, country, fileHash)
 * in the cloud_config_metadata table through the Room database given to the constructor. Inserts
 * go through one insertion adapter, the two deletes reuse shared prepared statements, and both
 * read methods run the same SELECT of every row and rebuild entities from the cursor. The
 * timestamp is the only column that is not a string: the shared DateConverter turns the Date into
 * a Long on write and back into a Date on read. Each method hands its work to
 * CoroutinesRoom.execute so callers suspend, and every write commits inside a transaction.
 */
package com.pelratro.app.companion.data.database.room.model.cloudconfigmetadata;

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
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CloudConfigurationMetadataDao_ReleaseDatabase_Impl implements CloudConfigurationMetadataDao {
  // Database handle used by the insertion adapter, both shared delete statements and both read
  // queries.
  private final RoomDatabase __db;

  // Created in the constructor so its INSERT is compiled once and reused for every insert call.
  private final EntityInsertionAdapter<RoomCloudConfigurationMetadataEntity> __insertionAdapterOfRoomCloudConfigurationMetadataEntity;

  // Shared by bind and both reads: toTimestamp on write and toDate on read, so a timestamp
  // round-trips only if the two calls undo each other.
  private final DateConverter __converters = new DateConverter();

  // Acquired and released on each delete call, so concurrent calls do not share one statement
  // while arguments are bound.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Takes no arguments and removes every row of the table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CloudConfigurationMetadataDao_ReleaseDatabase_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoomCloudConfigurationMetadataEntity = new EntityInsertionAdapter<RoomCloudConfigurationMetadataEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means an insert that conflicts with a unique or primary key constraint
        // replaces the existing row instead of throwing.
        return "INSERT OR REPLACE INTO `cloud_config_metadata` (`versionName`,`commit`,`timestamp`,`country`,`fileHash`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final RoomCloudConfigurationMetadataEntity entity) {
        // Placeholders 1 to 5 follow the column list order, and each null string field is bound as
        // SQL NULL rather than being passed to bindString.
        if (entity.getVersionName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVersionName());
        }
        if (entity.getCommit() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCommit());
        }
        // The Date is stored as the Long the converter returns; a null result binds NULL, so a
        // missing timestamp reads back as null.
        final Long _tmp = __converters.toTimestamp(entity.getTimestamp());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        if (entity.getCountry() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getCountry());
        }
        if (entity.getFileHash() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getFileHash());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from cloud_config_metadata where versionName=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from cloud_config_metadata";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final RoomCloudConfigurationMetadataEntity cloudConfigurationMetadata,
      final Continuation<? super Unit> $completion) {
    // Passing true runs the callable in Room's transaction context; the caller suspends until it
    // completes and receives Unit through $completion.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRoomCloudConfigurationMetadataEntity.insert(cloudConfigurationMetadata);
          // The commit happens only if this line is reached; an exception from insert skips it,
          // and endTransaction then rolls back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final String versionName, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The version name is bound before the try. A null name binds NULL, and because
        // versionName=NULL is never true in SQL, that call deletes no rows.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        if (versionName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, versionName);
        }
        try {
          __db.beginTransaction();
          try {
            // The affected-row count is discarded, so deleting a version that is not stored
            // succeeds and changes nothing.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Released in the outer finally so the shared statement can be handed out again even if
          // execution or commit throws.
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
        // Follows the same acquire, transaction and release order as delete, with nothing to bind,
        // so the whole table is cleared in one commit.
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
  public Object get(
      final Continuation<? super List<RoomCloudConfigurationMetadataEntity>> $completion) {
    final String _sql = "Select * from cloud_config_metadata";
    // No placeholders means zero bind arguments; this pooled query object is released in the
    // callable's finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false runs the read without a transaction; the cancellation signal lets coroutine
    // cancellation interrupt the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RoomCloudConfigurationMetadataEntity>>() {
      @Override
      public List<RoomCloudConfigurationMetadataEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are resolved by name once, so the loop does not depend on the column order of
          // SELECT *; a missing column throws.
          final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "versionName");
          final int _cursorIndexOfCommit = CursorUtil.getColumnIndexOrThrow(_cursor, "commit");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfFileHash = CursorUtil.getColumnIndexOrThrow(_cursor, "fileHash");
          // The list is sized from the cursor's row count, so an empty table yields an empty list.
          final List<RoomCloudConfigurationMetadataEntity> _result = new ArrayList<RoomCloudConfigurationMetadataEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RoomCloudConfigurationMetadataEntity _item;
            final String _tmpVersionName;
            if (_cursor.isNull(_cursorIndexOfVersionName)) {
              _tmpVersionName = null;
            } else {
              _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName);
            }
            final String _tmpCommit;
            if (_cursor.isNull(_cursorIndexOfCommit)) {
              _tmpCommit = null;
            } else {
              _tmpCommit = _cursor.getString(_cursorIndexOfCommit);
            }
            final Date _tmpTimestamp;
            final Long _tmp;
            // The null check keeps a NULL timestamp as null, because getLong on its own cannot
            // return null.
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            // A null Long is passed to the converter as null, and its result becomes the entity's
            // timestamp.
            _tmpTimestamp = __converters.toDate(_tmp);
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final String _tmpFileHash;
            if (_cursor.isNull(_cursorIndexOfFileHash)) {
              _tmpFileHash = null;
            } else {
              _tmpFileHash = _cursor.getString(_cursorIndexOfFileHash);
            }
            _item = new RoomCloudConfigurationMetadataEntity(_tmpVersionName,_tmpCommit,_tmpTimestamp,_tmpCountry,_tmpFileHash);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor and returns the query to the pool on both a normal return and an
          // exception.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAll(
      final Continuation<? super List<RoomCloudConfigurationMetadataEntity>> $completion) {
    // Uses the same SQL and row mapping as get, so both methods return every stored row in the
    // same entity form.
    final String _sql = "Select * from cloud_config_metadata";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RoomCloudConfigurationMetadataEntity>>() {
      @Override
      public List<RoomCloudConfigurationMetadataEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "versionName");
          final int _cursorIndexOfCommit = CursorUtil.getColumnIndexOrThrow(_cursor, "commit");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfFileHash = CursorUtil.getColumnIndexOrThrow(_cursor, "fileHash");
          // The list is presized to the row count, so an empty table gives an empty list.
          final List<RoomCloudConfigurationMetadataEntity> _result = new ArrayList<RoomCloudConfigurationMetadataEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RoomCloudConfigurationMetadataEntity _item;
            final String _tmpVersionName;
            if (_cursor.isNull(_cursorIndexOfVersionName)) {
              _tmpVersionName = null;
            } else {
              _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName);
            }
            final String _tmpCommit;
            if (_cursor.isNull(_cursorIndexOfCommit)) {
              _tmpCommit = null;
            } else {
              _tmpCommit = _cursor.getString(_cursorIndexOfCommit);
            }
            final Date _tmpTimestamp;
            final Long _tmp;
            // A NULL timestamp stays null here rather than being read as a number.
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            _tmpTimestamp = __converters.toDate(_tmp);
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final String _tmpFileHash;
            if (_cursor.isNull(_cursorIndexOfFileHash)) {
              _tmpFileHash = null;
            } else {
              _tmpFileHash = _cursor.getString(_cursorIndexOfFileHash);
            }
            _item = new RoomCloudConfigurationMetadataEntity(_tmpVersionName,_tmpCommit,_tmpTimestamp,_tmpCountry,_tmpFileHash);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor and the pooled query are freed whether the mapping finishes or throws.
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
