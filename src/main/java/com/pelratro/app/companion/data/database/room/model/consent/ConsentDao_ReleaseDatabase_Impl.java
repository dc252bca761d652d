/*
 * Implements ConsentDao on top of a Room database for rows of the consent table, each made of
 * three nullable text columns: cardHolder, name and value. The constructor builds one insert
 * adapter and two reusable delete statements, and the suspend methods run them through
 * CoroutinesRoom.execute. Each write runs in an explicit transaction that commits only if the
 * statement returns without throwing. getConsent reads one row by cardHolder and maps it back to a
 * RoomConsentEntity, or to null when nothing matches. Apart from the database handle and these
 * statement holders, no state is kept between calls.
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

public final class ConsentDao_ReleaseDatabase_Impl implements ConsentDao {
    /**
     * Database handle that every method uses; the adapter and both delete statements are created
     * against this same instance in the constructor.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<RoomConsentEntity> __insertionAdapterOfRoomConsentEntity;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllConsent;
    private final SharedSQLiteStatement __preparedStmtOfDeleteConsent;

    public ConsentDao_ReleaseDatabase_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // INSERT OR REPLACE acts as an upsert: if the new row conflicts with an existing one on a
        // key or unique constraint, SQLite deletes the old row and writes the new one, so repeated
        // inserts do not fail.
        this.__insertionAdapterOfRoomConsentEntity = new EntityInsertionAdapter<RoomConsentEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `consent` (`cardHolder`,`name`,`value`) VALUES (?,?,?)";
            }

            // Parameter indexes are 1-based and must follow the column order in the query. For an
            // entity ("h1", "email", null), index 1 gets h1, index 2 gets email and index 3 gets
            // SQL NULL instead of a string.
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
        // SharedSQLiteStatement compiles its query once and hands the same statement out through
        // acquire, so every caller must release it when finished.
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
        // The true flag marks the work as a transaction, so Room runs it on its transaction
        // executor. The call suspends until the Callable finishes and then resumes with Unit.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // If insert throws, setTransactionSuccessful is skipped and endTransaction in the
                // finally block rolls the write back.
                ConsentDao_ReleaseDatabase_Impl.this.__db.beginTransaction();
                try {
                    ConsentDao_ReleaseDatabase_Impl.this.__insertionAdapterOfRoomConsentEntity.insert(roomConsentEntity);
                    ConsentDao_ReleaseDatabase_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ConsentDao_ReleaseDatabase_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteConsent(final String cardHolder, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement statement = ConsentDao_ReleaseDatabase_Impl.this.__preparedStmtOfDeleteConsent.acquire();
                String holder = cardHolder;
                // Binding NULL produces cardHolder=NULL, which SQL never treats as true, so a null
                // argument deletes no rows.
                if (holder == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, holder);
                }
                ConsentDao_ReleaseDatabase_Impl.this.__db.beginTransaction();
                try {
                    // The affected-row count is discarded. Deleting a cardHolder that has no rows
                    // still completes normally.
                    statement.executeUpdateDelete();
                    ConsentDao_ReleaseDatabase_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ConsentDao_ReleaseDatabase_Impl.this.__db.endTransaction();
                    // The statement is released in the finally block, after the transaction ends,
                    // so the shared statement is returned even when the delete throws.
                    ConsentDao_ReleaseDatabase_Impl.this.__preparedStmtOfDeleteConsent.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAllConsent(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement statement = ConsentDao_ReleaseDatabase_Impl.this.__preparedStmtOfDeleteAllConsent.acquire();
                ConsentDao_ReleaseDatabase_Impl.this.__db.beginTransaction();
                try {
                    // Removes every row in the table; running it on an empty table is not an
                    // error.
                    statement.executeUpdateDelete();
                    ConsentDao_ReleaseDatabase_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ConsentDao_ReleaseDatabase_Impl.this.__db.endTransaction();
                    ConsentDao_ReleaseDatabase_Impl.this.__preparedStmtOfDeleteAllConsent.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object getConsent(String cardHolder, Continuation<? super RoomConsentEntity> continuation) {
        // The query comes from Room's shared pool and is bound here, before dispatch, so the
        // Callable only has to run it. It is released in the finally block below and must not be
        // used after that.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("Select * from consent where cardHolder=?", 1);
        if (cardHolder == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, cardHolder);
        }
        // false means this read needs no transaction. The cancellation signal ties the query to
        // the coroutine, so cancelling the coroutine can cancel the query.
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<RoomConsentEntity>() {
            @Override
            public RoomConsentEntity call() throws Exception {
                RoomConsentEntity roomConsentEntity;
                Cursor cursor = DBUtil.query(ConsentDao_ReleaseDatabase_Impl.this.__db, statement, false, null);
                try {
                    // Column indexes are looked up by name rather than assumed. A missing column
                    // throws, so a schema mismatch fails instead of reading the wrong data.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "cardHolder");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "value");
                    // Only the first matching row is read, and any further rows with the same
                    // cardHolder are ignored. No match, including a null argument, returns null.
                    if (cursor.moveToFirst()) {
                        // Each column is checked with isNull so that SQL NULL becomes a Java null
                        // rather than a string.
                        String storedCardHolder = cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow);
                        String name = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                        roomConsentEntity = new RoomConsentEntity(storedCardHolder, name, cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3));
                    } else {
                        roomConsentEntity = null;
                    }
                    return roomConsentEntity;
                } finally {
                    // The cursor is closed before the query goes back to the pool, so both are
                    // freed whether the read succeeds or throws.
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    /**
     * The list is empty because every column is a plain string and needs no type converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
