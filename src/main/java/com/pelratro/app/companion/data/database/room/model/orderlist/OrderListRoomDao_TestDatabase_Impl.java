/*
 * Persists order lists and their articles through SQLite for the OrderListRoomDao interface. The
 * constructor sets up two INSERT OR REPLACE adapters and one shared delete statement on the
 * supplied RoomDatabase. Every suspend method passes a Callable to CoroutinesRoom.execute and does
 * its work inside a transaction that commits only after setTransactionSuccessful. getOrderList
 * reads the order_list rows and gathers their listIds into a map of empty lists. The private fetch
 * helper fills those lists from order_list_article in one IN query, and each RoomOrderList is then
 * built with its list.
 */
package com.pelratro.app.companion.data.database.room.model.orderlist;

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
public final class OrderListRoomDao_TestDatabase_Impl implements OrderListRoomDao {
  // The database that every adapter, shared statement and transaction here is tied to.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RoomOrderListEntity> __insertionAdapterOfRoomOrderListEntity;

  private final EntityInsertionAdapter<RoomOrderListArticleEntity> __insertionAdapterOfRoomOrderListArticleEntity;

  // Compiled once and handed out by acquire; it must be released after each use so later calls can
  // reuse the compiled form.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllOrderList;

  public OrderListRoomDao_TestDatabase_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Maps a RoomOrderListEntity onto the six placeholders and executes the insert for each entity
    // it is given.
    this.__insertionAdapterOfRoomOrderListEntity = new EntityInsertionAdapter<RoomOrderListEntity>(__db) {
      @Override
      protected String createQuery() {
        // A key clash with an existing row replaces that row instead of raising a constraint
        // error.
        return "INSERT OR REPLACE INTO `order_list` (`listId`,`articleCount`,`name`,`storeNumber`,`isCipList`,`isRecentlyBoughtList`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final RoomOrderListEntity entity) {
        // Placeholder indexes start at 1 and follow the column list of the INSERT. A missing value
        // is bound as NULL, a present one with the typed bind.
        if (entity.getListId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getListId());
        }
        if (entity.getArticleCount() == null) {
          statement.bindNull(2);
        } else {
          // Widened to a long on write, but read back with getInt in getOrderList, so the value
          // has to fit in an int.
          statement.bindLong(2, entity.getArticleCount());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getStoreNumber() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getStoreNumber());
        }
        // Stored as 1 for true and 0 for false; the read side treats every nonzero value as true.
        final int _tmp = entity.isCipList() ? 1 : 0;
        statement.bindLong(5, _tmp);
        final int _tmp_1 = entity.isRecentlyBoughtList() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
      }
    };
    this.__insertionAdapterOfRoomOrderListArticleEntity = new EntityInsertionAdapter<RoomOrderListArticleEntity>(__db) {
      @Override
      protected String createQuery() {
        // Article rows follow the same replace-on-conflict rule.
        return "INSERT OR REPLACE INTO `order_list_article` (`id`,`listId`,`shopBundleId`,`shopVariantId`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final RoomOrderListArticleEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getListId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getListId());
        }
        if (entity.getShopBundleId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getShopBundleId());
        }
        if (entity.getShopVariantId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getShopVariantId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllOrderList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row of order_list only; the statement does not name order_list_article.
        final String _query = "Delete from order_list";
        return _query;
      }
    };
  }

  @Override
  public Object insertOrderLists(final List<? extends RoomOrderListEntity> orderLists,
      final Continuation<? super Unit> $completion) {
    // Runs on Room's transaction executor. An exception from insert skips
    // setTransactionSuccessful, so endTransaction rolls back the entire list.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRoomOrderListEntity.insert(orderLists);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrderListArticles(final List<RoomOrderListArticleEntity> orderListArticle,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list is one transaction; a failing row also undoes earlier rows of the same
          // call.
          __insertionAdapterOfRoomOrderListArticleEntity.insert(orderListArticle);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrderList(final RoomOrderListEntity orderList,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRoomOrderListEntity.insert(orderList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAllOrderList(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction and released in the outer finally, so the statement goes
        // back even if the delete or commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllOrderList.acquire();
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
          __preparedStmtOfDeleteAllOrderList.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getOrderList(final Continuation<? super List<RoomOrderList>> $completion) {
    final String _sql = "Select * from order_list";
    // Pooled, argument-free query. It is released in the inner finally after the cursor is closed,
    // so it serves only this call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Allows cancelling the calling coroutine to interrupt the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<RoomOrderList>>() {
      @Override
      public List<RoomOrderList> call() throws Exception {
        // Both reads happen in one transaction, so the order lists and their articles come from
        // the same database state.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfListId = CursorUtil.getColumnIndexOrThrow(_cursor, "listId");
            final int _cursorIndexOfArticleCount = CursorUtil.getColumnIndexOrThrow(_cursor, "articleCount");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNumber");
            final int _cursorIndexOfIsCipList = CursorUtil.getColumnIndexOrThrow(_cursor, "isCipList");
            final int _cursorIndexOfIsRecentlyBoughtList = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecentlyBoughtList");
            // One empty list per distinct non-null listId, filled later by the fetch helper.
            // Example: listIds X, Y, X yield {X=[], Y=[]}. Both X rows end up sharing one list
            // object.
            final HashMap<String, ArrayList<RoomOrderListArticleEntity>> _collectionArticles = new HashMap<String, ArrayList<RoomOrderListArticleEntity>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfListId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfListId);
              }
              if (_tmpKey != null) {
                if (!_collectionArticles.containsKey(_tmpKey)) {
                  _collectionArticles.put(_tmpKey, new ArrayList<RoomOrderListArticleEntity>());
                }
              }
            }
            // Moves the cursor before the first row again so the second loop revisits every row.
            // Skipping this would leave the second loop with nothing to read.
            _cursor.moveToPosition(-1);
            // Fills the lists held in the map. It has to run before the loop below, which takes
            // each row's article list from the map.
            __fetchRelationshiporderListArticleAscomPelratroAppCompanionDataDatabaseRoomModelOrderlistRoomOrderListArticleEntity(_collectionArticles);
            // One RoomOrderList per cursor row, so the row count is the final size.
            final List<RoomOrderList> _result = new ArrayList<RoomOrderList>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final RoomOrderList _item;
              final String _tmpListId;
              if (_cursor.isNull(_cursorIndexOfListId)) {
                _tmpListId = null;
              } else {
                _tmpListId = _cursor.getString(_cursorIndexOfListId);
              }
              final Integer _tmpArticleCount;
              if (_cursor.isNull(_cursorIndexOfArticleCount)) {
                _tmpArticleCount = null;
              } else {
                _tmpArticleCount = _cursor.getInt(_cursorIndexOfArticleCount);
              }
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpStoreNumber;
              if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
                _tmpStoreNumber = null;
              } else {
                _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
              }
              final boolean _tmpIsCipList;
              final int _tmp;
              // Read with no null check; 0 maps to false and anything else to true.
              _tmp = _cursor.getInt(_cursorIndexOfIsCipList);
              _tmpIsCipList = _tmp != 0;
              final boolean _tmpIsRecentlyBoughtList;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsRecentlyBoughtList);
              _tmpIsRecentlyBoughtList = _tmp_1 != 0;
              final ArrayList<RoomOrderListArticleEntity> _tmpArticlesCollection;
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfListId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfListId);
              }
              // A NULL listId has no entry in the map, so that row is given a new empty article
              // list.
              if (_tmpKey_1 != null) {
                _tmpArticlesCollection = _collectionArticles.get(_tmpKey_1);
              } else {
                _tmpArticlesCollection = new ArrayList<RoomOrderListArticleEntity>();
              }
              // The article list passed here is the same object the fetch helper filled in the
              // map.
              _item = new RoomOrderList(_tmpListId,_tmpArticleCount,_tmpName,_tmpStoreNumber,_tmpIsCipList,_tmpIsRecentlyBoughtList,_tmpArticlesCollection);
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
  // Returns an empty list, so no type converter classes are required by this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Adds article rows to the lists already stored in _map under their listId. It creates no keys
  // and returns nothing; callers see the results through those lists.
  private void __fetchRelationshiporderListArticleAscomPelratroAppCompanionDataDatabaseRoomModelOrderlistRoomOrderListArticleEntity(
      final HashMap<String, ArrayList<RoomOrderListArticleEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty key set needs no query, so the method returns before building one.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // If the key count exceeds the per-statement bind-parameter limit, RelationUtil splits the map
    // and calls this method on each part. The parts share the original list objects, so results
    // still reach the caller's lists.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchHashMap(_map, true, (map) -> {
        __fetchRelationshiporderListArticleAscomPelratroAppCompanionDataDatabaseRoomModelOrderlistRoomOrderListArticleEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Example: keys X, Y and Z give "... WHERE `listId` IN (?,?,?)" with three bound arguments, in
    // key set iteration order.
    _stringBuilder.append("SELECT `id`,`listId`,`shopBundleId`,`shopVariantId` FROM `order_list_article` WHERE `listId` IN (");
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
      // A result without a listId column cannot be matched to any list, so the lists stay
      // unchanged.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "listId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Hard-coded positions mirror the column order in the SELECT text and must change together
      // with it.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfListId = 1;
      final int _cursorIndexOfShopBundleId = 2;
      final int _cursorIndexOfShopVariantId = 3;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          // Only rows whose listId is a key of this map are attached; under chunking, each call
          // handles its own keys.
          final ArrayList<RoomOrderListArticleEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final RoomOrderListArticleEntity _item_1;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpListId;
            if (_cursor.isNull(_cursorIndexOfListId)) {
              _tmpListId = null;
            } else {
              _tmpListId = _cursor.getString(_cursorIndexOfListId);
            }
            final String _tmpShopBundleId;
            if (_cursor.isNull(_cursorIndexOfShopBundleId)) {
              _tmpShopBundleId = null;
            } else {
              _tmpShopBundleId = _cursor.getString(_cursorIndexOfShopBundleId);
            }
            final String _tmpShopVariantId;
            if (_cursor.isNull(_cursorIndexOfShopVariantId)) {
              _tmpShopVariantId = null;
            } else {
              _tmpShopVariantId = _cursor.getString(_cursorIndexOfShopVariantId);
            }
            _item_1 = new RoomOrderListArticleEntity(_tmpId,_tmpListId,_tmpShopBundleId,_tmpShopVariantId);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
