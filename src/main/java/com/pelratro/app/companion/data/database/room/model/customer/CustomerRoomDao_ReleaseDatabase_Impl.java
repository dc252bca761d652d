/*
 * Stores customers, their cards and each card's allow-list entries in SQLite through Room, and
 * reads customers back as RoomCustomer objects with their cards and allow lists nested inside.
 * Writes use three INSERT OR REPLACE adapters and three shared DELETE statements, all built once
 * in the constructor. Every public method hands its work to CoroutinesRoom.execute and runs it
 * inside a database transaction. Each read runs one customer query and gathers the customer ids
 * into a map. It then calls the card loader, which gathers card ids and calls the allow-list
 * loader. Each level therefore costs one IN query per batch of keys rather than one query per row.
 */
package com.pelratro.app.companion.data.database.room.model.customer;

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

/**
 * Implements CustomerRoomDao over the Room database it is given. All state is final and set in the
 * constructor, so one instance can serve every call; concurrency and threading are left to Room's
 * transaction handling.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CustomerRoomDao_ReleaseDatabase_Impl implements CustomerRoomDao {
  // Database that every adapter and statement is bound to. Its beginTransaction,
  // setTransactionSuccessful and endTransaction calls wrap each method body, so an exception
  // before setTransactionSuccessful rolls back every change made in that call.
  private final RoomDatabase __db;

  // Writes one row of the customer table per entity. Columns are bound in the order listed in its
  // INSERT text.
  private final EntityInsertionAdapter<RoomCustomerEntity> __insertionAdapterOfRoomCustomerEntity;

  // Writes one row of the card table per entity, binding 20 parameters whose positions must stay
  // in step with the column list in its INSERT text.
  private final EntityInsertionAdapter<RoomCustomerCardEntity> __insertionAdapterOfRoomCustomerCardEntity;

  // Writes allow_list rows, each pairing an allowListId with the cardId it belongs to.
  private final EntityInsertionAdapter<RoomAllowListEntity> __insertionAdapterOfRoomAllowListEntity;

  // Reusable DELETE by customer id. Callers must acquire it, bind it, and release it in a finally
  // block so the cached statement can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Reusable DELETE that removes every card row whose customerId matches the bound value.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCardByCustomerId;

  // Reusable DELETE with no parameters that empties the customer table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds the insertion adapters and shared statements once. Room compiles each SQL string
  // lazily, the first time the adapter or statement is used, and then keeps it for reuse.
  public CustomerRoomDao_ReleaseDatabase_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Maps a RoomCustomerEntity onto the eight customer columns. The isSelected boolean is stored
    // as an integer.
    this.__insertionAdapterOfRoomCustomerEntity = new EntityInsertionAdapter<RoomCustomerEntity>(__db) {
      @Override
      protected String createQuery() {
        // With OR REPLACE, a row that breaks a uniqueness constraint deletes the existing row
        // before the new one is inserted. Saving a customer again therefore overwrites it instead
        // of failing.
        return "INSERT OR REPLACE INTO `customer` (`id`,`usernameEncrypted`,`passwordEncrypted`,`firstName`,`middleName`,`lastname`,`fullname`,`isSelected`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final RoomCustomerEntity entity) {
        // Every nullable String column gets an explicit bindNull, because a statement reused from
        // the previous entity would otherwise keep the old value at that index.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getUsernameEncrypted() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUsernameEncrypted());
        }
        if (entity.getPasswordEncrypted() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPasswordEncrypted());
        }
        if (entity.getFirstName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getFirstName());
        }
        if (entity.getMiddleName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getMiddleName());
        }
        if (entity.getLastname() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getLastname());
        }
        if (entity.getFullname() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getFullname());
        }
        // Booleans have no SQLite type, so true is written as 1 and false as 0. The readers turn
        // any nonzero value back into true.
        final int _tmp = entity.isSelected() ? 1 : 0;
        statement.bindLong(8, _tmp);
      }
    };
    // Maps a RoomCustomerCardEntity onto the card table. Eight of its columns are booleans stored
    // as 0 or 1, and the rest are nullable strings.
    this.__insertionAdapterOfRoomCustomerCardEntity = new EntityInsertionAdapter<RoomCustomerCardEntity>(__db) {
      @Override
      protected String createQuery() {
        // The 20 placeholders line up one to one with the column list. Adding a column means
        // adding a placeholder and a bind call at the matching index, or values shift into the
        // wrong columns.
        return "INSERT OR REPLACE INTO `card` (`cardId`,`customerId`,`barcodeNumber`,`isActive`,`isCreditCustomer`,`isHorecaCustomer`,`isFSD`,`businessName`,`businessBranch`,`businessId`,`email`,`egatBarcodeNumber`,`cardType`,`isFoodCustomer`,`loyaltyPoints`,`loyaltyQualificationPoints`,`customerSegmentRealm`,`isLegalRepresentative`,`isPendingBusiness`,`isSelected`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final RoomCustomerCardEntity entity) {
        if (entity.getCardId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getCardId());
        }
        if (entity.getCustomerId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCustomerId());
        }
        if (entity.getBarcodeNumber() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getBarcodeNumber());
        }
        // Booleans are bound unconditionally because a primitive boolean has no null state. For
        // example, isActive false binds 0 at index 4.
        final int _tmp = entity.isActive() ? 1 : 0;
        statement.bindLong(4, _tmp);
        final int _tmp_1 = entity.isCreditCustomer() ? 1 : 0;
        statement.bindLong(5, _tmp_1);
        final int _tmp_2 = entity.isHorecaCustomer() ? 1 : 0;
        statement.bindLong(6, _tmp_2);
        final int _tmp_3 = entity.isFSD() ? 1 : 0;
        statement.bindLong(7, _tmp_3);
        if (entity.getBusinessName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getBusinessName());
        }
        if (entity.getBusinessBranch() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getBusinessBranch());
        }
        if (entity.getBusinessId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getBusinessId());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getEmail());
        }
        if (entity.getEgatBarcodeNumber() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getEgatBarcodeNumber());
        }
        if (entity.getCardType() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getCardType());
        }
        final int _tmp_4 = entity.isFoodCustomer() ? 1 : 0;
        statement.bindLong(14, _tmp_4);
        // Loyalty values are bound as text, so they round-trip as strings exactly as given. SQLite
        // does no numeric conversion here.
        if (entity.getLoyaltyPoints() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getLoyaltyPoints());
        }
        if (entity.getLoyaltyQualificationPoints() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getLoyaltyQualificationPoints());
        }
        if (entity.getCustomerSegmentRealm() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getCustomerSegmentRealm());
        }
        final int _tmp_5 = entity.isLegalRepresentative() ? 1 : 0;
        statement.bindLong(18, _tmp_5);
        final int _tmp_6 = entity.isPendingBusiness() ? 1 : 0;
        statement.bindLong(19, _tmp_6);
        final int _tmp_7 = entity.isSelected() ? 1 : 0;
        statement.bindLong(20, _tmp_7);
      }
    };
    // Maps a RoomAllowListEntity onto the allow_list table. The cardId column is what the
    // allow-list loader later groups rows by.
    this.__insertionAdapterOfRoomAllowListEntity = new EntityInsertionAdapter<RoomAllowListEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `allow_list` (`allowListId`,`cardId`) VALUES (?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final RoomAllowListEntity entity) {
        if (entity.getAllowListId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getAllowListId());
        }
        if (entity.getCardId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCardId());
        }
      }
    };
    // Deletes the customer whose id matches the single bound parameter. A missing id deletes zero
    // rows without error.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // If null is bound, id=NULL is never true in SQL, so no row is deleted.
        final String _query = "DELETE FROM customer WHERE id=?";
        return _query;
      }
    };
    // Removes all cards of one customer. The parameter matches card.customerId, not the card's own
    // id.
    this.__preparedStmtOfDeleteCardByCustomerId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM card WHERE customerId=?";
        return _query;
      }
    };
    // Clears the customer table in one statement.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The statement names only the customer table. Card rows are removed separately through
        // deleteCardByCustomerId.
        final String _query = "DELETE FROM customer";
        return _query;
      }
    };
  }

  // Saves one customer together with its cards and allow-list entries as a single unit. The
  // suspend call resolves to Unit once the transaction commits.
  @Override
  public Object insert(final RoomCustomerEntity customer,
      final List<? extends RoomCustomerCardEntity> cards, final List<RoomAllowListEntity> allowList,
      final Continuation<? super Unit> $completion) {
    // Passing true runs the callable on Room's transaction executor, so the coroutine suspends
    // instead of blocking the caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // All three inserts share this transaction. If any of them throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back the rows already
        // written, including the customer.
        __db.beginTransaction();
        try {
          // The customer row is written first, then the cards, then the allow-list entries. An
          // empty cards or allowList inserts nothing at that step and the rest still commits.
          __insertionAdapterOfRoomCustomerEntity.insert(customer);
          __insertionAdapterOfRoomCustomerCardEntity.insert(cards);
          __insertionAdapterOfRoomAllowListEntity.insert(allowList);
          // Marks the transaction for commit. It must be the last step inside try, because
          // anything that throws after it would still be committed.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on success and on failure. It commits only if setTransactionSuccessful was
          // reached, and otherwise rolls back.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Same as insert but for many customers at once. The adapter binds and executes the shared
  // statement once per element, all inside one transaction, so a failure on the fifth customer
  // also undoes the first four.
  @Override
  public Object insertList(final List<? extends RoomCustomerEntity> customers,
      final List<? extends RoomCustomerCardEntity> cards, final List<RoomAllowListEntity> allowList,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Customers, cards and allow-list entries are passed as flat lists. How cards relate to
          // customers comes only from the customerId values inside each card, not from list order.
          __insertionAdapterOfRoomCustomerEntity.insert(customers);
          __insertionAdapterOfRoomCustomerCardEntity.insert(cards);
          __insertionAdapterOfRoomAllowListEntity.insert(allowList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes a single customer row by id inside a transaction. Cards and allow-list rows are not
  // named by this statement.
  @Override
  public Object deleteById(final String id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire hands back the cached statement when no other caller holds it, and otherwise a
        // fresh one. That is why release in the finally block below is required.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        // Binding happens before the transaction starts. Index 1 is the only parameter of DELETE
        // FROM customer WHERE id=?.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        // The outer try guarantees release even if beginTransaction or the delete throws. The
        // inner try guarantees endTransaction runs.
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of rows removed, but the method ignores it.
            // Deleting an unknown id succeeds silently.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Returns the statement to the shared slot so the next deleteById call can reuse it
          // without compiling it again.
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes every card whose customerId equals id, using the same acquire, bind, transaction and
  // release pattern as deleteById.
  @Override
  public Object deleteCardByCustomerId(final String id,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCardByCustomerId.acquire();
        int _argIndex = 1;
        // A null id binds NULL, and customerId=NULL matches no row, so nothing is deleted.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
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
          // Released in finally so a failed delete does not leave the shared statement marked as
          // in use.
          __preparedStmtOfDeleteCardByCustomerId.release(_stmt);
        }
      }
    }, $completion);
  }

  // Removes every customer row in one transaction. The statement has no parameters, so it is used
  // straight after acquire.
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Nothing is bound here, because DELETE FROM customer has no placeholders.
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

  // Loads every customer with its cards and each card's allow list. It makes three passes: gather
  // ids, batch-load relations, then build objects. The whole read runs in one transaction so all
  // three tables are read as one consistent snapshot.
  @Override
  public Object getAll(final Continuation<? super List<RoomCustomer>> $completion) {
    final String _sql = "SELECT * FROM customer";
    // The query has zero parameters. The pooled RoomSQLiteQuery is released in the callable's
    // finally block once the cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Linking this signal to the coroutine lets a cancelled caller abort the running SQLite query
    // instead of waiting for it to finish.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<RoomCustomer>>() {
      @Override
      public List<RoomCustomer> call() throws Exception {
        // A transaction is needed because the relation loaders issue further queries. Without it,
        // a concurrent write between the customer query and the card query could yield cards that
        // do not match the customers returned.
        __db.beginTransaction();
        try {
          // Column indexes are looked up by name once, before the loops, so each row read is a
          // plain index access. A missing column throws at once instead of returning wrong data.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUsernameEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "usernameEncrypted");
            final int _cursorIndexOfPasswordEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "passwordEncrypted");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
            final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middleName");
            final int _cursorIndexOfLastname = CursorUtil.getColumnIndexOrThrow(_cursor, "lastname");
            final int _cursorIndexOfFullname = CursorUtil.getColumnIndexOrThrow(_cursor, "fullname");
            final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
            // Maps each customer id to the list that will receive its cards. The loader fills
            // these lists in place, and the same list objects are later handed to RoomCustomer.
            final HashMap<String, ArrayList<RoomCustomerCard>> _collectionCards = new HashMap<String, ArrayList<RoomCustomerCard>>();
            // First pass reads only the id column. A duplicate id keeps the list already in the
            // map, and a null id adds nothing.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey != null) {
                if (!_collectionCards.containsKey(_tmpKey)) {
                  _collectionCards.put(_tmpKey, new ArrayList<RoomCustomerCard>());
                }
              }
            }
            // Rewinds to before the first row so the next moveToNext lands on row 0 for the second
            // pass.
            _cursor.moveToPosition(-1);
            // Runs one batched IN query over all gathered ids and appends each card to its
            // customer's list. Ids with no cards keep an empty list.
            __fetchRelationshipcardAscomPelratroAppCompanionDataDatabaseRoomModelCustomerRoomCustomerCard(_collectionCards);
            // Sized by the row count so the result list does not need to grow while rows are
            // added.
            final List<RoomCustomer> _result = new ArrayList<RoomCustomer>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final RoomCustomer _item;
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              final String _tmpUsernameEncrypted;
              if (_cursor.isNull(_cursorIndexOfUsernameEncrypted)) {
                _tmpUsernameEncrypted = null;
              } else {
                _tmpUsernameEncrypted = _cursor.getString(_cursorIndexOfUsernameEncrypted);
              }
              final String _tmpPasswordEncrypted;
              if (_cursor.isNull(_cursorIndexOfPasswordEncrypted)) {
                _tmpPasswordEncrypted = null;
              } else {
                _tmpPasswordEncrypted = _cursor.getString(_cursorIndexOfPasswordEncrypted);
              }
              final String _tmpFirstName;
              if (_cursor.isNull(_cursorIndexOfFirstName)) {
                _tmpFirstName = null;
              } else {
                _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
              }
              final String _tmpMiddleName;
              if (_cursor.isNull(_cursorIndexOfMiddleName)) {
                _tmpMiddleName = null;
              } else {
                _tmpMiddleName = _cursor.getString(_cursorIndexOfMiddleName);
              }
              final String _tmpLastname;
              if (_cursor.isNull(_cursorIndexOfLastname)) {
                _tmpLastname = null;
              } else {
                _tmpLastname = _cursor.getString(_cursorIndexOfLastname);
              }
              final String _tmpFullname;
              if (_cursor.isNull(_cursorIndexOfFullname)) {
                _tmpFullname = null;
              } else {
                _tmpFullname = _cursor.getString(_cursorIndexOfFullname);
              }
              // Any nonzero integer reads as true. A stored 0 gives false and a stored 1 gives
              // true.
              final boolean _tmpIsSelected;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
              _tmpIsSelected = _tmp != 0;
              final ArrayList<RoomCustomerCard> _tmpCardsCollection;
              // The id is read a second time to look up the card list. A non-null id always has an
              // entry, because the first pass created one for every non-null id.
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_1 != null) {
                _tmpCardsCollection = _collectionCards.get(_tmpKey_1);
              } else {
                // A customer row with a null id gets its own empty card list, since no cards could
                // be matched to it.
                _tmpCardsCollection = new ArrayList<RoomCustomerCard>();
              }
              // Two rows with the same id would receive the very same card list instance, not two
              // copies.
              _item = new RoomCustomer(_tmpId,_tmpUsernameEncrypted,_tmpPasswordEncrypted,_tmpFirstName,_tmpMiddleName,_tmpLastname,_tmpFullname,_tmpIsSelected,_tmpCardsCollection);
              _result.add(_item);
            }
            // Only read queries ran, so committing changes no data. It just ends the transaction
            // normally.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed and the pooled query released before endTransaction runs in the
            // outer finally block.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Loads the customer with the given id, with cards and allow lists nested, or resolves to null
  // when no row matches.
  @Override
  public Object getById(final String id, final Continuation<? super RoomCustomer> $completion) {
    // A single parameter is bound before the callable runs. A null id binds NULL, so id=NULL
    // matches nothing and the result is null.
    final String _sql = "SELECT * FROM customer WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<RoomCustomer>() {
      @Override
      public RoomCustomer call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUsernameEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "usernameEncrypted");
            final int _cursorIndexOfPasswordEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "passwordEncrypted");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
            final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middleName");
            final int _cursorIndexOfLastname = CursorUtil.getColumnIndexOrThrow(_cursor, "lastname");
            final int _cursorIndexOfFullname = CursorUtil.getColumnIndexOrThrow(_cursor, "fullname");
            final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
            final HashMap<String, ArrayList<RoomCustomerCard>> _collectionCards = new HashMap<String, ArrayList<RoomCustomerCard>>();
            // The first pass walks every returned row, even though only the first row is used
            // below, so the relation map covers all rows the query produced.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey != null) {
                if (!_collectionCards.containsKey(_tmpKey)) {
                  _collectionCards.put(_tmpKey, new ArrayList<RoomCustomerCard>());
                }
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipcardAscomPelratroAppCompanionDataDatabaseRoomModelCustomerRoomCustomerCard(_collectionCards);
            final RoomCustomer _result;
            // moveToFirst returns false on an empty cursor. That case is the only path that yields
            // null.
            if (_cursor.moveToFirst()) {
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              final String _tmpUsernameEncrypted;
              if (_cursor.isNull(_cursorIndexOfUsernameEncrypted)) {
                _tmpUsernameEncrypted = null;
              } else {
                _tmpUsernameEncrypted = _cursor.getString(_cursorIndexOfUsernameEncrypted);
              }
              final String _tmpPasswordEncrypted;
              if (_cursor.isNull(_cursorIndexOfPasswordEncrypted)) {
                _tmpPasswordEncrypted = null;
              } else {
                _tmpPasswordEncrypted = _cursor.getString(_cursorIndexOfPasswordEncrypted);
              }
              final String _tmpFirstName;
              if (_cursor.isNull(_cursorIndexOfFirstName)) {
                _tmpFirstName = null;
              } else {
                _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
              }
              final String _tmpMiddleName;
              if (_cursor.isNull(_cursorIndexOfMiddleName)) {
                _tmpMiddleName = null;
              } else {
                _tmpMiddleName = _cursor.getString(_cursorIndexOfMiddleName);
              }
              final String _tmpLastname;
              if (_cursor.isNull(_cursorIndexOfLastname)) {
                _tmpLastname = null;
              } else {
                _tmpLastname = _cursor.getString(_cursorIndexOfLastname);
              }
              final String _tmpFullname;
              if (_cursor.isNull(_cursorIndexOfFullname)) {
                _tmpFullname = null;
              } else {
                _tmpFullname = _cursor.getString(_cursorIndexOfFullname);
              }
              final boolean _tmpIsSelected;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
              _tmpIsSelected = _tmp != 0;
              final ArrayList<RoomCustomerCard> _tmpCardsCollection;
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_1 != null) {
                _tmpCardsCollection = _collectionCards.get(_tmpKey_1);
              } else {
                _tmpCardsCollection = new ArrayList<RoomCustomerCard>();
              }
              _result = new RoomCustomer(_tmpId,_tmpUsernameEncrypted,_tmpPasswordEncrypted,_tmpFirstName,_tmpMiddleName,_tmpLastname,_tmpFullname,_tmpIsSelected,_tmpCardsCollection);
            } else {
              // An empty result is not an error; the caller receives null and the transaction
              // still commits.
              _result = null;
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

  // Same three-pass load as getAll, filtered to customers whose isSelected column equals 1.
  @Override
  public Object getSelected(final Continuation<? super List<RoomCustomer>> $completion) {
    // The filter compares with the literal 1, the value the adapters write for true. A row holding
    // any other nonzero value would read as selected yet not match this query.
    final String _sql = "SELECT * FROM customer WHERE isSelected=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<RoomCustomer>>() {
      @Override
      public List<RoomCustomer> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUsernameEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "usernameEncrypted");
            final int _cursorIndexOfPasswordEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "passwordEncrypted");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
            final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middleName");
            final int _cursorIndexOfLastname = CursorUtil.getColumnIndexOrThrow(_cursor, "lastname");
            final int _cursorIndexOfFullname = CursorUtil.getColumnIndexOrThrow(_cursor, "fullname");
            final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
            final HashMap<String, ArrayList<RoomCustomerCard>> _collectionCards = new HashMap<String, ArrayList<RoomCustomerCard>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey != null) {
                if (!_collectionCards.containsKey(_tmpKey)) {
                  _collectionCards.put(_tmpKey, new ArrayList<RoomCustomerCard>());
                }
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipcardAscomPelratroAppCompanionDataDatabaseRoomModelCustomerRoomCustomerCard(_collectionCards);
            final List<RoomCustomer> _result = new ArrayList<RoomCustomer>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final RoomCustomer _item;
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              final String _tmpUsernameEncrypted;
              if (_cursor.isNull(_cursorIndexOfUsernameEncrypted)) {
                _tmpUsernameEncrypted = null;
              } else {
                _tmpUsernameEncrypted = _cursor.getString(_cursorIndexOfUsernameEncrypted);
              }
              final String _tmpPasswordEncrypted;
              if (_cursor.isNull(_cursorIndexOfPasswordEncrypted)) {
                _tmpPasswordEncrypted = null;
              } else {
                _tmpPasswordEncrypted = _cursor.getString(_cursorIndexOfPasswordEncrypted);
              }
              final String _tmpFirstName;
              if (_cursor.isNull(_cursorIndexOfFirstName)) {
                _tmpFirstName = null;
              } else {
                _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
              }
              final String _tmpMiddleName;
              if (_cursor.isNull(_cursorIndexOfMiddleName)) {
                _tmpMiddleName = null;
              } else {
                _tmpMiddleName = _cursor.getString(_cursorIndexOfMiddleName);
              }
              final String _tmpLastname;
              if (_cursor.isNull(_cursorIndexOfLastname)) {
                _tmpLastname = null;
              } else {
                _tmpLastname = _cursor.getString(_cursorIndexOfLastname);
              }
              final String _tmpFullname;
              if (_cursor.isNull(_cursorIndexOfFullname)) {
                _tmpFullname = null;
              } else {
                _tmpFullname = _cursor.getString(_cursorIndexOfFullname);
              }
              final boolean _tmpIsSelected;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
              _tmpIsSelected = _tmp != 0;
              final ArrayList<RoomCustomerCard> _tmpCardsCollection;
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_1 != null) {
                _tmpCardsCollection = _collectionCards.get(_tmpKey_1);
              } else {
                _tmpCardsCollection = new ArrayList<RoomCustomerCard>();
              }
              _item = new RoomCustomer(_tmpId,_tmpUsernameEncrypted,_tmpPasswordEncrypted,_tmpFirstName,_tmpMiddleName,_tmpLastname,_tmpFullname,_tmpIsSelected,_tmpCardsCollection);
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

  // Finds customers that own a card with the given barcode number. Each returned customer carries
  // all of its cards, not only the matching one.
  @Override
  public Object getByBarcode(final String barcodeNumber,
      final Continuation<? super List<RoomCustomer>> $completion) {
    // Because the WHERE clause tests a card column, customers with no card drop out, so the LEFT
    // JOIN behaves like an inner join here. A customer with two cards sharing the barcode yields
    // two rows and so two RoomCustomer objects.
    final String _sql = "SELECT * FROM customer LEFT JOIN card ON customer.id = card.customerId WHERE card.barcodeNumber=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding null makes barcodeNumber=NULL never true, so the result is an empty list.
    if (barcodeNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, barcodeNumber);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<RoomCustomer>>() {
      @Override
      public List<RoomCustomer> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUsernameEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "usernameEncrypted");
            final int _cursorIndexOfPasswordEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "passwordEncrypted");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
            final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middleName");
            final int _cursorIndexOfLastname = CursorUtil.getColumnIndexOrThrow(_cursor, "lastname");
            final int _cursorIndexOfFullname = CursorUtil.getColumnIndexOrThrow(_cursor, "fullname");
            final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
            final HashMap<String, ArrayList<RoomCustomerCard>> _collectionCards = new HashMap<String, ArrayList<RoomCustomerCard>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey != null) {
                if (!_collectionCards.containsKey(_tmpKey)) {
                  _collectionCards.put(_tmpKey, new ArrayList<RoomCustomerCard>());
                }
              }
            }
            _cursor.moveToPosition(-1);
            // Keys are the customer ids from the joined rows. The card loader runs its own query
            // by customerId, so cards come from the card table, not from the joined columns.
            __fetchRelationshipcardAscomPelratroAppCompanionDataDatabaseRoomModelCustomerRoomCustomerCard(_collectionCards);
            final List<RoomCustomer> _result = new ArrayList<RoomCustomer>(_cursor.getCount());
            // Builds one RoomCustomer per joined row. Rows with the same customer id share one
            // card list instance.
            while (_cursor.moveToNext()) {
              final RoomCustomer _item;
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              final String _tmpUsernameEncrypted;
              if (_cursor.isNull(_cursorIndexOfUsernameEncrypted)) {
                _tmpUsernameEncrypted = null;
              } else {
                _tmpUsernameEncrypted = _cursor.getString(_cursorIndexOfUsernameEncrypted);
              }
              final String _tmpPasswordEncrypted;
              if (_cursor.isNull(_cursorIndexOfPasswordEncrypted)) {
                _tmpPasswordEncrypted = null;
              } else {
                _tmpPasswordEncrypted = _cursor.getString(_cursorIndexOfPasswordEncrypted);
              }
              final String _tmpFirstName;
              if (_cursor.isNull(_cursorIndexOfFirstName)) {
                _tmpFirstName = null;
              } else {
                _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
              }
              final String _tmpMiddleName;
              if (_cursor.isNull(_cursorIndexOfMiddleName)) {
                _tmpMiddleName = null;
              } else {
                _tmpMiddleName = _cursor.getString(_cursorIndexOfMiddleName);
              }
              final String _tmpLastname;
              if (_cursor.isNull(_cursorIndexOfLastname)) {
                _tmpLastname = null;
              } else {
                _tmpLastname = _cursor.getString(_cursorIndexOfLastname);
              }
              final String _tmpFullname;
              if (_cursor.isNull(_cursorIndexOfFullname)) {
                _tmpFullname = null;
              } else {
                _tmpFullname = _cursor.getString(_cursorIndexOfFullname);
              }
              final boolean _tmpIsSelected;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
              _tmpIsSelected = _tmp != 0;
              final ArrayList<RoomCustomerCard> _tmpCardsCollection;
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_1 != null) {
                _tmpCardsCollection = _collectionCards.get(_tmpKey_1);
              } else {
                _tmpCardsCollection = new ArrayList<RoomCustomerCard>();
              }
              _item = new RoomCustomer(_tmpId,_tmpUsernameEncrypted,_tmpPasswordEncrypted,_tmpFirstName,_tmpMiddleName,_tmpLastname,_tmpFullname,_tmpIsSelected,_tmpCardsCollection);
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
  // Reports that this DAO needs no type converters. Every column it reads or writes is a String or
  // a boolean stored as an integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills allow-list entries into lists that the caller has already keyed by cardId. It only
  // appends; it never adds keys or creates lists.
  private void __fetchRelationshipallowListAscomPelratroAppCompanionDataDatabaseRoomModelCustomerRoomAllowListEntity(
      final HashMap<String, ArrayList<RoomAllowListEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys there is nothing to look up. An IN () query is also not valid SQLite, so
    // returning early avoids it.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite limits bound parameters per statement, and RoomDatabase.MAX_BIND_PARAMETER_CNT is
    // 999. For example, 2500 card ids are split into batches of 999, 999 and 502.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Each batch is at most the limit, so the recursive call takes the direct query path below.
      // The utility merges each batch's filled lists back into _map.
      RelationUtil.recursiveFetchHashMap(_map, true, (map) -> {
        __fetchRelationshipallowListAscomPelratroAppCompanionDataDatabaseRoomModelCustomerRoomAllowListEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `allowListId`,`cardId` FROM `allow_list` WHERE `cardId` IN (");
    // One placeholder per key. For three keys, appendPlaceholders adds "?,?,?", which gives IN
    // (?,?,?) and an argument count of 3.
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
      // Binds keys in the set's own iteration order starting at index 1. The order does not matter
      // for IN, but the count must equal _argCount.
      for (String _item : __mapKeySet) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    // The false flag asks DBUtil not to copy the cursor, unlike the card query. This cursor is
    // walked only once.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Finds where the grouping key sits in the result. If the column is absent, nothing is
      // filled and every list stays empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "cardId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions 0 and 1 match the order of the SELECT column list. Reordering that list
      // requires changing these constants.
      final int _cursorIndexOfAllowListId = 0;
      final int _cursorIndexOfCardId = 1;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        // A row with a null cardId cannot be matched to any list, so it is skipped.
        if (_tmpKey != null) {
          final ArrayList<RoomAllowListEntity> _tmpRelation = _map.get(_tmpKey);
          // The null check guards rows whose key has no entry in _map, for example when only one
          // batch of a split map is being filled.
          if (_tmpRelation != null) {
            final RoomAllowListEntity _item_1;
            final String _tmpAllowListId;
            if (_cursor.isNull(_cursorIndexOfAllowListId)) {
              _tmpAllowListId = null;
            } else {
              _tmpAllowListId = _cursor.getString(_cursorIndexOfAllowListId);
            }
            final String _tmpCardId;
            if (_cursor.isNull(_cursorIndexOfCardId)) {
              _tmpCardId = null;
            } else {
              _tmpCardId = _cursor.getString(_cursorIndexOfCardId);
            }
            // Each row becomes a new RoomAllowListEntity appended to its card's list. A list's
            // order follows the order in which the cursor returns rows.
            _item_1 = new RoomAllowListEntity(_tmpAllowListId,_tmpCardId);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Loads the cards of every customer id in _map and appends each card to its customer's list. For
  // each card it also loads that card's allow-list entries, so cards arrive fully populated.
  private void __fetchRelationshipcardAscomPelratroAppCompanionDataDatabaseRoomModelCustomerRoomCustomerCard(
      final HashMap<String, ArrayList<RoomCustomerCard>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Same batching as the allow-list loader. More than 999 customer ids are split into chunks,
    // and each chunk recurses through the direct query path.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchHashMap(_map, true, (map) -> {
        __fetchRelationshipcardAscomPelratroAppCompanionDataDatabaseRoomModelCustomerRoomCustomerCard(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The 20 columns are selected explicitly, in the order the fixed cursor indexes below expect.
    _stringBuilder.append("SELECT `cardId`,`customerId`,`barcodeNumber`,`isActive`,`isCreditCustomer`,`isHorecaCustomer`,`isFSD`,`businessName`,`businessBranch`,`businessId`,`email`,`egatBarcodeNumber`,`cardType`,`isFoodCustomer`,`loyaltyPoints`,`loyaltyQualificationPoints`,`customerSegmentRealm`,`isLegalRepresentative`,`isPendingBusiness`,`isSelected` FROM `card` WHERE `customerId` IN (");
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
    // This cursor is walked twice, once to gather card ids and again to build cards. It is opened
    // with the copy flag set, like the customer queries.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // The customerId column decides which customer list a card joins. If it is missing, the
      // method returns and no cards are attached.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "customerId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions from 0 to 19 mirror the SELECT list above. Adding or reordering a column
      // there requires renumbering here.
      final int _cursorIndexOfCardId = 0;
      final int _cursorIndexOfCustomerId = 1;
      final int _cursorIndexOfBarcodeNumber = 2;
      final int _cursorIndexOfIsActive = 3;
      final int _cursorIndexOfIsCreditCustomer = 4;
      final int _cursorIndexOfIsHorecaCustomer = 5;
      final int _cursorIndexOfIsFSD = 6;
      final int _cursorIndexOfBusinessName = 7;
      final int _cursorIndexOfBusinessBranch = 8;
      final int _cursorIndexOfBusinessId = 9;
      final int _cursorIndexOfEmail = 10;
      final int _cursorIndexOfEgatBarcodeNumber = 11;
      final int _cursorIndexOfCardType = 12;
      final int _cursorIndexOfIsFoodCustomer = 13;
      final int _cursorIndexOfLoyaltyPoints = 14;
      final int _cursorIndexOfLoyaltyQualificationPoints = 15;
      final int _cursorIndexOfCustomerSegmentRealm = 16;
      final int _cursorIndexOfIsLegalRepresentative = 17;
      final int _cursorIndexOfIsPendingBusiness = 18;
      final int _cursorIndexOfIsSelected = 19;
      // Maps each card id to the list that will receive its allow-list entries, the same pattern
      // one level down.
      final HashMap<String, ArrayList<RoomAllowListEntity>> _collectionAllowLists = new HashMap<String, ArrayList<RoomAllowListEntity>>();
      // First pass collects distinct non-null card ids. A repeated cardId keeps its existing list.
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfCardId)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfCardId);
        }
        if (_tmpKey != null) {
          if (!_collectionAllowLists.containsKey(_tmpKey)) {
            _collectionAllowLists.put(_tmpKey, new ArrayList<RoomAllowListEntity>());
          }
        }
      }
      // Rewinds the cursor so the building pass starts from the first card row.
      _cursor.moveToPosition(-1);
      // One batched query fills every card's allow list before any RoomCustomerCard is built. The
      // lists therefore already hold their entries when passed to the constructor.
      __fetchRelationshipallowListAscomPelratroAppCompanionDataDatabaseRoomModelCustomerRoomAllowListEntity(_collectionAllowLists);
      // Second pass builds cards. Only rows whose customerId is a key of _map are kept.
      while (_cursor.moveToNext()) {
        final String _tmpKey_1;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey_1 != null) {
          final ArrayList<RoomCustomerCard> _tmpRelation = _map.get(_tmpKey_1);
          // When _map is one batch of a split map, rows whose customerId has no entry here are
          // skipped.
          if (_tmpRelation != null) {
            final RoomCustomerCard _item_1;
            final String _tmpCardId;
            if (_cursor.isNull(_cursorIndexOfCardId)) {
              _tmpCardId = null;
            } else {
              _tmpCardId = _cursor.getString(_cursorIndexOfCardId);
            }
            final String _tmpCustomerId;
            if (_cursor.isNull(_cursorIndexOfCustomerId)) {
              _tmpCustomerId = null;
            } else {
              _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
            }
            final String _tmpBarcodeNumber;
            if (_cursor.isNull(_cursorIndexOfBarcodeNumber)) {
              _tmpBarcodeNumber = null;
            } else {
              _tmpBarcodeNumber = _cursor.getString(_cursorIndexOfBarcodeNumber);
            }
            final boolean _tmpIsActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp != 0;
            final boolean _tmpIsCreditCustomer;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCreditCustomer);
            _tmpIsCreditCustomer = _tmp_1 != 0;
            final boolean _tmpIsHorecaCustomer;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsHorecaCustomer);
            _tmpIsHorecaCustomer = _tmp_2 != 0;
            final boolean _tmpIsFSD;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsFSD);
            _tmpIsFSD = _tmp_3 != 0;
            final String _tmpBusinessName;
            if (_cursor.isNull(_cursorIndexOfBusinessName)) {
              _tmpBusinessName = null;
            } else {
              _tmpBusinessName = _cursor.getString(_cursorIndexOfBusinessName);
            }
            final String _tmpBusinessBranch;
            if (_cursor.isNull(_cursorIndexOfBusinessBranch)) {
              _tmpBusinessBranch = null;
            } else {
              _tmpBusinessBranch = _cursor.getString(_cursorIndexOfBusinessBranch);
            }
            final String _tmpBusinessId;
            if (_cursor.isNull(_cursorIndexOfBusinessId)) {
              _tmpBusinessId = null;
            } else {
              _tmpBusinessId = _cursor.getString(_cursorIndexOfBusinessId);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpEgatBarcodeNumber;
            if (_cursor.isNull(_cursorIndexOfEgatBarcodeNumber)) {
              _tmpEgatBarcodeNumber = null;
            } else {
              _tmpEgatBarcodeNumber = _cursor.getString(_cursorIndexOfEgatBarcodeNumber);
            }
            final String _tmpCardType;
            if (_cursor.isNull(_cursorIndexOfCardType)) {
              _tmpCardType = null;
            } else {
              _tmpCardType = _cursor.getString(_cursorIndexOfCardType);
            }
            final boolean _tmpIsFoodCustomer;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsFoodCustomer);
            _tmpIsFoodCustomer = _tmp_4 != 0;
            final String _tmpLoyaltyPoints;
            if (_cursor.isNull(_cursorIndexOfLoyaltyPoints)) {
              _tmpLoyaltyPoints = null;
            } else {
              _tmpLoyaltyPoints = _cursor.getString(_cursorIndexOfLoyaltyPoints);
            }
            final String _tmpLoyaltyQualificationPoints;
            if (_cursor.isNull(_cursorIndexOfLoyaltyQualificationPoints)) {
              _tmpLoyaltyQualificationPoints = null;
            } else {
              _tmpLoyaltyQualificationPoints = _cursor.getString(_cursorIndexOfLoyaltyQualificationPoints);
            }
            final String _tmpCustomerSegmentRealm;
            if (_cursor.isNull(_cursorIndexOfCustomerSegmentRealm)) {
              _tmpCustomerSegmentRealm = null;
            } else {
              _tmpCustomerSegmentRealm = _cursor.getString(_cursorIndexOfCustomerSegmentRealm);
            }
            final boolean _tmpIsLegalRepresentative;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsLegalRepresentative);
            _tmpIsLegalRepresentative = _tmp_5 != 0;
            final boolean _tmpIsPendingBusiness;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsPendingBusiness);
            _tmpIsPendingBusiness = _tmp_6 != 0;
            final boolean _tmpIsSelected;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsSelected);
            // Any nonzero integer reads as true. A stored 0 gives false and a stored 1 gives true.
            _tmpIsSelected = _tmp_7 != 0;
            final ArrayList<RoomAllowListEntity> _tmpAllowListsCollection;
            final String _tmpKey_2;
            if (_cursor.isNull(_cursorIndexOfCardId)) {
              _tmpKey_2 = null;
            } else {
              _tmpKey_2 = _cursor.getString(_cursorIndexOfCardId);
            }
            // A non-null card id always finds a list, because the first pass created one for each
            // such id.
            if (_tmpKey_2 != null) {
              _tmpAllowListsCollection = _collectionAllowLists.get(_tmpKey_2);
            } else {
              // A card with a null cardId gets a fresh empty allow list, since no allow_list row
              // could point to it.
              _tmpAllowListsCollection = new ArrayList<RoomAllowListEntity>();
            }
            // The allow-list collection is passed by reference. Cards with the same cardId would
            // share one list instance.
            _item_1 = new RoomCustomerCard(_tmpCardId,_tmpCustomerId,_tmpBarcodeNumber,_tmpIsActive,_tmpIsCreditCustomer,_tmpIsHorecaCustomer,_tmpIsFSD,_tmpBusinessName,_tmpBusinessBranch,_tmpBusinessId,_tmpEmail,_tmpEgatBarcodeNumber,_tmpCardType,_tmpIsFoodCustomer,_tmpLoyaltyPoints,_tmpLoyaltyQualificationPoints,_tmpCustomerSegmentRealm,_tmpIsLegalRepresentative,_tmpIsPendingBusiness,_tmpIsSelected,_tmpAllowListsCollection);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Closing in finally frees the cursor even when a column read throws partway through the
      // loop.
      _cursor.close();
    }
  }
}
