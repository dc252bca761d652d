/*
 * Stores and reads assortment tracking data in three SQLite tables through Room: sessions, state
 * rows tied to a session by sessionId, and events tied the same way. Writes go through insertion
 * and update adapters or reusable shared statements, and each runs as a suspending call inside its
 * own transaction. Reads load session rows and gather their sessionIds into two maps. The two
 * private fetch helpers fill those maps with state rows and event lists through IN-list queries,
 * and each session object is then built from its row plus the filled maps. The DateConverter in
 * __converters handles session states and event timestamps, while setSessionState,
 * setAllSessionsState and stopAllSessions take the state as a raw int instead.
 */
package com.pelratro.app.companion.data.database.room.model.assortment.tracking;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.cache.converters.DateConverter;
import app.companion.DateFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements AssortmentTrackingDao on the RoomDatabase passed to the constructor. Every adapter
 * and shared statement is built once there and reused for each later call on this instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AssortmentTrackingDao_TestDatabase_Impl implements AssortmentTrackingDao {
  // Database that owns every statement, cursor and transaction used here. Each method begins and
  // ends its transactions on it.
  private final RoomDatabase __db;

  // Writes whole session rows and replaces any existing row that conflicts on a unique key. The
  // nested device object is flattened into the appVersion, osName and osVersion columns.
  private final EntityInsertionAdapter<RoomAssortmentTrackingSessionEntity> __insertionAdapterOfRoomAssortmentTrackingSessionEntity;

  // Adds session state rows and reports the new row id. A conflicting row is left as it was, and
  // nothing is written.
  private final EntityInsertionAdapter<RoomAssortmentTrackingSessionStateEntity> __insertionAdapterOfRoomAssortmentTrackingSessionStateEntity;

  // Converts session states to and from int, and event timestamps to and from long. It is used by
  // the state adapters, the event adapter, getLaunchedSession and both relation fetch helpers.
  private final DateConverter __converters = new DateConverter();

  // Writes event rows and replaces any conflicting row. Nullable Boolean flags are stored as 1, 0
  // or NULL.
  private final EntityInsertionAdapter<RoomAssortmentTrackingEventEntity> __insertionAdapterOfRoomAssortmentTrackingEventEntity;

  // Rewrites one state row, found by its id.
  private final EntityDeletionOrUpdateAdapter<RoomAssortmentTrackingSessionStateEntity> __updateAdapterOfRoomAssortmentTrackingSessionStateEntity;

  // Reusable statements: acquire hands out a compiled statement and release returns it, so each
  // caller releases in a finally block after executing.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSession;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSessions;

  private final SharedSQLiteStatement __preparedStmtOfSetSessionState;

  private final SharedSQLiteStatement __preparedStmtOfSetAllSessionsState;

  private final SharedSQLiteStatement __preparedStmtOfStopAllSessions;

  // Builds each adapter and shared statement once. Their SQL text stays fixed for the life of this
  // instance.
  public AssortmentTrackingDao_TestDatabase_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoomAssortmentTrackingSessionEntity = new EntityInsertionAdapter<RoomAssortmentTrackingSessionEntity>(__db) {
      @Override
      protected String createQuery() {
        // The column order here fixes bind indexes 1 to 9 used in bind below, so adding a column
        // means updating both together.
        return "INSERT OR REPLACE INTO `Assortment_tracking_session` (`sessionId`,`feature`,`scope`,`selectedStoreId`,`cardHolderId`,`country`,`appVersion`,`osName`,`osVersion`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final RoomAssortmentTrackingSessionEntity entity) {
        // Each nullable text field binds NULL for null and the string otherwise, so a null field
        // is stored as SQL NULL.
        if (entity.getSessionId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getSessionId());
        }
        if (entity.getFeature() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getFeature());
        }
        if (entity.getScope() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getScope());
        }
        // selectedStoreId is a primitive, so it is always bound as a number with no NULL branch.
        statement.bindLong(4, entity.getSelectedStoreId());
        if (entity.getCardHolderId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCardHolderId());
        }
        if (entity.getCountry() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCountry());
        }
        // The device is read without a null check, so every session passed to insert must carry a
        // device. Its three fields fill parameters 7 to 9.
        final RoomAssortmentTrackingDeviceEntity _tmpDevice = entity.getDevice();
        if (_tmpDevice.getAppVersion() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmpDevice.getAppVersion());
        }
        if (_tmpDevice.getOsName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmpDevice.getOsName());
        }
        if (_tmpDevice.getOsVersion() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmpDevice.getOsVersion());
        }
      }
    };
    this.__insertionAdapterOfRoomAssortmentTrackingSessionStateEntity = new EntityInsertionAdapter<RoomAssortmentTrackingSessionStateEntity>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so the database can supply the key, while any
        // other id is stored as given. For example, id 0 binds NULL and gets a new key; id 5
        // inserts as 5, and if row 5 already exists the insert is ignored.
        return "INSERT OR IGNORE INTO `Assortment_tracking_session_state` (`id`,`sessionId`,`state`,`timestamp`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final RoomAssortmentTrackingSessionStateEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getSessionId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSessionId());
        }
        // The state enum is stored as the int the converter returns. The same conversion binds
        // getLaunchedSession's filter, and the state fetch helper reverses it.
        final int _tmp = __converters.fromSessionState(entity.getState());
        statement.bindLong(3, _tmp);
        statement.bindLong(4, entity.getTimestamp());
      }
    };
    this.__insertionAdapterOfRoomAssortmentTrackingEventEntity = new EntityInsertionAdapter<RoomAssortmentTrackingEventEntity>(__db) {
      @Override
      protected String createQuery() {
        // Fifteen columns map in order to bind indexes 1 to 15. The event fetch helper reads them
        // back by fixed positions 0 to 14, so the two lists must keep the same order.
        return "INSERT OR REPLACE INTO `Assortment_tracking_event` (`eventId`,`sessionId`,`parentEventId`,`eventType`,`interaction`,`productId`,`productTitle`,`productPrice`,`productStrikeThroughPrice`,`timestamp`,`position`,`hasImage`,`isAvailable`,`onPromotion`,`cartId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final RoomAssortmentTrackingEventEntity entity) {
        if (entity.getEventId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getEventId());
        }
        if (entity.getSessionId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSessionId());
        }
        if (entity.getParentEventId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getParentEventId());
        }
        if (entity.getEventType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getEventType());
        }
        if (entity.getInteraction() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getInteraction());
        }
        if (entity.getProductId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getProductId());
        }
        if (entity.getProductTitle() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getProductTitle());
        }
        // Prices are nullable boxed doubles, unboxed only after the null check.
        if (entity.getProductPrice() == null) {
          statement.bindNull(8);
        } else {
          statement.bindDouble(8, entity.getProductPrice());
        }
        if (entity.getProductStrikeThroughPrice() == null) {
          statement.bindNull(9);
        } else {
          statement.bindDouble(9, entity.getProductStrikeThroughPrice());
        }
        // The timestamp goes through the converter and is bound as a long with no NULL branch.
        final long _tmp = __converters.fromDateFormatter(entity.getTimestamp());
        statement.bindLong(10, _tmp);
        if (entity.getPosition() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getPosition());
        }
        // Nullable Booleans become 1 for true, 0 for false and NULL for null. The event fetch
        // helper reverses this mapping.
        final Integer _tmp_1 = entity.getHasImage() == null ? null : (entity.getHasImage() ? 1 : 0);
        if (_tmp_1 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_1);
        }
        final Integer _tmp_2 = entity.isAvailable() == null ? null : (entity.isAvailable() ? 1 : 0);
        if (_tmp_2 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_2);
        }
        final Integer _tmp_3 = entity.getOnPromotion() == null ? null : (entity.getOnPromotion() ? 1 : 0);
        if (_tmp_3 == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _tmp_3);
        }
        if (entity.getCartId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getCartId());
        }
      }
    };
    this.__updateAdapterOfRoomAssortmentTrackingSessionStateEntity = new EntityDeletionOrUpdateAdapter<RoomAssortmentTrackingSessionStateEntity>(__db) {
      @Override
      protected String createQuery() {
        // SET id = ? and WHERE id = ? both receive the entity's id, so the row is found by id and
        // keeps it. If no row has that id, nothing changes and no error is raised. OR ABORT stops
        // the statement on a constraint failure.
        return "UPDATE OR ABORT `Assortment_tracking_session_state` SET `id` = ?,`sessionId` = ?,`state` = ?,`timestamp` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final RoomAssortmentTrackingSessionStateEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getSessionId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSessionId());
        }
        final int _tmp = __converters.fromSessionState(entity.getState());
        statement.bindLong(3, _tmp);
        statement.bindLong(4, entity.getTimestamp());
        // Parameter 5 is the WHERE id, bound with the same value as parameter 1.
        statement.bindLong(5, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteSession = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes the session row for one id. A null id binds NULL, and sessionId = NULL is never
        // true in SQL, so nothing is deleted in that case.
        final String _query = "DELETE FROM Assortment_tracking_session WHERE sessionId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllSessions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears the whole session table. This statement does not touch the state and event
        // tables.
        final String _query = "DELETE FROM Assortment_tracking_session";
        return _query;
      }
    };
    this.__preparedStmtOfSetSessionState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // state and timestamp take raw values, because callers pass the state as an int rather
        // than through the converter.
        final String _query = "UPDATE Assortment_tracking_session_state SET state = ?, timestamp = ? WHERE sessionId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetAllSessionsState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, every state row of every session gets the same state and
        // timestamp.
        final String _query = "UPDATE Assortment_tracking_session_state SET state = ?, timestamp = ?";
        return _query;
      }
    };
    this.__preparedStmtOfStopAllSessions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only the state column on every state row, and timestamps stay as they were.
        final String _query = "UPDATE Assortment_tracking_session_state SET state = ?";
        return _query;
      }
    };
  }

  // Inserts one session in its own transaction and resumes with Unit. Because the adapter replaces
  // on conflict, a row that conflicts on a unique key is overwritten.
  @Override
  public Object insert(final RoomAssortmentTrackingSessionEntity session,
      final Continuation<? super Unit> $completion) {
    // CoroutinesRoom.execute runs the callable as a suspending call, and the true flag marks it as
    // transactional. The transaction itself is opened inside call.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // setTransactionSuccessful runs only after the insert returns. An exception skips it, and
        // endTransaction in finally then rolls the write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfRoomAssortmentTrackingSessionEntity.insert(session);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns the row id from insertAndReturnId. Because the statement is INSERT OR IGNORE, an
  // ignored insert reports -1 instead of throwing.
  @Override
  public Object insert(final RoomAssortmentTrackingSessionStateEntity state,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // An ignored insert is not an error, so the transaction still commits and the caller
          // must check for -1.
          final Long _result = __insertionAdapterOfRoomAssortmentTrackingSessionStateEntity.insertAndReturnId(state);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final RoomAssortmentTrackingEventEntity event,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRoomAssortmentTrackingEventEntity.insert(event);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Updates the stored row whose id matches state's id. The count that handle returns is dropped,
  // so the caller cannot tell whether a row matched.
  @Override
  public Object update(final RoomAssortmentTrackingSessionStateEntity state,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the entity and runs the UPDATE. An exception here skips
          // setTransactionSuccessful, so the change is rolled back.
          __updateAdapterOfRoomAssortmentTrackingSessionStateEntity.handle(state);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Delegates to the interface's default insert for a session with its state. withTransaction
  // wraps it so that everything it writes commits or rolls back together.
  @Override
  public Object insert(final RoomAssortmentTrackingSessionEntity session,
      final RoomAssortmentTrackingSessionStateEntity state,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> AssortmentTrackingDao.DefaultImpls.insert(AssortmentTrackingDao_TestDatabase_Impl.this, session, state, __cont), $completion);
  }

  // Same pattern for the interface's default upsert: withTransaction runs its whole body in one
  // transaction on this database.
  @Override
  public Object upsert(final RoomAssortmentTrackingSessionStateEntity state,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> AssortmentTrackingDao.DefaultImpls.upsert(AssortmentTrackingDao_TestDatabase_Impl.this, state, __cont), $completion);
  }

  // Binds the id before the transaction starts, then runs the delete. The shared statement goes
  // back to the pool even if the delete or the transaction fails.
  @Override
  public Object deleteSession(final String sessionId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Parameters are bound right after acquire, and indexes start at 1 as in SQLite.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSession.acquire();
        int _argIndex = 1;
        if (sessionId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, sessionId);
        }
        // The release finally wraps the transaction, so release always happens after
        // endTransaction.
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
          __preparedStmtOfDeleteSession.release(_stmt);
        }
      }
    }, $completion);
  }

  // Same acquire, transaction and release order as deleteSession, with no parameters to bind.
  @Override
  public Object deleteAllSessions(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSessions.acquire();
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
          __preparedStmtOfDeleteAllSessions.release(_stmt);
        }
      }
    }, $completion);
  }

  // Binds state, timestamp, then sessionId, in the order of the three ? in the UPDATE. For
  // example, state 2, timestamp 1000 and id "s1" set state 2 and timestamp 1000 on every state row
  // whose sessionId is "s1". When no row matches, no error is raised.
  @Override
  public Object setSessionState(final String sessionId, final int state, final long timestamp,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetSessionState.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, state);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, timestamp);
        _argIndex = 3;
        if (sessionId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, sessionId);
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
          __preparedStmtOfSetSessionState.release(_stmt);
        }
      }
    }, $completion);
  }

  // Same flow as setSessionState, with only the first two parameters, and it applies to every
  // state row.
  @Override
  public Object setAllSessionsState(final int state, final long timestamp,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetAllSessionsState.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, state);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, timestamp);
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
          __preparedStmtOfSetAllSessionsState.release(_stmt);
        }
      }
    }, $completion);
  }

  // Writes the given int state to every state row in one statement and leaves timestamps alone.
  @Override
  public Object stopAllSessions(final int state, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfStopAllSessions.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, state);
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
          __preparedStmtOfStopAllSessions.release(_stmt);
        }
      }
    }, $completion);
  }

  // Looks up a session whose joined state row holds the given state, converted to int through
  // __converters. It returns that session with its state and events, or null when no row matches.
  // When several rows match, only the first row the cursor returns is built.
  @Override
  public Object getLaunchedSession(final RoomAssortmentTrackingSessionState active,
      final Continuation<? super RoomAssortmentTrackingSession> $completion) {
    // SELECT * over the join returns both tables' columns, and session fields are looked up by
    // name. sessionId appears in both tables, but the join condition makes the two values equal in
    // each row.
    final String _sql = "SELECT * FROM Assortment_tracking_session as session INNER JOIN Assortment_tracking_session_state as state WHERE state.sessionId = session.sessionId AND state = ?";
    // The query object comes from a pool and is released in the inner finally after the cursor
    // closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp = __converters.fromSessionState(active);
    _statement.bindLong(_argIndex, _tmp);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<RoomAssortmentTrackingSession>() {
      @Override
      public RoomAssortmentTrackingSession call() throws Exception {
        // The main query and both relation queries run inside this one transaction, so the session
        // rows and their state and event rows come from the same database state.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
            final int _cursorIndexOfFeature = CursorUtil.getColumnIndexOrThrow(_cursor, "feature");
            final int _cursorIndexOfScope = CursorUtil.getColumnIndexOrThrow(_cursor, "scope");
            final int _cursorIndexOfSelectedStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedStoreId");
            final int _cursorIndexOfCardHolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardHolderId");
            final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
            final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
            final int _cursorIndexOfOsName = CursorUtil.getColumnIndexOrThrow(_cursor, "osName");
            final int _cursorIndexOfOsVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "osVersion");
            // Two maps keyed by sessionId collect the relation targets. The state map starts with
            // a null value per key and the event map with an empty list, and the fetch helpers
            // below fill them in place.
            final HashMap<String, RoomAssortmentTrackingSessionStateEntity> _collectionState = new HashMap<String, RoomAssortmentTrackingSessionStateEntity>();
            final HashMap<String, ArrayList<RoomAssortmentTrackingEventEntity>> _collectionEvents = new HashMap<String, ArrayList<RoomAssortmentTrackingEventEntity>>();
            // This first pass only gathers keys. A repeated sessionId collapses to one map entry,
            // and a null sessionId adds nothing.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfSessionId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfSessionId);
              }
              if (_tmpKey != null) {
                _collectionState.put(_tmpKey, null);
              }
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfSessionId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfSessionId);
              }
              if (_tmpKey_1 != null) {
                if (!_collectionEvents.containsKey(_tmpKey_1)) {
                  _collectionEvents.put(_tmpKey_1, new ArrayList<RoomAssortmentTrackingEventEntity>());
                }
              }
            }
            // Rewinds the cursor before the relation fetches so it can be read again from the
            // start.
            _cursor.moveToPosition(-1);
            // After these calls, a session with no state row still maps to null, and one with no
            // events keeps its empty list.
            __fetchRelationshipAssortmentTrackingSessionStateAscomPelratroAppCompanionDataDatabaseRoomModelAssortmentTrackingRoomAssortmentTrackingSessionStateEntity(_collectionState);
            __fetchRelationshipAssortmentTrackingEventAscomPelratroAppCompanionDataDatabaseRoomModelAssortmentTrackingRoomAssortmentTrackingEventEntity(_collectionEvents);
            final RoomAssortmentTrackingSession _result;
            // Only the first row becomes the result. With no rows, the result is null.
            if (_cursor.moveToFirst()) {
              final String _tmpSessionId;
              if (_cursor.isNull(_cursorIndexOfSessionId)) {
                _tmpSessionId = null;
              } else {
                _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
              }
              final String _tmpFeature;
              if (_cursor.isNull(_cursorIndexOfFeature)) {
                _tmpFeature = null;
              } else {
                _tmpFeature = _cursor.getString(_cursorIndexOfFeature);
              }
              final String _tmpScope;
              if (_cursor.isNull(_cursorIndexOfScope)) {
                _tmpScope = null;
              } else {
                _tmpScope = _cursor.getString(_cursorIndexOfScope);
              }
              final int _tmpSelectedStoreId;
              // selectedStoreId is read with getInt and has no null branch.
              _tmpSelectedStoreId = _cursor.getInt(_cursorIndexOfSelectedStoreId);
              final String _tmpCardHolderId;
              if (_cursor.isNull(_cursorIndexOfCardHolderId)) {
                _tmpCardHolderId = null;
              } else {
                _tmpCardHolderId = _cursor.getString(_cursorIndexOfCardHolderId);
              }
              final String _tmpCountry;
              if (_cursor.isNull(_cursorIndexOfCountry)) {
                _tmpCountry = null;
              } else {
                _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
              }
              final RoomAssortmentTrackingDeviceEntity _tmpDevice;
              final String _tmpAppVersion;
              if (_cursor.isNull(_cursorIndexOfAppVersion)) {
                _tmpAppVersion = null;
              } else {
                _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
              }
              final String _tmpOsName;
              if (_cursor.isNull(_cursorIndexOfOsName)) {
                _tmpOsName = null;
              } else {
                _tmpOsName = _cursor.getString(_cursorIndexOfOsName);
              }
              final String _tmpOsVersion;
              if (_cursor.isNull(_cursorIndexOfOsVersion)) {
                _tmpOsVersion = null;
              } else {
                _tmpOsVersion = _cursor.getString(_cursorIndexOfOsVersion);
              }
              // The three device columns are regrouped into one device object, the reverse of the
              // flattening done on insert.
              _tmpDevice = new RoomAssortmentTrackingDeviceEntity(_tmpAppVersion,_tmpOsName,_tmpOsVersion);
              final RoomAssortmentTrackingSessionStateEntity _tmpState;
              final String _tmpKey_2;
              if (_cursor.isNull(_cursorIndexOfSessionId)) {
                _tmpKey_2 = null;
              } else {
                _tmpKey_2 = _cursor.getString(_cursorIndexOfSessionId);
              }
              // A non-null sessionId takes its state from the filled map, which may still hold
              // null. A null sessionId gets a null state.
              if (_tmpKey_2 != null) {
                _tmpState = _collectionState.get(_tmpKey_2);
              } else {
                _tmpState = null;
              }
              final ArrayList<RoomAssortmentTrackingEventEntity> _tmpEventsCollection;
              final String _tmpKey_3;
              if (_cursor.isNull(_cursorIndexOfSessionId)) {
                _tmpKey_3 = null;
              } else {
                _tmpKey_3 = _cursor.getString(_cursorIndexOfSessionId);
              }
              // Every non-null key was added in the first pass, so this lookup finds a list. A
              // null key gets a new empty list, so the events list passed on is never null.
              if (_tmpKey_3 != null) {
                _tmpEventsCollection = _collectionEvents.get(_tmpKey_3);
              } else {
                _tmpEventsCollection = new ArrayList<RoomAssortmentTrackingEventEntity>();
              }
              _result = new RoomAssortmentTrackingSession(_tmpSessionId,_tmpFeature,_tmpScope,_tmpSelectedStoreId,_tmpDevice,_tmpCardHolderId,_tmpCountry,_tmpState,_tmpEventsCollection);
            } else {
              _result = null;
            }
            // The transaction is marked successful only after the result is fully built. The
            // cursor and query are released before endTransaction runs.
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

  // Loads every session with its state and events, in the cursor's row order. An empty table gives
  // an empty list, because the fetch helpers return at once on an empty key set.
  @Override
  public Object getAllSessions(
      final Continuation<? super List<RoomAssortmentTrackingSession>> $completion) {
    // Unlike getLaunchedSession there is no join or filter, so each session's state arrives only
    // through the relation fetch.
    final String _sql = "SELECT * FROM Assortment_tracking_session";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<RoomAssortmentTrackingSession>>() {
      @Override
      public List<RoomAssortmentTrackingSession> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
            final int _cursorIndexOfFeature = CursorUtil.getColumnIndexOrThrow(_cursor, "feature");
            final int _cursorIndexOfScope = CursorUtil.getColumnIndexOrThrow(_cursor, "scope");
            final int _cursorIndexOfSelectedStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedStoreId");
            final int _cursorIndexOfCardHolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardHolderId");
            final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
            final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
            final int _cursorIndexOfOsName = CursorUtil.getColumnIndexOrThrow(_cursor, "osName");
            final int _cursorIndexOfOsVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "osVersion");
            final HashMap<String, RoomAssortmentTrackingSessionStateEntity> _collectionState = new HashMap<String, RoomAssortmentTrackingSessionStateEntity>();
            final HashMap<String, ArrayList<RoomAssortmentTrackingEventEntity>> _collectionEvents = new HashMap<String, ArrayList<RoomAssortmentTrackingEventEntity>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfSessionId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfSessionId);
              }
              if (_tmpKey != null) {
                _collectionState.put(_tmpKey, null);
              }
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfSessionId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfSessionId);
              }
              if (_tmpKey_1 != null) {
                if (!_collectionEvents.containsKey(_tmpKey_1)) {
                  _collectionEvents.put(_tmpKey_1, new ArrayList<RoomAssortmentTrackingEventEntity>());
                }
              }
            }
            // The rewind is needed because the loop below walks the cursor again with moveToNext.
            // Without it the cursor would sit past the last row and the list would come back
            // empty.
            _cursor.moveToPosition(-1);
            __fetchRelationshipAssortmentTrackingSessionStateAscomPelratroAppCompanionDataDatabaseRoomModelAssortmentTrackingRoomAssortmentTrackingSessionStateEntity(_collectionState);
            __fetchRelationshipAssortmentTrackingEventAscomPelratroAppCompanionDataDatabaseRoomModelAssortmentTrackingRoomAssortmentTrackingEventEntity(_collectionEvents);
            // Capacity is set to the row count, since each row yields one session.
            final List<RoomAssortmentTrackingSession> _result = new ArrayList<RoomAssortmentTrackingSession>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final RoomAssortmentTrackingSession _item;
              final String _tmpSessionId;
              if (_cursor.isNull(_cursorIndexOfSessionId)) {
                _tmpSessionId = null;
              } else {
                _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
              }
              final String _tmpFeature;
              if (_cursor.isNull(_cursorIndexOfFeature)) {
                _tmpFeature = null;
              } else {
                _tmpFeature = _cursor.getString(_cursorIndexOfFeature);
              }
              final String _tmpScope;
              if (_cursor.isNull(_cursorIndexOfScope)) {
                _tmpScope = null;
              } else {
                _tmpScope = _cursor.getString(_cursorIndexOfScope);
              }
              final int _tmpSelectedStoreId;
              _tmpSelectedStoreId = _cursor.getInt(_cursorIndexOfSelectedStoreId);
              final String _tmpCardHolderId;
              if (_cursor.isNull(_cursorIndexOfCardHolderId)) {
                _tmpCardHolderId = null;
              } else {
                _tmpCardHolderId = _cursor.getString(_cursorIndexOfCardHolderId);
              }
              final String _tmpCountry;
              if (_cursor.isNull(_cursorIndexOfCountry)) {
                _tmpCountry = null;
              } else {
                _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
              }
              final RoomAssortmentTrackingDeviceEntity _tmpDevice;
              final String _tmpAppVersion;
              if (_cursor.isNull(_cursorIndexOfAppVersion)) {
                _tmpAppVersion = null;
              } else {
                _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
              }
              final String _tmpOsName;
              if (_cursor.isNull(_cursorIndexOfOsName)) {
                _tmpOsName = null;
              } else {
                _tmpOsName = _cursor.getString(_cursorIndexOfOsName);
              }
              final String _tmpOsVersion;
              if (_cursor.isNull(_cursorIndexOfOsVersion)) {
                _tmpOsVersion = null;
              } else {
                _tmpOsVersion = _cursor.getString(_cursorIndexOfOsVersion);
              }
              _tmpDevice = new RoomAssortmentTrackingDeviceEntity(_tmpAppVersion,_tmpOsName,_tmpOsVersion);
              final RoomAssortmentTrackingSessionStateEntity _tmpState;
              final String _tmpKey_2;
              if (_cursor.isNull(_cursorIndexOfSessionId)) {
                _tmpKey_2 = null;
              } else {
                _tmpKey_2 = _cursor.getString(_cursorIndexOfSessionId);
              }
              // Same key lookups as in getLaunchedSession: a missing state stays null, and a null
              // key gets an empty event list.
              if (_tmpKey_2 != null) {
                _tmpState = _collectionState.get(_tmpKey_2);
              } else {
                _tmpState = null;
              }
              final ArrayList<RoomAssortmentTrackingEventEntity> _tmpEventsCollection;
              final String _tmpKey_3;
              if (_cursor.isNull(_cursorIndexOfSessionId)) {
                _tmpKey_3 = null;
              } else {
                _tmpKey_3 = _cursor.getString(_cursorIndexOfSessionId);
              }
              if (_tmpKey_3 != null) {
                _tmpEventsCollection = _collectionEvents.get(_tmpKey_3);
              } else {
                _tmpEventsCollection = new ArrayList<RoomAssortmentTrackingEventEntity>();
              }
              _item = new RoomAssortmentTrackingSession(_tmpSessionId,_tmpFeature,_tmpScope,_tmpSelectedStoreId,_tmpDevice,_tmpCardHolderId,_tmpCountry,_tmpState,_tmpEventsCollection);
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
  // Returns an empty list because the only converter in use is the DateConverter instance created
  // in __converters, so nothing has to be supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills each key of _map with the state row whose sessionId equals that key, and leaves a key
  // mapped to null when no such row exists. All keys go into one IN-list query. When a session has
  // several state rows, the last one the cursor returns wins, because each match is a plain put.
  private void __fetchRelationshipAssortmentTrackingSessionStateAscomPelratroAppCompanionDataDatabaseRoomModelAssortmentTrackingRoomAssortmentTrackingSessionStateEntity(
      final HashMap<String, RoomAssortmentTrackingSessionStateEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty key set would give an IN list with no parameters, so the method returns with
    // nothing to load.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite caps the number of bound parameters per statement. Above
    // RoomDatabase.MAX_BIND_PARAMETER_CNT keys, RelationUtil splits the map into smaller maps,
    // runs this method on each and copies the results back. false tells it each value is a single
    // entity, not a collection.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchHashMap(_map, false, (map) -> {
        __fetchRelationshipAssortmentTrackingSessionStateAscomPelratroAppCompanionDataDatabaseRoomModelAssortmentTrackingRoomAssortmentTrackingSessionStateEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // For example, keys "a" and "b" give WHERE `sessionId` IN (?,?), with "a" bound at index 1 and
    // "b" at index 2.
    _stringBuilder.append("SELECT `id`,`sessionId`,`state`,`timestamp` FROM `Assortment_tracking_session_state` WHERE `sessionId` IN (");
    final int _inputSize = __mapKeySet == null ? 1 : __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // The parameter count equals the key count, matching the placeholders appended above.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (__mapKeySet == null) {
      _stmt.bindNull(_argIndex);
    } else {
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
      // If the result lacks a sessionId column, the map is left unchanged.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "sessionId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These positions follow the explicit column list in the SELECT above, 0 to 3, so the list
      // and these indexes must change together.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfSessionId = 1;
      final int _cursorIndexOfState = 2;
      final int _cursorIndexOfTimestamp = 3;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          // A row is kept only when its key was requested. containsKey is needed because the
          // requested keys still hold null, so get cannot tell a requested key from an absent one.
          if (_map.containsKey(_tmpKey)) {
            final RoomAssortmentTrackingSessionStateEntity _item_1;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpSessionId;
            if (_cursor.isNull(_cursorIndexOfSessionId)) {
              _tmpSessionId = null;
            } else {
              _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
            }
            final RoomAssortmentTrackingSessionState _tmpState;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfState);
            // The stored int is turned back into a state through the converter, the reverse of
            // fromSessionState used on insert and update.
            _tmpState = __converters.toSessionState(_tmp);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _item_1 = new RoomAssortmentTrackingSessionStateEntity(_tmpId,_tmpSessionId,_tmpState,_tmpTimestamp);
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends every event row whose sessionId is a key of _map to that key's list, in cursor order.
  // The lists must already exist, because a row whose key maps to no list is skipped. Calling this
  // twice on the same map adds each event twice.
  private void __fetchRelationshipAssortmentTrackingEventAscomPelratroAppCompanionDataDatabaseRoomModelAssortmentTrackingRoomAssortmentTrackingEventEntity(
      final HashMap<String, ArrayList<RoomAssortmentTrackingEventEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Same batching as the state helper, with true telling RelationUtil that each value is a
      // list.
      RelationUtil.recursiveFetchHashMap(_map, true, (map) -> {
        __fetchRelationshipAssortmentTrackingEventAscomPelratroAppCompanionDataDatabaseRoomModelAssortmentTrackingRoomAssortmentTrackingEventEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // This column order sets the fixed positions 0 to 14 read below and matches the order in the
    // event insert.
    _stringBuilder.append("SELECT `eventId`,`sessionId`,`parentEventId`,`eventType`,`interaction`,`productId`,`productTitle`,`productPrice`,`productStrikeThroughPrice`,`timestamp`,`position`,`hasImage`,`isAvailable`,`onPromotion`,`cartId` FROM `Assortment_tracking_event` WHERE `sessionId` IN (");
    final int _inputSize = __mapKeySet == null ? 1 : __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (__mapKeySet == null) {
      _stmt.bindNull(_argIndex);
    } else {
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
      // Without a sessionId column nothing can be matched, so every list stays as it was.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "sessionId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfEventId = 0;
      final int _cursorIndexOfSessionId = 1;
      final int _cursorIndexOfParentEventId = 2;
      final int _cursorIndexOfEventType = 3;
      final int _cursorIndexOfInteraction = 4;
      final int _cursorIndexOfProductId = 5;
      final int _cursorIndexOfProductTitle = 6;
      final int _cursorIndexOfProductPrice = 7;
      final int _cursorIndexOfProductStrikeThroughPrice = 8;
      final int _cursorIndexOfTimestamp = 9;
      final int _cursorIndexOfPosition = 10;
      final int _cursorIndexOfHasImage = 11;
      final int _cursorIndexOfIsAvailable = 12;
      final int _cursorIndexOfOnPromotion = 13;
      final int _cursorIndexOfCartId = 14;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          // The list lookup doubles as the membership check, since get returns null only for keys
          // the caller never added.
          final ArrayList<RoomAssortmentTrackingEventEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final RoomAssortmentTrackingEventEntity _item_1;
            final String _tmpEventId;
            if (_cursor.isNull(_cursorIndexOfEventId)) {
              _tmpEventId = null;
            } else {
              _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
            }
            final String _tmpSessionId;
            if (_cursor.isNull(_cursorIndexOfSessionId)) {
              _tmpSessionId = null;
            } else {
              _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
            }
            final String _tmpParentEventId;
            if (_cursor.isNull(_cursorIndexOfParentEventId)) {
              _tmpParentEventId = null;
            } else {
              _tmpParentEventId = _cursor.getString(_cursorIndexOfParentEventId);
            }
            final String _tmpEventType;
            if (_cursor.isNull(_cursorIndexOfEventType)) {
              _tmpEventType = null;
            } else {
              _tmpEventType = _cursor.getString(_cursorIndexOfEventType);
            }
            final String _tmpInteraction;
            if (_cursor.isNull(_cursorIndexOfInteraction)) {
              _tmpInteraction = null;
            } else {
              _tmpInteraction = _cursor.getString(_cursorIndexOfInteraction);
            }
            final String _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            }
            final String _tmpProductTitle;
            if (_cursor.isNull(_cursorIndexOfProductTitle)) {
              _tmpProductTitle = null;
            } else {
              _tmpProductTitle = _cursor.getString(_cursorIndexOfProductTitle);
            }
            final Double _tmpProductPrice;
            if (_cursor.isNull(_cursorIndexOfProductPrice)) {
              _tmpProductPrice = null;
            } else {
              _tmpProductPrice = _cursor.getDouble(_cursorIndexOfProductPrice);
            }
            final Double _tmpProductStrikeThroughPrice;
            if (_cursor.isNull(_cursorIndexOfProductStrikeThroughPrice)) {
              _tmpProductStrikeThroughPrice = null;
            } else {
              _tmpProductStrikeThroughPrice = _cursor.getDouble(_cursorIndexOfProductStrikeThroughPrice);
            }
            final DateFormatter _tmpTimestamp;
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfTimestamp);
            // The stored long is turned back into a DateFormatter through the converter. The
            // column is read with getLong and has no null branch.
            _tmpTimestamp = __converters.toDateFormatter(_tmp);
            final Integer _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            }
            final Boolean _tmpHasImage;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfHasImage)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfHasImage);
            }
            // Any non-zero int reads as true, zero as false and NULL as null. For example, a
            // stored 1 gives true, 0 gives false and 2 also gives true.
            _tmpHasImage = _tmp_1 == null ? null : _tmp_1 != 0;
            final Boolean _tmpIsAvailable;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsAvailable)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsAvailable);
            }
            _tmpIsAvailable = _tmp_2 == null ? null : _tmp_2 != 0;
            final Boolean _tmpOnPromotion;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfOnPromotion)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfOnPromotion);
            }
            _tmpOnPromotion = _tmp_3 == null ? null : _tmp_3 != 0;
            final String _tmpCartId;
            if (_cursor.isNull(_cursorIndexOfCartId)) {
              _tmpCartId = null;
            } else {
              _tmpCartId = _cursor.getString(_cursorIndexOfCartId);
            }
            _item_1 = new RoomAssortmentTrackingEventEntity(_tmpEventId,_tmpSessionId,_tmpParentEventId,_tmpEventType,_tmpInteraction,_tmpProductId,_tmpProductTitle,_tmpProductPrice,_tmpProductStrikeThroughPrice,_tmpTimestamp,_tmpPosition,_tmpHasImage,_tmpIsAvailable,_tmpOnPromotion,_tmpCartId);
            // Adds to the caller's list in place, which is how the events reach the sessions built
            // in the read methods.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
