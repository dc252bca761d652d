/*
 * Tracks, per customerId, when each kind of customer data was last fetched, storing eight Date
 * values in the customer_metaData table. On write, the shared DateConverter turns each Date into a
 * Long for binding; on read, each column is read as a Long and turned back into a Date. insert,
 * delete by customerId and deleteAll run inside a write transaction. get reads the first matching
 * row without a transaction. Every method passes its work to CoroutinesRoom.execute, and the
 * insert adapter and both shared delete statements are built once in the constructor and reused.
 */
package com.pelratro.app.companion.data.database.room.model.metadata;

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
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CustomerMetadataDao_ReleaseDatabase_Impl implements CustomerMetadataDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RoomCustomerMetaDataEntity> __insertionAdapterOfRoomCustomerMetaDataEntity;

  // One converter instance serves both directions: toTimestamp when binding an insert and toDate
  // when reading a row in get.
  private final DateConverter __converters = new DateConverter();

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CustomerMetadataDao_ReleaseDatabase_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoomCustomerMetaDataEntity = new EntityInsertionAdapter<RoomCustomerMetaDataEntity>(__db) {
      @Override
      protected String createQuery() {
        // The nine columns map to nine placeholders in this order. customerId is 1, and the eight
        // fetch dates are 2 to 9 in the order listed. A conflicting key replaces the existing row.
        return "INSERT OR REPLACE INTO `customer_metaData` (`customerId`,`customerDetailsFetchDate`,`customerPhotoFetchDate`,`loyaltyPointsFetchDate`,`orderListFetchDate`,`addressesListFetchDate`,`kickbackFetchDate`,`shoppingListFetchDate`,`categoriesFetchDate`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final RoomCustomerMetaDataEntity entity) {
        // customerId is the only string column. A null value is bound as SQL NULL.
        if (entity.getCustomerId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getCustomerId());
        }
        // Each date goes through toTimestamp and is bound as a long, or as NULL when the converter
        // returns null. For example, the order list date, the fifth column, is held in _tmp_3 and
        // bound at index 5.
        final Long _tmp = __converters.toTimestamp(entity.getCustomerDetailsFetchDate());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        final Long _tmp_1 = __converters.toTimestamp(entity.getCustomerPhotoFetchDate());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp_1);
        }
        final Long _tmp_2 = __converters.toTimestamp(entity.getLoyaltyPointsFetchDate());
        if (_tmp_2 == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp_2);
        }
        final Long _tmp_3 = __converters.toTimestamp(entity.getOrderListFetchDate());
        if (_tmp_3 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_3);
        }
        final Long _tmp_4 = __converters.toTimestamp(entity.getAddressesListFetchDate());
        if (_tmp_4 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_4);
        }
        final Long _tmp_5 = __converters.toTimestamp(entity.getKickbackFetchDate());
        if (_tmp_5 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_5);
        }
        final Long _tmp_6 = __converters.toTimestamp(entity.getShoppingListFetchDate());
        if (_tmp_6 == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp_6);
        }
        // The last date, the categories fetch date, fills placeholder 9, which completes the nine
        // values the insert query expects.
        final Long _tmp_7 = __converters.toTimestamp(entity.getCategoriesFetchDate());
        if (_tmp_7 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_7);
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes the metadata row for one customerId, bound in delete. Binding NULL removes
        // nothing, since customerId=NULL never matches.
        final String _query = "Delete from customer_metaData where customerId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no placeholder, so every customer's metadata row is removed at once.
        final String _query = "Delete from customer_metaData";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final RoomCustomerMetaDataEntity customerMetaDataEntity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The insert commits only because setTransactionSuccessful runs before endTransaction; if
        // binding or insertion throws, the row is rolled back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfRoomCustomerMetaDataEntity.insert(customerMetaDataEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final String customerId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The customerId is bound right after the statement is acquired, before the transaction
        // begins.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        if (customerId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, customerId);
        }
        // The outer finally releases the shared statement even when the delete or the transaction
        // fails, so later calls can reuse it.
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
        // The release in finally returns this argument-free statement whether or not clearing the
        // table succeeds.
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
  public Object get(final String customerId,
      final Continuation<? super RoomCustomerMetaDataEntity> $completion) {
    final String _sql = "Select * from customer_metaData where customerId=?";
    // The pooled query has one argument slot, bound here before the callable is queued. It is
    // released in the callable's finally once the cursor has been read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (customerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs the lookup without a transaction, and the cancellation signal lets the query stop
    // when the caller's coroutine is cancelled.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<RoomCustomerMetaDataEntity>() {
      @Override
      public RoomCustomerMetaDataEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Positions are found by column name because of select *. All nine lookups throw if a
          // column is missing, before any row is read.
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
          final int _cursorIndexOfCustomerDetailsFetchDate = CursorUtil.getColumnIndexOrThrow(_cursor, "customerDetailsFetchDate");
          final int _cursorIndexOfCustomerPhotoFetchDate = CursorUtil.getColumnIndexOrThrow(_cursor, "customerPhotoFetchDate");
          final int _cursorIndexOfLoyaltyPointsFetchDate = CursorUtil.getColumnIndexOrThrow(_cursor, "loyaltyPointsFetchDate");
          final int _cursorIndexOfOrderListFetchDate = CursorUtil.getColumnIndexOrThrow(_cursor, "orderListFetchDate");
          final int _cursorIndexOfAddressesListFetchDate = CursorUtil.getColumnIndexOrThrow(_cursor, "addressesListFetchDate");
          final int _cursorIndexOfKickbackFetchDate = CursorUtil.getColumnIndexOrThrow(_cursor, "kickbackFetchDate");
          final int _cursorIndexOfShoppingListFetchDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingListFetchDate");
          final int _cursorIndexOfCategoriesFetchDate = CursorUtil.getColumnIndexOrThrow(_cursor, "categoriesFetchDate");
          final RoomCustomerMetaDataEntity _result;
          // Only the first row is read. With no match, the result is null.
          if (_cursor.moveToFirst()) {
            final String _tmpCustomerId;
            if (_cursor.isNull(_cursorIndexOfCustomerId)) {
              _tmpCustomerId = null;
            } else {
              _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
            }
            // Each date column is read as a nullable Long, with SQL NULL giving null, and the Long
            // is then passed to toDate; the same two steps repeat for each of the eight date
            // columns.
            final Date _tmpCustomerDetailsFetchDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCustomerDetailsFetchDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCustomerDetailsFetchDate);
            }
            _tmpCustomerDetailsFetchDate = __converters.toDate(_tmp);
            final Date _tmpCustomerPhotoFetchDate;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCustomerPhotoFetchDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfCustomerPhotoFetchDate);
            }
            _tmpCustomerPhotoFetchDate = __converters.toDate(_tmp_1);
            final Date _tmpLoyaltyPointsFetchDate;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfLoyaltyPointsFetchDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfLoyaltyPointsFetchDate);
            }
            _tmpLoyaltyPointsFetchDate = __converters.toDate(_tmp_2);
            final Date _tmpOrderListFetchDate;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfOrderListFetchDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfOrderListFetchDate);
            }
            _tmpOrderListFetchDate = __converters.toDate(_tmp_3);
            final Date _tmpAddressesListFetchDate;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfAddressesListFetchDate)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfAddressesListFetchDate);
            }
            _tmpAddressesListFetchDate = __converters.toDate(_tmp_4);
            final Date _tmpKickbackFetchDate;
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfKickbackFetchDate)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfKickbackFetchDate);
            }
            _tmpKickbackFetchDate = __converters.toDate(_tmp_5);
            final Date _tmpShoppingListFetchDate;
            final Long _tmp_6;
            if (_cursor.isNull(_cursorIndexOfShoppingListFetchDate)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getLong(_cursorIndexOfShoppingListFetchDate);
            }
            _tmpShoppingListFetchDate = __converters.toDate(_tmp_6);
            final Date _tmpCategoriesFetchDate;
            final Long _tmp_7;
            if (_cursor.isNull(_cursorIndexOfCategoriesFetchDate)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getLong(_cursorIndexOfCategoriesFetchDate);
            }
            // The categories date is the last of the eight converted values, and all eight are
            // passed to the constructor next.
            _tmpCategoriesFetchDate = __converters.toDate(_tmp_7);
            // The constructor arguments follow the column order of the insert query, with
            // customerId first and then the eight dates, so a row read back has the same shape as
            // the row written.
            _result = new RoomCustomerMetaDataEntity(_tmpCustomerId,_tmpCustomerDetailsFetchDate,_tmpCustomerPhotoFetchDate,_tmpLoyaltyPointsFetchDate,_tmpOrderListFetchDate,_tmpAddressesListFetchDate,_tmpKickbackFetchDate,_tmpShoppingListFetchDate,_tmpCategoriesFetchDate);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
  public static List<Class<?>> getRequiredConverters() {
    // An empty list of converter classes is returned; the DateConverter used here is held in a
    // field of this DAO.
    return Collections.emptyList();
  }
}
