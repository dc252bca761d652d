/*
 * Stores a customer's kickback row and its target rows in two SQLite tables through Room, and
 * reads them back as one combined RoomKickback. Writes bind entity fields into "INSERT OR REPLACE"
 * statements through insertion adapters, and deletes reuse shared prepared statements that are
 * acquired and released around each call. Each DAO method runs as a suspending call through
 * CoroutinesRoom inside a database transaction. The read path loads the kickback row, collects its
 * customerId into a map of empty lists, fills those lists with matching target rows in a second
 * query, and then attaches the list to the result. Dates move between Date and Long timestamps
 * through one DateConverter instance.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import app.cache.converters.DateConverter;

@SuppressWarnings({"unchecked", "deprecation"})
public final class KickbackRoomDao_ReleaseDatabase_Impl implements KickbackRoomDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RoomKickbackEntity> __insertionAdapterOfRoomKickbackEntity;

  private final EntityInsertionAdapter<RoomTargetEntity> __insertionAdapterOfRoomTargetEntity;

  // Converts the embedded start and end dates: toTimestamp when binding on insert, toDate when
  // reading a row back.
  private final DateConverter __converters = new DateConverter();

  // Each shared statement compiles its SQL once; callers must acquire it, bind, execute and
  // release it so the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteKickback;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTarget;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllKickback;

  public KickbackRoomDao_ReleaseDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    // With OR REPLACE, a row that collides with an existing one on a primary or unique key
    // replaces it instead of failing the insert.
    this.__insertionAdapterOfRoomKickbackEntity = new EntityInsertionAdapter<RoomKickbackEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `kickback` (`customerId`,`currentKickback`,`currentRevenue`,`end`,`start`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomKickbackEntity value) {
        // Bind positions 1 to 5 follow the column order in the INSERT text above; a null
        // customerId is bound as SQL NULL.
        if (value.getCustomerId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCustomerId());
        }
        stmt.bindDouble(2, value.getCurrentKickback());
        stmt.bindDouble(3, value.getCurrentRevenue());
        // The embedded date is split into the end column (4) and the start column (5). A null date
        // object writes NULL to both, and a null result from the converter writes NULL to just
        // that column.
        KickbackDateRoomEntity _tmpDate = value.getDate();
        if (_tmpDate != null) {
          final Long _tmp = __converters.toTimestamp(_tmpDate.getEnd());
          if (_tmp == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindLong(4, _tmp);
          }
          final Long _tmp_1 = __converters.toTimestamp(_tmpDate.getStart());
          if (_tmp_1 == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindLong(5, _tmp_1);
          }
        } else {
          stmt.bindNull(4);
          stmt.bindNull(5);
        }
      }
    };
    // Binds targets the same way, in the column order targetId, customerId, targetBenefitLabel,
    // targetPercentage, targetValue.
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
    this.__preparedStmtOfDeleteKickback = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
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
    // Removes every kickback row but leaves all kickback_target rows in place.
    this.__preparedStmtOfDeleteAllKickback = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from kickback";
        return _query;
      }
    };
  }

  // Returns an empty list, so this DAO declares no required converter classes.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Appends to each list in _map the target rows whose customerId equals that list's key. The
  // caller must create a non-null list for every key beforehand, and results land in those same
  // list objects. Nothing is returned.
  private void __fetchRelationshipkickbackTargetAscomPelratroAppCompanionDataDatabaseRoomModelKickbackRoomTargetEntity(
      final ArrayMap<String, ArrayList<RoomTargetEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Splits the keys so that no query binds more than MAX_BIND_PARAMETER_CNT parameters. Each
    // chunk map holds references to the caller's lists, so the recursive calls fill the original
    // lists. For example, with a limit L and 2L+2 keys, the loop makes two calls of L keys and
    // then a final call with 2.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<RoomTargetEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<RoomTargetEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipkickbackTargetAscomPelratroAppCompanionDataDatabaseRoomModelKickbackRoomTargetEntity(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<RoomTargetEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Handles the last partial chunk; it is skipped when the key count is an exact multiple of
      // the limit.
      if(_tmpIndex > 0) {
        __fetchRelationshipkickbackTargetAscomPelratroAppCompanionDataDatabaseRoomModelKickbackRoomTargetEntity(_tmpInnerMap);
      }
      return;
    }
    // Builds one placeholder per key, so three keys give "IN (?,?,?)".
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `targetId`,`customerId`,`targetBenefitLabel`,`targetPercentage`,`targetValue` FROM `kickback_target` WHERE `customerId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds keys in key-set iteration order, starting at index 1. A null key binds NULL, which
    // never matches under SQL IN, so that key's list stays empty.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Opens no transaction of its own; getKickback already holds one while this runs.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "customerId");
      // If the customerId column is absent, the method returns and leaves every list empty.
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Skips rows whose key has no list. Columns are then read by fixed positions 0 to 4,
        // matching the SELECT column order above.
        final ArrayList<RoomTargetEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final String _tmpTargetId;
          if (_cursor.isNull(0)) {
            _tmpTargetId = null;
          } else {
            _tmpTargetId = _cursor.getString(0);
          }
          final String _tmpCustomerId;
          if (_cursor.isNull(1)) {
            _tmpCustomerId = null;
          } else {
            _tmpCustomerId = _cursor.getString(1);
          }
          final String _tmpTargetBenefitLabel;
          if (_cursor.isNull(2)) {
            _tmpTargetBenefitLabel = null;
          } else {
            _tmpTargetBenefitLabel = _cursor.getString(2);
          }
          final float _tmpTargetPercentage;
          _tmpTargetPercentage = _cursor.getFloat(3);
          final float _tmpTargetValue;
          _tmpTargetValue = _cursor.getFloat(4);
          final RoomTargetEntity _item_1 = new RoomTargetEntity(_tmpTargetId,_tmpCustomerId,_tmpTargetBenefitLabel,_tmpTargetPercentage,_tmpTargetValue);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Writes the kickback row and all its targets in one transaction, so either both commit or
  // neither does if any insert throws.
  @Override
  public Object insertKickback(final RoomKickbackEntity kickbackCustomerRoomEntity,
      final List<RoomTargetEntity> targetRoomEntities, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRoomKickbackEntity.insert(kickbackCustomerRoomEntity);
          __insertionAdapterOfRoomTargetEntity.insert(targetRoomEntities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes only the kickback row; the customer's targets remain until deleteTarget is called for
  // the same customerId.
  @Override
  public Object deleteKickback(final String customerId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteKickback.acquire();
        int _argIndex = 1;
        if (customerId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, customerId);
        }
        // The argument is bound before the transaction starts. The finally block ends the
        // transaction and releases the statement even when the delete throws.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteKickback.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteTarget(final String customerId, final Continuation<? super Unit> continuation) {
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
    }, continuation);
  }

  // Takes no arguments, so the shared statement is executed with nothing bound.
  @Override
  public Object deleteAllKickback(final Continuation<? super Unit> continuation) {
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
    }, continuation);
  }

  // Returns null when no kickback row matches customerId, and otherwise a RoomKickback whose
  // target list is never null.
  @Override
  public Object getKickback(final String customerId,
      final Continuation<? super RoomKickback> continuation) {
    // The query is built and bound on the calling thread, but it is released only in the finally
    // block inside the callable, after the cursor closes.
    final String _sql = "Select * from kickback where customerId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (customerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerId);
    }
    // Lets coroutine cancellation abort the running query through the signal passed to
    // CoroutinesRoom.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<RoomKickback>() {
      @Override
      public RoomKickback call() throws Exception {
        // Holding a transaction keeps the kickback read and the later target query consistent with
        // each other.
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
            final ArrayMap<String, ArrayList<RoomTargetEntity>> _collectionTargets = new ArrayMap<String, ArrayList<RoomTargetEntity>>();
            // The first pass over the cursor only registers one empty list per distinct
            // customerId, so the relation fetch knows which keys to query.
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfCustomerId);
              ArrayList<RoomTargetEntity> _tmpRelation = _collectionTargets.get(_tmpKey);
              if (_tmpRelation == null) {
                _tmpRelation = new ArrayList<RoomTargetEntity>();
                _collectionTargets.put(_tmpKey, _tmpRelation);
              }
            }
            // Rewinds the cursor after the first pass so that moveToFirst below reads the data
            // again from the start.
            _cursor.moveToPosition(-1);
            __fetchRelationshipkickbackTargetAscomPelratroAppCompanionDataDatabaseRoomModelKickbackRoomTargetEntity(_collectionTargets);
            // Only the first row becomes the result; any further rows are read in the first pass
            // but never turned into objects.
            if(_cursor.moveToFirst()) {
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
              // The date object is null only when both columns are NULL. If only one is NULL, the
              // object is still built with that one date null.
              if (_cursor.isNull(_cursorIndexOfEnd) && _cursor.isNull(_cursorIndexOfStart)) {
                _tmpDate = null;
              } else {
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfEnd)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getLong(_cursorIndexOfEnd);
                }
                final Date _tmpEnd;
                _tmpEnd = __converters.toDate(_tmp);
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfStart)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getLong(_cursorIndexOfStart);
                }
                final Date _tmpStart;
                _tmpStart = __converters.toDate(_tmp_1);
                _tmpDate = new KickbackDateRoomEntity(_tmpEnd,_tmpStart);
              }
              // Looks up the list under the same key used in the first pass; if the lookup finds
              // nothing, an empty list is used instead.
              final ArrayList<RoomTargetEntity> _tmpTargetsCollection = _collectionTargets.get(_cursor.getString(_cursorIndexOfCustomerId));
              final ArrayList<RoomTargetEntity> _tmpTargets;
              if (_tmpTargetsCollection != null) {
                _tmpTargets = _tmpTargetsCollection;
              } else {
                _tmpTargets = new ArrayList<RoomTargetEntity>();
              }
              _result = new RoomKickback(_tmpCustomerId,_tmpCurrentKickback,_tmpCurrentRevenue,_tmpDate,_tmpTargets);
            } else {
              _result = null;
            }
            // Nothing is written here, but the transaction is marked successful so it ends
            // normally rather than rolling back.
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
    }, continuation);
  }
}
