/*
 * Stores, reads and deletes consent rows keyed by a cardHolder string in the consent table of the
 * RoomDatabase passed to the constructor. Writes go through a prepared insert adapter or through
 * one of two shared delete statements. Each write runs inside a transaction on Room's coroutine
 * executor and resumes the caller with Unit. The single read binds its query first and then runs
 * it off the calling thread. The result is one RoomConsentEntity built from the first matching
 * row, or null.
 */
package com.pelratro.app.companion.data.database.room.model.consent;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class ConsentDao_TestDatabase_Impl implements ConsentDao {
    /**
     * This is the only database reference. The statement holders below are bound to it when they
     * are constructed.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<RoomConsentEntity> __insertionAdapterOfRoomConsentEntity;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllConsent;
    private final SharedSQLiteStatement __preparedStmtOfDeleteConsent;

    public ConsentDao_TestDatabase_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // On conflict, the REPLACE clause removes the clashing existing row and then inserts the
        // new one, so inserting the same key twice overwrites rather than throws.
        this.__insertionAdapterOfRoomConsentEntity = new EntityInsertionAdapter<RoomConsentEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `consent` (`cardHolder`,`name`,`value`) VALUES (?,?,?)";
            }

            // The order of bind calls must match the column list: cardHolder at 1, name at 2,
            // value at 3. A null field is bound as SQL NULL, since bindString does not take a null
            // value.
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, RoomConsentEntity roomConsentEntity) {
                if (roomConsentEntity.getCardHolder() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, roomConsentEntity.getCardHolder());
                }
                if (roomConsentEntity.getName() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, roomConsentEntity.getName());
                }
                if (roomConsentEntity.getValue() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, roomConsentEntity.getValue());
                }
            }
        };
        // Acquire and release pairs around this statement let concurrent calls share one compiled
        // query without rebinding each other's parameters mid-use.
        this.__preparedStmtOfDeleteConsent = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "Delete from consent where cardHolder=?";
            }
        };
        this.__preparedStmtOfDeleteAllConsent = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "Delete from consent";
            }
        };
    }

    @Override
    public Object insertConsent(final RoomConsentEntity roomConsentEntity, Continuation<? super Unit> continuation) {
        // The work is sent to Room's transaction executor, and the Unit it returns completes the
        // suspended caller.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // A commit happens only when setTransactionSuccessful runs, so a failed insert
                // leaves the table unchanged.
                ConsentDao_TestDatabase_Impl.this.__db.beginTransaction();
                try {
                    ConsentDao_TestDatabase_Impl.this.__insertionAdapterOfRoomConsentEntity.insert(roomConsentEntity);
                    ConsentDao_TestDatabase_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ConsentDao_TestDatabase_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteConsent(final String cardHolder, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement statement = ConsentDao_TestDatabase_Impl.this.__preparedStmtOfDeleteConsent.acquire();
                String holder = cardHolder;
                // A null cardHolder is bound as NULL, and the equality test against NULL matches
                // nothing, so no rows are removed.
                if (holder == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, holder);
                }
                ConsentDao_TestDatabase_Impl.this.__db.beginTransaction();
                try {
                    // The return value, the number of deleted rows, is ignored, so callers cannot
                    // tell whether anything was deleted.
                    statement.executeUpdateDelete();
                    ConsentDao_TestDatabase_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ConsentDao_TestDatabase_Impl.this.__db.endTransaction();
                    // Ending the transaction first and then releasing the statement in finally
                    // guarantees that both happen even if the delete fails.
                    ConsentDao_TestDatabase_Impl.this.__preparedStmtOfDeleteConsent.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAllConsent(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement statement = ConsentDao_TestDatabase_Impl.this.__preparedStmtOfDeleteAllConsent.acquire();
                ConsentDao_TestDatabase_Impl.this.__db.beginTransaction();
                try {
                    // Clears the whole table inside one transaction. Any failure rolls back and
                    // leaves every row in place.
                    statement.executeUpdateDelete();
                    ConsentDao_TestDatabase_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ConsentDao_TestDatabase_Impl.this.__db.endTransaction();
                    ConsentDao_TestDatabase_Impl.this.__preparedStmtOfDeleteAllConsent.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object getConsent(String cardHolder, Continuation<? super RoomConsentEntity> continuation) {
        // The parameter count of 1 sizes the pooled query's binding slots. It must match the
        // single ? in the SQL.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("Select * from consent where cardHolder=?", 1);
        if (cardHolder == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, cardHolder);
        }
        // This read runs outside a transaction, and the signal lets a cancelled coroutine cancel
        // the query.
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<RoomConsentEntity>() {
            @Override
            public RoomConsentEntity call() throws Exception {
                RoomConsentEntity roomConsentEntity;
                Cursor cursor = DBUtil.query(ConsentDao_TestDatabase_Impl.this.__db, statement, false, null);
                try {
                    // Each lookup throws IllegalArgumentException if the cursor lacks that column,
                    // so a renamed column fails loudly.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "cardHolder");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "value");
                    // moveToFirst returns false on an empty result. An unknown cardHolder
                    // therefore yields null, and only the first row of several is mapped.
                    if (cursor.moveToFirst()) {
                        // Null checks on every column keep SQL NULL values as Java nulls in the
                        // returned entity.
                        String storedCardHolder = cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow);
                        String name = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                        roomConsentEntity = new RoomConsentEntity(storedCardHolder, name, cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3));
                    } else {
                        roomConsentEntity = null;
                    }
                    return roomConsentEntity;
                } finally {
                    // Both the cursor and the pooled query are freed here on every path. The query
                    // object cannot be reused by this method after release.
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns no converters because all three mapped fields are strings.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
