/*
 * Implements the business-address DAO on a Room database, wrapping each suspend call in a Callable
 * that CoroutinesRoom.execute runs with its transaction flag set to true. Writes go through one
 * insertion adapter, which binds an entity's nine columns into an INSERT OR REPLACE, and through
 * three shared statements: delete by customer, delete all, and clear the selected flag by
 * customer. The read builds a one-shot query and maps each cursor row back into an entity. Every
 * callable begins a transaction on the shared database, marks it successful only after its work
 * completes, and ends it in finally, so a thrown exception rolls the work back.
 */
package com.pelratro.app.companion.data.database.room.model.businessAddress;

import android.database.Cursor;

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

public final class BusinessAddressRoomDao_TestDatabase_Impl implements BusinessAddressRoomDao {
    /**
     * Every method begins and ends its transactions on this one database.
     */
    private final RoomDatabase database;
    /**
     * With OR REPLACE, an inserted row that conflicts with a unique or primary key constraint
     * replaces the existing row instead of failing the insert.
     */
    private final EntityInsertionAdapter<RoomBusinessAddressEntity> insertionAdapterOfRoomBusinessAddressEntity;
    /**
     * Each shared statement is compiled once and reused: acquire() hands it out and release()
     * returns it, so each acquire must be paired with a release.
     */
    private final SharedSQLiteStatement preparedStmtOfDelete;
    private final SharedSQLiteStatement preparedStmtOfDeleteAll;
    private final SharedSQLiteStatement preparedStmtOfSetAllNotSelectedByCustomerId;

    public BusinessAddressRoomDao_TestDatabase_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapterOfRoomBusinessAddressEntity = new EntityInsertionAdapter<RoomBusinessAddressEntity>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement statement, RoomBusinessAddressEntity entity) {
                // A null string field is bound with bindNull instead of bindString. Placeholder
                // indexes are 1-based and follow the column list in createQuery.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                if (entity.getCustomerId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getCustomerId());
                }
                // The boolean is stored as an integer, 1 for true and 0 for false. The read path
                // in get treats any nonzero value as true.
                statement.bindLong(3, entity.isSelected() ? 1L : 0L);
                if (entity.getAddressId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getAddressId());
                }
                if (entity.getCountry() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getCountry());
                }
                if (entity.getLine1() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getLine1());
                }
                if (entity.getLine2() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getLine2());
                }
                if (entity.getName() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getName());
                }
                if (entity.getStoreNumber() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getStoreNumber());
                }
            }

            @Override
            public String createQuery() {
                // The column order here must match the bind indexes above, so adding a column
                // means extending both.
                return "INSERT OR REPLACE INTO `business_address` (`id`,`customerId`,`isSelected`,`addressId`,`country`,`line1`,`line2`,`name`,`storeNumber`) VALUES (?,?,?,?,?,?,?,?,?)";
            }
        };
        this.preparedStmtOfDelete = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // A null customerId binds NULL, and customerId=NULL is never true in SQL, so such
                // a call deletes nothing.
                return "Delete from business_address where customerId=?";
            }
        };
        this.preparedStmtOfSetAllNotSelectedByCustomerId = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // Sets isSelected to 0 on every row of one customer and leaves other customers'
                // rows untouched.
                return "Update business_address set isSelected=0 where customerId=?";
            }
        };
        this.preparedStmtOfDeleteAll = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "Delete from business_address";
            }
        };
    }

    @Override
    public Object delete(final String customerId, Continuation<? super Unit> continuation) {
        // The true flag marks the work as transactional. The callable also brackets its own
        // statement with begin and end.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The customer id is bound on the acquired statement before the transaction
                // starts.
                SupportSQLiteStatement acquire = BusinessAddressRoomDao_TestDatabase_Impl.this.preparedStmtOfDelete.acquire();
                String customerIdValue = customerId;
                if (customerIdValue == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindString(1, customerIdValue);
                }
                BusinessAddressRoomDao_TestDatabase_Impl.this.database.beginTransaction();
                try {
                    // The affected-row count is discarded, so callers learn only that the call
                    // completed.
                    acquire.executeUpdateDelete();
                    BusinessAddressRoomDao_TestDatabase_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // endTransaction commits only if setTransactionSuccessful ran. If
                    // executeUpdateDelete throws, that call is skipped and the deletion is rolled
                    // back.
                    BusinessAddressRoomDao_TestDatabase_Impl.this.database.endTransaction();
                    // The statement is released in finally, after the transaction ends, so it goes
                    // back for reuse whether or not the delete succeeded.
                    BusinessAddressRoomDao_TestDatabase_Impl.this.preparedStmtOfDelete.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // No argument is bound, so the statement empties the whole table regardless of
                // customer.
                SupportSQLiteStatement acquire = BusinessAddressRoomDao_TestDatabase_Impl.this.preparedStmtOfDeleteAll.acquire();
                BusinessAddressRoomDao_TestDatabase_Impl.this.database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    BusinessAddressRoomDao_TestDatabase_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    BusinessAddressRoomDao_TestDatabase_Impl.this.database.endTransaction();
                    BusinessAddressRoomDao_TestDatabase_Impl.this.preparedStmtOfDeleteAll.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object get(String customerId, Continuation<? super List<RoomBusinessAddressEntity>> continuation) {
        // The query is acquired with one argument slot and bound on the calling thread. It is
        // released inside the callable's finally, after the cursor closes.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("Select * from business_address where customerId=?", 1);
        if (customerId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, customerId);
        }
        // The cancellation signal ties the query to the coroutine's cancellation.
        return CoroutinesRoom.execute(this.database, true, DBUtil.createCancellationSignal(), new Callable<List<RoomBusinessAddressEntity>>() {
            @Override
            public List<RoomBusinessAddressEntity> call() throws Exception {
                BusinessAddressRoomDao_TestDatabase_Impl.this.database.beginTransaction();
                try {
                    Cursor query = DBUtil.query(BusinessAddressRoomDao_TestDatabase_Impl.this.database, acquire, false, null);
                    try {
                        // Column indexes are looked up by name once, before the loop.
                        // getColumnIndexOrThrow throws if the result lacks a column, so any schema
                        // change to business_address must be reflected here.
                        int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
                        int customerIdIndex = CursorUtil.getColumnIndexOrThrow(query, "customerId");
                        int isSelectedIndex = CursorUtil.getColumnIndexOrThrow(query, "isSelected");
                        int addressIdIndex = CursorUtil.getColumnIndexOrThrow(query, "addressId");
                        int countryIndex = CursorUtil.getColumnIndexOrThrow(query, "country");
                        int line1Index = CursorUtil.getColumnIndexOrThrow(query, "line1");
                        int line2Index = CursorUtil.getColumnIndexOrThrow(query, "line2");
                        int nameIndex = CursorUtil.getColumnIndexOrThrow(query, "name");
                        int storeNumberIndex = CursorUtil.getColumnIndexOrThrow(query, "storeNumber");
                        // The list is sized from the cursor's row count. A customerId that matches
                        // no rows yields an empty list, not null.
                        List<RoomBusinessAddressEntity> arrayList = new ArrayList<>(query.getCount());
                        while (query.moveToNext()) {
                            String id = query.isNull(idIndex) ? null : query.getString(idIndex);
                            String rowCustomerId = query.isNull(customerIdIndex) ? null : query.getString(customerIdIndex);
                            // Any nonzero integer reads as true, mirroring the 1/0 that the
                            // insertion adapter writes.
                            boolean isSelected = query.getInt(isSelectedIndex) != 0;
                            String addressId = query.isNull(addressIdIndex) ? null : query.getString(addressIdIndex);
                            String country = query.isNull(countryIndex) ? null : query.getString(countryIndex);
                            String line1 = query.isNull(line1Index) ? null : query.getString(line1Index);
                            String line2 = query.isNull(line2Index) ? null : query.getString(line2Index);
                            String name = query.isNull(nameIndex) ? null : query.getString(nameIndex);
                            String storeNumber = query.isNull(storeNumberIndex) ? null : query.getString(storeNumberIndex);
                            // Constructor arguments follow the table's column order. For example,
                            // a row with id "a1", customerId "c1" and isSelected 1 becomes an
                            // entity with isSelected true.
                            arrayList.add(new RoomBusinessAddressEntity(id, rowCustomerId, isSelected, addressId, country, line1, line2, name, storeNumber));
                        }
                        // The transaction is marked successful only after every row is mapped, so
                        // an exception during mapping ends it unsuccessfully.
                        BusinessAddressRoomDao_TestDatabase_Impl.this.database.setTransactionSuccessful();
                        return arrayList;
                    } finally {
                        // The cursor closes and the query is released here, before the outer
                        // finally ends the transaction.
                        query.close();
                        acquire.release();
                    }
                } finally {
                    BusinessAddressRoomDao_TestDatabase_Impl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(final RoomBusinessAddressEntity businessAddress, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                BusinessAddressRoomDao_TestDatabase_Impl.this.database.beginTransaction();
                try {
                    // The adapter binds this entity and executes its shared INSERT OR REPLACE
                    // statement.
                    BusinessAddressRoomDao_TestDatabase_Impl.this.insertionAdapterOfRoomBusinessAddressEntity.insert(businessAddress);
                    BusinessAddressRoomDao_TestDatabase_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    BusinessAddressRoomDao_TestDatabase_Impl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertAll(final List<RoomBusinessAddressEntity> businessAddresses, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                BusinessAddressRoomDao_TestDatabase_Impl.this.database.beginTransaction();
                try {
                    // All entities are written inside one transaction, so if any insert throws,
                    // none of the list's rows are kept. An empty list commits with no changes.
                    BusinessAddressRoomDao_TestDatabase_Impl.this.insertionAdapterOfRoomBusinessAddressEntity.insert(businessAddresses);
                    BusinessAddressRoomDao_TestDatabase_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    BusinessAddressRoomDao_TestDatabase_Impl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object setAllNotSelectedByCustomerId(final String customerId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // This follows the same acquire, bind, transaction and release order as delete. A
                // null customerId matches no rows, so nothing changes.
                SupportSQLiteStatement acquire = BusinessAddressRoomDao_TestDatabase_Impl.this.preparedStmtOfSetAllNotSelectedByCustomerId.acquire();
                String customerIdValue = customerId;
                if (customerIdValue == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindString(1, customerIdValue);
                }
                BusinessAddressRoomDao_TestDatabase_Impl.this.database.beginTransaction();
                try {
                    // Rows already at 0 are matched and rewritten unchanged, so calling this
                    // repeatedly is harmless.
                    acquire.executeUpdateDelete();
                    BusinessAddressRoomDao_TestDatabase_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    BusinessAddressRoomDao_TestDatabase_Impl.this.database.endTransaction();
                    BusinessAddressRoomDao_TestDatabase_Impl.this.preparedStmtOfSetAllNotSelectedByCustomerId.release(acquire);
                }
            }
        }, continuation);
    }

    /**
     * Returns an empty list, meaning this DAO needs no type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
