/*
 * Reads and writes feature introductions in `feature_introduction`, with their messages in
 * `feature_introduction_messages`, through the RoomDatabase passed to the constructor. Every
 * operation is a suspending call run by CoroutinesRoom.execute. insertVeldeVo writes both tables
 * in one transaction, and the update and delete methods run shared statements built once in the
 * constructor. Each read opens a transaction and walks its cursor once to seed a map with the
 * distinct non-null feature ids. It then passes that map to the private relation fetch, which
 * attaches messages by featureId, and rewinds the cursor to build each RoomVeldeVo with its list.
 * The fetch must fill the map before the second pass reads lists out of it.
 */
package com.pelratro.app.companion.data.database.room.model.veldevo;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VeldeVoRoomDao_ReleaseDatabase_Impl implements VeldeVoRoomDao {
  private final RoomDatabase __db;

  // Writes parent rows. insertVeldeVo calls it before the message adapter, so both writes share
  // one transaction.
  private final EntityInsertionAdapter<RoomVeldeVoEntity> __insertionAdapterOfRoomVeldeVoEntity;

  // Writes message rows; its query turns an id of 0 into NULL.
  private final EntityInsertionAdapter<RoomVeldeVoMessageEntity> __insertionAdapterOfRoomVeldeVoMessageEntity;

  // Each shared statement below is compiled once, then acquired, bound, executed and released in a
  // finally block on every call.
  private final SharedSQLiteStatement __preparedStmtOfUpdateVeldeVoSeenStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAllVeldeVoSeen;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllVeldeVo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteVeldeVo;

  // Builds the two insert adapters and four shared statements once; they stay tied to this
  // database for the life of the object.
  public VeldeVoRoomDao_ReleaseDatabase_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoomVeldeVoEntity = new EntityInsertionAdapter<RoomVeldeVoEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE overwrites a stored row that conflicts on a unique key instead of failing.
        // Re-inserting a feature that collides therefore replaces all eight columns, wasShown
        // included.
        return "INSERT OR REPLACE INTO `feature_introduction` (`id`,`appVersion`,`country`,`buttonType`,`featureType`,`timestamp`,`tag`,`wasShown`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final RoomVeldeVoEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getAppVersion() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAppVersion());
        }
        if (entity.getCountry() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCountry());
        }
        if (entity.getButtonType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getButtonType());
        }
        if (entity.getFeatureType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getFeatureType());
        }
        if (entity.getTimestamp() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getTimestamp());
        }
        if (entity.getTag() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getTag());
        }
        // wasShown is stored as an integer, 1 for true and 0 for false; the read methods turn any
        // non-zero value back into true.
        final int _tmp = entity.getWasShown() ? 1 : 0;
        statement.bindLong(8, _tmp);
      }
    };
    this.__insertionAdapterOfRoomVeldeVoMessageEntity = new EntityInsertionAdapter<RoomVeldeVoMessageEntity>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) stores NULL when the bound id is 0 and the id itself otherwise. A message
        // with id 0 leaves key assignment to the database where the column assigns one. A message
        // with id 7 is written as 7 and, under OR REPLACE, overwrites any row already holding 7.
        return "INSERT OR REPLACE INTO `feature_introduction_messages` (`id`,`languageTag`,`featureId`,`title`,`content`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final RoomVeldeVoMessageEntity entity) {
        // The id is a primitive long and is always bound; only nullif in the query can turn it
        // into NULL.
        statement.bindLong(1, entity.getId());
        if (entity.getLanguageTag() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getLanguageTag());
        }
        if (entity.getFeatureId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFeatureId());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTitle());
        }
        if (entity.getContent() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getContent());
        }
      }
    };
    this.__preparedStmtOfUpdateVeldeVoSeenStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only rows whose id equals the bound id; every other row keeps its flag.
        final String _query = "UPDATE feature_introduction SET wasShown=? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAllVeldeVoSeen = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every row of the table gets the same wasShown value.
        final String _query = "UPDATE feature_introduction SET wasShown=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllVeldeVo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every feature row. This statement does not touch rows in
        // feature_introduction_messages.
        final String _query = "DELETE FROM feature_introduction";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteVeldeVo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete FROM feature_introduction WHERE id=?";
        return _query;
      }
    };
  }

  @Override
  public Object insertVeldeVo(final List<? extends RoomVeldeVoEntity> roomVeldeVoEntity,
      final List<RoomVeldeVoMessageEntity> messageEntity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Both lists are written in one transaction. If the message insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back the feature rows
        // written just before, so neither table keeps a partial batch.
        __db.beginTransaction();
        try {
          // Feature rows go in first, then messages; an empty list writes nothing to its table.
          __insertionAdapterOfRoomVeldeVoEntity.insert(roomVeldeVoEntity);
          __insertionAdapterOfRoomVeldeVoMessageEntity.insert(messageEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateVeldeVoSeenStatus(final boolean seen, final String id,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateVeldeVoSeenStatus.acquire();
        int _argIndex = 1;
        // true binds 1 and false binds 0, matching how the insert adapter stores wasShown.
        final int _tmp = seen ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        // A null id binds NULL, and `id=NULL` is never true in SQL, so the update then changes no
        // rows.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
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
          // Released whether or not the update succeeds, so the shared statement can be reused.
          __preparedStmtOfUpdateVeldeVoSeenStatus.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateAllVeldeVoSeen(final boolean seen,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllVeldeVoSeen.acquire();
        int _argIndex = 1;
        final int _tmp = seen ? 1 : 0;
        // The flag is the only argument; with no WHERE clause it applies to all rows.
        _stmt.bindLong(_argIndex, _tmp);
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
          __preparedStmtOfUpdateAllVeldeVoSeen.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAllVeldeVo(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllVeldeVo.acquire();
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
          __preparedStmtOfDeleteAllVeldeVo.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteVeldeVo(final String customerId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // customerId is bound as the feature id; a null value binds NULL and deletes nothing.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteVeldeVo.acquire();
        int _argIndex = 1;
        if (customerId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, customerId);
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
          __preparedStmtOfDeleteVeldeVo.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getVeldeVo(final String featureKey,
      final Continuation<? super List<RoomVeldeVo>> $completion) {
    // Selects every feature whose featureType equals featureKey. A null featureKey binds NULL and
    // matches no row, giving an empty list.
    final String _sql = "SELECT * FROM feature_introduction where featureType=?";
    // Acquired with one bind slot for the single placeholder. It is released in the callable's
    // finally after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (featureKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, featureKey);
    }
    // Lets cancellation of the calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // true, together with the beginTransaction below, keeps the feature query and the message
    // query from the relation fetch in one transaction, so both read the same state of the
    // database.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<RoomVeldeVo>>() {
      @Override
      public List<RoomVeldeVo> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
            final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
            final int _cursorIndexOfButtonType = CursorUtil.getColumnIndexOrThrow(_cursor, "buttonType");
            final int _cursorIndexOfFeatureType = CursorUtil.getColumnIndexOrThrow(_cursor, "featureType");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
            final int _cursorIndexOfWasShown = CursorUtil.getColumnIndexOrThrow(_cursor, "wasShown");
            // Maps each distinct non-null feature id to the list its messages will be added to.
            // The first pass fills it with empty lists, and the relation fetch fills those lists
            // with messages.
            final HashMap<String, ArrayList<RoomVeldeVoMessageEntity>> _collectionMessages = new HashMap<String, ArrayList<RoomVeldeVoMessageEntity>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfId);
              }
              // Null ids are skipped, and containsKey keeps one list per id when rows share an id.
              // For rows with ids a, b, a the map ends as {a=[], b=[]}.
              if (_tmpKey != null) {
                if (!_collectionMessages.containsKey(_tmpKey)) {
                  _collectionMessages.put(_tmpKey, new ArrayList<RoomVeldeVoMessageEntity>());
                }
              }
            }
            // Rewinds to before the first row. Without this, the second moveToNext loop would find
            // no rows and return an empty list.
            _cursor.moveToPosition(-1);
            // Fills the seeded lists with matching messages. It must run before the loop below
            // takes lists out of the map.
            __fetchRelationshipfeatureIntroductionMessagesAscomPelratroAppCompanionDataDatabaseRoomModelVeldevoRoomVeldeVoMessageEntity(_collectionMessages);
            // Presized to the row count, since the second pass adds exactly one item per row.
            final List<RoomVeldeVo> _result = new ArrayList<RoomVeldeVo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final RoomVeldeVo _item;
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              final String _tmpAppVersion;
              if (_cursor.isNull(_cursorIndexOfAppVersion)) {
                _tmpAppVersion = null;
              } else {
                _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
              }
              final String _tmpCountry;
              if (_cursor.isNull(_cursorIndexOfCountry)) {
                _tmpCountry = null;
              } else {
                _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
              }
              final String _tmpButtonType;
              if (_cursor.isNull(_cursorIndexOfButtonType)) {
                _tmpButtonType = null;
              } else {
                _tmpButtonType = _cursor.getString(_cursorIndexOfButtonType);
              }
              final String _tmpFeatureType;
              if (_cursor.isNull(_cursorIndexOfFeatureType)) {
                _tmpFeatureType = null;
              } else {
                _tmpFeatureType = _cursor.getString(_cursorIndexOfFeatureType);
              }
              final String _tmpTimestamp;
              if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                _tmpTimestamp = null;
              } else {
                _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
              }
              final String _tmpTag;
              if (_cursor.isNull(_cursorIndexOfTag)) {
                _tmpTag = null;
              } else {
                _tmpTag = _cursor.getString(_cursorIndexOfTag);
              }
              final boolean _tmpWasShown;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfWasShown);
              // Any non-zero stored value reads as true.
              _tmpWasShown = _tmp != 0;
              final ArrayList<RoomVeldeVoMessageEntity> _tmpMessagesCollection;
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              }
              // Rows sharing an id receive the same list instance from the map, so in the a, b, a
              // example both a items hold one list. A null id had no map entry, so it gets a fresh
              // empty list.
              if (_tmpKey_1 != null) {
                _tmpMessagesCollection = _collectionMessages.get(_tmpKey_1);
              } else {
                _tmpMessagesCollection = new ArrayList<RoomVeldeVoMessageEntity>();
              }
              _item = new RoomVeldeVo(_tmpId,_tmpAppVersion,_tmpCountry,_tmpButtonType,_tmpFeatureType,_tmpTimestamp,_tmpTag,_tmpWasShown,_tmpMessagesCollection);
              _result.add(_item);
            }
            // Reached only after every row is built. If mapping throws, this is skipped and
            // endTransaction ends the transaction without committing.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed before the query object is released, and both happen before
            // endTransaction in the outer finally.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getVeldeVoById(final String id,
      final Continuation<? super RoomVeldeVo> $completion) {
    // Same two-pass mapping as getVeldeVo, but the result is a single item or null.
    final String _sql = "SELECT * FROM feature_introduction where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<RoomVeldeVo>() {
      @Override
      public RoomVeldeVo call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
            final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
            final int _cursorIndexOfButtonType = CursorUtil.getColumnIndexOrThrow(_cursor, "buttonType");
            final int _cursorIndexOfFeatureType = CursorUtil.getColumnIndexOrThrow(_cursor, "featureType");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
            final int _cursorIndexOfWasShown = CursorUtil.getColumnIndexOrThrow(_cursor, "wasShown");
            final HashMap<String, ArrayList<RoomVeldeVoMessageEntity>> _collectionMessages = new HashMap<String, ArrayList<RoomVeldeVoMessageEntity>>();
            // The first pass walks every matching row. All of them carry the same id, so the map
            // ends with at most one entry.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey != null) {
                if (!_collectionMessages.containsKey(_tmpKey)) {
                  _collectionMessages.put(_tmpKey, new ArrayList<RoomVeldeVoMessageEntity>());
                }
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipfeatureIntroductionMessagesAscomPelratroAppCompanionDataDatabaseRoomModelVeldevoRoomVeldeVoMessageEntity(_collectionMessages);
            final RoomVeldeVo _result;
            // moveToFirst both rewinds and tests for a row. The first matching row becomes the
            // result, any others are ignored, and no match yields null.
            if (_cursor.moveToFirst()) {
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              final String _tmpAppVersion;
              if (_cursor.isNull(_cursorIndexOfAppVersion)) {
                _tmpAppVersion = null;
              } else {
                _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
              }
              final String _tmpCountry;
              if (_cursor.isNull(_cursorIndexOfCountry)) {
                _tmpCountry = null;
              } else {
                _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
              }
              final String _tmpButtonType;
              if (_cursor.isNull(_cursorIndexOfButtonType)) {
                _tmpButtonType = null;
              } else {
                _tmpButtonType = _cursor.getString(_cursorIndexOfButtonType);
              }
              final String _tmpFeatureType;
              if (_cursor.isNull(_cursorIndexOfFeatureType)) {
                _tmpFeatureType = null;
              } else {
                _tmpFeatureType = _cursor.getString(_cursorIndexOfFeatureType);
              }
              final String _tmpTimestamp;
              if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                _tmpTimestamp = null;
              } else {
                _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
              }
              final String _tmpTag;
              if (_cursor.isNull(_cursorIndexOfTag)) {
                _tmpTag = null;
              } else {
                _tmpTag = _cursor.getString(_cursorIndexOfTag);
              }
              final boolean _tmpWasShown;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfWasShown);
              _tmpWasShown = _tmp != 0;
              final ArrayList<RoomVeldeVoMessageEntity> _tmpMessagesCollection;
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_1 != null) {
                _tmpMessagesCollection = _collectionMessages.get(_tmpKey_1);
              } else {
                _tmpMessagesCollection = new ArrayList<RoomVeldeVoMessageEntity>();
              }
              _result = new RoomVeldeVo(_tmpId,_tmpAppVersion,_tmpCountry,_tmpButtonType,_tmpFeatureType,_tmpTimestamp,_tmpTag,_tmpWasShown,_tmpMessagesCollection);
            } else {
              _result = null;
            }
            // Success is marked for the null result too, so an empty lookup ends the transaction
            // normally.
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

  @Override
  public Object getAllVeldeVo(final Continuation<? super List<RoomVeldeVo>> $completion) {
    // No filter and no bind arguments, so the query object is acquired with zero slots and every
    // feature row is returned with its messages.
    final String _sql = "SELECT * FROM feature_introduction";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<RoomVeldeVo>>() {
      @Override
      public List<RoomVeldeVo> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
            final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
            final int _cursorIndexOfButtonType = CursorUtil.getColumnIndexOrThrow(_cursor, "buttonType");
            final int _cursorIndexOfFeatureType = CursorUtil.getColumnIndexOrThrow(_cursor, "featureType");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
            final int _cursorIndexOfWasShown = CursorUtil.getColumnIndexOrThrow(_cursor, "wasShown");
            // Holds one entry per distinct id in the whole table, so the relation fetch loads
            // messages for every feature.
            final HashMap<String, ArrayList<RoomVeldeVoMessageEntity>> _collectionMessages = new HashMap<String, ArrayList<RoomVeldeVoMessageEntity>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey != null) {
                if (!_collectionMessages.containsKey(_tmpKey)) {
                  _collectionMessages.put(_tmpKey, new ArrayList<RoomVeldeVoMessageEntity>());
                }
              }
            }
            _cursor.moveToPosition(-1);
            // For a large table this key set can exceed the bind limit; the fetch then splits it
            // into several queries.
            __fetchRelationshipfeatureIntroductionMessagesAscomPelratroAppCompanionDataDatabaseRoomModelVeldevoRoomVeldeVoMessageEntity(_collectionMessages);
            // An empty table gives an empty list, not null.
            final List<RoomVeldeVo> _result = new ArrayList<RoomVeldeVo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final RoomVeldeVo _item;
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              final String _tmpAppVersion;
              if (_cursor.isNull(_cursorIndexOfAppVersion)) {
                _tmpAppVersion = null;
              } else {
                _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
              }
              final String _tmpCountry;
              if (_cursor.isNull(_cursorIndexOfCountry)) {
                _tmpCountry = null;
              } else {
                _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
              }
              final String _tmpButtonType;
              if (_cursor.isNull(_cursorIndexOfButtonType)) {
                _tmpButtonType = null;
              } else {
                _tmpButtonType = _cursor.getString(_cursorIndexOfButtonType);
              }
              final String _tmpFeatureType;
              if (_cursor.isNull(_cursorIndexOfFeatureType)) {
                _tmpFeatureType = null;
              } else {
                _tmpFeatureType = _cursor.getString(_cursorIndexOfFeatureType);
              }
              final String _tmpTimestamp;
              if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                _tmpTimestamp = null;
              } else {
                _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
              }
              final String _tmpTag;
              if (_cursor.isNull(_cursorIndexOfTag)) {
                _tmpTag = null;
              } else {
                _tmpTag = _cursor.getString(_cursorIndexOfTag);
              }
              final boolean _tmpWasShown;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfWasShown);
              _tmpWasShown = _tmp != 0;
              final ArrayList<RoomVeldeVoMessageEntity> _tmpMessagesCollection;
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_1 != null) {
                _tmpMessagesCollection = _collectionMessages.get(_tmpKey_1);
              } else {
                _tmpMessagesCollection = new ArrayList<RoomVeldeVoMessageEntity>();
              }
              _item = new RoomVeldeVo(_tmpId,_tmpAppVersion,_tmpCountry,_tmpButtonType,_tmpFeatureType,_tmpTimestamp,_tmpTag,_tmpWasShown,_tmpMessagesCollection);
              _result.add(_item);
            }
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

  @Override
  public Object getAllVeldeVoByAppVersion(final String appVersion,
      final Continuation<? super List<RoomVeldeVo>> $completion) {
    // Returns features whose appVersion equals the argument. A null appVersion binds NULL and
    // matches no row, giving an empty list.
    final String _sql = "SELECT * FROM feature_introduction WHERE appVersion=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (appVersion == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appVersion);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<RoomVeldeVo>>() {
      @Override
      public List<RoomVeldeVo> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
            final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
            final int _cursorIndexOfButtonType = CursorUtil.getColumnIndexOrThrow(_cursor, "buttonType");
            final int _cursorIndexOfFeatureType = CursorUtil.getColumnIndexOrThrow(_cursor, "featureType");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
            final int _cursorIndexOfWasShown = CursorUtil.getColumnIndexOrThrow(_cursor, "wasShown");
            final HashMap<String, ArrayList<RoomVeldeVoMessageEntity>> _collectionMessages = new HashMap<String, ArrayList<RoomVeldeVoMessageEntity>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey != null) {
                if (!_collectionMessages.containsKey(_tmpKey)) {
                  _collectionMessages.put(_tmpKey, new ArrayList<RoomVeldeVoMessageEntity>());
                }
              }
            }
            // Rewind is needed here as in getVeldeVo; skipping it would leave the build loop with
            // no rows.
            _cursor.moveToPosition(-1);
            __fetchRelationshipfeatureIntroductionMessagesAscomPelratroAppCompanionDataDatabaseRoomModelVeldevoRoomVeldeVoMessageEntity(_collectionMessages);
            final List<RoomVeldeVo> _result = new ArrayList<RoomVeldeVo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final RoomVeldeVo _item;
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              final String _tmpAppVersion;
              if (_cursor.isNull(_cursorIndexOfAppVersion)) {
                _tmpAppVersion = null;
              } else {
                _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
              }
              final String _tmpCountry;
              if (_cursor.isNull(_cursorIndexOfCountry)) {
                _tmpCountry = null;
              } else {
                _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
              }
              final String _tmpButtonType;
              if (_cursor.isNull(_cursorIndexOfButtonType)) {
                _tmpButtonType = null;
              } else {
                _tmpButtonType = _cursor.getString(_cursorIndexOfButtonType);
              }
              final String _tmpFeatureType;
              if (_cursor.isNull(_cursorIndexOfFeatureType)) {
                _tmpFeatureType = null;
              } else {
                _tmpFeatureType = _cursor.getString(_cursorIndexOfFeatureType);
              }
              final String _tmpTimestamp;
              if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                _tmpTimestamp = null;
              } else {
                _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
              }
              final String _tmpTag;
              if (_cursor.isNull(_cursorIndexOfTag)) {
                _tmpTag = null;
              } else {
                _tmpTag = _cursor.getString(_cursorIndexOfTag);
              }
              final boolean _tmpWasShown;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfWasShown);
              _tmpWasShown = _tmp != 0;
              final ArrayList<RoomVeldeVoMessageEntity> _tmpMessagesCollection;
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_1 != null) {
                _tmpMessagesCollection = _collectionMessages.get(_tmpKey_1);
              } else {
                _tmpMessagesCollection = new ArrayList<RoomVeldeVoMessageEntity>();
              }
              _item = new RoomVeldeVo(_tmpId,_tmpAppVersion,_tmpCountry,_tmpButtonType,_tmpFeatureType,_tmpTimestamp,_tmpTag,_tmpWasShown,_tmpMessagesCollection);
              _result.add(_item);
            }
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

  @Override
  public Object getUnSeenFeatures(final boolean seen, final String appVersion,
      final Continuation<? super List<RoomVeldeVo>> $completion) {
    // Filters on both wasShown and appVersion, with the flag bound as 1 or 0. Passing false
    // returns the rows for that version stored with wasShown 0.
    final String _sql = "Select * from feature_introduction where wasShown=? AND appVersion=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final int _tmp = seen ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (appVersion == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appVersion);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<RoomVeldeVo>>() {
      @Override
      public List<RoomVeldeVo> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
            final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
            final int _cursorIndexOfButtonType = CursorUtil.getColumnIndexOrThrow(_cursor, "buttonType");
            final int _cursorIndexOfFeatureType = CursorUtil.getColumnIndexOrThrow(_cursor, "featureType");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
            final int _cursorIndexOfWasShown = CursorUtil.getColumnIndexOrThrow(_cursor, "wasShown");
            final HashMap<String, ArrayList<RoomVeldeVoMessageEntity>> _collectionMessages = new HashMap<String, ArrayList<RoomVeldeVoMessageEntity>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey != null) {
                if (!_collectionMessages.containsKey(_tmpKey)) {
                  _collectionMessages.put(_tmpKey, new ArrayList<RoomVeldeVoMessageEntity>());
                }
              }
            }
            _cursor.moveToPosition(-1);
            // The relation fetch sees only the ids of rows that passed both filters, so messages
            // of other features are never loaded.
            __fetchRelationshipfeatureIntroductionMessagesAscomPelratroAppCompanionDataDatabaseRoomModelVeldevoRoomVeldeVoMessageEntity(_collectionMessages);
            final List<RoomVeldeVo> _result = new ArrayList<RoomVeldeVo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final RoomVeldeVo _item;
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              final String _tmpAppVersion;
              if (_cursor.isNull(_cursorIndexOfAppVersion)) {
                _tmpAppVersion = null;
              } else {
                _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
              }
              final String _tmpCountry;
              if (_cursor.isNull(_cursorIndexOfCountry)) {
                _tmpCountry = null;
              } else {
                _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
              }
              final String _tmpButtonType;
              if (_cursor.isNull(_cursorIndexOfButtonType)) {
                _tmpButtonType = null;
              } else {
                _tmpButtonType = _cursor.getString(_cursorIndexOfButtonType);
              }
              final String _tmpFeatureType;
              if (_cursor.isNull(_cursorIndexOfFeatureType)) {
                _tmpFeatureType = null;
              } else {
                _tmpFeatureType = _cursor.getString(_cursorIndexOfFeatureType);
              }
              final String _tmpTimestamp;
              if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                _tmpTimestamp = null;
              } else {
                _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
              }
              final String _tmpTag;
              if (_cursor.isNull(_cursorIndexOfTag)) {
                _tmpTag = null;
              } else {
                _tmpTag = _cursor.getString(_cursorIndexOfTag);
              }
              final boolean _tmpWasShown;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfWasShown);
              // Read back from the row, so it equals the requested flag for every item returned.
              _tmpWasShown = _tmp_1 != 0;
              final ArrayList<RoomVeldeVoMessageEntity> _tmpMessagesCollection;
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_1 != null) {
                _tmpMessagesCollection = _collectionMessages.get(_tmpKey_1);
              } else {
                _tmpMessagesCollection = new ArrayList<RoomVeldeVoMessageEntity>();
              }
              _item = new RoomVeldeVo(_tmpId,_tmpAppVersion,_tmpCountry,_tmpButtonType,_tmpFeatureType,_tmpTimestamp,_tmpTag,_tmpWasShown,_tmpMessagesCollection);
              _result.add(_item);
            }
            // Marked successful only after every row is built, as in the other read methods.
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
  // Declares no extra converter classes for this object; Collections.emptyList returns an
  // immutable list.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Loads the messages for the feature ids in _map with an IN query and appends each one to its
  // feature's list. It returns nothing and works only by changing the lists already in the map, so
  // callers must seed one empty list per id first.
  private void __fetchRelationshipfeatureIntroductionMessagesAscomPelratroAppCompanionDataDatabaseRoomModelVeldevoRoomVeldeVoMessageEntity(
      final HashMap<String, ArrayList<RoomVeldeVoMessageEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no ids there is nothing to match, so no query is issued and the lists stay as they are.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // With more keys than the database allows as bind parameters, RelationUtil splits the map into
    // smaller maps. It calls back into this method for each part, so every query stays under the
    // limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchHashMap(_map, true, (map) -> {
        __fetchRelationshipfeatureIntroductionMessagesAscomPelratroAppCompanionDataDatabaseRoomModelVeldevoRoomVeldeVoMessageEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects the five message columns explicitly, in the order the fixed cursor indexes below
    // rely on.
    _stringBuilder.append("SELECT `id`,`languageTag`,`featureId`,`title`,`content` FROM `feature_introduction_messages` WHERE `featureId` IN (");
    final int _inputSize = __mapKeySet == null ? 1 : __mapKeySet.size();
    // One placeholder per key: three ids give `IN (?,?,?)`, bound at positions 1 to 3 in the loop
    // below.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (__mapKeySet == null) {
      _stmt.bindNull(_argIndex);
    } else {
      // Keys are bound in the set's iteration order; IN does not depend on that order.
      for (String _item : __mapKeySet) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key column is found by name. If the cursor lacked it, the method would return with
      // every list still empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "featureId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These positions match the column list in the SELECT above; reordering that list means
      // changing these numbers.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfLanguageTag = 1;
      final int _cursorIndexOfFeatureId = 2;
      final int _cursorIndexOfTitle = 3;
      final int _cursorIndexOfContent = 4;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        // A message is added only when its featureId is a key in this map; rows with a null or
        // unknown featureId are skipped.
        if (_tmpKey != null) {
          final ArrayList<RoomVeldeVoMessageEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final RoomVeldeVoMessageEntity _item_1;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpLanguageTag;
            if (_cursor.isNull(_cursorIndexOfLanguageTag)) {
              _tmpLanguageTag = null;
            } else {
              _tmpLanguageTag = _cursor.getString(_cursorIndexOfLanguageTag);
            }
            final String _tmpFeatureId;
            if (_cursor.isNull(_cursorIndexOfFeatureId)) {
              _tmpFeatureId = null;
            } else {
              _tmpFeatureId = _cursor.getString(_cursorIndexOfFeatureId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            _item_1 = new RoomVeldeVoMessageEntity(_tmpId,_tmpLanguageTag,_tmpFeatureId,_tmpTitle,_tmpContent);
            // Messages are appended in the order the cursor returns them. The query has no ORDER
            // BY, so SQLite decides that order.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Only this cursor is closed here; the calling read method closes its own cursor and ends
      // its transaction.
      _cursor.close();
    }
  }
}
