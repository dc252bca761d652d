/*
 * Stores and reloads a set of store records in SQLite through Room: one metadata row, store rows
 * with their nested opening hours spread over 127 extra columns, and three child tables
 * (departments, management, fuel prices) that point to a store through storeId. Writes go through
 * insertion adapters, each of which maps one entity onto the positional parameters of an INSERT OR
 * REPLACE statement. insertStores runs all five inserts in one transaction, so a failure part way
 * leaves none of them applied. getStores reads every store row, gathers the store ids in a first
 * cursor pass, and loads each child table with one IN query (split into chunks above Room's bind
 * limit). It then rewinds the cursor and builds each RoomStore with its child lists attached.
 * Nested opening-hours objects are rebuilt only when at least one of their columns is non-null, so
 * a sub-object written with every field null reads back as null.
 */
package com.pelratro.app.companion.data.database.room.model.stores;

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
 * Implements StoresRoomDao against a single RoomDatabase. All adapters and shared statements are
 * created once in the constructor and reused by every later call. Each DAO method that takes a
 * Continuation hands its work to CoroutinesRoom.execute and returns whatever that call returns.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StoresRoomDao_TestDatabase_Impl implements StoresRoomDao {
  // Database handle used by every adapter, shared statement and query in this class. It supplies
  // beginTransaction, setTransactionSuccessful and endTransaction, and it is passed to
  // CoroutinesRoom.execute, which schedules the Callable of each DAO method.
  private final RoomDatabase __db;

  // Adapter for the single-row metadata table. Its INSERT passes the id through nullif, so an id
  // of 0 is not stored as the literal key 0.
  private final EntityInsertionAdapter<RoomStoreMetaDataEntity> __insertionAdapterOfRoomStoreMetaDataEntity;

  // One converter instance serves both directions of lastFetchDate: toTimestamp when binding in
  // the metadata adapter and toDate when reading in getStoreMetaData. The two must use the same
  // Long encoding, or a date that is written reads back as a different one.
  private final DateConverter __converters = new DateConverter();

  // Adapter for the store table. It writes the flat store fields plus the whole opening-hours
  // tree, using 139 positional parameters whose numbering must match the column list in its INSERT
  // exactly.
  private final EntityInsertionAdapter<RoomStoreEntity> __insertionAdapterOfRoomStoreEntity;

  // Adapter for store_department rows. The storeId it writes is the value the department fetch in
  // getStores later matches against store ids to attach each department to its store.
  private final EntityInsertionAdapter<RoomStoreDepartmentEntity> __insertionAdapterOfRoomStoreDepartmentEntity;

  // Adapter for store_management rows. Like the department adapter, it writes storeId so that
  // getStores can group management entries under their store.
  private final EntityInsertionAdapter<RoomStoreManagementEntity> __insertionAdapterOfRoomStoreManagementEntity;

  // Adapter for store_fuelprice rows. storeId links each price row to a store when getStores loads
  // the fuel-price relation.
  private final EntityInsertionAdapter<RoomStoreFuelPriceEntity> __insertionAdapterOfRoomStoreFuelPriceEntity;

  // Shared DELETE statement for the store table. deleteStores acquires it before use and releases
  // it afterwards, so Room can hand the compiled statement out again rather than preparing it on
  // every call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteStores;

  // Shared DELETE statement for the store_metadata table, used by deleteStoresMetaData with the
  // same acquire and release pairing as the store delete.
  private final SharedSQLiteStatement __preparedStmtOfDeleteStoresMetaData;

  // Wires every adapter and shared statement to the given database. The anonymous classes only
  // return SQL text and bind values when Room asks for them, so the constructor itself runs no
  // query.
  public StoresRoomDao_TestDatabase_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // The metadata adapter binds two parameters: the id in slot 1 and the converted lastFetchDate
    // in slot 2.
    this.__insertionAdapterOfRoomStoreMetaDataEntity = new EntityInsertionAdapter<RoomStoreMetaDataEntity>(__db) {
      @Override
      protected String createQuery() {
        // An id of 0 reaches SQL as NULL through nullif(?, 0), and any other id is stored
        // unchanged. If id is the table's INTEGER PRIMARY KEY, SQLite assigns a fresh rowid for
        // that NULL. OR REPLACE makes a non-zero id that already exists overwrite its old row
        // instead of raising a constraint error.
        return "INSERT OR REPLACE INTO `store_metadata` (`id`,`lastFetchDate`) VALUES (nullif(?, 0),?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final RoomStoreMetaDataEntity entity) {
        // The id is bound without a null check and is read back with getLong, so the entity must
        // always provide a value here. An id of 0 is then turned into NULL by the SQL above.
        statement.bindLong(1, entity.getId());
        // The Date becomes epoch-style Long via the shared converter. A null result takes the
        // bindNull branch, because passing a null Long to bindLong would fail with a
        // NullPointerException when unboxed to the primitive long.
        final Long _tmp = __converters.toTimestamp(entity.getLastFetchDate());
        // The null test covers both a null lastFetchDate and any null the converter itself
        // returns. Either way the column gets SQL NULL, which getStoreMetaData turns back into a
        // null Date through toDate.
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
      }
    };
    // The store adapter binds all 139 parameters for every entity, including every slot of a
    // missing nested object, so each insert fully defines the row that replaces any earlier one
    // with the same id.
    this.__insertionAdapterOfRoomStoreEntity = new EntityInsertionAdapter<RoomStoreEntity>(__db) {
      @Override
      protected String createQuery() {
        // Columns 1 to 12 hold the flat store fields and column 13 holds the opening-hours
        // description. Columns 14 to 139 hold three hour sets of 42 columns each: 7 days of 6
        // fields (from, to, closed, closedLabel, nonStop, nonStopLabel). Index = 14 + (set − 1) ×
        // 42 + day × 6 + field, with Monday as day 0 and from as field 0. For example, set 2,
        // Wednesday, closed gives 14 + 42 + 12 + 2 = 70.
        return "INSERT OR REPLACE INTO `store` (`id`,`name`,`city`,`storeRssName`,`address`,`latitude`,`longitude`,`phone`,`email`,`contactUsLink`,`storePlanLink`,`url`,`description`,`hoursCustomerType1_monday_from`,`hoursCustomerType1_monday_to`,`hoursCustomerType1_monday_closed`,`hoursCustomerType1_monday_closedLabel`,`hoursCustomerType1_monday_nonStop`,`hoursCustomerType1_monday_nonStopLabel`,`hoursCustomerType1_tuesday_from`,`hoursCustomerType1_tuesday_to`,`hoursCustomerType1_tuesday_closed`,`hoursCustomerType1_tuesday_closedLabel`,`hoursCustomerType1_tuesday_nonStop`,`hoursCustomerType1_tuesday_nonStopLabel`,`hoursCustomerType1_wednesday_from`,`hoursCustomerType1_wednesday_to`,`hoursCustomerType1_wednesday_closed`,`hoursCustomerType1_wednesday_closedLabel`,`hoursCustomerType1_wednesday_nonStop`,`hoursCustomerType1_wednesday_nonStopLabel`,`hoursCustomerType1_thursday_from`,`hoursCustomerType1_thursday_to`,`hoursCustomerType1_thursday_closed`,`hoursCustomerType1_thursday_closedLabel`,`hoursCustomerType1_thursday_nonStop`,`hoursCustomerType1_thursday_nonStopLabel`,`hoursCustomerType1_friday_from`,`hoursCustomerType1_friday_to`,`hoursCustomerType1_friday_closed`,`hoursCustomerType1_friday_closedLabel`,`hoursCustomerType1_friday_nonStop`,`hoursCustomerType1_friday_nonStopLabel`,`hoursCustomerType1_saturday_from`,`hoursCustomerType1_saturday_to`,`hoursCustomerType1_saturday_closed`,`hoursCustomerType1_saturday_closedLabel`,`hoursCustomerType1_saturday_nonStop`,`hoursCustomerType1_saturday_nonStopLabel`,`hoursCustomerType1_sunday_from`,`hoursCustomerType1_sunday_to`,`hoursCustomerType1_sunday_closed`,`hoursCustomerType1_sunday_closedLabel`,`hoursCustomerType1_sunday_nonStop`,`hoursCustomerType1_sunday_nonStopLabel`,`hoursCustomerType2_monday_from`,`hoursCustomerType2_monday_to`,`hoursCustomerType2_monday_closed`,`hoursCustomerType2_monday_closedLabel`,`hoursCustomerType2_monday_nonStop`,`hoursCustomerType2_monday_nonStopLabel`,`hoursCustomerType2_tuesday_from`,`hoursCustomerType2_tuesday_to`,`hoursCustomerType2_tuesday_closed`,`hoursCustomerType2_tuesday_closedLabel`,`hoursCustomerType2_tuesday_nonStop`,`hoursCustomerType2_tuesday_nonStopLabel`,`hoursCustomerType2_wednesday_from`,`hoursCustomerType2_wednesday_to`,`hoursCustomerType2_wednesday_closed`,`hoursCustomerType2_wednesday_closedLabel`,`hoursCustomerType2_wednesday_nonStop`,`hoursCustomerType2_wednesday_nonStopLabel`,`hoursCustomerType2_thursday_from`,`hoursCustomerType2_thursday_to`,`hoursCustomerType2_thursday_closed`,`hoursCustomerType2_thursday_closedLabel`,`hoursCustomerType2_thursday_nonStop`,`hoursCustomerType2_thursday_nonStopLabel`,`hoursCustomerType2_friday_from`,`hoursCustomerType2_friday_to`,`hoursCustomerType2_friday_closed`,`hoursCustomerType2_friday_closedLabel`,`hoursCustomerType2_friday_nonStop`,`hoursCustomerType2_friday_nonStopLabel`,`hoursCustomerType2_saturday_from`,`hoursCustomerType2_saturday_to`,`hoursCustomerType2_saturday_closed`,`hoursCustomerType2_saturday_closedLabel`,`hoursCustomerType2_saturday_nonStop`,`hoursCustomerType2_saturday_nonStopLabel`,`hoursCustomerType2_sunday_from`,`hoursCustomerType2_sunday_to`,`hoursCustomerType2_sunday_closed`,`hoursCustomerType2_sunday_closedLabel`,`hoursCustomerType2_sunday_nonStop`,`hoursCustomerType2_sunday_nonStopLabel`,`hoursCustomerType3_monday_from`,`hoursCustomerType3_monday_to`,`hoursCustomerType3_monday_closed`,`hoursCustomerType3_monday_closedLabel`,`hoursCustomerType3_monday_nonStop`,`hoursCustomerType3_monday_nonStopLabel`,`hoursCustomerType3_tuesday_from`,`hoursCustomerType3_tuesday_to`,`hoursCustomerType3_tuesday_closed`,`hoursCustomerType3_tuesday_closedLabel`,`hoursCustomerType3_tuesday_nonStop`,`hoursCustomerType3_tuesday_nonStopLabel`,`hoursCustomerType3_wednesday_from`,`hoursCustomerType3_wednesday_to`,`hoursCustomerType3_wednesday_closed`,`hoursCustomerType3_wednesday_closedLabel`,`hoursCustomerType3_wednesday_nonStop`,`hoursCustomerType3_wednesday_nonStopLabel`,`hoursCustomerType3_thursday_from`,`hoursCustomerType3_thursday_to`,`hoursCustomerType3_thursday_closed`,`hoursCustomerType3_thursday_closedLabel`,`hoursCustomerType3_thursday_nonStop`,`hoursCustomerType3_thursday_nonStopLabel`,`hoursCustomerType3_friday_from`,`hoursCustomerType3_friday_to`,`hoursCustomerType3_friday_closed`,`hoursCustomerType3_friday_closedLabel`,`hoursCustomerType3_friday_nonStop`,`hoursCustomerType3_friday_nonStopLabel`,`hoursCustomerType3_saturday_from`,`hoursCustomerType3_saturday_to`,`hoursCustomerType3_saturday_closed`,`hoursCustomerType3_saturday_closedLabel`,`hoursCustomerType3_saturday_nonStop`,`hoursCustomerType3_saturday_nonStopLabel`,`hoursCustomerType3_sunday_from`,`hoursCustomerType3_sunday_to`,`hoursCustomerType3_sunday_closed`,`hoursCustomerType3_sunday_closedLabel`,`hoursCustomerType3_sunday_nonStop`,`hoursCustomerType3_sunday_nonStopLabel`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final RoomStoreEntity entity) {
        // The store id is bound unconditionally, unlike the optional fields that follow. Because
        // of OR REPLACE, inserting a store whose id already exists deletes the old row and writes
        // this one in its place.
        statement.bindLong(1, entity.getId());
        // Every nullable text field uses the same pattern: SQL NULL when the getter returns null,
        // bindString otherwise. getStores reverses it with isNull and getString, so null and the
        // empty string remain distinct values.
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getCity() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCity());
        }
        if (entity.getStoreRssName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getStoreRssName());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAddress());
        }
        // Latitude and longitude are nullable Doubles. Null goes in as SQL NULL, and any other
        // value is unboxed into bindDouble, because a null Double cannot be unboxed. getStores
        // reads them back as Double, keeping null intact.
        if (entity.getLatitude() == null) {
          statement.bindNull(6);
        } else {
          statement.bindDouble(6, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
          statement.bindNull(7);
        } else {
          statement.bindDouble(7, entity.getLongitude());
        }
        // Parameters 8 to 12 (phone, email, contactUsLink, storePlanLink, url) are plain nullable
        // strings. Their slot numbers follow the column list order and must move together with it.
        if (entity.getPhone() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getPhone());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getEmail());
        }
        if (entity.getContactUsLink() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getContactUsLink());
        }
        if (entity.getStorePlanLink() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getStorePlanLink());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getUrl());
        }
        // The opening hours are read from the entity once and then taken apart. If they are null,
        // the final else branch binds NULL to all 127 columns from 13 to 139, so no parameter is
        // left without a value for this entity.
        final RoomStoreOpeningHoursEntity _tmpOpeningHours = entity.getOpeningHours();
        if (_tmpOpeningHours != null) {
          // The description occupies column 13 and is the only opening-hours field outside the
          // three 42-column hour sets. A non-null description alone is enough for getStores to
          // rebuild the opening-hours object.
          if (_tmpOpeningHours.getDescription() == null) {
            statement.bindNull(13);
          } else {
            statement.bindString(13, _tmpOpeningHours.getDescription());
          }
          // Hour set 1 covers columns 14 to 55: 7 days × 6 fields = 42 columns starting at 14. If
          // the set is null, its else branch clears exactly that range.
          final RoomStoreOpeningHoursDaysEntity _tmpHoursCustomerType1 = _tmpOpeningHours.getHoursCustomerType1();
          if (_tmpHoursCustomerType1 != null) {
            // Monday of set 1 uses columns 14 to 19. A null day binds NULL to all six, which
            // getStores reads back as a null Monday.
            final RoomStoreOpeningHoursTimesEntity _tmpMonday = _tmpHoursCustomerType1.getMonday();
            if (_tmpMonday != null) {
              if (_tmpMonday.getFrom() == null) {
                statement.bindNull(14);
              } else {
                // A non-null from value goes to column 14 as text. The code does not parse or
                // validate the time format here; the string is stored exactly as given.
                statement.bindString(14, _tmpMonday.getFrom());
              }
              if (_tmpMonday.getTo() == null) {
                statement.bindNull(15);
              } else {
                statement.bindString(15, _tmpMonday.getTo());
              }
              // Closed is a nullable Boolean mapped to three SQL states: null → NULL, true → 1,
              // false → 0. Keeping NULL separate from 0 lets getStores restore "unknown" as null
              // rather than false.
              final Integer _tmp = _tmpMonday.getClosed() == null ? null : (_tmpMonday.getClosed() ? 1 : 0);
              if (_tmp == null) {
                statement.bindNull(16);
              } else {
                // The Integer 0 or 1 is widened to long for bindLong. This branch is reached only
                // when _tmp is non-null, so the unboxing cannot fail.
                statement.bindLong(16, _tmp);
              }
              if (_tmpMonday.getClosedLabel() == null) {
                statement.bindNull(17);
              } else {
                statement.bindString(17, _tmpMonday.getClosedLabel());
              }
              // nonStop uses the same null/1/0 mapping as closed, in column 18 for set 1 Monday.
              // Its label goes to column 19, right after it.
              final Integer _tmp_1 = _tmpMonday.getNonStop() == null ? null : (_tmpMonday.getNonStop() ? 1 : 0);
              if (_tmp_1 == null) {
                statement.bindNull(18);
              } else {
                statement.bindLong(18, _tmp_1);
              }
              if (_tmpMonday.getNonStopLabel() == null) {
                statement.bindNull(19);
              } else {
                statement.bindString(19, _tmpMonday.getNonStopLabel());
              }
            } else {
              // When Monday is missing, columns 14 to 19 each still get NULL. This keeps every one
              // of the 139 parameters bound for this entity and makes the missing day read back as
              // null.
              statement.bindNull(14);
              statement.bindNull(15);
              statement.bindNull(16);
              statement.bindNull(17);
              statement.bindNull(18);
              statement.bindNull(19);
            }
            // Tuesday of set 1: 14 + 1 × 6 = 20, so its six fields fill columns 20 to 25 in the
            // same order as Monday's.
            final RoomStoreOpeningHoursTimesEntity _tmpTuesday = _tmpHoursCustomerType1.getTuesday();
            if (_tmpTuesday != null) {
              if (_tmpTuesday.getFrom() == null) {
                statement.bindNull(20);
              } else {
                statement.bindString(20, _tmpTuesday.getFrom());
              }
              if (_tmpTuesday.getTo() == null) {
                statement.bindNull(21);
              } else {
                statement.bindString(21, _tmpTuesday.getTo());
              }
              // Tuesday's closed flag goes to column 22 (20 + 2) using the same 1/0/NULL encoding.
              final Integer _tmp_2 = _tmpTuesday.getClosed() == null ? null : (_tmpTuesday.getClosed() ? 1 : 0);
              if (_tmp_2 == null) {
                statement.bindNull(22);
              } else {
                statement.bindLong(22, _tmp_2);
              }
              if (_tmpTuesday.getClosedLabel() == null) {
                statement.bindNull(23);
              } else {
                statement.bindString(23, _tmpTuesday.getClosedLabel());
              }
              // Tuesday's nonStop flag lands in column 24 (20 + 4), just before its label in 25.
              final Integer _tmp_3 = _tmpTuesday.getNonStop() == null ? null : (_tmpTuesday.getNonStop() ? 1 : 0);
              if (_tmp_3 == null) {
                statement.bindNull(24);
              } else {
                statement.bindLong(24, _tmp_3);
              }
              if (_tmpTuesday.getNonStopLabel() == null) {
                statement.bindNull(25);
              } else {
                statement.bindString(25, _tmpTuesday.getNonStopLabel());
              }
            } else {
              // A null Tuesday clears 20 to 25 only. The other days of set 1 are still bound from
              // their own objects.
              statement.bindNull(20);
              statement.bindNull(21);
              statement.bindNull(22);
              statement.bindNull(23);
              statement.bindNull(24);
              statement.bindNull(25);
            }
            // Wednesday of set 1 starts at 14 + 2 × 6 = 26 and runs to 31.
            final RoomStoreOpeningHoursTimesEntity _tmpWednesday = _tmpHoursCustomerType1.getWednesday();
            if (_tmpWednesday != null) {
              if (_tmpWednesday.getFrom() == null) {
                statement.bindNull(26);
              } else {
                statement.bindString(26, _tmpWednesday.getFrom());
              }
              if (_tmpWednesday.getTo() == null) {
                statement.bindNull(27);
              } else {
                statement.bindString(27, _tmpWednesday.getTo());
              }
              // Column 28 (26 + 2) gets Wednesday's closed flag as 1, 0 or NULL.
              final Integer _tmp_4 = _tmpWednesday.getClosed() == null ? null : (_tmpWednesday.getClosed() ? 1 : 0);
              if (_tmp_4 == null) {
                statement.bindNull(28);
              } else {
                statement.bindLong(28, _tmp_4);
              }
              if (_tmpWednesday.getClosedLabel() == null) {
                statement.bindNull(29);
              } else {
                statement.bindString(29, _tmpWednesday.getClosedLabel());
              }
              final Integer _tmp_5 = _tmpWednesday.getNonStop() == null ? null : (_tmpWednesday.getNonStop() ? 1 : 0);
              if (_tmp_5 == null) {
                statement.bindNull(30);
              } else {
                statement.bindLong(30, _tmp_5);
              }
              if (_tmpWednesday.getNonStopLabel() == null) {
                statement.bindNull(31);
              } else {
                statement.bindString(31, _tmpWednesday.getNonStopLabel());
              }
            } else {
              // Missing Wednesday: columns 26 to 31 are bound NULL.
              statement.bindNull(26);
              statement.bindNull(27);
              statement.bindNull(28);
              statement.bindNull(29);
              statement.bindNull(30);
              statement.bindNull(31);
            }
            // Thursday of set 1: 14 + 3 × 6 = 32, so columns 32 to 37.
            final RoomStoreOpeningHoursTimesEntity _tmpThursday = _tmpHoursCustomerType1.getThursday();
            if (_tmpThursday != null) {
              if (_tmpThursday.getFrom() == null) {
                statement.bindNull(32);
              } else {
                statement.bindString(32, _tmpThursday.getFrom());
              }
              if (_tmpThursday.getTo() == null) {
                statement.bindNull(33);
              } else {
                statement.bindString(33, _tmpThursday.getTo());
              }
              // Thursday's closed flag is column 34, and its nonStop flag is column 36 further
              // down.
              final Integer _tmp_6 = _tmpThursday.getClosed() == null ? null : (_tmpThursday.getClosed() ? 1 : 0);
              if (_tmp_6 == null) {
                statement.bindNull(34);
              } else {
                statement.bindLong(34, _tmp_6);
              }
              if (_tmpThursday.getClosedLabel() == null) {
                statement.bindNull(35);
              } else {
                statement.bindString(35, _tmpThursday.getClosedLabel());
              }
              final Integer _tmp_7 = _tmpThursday.getNonStop() == null ? null : (_tmpThursday.getNonStop() ? 1 : 0);
              if (_tmp_7 == null) {
                statement.bindNull(36);
              } else {
                statement.bindLong(36, _tmp_7);
              }
              if (_tmpThursday.getNonStopLabel() == null) {
                statement.bindNull(37);
              } else {
                statement.bindString(37, _tmpThursday.getNonStopLabel());
              }
            } else {
              // A null Thursday clears 32 to 37.
              statement.bindNull(32);
              statement.bindNull(33);
              statement.bindNull(34);
              statement.bindNull(35);
              statement.bindNull(36);
              statement.bindNull(37);
            }
            // Friday of set 1: 14 + 4 × 6 = 38, so columns 38 to 43.
            final RoomStoreOpeningHoursTimesEntity _tmpFriday = _tmpHoursCustomerType1.getFriday();
            if (_tmpFriday != null) {
              if (_tmpFriday.getFrom() == null) {
                statement.bindNull(38);
              } else {
                statement.bindString(38, _tmpFriday.getFrom());
              }
              if (_tmpFriday.getTo() == null) {
                statement.bindNull(39);
              } else {
                statement.bindString(39, _tmpFriday.getTo());
              }
              // Friday's closed flag sits at 40 and nonStop at 42, each encoded as 1, 0 or NULL.
              final Integer _tmp_8 = _tmpFriday.getClosed() == null ? null : (_tmpFriday.getClosed() ? 1 : 0);
              if (_tmp_8 == null) {
                statement.bindNull(40);
              } else {
                statement.bindLong(40, _tmp_8);
              }
              if (_tmpFriday.getClosedLabel() == null) {
                statement.bindNull(41);
              } else {
                statement.bindString(41, _tmpFriday.getClosedLabel());
              }
              final Integer _tmp_9 = _tmpFriday.getNonStop() == null ? null : (_tmpFriday.getNonStop() ? 1 : 0);
              if (_tmp_9 == null) {
                statement.bindNull(42);
              } else {
                statement.bindLong(42, _tmp_9);
              }
              if (_tmpFriday.getNonStopLabel() == null) {
                statement.bindNull(43);
              } else {
                statement.bindString(43, _tmpFriday.getNonStopLabel());
              }
            } else {
              // A null Friday clears 38 to 43.
              statement.bindNull(38);
              statement.bindNull(39);
              statement.bindNull(40);
              statement.bindNull(41);
              statement.bindNull(42);
              statement.bindNull(43);
            }
            // Saturday of set 1: 14 + 5 × 6 = 44, so columns 44 to 49.
            final RoomStoreOpeningHoursTimesEntity _tmpSaturday = _tmpHoursCustomerType1.getSaturday();
            if (_tmpSaturday != null) {
              if (_tmpSaturday.getFrom() == null) {
                statement.bindNull(44);
              } else {
                statement.bindString(44, _tmpSaturday.getFrom());
              }
              if (_tmpSaturday.getTo() == null) {
                statement.bindNull(45);
              } else {
                statement.bindString(45, _tmpSaturday.getTo());
              }
              // Saturday closed goes to 46 and nonStop to 48.
              final Integer _tmp_10 = _tmpSaturday.getClosed() == null ? null : (_tmpSaturday.getClosed() ? 1 : 0);
              if (_tmp_10 == null) {
                statement.bindNull(46);
              } else {
                statement.bindLong(46, _tmp_10);
              }
              if (_tmpSaturday.getClosedLabel() == null) {
                statement.bindNull(47);
              } else {
                statement.bindString(47, _tmpSaturday.getClosedLabel());
              }
              final Integer _tmp_11 = _tmpSaturday.getNonStop() == null ? null : (_tmpSaturday.getNonStop() ? 1 : 0);
              if (_tmp_11 == null) {
                statement.bindNull(48);
              } else {
                statement.bindLong(48, _tmp_11);
              }
              if (_tmpSaturday.getNonStopLabel() == null) {
                statement.bindNull(49);
              } else {
                statement.bindString(49, _tmpSaturday.getNonStopLabel());
              }
            } else {
              // A null Saturday clears 44 to 49.
              statement.bindNull(44);
              statement.bindNull(45);
              statement.bindNull(46);
              statement.bindNull(47);
              statement.bindNull(48);
              statement.bindNull(49);
            }
            // Sunday of set 1 is the last day of the set: 14 + 6 × 6 = 50, so columns 50 to 55.
            // Column 55 is the final column of set 1.
            final RoomStoreOpeningHoursTimesEntity _tmpSunday = _tmpHoursCustomerType1.getSunday();
            if (_tmpSunday != null) {
              if (_tmpSunday.getFrom() == null) {
                statement.bindNull(50);
              } else {
                statement.bindString(50, _tmpSunday.getFrom());
              }
              if (_tmpSunday.getTo() == null) {
                statement.bindNull(51);
              } else {
                statement.bindString(51, _tmpSunday.getTo());
              }
              // Sunday closed goes to column 52 and nonStop to 54.
              final Integer _tmp_12 = _tmpSunday.getClosed() == null ? null : (_tmpSunday.getClosed() ? 1 : 0);
              if (_tmp_12 == null) {
                statement.bindNull(52);
              } else {
                statement.bindLong(52, _tmp_12);
              }
              if (_tmpSunday.getClosedLabel() == null) {
                statement.bindNull(53);
              } else {
                statement.bindString(53, _tmpSunday.getClosedLabel());
              }
              final Integer _tmp_13 = _tmpSunday.getNonStop() == null ? null : (_tmpSunday.getNonStop() ? 1 : 0);
              if (_tmp_13 == null) {
                statement.bindNull(54);
              } else {
                statement.bindLong(54, _tmp_13);
              }
              if (_tmpSunday.getNonStopLabel() == null) {
                statement.bindNull(55);
              } else {
                statement.bindString(55, _tmpSunday.getNonStopLabel());
              }
            } else {
              // A null Sunday clears 50 to 55.
              statement.bindNull(50);
              statement.bindNull(51);
              statement.bindNull(52);
              statement.bindNull(53);
              statement.bindNull(54);
              statement.bindNull(55);
            }
          } else {
            // Set 1 as a whole is null: all 42 of its columns, 14 to 55, are bound NULL. getStores
            // then finds every set-1 column null and restores set 1 as null.
            statement.bindNull(14);
            statement.bindNull(15);
            statement.bindNull(16);
            statement.bindNull(17);
            statement.bindNull(18);
            statement.bindNull(19);
            statement.bindNull(20);
            statement.bindNull(21);
            statement.bindNull(22);
            statement.bindNull(23);
            statement.bindNull(24);
            statement.bindNull(25);
            statement.bindNull(26);
            statement.bindNull(27);
            statement.bindNull(28);
            statement.bindNull(29);
            statement.bindNull(30);
            statement.bindNull(31);
            statement.bindNull(32);
            statement.bindNull(33);
            statement.bindNull(34);
            statement.bindNull(35);
            statement.bindNull(36);
            statement.bindNull(37);
            statement.bindNull(38);
            statement.bindNull(39);
            statement.bindNull(40);
            statement.bindNull(41);
            statement.bindNull(42);
            statement.bindNull(43);
            statement.bindNull(44);
            statement.bindNull(45);
            statement.bindNull(46);
            statement.bindNull(47);
            statement.bindNull(48);
            statement.bindNull(49);
            statement.bindNull(50);
            statement.bindNull(51);
            statement.bindNull(52);
            statement.bindNull(53);
            statement.bindNull(54);
            statement.bindNull(55);
          }
          // Hour set 2 follows directly: 14 + 42 = 56, so it covers columns 56 to 97, with the
          // same per-day layout as set 1 shifted by 42.
          final RoomStoreOpeningHoursDaysEntity _tmpHoursCustomerType2 = _tmpOpeningHours.getHoursCustomerType2();
          if (_tmpHoursCustomerType2 != null) {
            // Monday of set 2: columns 56 to 61. Each is set 1's Monday slot plus 42 (14 + 42 =
            // 56).
            final RoomStoreOpeningHoursTimesEntity _tmpMonday_1 = _tmpHoursCustomerType2.getMonday();
            if (_tmpMonday_1 != null) {
              if (_tmpMonday_1.getFrom() == null) {
                statement.bindNull(56);
              } else {
                statement.bindString(56, _tmpMonday_1.getFrom());
              }
              if (_tmpMonday_1.getTo() == null) {
                statement.bindNull(57);
              } else {
                statement.bindString(57, _tmpMonday_1.getTo());
              }
              // Set 2 Monday closed is column 58 (56 + 2); NULL, 1 or 0 as in set 1.
              final Integer _tmp_14 = _tmpMonday_1.getClosed() == null ? null : (_tmpMonday_1.getClosed() ? 1 : 0);
              if (_tmp_14 == null) {
                statement.bindNull(58);
              } else {
                statement.bindLong(58, _tmp_14);
              }
              if (_tmpMonday_1.getClosedLabel() == null) {
                statement.bindNull(59);
              } else {
                statement.bindString(59, _tmpMonday_1.getClosedLabel());
              }
              final Integer _tmp_15 = _tmpMonday_1.getNonStop() == null ? null : (_tmpMonday_1.getNonStop() ? 1 : 0);
              if (_tmp_15 == null) {
                statement.bindNull(60);
              } else {
                statement.bindLong(60, _tmp_15);
              }
              if (_tmpMonday_1.getNonStopLabel() == null) {
                statement.bindNull(61);
              } else {
                statement.bindString(61, _tmpMonday_1.getNonStopLabel());
              }
            } else {
              // A missing set 2 Monday clears 56 to 61.
              statement.bindNull(56);
              statement.bindNull(57);
              statement.bindNull(58);
              statement.bindNull(59);
              statement.bindNull(60);
              statement.bindNull(61);
            }
            // Tuesday of set 2: 56 + 6 = 62, so columns 62 to 67.
            final RoomStoreOpeningHoursTimesEntity _tmpTuesday_1 = _tmpHoursCustomerType2.getTuesday();
            if (_tmpTuesday_1 != null) {
              if (_tmpTuesday_1.getFrom() == null) {
                statement.bindNull(62);
              } else {
                statement.bindString(62, _tmpTuesday_1.getFrom());
              }
              if (_tmpTuesday_1.getTo() == null) {
                statement.bindNull(63);
              } else {
                statement.bindString(63, _tmpTuesday_1.getTo());
              }
              // Closed for set 2 Tuesday is 64, and its nonStop is 66.
              final Integer _tmp_16 = _tmpTuesday_1.getClosed() == null ? null : (_tmpTuesday_1.getClosed() ? 1 : 0);
              if (_tmp_16 == null) {
                statement.bindNull(64);
              } else {
                statement.bindLong(64, _tmp_16);
              }
              if (_tmpTuesday_1.getClosedLabel() == null) {
                statement.bindNull(65);
              } else {
                statement.bindString(65, _tmpTuesday_1.getClosedLabel());
              }
              final Integer _tmp_17 = _tmpTuesday_1.getNonStop() == null ? null : (_tmpTuesday_1.getNonStop() ? 1 : 0);
              if (_tmp_17 == null) {
                statement.bindNull(66);
              } else {
                statement.bindLong(66, _tmp_17);
              }
              if (_tmpTuesday_1.getNonStopLabel() == null) {
                statement.bindNull(67);
              } else {
                statement.bindString(67, _tmpTuesday_1.getNonStopLabel());
              }
            } else {
              // A null set 2 Tuesday clears 62 to 67.
              statement.bindNull(62);
              statement.bindNull(63);
              statement.bindNull(64);
              statement.bindNull(65);
              statement.bindNull(66);
              statement.bindNull(67);
            }
            // Wednesday of set 2: 56 + 12 = 68, so columns 68 to 73. Its closed flag at 70 matches
            // the worked example on the INSERT.
            final RoomStoreOpeningHoursTimesEntity _tmpWednesday_1 = _tmpHoursCustomerType2.getWednesday();
            if (_tmpWednesday_1 != null) {
              if (_tmpWednesday_1.getFrom() == null) {
                statement.bindNull(68);
              } else {
                statement.bindString(68, _tmpWednesday_1.getFrom());
              }
              if (_tmpWednesday_1.getTo() == null) {
                statement.bindNull(69);
              } else {
                statement.bindString(69, _tmpWednesday_1.getTo());
              }
              final Integer _tmp_18 = _tmpWednesday_1.getClosed() == null ? null : (_tmpWednesday_1.getClosed() ? 1 : 0);
              if (_tmp_18 == null) {
                statement.bindNull(70);
              } else {
                statement.bindLong(70, _tmp_18);
              }
              if (_tmpWednesday_1.getClosedLabel() == null) {
                statement.bindNull(71);
              } else {
                statement.bindString(71, _tmpWednesday_1.getClosedLabel());
              }
              final Integer _tmp_19 = _tmpWednesday_1.getNonStop() == null ? null : (_tmpWednesday_1.getNonStop() ? 1 : 0);
              if (_tmp_19 == null) {
                statement.bindNull(72);
              } else {
                statement.bindLong(72, _tmp_19);
              }
              if (_tmpWednesday_1.getNonStopLabel() == null) {
                statement.bindNull(73);
              } else {
                statement.bindString(73, _tmpWednesday_1.getNonStopLabel());
              }
            } else {
              // A null set 2 Wednesday clears 68 to 73.
              statement.bindNull(68);
              statement.bindNull(69);
              statement.bindNull(70);
              statement.bindNull(71);
              statement.bindNull(72);
              statement.bindNull(73);
            }
            // Thursday of set 2: 56 + 18 = 74, so columns 74 to 79.
            final RoomStoreOpeningHoursTimesEntity _tmpThursday_1 = _tmpHoursCustomerType2.getThursday();
            if (_tmpThursday_1 != null) {
              if (_tmpThursday_1.getFrom() == null) {
                statement.bindNull(74);
              } else {
                statement.bindString(74, _tmpThursday_1.getFrom());
              }
              if (_tmpThursday_1.getTo() == null) {
                statement.bindNull(75);
              } else {
                statement.bindString(75, _tmpThursday_1.getTo());
              }
              // Closed at 76 and nonStop at 78 for set 2 Thursday.
              final Integer _tmp_20 = _tmpThursday_1.getClosed() == null ? null : (_tmpThursday_1.getClosed() ? 1 : 0);
              if (_tmp_20 == null) {
                statement.bindNull(76);
              } else {
                statement.bindLong(76, _tmp_20);
              }
              if (_tmpThursday_1.getClosedLabel() == null) {
                statement.bindNull(77);
              } else {
                statement.bindString(77, _tmpThursday_1.getClosedLabel());
              }
              final Integer _tmp_21 = _tmpThursday_1.getNonStop() == null ? null : (_tmpThursday_1.getNonStop() ? 1 : 0);
              if (_tmp_21 == null) {
                statement.bindNull(78);
              } else {
                statement.bindLong(78, _tmp_21);
              }
              if (_tmpThursday_1.getNonStopLabel() == null) {
                statement.bindNull(79);
              } else {
                statement.bindString(79, _tmpThursday_1.getNonStopLabel());
              }
            } else {
              // A null set 2 Thursday clears 74 to 79.
              statement.bindNull(74);
              statement.bindNull(75);
              statement.bindNull(76);
              statement.bindNull(77);
              statement.bindNull(78);
              statement.bindNull(79);
            }
            // Friday of set 2: 56 + 24 = 80, so columns 80 to 85.
            final RoomStoreOpeningHoursTimesEntity _tmpFriday_1 = _tmpHoursCustomerType2.getFriday();
            if (_tmpFriday_1 != null) {
              if (_tmpFriday_1.getFrom() == null) {
                statement.bindNull(80);
              } else {
                statement.bindString(80, _tmpFriday_1.getFrom());
              }
              if (_tmpFriday_1.getTo() == null) {
                statement.bindNull(81);
              } else {
                statement.bindString(81, _tmpFriday_1.getTo());
              }
              // Set 2 Friday closed goes to 82 and nonStop to 84.
              final Integer _tmp_22 = _tmpFriday_1.getClosed() == null ? null : (_tmpFriday_1.getClosed() ? 1 : 0);
              if (_tmp_22 == null) {
                statement.bindNull(82);
              } else {
                statement.bindLong(82, _tmp_22);
              }
              if (_tmpFriday_1.getClosedLabel() == null) {
                statement.bindNull(83);
              } else {
                statement.bindString(83, _tmpFriday_1.getClosedLabel());
              }
              final Integer _tmp_23 = _tmpFriday_1.getNonStop() == null ? null : (_tmpFriday_1.getNonStop() ? 1 : 0);
              if (_tmp_23 == null) {
                statement.bindNull(84);
              } else {
                statement.bindLong(84, _tmp_23);
              }
              if (_tmpFriday_1.getNonStopLabel() == null) {
                statement.bindNull(85);
              } else {
                statement.bindString(85, _tmpFriday_1.getNonStopLabel());
              }
            } else {
              // A null set 2 Friday clears 80 to 85.
              statement.bindNull(80);
              statement.bindNull(81);
              statement.bindNull(82);
              statement.bindNull(83);
              statement.bindNull(84);
              statement.bindNull(85);
            }
            // Saturday of set 2: 56 + 30 = 86, so columns 86 to 91.
            final RoomStoreOpeningHoursTimesEntity _tmpSaturday_1 = _tmpHoursCustomerType2.getSaturday();
            if (_tmpSaturday_1 != null) {
              if (_tmpSaturday_1.getFrom() == null) {
                statement.bindNull(86);
              } else {
                statement.bindString(86, _tmpSaturday_1.getFrom());
              }
              if (_tmpSaturday_1.getTo() == null) {
                statement.bindNull(87);
              } else {
                statement.bindString(87, _tmpSaturday_1.getTo());
              }
              // Set 2 Saturday closed goes to 88 and nonStop to 90.
              final Integer _tmp_24 = _tmpSaturday_1.getClosed() == null ? null : (_tmpSaturday_1.getClosed() ? 1 : 0);
              if (_tmp_24 == null) {
                statement.bindNull(88);
              } else {
                statement.bindLong(88, _tmp_24);
              }
              if (_tmpSaturday_1.getClosedLabel() == null) {
                statement.bindNull(89);
              } else {
                statement.bindString(89, _tmpSaturday_1.getClosedLabel());
              }
              final Integer _tmp_25 = _tmpSaturday_1.getNonStop() == null ? null : (_tmpSaturday_1.getNonStop() ? 1 : 0);
              if (_tmp_25 == null) {
                statement.bindNull(90);
              } else {
                statement.bindLong(90, _tmp_25);
              }
              if (_tmpSaturday_1.getNonStopLabel() == null) {
                statement.bindNull(91);
              } else {
                statement.bindString(91, _tmpSaturday_1.getNonStopLabel());
              }
            } else {
              // A null set 2 Saturday clears 86 to 91.
              statement.bindNull(86);
              statement.bindNull(87);
              statement.bindNull(88);
              statement.bindNull(89);
              statement.bindNull(90);
              statement.bindNull(91);
            }
            // Sunday of set 2: 56 + 36 = 92, so columns 92 to 97. Column 97 ends set 2.
            final RoomStoreOpeningHoursTimesEntity _tmpSunday_1 = _tmpHoursCustomerType2.getSunday();
            if (_tmpSunday_1 != null) {
              if (_tmpSunday_1.getFrom() == null) {
                statement.bindNull(92);
              } else {
                statement.bindString(92, _tmpSunday_1.getFrom());
              }
              if (_tmpSunday_1.getTo() == null) {
                statement.bindNull(93);
              } else {
                statement.bindString(93, _tmpSunday_1.getTo());
              }
              // Set 2 Sunday closed goes to 94 and nonStop to 96.
              final Integer _tmp_26 = _tmpSunday_1.getClosed() == null ? null : (_tmpSunday_1.getClosed() ? 1 : 0);
              if (_tmp_26 == null) {
                statement.bindNull(94);
              } else {
                statement.bindLong(94, _tmp_26);
              }
              if (_tmpSunday_1.getClosedLabel() == null) {
                statement.bindNull(95);
              } else {
                statement.bindString(95, _tmpSunday_1.getClosedLabel());
              }
              final Integer _tmp_27 = _tmpSunday_1.getNonStop() == null ? null : (_tmpSunday_1.getNonStop() ? 1 : 0);
              if (_tmp_27 == null) {
                statement.bindNull(96);
              } else {
                statement.bindLong(96, _tmp_27);
              }
              if (_tmpSunday_1.getNonStopLabel() == null) {
                statement.bindNull(97);
              } else {
                statement.bindString(97, _tmpSunday_1.getNonStopLabel());
              }
            } else {
              // A null set 2 Sunday clears 92 to 97.
              statement.bindNull(92);
              statement.bindNull(93);
              statement.bindNull(94);
              statement.bindNull(95);
              statement.bindNull(96);
              statement.bindNull(97);
            }
          } else {
            // Set 2 as a whole is null: its 42 columns, 56 to 97, are bound NULL, and getStores
            // restores set 2 as null.
            statement.bindNull(56);
            statement.bindNull(57);
            statement.bindNull(58);
            statement.bindNull(59);
            statement.bindNull(60);
            statement.bindNull(61);
            statement.bindNull(62);
            statement.bindNull(63);
            statement.bindNull(64);
            statement.bindNull(65);
            statement.bindNull(66);
            statement.bindNull(67);
            statement.bindNull(68);
            statement.bindNull(69);
            statement.bindNull(70);
            statement.bindNull(71);
            statement.bindNull(72);
            statement.bindNull(73);
            statement.bindNull(74);
            statement.bindNull(75);
            statement.bindNull(76);
            statement.bindNull(77);
            statement.bindNull(78);
            statement.bindNull(79);
            statement.bindNull(80);
            statement.bindNull(81);
            statement.bindNull(82);
            statement.bindNull(83);
            statement.bindNull(84);
            statement.bindNull(85);
            statement.bindNull(86);
            statement.bindNull(87);
            statement.bindNull(88);
            statement.bindNull(89);
            statement.bindNull(90);
            statement.bindNull(91);
            statement.bindNull(92);
            statement.bindNull(93);
            statement.bindNull(94);
            statement.bindNull(95);
            statement.bindNull(96);
            statement.bindNull(97);
          }
          // Hour set 3 starts at 14 + 2 × 42 = 98 and covers columns 98 to 139. That reaches the
          // last placeholder of the INSERT.
          final RoomStoreOpeningHoursDaysEntity _tmpHoursCustomerType3 = _tmpOpeningHours.getHoursCustomerType3();
          if (_tmpHoursCustomerType3 != null) {
            // Monday of set 3: columns 98 to 103.
            final RoomStoreOpeningHoursTimesEntity _tmpMonday_2 = _tmpHoursCustomerType3.getMonday();
            if (_tmpMonday_2 != null) {
              if (_tmpMonday_2.getFrom() == null) {
                statement.bindNull(98);
              } else {
                statement.bindString(98, _tmpMonday_2.getFrom());
              }
              if (_tmpMonday_2.getTo() == null) {
                statement.bindNull(99);
              } else {
                statement.bindString(99, _tmpMonday_2.getTo());
              }
              // Set 3 Monday closed is 100 (98 + 2), and nonStop is 102.
              final Integer _tmp_28 = _tmpMonday_2.getClosed() == null ? null : (_tmpMonday_2.getClosed() ? 1 : 0);
              if (_tmp_28 == null) {
                statement.bindNull(100);
              } else {
                statement.bindLong(100, _tmp_28);
              }
              if (_tmpMonday_2.getClosedLabel() == null) {
                statement.bindNull(101);
              } else {
                statement.bindString(101, _tmpMonday_2.getClosedLabel());
              }
              final Integer _tmp_29 = _tmpMonday_2.getNonStop() == null ? null : (_tmpMonday_2.getNonStop() ? 1 : 0);
              if (_tmp_29 == null) {
                statement.bindNull(102);
              } else {
                statement.bindLong(102, _tmp_29);
              }
              if (_tmpMonday_2.getNonStopLabel() == null) {
                statement.bindNull(103);
              } else {
                statement.bindString(103, _tmpMonday_2.getNonStopLabel());
              }
            } else {
              // A null set 3 Monday clears 98 to 103.
              statement.bindNull(98);
              statement.bindNull(99);
              statement.bindNull(100);
              statement.bindNull(101);
              statement.bindNull(102);
              statement.bindNull(103);
            }
            // Tuesday of set 3: 98 + 6 = 104, so columns 104 to 109.
            final RoomStoreOpeningHoursTimesEntity _tmpTuesday_2 = _tmpHoursCustomerType3.getTuesday();
            if (_tmpTuesday_2 != null) {
              if (_tmpTuesday_2.getFrom() == null) {
                statement.bindNull(104);
              } else {
                statement.bindString(104, _tmpTuesday_2.getFrom());
              }
              if (_tmpTuesday_2.getTo() == null) {
                statement.bindNull(105);
              } else {
                statement.bindString(105, _tmpTuesday_2.getTo());
              }
              // Set 3 Tuesday closed goes to 106 and nonStop to 108.
              final Integer _tmp_30 = _tmpTuesday_2.getClosed() == null ? null : (_tmpTuesday_2.getClosed() ? 1 : 0);
              if (_tmp_30 == null) {
                statement.bindNull(106);
              } else {
                statement.bindLong(106, _tmp_30);
              }
              if (_tmpTuesday_2.getClosedLabel() == null) {
                statement.bindNull(107);
              } else {
                statement.bindString(107, _tmpTuesday_2.getClosedLabel());
              }
              final Integer _tmp_31 = _tmpTuesday_2.getNonStop() == null ? null : (_tmpTuesday_2.getNonStop() ? 1 : 0);
              if (_tmp_31 == null) {
                statement.bindNull(108);
              } else {
                statement.bindLong(108, _tmp_31);
              }
              if (_tmpTuesday_2.getNonStopLabel() == null) {
                statement.bindNull(109);
              } else {
                statement.bindString(109, _tmpTuesday_2.getNonStopLabel());
              }
            } else {
              // A null set 3 Tuesday clears 104 to 109.
              statement.bindNull(104);
              statement.bindNull(105);
              statement.bindNull(106);
              statement.bindNull(107);
              statement.bindNull(108);
              statement.bindNull(109);
            }
            // Wednesday of set 3: 98 + 12 = 110, so columns 110 to 115.
            final RoomStoreOpeningHoursTimesEntity _tmpWednesday_2 = _tmpHoursCustomerType3.getWednesday();
            if (_tmpWednesday_2 != null) {
              if (_tmpWednesday_2.getFrom() == null) {
                statement.bindNull(110);
              } else {
                statement.bindString(110, _tmpWednesday_2.getFrom());
              }
              if (_tmpWednesday_2.getTo() == null) {
                statement.bindNull(111);
              } else {
                statement.bindString(111, _tmpWednesday_2.getTo());
              }
              // Set 3 Wednesday closed goes to 112 and nonStop to 114.
              final Integer _tmp_32 = _tmpWednesday_2.getClosed() == null ? null : (_tmpWednesday_2.getClosed() ? 1 : 0);
              if (_tmp_32 == null) {
                statement.bindNull(112);
              } else {
                statement.bindLong(112, _tmp_32);
              }
              if (_tmpWednesday_2.getClosedLabel() == null) {
                statement.bindNull(113);
              } else {
                statement.bindString(113, _tmpWednesday_2.getClosedLabel());
              }
              final Integer _tmp_33 = _tmpWednesday_2.getNonStop() == null ? null : (_tmpWednesday_2.getNonStop() ? 1 : 0);
              if (_tmp_33 == null) {
                statement.bindNull(114);
              } else {
                statement.bindLong(114, _tmp_33);
              }
              if (_tmpWednesday_2.getNonStopLabel() == null) {
                statement.bindNull(115);
              } else {
                statement.bindString(115, _tmpWednesday_2.getNonStopLabel());
              }
            } else {
              // A null set 3 Wednesday clears 110 to 115.
              statement.bindNull(110);
              statement.bindNull(111);
              statement.bindNull(112);
              statement.bindNull(113);
              statement.bindNull(114);
              statement.bindNull(115);
            }
            // Thursday of set 3: 98 + 18 = 116, so columns 116 to 121.
            final RoomStoreOpeningHoursTimesEntity _tmpThursday_2 = _tmpHoursCustomerType3.getThursday();
            if (_tmpThursday_2 != null) {
              if (_tmpThursday_2.getFrom() == null) {
                statement.bindNull(116);
              } else {
                statement.bindString(116, _tmpThursday_2.getFrom());
              }
              if (_tmpThursday_2.getTo() == null) {
                statement.bindNull(117);
              } else {
                statement.bindString(117, _tmpThursday_2.getTo());
              }
              // Set 3 Thursday closed goes to 118 and nonStop to 120.
              final Integer _tmp_34 = _tmpThursday_2.getClosed() == null ? null : (_tmpThursday_2.getClosed() ? 1 : 0);
              if (_tmp_34 == null) {
                statement.bindNull(118);
              } else {
                statement.bindLong(118, _tmp_34);
              }
              if (_tmpThursday_2.getClosedLabel() == null) {
                statement.bindNull(119);
              } else {
                statement.bindString(119, _tmpThursday_2.getClosedLabel());
              }
              final Integer _tmp_35 = _tmpThursday_2.getNonStop() == null ? null : (_tmpThursday_2.getNonStop() ? 1 : 0);
              if (_tmp_35 == null) {
                statement.bindNull(120);
              } else {
                statement.bindLong(120, _tmp_35);
              }
              if (_tmpThursday_2.getNonStopLabel() == null) {
                statement.bindNull(121);
              } else {
                statement.bindString(121, _tmpThursday_2.getNonStopLabel());
              }
            } else {
              // A null set 3 Thursday clears 116 to 121.
              statement.bindNull(116);
              statement.bindNull(117);
              statement.bindNull(118);
              statement.bindNull(119);
              statement.bindNull(120);
              statement.bindNull(121);
            }
            // Friday of set 3: 98 + 24 = 122, so columns 122 to 127.
            final RoomStoreOpeningHoursTimesEntity _tmpFriday_2 = _tmpHoursCustomerType3.getFriday();
            if (_tmpFriday_2 != null) {
              if (_tmpFriday_2.getFrom() == null) {
                statement.bindNull(122);
              } else {
                statement.bindString(122, _tmpFriday_2.getFrom());
              }
              if (_tmpFriday_2.getTo() == null) {
                statement.bindNull(123);
              } else {
                statement.bindString(123, _tmpFriday_2.getTo());
              }
              // Set 3 Friday closed goes to 124 and nonStop to 126.
              final Integer _tmp_36 = _tmpFriday_2.getClosed() == null ? null : (_tmpFriday_2.getClosed() ? 1 : 0);
              if (_tmp_36 == null) {
                statement.bindNull(124);
              } else {
                statement.bindLong(124, _tmp_36);
              }
              if (_tmpFriday_2.getClosedLabel() == null) {
                statement.bindNull(125);
              } else {
                statement.bindString(125, _tmpFriday_2.getClosedLabel());
              }
              final Integer _tmp_37 = _tmpFriday_2.getNonStop() == null ? null : (_tmpFriday_2.getNonStop() ? 1 : 0);
              if (_tmp_37 == null) {
                statement.bindNull(126);
              } else {
                statement.bindLong(126, _tmp_37);
              }
              if (_tmpFriday_2.getNonStopLabel() == null) {
                statement.bindNull(127);
              } else {
                statement.bindString(127, _tmpFriday_2.getNonStopLabel());
              }
            } else {
              // A null set 3 Friday clears 122 to 127.
              statement.bindNull(122);
              statement.bindNull(123);
              statement.bindNull(124);
              statement.bindNull(125);
              statement.bindNull(126);
              statement.bindNull(127);
            }
            // Saturday of set 3: 98 + 30 = 128, so columns 128 to 133.
            final RoomStoreOpeningHoursTimesEntity _tmpSaturday_2 = _tmpHoursCustomerType3.getSaturday();
            if (_tmpSaturday_2 != null) {
              if (_tmpSaturday_2.getFrom() == null) {
                statement.bindNull(128);
              } else {
                statement.bindString(128, _tmpSaturday_2.getFrom());
              }
              if (_tmpSaturday_2.getTo() == null) {
                statement.bindNull(129);
              } else {
                statement.bindString(129, _tmpSaturday_2.getTo());
              }
              // Set 3 Saturday closed goes to 130 and nonStop to 132.
              final Integer _tmp_38 = _tmpSaturday_2.getClosed() == null ? null : (_tmpSaturday_2.getClosed() ? 1 : 0);
              if (_tmp_38 == null) {
                statement.bindNull(130);
              } else {
                statement.bindLong(130, _tmp_38);
              }
              if (_tmpSaturday_2.getClosedLabel() == null) {
                statement.bindNull(131);
              } else {
                statement.bindString(131, _tmpSaturday_2.getClosedLabel());
              }
              final Integer _tmp_39 = _tmpSaturday_2.getNonStop() == null ? null : (_tmpSaturday_2.getNonStop() ? 1 : 0);
              if (_tmp_39 == null) {
                statement.bindNull(132);
              } else {
                statement.bindLong(132, _tmp_39);
              }
              if (_tmpSaturday_2.getNonStopLabel() == null) {
                statement.bindNull(133);
              } else {
                statement.bindString(133, _tmpSaturday_2.getNonStopLabel());
              }
            } else {
              // A null set 3 Saturday clears 128 to 133.
              statement.bindNull(128);
              statement.bindNull(129);
              statement.bindNull(130);
              statement.bindNull(131);
              statement.bindNull(132);
              statement.bindNull(133);
            }
            // Sunday of set 3 is the final block: 98 + 36 = 134, so columns 134 to 139. Checking
            // the formula: 14 + 2 × 42 + 6 × 6 + 5 = 139 for its nonStopLabel.
            final RoomStoreOpeningHoursTimesEntity _tmpSunday_2 = _tmpHoursCustomerType3.getSunday();
            if (_tmpSunday_2 != null) {
              if (_tmpSunday_2.getFrom() == null) {
                statement.bindNull(134);
              } else {
                statement.bindString(134, _tmpSunday_2.getFrom());
              }
              if (_tmpSunday_2.getTo() == null) {
                statement.bindNull(135);
              } else {
                statement.bindString(135, _tmpSunday_2.getTo());
              }
              // Set 3 Sunday closed goes to 136 and nonStop to 138.
              final Integer _tmp_40 = _tmpSunday_2.getClosed() == null ? null : (_tmpSunday_2.getClosed() ? 1 : 0);
              if (_tmp_40 == null) {
                statement.bindNull(136);
              } else {
                statement.bindLong(136, _tmp_40);
              }
              if (_tmpSunday_2.getClosedLabel() == null) {
                statement.bindNull(137);
              } else {
                statement.bindString(137, _tmpSunday_2.getClosedLabel());
              }
              final Integer _tmp_41 = _tmpSunday_2.getNonStop() == null ? null : (_tmpSunday_2.getNonStop() ? 1 : 0);
              if (_tmp_41 == null) {
                statement.bindNull(138);
              } else {
                statement.bindLong(138, _tmp_41);
              }
              if (_tmpSunday_2.getNonStopLabel() == null) {
                statement.bindNull(139);
              } else {
                statement.bindString(139, _tmpSunday_2.getNonStopLabel());
              }
            } else {
              // A null set 3 Sunday clears 134 to 139.
              statement.bindNull(134);
              statement.bindNull(135);
              statement.bindNull(136);
              statement.bindNull(137);
              statement.bindNull(138);
              statement.bindNull(139);
            }
          } else {
            // Set 3 as a whole is null: columns 98 to 139 are bound NULL, and getStores restores
            // set 3 as null.
            statement.bindNull(98);
            statement.bindNull(99);
            statement.bindNull(100);
            statement.bindNull(101);
            statement.bindNull(102);
            statement.bindNull(103);
            statement.bindNull(104);
            statement.bindNull(105);
            statement.bindNull(106);
            statement.bindNull(107);
            statement.bindNull(108);
            statement.bindNull(109);
            statement.bindNull(110);
            statement.bindNull(111);
            statement.bindNull(112);
            statement.bindNull(113);
            statement.bindNull(114);
            statement.bindNull(115);
            statement.bindNull(116);
            statement.bindNull(117);
            statement.bindNull(118);
            statement.bindNull(119);
            statement.bindNull(120);
            statement.bindNull(121);
            statement.bindNull(122);
            statement.bindNull(123);
            statement.bindNull(124);
            statement.bindNull(125);
            statement.bindNull(126);
            statement.bindNull(127);
            statement.bindNull(128);
            statement.bindNull(129);
            statement.bindNull(130);
            statement.bindNull(131);
            statement.bindNull(132);
            statement.bindNull(133);
            statement.bindNull(134);
            statement.bindNull(135);
            statement.bindNull(136);
            statement.bindNull(137);
            statement.bindNull(138);
            statement.bindNull(139);
          }
        } else {
          // With no opening hours at all, the description and all three sets (127 columns, 13
          // through 139) become NULL. getStores then sees every one of them null and sets
          // openingHours to null.
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
          statement.bindNull(20);
          statement.bindNull(21);
          statement.bindNull(22);
          statement.bindNull(23);
          statement.bindNull(24);
          statement.bindNull(25);
          statement.bindNull(26);
          statement.bindNull(27);
          statement.bindNull(28);
          statement.bindNull(29);
          statement.bindNull(30);
          statement.bindNull(31);
          statement.bindNull(32);
          statement.bindNull(33);
          statement.bindNull(34);
          statement.bindNull(35);
          statement.bindNull(36);
          statement.bindNull(37);
          statement.bindNull(38);
          statement.bindNull(39);
          statement.bindNull(40);
          statement.bindNull(41);
          statement.bindNull(42);
          statement.bindNull(43);
          statement.bindNull(44);
          statement.bindNull(45);
          statement.bindNull(46);
          statement.bindNull(47);
          statement.bindNull(48);
          statement.bindNull(49);
          statement.bindNull(50);
          statement.bindNull(51);
          statement.bindNull(52);
          statement.bindNull(53);
          statement.bindNull(54);
          statement.bindNull(55);
          statement.bindNull(56);
          statement.bindNull(57);
          statement.bindNull(58);
          statement.bindNull(59);
          statement.bindNull(60);
          statement.bindNull(61);
          statement.bindNull(62);
          statement.bindNull(63);
          statement.bindNull(64);
          statement.bindNull(65);
          statement.bindNull(66);
          statement.bindNull(67);
          statement.bindNull(68);
          statement.bindNull(69);
          statement.bindNull(70);
          statement.bindNull(71);
          statement.bindNull(72);
          statement.bindNull(73);
          statement.bindNull(74);
          statement.bindNull(75);
          statement.bindNull(76);
          statement.bindNull(77);
          statement.bindNull(78);
          statement.bindNull(79);
          statement.bindNull(80);
          statement.bindNull(81);
          statement.bindNull(82);
          statement.bindNull(83);
          statement.bindNull(84);
          statement.bindNull(85);
          statement.bindNull(86);
          statement.bindNull(87);
          statement.bindNull(88);
          statement.bindNull(89);
          statement.bindNull(90);
          statement.bindNull(91);
          statement.bindNull(92);
          statement.bindNull(93);
          statement.bindNull(94);
          statement.bindNull(95);
          statement.bindNull(96);
          statement.bindNull(97);
          statement.bindNull(98);
          statement.bindNull(99);
          statement.bindNull(100);
          statement.bindNull(101);
          statement.bindNull(102);
          statement.bindNull(103);
          statement.bindNull(104);
          statement.bindNull(105);
          statement.bindNull(106);
          statement.bindNull(107);
          statement.bindNull(108);
          statement.bindNull(109);
          statement.bindNull(110);
          statement.bindNull(111);
          statement.bindNull(112);
          statement.bindNull(113);
          statement.bindNull(114);
          statement.bindNull(115);
          statement.bindNull(116);
          statement.bindNull(117);
          statement.bindNull(118);
          statement.bindNull(119);
          statement.bindNull(120);
          statement.bindNull(121);
          statement.bindNull(122);
          statement.bindNull(123);
          statement.bindNull(124);
          statement.bindNull(125);
          statement.bindNull(126);
          statement.bindNull(127);
          statement.bindNull(128);
          statement.bindNull(129);
          statement.bindNull(130);
          statement.bindNull(131);
          statement.bindNull(132);
          statement.bindNull(133);
          statement.bindNull(134);
          statement.bindNull(135);
          statement.bindNull(136);
          statement.bindNull(137);
          statement.bindNull(138);
          statement.bindNull(139);
        }
      }
    };
    // The department adapter has no nested objects: five parameters in the column order id,
    // storeId, email, name, phone.
    this.__insertionAdapterOfRoomStoreDepartmentEntity = new EntityInsertionAdapter<RoomStoreDepartmentEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE keys on the table's primary key or unique constraints. Reinserting a
        // department with an existing key replaces the old row, so repeated calls to insertStores
        // do not raise conflicts.
        return "INSERT OR REPLACE INTO `store_department` (`id`,`storeId`,`email`,`name`,`phone`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final RoomStoreDepartmentEntity entity) {
        // id and storeId are bound without null checks, so both must be present on the entity.
        // storeId has to equal a store id for the row to appear under that store in getStores.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getStoreId());
        // email, name and phone are nullable strings in slots 3 to 5; null becomes SQL NULL.
        if (entity.getEmail() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getEmail());
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        if (entity.getPhone() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPhone());
        }
      }
    };
    // The management adapter binds six parameters: id, storeId, then four nullable strings.
    this.__insertionAdapterOfRoomStoreManagementEntity = new EntityInsertionAdapter<RoomStoreManagementEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE gives management rows the same overwrite-on-conflict rule as the other tables
        // written by insertStores.
        return "INSERT OR REPLACE INTO `store_management` (`id`,`storeId`,`managerName`,`noteFromManagement`,`contactInformation`,`managerImage`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final RoomStoreManagementEntity entity) {
        // As in the department adapter, id and storeId are bound directly. The storeId links the
        // row to its store in the relation fetch.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getStoreId());
        if (entity.getManagerName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getManagerName());
        }
        if (entity.getNoteFromManagement() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getNoteFromManagement());
        }
        if (entity.getContactInformation() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getContactInformation());
        }
        // managerImage is stored as a nullable string in slot 6. Whatever the entity holds as text
        // is written unchanged.
        if (entity.getManagerImage() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getManagerImage());
        }
      }
    };
    // The fuel-price adapter binds five parameters: id, storeId, measure, name, price.
    this.__insertionAdapterOfRoomStoreFuelPriceEntity = new EntityInsertionAdapter<RoomStoreFuelPriceEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE applies here too, so a price row with an existing key is replaced rather than
        // duplicated or rejected.
        return "INSERT OR REPLACE INTO `store_fuelprice` (`id`,`storeId`,`measure`,`name`,`price`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final RoomStoreFuelPriceEntity entity) {
        // id and storeId are bound directly. getStores groups price rows by this storeId.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getStoreId());
        if (entity.getMeasure() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getMeasure());
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        // price is bound as text, not as a number, so it comes back exactly as written, and SQL
        // ordering or arithmetic on it would treat it as a string.
        if (entity.getPrice() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPrice());
        }
      }
    };
    // The SQL has no WHERE clause, so executing it removes every row of the store table. The child
    // tables are not named in this statement.
    this.__preparedStmtOfDeleteStores = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from store";
        return _query;
      }
    };
    // Removes every row of store_metadata. After this, getStoreMetaData finds no first row and
    // returns null.
    this.__preparedStmtOfDeleteStoresMetaData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from store_metadata";
        return _query;
      }
    };
  }

  // Saves a full store snapshot: one metadata row plus lists of stores and their children, all in
  // one transaction. If any insert throws, the transaction is not marked successful, so
  // endTransaction discards every insert made in this call.
  @Override
  public Object insertStores(final RoomStoreMetaDataEntity storeMetaData,
      final List<? extends RoomStoreEntity> stores,
      final List<RoomStoreDepartmentEntity> storeDepartments,
      final List<RoomStoreManagementEntity> storeManagements,
      final List<RoomStoreFuelPriceEntity> storeFuelPrices,
      final Continuation<? super Unit> $completion) {
    // The true argument asks CoroutinesRoom to treat the Callable as transactional work. The
    // Continuation is resumed with Unit once the Callable returns, or with the exception it
    // throws.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The transaction covers all five inserts. A reader running getStores inside its own
        // transaction therefore sees either the state before this call or the state after it, but
        // not a partly inserted set.
        __db.beginTransaction();
        try {
          // The metadata goes in first as a single entity. Its row is replaced or added according
          // to the nullif and OR REPLACE rules of its adapter.
          __insertionAdapterOfRoomStoreMetaDataEntity.insert(storeMetaData);
          // The list overload binds and executes the store statement once per element. An empty
          // list inserts nothing and is not an error.
          __insertionAdapterOfRoomStoreEntity.insert(stores);
          // Children are inserted after their stores. If the schema enforces foreign keys from
          // storeId, this order means the parent rows already exist when each child row is
          // written.
          __insertionAdapterOfRoomStoreDepartmentEntity.insert(storeDepartments);
          // Management rows are written in the same transaction, after departments.
          __insertionAdapterOfRoomStoreManagementEntity.insert(storeManagements);
          // Fuel prices are last; an exception here still rolls back every earlier insert in this
          // call.
          __insertionAdapterOfRoomStoreFuelPriceEntity.insert(storeFuelPrices);
          // Reached only if every insert returned normally. Without this mark, endTransaction
          // rolls back instead of committing.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // In finally, so the transaction is closed on both success and exception. This commits
          // only when setTransactionSuccessful was reached.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Clears the store table in its own write transaction and resumes the caller with Unit.
  @Override
  public Object deleteStores(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is taken before the transaction starts and returned in the outer
        // finally. This keeps the acquire/release pair balanced even if beginTransaction itself
        // throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteStores.acquire();
        try {
          // A single DELETE is already atomic, but the explicit transaction gives this method the
          // same begin, mark, end structure as the inserts.
          __db.beginTransaction();
          try {
            // The affected-row count returned by executeUpdateDelete is ignored, so deleting from
            // an empty table looks the same to the caller as deleting many rows.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Releasing the statement lets the next deleteStores call reuse it. Skipping the release
          // would make Room compile a fresh statement on the next acquire.
          __preparedStmtOfDeleteStores.release(_stmt);
        }
      }
    }, $completion);
  }

  // Same structure as deleteStores, but aimed at store_metadata through its own shared statement.
  @Override
  public Object deleteStoresMetaData(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired outside the transaction and released in the outer finally, mirroring
        // deleteStores.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteStoresMetaData.acquire();
        try {
          __db.beginTransaction();
          try {
            // Removes every metadata row. The row count is not returned to the caller.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Returns the compiled DELETE to the shared statement for reuse.
          __preparedStmtOfDeleteStoresMetaData.release(_stmt);
        }
      }
    }, $completion);
  }

  // Loads every store with its departments, management entries, fuel prices and opening hours. The
  // store query and the three child queries run inside one transaction, so all four read the same
  // committed state.
  @Override
  public Object getStores(final Continuation<? super List<RoomStore>> $completion) {
    // Select * picks up columns by table order, so each column is then located by name rather than
    // by its position in the INSERT. Without ORDER BY, the result list follows whatever row order
    // SQLite returns.
    final String _sql = "Select * from store";
    // A query with 0 bind arguments. It is released in the inner finally after the cursor is
    // closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal is handed to CoroutinesRoom.execute, which uses it to cancel the
    // query if the coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // true marks this read as transactional, matching the beginTransaction below that groups the
    // main query with the three relation queries.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<RoomStore>>() {
      @Override
      public List<RoomStore> call() throws Exception {
        // The relation fetches run their own queries on the same database. Holding a transaction
        // keeps a concurrent insertStores or delete from landing between the store read and the
        // child reads.
        __db.beginTransaction();
        try {
          // The cursor is closed in finally together with the release of _statement. Both must
          // happen even when mapping a row throws.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Each column index is looked up by name and throws if the column is missing. A schema
            // that drops or renames a column therefore fails here, before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
            final int _cursorIndexOfStoreRssName = CursorUtil.getColumnIndexOrThrow(_cursor, "storeRssName");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfContactUsLink = CursorUtil.getColumnIndexOrThrow(_cursor, "contactUsLink");
            final int _cursorIndexOfStorePlanLink = CursorUtil.getColumnIndexOrThrow(_cursor, "storePlanLink");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            // The description column is one of the 127 columns tested to decide whether opening
            // hours exist for a row.
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            // Unsuffixed indices belong to set 1 Monday. A suffix n maps to set n / 7 + 1 and day
            // n % 7 (Monday = 0). For example, _13 is set 2 Sunday (13 / 7 = 1, 13 % 7 = 6) and
            // _20 is set 3 Sunday.
            final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType1_monday_from");
            final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType1_monday_to");
            final int _cursorIndexOfClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType1_monday_closed");
            final int _cursorIndexOfClosedLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType1_monday_closedLabel");
            final int _cursorIndexOfNonStop = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType1_monday_nonStop");
            final int _cursorIndexOfNonStopLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType1_monday_nonStopLabel");
            // Suffix _1 is set 1 Tuesday (1 / 7 = 0, so set 1; 1 % 7 = 1, so Tuesday).
            final int _cursorIndexOfFrom_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType1_tuesday_from");
            final int _cursorIndexOfTo_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType1_tuesday_to");
            final int _cursorIndexOfClosed_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType1_tuesday_closed");
            final int _cursorIndexOfClosedLabel_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType1_tuesday_closedLabel");
            final int _cursorIndexOfNonStop_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType1_tuesday_nonStop");
            final int _cursorIndexOfNonStopLabel_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType1_tuesday_nonStopLabel");
            // Suffix _2 is set 1 Wednesday; the six lookups follow the from, to, closed,
            // closedLabel, nonStop, nonStopLabel order.
            final int _cursorIndexOfFrom_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType1_wednesday_from");
            final int _cursorIndexOfTo_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType1_wednesday_to");
            final int _cursorIndexOfClosed_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType1_wednesday_closed");
            final int _cursorIndexOfClosedLabel_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType1_wednesday_closedLabel");
            final int _cursorIndexOfNonStop_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType1_wednesday_nonStop");
            final int _cursorIndexOfNonStopLabel_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType1_wednesday_nonStopLabel");
            // Suffix _3 is set 1 Thursday.
            final int _cursorIndexOfFrom_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType1_thursday_from");
            final int _cursorIndexOfTo_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType1_thursday_to");
            final int _cursorIndexOfClosed_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType1_thursday_closed");
            final int _cursorIndexOfClosedLabel_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType1_thursday_closedLabel");
            final int _cursorIndexOfNonStop_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType1_thursday_nonStop");
            final int _cursorIndexOfNonStopLabel_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType1_thursday_nonStopLabel");
            // Suffix _4 is set 1 Friday.
            final int _cursorIndexOfFrom_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType1_friday_from");
            final int _cursorIndexOfTo_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType1_friday_to");
            final int _cursorIndexOfClosed_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType1_friday_closed");
            final int _cursorIndexOfClosedLabel_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType1_friday_closedLabel");
            final int _cursorIndexOfNonStop_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType1_friday_nonStop");
            final int _cursorIndexOfNonStopLabel_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType1_friday_nonStopLabel");
            // Suffix _5 is set 1 Saturday.
            final int _cursorIndexOfFrom_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType1_saturday_from");
            final int _cursorIndexOfTo_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType1_saturday_to");
            final int _cursorIndexOfClosed_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType1_saturday_closed");
            final int _cursorIndexOfClosedLabel_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType1_saturday_closedLabel");
            final int _cursorIndexOfNonStop_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType1_saturday_nonStop");
            final int _cursorIndexOfNonStopLabel_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType1_saturday_nonStopLabel");
            // Suffix _6 is set 1 Sunday, the last day of set 1.
            final int _cursorIndexOfFrom_6 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType1_sunday_from");
            final int _cursorIndexOfTo_6 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType1_sunday_to");
            final int _cursorIndexOfClosed_6 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType1_sunday_closed");
            final int _cursorIndexOfClosedLabel_6 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType1_sunday_closedLabel");
            final int _cursorIndexOfNonStop_6 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType1_sunday_nonStop");
            final int _cursorIndexOfNonStopLabel_6 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType1_sunday_nonStopLabel");
            // Suffix _7 starts set 2: 7 / 7 = 1, so set 2, and 7 % 7 = 0, so Monday.
            final int _cursorIndexOfFrom_7 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType2_monday_from");
            final int _cursorIndexOfTo_7 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType2_monday_to");
            final int _cursorIndexOfClosed_7 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType2_monday_closed");
            final int _cursorIndexOfClosedLabel_7 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType2_monday_closedLabel");
            final int _cursorIndexOfNonStop_7 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType2_monday_nonStop");
            final int _cursorIndexOfNonStopLabel_7 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType2_monday_nonStopLabel");
            // Suffix _8 is set 2 Tuesday.
            final int _cursorIndexOfFrom_8 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType2_tuesday_from");
            final int _cursorIndexOfTo_8 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType2_tuesday_to");
            final int _cursorIndexOfClosed_8 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType2_tuesday_closed");
            final int _cursorIndexOfClosedLabel_8 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType2_tuesday_closedLabel");
            final int _cursorIndexOfNonStop_8 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType2_tuesday_nonStop");
            final int _cursorIndexOfNonStopLabel_8 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType2_tuesday_nonStopLabel");
            // Suffix _9 is set 2 Wednesday.
            final int _cursorIndexOfFrom_9 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType2_wednesday_from");
            final int _cursorIndexOfTo_9 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType2_wednesday_to");
            final int _cursorIndexOfClosed_9 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType2_wednesday_closed");
            final int _cursorIndexOfClosedLabel_9 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType2_wednesday_closedLabel");
            final int _cursorIndexOfNonStop_9 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType2_wednesday_nonStop");
            final int _cursorIndexOfNonStopLabel_9 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType2_wednesday_nonStopLabel");
            // Suffix _10 is set 2 Thursday (10 % 7 = 3).
            final int _cursorIndexOfFrom_10 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType2_thursday_from");
            final int _cursorIndexOfTo_10 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType2_thursday_to");
            final int _cursorIndexOfClosed_10 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType2_thursday_closed");
            final int _cursorIndexOfClosedLabel_10 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType2_thursday_closedLabel");
            final int _cursorIndexOfNonStop_10 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType2_thursday_nonStop");
            final int _cursorIndexOfNonStopLabel_10 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType2_thursday_nonStopLabel");
            // Suffix _11 is set 2 Friday.
            final int _cursorIndexOfFrom_11 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType2_friday_from");
            final int _cursorIndexOfTo_11 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType2_friday_to");
            final int _cursorIndexOfClosed_11 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType2_friday_closed");
            final int _cursorIndexOfClosedLabel_11 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType2_friday_closedLabel");
            final int _cursorIndexOfNonStop_11 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType2_friday_nonStop");
            final int _cursorIndexOfNonStopLabel_11 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType2_friday_nonStopLabel");
            // Suffix _12 is set 2 Saturday.
            final int _cursorIndexOfFrom_12 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType2_saturday_from");
            final int _cursorIndexOfTo_12 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType2_saturday_to");
            final int _cursorIndexOfClosed_12 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType2_saturday_closed");
            final int _cursorIndexOfClosedLabel_12 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType2_saturday_closedLabel");
            final int _cursorIndexOfNonStop_12 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType2_saturday_nonStop");
            final int _cursorIndexOfNonStopLabel_12 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType2_saturday_nonStopLabel");
            // Suffix _13 is set 2 Sunday, ending set 2.
            final int _cursorIndexOfFrom_13 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType2_sunday_from");
            final int _cursorIndexOfTo_13 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType2_sunday_to");
            final int _cursorIndexOfClosed_13 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType2_sunday_closed");
            final int _cursorIndexOfClosedLabel_13 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType2_sunday_closedLabel");
            final int _cursorIndexOfNonStop_13 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType2_sunday_nonStop");
            final int _cursorIndexOfNonStopLabel_13 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType2_sunday_nonStopLabel");
            // Suffix _14 starts set 3: 14 / 7 = 2, so set 3, and 14 % 7 = 0, so Monday.
            final int _cursorIndexOfFrom_14 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType3_monday_from");
            final int _cursorIndexOfTo_14 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType3_monday_to");
            final int _cursorIndexOfClosed_14 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType3_monday_closed");
            final int _cursorIndexOfClosedLabel_14 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType3_monday_closedLabel");
            final int _cursorIndexOfNonStop_14 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType3_monday_nonStop");
            final int _cursorIndexOfNonStopLabel_14 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType3_monday_nonStopLabel");
            // Suffix _15 is set 3 Tuesday.
            final int _cursorIndexOfFrom_15 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType3_tuesday_from");
            final int _cursorIndexOfTo_15 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType3_tuesday_to");
            final int _cursorIndexOfClosed_15 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType3_tuesday_closed");
            final int _cursorIndexOfClosedLabel_15 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType3_tuesday_closedLabel");
            final int _cursorIndexOfNonStop_15 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType3_tuesday_nonStop");
            final int _cursorIndexOfNonStopLabel_15 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType3_tuesday_nonStopLabel");
            // Suffix _16 is set 3 Wednesday.
            final int _cursorIndexOfFrom_16 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType3_wednesday_from");
            final int _cursorIndexOfTo_16 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType3_wednesday_to");
            final int _cursorIndexOfClosed_16 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType3_wednesday_closed");
            final int _cursorIndexOfClosedLabel_16 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType3_wednesday_closedLabel");
            final int _cursorIndexOfNonStop_16 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType3_wednesday_nonStop");
            final int _cursorIndexOfNonStopLabel_16 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType3_wednesday_nonStopLabel");
            // Suffix _17 is set 3 Thursday.
            final int _cursorIndexOfFrom_17 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType3_thursday_from");
            final int _cursorIndexOfTo_17 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType3_thursday_to");
            final int _cursorIndexOfClosed_17 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType3_thursday_closed");
            final int _cursorIndexOfClosedLabel_17 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType3_thursday_closedLabel");
            final int _cursorIndexOfNonStop_17 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType3_thursday_nonStop");
            final int _cursorIndexOfNonStopLabel_17 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType3_thursday_nonStopLabel");
            // Suffix _18 is set 3 Friday.
            final int _cursorIndexOfFrom_18 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType3_friday_from");
            final int _cursorIndexOfTo_18 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType3_friday_to");
            final int _cursorIndexOfClosed_18 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType3_friday_closed");
            final int _cursorIndexOfClosedLabel_18 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType3_friday_closedLabel");
            final int _cursorIndexOfNonStop_18 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType3_friday_nonStop");
            final int _cursorIndexOfNonStopLabel_18 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType3_friday_nonStopLabel");
            // Suffix _19 is set 3 Saturday.
            final int _cursorIndexOfFrom_19 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType3_saturday_from");
            final int _cursorIndexOfTo_19 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType3_saturday_to");
            final int _cursorIndexOfClosed_19 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType3_saturday_closed");
            final int _cursorIndexOfClosedLabel_19 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType3_saturday_closedLabel");
            final int _cursorIndexOfNonStop_19 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType3_saturday_nonStop");
            final int _cursorIndexOfNonStopLabel_19 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType3_saturday_nonStopLabel");
            // Suffix _20 is set 3 Sunday, the final six hour columns.
            final int _cursorIndexOfFrom_20 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType3_sunday_from");
            final int _cursorIndexOfTo_20 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType3_sunday_to");
            final int _cursorIndexOfClosed_20 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType3_sunday_closed");
            final int _cursorIndexOfClosedLabel_20 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType3_sunday_closedLabel");
            final int _cursorIndexOfNonStop_20 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType3_sunday_nonStop");
            final int _cursorIndexOfNonStopLabel_20 = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursCustomerType3_sunday_nonStopLabel");
            // One map per relation, from store id (as Long) to the list that will hold that
            // store's children. The first cursor pass fills the keys and the fetch helpers fill
            // the lists.
            final HashMap<Long, ArrayList<RoomStoreDepartmentEntity>> _collectionDepartments = new HashMap<Long, ArrayList<RoomStoreDepartmentEntity>>();
            final HashMap<Long, ArrayList<RoomStoreManagementEntity>> _collectionManagement = new HashMap<Long, ArrayList<RoomStoreManagementEntity>>();
            final HashMap<Long, ArrayList<RoomStoreFuelPriceEntity>> _collectionFuelPrices = new HashMap<Long, ArrayList<RoomStoreFuelPriceEntity>>();
            // The first pass only collects ids. Each non-null store id gets an empty list in all
            // three maps, so stores with no children still end up with an empty list rather than
            // null.
            while (_cursor.moveToNext()) {
              final Long _tmpKey;
              // A NULL id produces no key, so that row is left out of every relation query. Later
              // it receives fresh empty lists instead.
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
              }
              if (_tmpKey != null) {
                // containsKey keeps an existing list rather than replacing it. The result is one
                // list per distinct id, even if the same id were read twice.
                if (!_collectionDepartments.containsKey(_tmpKey)) {
                  _collectionDepartments.put(_tmpKey, new ArrayList<RoomStoreDepartmentEntity>());
                }
              }
              // The id is read again for each map rather than reused. Each relation's key handling
              // stays independent, but all three read the same column.
              final Long _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              }
              if (_tmpKey_1 != null) {
                if (!_collectionManagement.containsKey(_tmpKey_1)) {
                  _collectionManagement.put(_tmpKey_1, new ArrayList<RoomStoreManagementEntity>());
                }
              }
              // The third read of the id feeds the fuel-price map with the same null rule.
              final Long _tmpKey_2;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_2 = null;
              } else {
                _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
              }
              if (_tmpKey_2 != null) {
                if (!_collectionFuelPrices.containsKey(_tmpKey_2)) {
                  _collectionFuelPrices.put(_tmpKey_2, new ArrayList<RoomStoreFuelPriceEntity>());
                }
              }
            }
            // Rewinds to before the first row so the second pass can start with moveToNext.
            // Without it, the building loop below would see no rows.
            _cursor.moveToPosition(-1);
            // Fills each department list by querying store_department for all collected ids at
            // once, rather than one query per store.
            __fetchRelationshipstoreDepartmentAscomPelratroAppCompanionDataDatabaseRoomModelStoresRoomStoreDepartmentEntity(_collectionDepartments);
            // Same batched fill for store_management, keyed by the same store ids.
            __fetchRelationshipstoreManagementAscomPelratroAppCompanionDataDatabaseRoomModelStoresRoomStoreManagementEntity(_collectionManagement);
            // Same batched fill for store_fuelprice. After these three calls every map list holds
            // the children found for its store.
            __fetchRelationshipstoreFuelpriceAscomPelratroAppCompanionDataDatabaseRoomModelStoresRoomStoreFuelPriceEntity(_collectionFuelPrices);
            // Sized to the row count so adding one RoomStore per row needs no resizing. An empty
            // store table yields an empty list, not null.
            final List<RoomStore> _result = new ArrayList<RoomStore>(_cursor.getCount());
            // The second pass builds one RoomStore per row, combining the flat columns, the
            // rebuilt opening hours and the child lists filled above.
            while (_cursor.moveToNext()) {
              final RoomStore _item;
              final int _tmpId;
              // getInt narrows the id to int for the RoomStore field, while the relation keys use
              // getLong of the same column. There is no null check here, unlike the key reads.
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final String _tmpName;
              // Nullable text columns are read with an isNull test first, so SQL NULL becomes Java
              // null and is never replaced by a default.
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpCity;
              if (_cursor.isNull(_cursorIndexOfCity)) {
                _tmpCity = null;
              } else {
                _tmpCity = _cursor.getString(_cursorIndexOfCity);
              }
              final String _tmpStoreRssName;
              if (_cursor.isNull(_cursorIndexOfStoreRssName)) {
                _tmpStoreRssName = null;
              } else {
                _tmpStoreRssName = _cursor.getString(_cursorIndexOfStoreRssName);
              }
              final String _tmpAddress;
              if (_cursor.isNull(_cursorIndexOfAddress)) {
                _tmpAddress = null;
              } else {
                _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
              }
              // Latitude is restored as a boxed Double. A NULL column stays null rather than
              // becoming 0.0, mirroring the bindNull branch on insert.
              final Double _tmpLatitude;
              if (_cursor.isNull(_cursorIndexOfLatitude)) {
                _tmpLatitude = null;
              } else {
                _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
              }
              final Double _tmpLongitude;
              if (_cursor.isNull(_cursorIndexOfLongitude)) {
                _tmpLongitude = null;
              } else {
                _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
              }
              // phone, email, contactUsLink, storePlanLink and url are read as nullable strings in
              // the same way.
              final String _tmpPhone;
              if (_cursor.isNull(_cursorIndexOfPhone)) {
                _tmpPhone = null;
              } else {
                _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
              }
              final String _tmpEmail;
              if (_cursor.isNull(_cursorIndexOfEmail)) {
                _tmpEmail = null;
              } else {
                _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
              }
              final String _tmpContactUsLink;
              if (_cursor.isNull(_cursorIndexOfContactUsLink)) {
                _tmpContactUsLink = null;
              } else {
                _tmpContactUsLink = _cursor.getString(_cursorIndexOfContactUsLink);
              }
              final String _tmpStorePlanLink;
              if (_cursor.isNull(_cursorIndexOfStorePlanLink)) {
                _tmpStorePlanLink = null;
              } else {
                _tmpStorePlanLink = _cursor.getString(_cursorIndexOfStorePlanLink);
              }
              final String _tmpUrl;
              if (_cursor.isNull(_cursorIndexOfUrl)) {
                _tmpUrl = null;
              } else {
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
              }
              // Opening hours are rebuilt only when at least one of the 127 columns (description
              // plus every hour field) is non-null. If all are null, the row's openingHours is
              // null.
              final RoomStoreOpeningHoursEntity _tmpOpeningHours;
              // Round-trip consequence: an opening-hours object written with a null description
              // and three null sets sets all 127 columns to NULL, so it reads back as null, not as
              // an empty object.
              if (!(_cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfFrom) && _cursor.isNull(_cursorIndexOfTo) && _cursor.isNull(_cursorIndexOfClosed) && _cursor.isNull(_cursorIndexOfClosedLabel) && _cursor.isNull(_cursorIndexOfNonStop) && _cursor.isNull(_cursorIndexOfNonStopLabel) && _cursor.isNull(_cursorIndexOfFrom_1) && _cursor.isNull(_cursorIndexOfTo_1) && _cursor.isNull(_cursorIndexOfClosed_1) && _cursor.isNull(_cursorIndexOfClosedLabel_1) && _cursor.isNull(_cursorIndexOfNonStop_1) && _cursor.isNull(_cursorIndexOfNonStopLabel_1) && _cursor.isNull(_cursorIndexOfFrom_2) && _cursor.isNull(_cursorIndexOfTo_2) && _cursor.isNull(_cursorIndexOfClosed_2) && _cursor.isNull(_cursorIndexOfClosedLabel_2) && _cursor.isNull(_cursorIndexOfNonStop_2) && _cursor.isNull(_cursorIndexOfNonStopLabel_2) && _cursor.isNull(_cursorIndexOfFrom_3) && _cursor.isNull(_cursorIndexOfTo_3) && _cursor.isNull(_cursorIndexOfClosed_3) && _cursor.isNull(_cursorIndexOfClosedLabel_3) && _cursor.isNull(_cursorIndexOfNonStop_3) && _cursor.isNull(_cursorIndexOfNonStopLabel_3) && _cursor.isNull(_cursorIndexOfFrom_4) && _cursor.isNull(_cursorIndexOfTo_4) && _cursor.isNull(_cursorIndexOfClosed_4) && _cursor.isNull(_cursorIndexOfClosedLabel_4) && _cursor.isNull(_cursorIndexOfNonStop_4) && _cursor.isNull(_cursorIndexOfNonStopLabel_4) && _cursor.isNull(_cursorIndexOfFrom_5) && _cursor.isNull(_cursorIndexOfTo_5) && _cursor.isNull(_cursorIndexOfClosed_5) && _cursor.isNull(_cursorIndexOfClosedLabel_5) && _cursor.isNull(_cursorIndexOfNonStop_5) && _cursor.isNull(_cursorIndexOfNonStopLabel_5) && _cursor.isNull(_cursorIndexOfFrom_6) && _cursor.isNull(_cursorIndexOfTo_6) && _cursor.isNull(_cursorIndexOfClosed_6) && _cursor.isNull(_cursorIndexOfClosedLabel_6) && _cursor.isNull(_cursorIndexOfNonStop_6) && _cursor.isNull(_cursorIndexOfNonStopLabel_6) && _cursor.isNull(_cursorIndexOfFrom_7) && _cursor.isNull(_cursorIndexOfTo_7) && _cursor.isNull(_cursorIndexOfClosed_7) && _cursor.isNull(_cursorIndexOfClosedLabel_7) && _cursor.isNull(_cursorIndexOfNonStop_7) && _cursor.isNull(_cursorIndexOfNonStopLabel_7) && _cursor.isNull(_cursorIndexOfFrom_8) && _cursor.isNull(_cursorIndexOfTo_8) && _cursor.isNull(_cursorIndexOfClosed_8) && _cursor.isNull(_cursorIndexOfClosedLabel_8) && _cursor.isNull(_cursorIndexOfNonStop_8) && _cursor.isNull(_cursorIndexOfNonStopLabel_8) && _cursor.isNull(_cursorIndexOfFrom_9) && _cursor.isNull(_cursorIndexOfTo_9) && _cursor.isNull(_cursorIndexOfClosed_9) && _cursor.isNull(_cursorIndexOfClosedLabel_9) && _cursor.isNull(_cursorIndexOfNonStop_9) && _cursor.isNull(_cursorIndexOfNonStopLabel_9) && _cursor.isNull(_cursorIndexOfFrom_10) && _cursor.isNull(_cursorIndexOfTo_10) && _cursor.isNull(_cursorIndexOfClosed_10) && _cursor.isNull(_cursorIndexOfClosedLabel_10) && _cursor.isNull(_cursorIndexOfNonStop_10) && _cursor.isNull(_cursorIndexOfNonStopLabel_10) && _cursor.isNull(_cursorIndexOfFrom_11) && _cursor.isNull(_cursorIndexOfTo_11) && _cursor.isNull(_cursorIndexOfClosed_11) && _cursor.isNull(_cursorIndexOfClosedLabel_11) && _cursor.isNull(_cursorIndexOfNonStop_11) && _cursor.isNull(_cursorIndexOfNonStopLabel_11) && _cursor.isNull(_cursorIndexOfFrom_12) && _cursor.isNull(_cursorIndexOfTo_12) && _cursor.isNull(_cursorIndexOfClosed_12) && _cursor.isNull(_cursorIndexOfClosedLabel_12) && _cursor.isNull(_cursorIndexOfNonStop_12) && _cursor.isNull(_cursorIndexOfNonStopLabel_12) && _cursor.isNull(_cursorIndexOfFrom_13) && _cursor.isNull(_cursorIndexOfTo_13) && _cursor.isNull(_cursorIndexOfClosed_13) && _cursor.isNull(_cursorIndexOfClosedLabel_13) && _cursor.isNull(_cursorIndexOfNonStop_13) && _cursor.isNull(_cursorIndexOfNonStopLabel_13) && _cursor.isNull(_cursorIndexOfFrom_14) && _cursor.isNull(_cursorIndexOfTo_14) && _cursor.isNull(_cursorIndexOfClosed_14) && _cursor.isNull(_cursorIndexOfClosedLabel_14) && _cursor.isNull(_cursorIndexOfNonStop_14) && _cursor.isNull(_cursorIndexOfNonStopLabel_14) && _cursor.isNull(_cursorIndexOfFrom_15) && _cursor.isNull(_cursorIndexOfTo_15) && _cursor.isNull(_cursorIndexOfClosed_15) && _cursor.isNull(_cursorIndexOfClosedLabel_15) && _cursor.isNull(_cursorIndexOfNonStop_15) && _cursor.isNull(_cursorIndexOfNonStopLabel_15) && _cursor.isNull(_cursorIndexOfFrom_16) && _cursor.isNull(_cursorIndexOfTo_16) && _cursor.isNull(_cursorIndexOfClosed_16) && _cursor.isNull(_cursorIndexOfClosedLabel_16) && _cursor.isNull(_cursorIndexOfNonStop_16) && _cursor.isNull(_cursorIndexOfNonStopLabel_16) && _cursor.isNull(_cursorIndexOfFrom_17) && _cursor.isNull(_cursorIndexOfTo_17) && _cursor.isNull(_cursorIndexOfClosed_17) && _cursor.isNull(_cursorIndexOfClosedLabel_17) && _cursor.isNull(_cursorIndexOfNonStop_17) && _cursor.isNull(_cursorIndexOfNonStopLabel_17) && _cursor.isNull(_cursorIndexOfFrom_18) && _cursor.isNull(_cursorIndexOfTo_18) && _cursor.isNull(_cursorIndexOfClosed_18) && _cursor.isNull(_cursorIndexOfClosedLabel_18) && _cursor.isNull(_cursorIndexOfNonStop_18) && _cursor.isNull(_cursorIndexOfNonStopLabel_18) && _cursor.isNull(_cursorIndexOfFrom_19) && _cursor.isNull(_cursorIndexOfTo_19) && _cursor.isNull(_cursorIndexOfClosed_19) && _cursor.isNull(_cursorIndexOfClosedLabel_19) && _cursor.isNull(_cursorIndexOfNonStop_19) && _cursor.isNull(_cursorIndexOfNonStopLabel_19) && _cursor.isNull(_cursorIndexOfFrom_20) && _cursor.isNull(_cursorIndexOfTo_20) && _cursor.isNull(_cursorIndexOfClosed_20) && _cursor.isNull(_cursorIndexOfClosedLabel_20) && _cursor.isNull(_cursorIndexOfNonStop_20) && _cursor.isNull(_cursorIndexOfNonStopLabel_20))) {
                // The description is read on its own; it can be null while one of the hour sets
                // still exists.
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                  _tmpDescription = null;
                } else {
                  _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                // Set 1 exists only if any of its 42 columns is non-null. If it does exist, each
                // of its seven days is checked again on its own.
                final RoomStoreOpeningHoursDaysEntity _tmpHoursCustomerType1;
                // The test lists set 1's 42 columns, all of which must be NULL for the set to read
                // as null.
                if (!(_cursor.isNull(_cursorIndexOfFrom) && _cursor.isNull(_cursorIndexOfTo) && _cursor.isNull(_cursorIndexOfClosed) && _cursor.isNull(_cursorIndexOfClosedLabel) && _cursor.isNull(_cursorIndexOfNonStop) && _cursor.isNull(_cursorIndexOfNonStopLabel) && _cursor.isNull(_cursorIndexOfFrom_1) && _cursor.isNull(_cursorIndexOfTo_1) && _cursor.isNull(_cursorIndexOfClosed_1) && _cursor.isNull(_cursorIndexOfClosedLabel_1) && _cursor.isNull(_cursorIndexOfNonStop_1) && _cursor.isNull(_cursorIndexOfNonStopLabel_1) && _cursor.isNull(_cursorIndexOfFrom_2) && _cursor.isNull(_cursorIndexOfTo_2) && _cursor.isNull(_cursorIndexOfClosed_2) && _cursor.isNull(_cursorIndexOfClosedLabel_2) && _cursor.isNull(_cursorIndexOfNonStop_2) && _cursor.isNull(_cursorIndexOfNonStopLabel_2) && _cursor.isNull(_cursorIndexOfFrom_3) && _cursor.isNull(_cursorIndexOfTo_3) && _cursor.isNull(_cursorIndexOfClosed_3) && _cursor.isNull(_cursorIndexOfClosedLabel_3) && _cursor.isNull(_cursorIndexOfNonStop_3) && _cursor.isNull(_cursorIndexOfNonStopLabel_3) && _cursor.isNull(_cursorIndexOfFrom_4) && _cursor.isNull(_cursorIndexOfTo_4) && _cursor.isNull(_cursorIndexOfClosed_4) && _cursor.isNull(_cursorIndexOfClosedLabel_4) && _cursor.isNull(_cursorIndexOfNonStop_4) && _cursor.isNull(_cursorIndexOfNonStopLabel_4) && _cursor.isNull(_cursorIndexOfFrom_5) && _cursor.isNull(_cursorIndexOfTo_5) && _cursor.isNull(_cursorIndexOfClosed_5) && _cursor.isNull(_cursorIndexOfClosedLabel_5) && _cursor.isNull(_cursorIndexOfNonStop_5) && _cursor.isNull(_cursorIndexOfNonStopLabel_5) && _cursor.isNull(_cursorIndexOfFrom_6) && _cursor.isNull(_cursorIndexOfTo_6) && _cursor.isNull(_cursorIndexOfClosed_6) && _cursor.isNull(_cursorIndexOfClosedLabel_6) && _cursor.isNull(_cursorIndexOfNonStop_6) && _cursor.isNull(_cursorIndexOfNonStopLabel_6))) {
                  final RoomStoreOpeningHoursTimesEntity _tmpMonday;
                  // Monday of set 1 exists if any of its six columns is non-null. A day written
                  // with all six fields null comes back as a null day.
                  if (!(_cursor.isNull(_cursorIndexOfFrom) && _cursor.isNull(_cursorIndexOfTo) && _cursor.isNull(_cursorIndexOfClosed) && _cursor.isNull(_cursorIndexOfClosedLabel) && _cursor.isNull(_cursorIndexOfNonStop) && _cursor.isNull(_cursorIndexOfNonStopLabel))) {
                    final String _tmpFrom;
                    // From and to are strings and come back exactly as written, including null.
                    if (_cursor.isNull(_cursorIndexOfFrom)) {
                      _tmpFrom = null;
                    } else {
                      _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
                    }
                    final String _tmpTo;
                    if (_cursor.isNull(_cursorIndexOfTo)) {
                      _tmpTo = null;
                    } else {
                      _tmpTo = _cursor.getString(_cursorIndexOfTo);
                    }
                    // closed is rebuilt in two steps: read as a nullable Integer, then turned into
                    // a nullable Boolean.
                    final Boolean _tmpClosed;
                    final Integer _tmp;
                    if (_cursor.isNull(_cursorIndexOfClosed)) {
                      _tmp = null;
                    } else {
                      _tmp = _cursor.getInt(_cursorIndexOfClosed);
                    }
                    // Any non-zero value reads as true and 0 as false; NULL stays null. A stored 1
                    // gives true, 0 gives false, and a value such as 2 would also give true.
                    _tmpClosed = _tmp == null ? null : _tmp != 0;
                    final String _tmpClosedLabel;
                    if (_cursor.isNull(_cursorIndexOfClosedLabel)) {
                      _tmpClosedLabel = null;
                    } else {
                      _tmpClosedLabel = _cursor.getString(_cursorIndexOfClosedLabel);
                    }
                    // nonStop uses the same Integer-to-Boolean rule as closed.
                    final Boolean _tmpNonStop;
                    final Integer _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfNonStop)) {
                      _tmp_1 = null;
                    } else {
                      _tmp_1 = _cursor.getInt(_cursorIndexOfNonStop);
                    }
                    _tmpNonStop = _tmp_1 == null ? null : _tmp_1 != 0;
                    final String _tmpNonStopLabel;
                    if (_cursor.isNull(_cursorIndexOfNonStopLabel)) {
                      _tmpNonStopLabel = null;
                    } else {
                      _tmpNonStopLabel = _cursor.getString(_cursorIndexOfNonStopLabel);
                    }
                    // The constructor argument order (from, to, closed, closedLabel, nonStop,
                    // nonStopLabel) must match RoomStoreOpeningHoursTimesEntity's parameter order.
                    // Swapping two strings here would compile but mix up the fields.
                    _tmpMonday = new RoomStoreOpeningHoursTimesEntity(_tmpFrom,_tmpTo,_tmpClosed,_tmpClosedLabel,_tmpNonStop,_tmpNonStopLabel);
                  } else {
                    // Every Monday column was null, so the day is absent.
                    _tmpMonday = null;
                  }
                  final RoomStoreOpeningHoursTimesEntity _tmpTuesday;
                  // Tuesday of set 1 is present if any column with suffix _1 is non-null. These
                  // are the columns bound as parameters 20 to 25 on insert.
                  if (!(_cursor.isNull(_cursorIndexOfFrom_1) && _cursor.isNull(_cursorIndexOfTo_1) && _cursor.isNull(_cursorIndexOfClosed_1) && _cursor.isNull(_cursorIndexOfClosedLabel_1) && _cursor.isNull(_cursorIndexOfNonStop_1) && _cursor.isNull(_cursorIndexOfNonStopLabel_1))) {
                    final String _tmpFrom_1;
                    if (_cursor.isNull(_cursorIndexOfFrom_1)) {
                      _tmpFrom_1 = null;
                    } else {
                      _tmpFrom_1 = _cursor.getString(_cursorIndexOfFrom_1);
                    }
                    final String _tmpTo_1;
                    if (_cursor.isNull(_cursorIndexOfTo_1)) {
                      _tmpTo_1 = null;
                    } else {
                      _tmpTo_1 = _cursor.getString(_cursorIndexOfTo_1);
                    }
                    final Boolean _tmpClosed_1;
                    final Integer _tmp_2;
                    if (_cursor.isNull(_cursorIndexOfClosed_1)) {
                      _tmp_2 = null;
                    } else {
                      _tmp_2 = _cursor.getInt(_cursorIndexOfClosed_1);
                    }
                    // Tuesday's closed flag uses the same non-zero-is-true rule.
                    _tmpClosed_1 = _tmp_2 == null ? null : _tmp_2 != 0;
                    final String _tmpClosedLabel_1;
                    if (_cursor.isNull(_cursorIndexOfClosedLabel_1)) {
                      _tmpClosedLabel_1 = null;
                    } else {
                      _tmpClosedLabel_1 = _cursor.getString(_cursorIndexOfClosedLabel_1);
                    }
                    final Boolean _tmpNonStop_1;
                    final Integer _tmp_3;
                    if (_cursor.isNull(_cursorIndexOfNonStop_1)) {
                      _tmp_3 = null;
                    } else {
                      _tmp_3 = _cursor.getInt(_cursorIndexOfNonStop_1);
                    }
                    _tmpNonStop_1 = _tmp_3 == null ? null : _tmp_3 != 0;
                    final String _tmpNonStopLabel_1;
                    if (_cursor.isNull(_cursorIndexOfNonStopLabel_1)) {
                      _tmpNonStopLabel_1 = null;
                    } else {
                      _tmpNonStopLabel_1 = _cursor.getString(_cursorIndexOfNonStopLabel_1);
                    }
                    // Builds Tuesday with the same argument order as Monday.
                    _tmpTuesday = new RoomStoreOpeningHoursTimesEntity(_tmpFrom_1,_tmpTo_1,_tmpClosed_1,_tmpClosedLabel_1,_tmpNonStop_1,_tmpNonStopLabel_1);
                  } else {
                    _tmpTuesday = null;
                  }
                  final RoomStoreOpeningHoursTimesEntity _tmpWednesday;
                  // Wednesday of set 1 (suffix _2) checks the columns written as parameters 26 to
                  // 31.
                  if (!(_cursor.isNull(_cursorIndexOfFrom_2) && _cursor.isNull(_cursorIndexOfTo_2) && _cursor.isNull(_cursorIndexOfClosed_2) && _cursor.isNull(_cursorIndexOfClosedLabel_2) && _cursor.isNull(_cursorIndexOfNonStop_2) && _cursor.isNull(_cursorIndexOfNonStopLabel_2))) {
                    final String _tmpFrom_2;
                    if (_cursor.isNull(_cursorIndexOfFrom_2)) {
                      _tmpFrom_2 = null;
                    } else {
                      _tmpFrom_2 = _cursor.getString(_cursorIndexOfFrom_2);
                    }
                    final String _tmpTo_2;
                    if (_cursor.isNull(_cursorIndexOfTo_2)) {
                      _tmpTo_2 = null;
                    } else {
                      _tmpTo_2 = _cursor.getString(_cursorIndexOfTo_2);
                    }
                    final Boolean _tmpClosed_2;
                    final Integer _tmp_4;
                    if (_cursor.isNull(_cursorIndexOfClosed_2)) {
                      _tmp_4 = null;
                    } else {
                      _tmp_4 = _cursor.getInt(_cursorIndexOfClosed_2);
                    }
                    // Wednesday's closed flag: NULL gives null, 0 gives false, any other value
                    // gives true.
                    _tmpClosed_2 = _tmp_4 == null ? null : _tmp_4 != 0;
                    final String _tmpClosedLabel_2;
                    if (_cursor.isNull(_cursorIndexOfClosedLabel_2)) {
                      _tmpClosedLabel_2 = null;
                    } else {
                      _tmpClosedLabel_2 = _cursor.getString(_cursorIndexOfClosedLabel_2);
                    }
                    final Boolean _tmpNonStop_2;
                    final Integer _tmp_5;
                    if (_cursor.isNull(_cursorIndexOfNonStop_2)) {
                      _tmp_5 = null;
                    } else {
                      _tmp_5 = _cursor.getInt(_cursorIndexOfNonStop_2);
                    }
                    _tmpNonStop_2 = _tmp_5 == null ? null : _tmp_5 != 0;
                    final String _tmpNonStopLabel_2;
                    if (_cursor.isNull(_cursorIndexOfNonStopLabel_2)) {
                      _tmpNonStopLabel_2 = null;
                    } else {
                      _tmpNonStopLabel_2 = _cursor.getString(_cursorIndexOfNonStopLabel_2);
                    }
                    _tmpWednesday = new RoomStoreOpeningHoursTimesEntity(_tmpFrom_2,_tmpTo_2,_tmpClosed_2,_tmpClosedLabel_2,_tmpNonStop_2,_tmpNonStopLabel_2);
                  } else {
                    _tmpWednesday = null;
                  }
                  final RoomStoreOpeningHoursTimesEntity _tmpThursday;
                  // Thursday of set 1 (suffix _3) corresponds to parameters 32 to 37 on insert.
                  if (!(_cursor.isNull(_cursorIndexOfFrom_3) && _cursor.isNull(_cursorIndexOfTo_3) && _cursor.isNull(_cursorIndexOfClosed_3) && _cursor.isNull(_cursorIndexOfClosedLabel_3) && _cursor.isNull(_cursorIndexOfNonStop_3) && _cursor.isNull(_cursorIndexOfNonStopLabel_3))) {
                    final String _tmpFrom_3;
                    if (_cursor.isNull(_cursorIndexOfFrom_3)) {
                      _tmpFrom_3 = null;
                    } else {
                      _tmpFrom_3 = _cursor.getString(_cursorIndexOfFrom_3);
                    }
                    final String _tmpTo_3;
                    if (_cursor.isNull(_cursorIndexOfTo_3)) {
                      _tmpTo_3 = null;
                    } else {
                      _tmpTo_3 = _cursor.getString(_cursorIndexOfTo_3);
                    }
                    final Boolean _tmpClosed_3;
                    final Integer _tmp_6;
                    if (_cursor.isNull(_cursorIndexOfClosed_3)) {
                      _tmp_6 = null;
                    } else {
                      _tmp_6 = _cursor.getInt(_cursorIndexOfClosed_3);
                    }
                    // Thursday's closed flag follows the same decoding.
                    _tmpClosed_3 = _tmp_6 == null ? null : _tmp_6 != 0;
                    final String _tmpClosedLabel_3;
                    if (_cursor.isNull(_cursorIndexOfClosedLabel_3)) {
                      _tmpClosedLabel_3 = null;
                    } else {
                      _tmpClosedLabel_3 = _cursor.getString(_cursorIndexOfClosedLabel_3);
                    }
                    final Boolean _tmpNonStop_3;
                    final Integer _tmp_7;
                    if (_cursor.isNull(_cursorIndexOfNonStop_3)) {
                      _tmp_7 = null;
                    } else {
                      _tmp_7 = _cursor.getInt(_cursorIndexOfNonStop_3);
                    }
                    _tmpNonStop_3 = _tmp_7 == null ? null : _tmp_7 != 0;
                    final String _tmpNonStopLabel_3;
                    if (_cursor.isNull(_cursorIndexOfNonStopLabel_3)) {
                      _tmpNonStopLabel_3 = null;
                    } else {
                      _tmpNonStopLabel_3 = _cursor.getString(_cursorIndexOfNonStopLabel_3);
                    }
                    _tmpThursday = new RoomStoreOpeningHoursTimesEntity(_tmpFrom_3,_tmpTo_3,_tmpClosed_3,_tmpClosedLabel_3,_tmpNonStop_3,_tmpNonStopLabel_3);
                  } else {
                    _tmpThursday = null;
                  }
                  final RoomStoreOpeningHoursTimesEntity _tmpFriday;
                  // Friday of set 1 (suffix _4) corresponds to parameters 38 to 43.
                  if (!(_cursor.isNull(_cursorIndexOfFrom_4) && _cursor.isNull(_cursorIndexOfTo_4) && _cursor.isNull(_cursorIndexOfClosed_4) && _cursor.isNull(_cursorIndexOfClosedLabel_4) && _cursor.isNull(_cursorIndexOfNonStop_4) && _cursor.isNull(_cursorIndexOfNonStopLabel_4))) {
                    final String _tmpFrom_4;
                    if (_cursor.isNull(_cursorIndexOfFrom_4)) {
                      _tmpFrom_4 = null;
                    } else {
                      _tmpFrom_4 = _cursor.getString(_cursorIndexOfFrom_4);
                    }
                    final String _tmpTo_4;
                    if (_cursor.isNull(_cursorIndexOfTo_4)) {
                      _tmpTo_4 = null;
                    } else {
                      _tmpTo_4 = _cursor.getString(_cursorIndexOfTo_4);
                    }
                    final Boolean _tmpClosed_4;
                    final Integer _tmp_8;
                    if (_cursor.isNull(_cursorIndexOfClosed_4)) {
                      _tmp_8 = null;
                    } else {
                      _tmp_8 = _cursor.getInt(_cursorIndexOfClosed_4);
                    }
                    // Friday's closed flag uses the same decoding.
                    _tmpClosed_4 = _tmp_8 == null ? null : _tmp_8 != 0;
                    final String _tmpClosedLabel_4;
                    if (_cursor.isNull(_cursorIndexOfClosedLabel_4)) {
                      _tmpClosedLabel_4 = null;
                    } else {
                      _tmpClosedLabel_4 = _cursor.getString(_cursorIndexOfClosedLabel_4);
                    }
                    final Boolean _tmpNonStop_4;
                    final Integer _tmp_9;
                    if (_cursor.isNull(_cursorIndexOfNonStop_4)) {
                      _tmp_9 = null;
                    } else {
                      _tmp_9 = _cursor.getInt(_cursorIndexOfNonStop_4);
                    }
                    _tmpNonStop_4 = _tmp_9 == null ? null : _tmp_9 != 0;
                    final String _tmpNonStopLabel_4;
                    if (_cursor.isNull(_cursorIndexOfNonStopLabel_4)) {
                      _tmpNonStopLabel_4 = null;
                    } else {
                      _tmpNonStopLabel_4 = _cursor.getString(_cursorIndexOfNonStopLabel_4);
                    }
                    _tmpFriday = new RoomStoreOpeningHoursTimesEntity(_tmpFrom_4,_tmpTo_4,_tmpClosed_4,_tmpClosedLabel_4,_tmpNonStop_4,_tmpNonStopLabel_4);
                  } else {
                    _tmpFriday = null;
                  }
                  final RoomStoreOpeningHoursTimesEntity _tmpSaturday;
                  // Saturday of set 1 (suffix _5) corresponds to parameters 44 to 49.
                  if (!(_cursor.isNull(_cursorIndexOfFrom_5) && _cursor.isNull(_cursorIndexOfTo_5) && _cursor.isNull(_cursorIndexOfClosed_5) && _cursor.isNull(_cursorIndexOfClosedLabel_5) && _cursor.isNull(_cursorIndexOfNonStop_5) && _cursor.isNull(_cursorIndexOfNonStopLabel_5))) {
                    final String _tmpFrom_5;
                    if (_cursor.isNull(_cursorIndexOfFrom_5)) {
                      _tmpFrom_5 = null;
                    } else {
                      _tmpFrom_5 = _cursor.getString(_cursorIndexOfFrom_5);
                    }
                    final String _tmpTo_5;
                    if (_cursor.isNull(_cursorIndexOfTo_5)) {
                      _tmpTo_5 = null;
                    } else {
                      _tmpTo_5 = _cursor.getString(_cursorIndexOfTo_5);
                    }
                    final Boolean _tmpClosed_5;
                    final Integer _tmp_10;
                    if (_cursor.isNull(_cursorIndexOfClosed_5)) {
                      _tmp_10 = null;
                    } else {
                      _tmp_10 = _cursor.getInt(_cursorIndexOfClosed_5);
                    }
                    // Saturday's closed flag uses the same decoding.
                    _tmpClosed_5 = _tmp_10 == null ? null : _tmp_10 != 0;
                    final String _tmpClosedLabel_5;
                    if (_cursor.isNull(_cursorIndexOfClosedLabel_5)) {
                      _tmpClosedLabel_5 = null;
                    } else {
                      _tmpClosedLabel_5 = _cursor.getString(_cursorIndexOfClosedLabel_5);
                    }
                    final Boolean _tmpNonStop_5;
                    final Integer _tmp_11;
                    if (_cursor.isNull(_cursorIndexOfNonStop_5)) {
                      _tmp_11 = null;
                    } else {
                      _tmp_11 = _cursor.getInt(_cursorIndexOfNonStop_5);
                    }
                    _tmpNonStop_5 = _tmp_11 == null ? null : _tmp_11 != 0;
                    final String _tmpNonStopLabel_5;
                    if (_cursor.isNull(_cursorIndexOfNonStopLabel_5)) {
                      _tmpNonStopLabel_5 = null;
                    } else {
                      _tmpNonStopLabel_5 = _cursor.getString(_cursorIndexOfNonStopLabel_5);
                    }
                    _tmpSaturday = new RoomStoreOpeningHoursTimesEntity(_tmpFrom_5,_tmpTo_5,_tmpClosed_5,_tmpClosedLabel_5,_tmpNonStop_5,_tmpNonStopLabel_5);
                  } else {
                    _tmpSaturday = null;
                  }
                  final RoomStoreOpeningHoursTimesEntity _tmpSunday;
                  // Sunday of set 1 (suffix _6) corresponds to parameters 50 to 55.
                  if (!(_cursor.isNull(_cursorIndexOfFrom_6) && _cursor.isNull(_cursorIndexOfTo_6) && _cursor.isNull(_cursorIndexOfClosed_6) && _cursor.isNull(_cursorIndexOfClosedLabel_6) && _cursor.isNull(_cursorIndexOfNonStop_6) && _cursor.isNull(_cursorIndexOfNonStopLabel_6))) {
                    final String _tmpFrom_6;
                    if (_cursor.isNull(_cursorIndexOfFrom_6)) {
                      _tmpFrom_6 = null;
                    } else {
                      _tmpFrom_6 = _cursor.getString(_cursorIndexOfFrom_6);
                    }
                    final String _tmpTo_6;
                    if (_cursor.isNull(_cursorIndexOfTo_6)) {
                      _tmpTo_6 = null;
                    } else {
                      _tmpTo_6 = _cursor.getString(_cursorIndexOfTo_6);
                    }
                    final Boolean _tmpClosed_6;
                    final Integer _tmp_12;
                    if (_cursor.isNull(_cursorIndexOfClosed_6)) {
                      _tmp_12 = null;
                    } else {
                      _tmp_12 = _cursor.getInt(_cursorIndexOfClosed_6);
                    }
                    // Sunday's closed flag uses the same decoding.
                    _tmpClosed_6 = _tmp_12 == null ? null : _tmp_12 != 0;
                    final String _tmpClosedLabel_6;
                    if (_cursor.isNull(_cursorIndexOfClosedLabel_6)) {
                      _tmpClosedLabel_6 = null;
                    } else {
                      _tmpClosedLabel_6 = _cursor.getString(_cursorIndexOfClosedLabel_6);
                    }
                    final Boolean _tmpNonStop_6;
                    final Integer _tmp_13;
                    if (_cursor.isNull(_cursorIndexOfNonStop_6)) {
                      _tmp_13 = null;
                    } else {
                      _tmp_13 = _cursor.getInt(_cursorIndexOfNonStop_6);
                    }
                    _tmpNonStop_6 = _tmp_13 == null ? null : _tmp_13 != 0;
                    final String _tmpNonStopLabel_6;
                    if (_cursor.isNull(_cursorIndexOfNonStopLabel_6)) {
                      _tmpNonStopLabel_6 = null;
                    } else {
                      _tmpNonStopLabel_6 = _cursor.getString(_cursorIndexOfNonStopLabel_6);
                    }
                    _tmpSunday = new RoomStoreOpeningHoursTimesEntity(_tmpFrom_6,_tmpTo_6,_tmpClosed_6,_tmpClosedLabel_6,_tmpNonStop_6,_tmpNonStopLabel_6);
                  } else {
                    _tmpSunday = null;
                  }
                  // The days entity takes Monday through Sunday in order. Any of them may be null
                  // here even though the set itself exists, because the set needs only one
                  // non-null column.
                  _tmpHoursCustomerType1 = new RoomStoreOpeningHoursDaysEntity(_tmpMonday,_tmpTuesday,_tmpWednesday,_tmpThursday,_tmpFriday,_tmpSaturday,_tmpSunday);
                } else {
                  // All 42 set-1 columns were null, so set 1 is absent while the description or
                  // another set may still be present.
                  _tmpHoursCustomerType1 = null;
                }
                final RoomStoreOpeningHoursDaysEntity _tmpHoursCustomerType2;
                // Set 2 exists if any column with suffix _7 to _13 is non-null. These are the
                // columns bound as parameters 56 to 97 on insert.
                if (!(_cursor.isNull(_cursorIndexOfFrom_7) && _cursor.isNull(_cursorIndexOfTo_7) && _cursor.isNull(_cursorIndexOfClosed_7) && _cursor.isNull(_cursorIndexOfClosedLabel_7) && _cursor.isNull(_cursorIndexOfNonStop_7) && _cursor.isNull(_cursorIndexOfNonStopLabel_7) && _cursor.isNull(_cursorIndexOfFrom_8) && _cursor.isNull(_cursorIndexOfTo_8) && _cursor.isNull(_cursorIndexOfClosed_8) && _cursor.isNull(_cursorIndexOfClosedLabel_8) && _cursor.isNull(_cursorIndexOfNonStop_8) && _cursor.isNull(_cursorIndexOfNonStopLabel_8) && _cursor.isNull(_cursorIndexOfFrom_9) && _cursor.isNull(_cursorIndexOfTo_9) && _cursor.isNull(_cursorIndexOfClosed_9) && _cursor.isNull(_cursorIndexOfClosedLabel_9) && _cursor.isNull(_cursorIndexOfNonStop_9) && _cursor.isNull(_cursorIndexOfNonStopLabel_9) && _cursor.isNull(_cursorIndexOfFrom_10) && _cursor.isNull(_cursorIndexOfTo_10) && _cursor.isNull(_cursorIndexOfClosed_10) && _cursor.isNull(_cursorIndexOfClosedLabel_10) && _cursor.isNull(_cursorIndexOfNonStop_10) && _cursor.isNull(_cursorIndexOfNonStopLabel_10) && _cursor.isNull(_cursorIndexOfFrom_11) && _cursor.isNull(_cursorIndexOfTo_11) && _cursor.isNull(_cursorIndexOfClosed_11) && _cursor.isNull(_cursorIndexOfClosedLabel_11) && _cursor.isNull(_cursorIndexOfNonStop_11) && _cursor.isNull(_cursorIndexOfNonStopLabel_11) && _cursor.isNull(_cursorIndexOfFrom_12) && _cursor.isNull(_cursorIndexOfTo_12) && _cursor.isNull(_cursorIndexOfClosed_12) && _cursor.isNull(_cursorIndexOfClosedLabel_12) && _cursor.isNull(_cursorIndexOfNonStop_12) && _cursor.isNull(_cursorIndexOfNonStopLabel_12) && _cursor.isNull(_cursorIndexOfFrom_13) && _cursor.isNull(_cursorIndexOfTo_13) && _cursor.isNull(_cursorIndexOfClosed_13) && _cursor.isNull(_cursorIndexOfClosedLabel_13) && _cursor.isNull(_cursorIndexOfNonStop_13) && _cursor.isNull(_cursorIndexOfNonStopLabel_13))) {
                  final RoomStoreOpeningHoursTimesEntity _tmpMonday_1;
                  // Monday of set 2 (suffix _7) is the first day of set 2 and corresponds to
                  // parameters 56 to 61.
                  if (!(_cursor.isNull(_cursorIndexOfFrom_7) && _cursor.isNull(_cursorIndexOfTo_7) && _cursor.isNull(_cursorIndexOfClosed_7) && _cursor.isNull(_cursorIndexOfClosedLabel_7) && _cursor.isNull(_cursorIndexOfNonStop_7) && _cursor.isNull(_cursorIndexOfNonStopLabel_7))) {
                    final String _tmpFrom_7;
                    if (_cursor.isNull(_cursorIndexOfFrom_7)) {
                      _tmpFrom_7 = null;
                    } else {
                      _tmpFrom_7 = _cursor.getString(_cursorIndexOfFrom_7);
                    }
                    final String _tmpTo_7;
                    if (_cursor.isNull(_cursorIndexOfTo_7)) {
                      _tmpTo_7 = null;
                    } else {
                      _tmpTo_7 = _cursor.getString(_cursorIndexOfTo_7);
                    }
                    final Boolean _tmpClosed_7;
                    final Integer _tmp_14;
                    if (_cursor.isNull(_cursorIndexOfClosed_7)) {
                      _tmp_14 = null;
                    } else {
                      _tmp_14 = _cursor.getInt(_cursorIndexOfClosed_7);
                    }
                    // Set 2 Monday closed uses the same non-zero-is-true conversion as set 1.
                    _tmpClosed_7 = _tmp_14 == null ? null : _tmp_14 != 0;
                    final String _tmpClosedLabel_7;
                    if (_cursor.isNull(_cursorIndexOfClosedLabel_7)) {
                      _tmpClosedLabel_7 = null;
                    } else {
                      _tmpClosedLabel_7 = _cursor.getString(_cursorIndexOfClosedLabel_7);
                    }
                    final Boolean _tmpNonStop_7;
                    final Integer _tmp_15;
                    if (_cursor.isNull(_cursorIndexOfNonStop_7)) {
                      _tmp_15 = null;
                    } else {
                      _tmp_15 = _cursor.getInt(_cursorIndexOfNonStop_7);
                    }
                    _tmpNonStop_7 = _tmp_15 == null ? null : _tmp_15 != 0;
                    final String _tmpNonStopLabel_7;
                    if (_cursor.isNull(_cursorIndexOfNonStopLabel_7)) {
                      _tmpNonStopLabel_7 = null;
                    } else {
                      _tmpNonStopLabel_7 = _cursor.getString(_cursorIndexOfNonStopLabel_7);
                    }
                    // Builds set 2 Monday with the shared six-field argument order.
                    _tmpMonday_1 = new RoomStoreOpeningHoursTimesEntity(_tmpFrom_7,_tmpTo_7,_tmpClosed_7,_tmpClosedLabel_7,_tmpNonStop_7,_tmpNonStopLabel_7);
                  } else {
                    _tmpMonday_1 = null;
                  }
                  final RoomStoreOpeningHoursTimesEntity _tmpTuesday_1;
                  // Tuesday of set 2 (suffix _8) corresponds to parameters 62 to 67.
                  if (!(_cursor.isNull(_cursorIndexOfFrom_8) && _cursor.isNull(_cursorIndexOfTo_8) && _cursor.isNull(_cursorIndexOfClosed_8) && _cursor.isNull(_cursorIndexOfClosedLabel_8) && _cursor.isNull(_cursorIndexOfNonStop_8) && _cursor.isNull(_cursorIndexOfNonStopLabel_8))) {
                    final String _tmpFrom_8;
                    if (_cursor.isNull(_cursorIndexOfFrom_8)) {
                      _tmpFrom_8 = null;
                    } else {
                      _tmpFrom_8 = _cursor.getString(_cursorIndexOfFrom_8);
                    }
                    final String _tmpTo_8;
                    if (_cursor.isNull(_cursorIndexOfTo_8)) {
                      _tmpTo_8 = null;
                    } else {
                      _tmpTo_8 = _cursor.getString(_cursorIndexOfTo_8);
                    }
                    final Boolean _tmpClosed_8;
                    final Integer _tmp_16;
                    if (_cursor.isNull(_cursorIndexOfClosed_8)) {
                      _tmp_16 = null;
                    } else {
                      _tmp_16 = _cursor.getInt(_cursorIndexOfClosed_8);
                    }
                    // Set 2 Tuesday closed uses the same conversion.
                    _tmpClosed_8 = _tmp_16 == null ? null : _tmp_16 != 0;
                    final String _tmpClosedLabel_8;
                    if (_cursor.isNull(_cursorIndexOfClosedLabel_8)) {
                      _tmpClosedLabel_8 = null;
                    } else {
                      _tmpClosedLabel_8 = _cursor.getString(_cursorIndexOfClosedLabel_8);
                    }
                    final Boolean _tmpNonStop_8;
                    final Integer _tmp_17;
                    if (_cursor.isNull(_cursorIndexOfNonStop_8)) {
                      _tmp_17 = null;
                    } else {
                      _tmp_17 = _cursor.getInt(_cursorIndexOfNonStop_8);
                    }
                    _tmpNonStop_8 = _tmp_17 == null ? null : _tmp_17 != 0;
                    final String _tmpNonStopLabel_8;
                    if (_cursor.isNull(_cursorIndexOfNonStopLabel_8)) {
                      _tmpNonStopLabel_8 = null;
                    } else {
                      _tmpNonStopLabel_8 = _cursor.getString(_cursorIndexOfNonStopLabel_8);
                    }
                    _tmpTuesday_1 = new RoomStoreOpeningHoursTimesEntity(_tmpFrom_8,_tmpTo_8,_tmpClosed_8,_tmpClosedLabel_8,_tmpNonStop_8,_tmpNonStopLabel_8);
                  } else {
                    _tmpTuesday_1 = null;
                  }
                  final RoomStoreOpeningHoursTimesEntity _tmpWednesday_1;
                  // Wednesday of set 2 (suffix _9) corresponds to parameters 68 to 73.
                  if (!(_cursor.isNull(_cursorIndexOfFrom_9) && _cursor.isNull(_cursorIndexOfTo_9) && _cursor.isNull(_cursorIndexOfClosed_9) && _cursor.isNull(_cursorIndexOfClosedLabel_9) && _cursor.isNull(_cursorIndexOfNonStop_9) && _cursor.isNull(_cursorIndexOfNonStopLabel_9))) {
                    final String _tmpFrom_9;
                    if (_cursor.isNull(_cursorIndexOfFrom_9)) {
                      _tmpFrom_9 = null;
                    } else {
                      _tmpFrom_9 = _cursor.getString(_cursorIndexOfFrom_9);
                    }
                    final String _tmpTo_9;
                    if (_cursor.isNull(_cursorIndexOfTo_9)) {
                      _tmpTo_9 = null;
                    } else {
                      _tmpTo_9 = _cursor.getString(_cursorIndexOfTo_9);
                    }
                    final Boolean _tmpClosed_9;
                    final Integer _tmp_18;
                    if (_cursor.isNull(_cursorIndexOfClosed_9)) {
                      _tmp_18 = null;
                    } else {
                      _tmp_18 = _cursor.getInt(_cursorIndexOfClosed_9);
                    }
                    // Set 2 Wednesday closed uses the same conversion.
                    _tmpClosed_9 = _tmp_18 == null ? null : _tmp_18 != 0;
                    final String _tmpClosedLabel_9;
                    if (_cursor.isNull(_cursorIndexOfClosedLabel_9)) {
                      _tmpClosedLabel_9 = null;
                    } else {
                      _tmpClosedLabel_9 = _cursor.getString(_cursorIndexOfClosedLabel_9);
                    }
                    final Boolean _tmpNonStop_9;
                    final Integer _tmp_19;
                    if (_cursor.isNull(_cursorIndexOfNonStop_9)) {
                      _tmp_19 = null;
                    } else {
                      _tmp_19 = _cursor.getInt(_cursorIndexOfNonStop_9);
                    }
                    _tmpNonStop_9 = _tmp_19 == null ? null : _tmp_19 != 0;
                    final String _tmpNonStopLabel_9;
                    if (_cursor.isNull(_cursorIndexOfNonStopLabel_9)) {
                      _tmpNonStopLabel_9 = null;
                    } else {
                      _tmpNonStopLabel_9 = _cursor.getString(_cursorIndexOfNonStopLabel_9);
                    }
                    _tmpWednesday_1 = new RoomStoreOpeningHoursTimesEntity(_tmpFrom_9,_tmpTo_9,_tmpClosed_9,_tmpClosedLabel_9,_tmpNonStop_9,_tmpNonStopLabel_9);
                  } else {
                    _tmpWednesday_1 = null;
                  }
                  final RoomStoreOpeningHoursTimesEntity _tmpThursday_1;
                  // Thursday of set 2 (suffix _10) corresponds to parameters 74 to 79.
                  if (!(_cursor.isNull(_cursorIndexOfFrom_10) && _cursor.isNull(_cursorIndexOfTo_10) && _cursor.isNull(_cursorIndexOfClosed_10) && _cursor.isNull(_cursorIndexOfClosedLabel_10) && _cursor.isNull(_cursorIndexOfNonStop_10) && _cursor.isNull(_cursorIndexOfNonStopLabel_10))) {
                    final String _tmpFrom_10;
                    if (_cursor.isNull(_cursorIndexOfFrom_10)) {
                      _tmpFrom_10 = null;
                    } else {
                      _tmpFrom_10 = _cursor.getString(_cursorIndexOfFrom_10);
                    }
                    final String _tmpTo_10;
                    if (_cursor.isNull(_cursorIndexOfTo_10)) {
                      _tmpTo_10 = null;
                    } else {
                      _tmpTo_10 = _cursor.getString(_cursorIndexOfTo_10);
                    }
                    final Boolean _tmpClosed_10;
                    final Integer _tmp_20;
                    if (_cursor.isNull(_cursorIndexOfClosed_10)) {
                      _tmp_20 = null;
                    } else {
                      _tmp_20 = _cursor.getInt(_cursorIndexOfClosed_10);
                    }
                    // Set 2 Thursday closed uses the same conversion.
                    _tmpClosed_10 = _tmp_20 == null ? null : _tmp_20 != 0;
                    final String _tmpClosedLabel_10;
                    if (_cursor.isNull(_cursorIndexOfClosedLabel_10)) {
                      _tmpClosedLabel_10 = null;
                    } else {
                      _tmpClosedLabel_10 = _cursor.getString(_cursorIndexOfClosedLabel_10);
                    }
                    final Boolean _tmpNonStop_10;
                    final Integer _tmp_21;
                    if (_cursor.isNull(_cursorIndexOfNonStop_10)) {
                      _tmp_21 = null;
                    } else {
                      _tmp_21 = _cursor.getInt(_cursorIndexOfNonStop_10);
                    }
                    _tmpNonStop_10 = _tmp_21 == null ? null : _tmp_21 != 0;
                    final String _tmpNonStopLabel_10;
                    if (_cursor.isNull(_cursorIndexOfNonStopLabel_10)) {
                      _tmpNonStopLabel_10 = null;
                    } else {
                      _tmpNonStopLabel_10 = _cursor.getString(_cursorIndexOfNonStopLabel_10);
                    }
                    _tmpThursday_1 = new RoomStoreOpeningHoursTimesEntity(_tmpFrom_10,_tmpTo_10,_tmpClosed_10,_tmpClosedLabel_10,_tmpNonStop_10,_tmpNonStopLabel_10);
                  } else {
                    _tmpThursday_1 = null;
                  }
                  final RoomStoreOpeningHoursTimesEntity _tmpFriday_1;
                  // Friday of set 2 (suffix _11) corresponds to parameters 80 to 85.
                  if (!(_cursor.isNull(_cursorIndexOfFrom_11) && _cursor.isNull(_cursorIndexOfTo_11) && _cursor.isNull(_cursorIndexOfClosed_11) && _cursor.isNull(_cursorIndexOfClosedLabel_11) && _cursor.isNull(_cursorIndexOfNonStop_11) && _cursor.isNull(_cursorIndexOfNonStopLabel_11))) {
                    final String _tmpFrom_11;
                    if (_cursor.isNull(_cursorIndexOfFrom_11)) {
                      _tmpFrom_11 = null;
                    } else {
                      _tmpFrom_11 = _cursor.getString(_cursorIndexOfFrom_11);
                    }
                    final String _tmpTo_11;
                    if (_cursor.isNull(_cursorIndexOfTo_11)) {
                      _tmpTo_11 = null;
                    } else {
                      _tmpTo_11 = _cursor.getString(_cursorIndexOfTo_11);
                    }
                    final Boolean _tmpClosed_11;
                    final Integer _tmp_22;
                    if (_cursor.isNull(_cursorIndexOfClosed_11)) {
                      _tmp_22 = null;
                    } else {
                      _tmp_22 = _cursor.getInt(_cursorIndexOfClosed_11);
                    }
                    // Set 2 Friday closed uses the same conversion.
                    _tmpClosed_11 = _tmp_22 == null ? null : _tmp_22 != 0;
                    final String _tmpClosedLabel_11;
                    if (_cursor.isNull(_cursorIndexOfClosedLabel_11)) {
                      _tmpClosedLabel_11 = null;
                    } else {
                      _tmpClosedLabel_11 = _cursor.getString(_cursorIndexOfClosedLabel_11);
                    }
                    final Boolean _tmpNonStop_11;
                    final Integer _tmp_23;
                    if (_cursor.isNull(_cursorIndexOfNonStop_11)) {
                      _tmp_23 = null;
                    } else {
                      _tmp_23 = _cursor.getInt(_cursorIndexOfNonStop_11);
                    }
                    _tmpNonStop_11 = _tmp_23 == null ? null : _tmp_23 != 0;
                    final String _tmpNonStopLabel_11;
                    if (_cursor.isNull(_cursorIndexOfNonStopLabel_11)) {
                      _tmpNonStopLabel_11 = null;
                    } else {
                      _tmpNonStopLabel_11 = _cursor.getString(_cursorIndexOfNonStopLabel_11);
                    }
                    _tmpFriday_1 = new RoomStoreOpeningHoursTimesEntity(_tmpFrom_11,_tmpTo_11,_tmpClosed_11,_tmpClosedLabel_11,_tmpNonStop_11,_tmpNonStopLabel_11);
                  } else {
                    _tmpFriday_1 = null;
                  }
                  final RoomStoreOpeningHoursTimesEntity _tmpSaturday_1;
                  // Saturday of set 2 (suffix _12) corresponds to parameters 86 to 91.
                  if (!(_cursor.isNull(_cursorIndexOfFrom_12) && _cursor.isNull(_cursorIndexOfTo_12) && _cursor.isNull(_cursorIndexOfClosed_12) && _cursor.isNull(_cursorIndexOfClosedLabel_12) && _cursor.isNull(_cursorIndexOfNonStop_12) && _cursor.isNull(_cursorIndexOfNonStopLabel_12))) {
                    final String _tmpFrom_12;
                    if (_cursor.isNull(_cursorIndexOfFrom_12)) {
                      _tmpFrom_12 = null;
                    } else {
                      _tmpFrom_12 = _cursor.getString(_cursorIndexOfFrom_12);
                    }
                    final String _tmpTo_12;
                    if (_cursor.isNull(_cursorIndexOfTo_12)) {
                      _tmpTo_12 = null;
                    } else {
                      _tmpTo_12 = _cursor.getString(_cursorIndexOfTo_12);
                    }
                    final Boolean _tmpClosed_12;
                    final Integer _tmp_24;
                    if (_cursor.isNull(_cursorIndexOfClosed_12)) {
                      _tmp_24 = null;
                    } else {
                      _tmp_24 = _cursor.getInt(_cursorIndexOfClosed_12);
                    }
                    // Set 2 Saturday closed uses the same conversion.
                    _tmpClosed_12 = _tmp_24 == null ? null : _tmp_24 != 0;
                    final String _tmpClosedLabel_12;
                    if (_cursor.isNull(_cursorIndexOfClosedLabel_12)) {
                      _tmpClosedLabel_12 = null;
                    } else {
                      _tmpClosedLabel_12 = _cursor.getString(_cursorIndexOfClosedLabel_12);
                    }
                    final Boolean _tmpNonStop_12;
                    final Integer _tmp_25;
                    if (_cursor.isNull(_cursorIndexOfNonStop_12)) {
                      _tmp_25 = null;
                    } else {
                      _tmp_25 = _cursor.getInt(_cursorIndexOfNonStop_12);
                    }
                    _tmpNonStop_12 = _tmp_25 == null ? null : _tmp_25 != 0;
                    final String _tmpNonStopLabel_12;
                    if (_cursor.isNull(_cursorIndexOfNonStopLabel_12)) {
                      _tmpNonStopLabel_12 = null;
                    } else {
                      _tmpNonStopLabel_12 = _cursor.getString(_cursorIndexOfNonStopLabel_12);
                    }
                    _tmpSaturday_1 = new RoomStoreOpeningHoursTimesEntity(_tmpFrom_12,_tmpTo_12,_tmpClosed_12,_tmpClosedLabel_12,_tmpNonStop_12,_tmpNonStopLabel_12);
                  } else {
                    _tmpSaturday_1 = null;
                  }
                  final RoomStoreOpeningHoursTimesEntity _tmpSunday_1;
                  // Sunday of set 2 (suffix _13) corresponds to parameters 92 to 97.
                  if (!(_cursor.isNull(_cursorIndexOfFrom_13) && _cursor.isNull(_cursorIndexOfTo_13) && _cursor.isNull(_cursorIndexOfClosed_13) && _cursor.isNull(_cursorIndexOfClosedLabel_13) && _cursor.isNull(_cursorIndexOfNonStop_13) && _cursor.isNull(_cursorIndexOfNonStopLabel_13))) {
                    final String _tmpFrom_13;
                    if (_cursor.isNull(_cursorIndexOfFrom_13)) {
                      _tmpFrom_13 = null;
                    } else {
                      _tmpFrom_13 = _cursor.getString(_cursorIndexOfFrom_13);
                    }
                    final String _tmpTo_13;
                    if (_cursor.isNull(_cursorIndexOfTo_13)) {
                      _tmpTo_13 = null;
                    } else {
                      _tmpTo_13 = _cursor.getString(_cursorIndexOfTo_13);
                    }
                    final Boolean _tmpClosed_13;
                    final Integer _tmp_26;
                    if (_cursor.isNull(_cursorIndexOfClosed_13)) {
                      _tmp_26 = null;
                    } else {
                      _tmp_26 = _cursor.getInt(_cursorIndexOfClosed_13);
                    }
                    // Set 2 Sunday closed uses the same conversion.
                    _tmpClosed_13 = _tmp_26 == null ? null : _tmp_26 != 0;
                    final String _tmpClosedLabel_13;
                    if (_cursor.isNull(_cursorIndexOfClosedLabel_13)) {
                      _tmpClosedLabel_13 = null;
                    } else {
                      _tmpClosedLabel_13 = _cursor.getString(_cursorIndexOfClosedLabel_13);
                    }
                    final Boolean _tmpNonStop_13;
                    final Integer _tmp_27;
                    if (_cursor.isNull(_cursorIndexOfNonStop_13)) {
                      _tmp_27 = null;
                    } else {
                      _tmp_27 = _cursor.getInt(_cursorIndexOfNonStop_13);
                    }
                    _tmpNonStop_13 = _tmp_27 == null ? null : _tmp_27 != 0;
                    final String _tmpNonStopLabel_13;
                    if (_cursor.isNull(_cursorIndexOfNonStopLabel_13)) {
                      _tmpNonStopLabel_13 = null;
                    } else {
                      _tmpNonStopLabel_13 = _cursor.getString(_cursorIndexOfNonStopLabel_13);
                    }
                    _tmpSunday_1 = new RoomStoreOpeningHoursTimesEntity(_tmpFrom_13,_tmpTo_13,_tmpClosed_13,_tmpClosedLabel_13,_tmpNonStop_13,_tmpNonStopLabel_13);
                  } else {
                    _tmpSunday_1 = null;
                  }
                  // Assembles set 2 from its seven days in Monday-to-Sunday order.
                  _tmpHoursCustomerType2 = new RoomStoreOpeningHoursDaysEntity(_tmpMonday_1,_tmpTuesday_1,_tmpWednesday_1,_tmpThursday_1,_tmpFriday_1,_tmpSaturday_1,_tmpSunday_1);
                } else {
                  // Every set-2 column was null, so set 2 is absent.
                  _tmpHoursCustomerType2 = null;
                }
                final RoomStoreOpeningHoursDaysEntity _tmpHoursCustomerType3;
                // Set 3 exists if any column with suffix _14 to _20 is non-null. These are the
                // columns bound as parameters 98 to 139 on insert.
                if (!(_cursor.isNull(_cursorIndexOfFrom_14) && _cursor.isNull(_cursorIndexOfTo_14) && _cursor.isNull(_cursorIndexOfClosed_14) && _cursor.isNull(_cursorIndexOfClosedLabel_14) && _cursor.isNull(_cursorIndexOfNonStop_14) && _cursor.isNull(_cursorIndexOfNonStopLabel_14) && _cursor.isNull(_cursorIndexOfFrom_15) && _cursor.isNull(_cursorIndexOfTo_15) && _cursor.isNull(_cursorIndexOfClosed_15) && _cursor.isNull(_cursorIndexOfClosedLabel_15) && _cursor.isNull(_cursorIndexOfNonStop_15) && _cursor.isNull(_cursorIndexOfNonStopLabel_15) && _cursor.isNull(_cursorIndexOfFrom_16) && _cursor.isNull(_cursorIndexOfTo_16) && _cursor.isNull(_cursorIndexOfClosed_16) && _cursor.isNull(_cursorIndexOfClosedLabel_16) && _cursor.isNull(_cursorIndexOfNonStop_16) && _cursor.isNull(_cursorIndexOfNonStopLabel_16) && _cursor.isNull(_cursorIndexOfFrom_17) && _cursor.isNull(_cursorIndexOfTo_17) && _cursor.isNull(_cursorIndexOfClosed_17) && _cursor.isNull(_cursorIndexOfClosedLabel_17) && _cursor.isNull(_cursorIndexOfNonStop_17) && _cursor.isNull(_cursorIndexOfNonStopLabel_17) && _cursor.isNull(_cursorIndexOfFrom_18) && _cursor.isNull(_cursorIndexOfTo_18) && _cursor.isNull(_cursorIndexOfClosed_18) && _cursor.isNull(_cursorIndexOfClosedLabel_18) && _cursor.isNull(_cursorIndexOfNonStop_18) && _cursor.isNull(_cursorIndexOfNonStopLabel_18) && _cursor.isNull(_cursorIndexOfFrom_19) && _cursor.isNull(_cursorIndexOfTo_19) && _cursor.isNull(_cursorIndexOfClosed_19) && _cursor.isNull(_cursorIndexOfClosedLabel_19) && _cursor.isNull(_cursorIndexOfNonStop_19) && _cursor.isNull(_cursorIndexOfNonStopLabel_19) && _cursor.isNull(_cursorIndexOfFrom_20) && _cursor.isNull(_cursorIndexOfTo_20) && _cursor.isNull(_cursorIndexOfClosed_20) && _cursor.isNull(_cursorIndexOfClosedLabel_20) && _cursor.isNull(_cursorIndexOfNonStop_20) && _cursor.isNull(_cursorIndexOfNonStopLabel_20))) {
                  final RoomStoreOpeningHoursTimesEntity _tmpMonday_2;
                  // Monday of set 3 (suffix _14) corresponds to parameters 98 to 103.
                  if (!(_cursor.isNull(_cursorIndexOfFrom_14) && _cursor.isNull(_cursorIndexOfTo_14) && _cursor.isNull(_cursorIndexOfClosed_14) && _cursor.isNull(_cursorIndexOfClosedLabel_14) && _cursor.isNull(_cursorIndexOfNonStop_14) && _cursor.isNull(_cursorIndexOfNonStopLabel_14))) {
                    final String _tmpFrom_14;
                    if (_cursor.isNull(_cursorIndexOfFrom_14)) {
                      _tmpFrom_14 = null;
                    } else {
                      _tmpFrom_14 = _cursor.getString(_cursorIndexOfFrom_14);
                    }
                    final String _tmpTo_14;
                    if (_cursor.isNull(_cursorIndexOfTo_14)) {
                      _tmpTo_14 = null;
                    } else {
                      _tmpTo_14 = _cursor.getString(_cursorIndexOfTo_14);
                    }
                    final Boolean _tmpClosed_14;
                    final Integer _tmp_28;
                    if (_cursor.isNull(_cursorIndexOfClosed_14)) {
                      _tmp_28 = null;
                    } else {
                      _tmp_28 = _cursor.getInt(_cursorIndexOfClosed_14);
                    }
                    // Set 3 Monday closed uses the same conversion.
                    _tmpClosed_14 = _tmp_28 == null ? null : _tmp_28 != 0;
                    final String _tmpClosedLabel_14;
                    if (_cursor.isNull(_cursorIndexOfClosedLabel_14)) {
                      _tmpClosedLabel_14 = null;
                    } else {
                      _tmpClosedLabel_14 = _cursor.getString(_cursorIndexOfClosedLabel_14);
                    }
                    final Boolean _tmpNonStop_14;
                    final Integer _tmp_29;
                    if (_cursor.isNull(_cursorIndexOfNonStop_14)) {
                      _tmp_29 = null;
                    } else {
                      _tmp_29 = _cursor.getInt(_cursorIndexOfNonStop_14);
                    }
                    _tmpNonStop_14 = _tmp_29 == null ? null : _tmp_29 != 0;
                    final String _tmpNonStopLabel_14;
                    if (_cursor.isNull(_cursorIndexOfNonStopLabel_14)) {
                      _tmpNonStopLabel_14 = null;
                    } else {
                      _tmpNonStopLabel_14 = _cursor.getString(_cursorIndexOfNonStopLabel_14);
                    }
                    // Builds set 3 Monday with the shared argument order.
                    _tmpMonday_2 = new RoomStoreOpeningHoursTimesEntity(_tmpFrom_14,_tmpTo_14,_tmpClosed_14,_tmpClosedLabel_14,_tmpNonStop_14,_tmpNonStopLabel_14);
                  } else {
                    _tmpMonday_2 = null;
                  }
                  final RoomStoreOpeningHoursTimesEntity _tmpTuesday_2;
                  // Tuesday of set 3 (suffix _15) corresponds to parameters 104 to 109.
                  if (!(_cursor.isNull(_cursorIndexOfFrom_15) && _cursor.isNull(_cursorIndexOfTo_15) && _cursor.isNull(_cursorIndexOfClosed_15) && _cursor.isNull(_cursorIndexOfClosedLabel_15) && _cursor.isNull(_cursorIndexOfNonStop_15) && _cursor.isNull(_cursorIndexOfNonStopLabel_15))) {
                    final String _tmpFrom_15;
                    if (_cursor.isNull(_cursorIndexOfFrom_15)) {
                      _tmpFrom_15 = null;
                    } else {
                      _tmpFrom_15 = _cursor.getString(_cursorIndexOfFrom_15);
                    }
                    final String _tmpTo_15;
                    if (_cursor.isNull(_cursorIndexOfTo_15)) {
                      _tmpTo_15 = null;
                    } else {
                      _tmpTo_15 = _cursor.getString(_cursorIndexOfTo_15);
                    }
                    final Boolean _tmpClosed_15;
                    final Integer _tmp_30;
                    if (_cursor.isNull(_cursorIndexOfClosed_15)) {
                      _tmp_30 = null;
                    } else {
                      _tmp_30 = _cursor.getInt(_cursorIndexOfClosed_15);
                    }
                    // Set 3 Tuesday closed uses the same conversion.
                    _tmpClosed_15 = _tmp_30 == null ? null : _tmp_30 != 0;
                    final String _tmpClosedLabel_15;
                    if (_cursor.isNull(_cursorIndexOfClosedLabel_15)) {
                      _tmpClosedLabel_15 = null;
                    } else {
                      _tmpClosedLabel_15 = _cursor.getString(_cursorIndexOfClosedLabel_15);
                    }
                    final Boolean _tmpNonStop_15;
                    final Integer _tmp_31;
                    if (_cursor.isNull(_cursorIndexOfNonStop_15)) {
                      _tmp_31 = null;
                    } else {
                      _tmp_31 = _cursor.getInt(_cursorIndexOfNonStop_15);
                    }
                    _tmpNonStop_15 = _tmp_31 == null ? null : _tmp_31 != 0;
                    final String _tmpNonStopLabel_15;
                    if (_cursor.isNull(_cursorIndexOfNonStopLabel_15)) {
                      _tmpNonStopLabel_15 = null;
                    } else {
                      _tmpNonStopLabel_15 = _cursor.getString(_cursorIndexOfNonStopLabel_15);
                    }
                    _tmpTuesday_2 = new RoomStoreOpeningHoursTimesEntity(_tmpFrom_15,_tmpTo_15,_tmpClosed_15,_tmpClosedLabel_15,_tmpNonStop_15,_tmpNonStopLabel_15);
                  } else {
                    _tmpTuesday_2 = null;
                  }
                  final RoomStoreOpeningHoursTimesEntity _tmpWednesday_2;
                  // Wednesday of set 3 (suffix _16) corresponds to parameters 110 to 115.
                  if (!(_cursor.isNull(_cursorIndexOfFrom_16) && _cursor.isNull(_cursorIndexOfTo_16) && _cursor.isNull(_cursorIndexOfClosed_16) && _cursor.isNull(_cursorIndexOfClosedLabel_16) && _cursor.isNull(_cursorIndexOfNonStop_16) && _cursor.isNull(_cursorIndexOfNonStopLabel_16))) {
                    final String _tmpFrom_16;
                    if (_cursor.isNull(_cursorIndexOfFrom_16)) {
                      _tmpFrom_16 = null;
                    } else {
                      _tmpFrom_16 = _cursor.getString(_cursorIndexOfFrom_16);
                    }
                    final String _tmpTo_16;
                    if (_cursor.isNull(_cursorIndexOfTo_16)) {
                      _tmpTo_16 = null;
                    } else {
                      _tmpTo_16 = _cursor.getString(_cursorIndexOfTo_16);
                    }
                    final Boolean _tmpClosed_16;
                    final Integer _tmp_32;
                    if (_cursor.isNull(_cursorIndexOfClosed_16)) {
                      _tmp_32 = null;
                    } else {
                      _tmp_32 = _cursor.getInt(_cursorIndexOfClosed_16);
                    }
                    // Set 3 Wednesday closed uses the same conversion.
                    _tmpClosed_16 = _tmp_32 == null ? null : _tmp_32 != 0;
                    final String _tmpClosedLabel_16;
                    if (_cursor.isNull(_cursorIndexOfClosedLabel_16)) {
                      _tmpClosedLabel_16 = null;
                    } else {
                      _tmpClosedLabel_16 = _cursor.getString(_cursorIndexOfClosedLabel_16);
                    }
                    final Boolean _tmpNonStop_16;
                    final Integer _tmp_33;
                    if (_cursor.isNull(_cursorIndexOfNonStop_16)) {
                      _tmp_33 = null;
                    } else {
                      _tmp_33 = _cursor.getInt(_cursorIndexOfNonStop_16);
                    }
                    _tmpNonStop_16 = _tmp_33 == null ? null : _tmp_33 != 0;
                    final String _tmpNonStopLabel_16;
                    if (_cursor.isNull(_cursorIndexOfNonStopLabel_16)) {
                      _tmpNonStopLabel_16 = null;
                    } else {
                      _tmpNonStopLabel_16 = _cursor.getString(_cursorIndexOfNonStopLabel_16);
                    }
                    _tmpWednesday_2 = new RoomStoreOpeningHoursTimesEntity(_tmpFrom_16,_tmpTo_16,_tmpClosed_16,_tmpClosedLabel_16,_tmpNonStop_16,_tmpNonStopLabel_16);
                  } else {
                    _tmpWednesday_2 = null;
                  }
                  final RoomStoreOpeningHoursTimesEntity _tmpThursday_2;
                  // Thursday of set 3 (suffix _17) corresponds to parameters 116 to 121.
                  if (!(_cursor.isNull(_cursorIndexOfFrom_17) && _cursor.isNull(_cursorIndexOfTo_17) && _cursor.isNull(_cursorIndexOfClosed_17) && _cursor.isNull(_cursorIndexOfClosedLabel_17) && _cursor.isNull(_cursorIndexOfNonStop_17) && _cursor.isNull(_cursorIndexOfNonStopLabel_17))) {
                    final String _tmpFrom_17;
                    if (_cursor.isNull(_cursorIndexOfFrom_17)) {
                      _tmpFrom_17 = null;
                    } else {
                      _tmpFrom_17 = _cursor.getString(_cursorIndexOfFrom_17);
                    }
                    final String _tmpTo_17;
                    if (_cursor.isNull(_cursorIndexOfTo_17)) {
                      _tmpTo_17 = null;
                    } else {
                      _tmpTo_17 = _cursor.getString(_cursorIndexOfTo_17);
                    }
                    final Boolean _tmpClosed_17;
                    final Integer _tmp_34;
                    if (_cursor.isNull(_cursorIndexOfClosed_17)) {
                      _tmp_34 = null;
                    } else {
                      _tmp_34 = _cursor.getInt(_cursorIndexOfClosed_17);
                    }
                    // Set 3 Thursday closed uses the same conversion.
                    _tmpClosed_17 = _tmp_34 == null ? null : _tmp_34 != 0;
                    final String _tmpClosedLabel_17;
                    if (_cursor.isNull(_cursorIndexOfClosedLabel_17)) {
                      _tmpClosedLabel_17 = null;
                    } else {
                      _tmpClosedLabel_17 = _cursor.getString(_cursorIndexOfClosedLabel_17);
                    }
                    final Boolean _tmpNonStop_17;
                    final Integer _tmp_35;
                    if (_cursor.isNull(_cursorIndexOfNonStop_17)) {
                      _tmp_35 = null;
                    } else {
                      _tmp_35 = _cursor.getInt(_cursorIndexOfNonStop_17);
                    }
                    _tmpNonStop_17 = _tmp_35 == null ? null : _tmp_35 != 0;
                    final String _tmpNonStopLabel_17;
                    if (_cursor.isNull(_cursorIndexOfNonStopLabel_17)) {
                      _tmpNonStopLabel_17 = null;
                    } else {
                      _tmpNonStopLabel_17 = _cursor.getString(_cursorIndexOfNonStopLabel_17);
                    }
                    _tmpThursday_2 = new RoomStoreOpeningHoursTimesEntity(_tmpFrom_17,_tmpTo_17,_tmpClosed_17,_tmpClosedLabel_17,_tmpNonStop_17,_tmpNonStopLabel_17);
                  } else {
                    _tmpThursday_2 = null;
                  }
                  final RoomStoreOpeningHoursTimesEntity _tmpFriday_2;
                  // Friday of set 3 (suffix _18) corresponds to parameters 122 to 127.
                  if (!(_cursor.isNull(_cursorIndexOfFrom_18) && _cursor.isNull(_cursorIndexOfTo_18) && _cursor.isNull(_cursorIndexOfClosed_18) && _cursor.isNull(_cursorIndexOfClosedLabel_18) && _cursor.isNull(_cursorIndexOfNonStop_18) && _cursor.isNull(_cursorIndexOfNonStopLabel_18))) {
                    final String _tmpFrom_18;
                    if (_cursor.isNull(_cursorIndexOfFrom_18)) {
                      _tmpFrom_18 = null;
                    } else {
                      _tmpFrom_18 = _cursor.getString(_cursorIndexOfFrom_18);
                    }
                    final String _tmpTo_18;
                    if (_cursor.isNull(_cursorIndexOfTo_18)) {
                      _tmpTo_18 = null;
                    } else {
                      _tmpTo_18 = _cursor.getString(_cursorIndexOfTo_18);
                    }
                    final Boolean _tmpClosed_18;
                    final Integer _tmp_36;
                    if (_cursor.isNull(_cursorIndexOfClosed_18)) {
                      _tmp_36 = null;
                    } else {
                      _tmp_36 = _cursor.getInt(_cursorIndexOfClosed_18);
                    }
                    // Set 3 Friday closed uses the same conversion.
                    _tmpClosed_18 = _tmp_36 == null ? null : _tmp_36 != 0;
                    final String _tmpClosedLabel_18;
                    if (_cursor.isNull(_cursorIndexOfClosedLabel_18)) {
                      _tmpClosedLabel_18 = null;
                    } else {
                      _tmpClosedLabel_18 = _cursor.getString(_cursorIndexOfClosedLabel_18);
                    }
                    final Boolean _tmpNonStop_18;
                    final Integer _tmp_37;
                    if (_cursor.isNull(_cursorIndexOfNonStop_18)) {
                      _tmp_37 = null;
                    } else {
                      _tmp_37 = _cursor.getInt(_cursorIndexOfNonStop_18);
                    }
                    _tmpNonStop_18 = _tmp_37 == null ? null : _tmp_37 != 0;
                    final String _tmpNonStopLabel_18;
                    if (_cursor.isNull(_cursorIndexOfNonStopLabel_18)) {
                      _tmpNonStopLabel_18 = null;
                    } else {
                      _tmpNonStopLabel_18 = _cursor.getString(_cursorIndexOfNonStopLabel_18);
                    }
                    _tmpFriday_2 = new RoomStoreOpeningHoursTimesEntity(_tmpFrom_18,_tmpTo_18,_tmpClosed_18,_tmpClosedLabel_18,_tmpNonStop_18,_tmpNonStopLabel_18);
                  } else {
                    _tmpFriday_2 = null;
                  }
                  final RoomStoreOpeningHoursTimesEntity _tmpSaturday_2;
                  // Saturday of set 3 (suffix _19) corresponds to parameters 128 to 133.
                  if (!(_cursor.isNull(_cursorIndexOfFrom_19) && _cursor.isNull(_cursorIndexOfTo_19) && _cursor.isNull(_cursorIndexOfClosed_19) && _cursor.isNull(_cursorIndexOfClosedLabel_19) && _cursor.isNull(_cursorIndexOfNonStop_19) && _cursor.isNull(_cursorIndexOfNonStopLabel_19))) {
                    final String _tmpFrom_19;
                    if (_cursor.isNull(_cursorIndexOfFrom_19)) {
                      _tmpFrom_19 = null;
                    } else {
                      _tmpFrom_19 = _cursor.getString(_cursorIndexOfFrom_19);
                    }
                    final String _tmpTo_19;
                    if (_cursor.isNull(_cursorIndexOfTo_19)) {
                      _tmpTo_19 = null;
                    } else {
                      _tmpTo_19 = _cursor.getString(_cursorIndexOfTo_19);
                    }
                    final Boolean _tmpClosed_19;
                    final Integer _tmp_38;
                    if (_cursor.isNull(_cursorIndexOfClosed_19)) {
                      _tmp_38 = null;
                    } else {
                      _tmp_38 = _cursor.getInt(_cursorIndexOfClosed_19);
                    }
                    // Set 3 Saturday closed uses the same conversion.
                    _tmpClosed_19 = _tmp_38 == null ? null : _tmp_38 != 0;
                    final String _tmpClosedLabel_19;
                    if (_cursor.isNull(_cursorIndexOfClosedLabel_19)) {
                      _tmpClosedLabel_19 = null;
                    } else {
                      _tmpClosedLabel_19 = _cursor.getString(_cursorIndexOfClosedLabel_19);
                    }
                    final Boolean _tmpNonStop_19;
                    final Integer _tmp_39;
                    if (_cursor.isNull(_cursorIndexOfNonStop_19)) {
                      _tmp_39 = null;
                    } else {
                      _tmp_39 = _cursor.getInt(_cursorIndexOfNonStop_19);
                    }
                    _tmpNonStop_19 = _tmp_39 == null ? null : _tmp_39 != 0;
                    final String _tmpNonStopLabel_19;
                    if (_cursor.isNull(_cursorIndexOfNonStopLabel_19)) {
                      _tmpNonStopLabel_19 = null;
                    } else {
                      _tmpNonStopLabel_19 = _cursor.getString(_cursorIndexOfNonStopLabel_19);
                    }
                    _tmpSaturday_2 = new RoomStoreOpeningHoursTimesEntity(_tmpFrom_19,_tmpTo_19,_tmpClosed_19,_tmpClosedLabel_19,_tmpNonStop_19,_tmpNonStopLabel_19);
                  } else {
                    _tmpSaturday_2 = null;
                  }
                  final RoomStoreOpeningHoursTimesEntity _tmpSunday_2;
                  // Sunday of set 3 (suffix _20) corresponds to parameters 134 to 139, the last
                  // columns of the row.
                  if (!(_cursor.isNull(_cursorIndexOfFrom_20) && _cursor.isNull(_cursorIndexOfTo_20) && _cursor.isNull(_cursorIndexOfClosed_20) && _cursor.isNull(_cursorIndexOfClosedLabel_20) && _cursor.isNull(_cursorIndexOfNonStop_20) && _cursor.isNull(_cursorIndexOfNonStopLabel_20))) {
                    final String _tmpFrom_20;
                    if (_cursor.isNull(_cursorIndexOfFrom_20)) {
                      _tmpFrom_20 = null;
                    } else {
                      _tmpFrom_20 = _cursor.getString(_cursorIndexOfFrom_20);
                    }
                    final String _tmpTo_20;
                    if (_cursor.isNull(_cursorIndexOfTo_20)) {
                      _tmpTo_20 = null;
                    } else {
                      _tmpTo_20 = _cursor.getString(_cursorIndexOfTo_20);
                    }
                    final Boolean _tmpClosed_20;
                    final Integer _tmp_40;
                    if (_cursor.isNull(_cursorIndexOfClosed_20)) {
                      _tmp_40 = null;
                    } else {
                      _tmp_40 = _cursor.getInt(_cursorIndexOfClosed_20);
                    }
                    // Set 3 Sunday closed uses the same conversion.
                    _tmpClosed_20 = _tmp_40 == null ? null : _tmp_40 != 0;
                    final String _tmpClosedLabel_20;
                    if (_cursor.isNull(_cursorIndexOfClosedLabel_20)) {
                      _tmpClosedLabel_20 = null;
                    } else {
                      _tmpClosedLabel_20 = _cursor.getString(_cursorIndexOfClosedLabel_20);
                    }
                    final Boolean _tmpNonStop_20;
                    final Integer _tmp_41;
                    if (_cursor.isNull(_cursorIndexOfNonStop_20)) {
                      _tmp_41 = null;
                    } else {
                      _tmp_41 = _cursor.getInt(_cursorIndexOfNonStop_20);
                    }
                    _tmpNonStop_20 = _tmp_41 == null ? null : _tmp_41 != 0;
                    final String _tmpNonStopLabel_20;
                    if (_cursor.isNull(_cursorIndexOfNonStopLabel_20)) {
                      _tmpNonStopLabel_20 = null;
                    } else {
                      _tmpNonStopLabel_20 = _cursor.getString(_cursorIndexOfNonStopLabel_20);
                    }
                    _tmpSunday_2 = new RoomStoreOpeningHoursTimesEntity(_tmpFrom_20,_tmpTo_20,_tmpClosed_20,_tmpClosedLabel_20,_tmpNonStop_20,_tmpNonStopLabel_20);
                  } else {
                    _tmpSunday_2 = null;
                  }
                  // Assembles set 3 from its seven days.
                  _tmpHoursCustomerType3 = new RoomStoreOpeningHoursDaysEntity(_tmpMonday_2,_tmpTuesday_2,_tmpWednesday_2,_tmpThursday_2,_tmpFriday_2,_tmpSaturday_2,_tmpSunday_2);
                } else {
                  // Every set-3 column was null, so set 3 is absent.
                  _tmpHoursCustomerType3 = null;
                }
                // The argument order is description, then sets 1, 2 and 3, matching how the insert
                // adapter reads them from the entity.
                _tmpOpeningHours = new RoomStoreOpeningHoursEntity(_tmpDescription,_tmpHoursCustomerType1,_tmpHoursCustomerType2,_tmpHoursCustomerType3);
              } else {
                // No opening-hours column was set, matching what the insert adapter writes for a
                // null openingHours.
                _tmpOpeningHours = null;
              }
              // Picks this store's department list from the map filled by the fetch helper, using
              // the same Long key the first pass created.
              final ArrayList<RoomStoreDepartmentEntity> _tmpDepartmentsCollection;
              final Long _tmpKey_3;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_3 = null;
              } else {
                _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
              }
              if (_tmpKey_3 != null) {
                // The first pass put a list under every non-null id, so this lookup finds a list,
                // possibly empty. The RoomStore receives that list object itself, already holding
                // its departments.
                _tmpDepartmentsCollection = _collectionDepartments.get(_tmpKey_3);
              } else {
                // A NULL id was never a key, so the store gets a new empty list instead of null.
                _tmpDepartmentsCollection = new ArrayList<RoomStoreDepartmentEntity>();
              }
              // Management lookup with the same key and null rules as departments.
              final ArrayList<RoomStoreManagementEntity> _tmpManagementCollection;
              final Long _tmpKey_4;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_4 = null;
              } else {
                _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
              }
              if (_tmpKey_4 != null) {
                _tmpManagementCollection = _collectionManagement.get(_tmpKey_4);
              } else {
                _tmpManagementCollection = new ArrayList<RoomStoreManagementEntity>();
              }
              // Fuel-price lookup with the same key and null rules.
              final ArrayList<RoomStoreFuelPriceEntity> _tmpFuelPricesCollection;
              final Long _tmpKey_5;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_5 = null;
              } else {
                _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
              }
              if (_tmpKey_5 != null) {
                _tmpFuelPricesCollection = _collectionFuelPrices.get(_tmpKey_5);
              } else {
                _tmpFuelPricesCollection = new ArrayList<RoomStoreFuelPriceEntity>();
              }
              // The RoomStore constructor order places departments and management before
              // openingHours, and fuel prices last. This differs from the column order, so it must
              // be kept in step with RoomStore's parameters.
              _item = new RoomStore(_tmpId,_tmpName,_tmpCity,_tmpStoreRssName,_tmpAddress,_tmpLatitude,_tmpLongitude,_tmpPhone,_tmpEmail,_tmpContactUsLink,_tmpStorePlanLink,_tmpUrl,_tmpDepartmentsCollection,_tmpManagementCollection,_tmpOpeningHours,_tmpFuelPricesCollection);
              // Rows are added in cursor order, so the list matches the order of the Select *
              // result.
              _result.add(_item);
            }
            // Marks the read transaction successful once every row is built. If mapping throws,
            // endTransaction ends it without this mark.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed and the query object released before the transaction ends, on
            // both normal return and exception.
            _cursor.close();
            _statement.release();
          }
        } finally {
          // Ends the transaction opened at the start of call, after the cursor work is done.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns the stored metadata row, or null when the table has none.
  @Override
  public Object getStoreMetaData(final Continuation<? super RoomStoreMetaDataEntity> $completion) {
    // No WHERE or ORDER BY: if the table held several rows, the first one SQLite returns is used.
    final String _sql = "Select * from store_metadata";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction, since a single query needs no grouping. The cancellation signal
    // still lets a cancelled coroutine stop the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<RoomStoreMetaDataEntity>() {
      @Override
      public RoomStoreMetaDataEntity call() throws Exception {
        // The statement is released in finally together with closing the cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLastFetchDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastFetchDate");
          final RoomStoreMetaDataEntity _result;
          // moveToFirst returns false on an empty table, which leads to the null result below. Any
          // rows after the first are ignored.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            // The id is read as a primitive long with no null check.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Date _tmpLastFetchDate;
            final Long _tmp;
            // A NULL lastFetchDate is passed to the converter as a null Long. toDate is then
            // responsible for mapping it back to a null Date, mirroring the bindNull branch on
            // insert.
            if (_cursor.isNull(_cursorIndexOfLastFetchDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfLastFetchDate);
            }
            // The same converter instance that encoded the date on insert decodes it here.
            _tmpLastFetchDate = __converters.toDate(_tmp);
            _result = new RoomStoreMetaDataEntity(_tmpId,_tmpLastFetchDate);
          } else {
            // An empty table, for example right after deleteStoresMetaData, gives null, which the
            // caller must handle.
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the query happen even when column lookup or
          // conversion throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
  // Reports an empty list of converter classes that must be supplied from outside. The
  // DateConverter used here is created directly as a field instead.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Loads store_department rows for the store ids that are the map's keys and appends each row to
  // its store's list. It is called from getStores inside that method's transaction and starts no
  // transaction of its own.
  private void __fetchRelationshipstoreDepartmentAscomPelratroAppCompanionDataDatabaseRoomModelStoresRoomStoreDepartmentEntity(
      final HashMap<Long, ArrayList<RoomStoreDepartmentEntity>> _map) {
    final Set<Long> __mapKeySet = _map.keySet();
    // No keys means no stores with a non-null id, so there is nothing to query. This also avoids
    // issuing an IN () with zero placeholders.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite limits how many parameters a statement may bind. Above
    // RoomDatabase.MAX_BIND_PARAMETER_CNT keys, RelationUtil.recursiveFetchHashMap splits the map
    // into smaller chunks and calls this same method for each, so the results still land in _map's
    // lists.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // The lambda re-enters this method with a smaller map, which then takes the direct query
      // path below. The method returns right after, so the full key set is never bound in one
      // statement.
      RelationUtil.recursiveFetchHashMap(_map, true, (map) -> {
        __fetchRelationshipstoreDepartmentAscomPelratroAppCompanionDataDatabaseRoomModelStoresRoomStoreDepartmentEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    // Builds SELECT … WHERE storeId IN (?, ?, …) with one placeholder per key. For 3 keys, the
    // text ends with "IN (?,?,?)".
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The columns are listed explicitly, so the fixed indices 0 to 4 used below follow this SELECT
    // order and not the table layout.
    _stringBuilder.append("SELECT `id`,`storeId`,`email`,`name`,`phone` FROM `store_department` WHERE `storeId` IN (");
    // The placeholder count equals the number of keys, which is at most the bind limit after the
    // check above.
    final int _inputSize = __mapKeySet == null ? 1 : __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the placeholder count, since the IN list is the query's only
    // parameter. RoomSQLiteQuery.acquire reserves that many bind slots.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQL bind indices start at 1, so the first key goes to parameter 1.
    int _argIndex = 1;
    if (__mapKeySet == null) {
      _stmt.bindNull(_argIndex);
    } else {
      // Keys are bound in the set's iteration order. Order does not matter for IN, but each key
      // gets exactly one slot, so the last index bound equals _inputSize.
      for (Long _item : __mapKeySet) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    // No cancellation signal is passed, and the cursor is closed in the finally below. The query
    // object _stmt is not released in this method.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Finds the storeId column by name to group rows. If it cannot be found, the method returns
      // and leaves every list empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "storeId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed indices 0 to 4 match the explicit column list in the SELECT above, so no lookup by
      // name is needed.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfStoreId = 1;
      final int _cursorIndexOfEmail = 2;
      final int _cursorIndexOfName = 3;
      final int _cursorIndexOfPhone = 4;
      // Each result row is one department. Its storeId decides which list receives it.
      while (_cursor.moveToNext()) {
        final Long _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getLong(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          // Rows whose storeId is not a key find no list and are skipped. This only happens if the
          // database returns rows outside the IN set, for example during a split fetch.
          final ArrayList<RoomStoreDepartmentEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final RoomStoreDepartmentEntity _item_1;
            final int _tmpId;
            // id and storeId are narrowed to int with getInt. The grouping key above used getLong
            // of the same storeId column.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpStoreId;
            _tmpStoreId = _cursor.getInt(_cursorIndexOfStoreId);
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            _item_1 = new RoomStoreDepartmentEntity(_tmpId,_tmpStoreId,_tmpEmail,_tmpName,_tmpPhone);
            // Appends to the list object that getStores will pass into RoomStore. Without ORDER BY
            // in the query, the order of departments within a store follows SQLite's row order.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // The cursor is closed on every path, including the early return when storeId is missing.
      _cursor.close();
    }
  }

  // Same batched loading as the department fetch, but for store_management rows with six columns,
  // filling the management lists of _map.
  private void __fetchRelationshipstoreManagementAscomPelratroAppCompanionDataDatabaseRoomModelStoresRoomStoreManagementEntity(
      final HashMap<Long, ArrayList<RoomStoreManagementEntity>> _map) {
    final Set<Long> __mapKeySet = _map.keySet();
    // An empty key set skips the query entirely.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Above the bind limit, the map is split into chunks and each chunk comes back through this
    // method.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchHashMap(_map, true, (map) -> {
        __fetchRelationshipstoreManagementAscomPelratroAppCompanionDataDatabaseRoomModelStoresRoomStoreManagementEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The explicit column list fixes indices 0 to 5 for the management fields read below.
    _stringBuilder.append("SELECT `id`,`storeId`,`managerName`,`noteFromManagement`,`contactInformation`,`managerImage` FROM `store_management` WHERE `storeId` IN (");
    // One placeholder per store id, so the statement's parameter count equals the number of keys.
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
      // Binds each store id as a long starting at parameter 1.
      for (Long _item : __mapKeySet) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Without a storeId column, rows cannot be grouped, so the method returns with the lists
      // unchanged.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "storeId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfStoreId = 1;
      final int _cursorIndexOfManagerName = 2;
      final int _cursorIndexOfNoteFromManagement = 3;
      final int _cursorIndexOfContactInformation = 4;
      final int _cursorIndexOfManagerImage = 5;
      while (_cursor.moveToNext()) {
        final Long _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getLong(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          // Only rows whose storeId is one of the requested keys are added; others are ignored.
          final ArrayList<RoomStoreManagementEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final RoomStoreManagementEntity _item_1;
            final int _tmpId;
            // id and storeId are read with getInt; the remaining four fields are nullable strings.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpStoreId;
            _tmpStoreId = _cursor.getInt(_cursorIndexOfStoreId);
            final String _tmpManagerName;
            if (_cursor.isNull(_cursorIndexOfManagerName)) {
              _tmpManagerName = null;
            } else {
              _tmpManagerName = _cursor.getString(_cursorIndexOfManagerName);
            }
            final String _tmpNoteFromManagement;
            if (_cursor.isNull(_cursorIndexOfNoteFromManagement)) {
              _tmpNoteFromManagement = null;
            } else {
              _tmpNoteFromManagement = _cursor.getString(_cursorIndexOfNoteFromManagement);
            }
            final String _tmpContactInformation;
            if (_cursor.isNull(_cursorIndexOfContactInformation)) {
              _tmpContactInformation = null;
            } else {
              _tmpContactInformation = _cursor.getString(_cursorIndexOfContactInformation);
            }
            final String _tmpManagerImage;
            if (_cursor.isNull(_cursorIndexOfManagerImage)) {
              _tmpManagerImage = null;
            } else {
              _tmpManagerImage = _cursor.getString(_cursorIndexOfManagerImage);
            }
            // Constructor order: id, storeId, managerName, noteFromManagement, contactInformation,
            // managerImage, matching the SELECT order.
            _item_1 = new RoomStoreManagementEntity(_tmpId,_tmpStoreId,_tmpManagerName,_tmpNoteFromManagement,_tmpContactInformation,_tmpManagerImage);
            // Appends to the store's shared list, so getStores sees the entry without a second
            // lookup.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Closes the relation cursor on every path.
      _cursor.close();
    }
  }

  // Same batched loading for store_fuelprice rows: five columns, grouped by storeId into the
  // fuel-price lists of _map.
  private void __fetchRelationshipstoreFuelpriceAscomPelratroAppCompanionDataDatabaseRoomModelStoresRoomStoreFuelPriceEntity(
      final HashMap<Long, ArrayList<RoomStoreFuelPriceEntity>> _map) {
    final Set<Long> __mapKeySet = _map.keySet();
    // No store ids means no fuel-price query.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Above the bind limit, the key set is processed in chunks through this same method.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchHashMap(_map, true, (map) -> {
        __fetchRelationshipstoreFuelpriceAscomPelratroAppCompanionDataDatabaseRoomModelStoresRoomStoreFuelPriceEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The explicit columns fix the order id, storeId, measure, name, price, which the indices 0 to
    // 4 below depend on.
    _stringBuilder.append("SELECT `id`,`storeId`,`measure`,`name`,`price` FROM `store_fuelprice` WHERE `storeId` IN (");
    // One placeholder per key, so a map with 2 stores produces IN (?,?).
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
      // Binds each key in iteration order from parameter 1 up to the key count.
      for (Long _item : __mapKeySet) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // A missing storeId column means no row can be matched to a store, so the method returns
      // early.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "storeId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfStoreId = 1;
      final int _cursorIndexOfMeasure = 2;
      final int _cursorIndexOfName = 3;
      final int _cursorIndexOfPrice = 4;
      while (_cursor.moveToNext()) {
        final Long _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getLong(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          // Looks up the list for this row's storeId; an unknown storeId is skipped.
          final ArrayList<RoomStoreFuelPriceEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final RoomStoreFuelPriceEntity _item_1;
            final int _tmpId;
            // id and storeId are read as int. measure, name and price come back as nullable
            // strings, with price left as the text it was stored as.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpStoreId;
            _tmpStoreId = _cursor.getInt(_cursorIndexOfStoreId);
            final String _tmpMeasure;
            if (_cursor.isNull(_cursorIndexOfMeasure)) {
              _tmpMeasure = null;
            } else {
              _tmpMeasure = _cursor.getString(_cursorIndexOfMeasure);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
            }
            // Constructor order: id, storeId, measure, name, price.
            _item_1 = new RoomStoreFuelPriceEntity(_tmpId,_tmpStoreId,_tmpMeasure,_tmpName,_tmpPrice);
            // The price is added to the list that getStores attaches to the matching RoomStore.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Closes the fuel-price cursor whether the loop ends normally, returns early or throws.
      _cursor.close();
    }
  }
}
