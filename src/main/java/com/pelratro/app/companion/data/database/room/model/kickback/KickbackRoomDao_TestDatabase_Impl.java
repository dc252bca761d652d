/*
 * Stores a customer's kickback figures in the SQLite table `kickback` and that customer's targets
 * in `kickback_target`, through a Room database, and reads them back as one RoomKickback. Each
 * public method is a suspending call run through CoroutinesRoom.execute inside its own
 * transaction, using insertion adapters and reusable delete statements built once in the
 * constructor. Reading a kickback takes two queries: the kickback query gives the customer ids,
 * the private fetch method fills a target list for each id with an IN query, and only then is the
 * result built from the first row. The end and start dates are stored as Long timestamps through
 * DateConverter.
 */
package com.pelratro.app.companion.data.database.room.model.kickback;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.cache.converters.DateConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class KickbackRoomDao_TestDatabase_Impl implements KickbackRoomDao {
  // Database that every statement, adapter and transaction in this class runs against.
  private final RoomDatabase __db;

  // Converts the end and start Dates to Long column values on write and back to Dates on read.
  private final DateConverter __converters = new DateConverter();

  private final EntityInsertionAdapter<RoomKickbackEntity> __insertionAdapterOfRoomKickbackEntity;

  private final EntityInsertionAdapter<RoomTargetEntity> __insertionAdapterOfRoomTargetEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteKickback;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTarget;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllKickback;

  public KickbackRoomDao_TestDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds one RoomKickbackEntity to the five placeholders in column order; a row that conflicts
    // with an existing one replaces it instead of failing.
    this.__insertionAdapterOfRoomKickbackEntity = new EntityInsertionAdapter<RoomKickbackEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `kickback` (`customerId`,`currentKickback`,`currentRevenue`,`end`,`start`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomKickbackEntity value) {
        if (value.getCustomerId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCustomerId());
        }
        // The kickback and revenue values are bound as doubles but read back with getFloat, so
        // they round-trip at float precision.
        stmt.bindDouble(2, value.getCurrentKickback());
        stmt.bindDouble(3, value.getCurrentRevenue());
        // The date object is split into two columns; when the whole date is null, both end (4) and
        // start (5) are bound as null.
        final KickbackDateRoomEntity _tmpDate = value.getDate();
        if (_tmpDate != null) {
          final Long _tmp = __converters.toTimestamp(_tmpDate.getEnd());
          if (_tmp == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindLong(4, _tmp);
          }
        } else {
          stmt.bindNull(4);
        }
        // Start is checked on its own, so a null start timestamp still leaves a non-null end
        // intact.
        if (_tmpDate != null) {
          final Long _tmp_1 = __converters.toTimestamp(_tmpDate.getStart());
          if (_tmp_1 == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindLong(5, _tmp_1);
          }
        } else {
          stmt.bindNull(5);
        }
      }
    };
    // Binds one RoomTargetEntity; null strings become SQL NULL and the two numeric values are
    // always bound.
    this.__insertionAdapterOfRoomTargetEntity = new EntityInsertionAdapter<RoomTargetEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `kickback_target` (`targetId`,`customerId`,`targetBenefitLabel`,`targetPercentage`,`targetValue`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomTargetEntity value) {
        if (value.getTargetId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTargetId());
        }
        if (value.getCustomerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCustomerId());
        }
        if (value.getTargetBenefitLabel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTargetBenefitLabel());
        }
        stmt.bindDouble(4, value.getTargetPercentage());
        stmt.bindDouble(5, value.getTargetValue());
      }
    };
    // Each delete statement is compiled once and shared; callers must acquire it, bind, run, and
    // release it so the next call can reuse it.
    this.__preparedStmtOfDeleteKickback = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With a null customerId bound, `customerId=?` is never true in SQL, so nothing is
        // deleted.
        final String _query = "Delete from kickback where customerId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTarget = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from kickback_target where customerId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllKickback = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from kickback";
        return _query;
      }
    };
  }

  // Reports no converter classes for Room to supply; DateConverter is created here directly
  // instead.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insertKickback(final RoomKickbackEntity kickbackCustomerRoomEntity,
      final List<RoomTargetEntity> targetRoomEntities, final Continuation<? super Unit> p2) {
    // Both inserts run in one transaction, so the kickback row and its targets are written
    // together or not at all.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRoomKickbackEntity.insert(kickbackCustomerRoomEntity);
          // Inserts the whole target list; if any row throws, setTransactionSuccessful is skipped
          // and endTransaction rolls back the kickback insert as well.
          __insertionAdapterOfRoomTargetEntity.insert(targetRoomEntities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p2);
  }

  @Override
  public Object deleteKickback(final String customerId, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The argument is bound before the transaction starts; release in the finally block
        // returns the statement even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteKickback.acquire();
        int _argIndex = 1;
        if (customerId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, customerId);
        }
        __db.beginTransaction();
        try {
          // The count of deleted rows is discarded.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteKickback.release(_stmt);
        }
      }
    }, p1);
  }

  // Removes only target rows for the customer; the kickback row stays, so removing both needs both
  // delete calls.
  @Override
  public Object deleteTarget(final String customerId, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTarget.acquire();
        int _argIndex = 1;
        if (customerId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, customerId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteTarget.release(_stmt);
        }
      }
    }, p1);
  }

  // Empties the kickback table while leaving every row in kickback_target in place.
  @Override
  public Object deleteAllKickback(final Continuation<? super Unit> p0) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllKickback.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllKickback.release(_stmt);
        }
      }
    }, p0);
  }

  @Override
  public Object getKickback(final String customerId,
      final Continuation<? super RoomKickback> p1) {
    final String _sql = "Select * from kickback where customerId=?";
    // Pooled query object with one argument slot; it is returned to the pool in the finally block
    // once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (customerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerId);
    }
    // Lets cancelling the calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<RoomKickback>() {
      @Override
      public RoomKickback call() throws Exception {
        // The kickback row and its targets are read inside one transaction so both queries see the
        // same data.
        __db.beginTransaction();
        try {
          final RoomKickback _result;
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
            final int _cursorIndexOfCurrentKickback = CursorUtil.getColumnIndexOrThrow(_cursor, "currentKickback");
            final int _cursorIndexOfCurrentRevenue = CursorUtil.getColumnIndexOrThrow(_cursor, "currentRevenue");
            final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
            final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
            // Maps each customer id from the result to the list its targets will be added to.
            final ArrayMap<String, ArrayList<RoomTargetEntity>> _collectionKickbackTarget = new ArrayMap<String, ArrayList<RoomTargetEntity>>();
            // First pass over the cursor registers one empty list per distinct customer id; a
            // result with one row for id c1 gives {c1: []}.
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfCustomerId);
              ArrayList<RoomTargetEntity> _tmpKickbackTargetCollection = _collectionKickbackTarget.get(_tmpKey);
              if (_tmpKickbackTargetCollection == null) {
                _tmpKickbackTargetCollection = new ArrayList<RoomTargetEntity>();
                _collectionKickbackTarget.put(_tmpKey, _tmpKickbackTargetCollection);
              }
            }
            // Rewinds the cursor after the key pass so the rows can be read again.
            _cursor.moveToPosition(-1);
            // Fills the lists in the map in place, so the lookups below see the loaded targets.
            __fetchRelationshipkickbackTargetAscomPelratroAppCompanionDataDatabaseRoomModelKickbackRoomTargetEntity(_collectionKickbackTarget);
            // Only the first row becomes the result; an empty cursor gives null.
            if (_cursor.moveToFirst()) {
              final String _tmpCustomerId;
              if (_cursor.isNull(_cursorIndexOfCustomerId)) {
                _tmpCustomerId = null;
              } else {
                _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
              }
              final float _tmpCurrentKickback;
              _tmpCurrentKickback = _cursor.getFloat(_cursorIndexOfCurrentKickback);
              final float _tmpCurrentRevenue;
              _tmpCurrentRevenue = _cursor.getFloat(_cursorIndexOfCurrentRevenue);
              final KickbackDateRoomEntity _tmpDate;
              // The date object is null only when both columns are null; if only one is null, it
              // is still built, with that side converted from a null Long.
              if (_cursor.isNull(_cursorIndexOfEnd) && _cursor.isNull(_cursorIndexOfStart)) {
                _tmpDate = null;
              } else {
                final Date _tmpEnd;
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfEnd)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getLong(_cursorIndexOfEnd);
                }
                _tmpEnd = __converters.toDate(_tmp);
                final Date _tmpStart;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfStart)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getLong(_cursorIndexOfStart);
                }
                _tmpStart = __converters.toDate(_tmp_1);
                _tmpDate = new KickbackDateRoomEntity(_tmpEnd,_tmpStart);
              }
              // Looks the list up again by this row's customer id; an empty list is used when no
              // entry exists, so the result never holds a null target list.
              ArrayList<RoomTargetEntity> _tmpKickbackTargetCollection_1 = _collectionKickbackTarget.get(_cursor.getString(_cursorIndexOfCustomerId));
              if (_tmpKickbackTargetCollection_1 == null) {
                _tmpKickbackTargetCollection_1 = new ArrayList<RoomTargetEntity>();
              }
              _result = new RoomKickback(_tmpCustomerId,_tmpCurrentKickback,_tmpCurrentRevenue,_tmpDate,_tmpKickbackTargetCollection_1);
            } else {
              _result = null;
            }
            // Marked successful even though nothing was written, so the transaction ends normally
            // rather than rolling back.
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
    }, p1);
  }

  // Adds every kickback_target row whose customerId is a key of the map to that key's list; the
  // lists are changed in place and nothing is returned.
  private void __fetchRelationshipkickbackTargetAscomPelratroAppCompanionDataDatabaseRoomModelKickbackRoomTargetEntity(
      final ArrayMap<String, ArrayList<RoomTargetEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty key set means no query is run.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split large key sets into chunks that stay within SQLite's bind parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Too many keys for one statement: keys are copied in chunks of at most the bind limit and
      // this method runs once per chunk; with the limit at 999, 2000 keys give chunks of 999, 999
      // and 2.
      ArrayMap<String, ArrayList<RoomTargetEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<RoomTargetEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk map holds the same list objects as the caller's map, so targets added while
        // handling a chunk show up in the original map.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipkickbackTargetAscomPelratroAppCompanionDataDatabaseRoomModelKickbackRoomTargetEntity(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<RoomTargetEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Handles the last partial chunk, which the loop leaves behind when the key count is not a
      // multiple of the limit.
      if(_tmpIndex > 0) {
        __fetchRelationshipkickbackTargetAscomPelratroAppCompanionDataDatabaseRoomModelKickbackRoomTargetEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `targetId`,`customerId`,`targetBenefitLabel`,`targetPercentage`,`targetValue` FROM `kickback_target` WHERE `customerId` IN (");
    final int _inputSize = __mapKeySet.size();
    // Appends one placeholder per key, giving for three keys `IN (?,?,?)`.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound from position 1 in key set order; a null key is bound as NULL, which matches
    // no row under IN.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the result has no customerId column, no targets are attached at all.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "customerId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions follow the column order of the SELECT above; changing that column list
      // means changing these indexes too.
      final int _cursorIndexOfTargetId = 0;
      final int _cursorIndexOfCustomerId = 1;
      final int _cursorIndexOfTargetBenefitLabel = 2;
      final int _cursorIndexOfTargetPercentage = 3;
      final int _cursorIndexOfTargetValue = 4;
      while (_cursor.moveToNext()) {
        // A row whose customerId is not a key in the map is skipped.
        final ArrayList<RoomTargetEntity> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
        if (_tmpRelation != null) {
          final RoomTargetEntity _item_1;
          final String _tmpTargetId;
          if (_cursor.isNull(_cursorIndexOfTargetId)) {
            _tmpTargetId = null;
          } else {
            _tmpTargetId = _cursor.getString(_cursorIndexOfTargetId);
          }
          final String _tmpCustomerId;
          if (_cursor.isNull(_cursorIndexOfCustomerId)) {
            _tmpCustomerId = null;
          } else {
            _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
          }
          final String _tmpTargetBenefitLabel;
          if (_cursor.isNull(_cursorIndexOfTargetBenefitLabel)) {
            _tmpTargetBenefitLabel = null;
          } else {
            _tmpTargetBenefitLabel = _cursor.getString(_cursorIndexOfTargetBenefitLabel);
          }
          final float _tmpTargetPercentage;
          _tmpTargetPercentage = _cursor.getFloat(_cursorIndexOfTargetPercentage);
          final float _tmpTargetValue;
          _tmpTargetValue = _cursor.getFloat(_cursorIndexOfTargetValue);
          _item_1 = new RoomTargetEntity(_tmpTargetId,_tmpCustomerId,_tmpTargetBenefitLabel,_tmpTargetPercentage,_tmpTargetValue);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closes the cursor on every path, including the early return when the key column is
      // missing.
      _cursor.close();
    }
  }
}
