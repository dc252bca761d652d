/*
 * Implements ShoppingListRoomDao on a Room database. Shopping-list rows are written through an
 * INSERT OR REPLACE adapter, deleted one at a time by id or all at once, and read back as
 * RoomShoppingListItem objects. Each public method runs inside CoroutinesRoom.execute and an
 * explicit transaction, so callers suspend until the work is done. Each read first collects the
 * rows' shopVariantId values, then calls a chain of private fetch methods that load the linked
 * article, its bundles, and each bundle's prices, promotions, labels, images, info, nutrition,
 * references and fulfillments. Every level fills a map keyed by the parent id before the parent
 * objects are built on a second cursor pass.
 */
package com.pelratro.app.companion.data.database.room.model.shoppinglist;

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
import com.pelratro.app.companion.data.database.room.model.webshop.RoomArticle;
import com.pelratro.app.companion.data.database.room.model.webshop.RoomBundle;
import com.pelratro.app.companion.data.database.room.model.webshop.RoomDnrLevelEntity;
import com.pelratro.app.companion.data.database.room.model.webshop.RoomFulfillment;
import com.pelratro.app.companion.data.database.room.model.webshop.RoomGdaEntity;
import com.pelratro.app.companion.data.database.room.model.webshop.RoomImageEntity;
import com.pelratro.app.companion.data.database.room.model.webshop.RoomInfoEntity;
import com.pelratro.app.companion.data.database.room.model.webshop.RoomLabelEntity;
import com.pelratro.app.companion.data.database.room.model.webshop.RoomNetContentWeightEntity;
import com.pelratro.app.companion.data.database.room.model.webshop.RoomNutritionalInformation;
import com.pelratro.app.companion.data.database.room.model.webshop.RoomPer100gEntity;
import com.pelratro.app.companion.data.database.room.model.webshop.RoomPerServingEntity;
import com.pelratro.app.companion.data.database.room.model.webshop.RoomPrice;
import com.pelratro.app.companion.data.database.room.model.webshop.RoomPromotion;
import com.pelratro.app.companion.data.database.room.model.webshop.RoomReferencedBundleIdEntity;
import com.pelratro.app.companion.data.database.room.model.webshop.RoomWeightPerPieceEntity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ShoppingListRoomDao_TestDatabase_Impl implements ShoppingListRoomDao {
  // Database that every adapter, statement and query in this class is bound to. Public methods
  // begin and end their transactions on it, and the private fetch methods run inside the caller's
  // transaction rather than opening their own.
  private final RoomDatabase __db;

  // Writes whole RoomShoppingListItemEntity rows for both insert methods. Because its SQL is
  // INSERT OR REPLACE, inserting an entity whose id already exists overwrites that row instead of
  // failing.
  private final EntityInsertionAdapter<RoomShoppingListItemEntity> __insertionAdapterOfRoomShoppingListItemEntity;

  // One DateConverter instance shared by all reads and writes here. It turns Dates into Long
  // values and back, and its fromJson method turns stored text columns into List<String>. A change
  // to these conversions changes both what is stored and how old rows are read.
  private final DateConverter __converters = new DateConverter();

  // Deletes a single shopping-list row by matching only its id. The other fields of the entity
  // passed in are ignored.
  private final EntityDeletionOrUpdateAdapter<RoomShoppingListItemEntity> __deletionAdapterOfRoomShoppingListItemEntity;

  // Reusable compiled statement that empties the table. It is acquired and released around each
  // use so that one compiled statement can serve repeated calls.
  private final SharedSQLiteStatement __preparedStmtOfDeleteShoppingList;

  // Builds the three write helpers once, against the given database. Queries are not prepared
  // here: each read method acquires its own RoomSQLiteQuery per call.
  public ShoppingListRoomDao_TestDatabase_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // The bind method below must fill placeholders in the same order as the column list in
    // createQuery: 1 id, 2 shopVariantId, 3 name, 4 count, 5 checked, 6 createdDate, 7
    // selectedBundleId.
    this.__insertionAdapterOfRoomShoppingListItemEntity = new EntityInsertionAdapter<RoomShoppingListItemEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `shopping_list_item` (`id`,`shopVariantId`,`name`,`count`,`checked`,`createdDate`,`selectedBundleId`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final RoomShoppingListItemEntity entity) {
        // Nullable string fields are bound as SQL NULL rather than as text, so a later equality
        // filter on that column (such as the bundle or webshop lookups) will not match the row.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getShopVariantId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getShopVariantId());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        // count is a primitive int, widened to long for binding, so it is never NULL in the table.
        statement.bindLong(4, entity.getCount());
        // Booleans are stored as integers. For example, checked=true is written as 1 and false as
        // 0, and the read methods turn any nonzero value back into true.
        final int _tmp = entity.getChecked() ? 1 : 0;
        statement.bindLong(5, _tmp);
        // createdDate goes through the shared converter. If the converter yields null, placeholder
        // 6 is bound as NULL, and on read a NULL column is handed back to the converter's toDate.
        final Long _tmp_1 = __converters.toTimestamp(entity.getCreatedDate());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_1);
        }
        if (entity.getSelectedBundleId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getSelectedBundleId());
        }
      }
    };
    // Deletion adapter. Its handle call binds one entity and runs the DELETE.
    this.__deletionAdapterOfRoomShoppingListItemEntity = new EntityDeletionOrUpdateAdapter<RoomShoppingListItemEntity>(__db) {
      @Override
      protected String createQuery() {
        // Only the primary key is matched. An entity with changed fields but the same id still
        // deletes the stored row.
        return "DELETE FROM `shopping_list_item` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final RoomShoppingListItemEntity entity) {
        // A null id binds NULL. Since `id = NULL` is never true in SQL, such a call deletes no row
        // and raises no error.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
    // Shared statement with no parameters. The table-wide delete can reuse one compiled statement
    // instead of preparing a new one per call.
    this.__preparedStmtOfDeleteShoppingList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every shopping-list row is removed. Article and bundle
        // tables are not touched by this statement.
        final String _query = "DELETE FROM shopping_list_item";
        return _query;
      }
    };
  }

  // Suspends until one entity is written. The insertion adapter's INSERT OR REPLACE means a second
  // insert with the same id replaces the first row rather than adding a duplicate.
  @Override
  public Object insertShoppingListItem(final RoomShoppingListItemEntity shoppingListItemEntity,
      final Continuation<? super Unit> $completion) {
    // The true flag asks CoroutinesRoom to run the callable as a transaction on the database's
    // executor. The callable then also brackets its own work with begin and end.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // setTransactionSuccessful is reached only when insert returns normally. If insert throws,
        // endTransaction in the finally block ends the transaction without marking it successful,
        // so the write is rolled back and the exception reaches the caller.
        __db.beginTransaction();
        try {
          __insertionAdapterOfRoomShoppingListItemEntity.insert(shoppingListItemEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Writes the whole list in one transaction, so a failure on any element keeps none of them.
  // Within one call, two entities with the same id leave only the later one, because each insert
  // replaces.
  @Override
  public Object insertShoppingListItems(
      final List<? extends RoomShoppingListItemEntity> shoppingListItemEntityList,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter runs one bound insert per element of the iterable. An empty list runs no
          // insert and commits an empty transaction.
          __insertionAdapterOfRoomShoppingListItemEntity.insert(shoppingListItemEntityList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspends until the row with this entity's id is deleted. Deleting an id that is not present
  // changes nothing and is not reported as an error.
  @Override
  public Object deleteShoppingListItem(final RoomShoppingListItemEntity shoppingListItemEntity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows affected, but this method discards it, so callers
          // cannot tell whether anything was deleted.
          __deletionAdapterOfRoomShoppingListItemEntity.handle(shoppingListItemEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspends until every row of the shopping_list_item table is deleted.
  @Override
  public Object deleteShoppingList(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction begins and released in the outer
        // finally. It is returned for reuse even if executeUpdateDelete or the transaction itself
        // throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteShoppingList.acquire();
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the deleted row count, which is ignored. Running it on
            // an empty table succeeds and deletes nothing.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteShoppingList.release(_stmt);
        }
      }
    }, $completion);
  }

  // Loads every shopping-list row together with its full article tree. Each item carries the
  // RoomArticle whose shopVariantId matches its own, or null if none is found.
  @Override
  public Object getShoppingList(
      final Continuation<? super List<RoomShoppingListItem>> $completion) {
    final String _sql = "SELECT * FROM shopping_list_item";
    // The query has no parameters, hence an argument count of 0. The pooled query object is
    // released in the callable's finally block after the cursor is read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal is handed to CoroutinesRoom, so cancelling the calling coroutine can interrupt a
    // running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<RoomShoppingListItem>>() {
      @Override
      public List<RoomShoppingListItem> call() throws Exception {
        // The main query and all nested relation queries run in one transaction, so the items and
        // their articles, bundles and prices are read from one consistent state of the database.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // getColumnIndexOrThrow fails loudly if the table lacks a column. The relation loaders
            // below instead use getColumnIndex and quietly return on -1.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfShopVariantId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopVariantId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
            final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "checked");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
            final int _cursorIndexOfSelectedBundleId = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedBundleId");
            // Keys are shopVariantId values, and values start as null placeholders. The article
            // fetch replaces a placeholder only when an article row with that id exists.
            final HashMap<String, RoomArticle> _collectionWebshopArticle = new HashMap<String, RoomArticle>();
            // First pass: collect keys only. Objects are not built until the articles are loaded,
            // because RoomShoppingListItem takes its article in the constructor.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfShopVariantId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfShopVariantId);
              }
              // Rows with a NULL shopVariantId add no key and later receive a null article. Two
              // items with the same shopVariantId share one key, so one query row serves both, and
              // both items get the same RoomArticle instance.
              if (_tmpKey != null) {
                _collectionWebshopArticle.put(_tmpKey, null);
              }
            }
            // Rewinds to before the first row, so the next moveToNext starts again at row one.
            // Without this the second loop would find the cursor exhausted and return an empty
            // list.
            _cursor.moveToPosition(-1);
            // Fills the map in place. After this call each key maps to its RoomArticle, or still
            // to null if the article table has no such row.
            __fetchRelationshiparticleAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomArticle(_collectionWebshopArticle);
            // Capacity is the cursor's row count, so the list does not grow while rows are added.
            // Every row becomes exactly one item, in cursor order.
            final List<RoomShoppingListItem> _result = new ArrayList<RoomShoppingListItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final RoomShoppingListItem _item;
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              final String _tmpShopVariantId;
              if (_cursor.isNull(_cursorIndexOfShopVariantId)) {
                _tmpShopVariantId = null;
              } else {
                _tmpShopVariantId = _cursor.getString(_cursorIndexOfShopVariantId);
              }
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final int _tmpCount;
              // count is read as an int with no NULL check, matching the primitive int the insert
              // adapter always binds.
              _tmpCount = _cursor.getInt(_cursorIndexOfCount);
              final boolean _tmpChecked;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfChecked);
              // Any nonzero integer is treated as checked. For example, 1 gives true and 0 gives
              // false, mirroring the 1/0 written on insert.
              _tmpChecked = _tmp != 0;
              final Date _tmpCreatedDate;
              final Long _tmp_1;
              if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedDate);
              }
              // The Long, or null for a NULL column, goes through the same converter used on
              // insert, so round-tripped dates depend on that converter staying symmetric.
              _tmpCreatedDate = __converters.toDate(_tmp_1);
              final String _tmpSelectedBundleId;
              if (_cursor.isNull(_cursorIndexOfSelectedBundleId)) {
                _tmpSelectedBundleId = null;
              } else {
                _tmpSelectedBundleId = _cursor.getString(_cursorIndexOfSelectedBundleId);
              }
              final RoomArticle _tmpWebshopArticle;
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfShopVariantId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfShopVariantId);
              }
              if (_tmpKey_1 != null) {
                // The article is looked up by the row's shopVariantId in the map filled earlier.
                // If a key was collected but no article row matched, get returns the untouched
                // null placeholder.
                _tmpWebshopArticle = _collectionWebshopArticle.get(_tmpKey_1);
              } else {
                _tmpWebshopArticle = null;
              }
              // Constructor arguments follow the column order of the table plus the article last.
              // Changing RoomShoppingListItem's parameter order requires changing this call too.
              _item = new RoomShoppingListItem(_tmpId,_tmpShopVariantId,_tmpName,_tmpCount,_tmpChecked,_tmpCreatedDate,_tmpSelectedBundleId,_tmpWebshopArticle);
              _result.add(_item);
            }
            // The transaction is only read from, but it is marked successful so endTransaction
            // ends it normally rather than as a failure.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed and the pooled query is released even when mapping throws. The
            // released RoomSQLiteQuery must not be reused by this method afterwards.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Loads the shopping-list rows whose selectedBundleId equals the argument, each with its article
  // tree, exactly as getShoppingList does for all rows.
  @Override
  public Object getShoppingListItemByBundleId(final String bundleId,
      final Continuation<? super List<RoomShoppingListItem>> $completion) {
    // Plain equality filter with one placeholder, so the argument count passed to acquire is 1.
    final String _sql = "SELECT * FROM shopping_list_item WHERE selectedBundleId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null bundleId binds NULL. Because `selectedBundleId = NULL` matches nothing in SQL, the
    // result is an empty list, not the rows with no selected bundle.
    if (bundleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bundleId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<RoomShoppingListItem>>() {
      @Override
      public List<RoomShoppingListItem> call() throws Exception {
        __db.beginTransaction();
        try {
          // From here the reading is the same as in getShoppingList: collect shopVariantIds,
          // rewind, load articles, then build items on a second pass.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfShopVariantId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopVariantId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
            final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "checked");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
            final int _cursorIndexOfSelectedBundleId = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedBundleId");
            // Map of shopVariantId to article for only the rows this filter returned, so no
            // articles are loaded for unrelated items.
            final HashMap<String, RoomArticle> _collectionWebshopArticle = new HashMap<String, RoomArticle>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfShopVariantId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfShopVariantId);
              }
              if (_tmpKey != null) {
                _collectionWebshopArticle.put(_tmpKey, null);
              }
            }
            // Rewind so that the item-building loop starts again at the first matching row.
            _cursor.moveToPosition(-1);
            __fetchRelationshiparticleAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomArticle(_collectionWebshopArticle);
            final List<RoomShoppingListItem> _result = new ArrayList<RoomShoppingListItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final RoomShoppingListItem _item;
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              final String _tmpShopVariantId;
              if (_cursor.isNull(_cursorIndexOfShopVariantId)) {
                _tmpShopVariantId = null;
              } else {
                _tmpShopVariantId = _cursor.getString(_cursorIndexOfShopVariantId);
              }
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final int _tmpCount;
              _tmpCount = _cursor.getInt(_cursorIndexOfCount);
              final boolean _tmpChecked;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfChecked);
              _tmpChecked = _tmp != 0;
              final Date _tmpCreatedDate;
              final Long _tmp_1;
              if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedDate);
              }
              _tmpCreatedDate = __converters.toDate(_tmp_1);
              final String _tmpSelectedBundleId;
              if (_cursor.isNull(_cursorIndexOfSelectedBundleId)) {
                _tmpSelectedBundleId = null;
              } else {
                _tmpSelectedBundleId = _cursor.getString(_cursorIndexOfSelectedBundleId);
              }
              final RoomArticle _tmpWebshopArticle;
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfShopVariantId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfShopVariantId);
              }
              if (_tmpKey_1 != null) {
                _tmpWebshopArticle = _collectionWebshopArticle.get(_tmpKey_1);
              } else {
                _tmpWebshopArticle = null;
              }
              // Each matching row becomes one item. If several rows share the bundle id, all of
              // them are returned, in cursor order.
              _item = new RoomShoppingListItem(_tmpId,_tmpShopVariantId,_tmpName,_tmpCount,_tmpChecked,_tmpCreatedDate,_tmpSelectedBundleId,_tmpWebshopArticle);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // Releases the query that was bound with bundleId before the callable ran, in the same
            // finally as the cursor close.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Loads the shopping-list rows whose own shopVariantId equals the argument, each with its
  // article tree. All returned items share one article key, so at most one article is queried.
  @Override
  public Object getShoppingListItemByWebshopId(final String shopVariantId,
      final Continuation<? super List<RoomShoppingListItem>> $completion) {
    // Filters on the item table's shopVariantId column, which is also the key used to join to the
    // article table.
    final String _sql = "SELECT * FROM shopping_list_item WHERE shopVariantId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null shopVariantId binds NULL and returns an empty list, because SQL equality with NULL is
    // never true.
    if (shopVariantId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, shopVariantId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<RoomShoppingListItem>>() {
      @Override
      public List<RoomShoppingListItem> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfShopVariantId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopVariantId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
            final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "checked");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
            final int _cursorIndexOfSelectedBundleId = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedBundleId");
            // At most one distinct key lands in this map, because every returned row passed the
            // shopVariantId filter.
            final HashMap<String, RoomArticle> _collectionWebshopArticle = new HashMap<String, RoomArticle>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfShopVariantId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfShopVariantId);
              }
              if (_tmpKey != null) {
                _collectionWebshopArticle.put(_tmpKey, null);
              }
            }
            // Rewind before the article load and the second pass, as in the other read methods.
            _cursor.moveToPosition(-1);
            __fetchRelationshiparticleAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomArticle(_collectionWebshopArticle);
            final List<RoomShoppingListItem> _result = new ArrayList<RoomShoppingListItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final RoomShoppingListItem _item;
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              final String _tmpShopVariantId;
              if (_cursor.isNull(_cursorIndexOfShopVariantId)) {
                _tmpShopVariantId = null;
              } else {
                _tmpShopVariantId = _cursor.getString(_cursorIndexOfShopVariantId);
              }
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final int _tmpCount;
              _tmpCount = _cursor.getInt(_cursorIndexOfCount);
              final boolean _tmpChecked;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfChecked);
              _tmpChecked = _tmp != 0;
              final Date _tmpCreatedDate;
              final Long _tmp_1;
              if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedDate);
              }
              _tmpCreatedDate = __converters.toDate(_tmp_1);
              final String _tmpSelectedBundleId;
              if (_cursor.isNull(_cursorIndexOfSelectedBundleId)) {
                _tmpSelectedBundleId = null;
              } else {
                _tmpSelectedBundleId = _cursor.getString(_cursorIndexOfSelectedBundleId);
              }
              final RoomArticle _tmpWebshopArticle;
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfShopVariantId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfShopVariantId);
              }
              if (_tmpKey_1 != null) {
                _tmpWebshopArticle = _collectionWebshopArticle.get(_tmpKey_1);
              } else {
                _tmpWebshopArticle = null;
              }
              // Every item built here receives the same RoomArticle instance, or null if the
              // article table lacks that id.
              _item = new RoomShoppingListItem(_tmpId,_tmpShopVariantId,_tmpName,_tmpCount,_tmpChecked,_tmpCreatedDate,_tmpSelectedBundleId,_tmpWebshopArticle);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // The cursor is closed and the pooled query released whether or not building the items
            // threw.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }
  // Declares no converter classes as required for this DAO. Callers receive an empty list from
  // Collections.emptyList, which cannot be modified.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Loads labels for a set of promotion ids. The map's keys are promotionIds, and its values are
  // lists created by the caller, which this method appends to in place. Nothing is returned.
  private void __fetchRelationshiplabelAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomLabelEntity(
      final HashMap<String, ArrayList<RoomLabelEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys there is nothing to query, and skipping avoids building an `IN ()` clause with
    // zero placeholders.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // When the map has more keys than RoomDatabase.MAX_BIND_PARAMETER_CNT,
    // RelationUtil.recursiveFetchHashMap calls this method again on smaller maps, so no single IN
    // list binds more parameters than allowed. The true flag marks the values as lists that are
    // filled in place.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchHashMap(_map, true, (map) -> {
        __fetchRelationshiplabelAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomLabelEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Columns are listed explicitly, so their positions are fixed: 0 labelId, 1 promotionId, 2
    // text, 3 key. The hard-coded indexes below depend on this order.
    _stringBuilder.append("SELECT `labelId`,`promotionId`,`text`,`key` FROM `label` WHERE `promotionId` IN (");
    final int _inputSize = __mapKeySet == null ? 1 : __mapKeySet.size();
    // Appends one placeholder per key, comma separated. For example, three promotion ids give `IN
    // (?,?,?)`, and _argCount becomes 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (__mapKeySet == null) {
      _stmt.bindNull(_argIndex);
    } else {
      // Keys are bound in the key set's iteration order, starting at index 1. The order does not
      // matter for IN, but the count must equal the placeholders appended above.
      for (String _item : __mapKeySet) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    // This query runs inside whatever transaction the calling read method opened. The cursor is
    // closed in the finally block below.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 if the result has no promotionId column. In that case the method
      // returns and leaves every list empty rather than throwing.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "promotionId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfLabelId = 0;
      final int _cursorIndexOfPromotionId = 1;
      final int _cursorIndexOfText = 2;
      final int _cursorIndexOfKey = 3;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          // A row is attached only if its promotionId is a key of the map. The list was created by
          // the caller, so adding to it updates the caller's map directly.
          final ArrayList<RoomLabelEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final RoomLabelEntity _item_1;
            final String _tmpLabelId;
            if (_cursor.isNull(_cursorIndexOfLabelId)) {
              _tmpLabelId = null;
            } else {
              _tmpLabelId = _cursor.getString(_cursorIndexOfLabelId);
            }
            final String _tmpPromotionId;
            if (_cursor.isNull(_cursorIndexOfPromotionId)) {
              _tmpPromotionId = null;
            } else {
              _tmpPromotionId = _cursor.getString(_cursorIndexOfPromotionId);
            }
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final String _tmpKey_1;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey_1 = null;
            } else {
              _tmpKey_1 = _cursor.getString(_cursorIndexOfKey);
            }
            _item_1 = new RoomLabelEntity(_tmpLabelId,_tmpPromotionId,_tmpText,_tmpKey_1);
            // Labels are appended in cursor order, so a promotion with no label rows keeps the
            // empty list it was given.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Loads at most one RoomPromotion per price id, together with that promotion's labels. Keys are
  // priceIds and values start as null placeholders, which this method replaces with loaded
  // promotions.
  private void __fetchRelationshippromotionAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomPromotion(
      final HashMap<String, RoomPromotion> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Same batching as for labels, with false because each key maps to a single promotion;
      // results from the smaller calls are written back into this map.
      RelationUtil.recursiveFetchHashMap(_map, false, (map) -> {
        __fetchRelationshippromotionAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomPromotion(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Column positions are fixed by this list: 0 promotionId, 1 priceId, 2 applied, 3 startDate, 4
    // endDate.
    _stringBuilder.append("SELECT `promotionId`,`priceId`,`applied`,`startDate`,`endDate` FROM `promotion` WHERE `priceId` IN (");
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
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "priceId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfPromotionId = 0;
      final int _cursorIndexOfPriceId = 1;
      final int _cursorIndexOfApplied = 2;
      final int _cursorIndexOfStartDate = 3;
      final int _cursorIndexOfEndDate = 4;
      // Maps each promotionId seen in this result to a fresh empty list, which the label fetch
      // then fills.
      final HashMap<String, ArrayList<RoomLabelEntity>> _collectionLabels = new HashMap<String, ArrayList<RoomLabelEntity>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfPromotionId)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfPromotionId);
        }
        if (_tmpKey != null) {
          // The containsKey check keeps one list per promotionId even if the id appears on several
          // rows, so labels are not split across different list objects.
          if (!_collectionLabels.containsKey(_tmpKey)) {
            _collectionLabels.put(_tmpKey, new ArrayList<RoomLabelEntity>());
          }
        }
      }
      // Rewinds so that building promotions starts again from the first row after the labels are
      // loaded.
      _cursor.moveToPosition(-1);
      // Fills every label list in place before any RoomPromotion is built, because the constructor
      // takes the finished label list.
      __fetchRelationshiplabelAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomLabelEntity(_collectionLabels);
      while (_cursor.moveToNext()) {
        final String _tmpKey_1;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey_1 != null) {
          // Rows whose priceId was not requested are skipped. The IN clause already limits rows to
          // requested keys, so this check mainly guards the put below.
          if (_map.containsKey(_tmpKey_1)) {
            final RoomPromotion _item_1;
            final String _tmpPromotionId;
            if (_cursor.isNull(_cursorIndexOfPromotionId)) {
              _tmpPromotionId = null;
            } else {
              _tmpPromotionId = _cursor.getString(_cursorIndexOfPromotionId);
            }
            final String _tmpPriceId;
            if (_cursor.isNull(_cursorIndexOfPriceId)) {
              _tmpPriceId = null;
            } else {
              _tmpPriceId = _cursor.getString(_cursorIndexOfPriceId);
            }
            final Boolean _tmpApplied;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfApplied)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfApplied);
            }
            // applied is three-valued: a NULL column gives null, 0 gives false, and any other
            // integer gives true.
            _tmpApplied = _tmp == null ? null : _tmp != 0;
            final Date _tmpStartDate;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfStartDate);
            }
            // startDate and endDate go through the same converter as the item's createdDate, so
            // both are stored as Long values.
            _tmpStartDate = __converters.toDate(_tmp_1);
            final Date _tmpEndDate;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfEndDate);
            }
            _tmpEndDate = __converters.toDate(_tmp_2);
            final ArrayList<RoomLabelEntity> _tmpLabelsCollection;
            final String _tmpKey_2;
            if (_cursor.isNull(_cursorIndexOfPromotionId)) {
              _tmpKey_2 = null;
            } else {
              _tmpKey_2 = _cursor.getString(_cursorIndexOfPromotionId);
            }
            if (_tmpKey_2 != null) {
              // A promotion with a NULL id gets a new empty list, because NULL ids were never
              // added as keys and have no labels.
              _tmpLabelsCollection = _collectionLabels.get(_tmpKey_2);
            } else {
              _tmpLabelsCollection = new ArrayList<RoomLabelEntity>();
            }
            _item_1 = new RoomPromotion(_tmpPromotionId,_tmpPriceId,_tmpApplied,_tmpStartDate,_tmpEndDate,_tmpLabelsCollection);
            // Replaces the null placeholder. If two promotion rows share a priceId, the later row
            // in the cursor overwrites the earlier one, so each price keeps at most one promotion.
            _map.put(_tmpKey_1, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Loads at most one RoomPrice per parent id, with the price's promotion. It is used both for
  // bundle prices keyed by bundleId and for fulfillment prices keyed by fulfillmentId, since both
  // are matched against the parentId column.
  private void __fetchRelationshippriceAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomPrice(
      final HashMap<String, RoomPrice> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchHashMap(_map, false, (map) -> {
        __fetchRelationshippriceAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomPrice(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Column positions 0 to 11 follow this list. Money amounts are read as nullable Doubles, and
    // appliedAdjustments is stored as text.
    _stringBuilder.append("SELECT `priceId`,`parentId`,`articleGross`,`articleNet`,`articleVatAmount`,`strikeThroughNet`,`strikeThroughGross`,`appliedAdjustments`,`depositGross`,`depositNet`,`currency`,`shelfPrice` FROM `price` WHERE `parentId` IN (");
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
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfPriceId = 0;
      final int _cursorIndexOfParentId = 1;
      final int _cursorIndexOfArticleGross = 2;
      final int _cursorIndexOfArticleNet = 3;
      final int _cursorIndexOfArticleVatAmount = 4;
      final int _cursorIndexOfStrikeThroughNet = 5;
      final int _cursorIndexOfStrikeThroughGross = 6;
      final int _cursorIndexOfAppliedAdjustments = 7;
      final int _cursorIndexOfDepositGross = 8;
      final int _cursorIndexOfDepositNet = 9;
      final int _cursorIndexOfCurrency = 10;
      final int _cursorIndexOfShelfPrice = 11;
      // Promotion placeholders are keyed by this price's own priceId, which the promotion table
      // stores in its priceId column.
      final HashMap<String, RoomPromotion> _collectionPromotion = new HashMap<String, RoomPromotion>();
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfPriceId)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfPriceId);
        }
        if (_tmpKey != null) {
          _collectionPromotion.put(_tmpKey, null);
        }
      }
      _cursor.moveToPosition(-1);
      // Loads the promotions first so each RoomPrice can be built with its promotion, or with null
      // if none matched.
      __fetchRelationshippromotionAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomPromotion(_collectionPromotion);
      while (_cursor.moveToNext()) {
        final String _tmpKey_1;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey_1 != null) {
          // Only requested parent ids are filled. A key with no price row keeps its null
          // placeholder, and the caller passes that null on.
          if (_map.containsKey(_tmpKey_1)) {
            final RoomPrice _item_1;
            final String _tmpPriceId;
            if (_cursor.isNull(_cursorIndexOfPriceId)) {
              _tmpPriceId = null;
            } else {
              _tmpPriceId = _cursor.getString(_cursorIndexOfPriceId);
            }
            final String _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            }
            final Double _tmpArticleGross;
            if (_cursor.isNull(_cursorIndexOfArticleGross)) {
              _tmpArticleGross = null;
            } else {
              _tmpArticleGross = _cursor.getDouble(_cursorIndexOfArticleGross);
            }
            final Double _tmpArticleNet;
            if (_cursor.isNull(_cursorIndexOfArticleNet)) {
              _tmpArticleNet = null;
            } else {
              _tmpArticleNet = _cursor.getDouble(_cursorIndexOfArticleNet);
            }
            final Double _tmpArticleVatAmount;
            if (_cursor.isNull(_cursorIndexOfArticleVatAmount)) {
              _tmpArticleVatAmount = null;
            } else {
              _tmpArticleVatAmount = _cursor.getDouble(_cursorIndexOfArticleVatAmount);
            }
            final Double _tmpStrikeThroughNet;
            if (_cursor.isNull(_cursorIndexOfStrikeThroughNet)) {
              _tmpStrikeThroughNet = null;
            } else {
              _tmpStrikeThroughNet = _cursor.getDouble(_cursorIndexOfStrikeThroughNet);
            }
            final Double _tmpStrikeThroughGross;
            if (_cursor.isNull(_cursorIndexOfStrikeThroughGross)) {
              _tmpStrikeThroughGross = null;
            } else {
              _tmpStrikeThroughGross = _cursor.getDouble(_cursorIndexOfStrikeThroughGross);
            }
            final List<String> _tmpAppliedAdjustments;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAppliedAdjustments)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAppliedAdjustments);
            }
            // The stored appliedAdjustments text is turned into a List<String> by the shared
            // converter's fromJson. A NULL column hands null to that method.
            _tmpAppliedAdjustments = __converters.fromJson(_tmp);
            final Double _tmpDepositGross;
            if (_cursor.isNull(_cursorIndexOfDepositGross)) {
              _tmpDepositGross = null;
            } else {
              _tmpDepositGross = _cursor.getDouble(_cursorIndexOfDepositGross);
            }
            final Double _tmpDepositNet;
            if (_cursor.isNull(_cursorIndexOfDepositNet)) {
              _tmpDepositNet = null;
            } else {
              _tmpDepositNet = _cursor.getDouble(_cursorIndexOfDepositNet);
            }
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            final Double _tmpShelfPrice;
            if (_cursor.isNull(_cursorIndexOfShelfPrice)) {
              _tmpShelfPrice = null;
            } else {
              _tmpShelfPrice = _cursor.getDouble(_cursorIndexOfShelfPrice);
            }
            final RoomPromotion _tmpPromotion;
            final String _tmpKey_2;
            if (_cursor.isNull(_cursorIndexOfPriceId)) {
              _tmpKey_2 = null;
            } else {
              _tmpKey_2 = _cursor.getString(_cursorIndexOfPriceId);
            }
            if (_tmpKey_2 != null) {
              // The promotion is looked up by priceId. A price whose id is NULL gets no promotion.
              _tmpPromotion = _collectionPromotion.get(_tmpKey_2);
            } else {
              _tmpPromotion = null;
            }
            _item_1 = new RoomPrice(_tmpPriceId,_tmpParentId,_tmpArticleGross,_tmpArticleNet,_tmpArticleVatAmount,_tmpStrikeThroughNet,_tmpStrikeThroughGross,_tmpAppliedAdjustments,_tmpDepositGross,_tmpDepositNet,_tmpCurrency,_tmpShelfPrice,_tmpPromotion);
            // One price per parent. If a parent has several price rows, the one read last from the
            // cursor wins.
            _map.put(_tmpKey_1, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Loads at most one RoomWeightPerPieceEntity per bundle id. Keys start with null values and are
  // overwritten only where the weight_per_piece table has a matching row.
  private void __fetchRelationshipweightPerPieceAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomWeightPerPieceEntity(
      final HashMap<String, RoomWeightPerPieceEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Same batching as the other single-value loaders, with false because each key maps to one
      // object.
      RelationUtil.recursiveFetchHashMap(_map, false, (map) -> {
        __fetchRelationshipweightPerPieceAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomWeightPerPieceEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Positions: 0 id, 1 bundleId, 2 value, 3 unit. value is read as text, not as a number.
    _stringBuilder.append("SELECT `id`,`bundleId`,`value`,`unit` FROM `weight_per_piece` WHERE `bundleId` IN (");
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
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "bundleId");
      // If the bundleId column is missing, every key keeps its null value and the bundles are
      // built without a weight per piece.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfBundleId = 1;
      final int _cursorIndexOfValue = 2;
      final int _cursorIndexOfUnit = 3;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          if (_map.containsKey(_tmpKey)) {
            final RoomWeightPerPieceEntity _item_1;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpBundleId;
            if (_cursor.isNull(_cursorIndexOfBundleId)) {
              _tmpBundleId = null;
            } else {
              _tmpBundleId = _cursor.getString(_cursorIndexOfBundleId);
            }
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            final String _tmpUnit;
            if (_cursor.isNull(_cursorIndexOfUnit)) {
              _tmpUnit = null;
            } else {
              _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
            }
            _item_1 = new RoomWeightPerPieceEntity(_tmpId,_tmpBundleId,_tmpValue,_tmpUnit);
            // If a bundle has several rows, the later one replaces the earlier, so each bundle
            // ends with at most one value.
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Loads at most one RoomNetContentWeightEntity per bundle id from net_content_weight. It has the
  // same shape and the same last-row-wins rule as the weight-per-piece loader.
  private void __fetchRelationshipnetContentWeightAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomNetContentWeightEntity(
      final HashMap<String, RoomNetContentWeightEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchHashMap(_map, false, (map) -> {
        __fetchRelationshipnetContentWeightAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomNetContentWeightEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Positions: 0 id, 1 bundleId, 2 value, 3 unit. These match the hard-coded indexes used when
    // building each entity.
    _stringBuilder.append("SELECT `id`,`bundleId`,`value`,`unit` FROM `net_content_weight` WHERE `bundleId` IN (");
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
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "bundleId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfBundleId = 1;
      final int _cursorIndexOfValue = 2;
      final int _cursorIndexOfUnit = 3;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          if (_map.containsKey(_tmpKey)) {
            final RoomNetContentWeightEntity _item_1;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpBundleId;
            if (_cursor.isNull(_cursorIndexOfBundleId)) {
              _tmpBundleId = null;
            } else {
              _tmpBundleId = _cursor.getString(_cursorIndexOfBundleId);
            }
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            final String _tmpUnit;
            if (_cursor.isNull(_cursorIndexOfUnit)) {
              _tmpUnit = null;
            } else {
              _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
            }
            _item_1 = new RoomNetContentWeightEntity(_tmpId,_tmpBundleId,_tmpValue,_tmpUnit);
            // Replaces the null placeholder for this bundle. Bundles with no row keep null.
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends every image row to the list of its bundle id. Lists are created by the caller, so a
  // bundle without images keeps an empty list rather than null.
  private void __fetchRelationshipimageAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomImageEntity(
      final HashMap<String, ArrayList<RoomImageEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // List-valued batching, with true, as in the label loader.
      RelationUtil.recursiveFetchHashMap(_map, true, (map) -> {
        __fetchRelationshipimageAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomImageEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Positions: 0 imageId, 1 bundleId, 2 large, 3 small.
    _stringBuilder.append("SELECT `imageId`,`bundleId`,`large`,`small` FROM `image` WHERE `bundleId` IN (");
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
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "bundleId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfImageId = 0;
      final int _cursorIndexOfBundleId = 1;
      final int _cursorIndexOfLarge = 2;
      final int _cursorIndexOfSmall = 3;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          // The list is fetched by bundleId. Rows whose key has no list in the map are skipped.
          final ArrayList<RoomImageEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final RoomImageEntity _item_1;
            final String _tmpImageId;
            if (_cursor.isNull(_cursorIndexOfImageId)) {
              _tmpImageId = null;
            } else {
              _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
            }
            final String _tmpBundleId;
            if (_cursor.isNull(_cursorIndexOfBundleId)) {
              _tmpBundleId = null;
            } else {
              _tmpBundleId = _cursor.getString(_cursorIndexOfBundleId);
            }
            final String _tmpLarge;
            if (_cursor.isNull(_cursorIndexOfLarge)) {
              _tmpLarge = null;
            } else {
              _tmpLarge = _cursor.getString(_cursorIndexOfLarge);
            }
            final String _tmpSmall;
            if (_cursor.isNull(_cursorIndexOfSmall)) {
              _tmpSmall = null;
            } else {
              _tmpSmall = _cursor.getString(_cursorIndexOfSmall);
            }
            _item_1 = new RoomImageEntity(_tmpImageId,_tmpBundleId,_tmpLarge,_tmpSmall);
            // Images are kept in cursor order, and duplicates are not removed.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends every info row to the list of its bundle id. The value column holds text that is
  // turned into a list of strings.
  private void __fetchRelationshipinfoAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomInfoEntity(
      final HashMap<String, ArrayList<RoomInfoEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchHashMap(_map, true, (map) -> {
        __fetchRelationshipinfoAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomInfoEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Positions: 0 infoId, 1 bundleId, 2 key, 3 label, 4 value.
    _stringBuilder.append("SELECT `infoId`,`bundleId`,`key`,`label`,`value` FROM `info` WHERE `bundleId` IN (");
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
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "bundleId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfInfoId = 0;
      final int _cursorIndexOfBundleId = 1;
      final int _cursorIndexOfKey = 2;
      final int _cursorIndexOfLabel = 3;
      final int _cursorIndexOfValue = 4;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          final ArrayList<RoomInfoEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final RoomInfoEntity _item_1;
            final String _tmpInfoId;
            if (_cursor.isNull(_cursorIndexOfInfoId)) {
              _tmpInfoId = null;
            } else {
              _tmpInfoId = _cursor.getString(_cursorIndexOfInfoId);
            }
            final String _tmpBundleId;
            if (_cursor.isNull(_cursorIndexOfBundleId)) {
              _tmpBundleId = null;
            } else {
              _tmpBundleId = _cursor.getString(_cursorIndexOfBundleId);
            }
            final String _tmpKey_1;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey_1 = null;
            } else {
              _tmpKey_1 = _cursor.getString(_cursorIndexOfKey);
            }
            final String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
              _tmpLabel = null;
            } else {
              _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }
            final List<String> _tmpValue;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfValue);
            }
            // The converter's fromJson turns the stored value text into a List<String>, the same
            // conversion used for price adjustments and article category ids.
            _tmpValue = __converters.fromJson(_tmp);
            _item_1 = new RoomInfoEntity(_tmpInfoId,_tmpBundleId,_tmpKey_1,_tmpLabel,_tmpValue);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Loads at most one per-100g entry per nutritionalInfoId, replacing the null placeholders set by
  // the nutritional-information loader.
  private void __fetchRelationshipper100gAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomPer100gEntity(
      final HashMap<String, RoomPer100gEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchHashMap(_map, false, (map) -> {
        __fetchRelationshipper100gAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomPer100gEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Positions: 0 per100gId, 1 nutritionalInfoId, 2 unit, 3 value. The key column is
    // nutritionalInfoId, not bundleId.
    _stringBuilder.append("SELECT `per100gId`,`nutritionalInfoId`,`unit`,`value` FROM `per_100g` WHERE `nutritionalInfoId` IN (");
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
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "nutritionalInfoId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfPer100gId = 0;
      final int _cursorIndexOfNutritionalInfoId = 1;
      final int _cursorIndexOfUnit = 2;
      final int _cursorIndexOfValue = 3;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          if (_map.containsKey(_tmpKey)) {
            final RoomPer100gEntity _item_1;
            final String _tmpPer100gId;
            if (_cursor.isNull(_cursorIndexOfPer100gId)) {
              _tmpPer100gId = null;
            } else {
              _tmpPer100gId = _cursor.getString(_cursorIndexOfPer100gId);
            }
            final String _tmpNutritionalInfoId;
            if (_cursor.isNull(_cursorIndexOfNutritionalInfoId)) {
              _tmpNutritionalInfoId = null;
            } else {
              _tmpNutritionalInfoId = _cursor.getString(_cursorIndexOfNutritionalInfoId);
            }
            final String _tmpUnit;
            if (_cursor.isNull(_cursorIndexOfUnit)) {
              _tmpUnit = null;
            } else {
              _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
            }
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            _item_1 = new RoomPer100gEntity(_tmpPer100gId,_tmpNutritionalInfoId,_tmpUnit,_tmpValue);
            // If one nutritional entry has several per-100g rows, only the last one read is kept.
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Loads at most one per-serving entry per nutritionalInfoId from per_serving. It is shaped like
  // the per-100g loader, but the first column is named id.
  private void __fetchRelationshipperServingAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomPerServingEntity(
      final HashMap<String, RoomPerServingEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchHashMap(_map, false, (map) -> {
        __fetchRelationshipperServingAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomPerServingEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`nutritionalInfoId`,`unit`,`value` FROM `per_serving` WHERE `nutritionalInfoId` IN (");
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
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "nutritionalInfoId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfNutritionalInfoId = 1;
      final int _cursorIndexOfUnit = 2;
      final int _cursorIndexOfValue = 3;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          if (_map.containsKey(_tmpKey)) {
            final RoomPerServingEntity _item_1;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpNutritionalInfoId;
            if (_cursor.isNull(_cursorIndexOfNutritionalInfoId)) {
              _tmpNutritionalInfoId = null;
            } else {
              _tmpNutritionalInfoId = _cursor.getString(_cursorIndexOfNutritionalInfoId);
            }
            final String _tmpUnit;
            if (_cursor.isNull(_cursorIndexOfUnit)) {
              _tmpUnit = null;
            } else {
              _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
            }
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            _item_1 = new RoomPerServingEntity(_tmpId,_tmpNutritionalInfoId,_tmpUnit,_tmpValue);
            // Replaces the placeholder for this nutritional entry. Entries without a row keep
            // null.
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Loads at most one gda entry per nutritionalInfoId, with the same shape and the same
  // last-row-wins rule as the per-serving loader.
  private void __fetchRelationshipgdaAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomGdaEntity(
      final HashMap<String, RoomGdaEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchHashMap(_map, false, (map) -> {
        __fetchRelationshipgdaAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomGdaEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`nutritionalInfoId`,`unit`,`value` FROM `gda` WHERE `nutritionalInfoId` IN (");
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
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "nutritionalInfoId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfNutritionalInfoId = 1;
      final int _cursorIndexOfUnit = 2;
      final int _cursorIndexOfValue = 3;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          if (_map.containsKey(_tmpKey)) {
            final RoomGdaEntity _item_1;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpNutritionalInfoId;
            if (_cursor.isNull(_cursorIndexOfNutritionalInfoId)) {
              _tmpNutritionalInfoId = null;
            } else {
              _tmpNutritionalInfoId = _cursor.getString(_cursorIndexOfNutritionalInfoId);
            }
            final String _tmpUnit;
            if (_cursor.isNull(_cursorIndexOfUnit)) {
              _tmpUnit = null;
            } else {
              _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
            }
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            _item_1 = new RoomGdaEntity(_tmpId,_tmpNutritionalInfoId,_tmpUnit,_tmpValue);
            // Keys without any gda row stay null, and the nutritional information is then built
            // with a null gda.
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends nutritional-information rows to the list of their bundle id. Each entry is built with
  // its per-100g, per-serving and gda children, which are loaded in between.
  private void __fetchRelationshipnutritionalInformationAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomNutritionalInformation(
      final HashMap<String, ArrayList<RoomNutritionalInformation>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchHashMap(_map, true, (map) -> {
        __fetchRelationshipnutritionalInformationAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomNutritionalInformation(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `nutritionalInfoId`,`bundleId`,`label` FROM `nutritional_information` WHERE `bundleId` IN (");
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
    // Positions: 0 nutritionalInfoId, 1 bundleId, 2 label. The children are keyed by position 0,
    // while the rows themselves are grouped by position 1.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "bundleId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfNutritionalInfoId = 0;
      final int _cursorIndexOfBundleId = 1;
      final int _cursorIndexOfLabel = 2;
      // Three maps share the same keys but are filled by three separate queries, so each child
      // table is searched independently.
      final HashMap<String, RoomPer100gEntity> _collectionPer100g = new HashMap<String, RoomPer100gEntity>();
      final HashMap<String, RoomPerServingEntity> _collectionPerServing = new HashMap<String, RoomPerServingEntity>();
      final HashMap<String, RoomGdaEntity> _collectionGda = new HashMap<String, RoomGdaEntity>();
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfNutritionalInfoId)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfNutritionalInfoId);
        }
        if (_tmpKey != null) {
          // A NULL nutritionalInfoId adds no key, so that entry is later built with null children.
          _collectionPer100g.put(_tmpKey, null);
        }
        final String _tmpKey_1;
        if (_cursor.isNull(_cursorIndexOfNutritionalInfoId)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _cursor.getString(_cursorIndexOfNutritionalInfoId);
        }
        if (_tmpKey_1 != null) {
          _collectionPerServing.put(_tmpKey_1, null);
        }
        final String _tmpKey_2;
        if (_cursor.isNull(_cursorIndexOfNutritionalInfoId)) {
          _tmpKey_2 = null;
        } else {
          _tmpKey_2 = _cursor.getString(_cursorIndexOfNutritionalInfoId);
        }
        if (_tmpKey_2 != null) {
          _collectionGda.put(_tmpKey_2, null);
        }
      }
      // Rewind, so the building loop sees every row again after the three child queries.
      _cursor.moveToPosition(-1);
      // All three child maps must be filled before the second pass, because
      // RoomNutritionalInformation receives its children through the constructor.
      __fetchRelationshipper100gAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomPer100gEntity(_collectionPer100g);
      __fetchRelationshipperServingAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomPerServingEntity(_collectionPerServing);
      __fetchRelationshipgdaAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomGdaEntity(_collectionGda);
      while (_cursor.moveToNext()) {
        final String _tmpKey_3;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey_3 = null;
        } else {
          _tmpKey_3 = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey_3 != null) {
          // Rows are added only for bundle ids present in the caller's map, where each key already
          // holds an empty list.
          final ArrayList<RoomNutritionalInformation> _tmpRelation = _map.get(_tmpKey_3);
          if (_tmpRelation != null) {
            final RoomNutritionalInformation _item_1;
            final String _tmpNutritionalInfoId;
            if (_cursor.isNull(_cursorIndexOfNutritionalInfoId)) {
              _tmpNutritionalInfoId = null;
            } else {
              _tmpNutritionalInfoId = _cursor.getString(_cursorIndexOfNutritionalInfoId);
            }
            final String _tmpBundleId;
            if (_cursor.isNull(_cursorIndexOfBundleId)) {
              _tmpBundleId = null;
            } else {
              _tmpBundleId = _cursor.getString(_cursorIndexOfBundleId);
            }
            final String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
              _tmpLabel = null;
            } else {
              _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }
            final RoomPer100gEntity _tmpPer100g;
            final String _tmpKey_4;
            if (_cursor.isNull(_cursorIndexOfNutritionalInfoId)) {
              _tmpKey_4 = null;
            } else {
              _tmpKey_4 = _cursor.getString(_cursorIndexOfNutritionalInfoId);
            }
            if (_tmpKey_4 != null) {
              // The per-100g child is looked up by nutritionalInfoId. Missing or unmatched ids
              // give null, and the same holds for per serving and gda below.
              _tmpPer100g = _collectionPer100g.get(_tmpKey_4);
            } else {
              _tmpPer100g = null;
            }
            final RoomPerServingEntity _tmpPerServing;
            final String _tmpKey_5;
            if (_cursor.isNull(_cursorIndexOfNutritionalInfoId)) {
              _tmpKey_5 = null;
            } else {
              _tmpKey_5 = _cursor.getString(_cursorIndexOfNutritionalInfoId);
            }
            if (_tmpKey_5 != null) {
              _tmpPerServing = _collectionPerServing.get(_tmpKey_5);
            } else {
              _tmpPerServing = null;
            }
            final RoomGdaEntity _tmpGda;
            final String _tmpKey_6;
            if (_cursor.isNull(_cursorIndexOfNutritionalInfoId)) {
              _tmpKey_6 = null;
            } else {
              _tmpKey_6 = _cursor.getString(_cursorIndexOfNutritionalInfoId);
            }
            if (_tmpKey_6 != null) {
              _tmpGda = _collectionGda.get(_tmpKey_6);
            } else {
              _tmpGda = null;
            }
            _item_1 = new RoomNutritionalInformation(_tmpNutritionalInfoId,_tmpBundleId,_tmpLabel,_tmpPer100g,_tmpPerServing,_tmpGda);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends referenced-bundle rows to their bundle id's list. Bundles without any rows keep the
  // empty list the caller created.
  private void __fetchRelationshipreferenceBundleIdAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomReferencedBundleIdEntity(
      final HashMap<String, ArrayList<RoomReferencedBundleIdEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchHashMap(_map, true, (map) -> {
        __fetchRelationshipreferenceBundleIdAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomReferencedBundleIdEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Positions: 0 referenceBundleId, 1 bundleId, 2 mgbId, 3 subsysId. All four columns are read
    // as nullable strings.
    _stringBuilder.append("SELECT `referenceBundleId`,`bundleId`,`mgbId`,`subsysId` FROM `reference_bundle_id` WHERE `bundleId` IN (");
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
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "bundleId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfReferenceBundleId = 0;
      final int _cursorIndexOfBundleId = 1;
      final int _cursorIndexOfMgbId = 2;
      final int _cursorIndexOfSubsysId = 3;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          final ArrayList<RoomReferencedBundleIdEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final RoomReferencedBundleIdEntity _item_1;
            final String _tmpReferenceBundleId;
            if (_cursor.isNull(_cursorIndexOfReferenceBundleId)) {
              _tmpReferenceBundleId = null;
            } else {
              _tmpReferenceBundleId = _cursor.getString(_cursorIndexOfReferenceBundleId);
            }
            final String _tmpBundleId;
            if (_cursor.isNull(_cursorIndexOfBundleId)) {
              _tmpBundleId = null;
            } else {
              _tmpBundleId = _cursor.getString(_cursorIndexOfBundleId);
            }
            final String _tmpMgbId;
            if (_cursor.isNull(_cursorIndexOfMgbId)) {
              _tmpMgbId = null;
            } else {
              _tmpMgbId = _cursor.getString(_cursorIndexOfMgbId);
            }
            final String _tmpSubsysId;
            if (_cursor.isNull(_cursorIndexOfSubsysId)) {
              _tmpSubsysId = null;
            } else {
              _tmpSubsysId = _cursor.getString(_cursorIndexOfSubsysId);
            }
            _item_1 = new RoomReferencedBundleIdEntity(_tmpReferenceBundleId,_tmpBundleId,_tmpMgbId,_tmpSubsysId);
            // Entries keep cursor order, and no de-duplication is done.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends dnr_level rows to the list of their fulfillmentId, which the fulfillment loader
  // creates before calling this method.
  private void __fetchRelationshipdnrLevelAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomDnrLevelEntity(
      final HashMap<String, ArrayList<RoomDnrLevelEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchHashMap(_map, true, (map) -> {
        __fetchRelationshipdnrLevelAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomDnrLevelEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Positions: 0 dnrId, 1 fulfillmentId, 2 threshold, 3 singleGross, 4 singleNet, 5
    // relativeDiscount. The last four are nullable doubles.
    _stringBuilder.append("SELECT `dnrId`,`fulfillmentId`,`threshold`,`singleGross`,`singleNet`,`relativeDiscount` FROM `dnr_level` WHERE `fulfillmentId` IN (");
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
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "fulfillmentId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfDnrId = 0;
      final int _cursorIndexOfFulfillmentId = 1;
      final int _cursorIndexOfThreshold = 2;
      final int _cursorIndexOfSingleGross = 3;
      final int _cursorIndexOfSingleNet = 4;
      final int _cursorIndexOfRelativeDiscount = 5;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          final ArrayList<RoomDnrLevelEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final RoomDnrLevelEntity _item_1;
            final String _tmpDnrId;
            if (_cursor.isNull(_cursorIndexOfDnrId)) {
              _tmpDnrId = null;
            } else {
              _tmpDnrId = _cursor.getString(_cursorIndexOfDnrId);
            }
            final String _tmpFulfillmentId;
            if (_cursor.isNull(_cursorIndexOfFulfillmentId)) {
              _tmpFulfillmentId = null;
            } else {
              _tmpFulfillmentId = _cursor.getString(_cursorIndexOfFulfillmentId);
            }
            final Double _tmpThreshold;
            if (_cursor.isNull(_cursorIndexOfThreshold)) {
              _tmpThreshold = null;
            } else {
              // Numeric columns keep NULL as null rather than 0.0, so callers can tell a missing
              // threshold from a zero one.
              _tmpThreshold = _cursor.getDouble(_cursorIndexOfThreshold);
            }
            final Double _tmpSingleGross;
            if (_cursor.isNull(_cursorIndexOfSingleGross)) {
              _tmpSingleGross = null;
            } else {
              _tmpSingleGross = _cursor.getDouble(_cursorIndexOfSingleGross);
            }
            final Double _tmpSingleNet;
            if (_cursor.isNull(_cursorIndexOfSingleNet)) {
              _tmpSingleNet = null;
            } else {
              _tmpSingleNet = _cursor.getDouble(_cursorIndexOfSingleNet);
            }
            final Double _tmpRelativeDiscount;
            if (_cursor.isNull(_cursorIndexOfRelativeDiscount)) {
              _tmpRelativeDiscount = null;
            } else {
              _tmpRelativeDiscount = _cursor.getDouble(_cursorIndexOfRelativeDiscount);
            }
            _item_1 = new RoomDnrLevelEntity(_tmpDnrId,_tmpFulfillmentId,_tmpThreshold,_tmpSingleGross,_tmpSingleNet,_tmpRelativeDiscount);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends fulfillment rows to the list of their bundle id. Each fulfillment is built with its
  // price and its dnr levels, both keyed by the fulfillment's own id.
  private void __fetchRelationshipfulfillmentAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomFulfillment(
      final HashMap<String, ArrayList<RoomFulfillment>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchHashMap(_map, true, (map) -> {
        __fetchRelationshipfulfillmentAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomFulfillment(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Positions: 0 fulfillmentId, 1 bundleId, 2 fulfillmentTypeRealm, 3 deliveryMode, 4
    // deliveryDate, 5 availabilityRealm. deliveryDate is read as text and does not go through the
    // date converter.
    _stringBuilder.append("SELECT `fulfillmentId`,`bundleId`,`fulfillmentTypeRealm`,`deliveryMode`,`deliveryDate`,`availabilityRealm` FROM `fulfillment` WHERE `bundleId` IN (");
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
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "bundleId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfFulfillmentId = 0;
      final int _cursorIndexOfBundleId = 1;
      final int _cursorIndexOfFulfillmentTypeRealm = 2;
      final int _cursorIndexOfDeliveryMode = 3;
      final int _cursorIndexOfDeliveryDate = 4;
      final int _cursorIndexOfAvailabilityRealm = 5;
      // Price placeholders are keyed by fulfillmentId. The price loader matches them against
      // price.parentId, the same column that bundle prices use for bundleId.
      final HashMap<String, RoomPrice> _collectionPrice = new HashMap<String, RoomPrice>();
      final HashMap<String, ArrayList<RoomDnrLevelEntity>> _collectionDnrLevels = new HashMap<String, ArrayList<RoomDnrLevelEntity>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfFulfillmentId)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfFulfillmentId);
        }
        if (_tmpKey != null) {
          _collectionPrice.put(_tmpKey, null);
        }
        final String _tmpKey_1;
        if (_cursor.isNull(_cursorIndexOfFulfillmentId)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _cursor.getString(_cursorIndexOfFulfillmentId);
        }
        if (_tmpKey_1 != null) {
          // One dnr list per fulfillmentId, even if the id repeats across rows, so levels are not
          // split across lists.
          if (!_collectionDnrLevels.containsKey(_tmpKey_1)) {
            _collectionDnrLevels.put(_tmpKey_1, new ArrayList<RoomDnrLevelEntity>());
          }
        }
      }
      _cursor.moveToPosition(-1);
      // Both child loads finish before the rewound cursor is read again, because RoomFulfillment
      // takes them in its constructor.
      __fetchRelationshippriceAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomPrice(_collectionPrice);
      __fetchRelationshipdnrLevelAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomDnrLevelEntity(_collectionDnrLevels);
      while (_cursor.moveToNext()) {
        final String _tmpKey_2;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey_2 = null;
        } else {
          _tmpKey_2 = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey_2 != null) {
          final ArrayList<RoomFulfillment> _tmpRelation = _map.get(_tmpKey_2);
          if (_tmpRelation != null) {
            final RoomFulfillment _item_1;
            final String _tmpFulfillmentId;
            if (_cursor.isNull(_cursorIndexOfFulfillmentId)) {
              _tmpFulfillmentId = null;
            } else {
              _tmpFulfillmentId = _cursor.getString(_cursorIndexOfFulfillmentId);
            }
            final String _tmpBundleId;
            if (_cursor.isNull(_cursorIndexOfBundleId)) {
              _tmpBundleId = null;
            } else {
              _tmpBundleId = _cursor.getString(_cursorIndexOfBundleId);
            }
            final String _tmpFulfillmentTypeRealm;
            if (_cursor.isNull(_cursorIndexOfFulfillmentTypeRealm)) {
              _tmpFulfillmentTypeRealm = null;
            } else {
              _tmpFulfillmentTypeRealm = _cursor.getString(_cursorIndexOfFulfillmentTypeRealm);
            }
            final String _tmpDeliveryMode;
            if (_cursor.isNull(_cursorIndexOfDeliveryMode)) {
              _tmpDeliveryMode = null;
            } else {
              _tmpDeliveryMode = _cursor.getString(_cursorIndexOfDeliveryMode);
            }
            final String _tmpDeliveryDate;
            if (_cursor.isNull(_cursorIndexOfDeliveryDate)) {
              _tmpDeliveryDate = null;
            } else {
              _tmpDeliveryDate = _cursor.getString(_cursorIndexOfDeliveryDate);
            }
            final String _tmpAvailabilityRealm;
            if (_cursor.isNull(_cursorIndexOfAvailabilityRealm)) {
              _tmpAvailabilityRealm = null;
            } else {
              _tmpAvailabilityRealm = _cursor.getString(_cursorIndexOfAvailabilityRealm);
            }
            final RoomPrice _tmpPrice;
            final String _tmpKey_3;
            if (_cursor.isNull(_cursorIndexOfFulfillmentId)) {
              _tmpKey_3 = null;
            } else {
              _tmpKey_3 = _cursor.getString(_cursorIndexOfFulfillmentId);
            }
            if (_tmpKey_3 != null) {
              // Price lookup by fulfillmentId. A fulfillment with no price row, or with a NULL id,
              // gets null.
              _tmpPrice = _collectionPrice.get(_tmpKey_3);
            } else {
              _tmpPrice = null;
            }
            final ArrayList<RoomDnrLevelEntity> _tmpDnrLevelsCollection;
            final String _tmpKey_4;
            if (_cursor.isNull(_cursorIndexOfFulfillmentId)) {
              _tmpKey_4 = null;
            } else {
              _tmpKey_4 = _cursor.getString(_cursorIndexOfFulfillmentId);
            }
            if (_tmpKey_4 != null) {
              _tmpDnrLevelsCollection = _collectionDnrLevels.get(_tmpKey_4);
            } else {
              // A NULL fulfillmentId gets a fresh empty list, because such ids were never added as
              // keys.
              _tmpDnrLevelsCollection = new ArrayList<RoomDnrLevelEntity>();
            }
            _item_1 = new RoomFulfillment(_tmpFulfillmentId,_tmpBundleId,_tmpFulfillmentTypeRealm,_tmpDeliveryMode,_tmpDeliveryDate,_tmpAvailabilityRealm,_tmpPrice,_tmpDnrLevelsCollection);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends bundle rows to the list of their article's shopVariantId. Each bundle is built with
  // eight child relations, all keyed by the bundle's id.
  private void __fetchRelationshipbundleAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomBundle(
      final HashMap<String, ArrayList<RoomBundle>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchHashMap(_map, true, (map) -> {
        __fetchRelationshipbundleAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomBundle(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Thirteen columns at positions 0 to 12, in this order. buyable and weightArticle are stored
    // as integers and read as three-valued Booleans.
    _stringBuilder.append("SELECT `bundleId`,`articleShopVariantId`,`availabilityRealm`,`brand`,`bundleDescriptor`,`bundleSize`,`buyable`,`description`,`displayId`,`longDescription`,`shopBundleId`,`shopUrl`,`weightArticle` FROM `bundle` WHERE `articleShopVariantId` IN (");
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
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "articleShopVariantId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfBundleId = 0;
      final int _cursorIndexOfArticleShopVariantId = 1;
      final int _cursorIndexOfAvailabilityRealm = 2;
      final int _cursorIndexOfBrand = 3;
      final int _cursorIndexOfBundleDescriptor = 4;
      final int _cursorIndexOfBundleSize = 5;
      final int _cursorIndexOfBuyable = 6;
      final int _cursorIndexOfDescription = 7;
      final int _cursorIndexOfDisplayId = 8;
      final int _cursorIndexOfLongDescription = 9;
      final int _cursorIndexOfShopBundleId = 10;
      final int _cursorIndexOfShopUrl = 11;
      final int _cursorIndexOfWeightArticle = 12;
      // Eight child maps, all keyed by bundleId. The single-value ones (price, weight per piece,
      // net content weight) start with null values, and the list-valued ones start with empty
      // lists.
      final HashMap<String, RoomPrice> _collectionPrice = new HashMap<String, RoomPrice>();
      final HashMap<String, RoomWeightPerPieceEntity> _collectionWeightPerPiece = new HashMap<String, RoomWeightPerPieceEntity>();
      final HashMap<String, RoomNetContentWeightEntity> _collectionNetContentWeight = new HashMap<String, RoomNetContentWeightEntity>();
      final HashMap<String, ArrayList<RoomImageEntity>> _collectionImages = new HashMap<String, ArrayList<RoomImageEntity>>();
      final HashMap<String, ArrayList<RoomInfoEntity>> _collectionInfo = new HashMap<String, ArrayList<RoomInfoEntity>>();
      final HashMap<String, ArrayList<RoomNutritionalInformation>> _collectionNutritionalInformation = new HashMap<String, ArrayList<RoomNutritionalInformation>>();
      final HashMap<String, ArrayList<RoomReferencedBundleIdEntity>> _collectionReferencedBundleIds = new HashMap<String, ArrayList<RoomReferencedBundleIdEntity>>();
      final HashMap<String, ArrayList<RoomFulfillment>> _collectionFulfillment = new HashMap<String, ArrayList<RoomFulfillment>>();
      // First pass: register every non-null bundleId in all eight maps. A NULL bundleId registers
      // nothing, and that bundle later gets nulls and empty lists.
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfBundleId)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfBundleId);
        }
        if (_tmpKey != null) {
          _collectionPrice.put(_tmpKey, null);
        }
        final String _tmpKey_1;
        if (_cursor.isNull(_cursorIndexOfBundleId)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _cursor.getString(_cursorIndexOfBundleId);
        }
        if (_tmpKey_1 != null) {
          _collectionWeightPerPiece.put(_tmpKey_1, null);
        }
        final String _tmpKey_2;
        if (_cursor.isNull(_cursorIndexOfBundleId)) {
          _tmpKey_2 = null;
        } else {
          _tmpKey_2 = _cursor.getString(_cursorIndexOfBundleId);
        }
        if (_tmpKey_2 != null) {
          _collectionNetContentWeight.put(_tmpKey_2, null);
        }
        final String _tmpKey_3;
        if (_cursor.isNull(_cursorIndexOfBundleId)) {
          _tmpKey_3 = null;
        } else {
          _tmpKey_3 = _cursor.getString(_cursorIndexOfBundleId);
        }
        if (_tmpKey_3 != null) {
          if (!_collectionImages.containsKey(_tmpKey_3)) {
            _collectionImages.put(_tmpKey_3, new ArrayList<RoomImageEntity>());
          }
        }
        final String _tmpKey_4;
        if (_cursor.isNull(_cursorIndexOfBundleId)) {
          _tmpKey_4 = null;
        } else {
          _tmpKey_4 = _cursor.getString(_cursorIndexOfBundleId);
        }
        if (_tmpKey_4 != null) {
          if (!_collectionInfo.containsKey(_tmpKey_4)) {
            _collectionInfo.put(_tmpKey_4, new ArrayList<RoomInfoEntity>());
          }
        }
        final String _tmpKey_5;
        if (_cursor.isNull(_cursorIndexOfBundleId)) {
          _tmpKey_5 = null;
        } else {
          _tmpKey_5 = _cursor.getString(_cursorIndexOfBundleId);
        }
        if (_tmpKey_5 != null) {
          if (!_collectionNutritionalInformation.containsKey(_tmpKey_5)) {
            _collectionNutritionalInformation.put(_tmpKey_5, new ArrayList<RoomNutritionalInformation>());
          }
        }
        final String _tmpKey_6;
        if (_cursor.isNull(_cursorIndexOfBundleId)) {
          _tmpKey_6 = null;
        } else {
          _tmpKey_6 = _cursor.getString(_cursorIndexOfBundleId);
        }
        if (_tmpKey_6 != null) {
          if (!_collectionReferencedBundleIds.containsKey(_tmpKey_6)) {
            _collectionReferencedBundleIds.put(_tmpKey_6, new ArrayList<RoomReferencedBundleIdEntity>());
          }
        }
        final String _tmpKey_7;
        if (_cursor.isNull(_cursorIndexOfBundleId)) {
          _tmpKey_7 = null;
        } else {
          _tmpKey_7 = _cursor.getString(_cursorIndexOfBundleId);
        }
        if (_tmpKey_7 != null) {
          if (!_collectionFulfillment.containsKey(_tmpKey_7)) {
            _collectionFulfillment.put(_tmpKey_7, new ArrayList<RoomFulfillment>());
          }
        }
      }
      // Rewind, so the building loop starts again from the first bundle row.
      _cursor.moveToPosition(-1);
      // Eight child queries, each filling its own map. Fulfillment and nutrition in turn trigger
      // their own nested loads. All of this completes before any RoomBundle is built.
      __fetchRelationshippriceAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomPrice(_collectionPrice);
      __fetchRelationshipweightPerPieceAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomWeightPerPieceEntity(_collectionWeightPerPiece);
      __fetchRelationshipnetContentWeightAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomNetContentWeightEntity(_collectionNetContentWeight);
      __fetchRelationshipimageAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomImageEntity(_collectionImages);
      __fetchRelationshipinfoAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomInfoEntity(_collectionInfo);
      __fetchRelationshipnutritionalInformationAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomNutritionalInformation(_collectionNutritionalInformation);
      __fetchRelationshipreferenceBundleIdAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomReferencedBundleIdEntity(_collectionReferencedBundleIds);
      __fetchRelationshipfulfillmentAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomFulfillment(_collectionFulfillment);
      while (_cursor.moveToNext()) {
        final String _tmpKey_8;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey_8 = null;
        } else {
          _tmpKey_8 = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey_8 != null) {
          // Bundles are attached only to shopVariantIds the article loader asked for, by appending
          // to the list it created.
          final ArrayList<RoomBundle> _tmpRelation = _map.get(_tmpKey_8);
          if (_tmpRelation != null) {
            final RoomBundle _item_1;
            final String _tmpBundleId;
            if (_cursor.isNull(_cursorIndexOfBundleId)) {
              _tmpBundleId = null;
            } else {
              _tmpBundleId = _cursor.getString(_cursorIndexOfBundleId);
            }
            final String _tmpArticleShopVariantId;
            if (_cursor.isNull(_cursorIndexOfArticleShopVariantId)) {
              _tmpArticleShopVariantId = null;
            } else {
              _tmpArticleShopVariantId = _cursor.getString(_cursorIndexOfArticleShopVariantId);
            }
            final String _tmpAvailabilityRealm;
            if (_cursor.isNull(_cursorIndexOfAvailabilityRealm)) {
              _tmpAvailabilityRealm = null;
            } else {
              _tmpAvailabilityRealm = _cursor.getString(_cursorIndexOfAvailabilityRealm);
            }
            final String _tmpBrand;
            if (_cursor.isNull(_cursorIndexOfBrand)) {
              _tmpBrand = null;
            } else {
              _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
            }
            final String _tmpBundleDescriptor;
            if (_cursor.isNull(_cursorIndexOfBundleDescriptor)) {
              _tmpBundleDescriptor = null;
            } else {
              _tmpBundleDescriptor = _cursor.getString(_cursorIndexOfBundleDescriptor);
            }
            final String _tmpBundleSize;
            if (_cursor.isNull(_cursorIndexOfBundleSize)) {
              _tmpBundleSize = null;
            } else {
              _tmpBundleSize = _cursor.getString(_cursorIndexOfBundleSize);
            }
            final Boolean _tmpBuyable;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfBuyable)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfBuyable);
            }
            // For example, a NULL buyable column gives null, 0 gives false, and 1 gives true.
            // weightArticle below follows the same rule.
            _tmpBuyable = _tmp == null ? null : _tmp != 0;
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpDisplayId;
            if (_cursor.isNull(_cursorIndexOfDisplayId)) {
              _tmpDisplayId = null;
            } else {
              _tmpDisplayId = _cursor.getString(_cursorIndexOfDisplayId);
            }
            final String _tmpLongDescription;
            if (_cursor.isNull(_cursorIndexOfLongDescription)) {
              _tmpLongDescription = null;
            } else {
              _tmpLongDescription = _cursor.getString(_cursorIndexOfLongDescription);
            }
            final String _tmpShopBundleId;
            if (_cursor.isNull(_cursorIndexOfShopBundleId)) {
              _tmpShopBundleId = null;
            } else {
              _tmpShopBundleId = _cursor.getString(_cursorIndexOfShopBundleId);
            }
            final String _tmpShopUrl;
            if (_cursor.isNull(_cursorIndexOfShopUrl)) {
              _tmpShopUrl = null;
            } else {
              _tmpShopUrl = _cursor.getString(_cursorIndexOfShopUrl);
            }
            final Boolean _tmpWeightArticle;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfWeightArticle)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfWeightArticle);
            }
            _tmpWeightArticle = _tmp_1 == null ? null : _tmp_1 != 0;
            final RoomPrice _tmpPrice;
            final String _tmpKey_9;
            if (_cursor.isNull(_cursorIndexOfBundleId)) {
              _tmpKey_9 = null;
            } else {
              _tmpKey_9 = _cursor.getString(_cursorIndexOfBundleId);
            }
            if (_tmpKey_9 != null) {
              // The price comes from the map filled by the price loader. A bundle with no price
              // row gets null.
              _tmpPrice = _collectionPrice.get(_tmpKey_9);
            } else {
              _tmpPrice = null;
            }
            final RoomWeightPerPieceEntity _tmpWeightPerPiece;
            final String _tmpKey_10;
            if (_cursor.isNull(_cursorIndexOfBundleId)) {
              _tmpKey_10 = null;
            } else {
              _tmpKey_10 = _cursor.getString(_cursorIndexOfBundleId);
            }
            if (_tmpKey_10 != null) {
              _tmpWeightPerPiece = _collectionWeightPerPiece.get(_tmpKey_10);
            } else {
              _tmpWeightPerPiece = null;
            }
            final RoomNetContentWeightEntity _tmpNetContentWeight;
            final String _tmpKey_11;
            if (_cursor.isNull(_cursorIndexOfBundleId)) {
              _tmpKey_11 = null;
            } else {
              _tmpKey_11 = _cursor.getString(_cursorIndexOfBundleId);
            }
            if (_tmpKey_11 != null) {
              _tmpNetContentWeight = _collectionNetContentWeight.get(_tmpKey_11);
            } else {
              _tmpNetContentWeight = null;
            }
            final ArrayList<RoomImageEntity> _tmpImagesCollection;
            final String _tmpKey_12;
            if (_cursor.isNull(_cursorIndexOfBundleId)) {
              _tmpKey_12 = null;
            } else {
              _tmpKey_12 = _cursor.getString(_cursorIndexOfBundleId);
            }
            if (_tmpKey_12 != null) {
              _tmpImagesCollection = _collectionImages.get(_tmpKey_12);
            } else {
              // A NULL bundleId gets a fresh empty image list. The info, nutrition, reference and
              // fulfillment lists below follow the same rule.
              _tmpImagesCollection = new ArrayList<RoomImageEntity>();
            }
            final ArrayList<RoomInfoEntity> _tmpInfoCollection;
            final String _tmpKey_13;
            if (_cursor.isNull(_cursorIndexOfBundleId)) {
              _tmpKey_13 = null;
            } else {
              _tmpKey_13 = _cursor.getString(_cursorIndexOfBundleId);
            }
            if (_tmpKey_13 != null) {
              _tmpInfoCollection = _collectionInfo.get(_tmpKey_13);
            } else {
              _tmpInfoCollection = new ArrayList<RoomInfoEntity>();
            }
            final ArrayList<RoomNutritionalInformation> _tmpNutritionalInformationCollection;
            final String _tmpKey_14;
            if (_cursor.isNull(_cursorIndexOfBundleId)) {
              _tmpKey_14 = null;
            } else {
              _tmpKey_14 = _cursor.getString(_cursorIndexOfBundleId);
            }
            if (_tmpKey_14 != null) {
              _tmpNutritionalInformationCollection = _collectionNutritionalInformation.get(_tmpKey_14);
            } else {
              _tmpNutritionalInformationCollection = new ArrayList<RoomNutritionalInformation>();
            }
            final ArrayList<RoomReferencedBundleIdEntity> _tmpReferencedBundleIdsCollection;
            final String _tmpKey_15;
            if (_cursor.isNull(_cursorIndexOfBundleId)) {
              _tmpKey_15 = null;
            } else {
              _tmpKey_15 = _cursor.getString(_cursorIndexOfBundleId);
            }
            if (_tmpKey_15 != null) {
              _tmpReferencedBundleIdsCollection = _collectionReferencedBundleIds.get(_tmpKey_15);
            } else {
              _tmpReferencedBundleIdsCollection = new ArrayList<RoomReferencedBundleIdEntity>();
            }
            final ArrayList<RoomFulfillment> _tmpFulfillmentCollection;
            final String _tmpKey_16;
            if (_cursor.isNull(_cursorIndexOfBundleId)) {
              _tmpKey_16 = null;
            } else {
              _tmpKey_16 = _cursor.getString(_cursorIndexOfBundleId);
            }
            if (_tmpKey_16 != null) {
              _tmpFulfillmentCollection = _collectionFulfillment.get(_tmpKey_16);
            } else {
              _tmpFulfillmentCollection = new ArrayList<RoomFulfillment>();
            }
            // The constructor takes the thirteen columns followed by the price, both weights and
            // the five lists, in this order. Reordering RoomBundle's parameters requires changing
            // this call.
            _item_1 = new RoomBundle(_tmpBundleId,_tmpArticleShopVariantId,_tmpAvailabilityRealm,_tmpBrand,_tmpBundleDescriptor,_tmpBundleSize,_tmpBuyable,_tmpDescription,_tmpDisplayId,_tmpLongDescription,_tmpShopBundleId,_tmpShopUrl,_tmpWeightArticle,_tmpPrice,_tmpWeightPerPiece,_tmpNetContentWeight,_tmpImagesCollection,_tmpInfoCollection,_tmpNutritionalInformationCollection,_tmpReferencedBundleIdsCollection,_tmpFulfillmentCollection);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Loads at most one RoomArticle per shopVariantId, with all its bundles. This is the top of the
  // relation chain that every read method in this class starts.
  private void __fetchRelationshiparticleAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomArticle(
      final HashMap<String, RoomArticle> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Single-value batching, with false, for maps whose key count exceeds the bind-parameter
      // limit.
      RelationUtil.recursiveFetchHashMap(_map, false, (map) -> {
        __fetchRelationshiparticleAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomArticle(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Positions: 0 shopVariantId, 1 availability, 2 imageUrl, 3 name, 4 categoryIds. categoryIds
    // is text that is turned into a list.
    _stringBuilder.append("SELECT `shopVariantId`,`availability`,`imageUrl`,`name`,`categoryIds` FROM `article` WHERE `shopVariantId` IN (");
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
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "shopVariantId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfShopVariantId = 0;
      final int _cursorIndexOfAvailability = 1;
      final int _cursorIndexOfImageUrl = 2;
      final int _cursorIndexOfName = 3;
      final int _cursorIndexOfCategoryIds = 4;
      // One empty bundle list per article id, so an article with no bundles ends with an empty
      // list rather than null.
      final HashMap<String, ArrayList<RoomBundle>> _collectionBundles = new HashMap<String, ArrayList<RoomBundle>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfShopVariantId)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfShopVariantId);
        }
        if (_tmpKey != null) {
          if (!_collectionBundles.containsKey(_tmpKey)) {
            _collectionBundles.put(_tmpKey, new ArrayList<RoomBundle>());
          }
        }
      }
      _cursor.moveToPosition(-1);
      // Loads all bundles, and everything below them, before any article is built.
      __fetchRelationshipbundleAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomBundle(_collectionBundles);
      while (_cursor.moveToNext()) {
        final String _tmpKey_1;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey_1 != null) {
          if (_map.containsKey(_tmpKey_1)) {
            final RoomArticle _item_1;
            final String _tmpShopVariantId;
            if (_cursor.isNull(_cursorIndexOfShopVariantId)) {
              _tmpShopVariantId = null;
            } else {
              _tmpShopVariantId = _cursor.getString(_cursorIndexOfShopVariantId);
            }
            final String _tmpAvailability;
            if (_cursor.isNull(_cursorIndexOfAvailability)) {
              _tmpAvailability = null;
            } else {
              _tmpAvailability = _cursor.getString(_cursorIndexOfAvailability);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final List<String> _tmpCategoryIds;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCategoryIds)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCategoryIds);
            }
            // Stored category text becomes a List<String> through the converter's fromJson, the
            // same conversion used for info values.
            _tmpCategoryIds = __converters.fromJson(_tmp);
            final ArrayList<RoomBundle> _tmpBundlesCollection;
            final String _tmpKey_2;
            if (_cursor.isNull(_cursorIndexOfShopVariantId)) {
              _tmpKey_2 = null;
            } else {
              _tmpKey_2 = _cursor.getString(_cursorIndexOfShopVariantId);
            }
            if (_tmpKey_2 != null) {
              // Bundles are looked up by the article's own shopVariantId, which is the value the
              // bundle table stores as articleShopVariantId.
              _tmpBundlesCollection = _collectionBundles.get(_tmpKey_2);
            } else {
              _tmpBundlesCollection = new ArrayList<RoomBundle>();
            }
            _item_1 = new RoomArticle(_tmpShopVariantId,_tmpAvailability,_tmpImageUrl,_tmpName,_tmpCategoryIds,_tmpBundlesCollection);
            // Replaces the caller's null placeholder. If two article rows shared an id, the later
            // one would win, so each key ends with at most one article.
            _map.put(_tmpKey_1, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
