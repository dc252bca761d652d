/*
 * Stores and loads shopping data kept in three SQLite tables through Room: articles
 * (scan_go_article), baskets (scan_go_basket) and sessions (scan_go_supersmart_session). Each
 * write runs as a suspending call inside one database transaction, using adapters and shared
 * statements built once in the constructor. Basket reads load basket rows, then batch-fetch the
 * articles and sessions whose basketId matches each basket uuid, and assemble RoomFendeMexBasket
 * objects, all inside one transaction. A single DateConverter turns Date fields into Long columns
 * and back on both the write and read paths.
 */
package com.pelratro.app.companion.data.database.room.model.fendemex;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.cache.converters.DateConverter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements FendeMexRoomDao. The constructor must finish before any method is called, because
 * every method relies on the adapters and statements it builds.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FendeMexRoomDao_ReleaseDatabase_Impl implements FendeMexRoomDao {
  // The database that every adapter, shared statement, query and transaction in this class runs
  // against.
  private final RoomDatabase __db;

  // Writes an article row with its ten columns bound by position; used by both insertArticle and
  // insertArticleList.
  private final EntityInsertionAdapter<RoomFendeMexArticleEntity> __insertionAdapterOfRoomFendeMexArticleEntity;

  private final EntityInsertionAdapter<RoomFendeMexSuperSmartSessionEntity> __insertionAdapterOfRoomFendeMexSuperSmartSessionEntity;

  // One converter instance is shared by the session and basket binders and by every read that
  // rebuilds a Date from a stored Long.
  private final DateConverter __converters = new DateConverter();

  private final EntityInsertionAdapter<RoomFendeMexBasketEntity> __insertionAdapterOfRoomFendeMexBasketEntity;

  // The deletion adapters bind only the key column of the passed entity, so its other fields have
  // no effect on which row is removed.
  private final EntityDeletionOrUpdateAdapter<RoomFendeMexArticleEntity> __deletionAdapterOfRoomFendeMexArticleEntity;

  private final EntityDeletionOrUpdateAdapter<RoomFendeMexSuperSmartSessionEntity> __deletionAdapterOfRoomFendeMexSuperSmartSessionEntity;

  private final EntityDeletionOrUpdateAdapter<RoomFendeMexBasketEntity> __deletionAdapterOfRoomFendeMexBasketEntity;

  // Parameterless statement that empties the article table; it is acquired and released around
  // each deleteAllArticles call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllArticles;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllBaskets;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSupersmartSessions;

  public FendeMexRoomDao_ReleaseDatabase_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoomFendeMexArticleEntity = new EntityInsertionAdapter<RoomFendeMexArticleEntity>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE makes SQLite remove any existing row that conflicts on a primary key
        // or unique constraint and then insert this one, so writing an article again overwrites
        // the stored row instead of failing.
        return "INSERT OR REPLACE INTO `scan_go_article` (`articleId`,`basketId`,`articleBarcode`,`quantity`,`articleDescription`,`netTotalPrice`,`grossTotalPrice`,`weight`,`updateTimeStamp`,`isQuantityChangeAllowed`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      // Positions 1 to 10 follow the column order in the INSERT text above; adding or moving a
      // column means renumbering every bind call after it.
      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final RoomFendeMexArticleEntity entity) {
        // Nullable String fields are bound as SQL NULL instead of being passed to bindString.
        if (entity.getArticleId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getArticleId());
        }
        if (entity.getBasketId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getBasketId());
        }
        if (entity.getArticleBarcode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getArticleBarcode());
        }
        // Quantity is a primitive int, so it is always bound as a number and has no NULL branch.
        statement.bindLong(4, entity.getQuantity());
        if (entity.getArticleDescription() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getArticleDescription());
        }
        statement.bindDouble(6, entity.getNetTotalPrice());
        statement.bindDouble(7, entity.getGrossTotalPrice());
        // Weight is a nullable Double, so an article without a weight stores NULL and reads back
        // as null.
        if (entity.getWeight() == null) {
          statement.bindNull(8);
        } else {
          statement.bindDouble(8, entity.getWeight());
        }
        // The update time stamp is bound as a raw long; unlike the Date fields it does not pass
        // through the converter.
        statement.bindLong(9, entity.getUpdateTimeStamp());
        // SQLite has no boolean type, so the flag is stored as 1 or 0; the read path treats any
        // non-zero value as true, so true is written as 1 and reads back as true.
        final int _tmp = entity.isQuantityChangeAllowed() ? 1 : 0;
        statement.bindLong(10, _tmp);
      }
    };
    this.__insertionAdapterOfRoomFendeMexSuperSmartSessionEntity = new EntityInsertionAdapter<RoomFendeMexSuperSmartSessionEntity>(__db) {
      @Override
      protected String createQuery() {
        // Same replace-on-conflict rule as the article insert, for the session table's six
        // columns.
        return "INSERT OR REPLACE INTO `scan_go_supersmart_session` (`id`,`basketId`,`cartCode`,`scaleCode`,`superSmartOrderId`,`startTime`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final RoomFendeMexSuperSmartSessionEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getBasketId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getBasketId());
        }
        // cartCode, scaleCode and superSmartOrderId are nullable numbers: a value is bound as an
        // integer and an absent one as NULL.
        if (entity.getCartCode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getCartCode());
        }
        if (entity.getScaleCode() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getScaleCode());
        }
        if (entity.getSuperSmartOrderId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getSuperSmartOrderId());
        }
        // startTime is converted from Date to a Long timestamp; whenever the converter yields
        // null, the column receives NULL.
        final Long _tmp = __converters.toTimestamp(entity.getStartTime());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp);
        }
      }
    };
    this.__insertionAdapterOfRoomFendeMexBasketEntity = new EntityInsertionAdapter<RoomFendeMexBasketEntity>(__db) {
      @Override
      protected String createQuery() {
        // Only the five basket columns are written here; the basket's articles and session are
        // stored by the separate article and session inserts.
        return "INSERT OR REPLACE INTO `scan_go_basket` (`uuid`,`totalSalePrice`,`totalNetPrice`,`wasPurchased`,`creationTime`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final RoomFendeMexBasketEntity entity) {
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
        statement.bindDouble(2, entity.getTotalSalePrice());
        statement.bindDouble(3, entity.getTotalNetPrice());
        // wasPurchased is stored as 1 or 0, matching the read side's non-zero check.
        final int _tmp = entity.getWasPurchased() ? 1 : 0;
        statement.bindLong(4, _tmp);
        // creationTime goes through the same Date-to-Long conversion as startTime, with NULL
        // stored when the converter returns null.
        final Long _tmp_1 = __converters.toTimestamp(entity.getCreationTime());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfRoomFendeMexArticleEntity = new EntityDeletionOrUpdateAdapter<RoomFendeMexArticleEntity>(__db) {
      @Override
      protected String createQuery() {
        // Deletes the row whose articleId equals the entity's; an article with no matching row
        // leaves the table unchanged.
        return "DELETE FROM `scan_go_article` WHERE `articleId` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final RoomFendeMexArticleEntity entity) {
        if (entity.getArticleId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getArticleId());
        }
      }
    };
    this.__deletionAdapterOfRoomFendeMexSuperSmartSessionEntity = new EntityDeletionOrUpdateAdapter<RoomFendeMexSuperSmartSessionEntity>(__db) {
      @Override
      protected String createQuery() {
        // Deletes a session by its id column only.
        return "DELETE FROM `scan_go_supersmart_session` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final RoomFendeMexSuperSmartSessionEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
    this.__deletionAdapterOfRoomFendeMexBasketEntity = new EntityDeletionOrUpdateAdapter<RoomFendeMexBasketEntity>(__db) {
      @Override
      protected String createQuery() {
        // Deletes a basket by its uuid column only.
        return "DELETE FROM `scan_go_basket` WHERE `uuid` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final RoomFendeMexBasketEntity entity) {
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
      }
    };
    // Bulk-delete statements take no parameters, so one compiled statement can be reused across
    // calls.
    this.__preparedStmtOfDeleteAllArticles = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM scan_go_article";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllBaskets = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM scan_go_basket";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllSupersmartSessions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM scan_go_supersmart_session";
        return _query;
      }
    };
  }

  // Suspends until the insert commits; the true flag asks CoroutinesRoom to run the callable in a
  // context that allows transactions, and the result is Unit.
  @Override
  public Object insertArticle(final RoomFendeMexArticleEntity article,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Begin, mark successful, end: if the insert throws, setTransactionSuccessful is skipped
        // and endTransaction rolls the write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfRoomFendeMexArticleEntity.insert(article);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Every article in the list is inserted inside one transaction, so a failure on any element
  // rolls back the whole list, and an empty list commits without writing anything.
  @Override
  public Object insertArticleList(final List<RoomFendeMexArticleEntity> articles,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRoomFendeMexArticleEntity.insert(articles);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts or replaces one session row in its own transaction, following the same
  // commit-or-roll-back pattern.
  @Override
  public Object insertSuperSmartSession(final RoomFendeMexSuperSmartSessionEntity superSmartSession,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRoomFendeMexSuperSmartSessionEntity.insert(superSmartSession);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts or replaces one basket row; its article and session fields are not written by this
  // call.
  @Override
  public Object insertBasket(final RoomFendeMexBasketEntity basket,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRoomFendeMexBasketEntity.insert(basket);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // handleMultiple runs the delete-by-articleId statement once per list element, all within one
  // transaction, so a failure rolls back all earlier deletes.
  @Override
  public Object deleteArticles(final List<RoomFendeMexArticleEntity> articles,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfRoomFendeMexArticleEntity.handleMultiple(articles);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Removes one session row matched by id; basket and article rows are not touched by this method.
  @Override
  public Object deleteSupersmartSession(final RoomFendeMexSuperSmartSessionEntity session,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfRoomFendeMexSuperSmartSessionEntity.handle(session);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Removes one basket row matched by uuid; only the basket delete statement is run here.
  @Override
  public Object deleteBasket(final RoomFendeMexBasketEntity basket,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfRoomFendeMexBasketEntity.handle(basket);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Empties the whole article table in one transaction.
  @Override
  public Object deleteAllArticles(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction starts and released in the outer
        // finally, so it is handed back even when the delete or the transaction throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllArticles.acquire();
        try {
          __db.beginTransaction();
          try {
            // The returned count of deleted rows is not used; an already empty table simply
            // deletes zero rows.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllArticles.release(_stmt);
        }
      }
    }, $completion);
  }

  // Same acquire, transaction and release pattern as deleteAllArticles, applied to the basket
  // table.
  @Override
  public Object deleteAllBaskets(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllBaskets.acquire();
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
          __preparedStmtOfDeleteAllBaskets.release(_stmt);
        }
      }
    }, $completion);
  }

  // Same pattern again, emptying the session table.
  @Override
  public Object deleteAllSupersmartSessions(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSupersmartSessions.acquire();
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
          __preparedStmtOfDeleteAllSupersmartSessions.release(_stmt);
        }
      }
    }, $completion);
  }

  // Loads one basket with its article list and session attached, or null when no basket row has
  // the given uuid.
  @Override
  public Object getBasketById(final String uuid,
      final Continuation<? super RoomFendeMexBasket> $completion) {
    final String _sql = "SELECT * FROM scan_go_basket WHERE scan_go_basket.uuid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uuid binds NULL, and in SQL "uuid = NULL" is never true, so the query returns no rows
    // and the method yields null.
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // The signal lets the query be cancelled when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The transaction keeps the basket row and the two follow-up relation queries reading the same
    // database state.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<RoomFendeMexBasket>() {
      @Override
      public RoomFendeMexBasket call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // getColumnIndexOrThrow throws if a column is missing from the result, rather than
            // returning -1.
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfTotalSalePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSalePrice");
            final int _cursorIndexOfTotalNetPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "totalNetPrice");
            final int _cursorIndexOfWasPurchased = CursorUtil.getColumnIndexOrThrow(_cursor, "wasPurchased");
            final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTime");
            // Both maps are keyed by basket uuid: one collects that basket's articles, the other
            // will hold its session.
            final HashMap<String, ArrayList<RoomFendeMexArticleEntity>> _collectionItems = new HashMap<String, ArrayList<RoomFendeMexArticleEntity>>();
            final HashMap<String, RoomFendeMexSuperSmartSessionEntity> _collectionSuperSmartSession = new HashMap<String, RoomFendeMexSuperSmartSessionEntity>();
            // First pass over the rows only gathers keys; each non-null uuid gets an empty list,
            // and a repeated uuid keeps the list already created.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfUuid)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfUuid);
              }
              if (_tmpKey != null) {
                if (!_collectionItems.containsKey(_tmpKey)) {
                  _collectionItems.put(_tmpKey, new ArrayList<RoomFendeMexArticleEntity>());
                }
              }
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfUuid)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfUuid);
              }
              if (_tmpKey_1 != null) {
                // A null value marks the key as wanted; the session fetch later replaces it with
                // the matching entity, if one exists.
                _collectionSuperSmartSession.put(_tmpKey_1, null);
              }
            }
            // Rewinds the cursor to before the first row so it can be read again once the
            // relations are loaded.
            _cursor.moveToPosition(-1);
            // Fills each list in _collectionItems with the articles whose basketId equals that
            // key.
            __fetchRelationshipscanGoArticleAscomPelratroAppCompanionDataDatabaseRoomModelFendemexRoomFendeMexArticleEntity(_collectionItems);
            // Replaces each null placeholder with the session row whose basketId matches; keys
            // with no session stay null.
            __fetchRelationshipscanGoSupersmartSessionAscomPelratroAppCompanionDataDatabaseRoomModelFendemexRoomFendeMexSuperSmartSessionEntity(_collectionSuperSmartSession);
            final RoomFendeMexBasket _result;
            // Only the first row is used; an empty result leaves _result null.
            if (_cursor.moveToFirst()) {
              final String _tmpUuid;
              if (_cursor.isNull(_cursorIndexOfUuid)) {
                _tmpUuid = null;
              } else {
                _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
              }
              final double _tmpTotalSalePrice;
              _tmpTotalSalePrice = _cursor.getDouble(_cursorIndexOfTotalSalePrice);
              final double _tmpTotalNetPrice;
              _tmpTotalNetPrice = _cursor.getDouble(_cursorIndexOfTotalNetPrice);
              final boolean _tmpWasPurchased;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfWasPurchased);
              _tmpWasPurchased = _tmp != 0;
              final ArrayList<RoomFendeMexArticleEntity> _tmpItemsCollection;
              final String _tmpKey_2;
              if (_cursor.isNull(_cursorIndexOfUuid)) {
                _tmpKey_2 = null;
              } else {
                _tmpKey_2 = _cursor.getString(_cursorIndexOfUuid);
              }
              // A non-null uuid always has a list in the map, created in the first pass, so the
              // basket gets that list, empty when it has no articles; a null uuid gets a fresh
              // empty list.
              if (_tmpKey_2 != null) {
                _tmpItemsCollection = _collectionItems.get(_tmpKey_2);
              } else {
                _tmpItemsCollection = new ArrayList<RoomFendeMexArticleEntity>();
              }
              final RoomFendeMexSuperSmartSessionEntity _tmpSuperSmartSession;
              final String _tmpKey_3;
              if (_cursor.isNull(_cursorIndexOfUuid)) {
                _tmpKey_3 = null;
              } else {
                _tmpKey_3 = _cursor.getString(_cursorIndexOfUuid);
              }
              // The session lookup gives null both for a null uuid and for a basket that has no
              // session row.
              if (_tmpKey_3 != null) {
                _tmpSuperSmartSession = _collectionSuperSmartSession.get(_tmpKey_3);
              } else {
                _tmpSuperSmartSession = null;
              }
              // creationTime is not a constructor argument, so it is set on the new object
              // immediately afterwards.
              _result = new RoomFendeMexBasket(_tmpUuid,_tmpTotalSalePrice,_tmpTotalNetPrice,_tmpWasPurchased,_tmpItemsCollection,_tmpSuperSmartSession);
              final Date _tmpCreationTime;
              final Long _tmp_1;
              if (_cursor.isNull(_cursorIndexOfCreationTime)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfCreationTime);
              }
              // A NULL creationTime column reaches the converter as a null Long.
              _tmpCreationTime = __converters.toDate(_tmp_1);
              _result.setCreationTime(_tmpCreationTime);
            } else {
              _result = null;
            }
            // Nothing was written, but the transaction is still marked successful so
            // endTransaction finishes it normally instead of rolling back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Closing the cursor and releasing the pooled query in finally frees them even on
            // failure; _statement must not be used after release.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Loads every basket with its articles and session, using the same two-pass relation loading as
  // getBasketById.
  @Override
  public Object getBasketList(final Continuation<? super List<RoomFendeMexBasket>> $completion) {
    final String _sql = "SELECT * FROM scan_go_basket";
    // Zero bind arguments, because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<RoomFendeMexBasket>>() {
      @Override
      public List<RoomFendeMexBasket> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfTotalSalePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSalePrice");
            final int _cursorIndexOfTotalNetPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "totalNetPrice");
            final int _cursorIndexOfWasPurchased = CursorUtil.getColumnIndexOrThrow(_cursor, "wasPurchased");
            final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTime");
            final HashMap<String, ArrayList<RoomFendeMexArticleEntity>> _collectionItems = new HashMap<String, ArrayList<RoomFendeMexArticleEntity>>();
            final HashMap<String, RoomFendeMexSuperSmartSessionEntity> _collectionSuperSmartSession = new HashMap<String, RoomFendeMexSuperSmartSessionEntity>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfUuid)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfUuid);
              }
              if (_tmpKey != null) {
                if (!_collectionItems.containsKey(_tmpKey)) {
                  _collectionItems.put(_tmpKey, new ArrayList<RoomFendeMexArticleEntity>());
                }
              }
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfUuid)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfUuid);
              }
              if (_tmpKey_1 != null) {
                _collectionSuperSmartSession.put(_tmpKey_1, null);
              }
            }
            // The rewind is required here: without it the second moveToNext loop would start past
            // the last row and the method would return an empty list.
            _cursor.moveToPosition(-1);
            __fetchRelationshipscanGoArticleAscomPelratroAppCompanionDataDatabaseRoomModelFendemexRoomFendeMexArticleEntity(_collectionItems);
            __fetchRelationshipscanGoSupersmartSessionAscomPelratroAppCompanionDataDatabaseRoomModelFendemexRoomFendeMexSuperSmartSessionEntity(_collectionSuperSmartSession);
            // Sized to the row count, since exactly one basket is added per row.
            final List<RoomFendeMexBasket> _result = new ArrayList<RoomFendeMexBasket>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final RoomFendeMexBasket _item;
              final String _tmpUuid;
              if (_cursor.isNull(_cursorIndexOfUuid)) {
                _tmpUuid = null;
              } else {
                _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
              }
              final double _tmpTotalSalePrice;
              _tmpTotalSalePrice = _cursor.getDouble(_cursorIndexOfTotalSalePrice);
              final double _tmpTotalNetPrice;
              _tmpTotalNetPrice = _cursor.getDouble(_cursorIndexOfTotalNetPrice);
              final boolean _tmpWasPurchased;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfWasPurchased);
              _tmpWasPurchased = _tmp != 0;
              final ArrayList<RoomFendeMexArticleEntity> _tmpItemsCollection;
              final String _tmpKey_2;
              if (_cursor.isNull(_cursorIndexOfUuid)) {
                _tmpKey_2 = null;
              } else {
                _tmpKey_2 = _cursor.getString(_cursorIndexOfUuid);
              }
              if (_tmpKey_2 != null) {
                _tmpItemsCollection = _collectionItems.get(_tmpKey_2);
              } else {
                _tmpItemsCollection = new ArrayList<RoomFendeMexArticleEntity>();
              }
              final RoomFendeMexSuperSmartSessionEntity _tmpSuperSmartSession;
              final String _tmpKey_3;
              if (_cursor.isNull(_cursorIndexOfUuid)) {
                _tmpKey_3 = null;
              } else {
                _tmpKey_3 = _cursor.getString(_cursorIndexOfUuid);
              }
              if (_tmpKey_3 != null) {
                _tmpSuperSmartSession = _collectionSuperSmartSession.get(_tmpKey_3);
              } else {
                _tmpSuperSmartSession = null;
              }
              // Each basket receives its own article list from the map and its session, or null
              // when none matched.
              _item = new RoomFendeMexBasket(_tmpUuid,_tmpTotalSalePrice,_tmpTotalNetPrice,_tmpWasPurchased,_tmpItemsCollection,_tmpSuperSmartSession);
              final Date _tmpCreationTime;
              final Long _tmp_1;
              if (_cursor.isNull(_cursorIndexOfCreationTime)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfCreationTime);
              }
              // creationTime is converted and set after construction, exactly as in getBasketById.
              _tmpCreationTime = __converters.toDate(_tmp_1);
              _item.setCreationTime(_tmpCreationTime);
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

  // Reads one session row by id; it touches only one table and loads no relations, so no
  // transaction is opened.
  @Override
  public Object getSupersmartSessionById(final String id,
      final Continuation<? super RoomFendeMexSuperSmartSessionEntity> $completion) {
    final String _sql = "SELECT * FROM scan_go_supersmart_session WHERE scan_go_supersmart_session.id=?";
    // The single placeholder is bound below; a null id binds NULL, which matches no row.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means the callable is not run as a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<RoomFendeMexSuperSmartSessionEntity>() {
      @Override
      public RoomFendeMexSuperSmartSessionEntity call() throws Exception {
        // The cursor is read directly, with no cursor copying requested.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBasketId = CursorUtil.getColumnIndexOrThrow(_cursor, "basketId");
          final int _cursorIndexOfCartCode = CursorUtil.getColumnIndexOrThrow(_cursor, "cartCode");
          final int _cursorIndexOfScaleCode = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleCode");
          final int _cursorIndexOfSuperSmartOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "superSmartOrderId");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final RoomFendeMexSuperSmartSessionEntity _result;
          // Returns the first matching row, or null when no session has this id.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpBasketId;
            if (_cursor.isNull(_cursorIndexOfBasketId)) {
              _tmpBasketId = null;
            } else {
              _tmpBasketId = _cursor.getString(_cursorIndexOfBasketId);
            }
            final Long _tmpCartCode;
            if (_cursor.isNull(_cursorIndexOfCartCode)) {
              _tmpCartCode = null;
            } else {
              _tmpCartCode = _cursor.getLong(_cursorIndexOfCartCode);
            }
            final Long _tmpScaleCode;
            if (_cursor.isNull(_cursorIndexOfScaleCode)) {
              _tmpScaleCode = null;
            } else {
              _tmpScaleCode = _cursor.getLong(_cursorIndexOfScaleCode);
            }
            final Long _tmpSuperSmartOrderId;
            if (_cursor.isNull(_cursorIndexOfSuperSmartOrderId)) {
              _tmpSuperSmartOrderId = null;
            } else {
              _tmpSuperSmartOrderId = _cursor.getLong(_cursorIndexOfSuperSmartOrderId);
            }
            final Date _tmpStartTime;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfStartTime);
            }
            // The stored Long is turned back into a Date; a NULL column passes null to the
            // converter.
            _tmpStartTime = __converters.toDate(_tmp);
            _result = new RoomFendeMexSuperSmartSessionEntity(_tmpId,_tmpBasketId,_tmpCartCode,_tmpScaleCode,_tmpSuperSmartOrderId,_tmpStartTime);
          } else {
            _result = null;
          }
          // The cursor and pooled query are freed in the finally block below whether or not a row
          // was found.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
  // Returns an empty list, so this DAO requires no externally supplied converter; DateConverter is
  // created directly in a field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Adds to each list in _map the articles whose basketId equals that list's key; it runs no
  // transaction of its own and relies on the caller's.
  private void __fetchRelationshipscanGoArticleAscomPelratroAppCompanionDataDatabaseRoomModelFendemexRoomFendeMexArticleEntity(
      final HashMap<String, ArrayList<RoomFendeMexArticleEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // No keys means no query at all, for example when the basket table is empty.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // When there are more keys than SQLite allows as bind parameters, RelationUtil splits the map
    // into smaller maps, calls this method on each piece, and merges the results; true marks the
    // values as lists.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchHashMap(_map, true, (map) -> {
        __fetchRelationshipscanGoArticleAscomPelratroAppCompanionDataDatabaseRoomModelFendemexRoomFendeMexArticleEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The explicit column list fixes the column positions that the hard-coded indexes below rely
    // on.
    _stringBuilder.append("SELECT `articleId`,`basketId`,`articleBarcode`,`quantity`,`articleDescription`,`netTotalPrice`,`grossTotalPrice`,`weight`,`updateTimeStamp`,`isQuantityChangeAllowed` FROM `scan_go_article` WHERE `basketId` IN (");
    final int _inputSize = __mapKeySet == null ? 1 : __mapKeySet.size();
    // Writes one placeholder per key, for example three basket keys give "IN (?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (__mapKeySet == null) {
      _stmt.bindNull(_argIndex);
    } else {
      // Keys are bound in key-set order; the placeholder count equals the key count, so every
      // placeholder receives exactly one value.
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
      // getColumnIndex returns -1 instead of throwing; in that case the method returns and every
      // list in the map stays empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "basketId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These indexes match the order of the SELECT column list above, so they are fixed instead
      // of looked up.
      final int _cursorIndexOfArticleId = 0;
      final int _cursorIndexOfBasketId = 1;
      final int _cursorIndexOfArticleBarcode = 2;
      final int _cursorIndexOfQuantity = 3;
      final int _cursorIndexOfArticleDescription = 4;
      final int _cursorIndexOfNetTotalPrice = 5;
      final int _cursorIndexOfGrossTotalPrice = 6;
      final int _cursorIndexOfWeight = 7;
      final int _cursorIndexOfUpdateTimeStamp = 8;
      final int _cursorIndexOfIsQuantityChangeAllowed = 9;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          // A row whose basketId is not a key in the map is skipped.
          final ArrayList<RoomFendeMexArticleEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final RoomFendeMexArticleEntity _item_1;
            final String _tmpArticleId;
            if (_cursor.isNull(_cursorIndexOfArticleId)) {
              _tmpArticleId = null;
            } else {
              _tmpArticleId = _cursor.getString(_cursorIndexOfArticleId);
            }
            final String _tmpBasketId;
            if (_cursor.isNull(_cursorIndexOfBasketId)) {
              _tmpBasketId = null;
            } else {
              _tmpBasketId = _cursor.getString(_cursorIndexOfBasketId);
            }
            final String _tmpArticleBarcode;
            if (_cursor.isNull(_cursorIndexOfArticleBarcode)) {
              _tmpArticleBarcode = null;
            } else {
              _tmpArticleBarcode = _cursor.getString(_cursorIndexOfArticleBarcode);
            }
            final int _tmpQuantity;
            // quantity, both prices, the time stamp and the flag are read as primitives with no
            // NULL check, mirroring how the insert binds them.
            _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
            final String _tmpArticleDescription;
            if (_cursor.isNull(_cursorIndexOfArticleDescription)) {
              _tmpArticleDescription = null;
            } else {
              _tmpArticleDescription = _cursor.getString(_cursorIndexOfArticleDescription);
            }
            final double _tmpNetTotalPrice;
            _tmpNetTotalPrice = _cursor.getDouble(_cursorIndexOfNetTotalPrice);
            final double _tmpGrossTotalPrice;
            _tmpGrossTotalPrice = _cursor.getDouble(_cursorIndexOfGrossTotalPrice);
            final Double _tmpWeight;
            if (_cursor.isNull(_cursorIndexOfWeight)) {
              _tmpWeight = null;
            } else {
              _tmpWeight = _cursor.getDouble(_cursorIndexOfWeight);
            }
            final long _tmpUpdateTimeStamp;
            _tmpUpdateTimeStamp = _cursor.getLong(_cursorIndexOfUpdateTimeStamp);
            final boolean _tmpIsQuantityChangeAllowed;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsQuantityChangeAllowed);
            // Any non-zero stored value is read as true.
            _tmpIsQuantityChangeAllowed = _tmp != 0;
            _item_1 = new RoomFendeMexArticleEntity(_tmpArticleId,_tmpBasketId,_tmpArticleBarcode,_tmpQuantity,_tmpArticleDescription,_tmpNetTotalPrice,_tmpGrossTotalPrice,_tmpWeight,_tmpUpdateTimeStamp,_tmpIsQuantityChangeAllowed);
            // Several articles of the same basket accumulate in one list, in whatever order the
            // cursor returns them, since the query has no ORDER BY.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Replaces each null value in _map with the session whose basketId equals the key; keys with no
  // matching session keep null.
  private void __fetchRelationshipscanGoSupersmartSessionAscomPelratroAppCompanionDataDatabaseRoomModelFendemexRoomFendeMexSuperSmartSessionEntity(
      final HashMap<String, RoomFendeMexSuperSmartSessionEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // No keys means no query is run.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Same chunking as the article fetch when the key count exceeds the bind limit; false marks
      // the values as single entities rather than lists.
      RelationUtil.recursiveFetchHashMap(_map, false, (map) -> {
        __fetchRelationshipscanGoSupersmartSessionAscomPelratroAppCompanionDataDatabaseRoomModelFendemexRoomFendeMexSuperSmartSessionEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Column order here fixes the indexes 0 to 5 used below.
    _stringBuilder.append("SELECT `id`,`basketId`,`cartCode`,`scaleCode`,`superSmartOrderId`,`startTime` FROM `scan_go_supersmart_session` WHERE `basketId` IN (");
    final int _inputSize = __mapKeySet == null ? 1 : __mapKeySet.size();
    // One placeholder per basket key, so two keys give "IN (?,?)".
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
      // If basketId is absent the method returns with all values still null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "basketId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfBasketId = 1;
      final int _cursorIndexOfCartCode = 2;
      final int _cursorIndexOfScaleCode = 3;
      final int _cursorIndexOfSuperSmartOrderId = 4;
      final int _cursorIndexOfStartTime = 5;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          // containsKey is used because every wanted key maps to null, so get could not tell a
          // wanted key from a missing one.
          if (_map.containsKey(_tmpKey)) {
            final RoomFendeMexSuperSmartSessionEntity _item_1;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpBasketId;
            if (_cursor.isNull(_cursorIndexOfBasketId)) {
              _tmpBasketId = null;
            } else {
              _tmpBasketId = _cursor.getString(_cursorIndexOfBasketId);
            }
            final Long _tmpCartCode;
            if (_cursor.isNull(_cursorIndexOfCartCode)) {
              _tmpCartCode = null;
            } else {
              _tmpCartCode = _cursor.getLong(_cursorIndexOfCartCode);
            }
            final Long _tmpScaleCode;
            if (_cursor.isNull(_cursorIndexOfScaleCode)) {
              _tmpScaleCode = null;
            } else {
              _tmpScaleCode = _cursor.getLong(_cursorIndexOfScaleCode);
            }
            final Long _tmpSuperSmartOrderId;
            if (_cursor.isNull(_cursorIndexOfSuperSmartOrderId)) {
              _tmpSuperSmartOrderId = null;
            } else {
              _tmpSuperSmartOrderId = _cursor.getLong(_cursorIndexOfSuperSmartOrderId);
            }
            final Date _tmpStartTime;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfStartTime);
            }
            // startTime comes back through the converter from its stored Long, or from null for a
            // NULL column.
            _tmpStartTime = __converters.toDate(_tmp);
            _item_1 = new RoomFendeMexSuperSmartSessionEntity(_tmpId,_tmpBasketId,_tmpCartCode,_tmpScaleCode,_tmpSuperSmartOrderId,_tmpStartTime);
            // put overwrites the value, so when several sessions share one basketId, the basket
            // ends up with the last one the cursor returns.
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
