/*
 * Stores and loads customers, their loyalty cards and each card's allow-list entries in a
 * Room-managed SQLite database, exposing every operation as a coroutine call that takes a
 * Continuation. Writes go through three insertion adapters that map entity getters to positional
 * parameters of INSERT OR REPLACE statements, and deletes reuse three shared prepared statements.
 * Reads first query the customer table, then fill each customer's cards through a private helper,
 * which in turn fills each card's allow list through a second helper, so one read issues at least
 * three queries when rows exist. Each write and each read runs inside one database transaction
 * opened on the same RoomDatabase, so either all of its statements commit or none do.
 */
package com.pelratro.app.companion.data.database.room.model.customer;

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
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CustomerRoomDao_TestDatabase_Impl implements CustomerRoomDao {
  // Database handle shared by all adapters and statements below; every transaction in this class
  // is begun and ended on it, so they all serialize through the same connection rules.
  private final RoomDatabase __db;

  // Writes customer rows; used by both insert and insertList, which hand it either a single entity
  // or a list of them.
  private final EntityInsertionAdapter<RoomCustomerEntity> __insertionAdapterOfRoomCustomerEntity;

  // Writes card rows, one statement execution per card in the list passed to it.
  private final EntityInsertionAdapter<RoomCustomerCardEntity> __insertionAdapterOfRoomCustomerCardEntity;

  // Writes allow_list rows linking an allow-list id to a card id.
  private final EntityInsertionAdapter<RoomAllowListEntity> __insertionAdapterOfRoomAllowListEntity;

  // Shared statements are compiled once and handed out by acquire; each caller must release its
  // statement afterwards so the next caller can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCardByCustomerId;

  // Clears only the customer table; this statement leaves card and allow_list rows as they are.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds every adapter and shared statement against the given database up front, so each public
  // method only binds values and executes.
  public CustomerRoomDao_TestDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoomCustomerEntity = new EntityInsertionAdapter<RoomCustomerEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind positions used below, position 1 for id through
        // position 8 for isSelected; adding or reordering a column means changing both the list
        // and the bind calls together.
        return "INSERT OR REPLACE INTO `customer` (`id`,`usernameEncrypted`,`passwordEncrypted`,`firstName`,`middleName`,`lastname`,`fullname`,`isSelected`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RoomCustomerEntity value) {
        // Each nullable string is bound as SQL NULL when absent, because bindString does not
        // accept a null value; the same pattern repeats for positions 2 to 7.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getUsernameEncrypted() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getUsernameEncrypted());
        }
        if (value.getPasswordEncrypted() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getPasswordEncrypted());
        }
        if (value.getFirstName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getFirstName());
        }
        if (value.getMiddleName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getMiddleName());
        }
        if (value.getLastname() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getLastname());
        }
        if (value.getFullname() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getFullname());
        }
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false; the
        // readers turn any non-zero value back into true.
        final int _tmp = value.isSelected() ? 1 : 0;
        statement.bindLong(8, _tmp);
      }
    };
    this.__insertionAdapterOfRoomCustomerCardEntity = new EntityInsertionAdapter<RoomCustomerCardEntity>(__db) {
      @Override
      public String createQuery() {
        // Twenty columns map to positions 1 to 20 in this order; the card fetch helper reads them
        // back by the same fixed order, so the two lists must stay aligned.
        return "INSERT OR REPLACE INTO `card` (`cardId`,`customerId`,`barcodeNumber`,`isActive`,`isCreditCustomer`,`isHorecaCustomer`,`isFSD`,`businessName`,`businessBranch`,`businessId`,`email`,`egatBarcodeNumber`,`cardType`,`isFoodCustomer`,`loyaltyPoints`,`loyaltyQualificationPoints`,`customerSegmentRealm`,`isLegalRepresentative`,`isPendingBusiness`,`isSelected`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RoomCustomerCardEntity value) {
        if (value.getCardId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getCardId());
        }
        if (value.getCustomerId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getCustomerId());
        }
        if (value.getBarcodeNumber() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getBarcodeNumber());
        }
        // Every boolean flag of a card is stored as 1 or 0, here and at positions 5, 6, 7, 14, 18,
        // 19 and 20.
        final int _tmp = value.isActive() ? 1 : 0;
        statement.bindLong(4, _tmp);
        final int _tmp_1 = value.isCreditCustomer() ? 1 : 0;
        statement.bindLong(5, _tmp_1);
        final int _tmp_2 = value.isHorecaCustomer() ? 1 : 0;
        statement.bindLong(6, _tmp_2);
        final int _tmp_3 = value.isFSD() ? 1 : 0;
        statement.bindLong(7, _tmp_3);
        if (value.getBusinessName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getBusinessName());
        }
        if (value.getBusinessBranch() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getBusinessBranch());
        }
        if (value.getBusinessId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getBusinessId());
        }
        if (value.getEmail() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getEmail());
        }
        if (value.getEgatBarcodeNumber() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getEgatBarcodeNumber());
        }
        if (value.getCardType() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getCardType());
        }
        final int _tmp_4 = value.isFoodCustomer() ? 1 : 0;
        statement.bindLong(14, _tmp_4);
        // Loyalty point values are held as text, so they are bound as strings and read back as
        // strings without any numeric conversion.
        if (value.getLoyaltyPoints() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getLoyaltyPoints());
        }
        if (value.getLoyaltyQualificationPoints() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getLoyaltyQualificationPoints());
        }
        if (value.getCustomerSegmentRealm() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getCustomerSegmentRealm());
        }
        final int _tmp_5 = value.isLegalRepresentative() ? 1 : 0;
        statement.bindLong(18, _tmp_5);
        final int _tmp_6 = value.isPendingBusiness() ? 1 : 0;
        statement.bindLong(19, _tmp_6);
        final int _tmp_7 = value.isSelected() ? 1 : 0;
        statement.bindLong(20, _tmp_7);
      }
    };
    this.__insertionAdapterOfRoomAllowListEntity = new EntityInsertionAdapter<RoomAllowListEntity>(__db) {
      @Override
      public String createQuery() {
        // Each allow-list row ties one allowListId to one cardId; the allow-list fetch helper
        // later groups these rows by cardId.
        return "INSERT OR REPLACE INTO `allow_list` (`allowListId`,`cardId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RoomAllowListEntity value) {
        if (value.getAllowListId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getAllowListId());
        }
        if (value.getCardId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getCardId());
        }
      }
    };
    // Deletes the customer rows whose id equals the bound value; it touches neither the card nor
    // the allow_list table.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM customer WHERE id=?";
        return _query;
      }
    };
    // Deletes all cards of one customer; allow_list rows that point at those cards are not removed
    // by this statement.
    this.__preparedStmtOfDeleteCardByCustomerId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM card WHERE customerId=?";
        return _query;
      }
    };
    // Has no parameters, so callers acquire and execute it without binding anything.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM customer";
        return _query;
      }
    };
  }

  @Override
  public Object deleteById(final String id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquiring inside the Callable means the statement is bound and executed on the
        // background thread that runs the transaction.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        // A null id binds SQL NULL, and since id = NULL is never true in SQL, the delete then
        // removes no rows.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the delete back.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Release happens after the transaction ends, in the finally block, so the shared
          // statement is returned even when the delete fails.
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteCardByCustomerId(final String customerId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCardByCustomerId.acquire();
        int _argIndex = 1;
        // A null customerId binds NULL, which matches no card rows, so nothing is deleted.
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
          __preparedStmtOfDeleteCardByCustomerId.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  // Saves one customer together with its cards and allow-list entries in one transaction, so a
  // failure on any row rolls back all three tables.
  @Override
  public Object insert(final RoomCustomerEntity customer,
      final List<? extends RoomCustomerCardEntity> cards,
      final List<RoomAllowListEntity> allowList, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The three inserts share this transaction; without it a failure in the card or allow-list
        // insert would leave the customer row committed on its own.
        __db.beginTransaction();
        try {
          // Customer first, then cards, then allow-list rows; each INSERT OR REPLACE overwrites a
          // row that conflicts on a key instead of failing.
          __insertionAdapterOfRoomCustomerEntity.insert(customer);
          // The card adapter runs its statement once per element of the list, so an empty list
          // inserts nothing and is not an error.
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

  // Same as insert, but saves a whole list of customers; all customers, cards and allow-list rows
  // commit together or not at all.
  @Override
  public Object insertList(final List<? extends RoomCustomerEntity> customer,
      final List<? extends RoomCustomerCardEntity> cards,
      final List<RoomAllowListEntity> allowList, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRoomCustomerEntity.insert(customer);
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

  @Override
  public Object getAll(final Continuation<? super List<RoomCustomer>> $completion) {
    final String _sql = "SELECT * FROM customer";
    // The query has no placeholders, so it is acquired with an argument count of 0 and needs no
    // binding.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal is handed to CoroutinesRoom.execute so that cancelling the calling coroutine can
    // cancel the running work.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<RoomCustomer>>() {
      @Override
      public List<RoomCustomer> call() throws Exception {
        // The main query and the two relation queries run in one transaction, so the cards and
        // allow lists read belong to the same state of the database as the customers.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Looking up each column index by name once before the loops means a missing column
            // fails here with an exception instead of inside the row loop.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUsernameEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "usernameEncrypted");
            final int _cursorIndexOfPasswordEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "passwordEncrypted");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
            final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middleName");
            final int _cursorIndexOfLastname = CursorUtil.getColumnIndexOrThrow(_cursor, "lastname");
            final int _cursorIndexOfFullname = CursorUtil.getColumnIndexOrThrow(_cursor, "fullname");
            final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
            // Keys are customer ids and values are the card lists to be filled; one entry per
            // distinct id is enough for the relation query.
            final ArrayMap<String, ArrayList<RoomCustomerCard>> _collectionCard = new ArrayMap<String, ArrayList<RoomCustomerCard>>();
            while(_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfId);
              // Duplicate ids add no second entry, so two rows with the same id end up sharing one
              // list instance.
              if (!_collectionCard.containsKey(_tmpKey)) {
                _collectionCard.put(_tmpKey, new ArrayList<RoomCustomerCard>());
              }
            }
            // The first pass left the cursor after the last row; moving to -1 rewinds it so the
            // next loop starts again at the first row.
            _cursor.moveToPosition(-1);
            // Fills every list in the map in place with that customer's cards, so it must run
            // after the map holds all ids and before any RoomCustomer is built.
            __fetchRelationshipcardAscomPelratroAppCompanionDataDatabaseRoomModelCustomerRoomCustomerCard(_collectionCard);
            // Sizing the list to the row count avoids regrowth; for 3 customer rows it starts with
            // room for exactly 3.
            final List<RoomCustomer> _result = new ArrayList<RoomCustomer>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final RoomCustomer _item;
              final String _tmpId;
              // Each nullable column is checked with isNull first, so a stored NULL becomes a Java
              // null rather than whatever getString would return for it.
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
              // Any stored non-zero integer counts as selected; for example 1 or 2 yields true,
              // and only 0 yields false.
              _tmpIsSelected = _tmp != 0;
              // The map lookup uses the same id string as the first pass, so it finds the list the
              // relation helper filled; the fallback only guards against a missing entry.
              final ArrayList<RoomCustomerCard> _tmpCardCollection = _collectionCard.get(_cursor.getString(_cursorIndexOfId));
              final List<RoomCustomerCard> _tmpCard;
              if (_tmpCardCollection != null) {
                _tmpCard = _tmpCardCollection;
              } else {
                _tmpCard = new ArrayList<RoomCustomerCard>();
              }
              // Each RoomCustomer receives the list object from the map itself, not a copy.
              _item = new RoomCustomer(_tmpId,_tmpUsernameEncrypted,_tmpPasswordEncrypted,_tmpFirstName,_tmpMiddleName,_tmpLastname,_tmpFullname,_tmpIsSelected,_tmpCard);
              _result.add(_item);
            }
            // Marked successful only after every row is built; an exception in the loop leaves the
            // read transaction to end without success.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed and the query object returned to Room's pool whether or not
            // building the result threw.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getSelected(final Continuation<? super List<RoomCustomer>> $completion) {
    // Apart from the WHERE filter, row mapping, card loading and the transaction are the same as
    // in getAll.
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
            final ArrayMap<String, ArrayList<RoomCustomerCard>> _collectionCard = new ArrayMap<String, ArrayList<RoomCustomerCard>>();
            while(_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfId);
              if (!_collectionCard.containsKey(_tmpKey)) {
                _collectionCard.put(_tmpKey, new ArrayList<RoomCustomerCard>());
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipcardAscomPelratroAppCompanionDataDatabaseRoomModelCustomerRoomCustomerCard(_collectionCard);
            final List<RoomCustomer> _result = new ArrayList<RoomCustomer>(_cursor.getCount());
            while(_cursor.moveToNext()) {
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
              final ArrayList<RoomCustomerCard> _tmpCardCollection = _collectionCard.get(_cursor.getString(_cursorIndexOfId));
              final List<RoomCustomerCard> _tmpCard;
              if (_tmpCardCollection != null) {
                _tmpCard = _tmpCardCollection;
              } else {
                _tmpCard = new ArrayList<RoomCustomerCard>();
              }
              _item = new RoomCustomer(_tmpId,_tmpUsernameEncrypted,_tmpPasswordEncrypted,_tmpFirstName,_tmpMiddleName,_tmpLastname,_tmpFullname,_tmpIsSelected,_tmpCard);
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

  @Override
  public Object getByBarcode(final String barcode,
      final Continuation<? super List<RoomCustomer>> $completion) {
    // Because the WHERE clause tests a card column, customers without a matching card yield NULL
    // there and are dropped, so the LEFT JOIN returns only joined rows; a customer with two
    // matching cards appears twice.
    final String _sql = "SELECT * FROM customer LEFT JOIN card ON customer.id = card.customerId WHERE card.barcodeNumber=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The barcode is bound on the calling thread before the Callable is dispatched; a null barcode
    // binds NULL, which matches no row.
    if (barcode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, barcode);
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
            final int _cursorIndexOfIsSelected_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
            final ArrayMap<String, ArrayList<RoomCustomerCard>> _collectionCard = new ArrayMap<String, ArrayList<RoomCustomerCard>>();
            // Repeated rows for the same customer add only one key, so the card query receives
            // each id once.
            while(_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfId);
              if (!_collectionCard.containsKey(_tmpKey)) {
                _collectionCard.put(_tmpKey, new ArrayList<RoomCustomerCard>());
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipcardAscomPelratroAppCompanionDataDatabaseRoomModelCustomerRoomCustomerCard(_collectionCard);
            final List<RoomCustomer> _result = new ArrayList<RoomCustomer>(_cursor.getCount());
            while(_cursor.moveToNext()) {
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
              _cursor.getInt(_cursorIndexOfIsSelected_1);
              // Duplicate rows for the same customer all receive the same list instance from the
              // map.
              final ArrayList<RoomCustomerCard> _tmpCardCollection = _collectionCard.get(_cursor.getString(_cursorIndexOfId));
              final List<RoomCustomerCard> _tmpCard;
              if (_tmpCardCollection != null) {
                _tmpCard = _tmpCardCollection;
              } else {
                _tmpCard = new ArrayList<RoomCustomerCard>();
              }
              _item = new RoomCustomer(_tmpId,_tmpUsernameEncrypted,_tmpPasswordEncrypted,_tmpFirstName,_tmpMiddleName,_tmpLastname,_tmpFullname,_tmpIsSelected,_tmpCard);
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

  @Override
  public Object getById(final String id, final Continuation<? super RoomCustomer> $completion) {
    final String _sql = "SELECT * FROM customer WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and id = NULL matches nothing, so the result is null.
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
            final ArrayMap<String, ArrayList<RoomCustomerCard>> _collectionCard = new ArrayMap<String, ArrayList<RoomCustomerCard>>();
            // Even for a single-customer lookup the map is built the same way, giving at most one
            // key when a row is found and none otherwise.
            while(_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfId);
              if (!_collectionCard.containsKey(_tmpKey)) {
                _collectionCard.put(_tmpKey, new ArrayList<RoomCustomerCard>());
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipcardAscomPelratroAppCompanionDataDatabaseRoomModelCustomerRoomCustomerCard(_collectionCard);
            final RoomCustomer _result;
            // Only the first row is mapped; any further rows are ignored, and an empty cursor
            // makes moveToFirst false so the result stays null.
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
              final ArrayList<RoomCustomerCard> _tmpCardCollection = _collectionCard.get(_cursor.getString(_cursorIndexOfId));
              final List<RoomCustomerCard> _tmpCard;
              if (_tmpCardCollection != null) {
                _tmpCard = _tmpCardCollection;
              } else {
                _tmpCard = new ArrayList<RoomCustomerCard>();
              }
              _result = new RoomCustomer(_tmpId,_tmpUsernameEncrypted,_tmpPasswordEncrypted,_tmpFirstName,_tmpMiddleName,_tmpLastname,_tmpFullname,_tmpIsSelected,_tmpCard);
            } else {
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

  // Fills each list in the given map with the cards whose customerId equals that list's key, and
  // loads each card's allow list on the way; the caller owns the map and reads the filled lists
  // afterwards.
  private void __fetchRelationshipcardAscomPelratroAppCompanionDataDatabaseRoomModelCustomerRoomCustomerCard(
      final ArrayMap<String, ArrayList<RoomCustomerCard>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty map would produce an empty IN list, so the method returns before building any
    // query.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split large key sets into batches that fit SQLite's bind parameter limit
    if(_map.size() > androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Worked example with a limit of N and 2N + 5 keys: the loop calls this method with N keys,
      // again with N keys, and the tail call below handles the last 5, three queries in all.
      ArrayMap<String, ArrayList<RoomCustomerCard>> _tmpInnerMap = new ArrayMap<String, ArrayList<RoomCustomerCard>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        // The inner map stores the caller's own list objects, so cards added during a batch land
        // directly in the lists the caller holds.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          // The recursive call sees at most the limit of keys, so it skips this branch and runs
          // the single-query path.
          __fetchRelationshipcardAscomPelratroAppCompanionDataDatabaseRoomModelCustomerRoomCustomerCard(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<RoomCustomerCard>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the remaining keys that did not fill a whole batch; when the key count is an exact
      // multiple of the limit this is zero and no extra query runs.
      if(_tmpIndex > 0) {
        __fetchRelationshipcardAscomPelratroAppCompanionDataDatabaseRoomModelCustomerRoomCustomerCard(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The columns are named explicitly so that their positions in the result are known, which is
    // what lets the indexes below be fixed numbers.
    _stringBuilder.append("SELECT `cardId`,`customerId`,`barcodeNumber`,`isActive`,`isCreditCustomer`,`isHorecaCustomer`,`isFSD`,`businessName`,`businessBranch`,`businessId`,`email`,`egatBarcodeNumber`,`cardType`,`isFoodCustomer`,`loyaltyPoints`,`loyaltyQualificationPoints`,`customerSegmentRealm`,`isLegalRepresentative`,`isPendingBusiness`,`isSelected` FROM `card` WHERE `customerId` IN (");
    final int _inputSize = __mapKeySet.size();
    // Appends one placeholder per key, comma separated, for example three keys give ?,?,? inside
    // the IN list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One argument per key and no others, so the argument count equals the number of placeholders.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding follows the key set's iteration order, filling positions 1, 2, 3 and so on; a null
    // key binds NULL, which matches no row in an IN list.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Runs on the caller's transaction, which is already open, so this query sees the same data as
    // the customer query.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // The customerId column is needed to route each card to its customer; if it cannot be found
      // the method returns and all lists stay empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "customerId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These indexes follow the explicit column order of the SELECT above, 0 for cardId up to 19
      // for isSelected.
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
      // Keys are card ids from this result, values are the allow-list entries to be filled for
      // each card.
      final ArrayMap<String, ArrayList<RoomAllowListEntity>> _collectionAllowList = new ArrayMap<String, ArrayList<RoomAllowListEntity>>();
      while (_cursor.moveToNext()) {
        // A card id seen twice adds only one key, so the allow-list query binds each id once.
        final String _tmpKey = _cursor.getString(_cursorIndexOfCardId);
        if (!_collectionAllowList.containsKey(_tmpKey)) {
          _collectionAllowList.put(_tmpKey, new ArrayList<RoomAllowListEntity>());
        }
      }
      // Rewinds so the building loop below starts from the first card row again.
      _cursor.moveToPosition(-1);
      // Must run before cards are built, because each RoomCustomerCard is constructed with its
      // finished allow list.
      __fetchRelationshipallowListAscomPelratroAppCompanionDataDatabaseRoomModelCustomerRoomAllowListEntity(_collectionAllowList);
      while (_cursor.moveToNext()) {
        final String _tmpKey_1 = _cursor.getString(_itemKeyIndex);
        // Looks up the list owned by the card's customer; a card whose customerId is not among the
        // requested keys is skipped.
        final ArrayList<RoomCustomerCard> _tmpRelation = _map.get(_tmpKey_1);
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
          // As with the other flags, 0 means false and any other stored integer means true.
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
          _tmpIsSelected = _tmp_7 != 0;
          // The card id string is the key the allow-list helper filled, so this finds that card's
          // entries.
          final String _tmpKey_2 = _cursor.getString(_cursorIndexOfCardId);
          ArrayList<RoomAllowListEntity> _tmpAllowListCollection = _collectionAllowList.get(_tmpKey_2);
          // Falls back to a new empty list so the card never receives null for its allow list.
          if (_tmpAllowListCollection == null) {
            _tmpAllowListCollection = new ArrayList<RoomAllowListEntity>();
          }
          _item_1 = new RoomCustomerCard(_tmpCardId,_tmpCustomerId,_tmpBarcodeNumber,_tmpIsActive,_tmpIsCreditCustomer,_tmpIsHorecaCustomer,_tmpIsFSD,_tmpBusinessName,_tmpBusinessBranch,_tmpBusinessId,_tmpEmail,_tmpEgatBarcodeNumber,_tmpCardType,_tmpIsFoodCustomer,_tmpLoyaltyPoints,_tmpLoyaltyQualificationPoints,_tmpCustomerSegmentRealm,_tmpIsLegalRepresentative,_tmpIsPendingBusiness,_tmpIsSelected,_tmpAllowListCollection);
          // Adding to the list from the map is how the result reaches the caller, since this
          // method returns nothing.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each list in the given map with the allow_list rows whose cardId equals that list's key,
  // batching and binding in the same way as the card helper.
  private void __fetchRelationshipallowListAscomPelratroAppCompanionDataDatabaseRoomModelCustomerRoomAllowListEntity(
      final ArrayMap<String, ArrayList<RoomAllowListEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // No card ids means no query, leaving every list empty.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split large key sets into batches that fit SQLite's bind parameter limit
    if(_map.size() > androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // As with cards, batches hold the caller's list objects, so filling a batch fills the
      // caller's lists.
      ArrayMap<String, ArrayList<RoomAllowListEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<RoomAllowListEntity>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipallowListAscomPelratroAppCompanionDataDatabaseRoomModelCustomerRoomAllowListEntity(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<RoomAllowListEntity>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipallowListAscomPelratroAppCompanionDataDatabaseRoomModelCustomerRoomAllowListEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Both columns are named explicitly, which fixes allowListId at index 0 and cardId at index 1
    // below.
    _stringBuilder.append("SELECT `allowListId`,`cardId` FROM `allow_list` WHERE `cardId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Uses the open read transaction of the calling method, so the rows match the cards read just
    // before.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Without a cardId column rows cannot be routed to cards, so the method returns with all
      // lists empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "cardId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfAllowListId = 0;
      final int _cursorIndexOfCardId = 1;
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Rows whose cardId is not a requested key are ignored; matching rows are appended in
        // cursor order.
        final ArrayList<RoomAllowListEntity> _tmpRelation = _map.get(_tmpKey);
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
          // Each row becomes one RoomAllowListEntity, with stored NULLs carried over as Java
          // nulls.
          _item_1 = new RoomAllowListEntity(_tmpAllowListId,_tmpCardId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Reports that this DAO needs no type converters; every column is read and written as a string
  // or an integer directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
