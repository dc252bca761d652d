/*
 * Stores and reads a catalogue hierarchy in SQLite through a RoomDatabase, as the suspend methods
 * of CatalogueRoomDao. The hierarchy runs Catalogues_entity → catalogue (by listId), and
 * catalogue_details → catalogue_spread (by detailsId) → Spread_images and catalogue_hotspot (by
 * spreadId) → Hotspot_product (by hotspotId) → RenmeBex_product. Writes go through insertion and
 * update adapters built once in the constructor, each wrapped in its own transaction. Reads that
 * return nested objects take two passes: they gather parent keys into a LongSparseArray, fill
 * child lists through private batched fetch methods, then rewind and build the parents. Upserts
 * and getCatalogueDetails run the interface's own bodies inside withTransaction.
 */
package com.pelratro.app.companion.data.database.room.model.catalogue;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import app.cache.converters.DateConverter;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class CatalogueRoomDao_TestDatabase_Impl implements CatalogueRoomDao {
  /**
   * Every adapter, shared statement and query in this DAO is bound to this one database. Each
   * write brackets its work with beginTransaction and endTransaction. setTransactionSuccessful is
   * reached only when no exception escapes first, so a failing statement rolls back everything
   * that call wrote.
   */
  private final RoomDatabase __db;

  /**
   * INSERT OR REPLACE adapter for Catalogues_entity, used only by the two-argument
   * insertCataloguesList. A row that clashes on the key is removed and written again from the
   * entity, so every column takes the new values rather than keeping the old ones.
   */
  private final EntityInsertionAdapter<RoomCataloguesEntity> __insertionAdapterOfRoomCataloguesEntity;

  /**
   * REPLACE adapter for catalogue rows, paired with the one above in the two-argument
   * insertCataloguesList. That pairing writes a list header and its catalogue rows in one
   * transaction, overwriting any earlier copies with the same ids.
   */
  private final EntityInsertionAdapter<RoomCatalogueEntity> __insertionAdapterOfRoomCatalogueEntity;

  /**
   * The _1 adapters hold the same bindings as their REPLACE twins but use INSERT OR IGNORE. An
   * existing row with the same key is left untouched and the insert adds nothing. This one serves
   * the single-argument insertCataloguesList.
   */
  private final EntityInsertionAdapter<RoomCataloguesEntity> __insertionAdapterOfRoomCataloguesEntity_1;

  /**
   * IGNORE adapter for catalogue rows, used by insertCatalogues. Rows already present keep their
   * stored values, so changing them needs updateCatalogues and the update adapter declared below.
   */
  private final EntityInsertionAdapter<RoomCatalogueEntity> __insertionAdapterOfRoomCatalogueEntity_1;

  /**
   * This and the insertion adapters after it all use INSERT OR IGNORE. Each of these tables has
   * only this one insert path, so an existing row can change only through the matching update
   * adapter.
   */
  private final EntityInsertionAdapter<RoomCatalogDetailsEntity> __insertionAdapterOfRoomCatalogDetailsEntity;

  private final EntityInsertionAdapter<RoomCatalogueSpreadEntity> __insertionAdapterOfRoomCatalogueSpreadEntity;

  private final EntityInsertionAdapter<RoomImagesEntity> __insertionAdapterOfRoomImagesEntity;

  private final EntityInsertionAdapter<RoomCatalogueHotspotEntity> __insertionAdapterOfRoomCatalogueHotspotEntity;

  private final EntityInsertionAdapter<RoomHotspotProductEntity> __insertionAdapterOfRoomHotspotProductEntity;

  private final EntityInsertionAdapter<RoomRenmeBexProductEntity> __insertionAdapterOfRoomRenmeBexProductEntity;

  /**
   * The update adapters issue UPDATE OR ABORT keyed on the table key. They bind every column in
   * SET order and then bind the key again as the last argument for the WHERE clause. A constraint
   * violation aborts the statement with an exception. The enclosing transaction then rolls back
   * because setTransactionSuccessful is never reached.
   */
  private final EntityDeletionOrUpdateAdapter<RoomCataloguesEntity> __updateAdapterOfRoomCataloguesEntity;

  private final EntityDeletionOrUpdateAdapter<RoomCatalogueEntity> __updateAdapterOfRoomCatalogueEntity;

  /**
   * Unlike the other update adapters, this one matches on both id and catalogueId. An entity whose
   * catalogueId differs from the stored row therefore updates nothing, even when the id matches.
   */
  private final EntityDeletionOrUpdateAdapter<RoomCatalogDetailsEntity> __updateAdapterOfRoomCatalogDetailsEntity;

  private final EntityDeletionOrUpdateAdapter<RoomCatalogueSpreadEntity> __updateAdapterOfRoomCatalogueSpreadEntity;

  private final EntityDeletionOrUpdateAdapter<RoomImagesEntity> __updateAdapterOfRoomImagesEntity;

  private final EntityDeletionOrUpdateAdapter<RoomCatalogueHotspotEntity> __updateAdapterOfRoomCatalogueHotspotEntity;

  private final EntityDeletionOrUpdateAdapter<RoomHotspotProductEntity> __updateAdapterOfRoomHotspotProductEntity;

  private final EntityDeletionOrUpdateAdapter<RoomRenmeBexProductEntity> __updateAdapterOfRoomRenmeBexProductEntity;

  /**
   * Deletes every Catalogues_entity row with no WHERE clause. It is compiled once, and
   * deleteAllCatalogue reuses it through acquire and release. Rows in the catalogue table are not
   * touched by this statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCatalogue;

  /**
   * Deletes every catalogue_details row, used by deleteAllDetails. deleteCatalogsDetail removes
   * only chosen catalogueIds and builds its own statement instead, because its text varies with
   * the list size.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDetails;

  /**
   * One converter instance serves every conversion in this class. toTimestamp and toDate map Date
   * fields to and from the Long stored in the date columns. toJson and fromJson map the
   * List<String> fields slideShow and photos to and from the String stored in their columns.
   * Because the instance is made here, getRequiredConverters lists none.
   */
  private final DateConverter __converters = new DateConverter();

  /**
   * Builds every adapter and shared statement against __db. None of them touches the database
   * until first used, so constructing this DAO runs no SQL.
   */
  public CatalogueRoomDao_TestDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    // nullif(?, 0) stores an id of 0 as NULL, so 0 acts as "no id yet". For an INTEGER PRIMARY KEY
    // column SQLite then picks the next rowid. An entity with id 7 is stored as 7 and, under
    // REPLACE, overwrites an existing row 7.
    this.__insertionAdapterOfRoomCataloguesEntity = new EntityInsertionAdapter<RoomCataloguesEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Catalogues_entity` (`id`,`lastFetchDate`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RoomCataloguesEntity value) {
        statement.bindLong(1, value.getId());
        // A null date, or a null result from the converter, binds SQL NULL rather than a number.
        // The readers turn a NULL column back through toDate.
        final Long _tmp = __converters.toTimestamp(value.getLastFetchDate());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
      }
    };
    // Binds the sixteen catalogue columns by position in the order of the column list in
    // createQuery. There is no nullif here, so an id of 0 is stored as the literal 0 instead of
    // letting the database choose one.
    this.__insertionAdapterOfRoomCatalogueEntity = new EntityInsertionAdapter<RoomCatalogueEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `catalogue` (`id`,`listId`,`name`,`url`,`previewUrl`,`sequenceCurrent`,`sequenceSoon`,`validFrom`,`validTo`,`visibleFrom`,`visibleTo`,`groupSlug`,`slug`,`isNew`,`minSizeSuffix`,`maxSizeSuffix`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RoomCatalogueEntity value) {
        // Bind indices 1 to 16 must follow the column list in the INSERT text exactly. Adding or
        // reordering a column means changing the query string, these indices, the IGNORE twin, the
        // update adapter and both readers together.
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getListId());
        if (value.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getName());
        }
        if (value.getUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getUrl());
        }
        if (value.getPreviewUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getPreviewUrl());
        }
        // sequenceCurrent and sequenceSoon are boxed Integers. A null value is stored as NULL
        // rather than 0, and the readers give null back for NULL.
        if (value.getSequenceCurrent() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, value.getSequenceCurrent());
        }
        if (value.getSequenceSoon() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, value.getSequenceSoon());
        }
        // The four dates validFrom, validTo, visibleFrom and visibleTo each go through toTimestamp
        // on their own. Any of them may be NULL independently of the others.
        final Long _tmp = __converters.toTimestamp(value.getValidFrom());
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp);
        }
        final Long _tmp_1 = __converters.toTimestamp(value.getValidTo());
        if (_tmp_1 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_1);
        }
        final Long _tmp_2 = __converters.toTimestamp(value.getVisibleFrom());
        if (_tmp_2 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_2);
        }
        final Long _tmp_3 = __converters.toTimestamp(value.getVisibleTo());
        if (_tmp_3 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_3);
        }
        if (value.getGroupSlug() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getGroupSlug());
        }
        if (value.getSlug() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getSlug());
        }
        // isNew is stored as 1 for true and 0 for false. The readers treat any non-zero value as
        // true.
        final int _tmp_4 = value.isNew() ? 1 : 0;
        statement.bindLong(14, _tmp_4);
        if (value.getMinSizeSuffix() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getMinSizeSuffix());
        }
        if (value.getMaxSizeSuffix() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getMaxSizeSuffix());
        }
      }
    };
    // IGNORE twin of the Catalogues_entity adapter. It still maps id 0 to NULL through nullif, so
    // a new header row gets a database-chosen id. A header with an existing non-zero id is
    // skipped.
    this.__insertionAdapterOfRoomCataloguesEntity_1 = new EntityInsertionAdapter<RoomCataloguesEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `Catalogues_entity` (`id`,`lastFetchDate`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RoomCataloguesEntity value) {
        statement.bindLong(1, value.getId());
        final Long _tmp = __converters.toTimestamp(value.getLastFetchDate());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
      }
    };
    // Same sixteen bindings as the REPLACE catalogue adapter; only the conflict clause differs.
    // Any change to how a column is bound must be made in both copies so the two insert paths stay
    // consistent.
    this.__insertionAdapterOfRoomCatalogueEntity_1 = new EntityInsertionAdapter<RoomCatalogueEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `catalogue` (`id`,`listId`,`name`,`url`,`previewUrl`,`sequenceCurrent`,`sequenceSoon`,`validFrom`,`validTo`,`visibleFrom`,`visibleTo`,`groupSlug`,`slug`,`isNew`,`minSizeSuffix`,`maxSizeSuffix`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RoomCatalogueEntity value) {
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getListId());
        if (value.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getName());
        }
        if (value.getUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getUrl());
        }
        if (value.getPreviewUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getPreviewUrl());
        }
        if (value.getSequenceCurrent() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, value.getSequenceCurrent());
        }
        if (value.getSequenceSoon() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, value.getSequenceSoon());
        }
        final Long _tmp = __converters.toTimestamp(value.getValidFrom());
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp);
        }
        final Long _tmp_1 = __converters.toTimestamp(value.getValidTo());
        if (_tmp_1 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_1);
        }
        final Long _tmp_2 = __converters.toTimestamp(value.getVisibleFrom());
        if (_tmp_2 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_2);
        }
        final Long _tmp_3 = __converters.toTimestamp(value.getVisibleTo());
        if (_tmp_3 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_3);
        }
        if (value.getGroupSlug() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getGroupSlug());
        }
        if (value.getSlug() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getSlug());
        }
        final int _tmp_4 = value.isNew() ? 1 : 0;
        statement.bindLong(14, _tmp_4);
        if (value.getMinSizeSuffix() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getMinSizeSuffix());
        }
        if (value.getMaxSizeSuffix() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getMaxSizeSuffix());
        }
      }
    };
    // catalogue_details has a String id bound exactly as given, with no nullif. A null id binds
    // NULL. catalogueId is a plain long and links the details row to a catalogue; getDetails and
    // deleteCatalogsDetail select by it.
    this.__insertionAdapterOfRoomCatalogDetailsEntity = new EntityInsertionAdapter<RoomCatalogDetailsEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `catalogue_details` (`id`,`catalogueId`,`lastFetchDate`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RoomCatalogDetailsEntity value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        statement.bindLong(2, value.getCatalogueId());
        final Long _tmp = __converters.toTimestamp(value.getLastFetchDate());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
      }
    };
    // The spread id uses nullif, so 0 yields a database-chosen id, which insertSpread returns.
    // detailsId is the String key of the owning catalogue_details row, and getSpreads selects
    // spreads by it.
    this.__insertionAdapterOfRoomCatalogueSpreadEntity = new EntityInsertionAdapter<RoomCatalogueSpreadEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `catalogue_spread` (`id`,`detailsId`,`catalogueId`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RoomCatalogueSpreadEntity value) {
        statement.bindLong(1, value.getId());
        if (value.getDetailsId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getDetailsId());
        }
        statement.bindLong(3, value.getCatalogueId());
      }
    };
    // Image rows take a nullif id and the owning spreadId. Eight nullable strings sit in positions
    // 3 to 10 in the order at2400 down to at200; a missing size stores NULL.
    this.__insertionAdapterOfRoomImagesEntity = new EntityInsertionAdapter<RoomImagesEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `Spread_images` (`id`,`spreadId`,`at2400`,`at2000`,`at1600`,`at1200`,`at1000`,`at800`,`at600`,`at200`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RoomImagesEntity value) {
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getSpreadId());
        if (value.getAt2400() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getAt2400());
        }
        if (value.getAt2000() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getAt2000());
        }
        if (value.getAt1600() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getAt1600());
        }
        if (value.getAt1200() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getAt1200());
        }
        if (value.getAt1000() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getAt1000());
        }
        if (value.getAt800() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getAt800());
        }
        if (value.getAt600() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getAt600());
        }
        if (value.getAt200() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getAt200());
        }
      }
    };
    // Hotspot ids are bound as given, without nullif, so the caller supplies them. spreadId ties
    // each hotspot to its spread, and Hotspot_product.hotspotId later refers back to this id.
    this.__insertionAdapterOfRoomCatalogueHotspotEntity = new EntityInsertionAdapter<RoomCatalogueHotspotEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `catalogue_hotspot` (`id`,`spreadId`,`title`,`type`,`url`,`slideShow`,`pageNumber`,`left`,`top`,`width`,`height`,`iconLeft`,`iconTop`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RoomCatalogueHotspotEntity value) {
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getSpreadId());
        if (value.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getTitle());
        }
        if (value.getType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getType());
        }
        if (value.getUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getUrl());
        }
        // slideShow is stored as the converter's String form. A null result stores NULL, which the
        // readers pass back to fromJson.
        final String _tmp = __converters.toJson(value.getSlideShow());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp);
        }
        if (value.getPageNumber() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, value.getPageNumber());
        }
        // The embedded position is flattened into six columns, left through iconTop at indices 8
        // to 13. A null position writes six NULLs. The readers rebuild a null position only when
        // all six columns are NULL, so one non-null column is enough to produce a position object.
        final RoomPositionEntity _tmpPosition = value.getPosition();
        if (_tmpPosition != null) {
          statement.bindDouble(8, _tmpPosition.getLeft());
          statement.bindDouble(9, _tmpPosition.getTop());
          statement.bindDouble(10, _tmpPosition.getWidth());
          statement.bindDouble(11, _tmpPosition.getHeight());
          statement.bindDouble(12, _tmpPosition.getIconLeft());
          statement.bindDouble(13, _tmpPosition.getIconTop());
        } else {
          statement.bindNull(8);
          statement.bindNull(9);
          statement.bindNull(10);
          statement.bindNull(11);
          statement.bindNull(12);
          statement.bindNull(13);
        }
      }
    };
    // Hotspot_product rows link to a hotspot through hotspotId. The id is bound without nullif, so
    // 0 is stored as 0.
    this.__insertionAdapterOfRoomHotspotProductEntity = new EntityInsertionAdapter<RoomHotspotProductEntity>(__db) {
      @Override
      public String createQuery() {
        // The id is bound as given. The readers later use this same id to look up the
        // RenmeBex_product whose productId equals it.
        return "INSERT OR IGNORE INTO `Hotspot_product` (`id`,`hotspotId`,`stub`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RoomHotspotProductEntity value) {
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getHotspotId());
        if (value.getStub() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getStub());
        }
      }
    };
    // RenmeBex_product carries both its own id and a productId. Every reader in this class looks
    // rows up by productId, while the update adapter below matches on id. photos goes through
    // toJson like slideShow.
    this.__insertionAdapterOfRoomRenmeBexProductEntity = new EntityInsertionAdapter<RoomRenmeBexProductEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `RenmeBex_product` (`id`,`productId`,`title`,`description`,`shopVariantId`,`shopBundleId`,`webshopUrl`,`photos`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RoomRenmeBexProductEntity value) {
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getProductId());
        if (value.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getTitle());
        }
        if (value.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getDescription());
        }
        if (value.getShopVariantId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getShopVariantId());
        }
        if (value.getShopBundleId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getShopBundleId());
        }
        if (value.getWebshopUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getWebshopUrl());
        }
        final String _tmp = __converters.toJson(value.getPhotos());
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp);
        }
      }
    };
    // id is bound both as the new value and as the WHERE key, so the SET leaves it unchanged. Only
    // lastFetchDate actually changes, and a header whose id is not stored updates no row.
    this.__updateAdapterOfRoomCataloguesEntity = new EntityDeletionOrUpdateAdapter<RoomCataloguesEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Catalogues_entity` SET `id` = ?,`lastFetchDate` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RoomCataloguesEntity value) {
        statement.bindLong(1, value.getId());
        final Long _tmp = __converters.toTimestamp(value.getLastFetchDate());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        statement.bindLong(3, value.getId());
      }
    };
    // Seventeen arguments: the sixteen catalogue columns in insert order, then the id again for
    // the WHERE clause.
    this.__updateAdapterOfRoomCatalogueEntity = new EntityDeletionOrUpdateAdapter<RoomCatalogueEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `catalogue` SET `id` = ?,`listId` = ?,`name` = ?,`url` = ?,`previewUrl` = ?,`sequenceCurrent` = ?,`sequenceSoon` = ?,`validFrom` = ?,`validTo` = ?,`visibleFrom` = ?,`visibleTo` = ?,`groupSlug` = ?,`slug` = ?,`isNew` = ?,`minSizeSuffix` = ?,`maxSizeSuffix` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RoomCatalogueEntity value) {
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getListId());
        if (value.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getName());
        }
        if (value.getUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getUrl());
        }
        if (value.getPreviewUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getPreviewUrl());
        }
        if (value.getSequenceCurrent() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, value.getSequenceCurrent());
        }
        if (value.getSequenceSoon() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, value.getSequenceSoon());
        }
        final Long _tmp = __converters.toTimestamp(value.getValidFrom());
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp);
        }
        final Long _tmp_1 = __converters.toTimestamp(value.getValidTo());
        if (_tmp_1 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_1);
        }
        final Long _tmp_2 = __converters.toTimestamp(value.getVisibleFrom());
        if (_tmp_2 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_2);
        }
        final Long _tmp_3 = __converters.toTimestamp(value.getVisibleTo());
        if (_tmp_3 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_3);
        }
        if (value.getGroupSlug() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getGroupSlug());
        }
        if (value.getSlug() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getSlug());
        }
        final int _tmp_4 = value.isNew() ? 1 : 0;
        statement.bindLong(14, _tmp_4);
        if (value.getMinSizeSuffix() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getMinSizeSuffix());
        }
        if (value.getMaxSizeSuffix() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getMaxSizeSuffix());
        }
        statement.bindLong(17, value.getId());
      }
    };
    // id and catalogueId are each bound twice, once for SET and once for WHERE. A null id binds
    // NULL in WHERE, and since id = NULL is never true in SQL, such an entity updates no row.
    this.__updateAdapterOfRoomCatalogDetailsEntity = new EntityDeletionOrUpdateAdapter<RoomCatalogDetailsEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `catalogue_details` SET `id` = ?,`catalogueId` = ?,`lastFetchDate` = ? WHERE `id` = ? AND `catalogueId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RoomCatalogDetailsEntity value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        statement.bindLong(2, value.getCatalogueId());
        final Long _tmp = __converters.toTimestamp(value.getLastFetchDate());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        if (value.getId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getId());
        }
        statement.bindLong(5, value.getCatalogueId());
      }
    };
    // The spread update rewrites detailsId and catalogueId for the row with the same id. Argument
    // 4 repeats the id for the WHERE clause.
    this.__updateAdapterOfRoomCatalogueSpreadEntity = new EntityDeletionOrUpdateAdapter<RoomCatalogueSpreadEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `catalogue_spread` SET `id` = ?,`detailsId` = ?,`catalogueId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RoomCatalogueSpreadEntity value) {
        statement.bindLong(1, value.getId());
        if (value.getDetailsId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getDetailsId());
        }
        statement.bindLong(3, value.getCatalogueId());
        statement.bindLong(4, value.getId());
      }
    };
    // Replaces all eight image URLs and the spreadId of the image row with this id. Null fields
    // overwrite stored values with NULL.
    this.__updateAdapterOfRoomImagesEntity = new EntityDeletionOrUpdateAdapter<RoomImagesEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Spread_images` SET `id` = ?,`spreadId` = ?,`at2400` = ?,`at2000` = ?,`at1600` = ?,`at1200` = ?,`at1000` = ?,`at800` = ?,`at600` = ?,`at200` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RoomImagesEntity value) {
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getSpreadId());
        if (value.getAt2400() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getAt2400());
        }
        if (value.getAt2000() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getAt2000());
        }
        if (value.getAt1600() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getAt1600());
        }
        if (value.getAt1200() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getAt1200());
        }
        if (value.getAt1000() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getAt1000());
        }
        if (value.getAt800() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getAt800());
        }
        if (value.getAt600() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getAt600());
        }
        if (value.getAt200() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getAt200());
        }
        statement.bindLong(11, value.getId());
      }
    };
    // Position handling mirrors the insert adapter: a null position clears all six columns, and
    // argument 14 repeats the id for WHERE.
    this.__updateAdapterOfRoomCatalogueHotspotEntity = new EntityDeletionOrUpdateAdapter<RoomCatalogueHotspotEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `catalogue_hotspot` SET `id` = ?,`spreadId` = ?,`title` = ?,`type` = ?,`url` = ?,`slideShow` = ?,`pageNumber` = ?,`left` = ?,`top` = ?,`width` = ?,`height` = ?,`iconLeft` = ?,`iconTop` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RoomCatalogueHotspotEntity value) {
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getSpreadId());
        if (value.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getTitle());
        }
        if (value.getType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getType());
        }
        if (value.getUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getUrl());
        }
        final String _tmp = __converters.toJson(value.getSlideShow());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp);
        }
        if (value.getPageNumber() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, value.getPageNumber());
        }
        final RoomPositionEntity _tmpPosition = value.getPosition();
        if (_tmpPosition != null) {
          statement.bindDouble(8, _tmpPosition.getLeft());
          statement.bindDouble(9, _tmpPosition.getTop());
          statement.bindDouble(10, _tmpPosition.getWidth());
          statement.bindDouble(11, _tmpPosition.getHeight());
          statement.bindDouble(12, _tmpPosition.getIconLeft());
          statement.bindDouble(13, _tmpPosition.getIconTop());
        } else {
          statement.bindNull(8);
          statement.bindNull(9);
          statement.bindNull(10);
          statement.bindNull(11);
          statement.bindNull(12);
          statement.bindNull(13);
        }
        statement.bindLong(14, value.getId());
      }
    };
    // Matches the product on id only, so hotspotId can be moved to another hotspot by an update.
    this.__updateAdapterOfRoomHotspotProductEntity = new EntityDeletionOrUpdateAdapter<RoomHotspotProductEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Hotspot_product` SET `id` = ?,`hotspotId` = ?,`stub` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RoomHotspotProductEntity value) {
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getHotspotId());
        if (value.getStub() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getStub());
        }
        statement.bindLong(4, value.getId());
      }
    };
    // Keyed on id, not productId. An entity is found by the row id it was stored with, even though
    // reads go by productId.
    this.__updateAdapterOfRoomRenmeBexProductEntity = new EntityDeletionOrUpdateAdapter<RoomRenmeBexProductEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `RenmeBex_product` SET `id` = ?,`productId` = ?,`title` = ?,`description` = ?,`shopVariantId` = ?,`shopBundleId` = ?,`webshopUrl` = ?,`photos` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RoomRenmeBexProductEntity value) {
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getProductId());
        if (value.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getTitle());
        }
        if (value.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getDescription());
        }
        if (value.getShopVariantId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getShopVariantId());
        }
        if (value.getShopBundleId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getShopBundleId());
        }
        if (value.getWebshopUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getWebshopUrl());
        }
        final String _tmp = __converters.toJson(value.getPhotos());
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp);
        }
        statement.bindLong(9, value.getId());
      }
    };
    // Uses no WHERE clause, so every header row goes. Catalogue rows that referred to those ids
    // through listId remain unless the schema removes them.
    this.__preparedStmtOfDeleteAllCatalogue = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from Catalogues_entity";
        return _query;
      }
    };
    // Empties catalogue_details in full, whatever the catalogueId.
    this.__preparedStmtOfDeleteAllDetails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from catalogue_details";
        return _query;
      }
    };
  }

  /**
   * Fills each productId key of the map with its RenmeBex_product, or leaves it null when none
   * matches. Keys are the caller's ids. An empty map returns without querying.
   */
  private void __fetchRelationshipRenmeBexProductAscomPelratroAppCompanionDataDatabaseRoomModelCatalogueRoomRenmeBexProductEntity(
      LongSparseArray<RoomRenmeBexProductEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // More than 999 keys are split into batches of 999, because older SQLite builds accept at most
    // 999 bound parameters in one statement. Each batch is a fresh map seeded with the keys and
    // null values. The recursive call fills it, and putAll copies the found entities back into
    // _map. For example, 2,100 keys run as batches of 999, 999 and 102.
    if (_map.size() > 999) {
      LongSparseArray<RoomRenmeBexProductEntity> _tmpInnerMap = new LongSparseArray<RoomRenmeBexProductEntity>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipRenmeBexProductAscomPelratroAppCompanionDataDatabaseRoomModelCatalogueRoomRenmeBexProductEntity(_tmpInnerMap);
          // The copy back is needed here and not in the list-valued fetches. Those hand the
          // caller's own ArrayList objects to the inner map, so additions land in them directly.
          // Here the values are new entity objects that exist only in the inner map until copied.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<RoomRenmeBexProductEntity>(999);
          _tmpIndex = 0;
        }
      }
      // Sends the last partial batch. When the key count is an exact multiple of 999 nothing is
      // left over and no extra query runs.
      if (_tmpIndex > 0) {
        __fetchRelationshipRenmeBexProductAscomPelratroAppCompanionDataDatabaseRoomModelCatalogueRoomRenmeBexProductEntity(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    // Builds one IN list with a placeholder per key and binds the keys in the map's key order. For
    // example, keys 4, 9 and 12 give "IN (?,?,?)" bound as 4, 9, 12.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`productId`,`title`,`description`,`shopVariantId`,`shopBundleId`,`webshopUrl`,`photos` FROM `RenmeBex_product` WHERE `productId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // This result is read in a single pass with no nested fetch, so the cursor is never rewound.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "productId");
      // If the cursor lacks a productId column, the method returns and every key keeps its null
      // value, as if nothing matched.
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions are safe here because the SELECT names its columns explicitly in this
      // order. Reordering that list means changing these indices too.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfProductId = 1;
      final int _cursorIndexOfTitle = 2;
      final int _cursorIndexOfDescription = 3;
      final int _cursorIndexOfShopVariantId = 4;
      final int _cursorIndexOfShopBundleId = 5;
      final int _cursorIndexOfWebshopUrl = 6;
      final int _cursorIndexOfPhotos = 7;
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Rows whose productId is not a requested key are skipped. When several rows share one
        // productId, put replaces the earlier value, so the last row read for that key wins.
        if (_map.containsKey(_tmpKey)) {
          final RoomRenmeBexProductEntity _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final long _tmpProductId;
          _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          final String _tmpShopVariantId;
          if (_cursor.isNull(_cursorIndexOfShopVariantId)) {
            _tmpShopVariantId = null;
          } else {
            _tmpShopVariantId = _cursor.getString(_cursorIndexOfShopVariantId);
          }
          final String _tmpShopBundleId;
          if (_cursor.isNull(_cursorIndexOfShopBundleId)) {
            _tmpShopBundleId = null;
          } else {
            _tmpShopBundleId = _cursor.getString(_cursorIndexOfShopBundleId);
          }
          final String _tmpWebshopUrl;
          if (_cursor.isNull(_cursorIndexOfWebshopUrl)) {
            _tmpWebshopUrl = null;
          } else {
            _tmpWebshopUrl = _cursor.getString(_cursorIndexOfWebshopUrl);
          }
          final java.lang.String _tmp;
          if (_cursor.isNull(_cursorIndexOfPhotos)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfPhotos);
          }
          final List<String> _tmpPhotos;
          // _tmp is null for a NULL photos column, and whatever fromJson returns for null becomes
          // the photos list.
          _tmpPhotos = __converters.fromJson(_tmp);
          _item_1 = new RoomRenmeBexProductEntity(_tmpId,_tmpProductId,_tmpTitle,_tmpDescription,_tmpShopVariantId,_tmpShopBundleId,_tmpWebshopUrl,_tmpPhotos);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Appends Hotspot_product rows to the caller's list for each hotspotId key, each with its
   * RenmeBex_product attached. An empty map returns without querying.
   */
  private void __fetchRelationshipHotspotProductAscomPelratroAppCompanionDataDatabaseRoomModelCatalogueRoomHotspotProduct(
      LongSparseArray<ArrayList<RoomHotspotProduct>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Batches over 999 keys as the RenmeBex fetch does. The inner map holds the caller's own
    // lists, so products added in a batch appear in _map's lists without a copy back.
    if (_map.size() > 999) {
      LongSparseArray<ArrayList<RoomHotspotProduct>> _tmpInnerMap = new LongSparseArray<ArrayList<RoomHotspotProduct>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipHotspotProductAscomPelratroAppCompanionDataDatabaseRoomModelCatalogueRoomHotspotProduct(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<RoomHotspotProduct>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipHotspotProductAscomPelratroAppCompanionDataDatabaseRoomModelCatalogueRoomHotspotProduct(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects products by hotspotId. The keys are the ids of the hotspots whose lists are being
    // filled.
    _stringBuilder.append("SELECT `id`,`hotspotId`,`stub` FROM `Hotspot_product` WHERE `hotspotId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // The copy flag is true here, as in every query in this class whose cursor is rewound. This
    // cursor is read twice.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "hotspotId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfHotspotId = 1;
      final int _cursorIndexOfStub = 2;
      // Keys are Hotspot_product ids. The nested fetch matches them against
      // RenmeBex_product.productId and fills in the values, so the id-to-productId pairing
      // described below starts here.
      final LongSparseArray<RoomRenmeBexProductEntity> _collectionRenmebexProduct = new LongSparseArray<RoomRenmeBexProductEntity>();
      // The first pass collects each product id once; putting a repeated id again only rewrites
      // its null value.
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
        _collectionRenmebexProduct.put(_tmpKey, null);
      }
      // Rewinds to before the first row so that the next moveToNext lands on row one. Without it
      // the second loop would find the cursor already past the end and build nothing.
      _cursor.moveToPosition(-1);
      // The nested fetch must finish before the second pass, because that pass reads each
      // product's RenmeBex entry from the filled map.
      __fetchRelationshipRenmeBexProductAscomPelratroAppCompanionDataDatabaseRoomModelCatalogueRoomRenmeBexProductEntity(_collectionRenmebexProduct);
      while (_cursor.moveToNext()) {
        // A product row is appended to the list of its hotspotId. A hotspot with three products
        // gets them in cursor order, and rows whose hotspotId has no list are skipped.
        final ArrayList<RoomHotspotProduct> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
        if (_tmpRelation != null) {
          final RoomHotspotProduct _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final int _tmpHotspotId;
          _tmpHotspotId = _cursor.getInt(_cursorIndexOfHotspotId);
          final String _tmpStub;
          if (_cursor.isNull(_cursorIndexOfStub)) {
            _tmpStub = null;
          } else {
            _tmpStub = _cursor.getString(_cursorIndexOfStub);
          }
          // The product attached here is the RenmeBex_product row whose productId equals this
          // Hotspot_product's own id. Neither stub nor hotspotId takes part in the match. For
          // example, a Hotspot_product with id 42 gets the RenmeBex_product whose productId is 42,
          // or null when no such row exists.
          final RoomRenmeBexProductEntity _tmpRenmebexProductRelation = _collectionRenmebexProduct.get(_cursor.getLong(_cursorIndexOfId));
          _item_1 = new RoomHotspotProduct(_tmpId,_tmpHotspotId,_tmpStub,_tmpRenmebexProductRelation);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each spreadId key's list in _map with that spread's Spread_images rows. The lists belong
   * to the caller and are filled in place, so nothing is returned. An empty map runs no query, and
   * more than 999 keys are sent in batches of 999.
   */
  private void __fetchRelationshipSpreadImagesAscomPelratroAppCompanionDataDatabaseRoomModelCatalogueRoomImagesEntity(
      LongSparseArray<ArrayList<RoomImagesEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      LongSparseArray<ArrayList<RoomImagesEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<RoomImagesEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipSpreadImagesAscomPelratroAppCompanionDataDatabaseRoomModelCatalogueRoomImagesEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<RoomImagesEntity>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipSpreadImagesAscomPelratroAppCompanionDataDatabaseRoomModelCatalogueRoomImagesEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`spreadId`,`at2400`,`at2000`,`at1600`,`at1200`,`at1000`,`at800`,`at600`,`at200` FROM `Spread_images` WHERE `spreadId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // There is no nested relation, so one pass is enough and the copy flag is false.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "spreadId");
      // If spreadId is missing from the result, the lists stay empty rather than failing.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfSpreadId = 1;
      final int _cursorIndexOfAt2400 = 2;
      final int _cursorIndexOfAt2000 = 3;
      final int _cursorIndexOfAt1600 = 4;
      final int _cursorIndexOfAt1200 = 5;
      final int _cursorIndexOfAt1000 = 6;
      final int _cursorIndexOfAt800 = 7;
      final int _cursorIndexOfAt600 = 8;
      final int _cursorIndexOfAt200 = 9;
      while (_cursor.moveToNext()) {
        // Each image row joins the list of its spreadId. Spread 5 with three image rows ends with
        // three RoomImagesEntity objects in cursor order.
        final ArrayList<RoomImagesEntity> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
        if (_tmpRelation != null) {
          final RoomImagesEntity _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final long _tmpSpreadId;
          _tmpSpreadId = _cursor.getLong(_cursorIndexOfSpreadId);
          final String _tmpAt2400;
          if (_cursor.isNull(_cursorIndexOfAt2400)) {
            _tmpAt2400 = null;
          } else {
            _tmpAt2400 = _cursor.getString(_cursorIndexOfAt2400);
          }
          final String _tmpAt2000;
          if (_cursor.isNull(_cursorIndexOfAt2000)) {
            _tmpAt2000 = null;
          } else {
            _tmpAt2000 = _cursor.getString(_cursorIndexOfAt2000);
          }
          final String _tmpAt1600;
          if (_cursor.isNull(_cursorIndexOfAt1600)) {
            _tmpAt1600 = null;
          } else {
            _tmpAt1600 = _cursor.getString(_cursorIndexOfAt1600);
          }
          final String _tmpAt1200;
          if (_cursor.isNull(_cursorIndexOfAt1200)) {
            _tmpAt1200 = null;
          } else {
            _tmpAt1200 = _cursor.getString(_cursorIndexOfAt1200);
          }
          final String _tmpAt1000;
          if (_cursor.isNull(_cursorIndexOfAt1000)) {
            _tmpAt1000 = null;
          } else {
            _tmpAt1000 = _cursor.getString(_cursorIndexOfAt1000);
          }
          final String _tmpAt800;
          if (_cursor.isNull(_cursorIndexOfAt800)) {
            _tmpAt800 = null;
          } else {
            _tmpAt800 = _cursor.getString(_cursorIndexOfAt800);
          }
          final String _tmpAt600;
          if (_cursor.isNull(_cursorIndexOfAt600)) {
            _tmpAt600 = null;
          } else {
            _tmpAt600 = _cursor.getString(_cursorIndexOfAt600);
          }
          final String _tmpAt200;
          if (_cursor.isNull(_cursorIndexOfAt200)) {
            _tmpAt200 = null;
          } else {
            _tmpAt200 = _cursor.getString(_cursorIndexOfAt200);
          }
          _item_1 = new RoomImagesEntity(_tmpId,_tmpSpreadId,_tmpAt2400,_tmpAt2000,_tmpAt1600,_tmpAt1200,_tmpAt1000,_tmpAt800,_tmpAt600,_tmpAt200);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each listId key's list with the catalogue rows whose listId equals it. getCatalogues
   * calls it with Catalogues_entity ids as keys. The empty-map and 999-key batching rules match
   * the other fetches.
   */
  private void __fetchRelationshipcatalogueAscomPelratroAppCompanionDataDatabaseRoomModelCatalogueRoomCatalogueEntity(
      LongSparseArray<ArrayList<RoomCatalogueEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      LongSparseArray<ArrayList<RoomCatalogueEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<RoomCatalogueEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipcatalogueAscomPelratroAppCompanionDataDatabaseRoomModelCatalogueRoomCatalogueEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<RoomCatalogueEntity>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipcatalogueAscomPelratroAppCompanionDataDatabaseRoomModelCatalogueRoomCatalogueEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`listId`,`name`,`url`,`previewUrl`,`sequenceCurrent`,`sequenceSoon`,`validFrom`,`validTo`,`visibleFrom`,`visibleTo`,`groupSlug`,`slug`,`isNew`,`minSizeSuffix`,`maxSizeSuffix` FROM `catalogue` WHERE `listId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Catalogue rows have no nested relations, so one pass reads them and the cursor is not
    // rewound.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "listId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfListId = 1;
      final int _cursorIndexOfName = 2;
      final int _cursorIndexOfUrl = 3;
      final int _cursorIndexOfPreviewUrl = 4;
      final int _cursorIndexOfSequenceCurrent = 5;
      final int _cursorIndexOfSequenceSoon = 6;
      final int _cursorIndexOfValidFrom = 7;
      final int _cursorIndexOfValidTo = 8;
      final int _cursorIndexOfVisibleFrom = 9;
      final int _cursorIndexOfVisibleTo = 10;
      final int _cursorIndexOfGroupSlug = 11;
      final int _cursorIndexOfSlug = 12;
      final int _cursorIndexOfIsNew = 13;
      final int _cursorIndexOfMinSizeSuffix = 14;
      final int _cursorIndexOfMaxSizeSuffix = 15;
      while (_cursor.moveToNext()) {
        final ArrayList<RoomCatalogueEntity> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
        if (_tmpRelation != null) {
          final RoomCatalogueEntity _item_1;
          final int _tmpId;
          // The catalogue id is read as an int, matching getCatalogue's int parameter, while
          // listId is read as a long.
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final long _tmpListId;
          _tmpListId = _cursor.getLong(_cursorIndexOfListId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpUrl;
          if (_cursor.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          }
          final String _tmpPreviewUrl;
          if (_cursor.isNull(_cursorIndexOfPreviewUrl)) {
            _tmpPreviewUrl = null;
          } else {
            _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
          }
          final Integer _tmpSequenceCurrent;
          if (_cursor.isNull(_cursorIndexOfSequenceCurrent)) {
            _tmpSequenceCurrent = null;
          } else {
            _tmpSequenceCurrent = _cursor.getInt(_cursorIndexOfSequenceCurrent);
          }
          final Integer _tmpSequenceSoon;
          if (_cursor.isNull(_cursorIndexOfSequenceSoon)) {
            _tmpSequenceSoon = null;
          } else {
            _tmpSequenceSoon = _cursor.getInt(_cursorIndexOfSequenceSoon);
          }
          // Each date is first read as a nullable Long, so a NULL column passes null to toDate
          // rather than a timestamp of 0.
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfValidFrom)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfValidFrom);
          }
          final Date _tmpValidFrom;
          _tmpValidFrom = __converters.toDate(_tmp);
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfValidTo)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfValidTo);
          }
          final Date _tmpValidTo;
          _tmpValidTo = __converters.toDate(_tmp_1);
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfVisibleFrom)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfVisibleFrom);
          }
          final Date _tmpVisibleFrom;
          _tmpVisibleFrom = __converters.toDate(_tmp_2);
          final Long _tmp_3;
          if (_cursor.isNull(_cursorIndexOfVisibleTo)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getLong(_cursorIndexOfVisibleTo);
          }
          final Date _tmpVisibleTo;
          _tmpVisibleTo = __converters.toDate(_tmp_3);
          final String _tmpGroupSlug;
          if (_cursor.isNull(_cursorIndexOfGroupSlug)) {
            _tmpGroupSlug = null;
          } else {
            _tmpGroupSlug = _cursor.getString(_cursorIndexOfGroupSlug);
          }
          final String _tmpSlug;
          if (_cursor.isNull(_cursorIndexOfSlug)) {
            _tmpSlug = null;
          } else {
            _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
          }
          final boolean _tmpIsNew;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsNew);
          // Any non-zero stored value reads as true: 1 or 2 both give true, and only 0 gives
          // false.
          _tmpIsNew = _tmp_4 != 0;
          final String _tmpMinSizeSuffix;
          if (_cursor.isNull(_cursorIndexOfMinSizeSuffix)) {
            _tmpMinSizeSuffix = null;
          } else {
            _tmpMinSizeSuffix = _cursor.getString(_cursorIndexOfMinSizeSuffix);
          }
          final String _tmpMaxSizeSuffix;
          if (_cursor.isNull(_cursorIndexOfMaxSizeSuffix)) {
            _tmpMaxSizeSuffix = null;
          } else {
            _tmpMaxSizeSuffix = _cursor.getString(_cursorIndexOfMaxSizeSuffix);
          }
          _item_1 = new RoomCatalogueEntity(_tmpId,_tmpListId,_tmpName,_tmpUrl,_tmpPreviewUrl,_tmpSequenceCurrent,_tmpSequenceSoon,_tmpValidFrom,_tmpValidTo,_tmpVisibleFrom,_tmpVisibleTo,_tmpGroupSlug,_tmpSlug,_tmpIsNew,_tmpMinSizeSuffix,_tmpMaxSizeSuffix);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each spreadId key's list with catalogue_hotspot rows, each carrying its Hotspot_product
   * list and, through those, RenmeBex entries. getSpreads uses it, and it nests two further
   * fetches. It batches over 999 keys like the others.
   */
  private void __fetchRelationshipcatalogueHotspotAscomPelratroAppCompanionDataDatabaseRoomModelCatalogueRoomCatalogueHotspot(
      LongSparseArray<ArrayList<RoomCatalogueHotspot>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      LongSparseArray<ArrayList<RoomCatalogueHotspot>> _tmpInnerMap = new LongSparseArray<ArrayList<RoomCatalogueHotspot>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipcatalogueHotspotAscomPelratroAppCompanionDataDatabaseRoomModelCatalogueRoomCatalogueHotspot(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<RoomCatalogueHotspot>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipcatalogueHotspotAscomPelratroAppCompanionDataDatabaseRoomModelCatalogueRoomCatalogueHotspot(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`spreadId`,`title`,`type`,`url`,`slideShow`,`pageNumber`,`left`,`top`,`width`,`height`,`iconLeft`,`iconTop` FROM `catalogue_hotspot` WHERE `spreadId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // The copy flag is true because this cursor is read twice, once for hotspot ids and once to
    // build the hotspots.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "spreadId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfSpreadId = 1;
      final int _cursorIndexOfTitle = 2;
      final int _cursorIndexOfType = 3;
      final int _cursorIndexOfUrl = 4;
      final int _cursorIndexOfSlideShow = 5;
      final int _cursorIndexOfPageNumber = 6;
      final int _cursorIndexOfLeft = 7;
      final int _cursorIndexOfTop = 8;
      final int _cursorIndexOfWidth = 9;
      final int _cursorIndexOfHeight = 10;
      final int _cursorIndexOfIconLeft = 11;
      final int _cursorIndexOfIconTop = 12;
      // Before the nested fetch runs, an empty product list is created for each hotspot id so that
      // fetch can append into it. The get-equals-null check gives a repeated id one shared list.
      final LongSparseArray<ArrayList<RoomHotspotProduct>> _collectionProducts = new LongSparseArray<ArrayList<RoomHotspotProduct>>();
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
        if (_collectionProducts.get(_tmpKey) == null) {
          _collectionProducts.put(_tmpKey, new ArrayList<RoomHotspotProduct>());
        }
      }
      _cursor.moveToPosition(-1);
      // This runs between the two passes; the second pass relies on every product list already
      // being filled.
      __fetchRelationshipHotspotProductAscomPelratroAppCompanionDataDatabaseRoomModelCatalogueRoomHotspotProduct(_collectionProducts);
      while (_cursor.moveToNext()) {
        final ArrayList<RoomCatalogueHotspot> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
        if (_tmpRelation != null) {
          final RoomCatalogueHotspot _item_1;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final long _tmpSpreadId;
          _tmpSpreadId = _cursor.getLong(_cursorIndexOfSpreadId);
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
          final String _tmpUrl;
          if (_cursor.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          }
          final java.lang.String _tmp;
          if (_cursor.isNull(_cursorIndexOfSlideShow)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfSlideShow);
          }
          final List<String> _tmpSlideShow;
          // fromJson receives null for a NULL slideShow column.
          _tmpSlideShow = __converters.fromJson(_tmp);
          final Integer _tmpPageNumber;
          if (_cursor.isNull(_cursorIndexOfPageNumber)) {
            _tmpPageNumber = null;
          } else {
            _tmpPageNumber = _cursor.getInt(_cursorIndexOfPageNumber);
          }
          final RoomPositionEntity _tmpPosition;
          // A position is built whenever at least one of its six columns is non-null; only all six
          // NULL gives null.
          if (_cursor.isNull(_cursorIndexOfLeft) && _cursor.isNull(_cursorIndexOfTop) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfIconLeft) && _cursor.isNull(_cursorIndexOfIconTop)) {
            _tmpPosition = null;
          } else {
            final double _tmpLeft;
            _tmpLeft = _cursor.getDouble(_cursorIndexOfLeft);
            final double _tmpTop;
            _tmpTop = _cursor.getDouble(_cursorIndexOfTop);
            final double _tmpWidth;
            _tmpWidth = _cursor.getDouble(_cursorIndexOfWidth);
            final double _tmpHeight;
            _tmpHeight = _cursor.getDouble(_cursorIndexOfHeight);
            final double _tmpIconLeft;
            _tmpIconLeft = _cursor.getDouble(_cursorIndexOfIconLeft);
            final double _tmpIconTop;
            _tmpIconTop = _cursor.getDouble(_cursorIndexOfIconTop);
            _tmpPosition = new RoomPositionEntity(_tmpLeft,_tmpTop,_tmpWidth,_tmpHeight,_tmpIconLeft,_tmpIconTop);
          }
          // Each hotspot id was seeded above, so a list is normally found. The empty-list fallback
          // still guarantees products is never null.
          final ArrayList<RoomHotspotProduct> _tmpProductsRelation = _collectionProducts.get(_cursor.getLong(_cursorIndexOfId));
          final List<RoomHotspotProduct> _tmpProducts;
          if (_tmpProductsRelation == null) {
            _tmpProducts = new ArrayList<RoomHotspotProduct>();
          } else {
            _tmpProducts = _tmpProductsRelation;
          }
          _item_1 = new RoomCatalogueHotspot(_tmpId,_tmpSpreadId,_tmpTitle,_tmpType,_tmpPosition,_tmpUrl,_tmpProducts,_tmpSlideShow,_tmpPageNumber);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Counts catalogue rows with a single count() query. Because there is only one statement, it
   * runs without a transaction (false), and a cancelled coroutine can stop it through the
   * cancellation signal.
   */
  @Override
  public Object catalogsCount(final Continuation<? super Integer> arg0) {
    final String _sql = "SELECT count() FROM catalogue";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // The count arrives as the first and only column of the first row. The method returns
          // null only if no row comes back.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }

  /**
   * Empties Catalogues_entity inside a transaction using the shared delete statement. The
   * statement is released in finally even on failure, so the next call can acquire it again.
   */
  @Override
  public Object deleteAllCatalogue(final Continuation<? super Unit> arg0) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCatalogue.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllCatalogue.release(_stmt);
        }
      }
    }, arg0);
  }

  /**
   * Same shape as deleteAllCatalogue, but it empties catalogue_details.
   */
  @Override
  public Object deleteAllDetails(final Continuation<? super Unit> arg0) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDetails.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllDetails.release(_stmt);
        }
      }
    }, arg0);
  }

  /**
   * Deletes the details rows of the given catalogue ids in one statement. For example, ids [3, 5,
   * 8] give "in (?,?,?)" bound in list order. A null element binds NULL, which IN never matches.
   */
  @Override
  public Object deleteCatalogsDetail(final List<Long> catalogIDs,
      final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM catalogue_details WHERE catalogueId in (");
        final int _inputSize = catalogIDs.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled per call rather than shared, because the placeholder count changes with the
        // list size.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (Long _item : catalogIDs) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Returns the catalogue with this id, or null when there is none. The query is bound before the
   * coroutine starts, and its statement is released in the callable's finally block.
   */
  @Override
  public Object getCatalogue(final int id, final Continuation<? super RoomCatalogueEntity> arg1) {
    final String _sql = "Select * from catalogue where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<RoomCatalogueEntity>() {
      @Override
      public RoomCatalogueEntity call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Columns are resolved by name because SELECT * fixes no order. A missing column
            // throws instead of reading the wrong field.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfListId = CursorUtil.getColumnIndexOrThrow(_cursor, "listId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "previewUrl");
            final int _cursorIndexOfSequenceCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "sequenceCurrent");
            final int _cursorIndexOfSequenceSoon = CursorUtil.getColumnIndexOrThrow(_cursor, "sequenceSoon");
            final int _cursorIndexOfValidFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "validFrom");
            final int _cursorIndexOfValidTo = CursorUtil.getColumnIndexOrThrow(_cursor, "validTo");
            final int _cursorIndexOfVisibleFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "visibleFrom");
            final int _cursorIndexOfVisibleTo = CursorUtil.getColumnIndexOrThrow(_cursor, "visibleTo");
            final int _cursorIndexOfGroupSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "groupSlug");
            final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
            final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
            final int _cursorIndexOfMinSizeSuffix = CursorUtil.getColumnIndexOrThrow(_cursor, "minSizeSuffix");
            final int _cursorIndexOfMaxSizeSuffix = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSizeSuffix");
            final RoomCatalogueEntity _result;
            // Only the first row is read; any further rows with the same id would be ignored.
            if(_cursor.moveToFirst()) {
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final long _tmpListId;
              _tmpListId = _cursor.getLong(_cursorIndexOfListId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpUrl;
              if (_cursor.isNull(_cursorIndexOfUrl)) {
                _tmpUrl = null;
              } else {
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
              }
              final String _tmpPreviewUrl;
              if (_cursor.isNull(_cursorIndexOfPreviewUrl)) {
                _tmpPreviewUrl = null;
              } else {
                _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
              }
              final Integer _tmpSequenceCurrent;
              if (_cursor.isNull(_cursorIndexOfSequenceCurrent)) {
                _tmpSequenceCurrent = null;
              } else {
                _tmpSequenceCurrent = _cursor.getInt(_cursorIndexOfSequenceCurrent);
              }
              final Integer _tmpSequenceSoon;
              if (_cursor.isNull(_cursorIndexOfSequenceSoon)) {
                _tmpSequenceSoon = null;
              } else {
                _tmpSequenceSoon = _cursor.getInt(_cursorIndexOfSequenceSoon);
              }
              final Long _tmp;
              if (_cursor.isNull(_cursorIndexOfValidFrom)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(_cursorIndexOfValidFrom);
              }
              final Date _tmpValidFrom;
              _tmpValidFrom = __converters.toDate(_tmp);
              final Long _tmp_1;
              if (_cursor.isNull(_cursorIndexOfValidTo)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfValidTo);
              }
              final Date _tmpValidTo;
              _tmpValidTo = __converters.toDate(_tmp_1);
              final Long _tmp_2;
              if (_cursor.isNull(_cursorIndexOfVisibleFrom)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getLong(_cursorIndexOfVisibleFrom);
              }
              final Date _tmpVisibleFrom;
              _tmpVisibleFrom = __converters.toDate(_tmp_2);
              final Long _tmp_3;
              if (_cursor.isNull(_cursorIndexOfVisibleTo)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getLong(_cursorIndexOfVisibleTo);
              }
              final Date _tmpVisibleTo;
              _tmpVisibleTo = __converters.toDate(_tmp_3);
              final String _tmpGroupSlug;
              if (_cursor.isNull(_cursorIndexOfGroupSlug)) {
                _tmpGroupSlug = null;
              } else {
                _tmpGroupSlug = _cursor.getString(_cursorIndexOfGroupSlug);
              }
              final String _tmpSlug;
              if (_cursor.isNull(_cursorIndexOfSlug)) {
                _tmpSlug = null;
              } else {
                _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
              }
              final boolean _tmpIsNew;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsNew);
              _tmpIsNew = _tmp_4 != 0;
              final String _tmpMinSizeSuffix;
              if (_cursor.isNull(_cursorIndexOfMinSizeSuffix)) {
                _tmpMinSizeSuffix = null;
              } else {
                _tmpMinSizeSuffix = _cursor.getString(_cursorIndexOfMinSizeSuffix);
              }
              final String _tmpMaxSizeSuffix;
              if (_cursor.isNull(_cursorIndexOfMaxSizeSuffix)) {
                _tmpMaxSizeSuffix = null;
              } else {
                _tmpMaxSizeSuffix = _cursor.getString(_cursorIndexOfMaxSizeSuffix);
              }
              _result = new RoomCatalogueEntity(_tmpId,_tmpListId,_tmpName,_tmpUrl,_tmpPreviewUrl,_tmpSequenceCurrent,_tmpSequenceSoon,_tmpValidFrom,_tmpValidTo,_tmpVisibleFrom,_tmpVisibleTo,_tmpGroupSlug,_tmpSlug,_tmpIsNew,_tmpMinSizeSuffix,_tmpMaxSizeSuffix);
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
    }, arg1);
  }

  /**
   * Runs the interface's own getCatalogueDetails body inside withTransaction. DAO calls made by
   * that body join one transaction and see the same data.
   */
  @Override
  public Object getCatalogueDetails(final long catalogueId,
      final Continuation<? super RoomCatalogDetails> arg1) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> CatalogueRoomDao.DefaultImpls.getCatalogueDetails(CatalogueRoomDao_TestDatabase_Impl.this, catalogueId, __cont), arg1);
  }

  /**
   * Reads Catalogues_entity and attaches each header's catalogue rows by listId. It returns one
   * RoomCatalogues built from the first row, or null when the table is empty. The transaction
   * keeps the header and catalogue queries consistent with each other.
   */
  @Override
  public Object getCatalogues(final Continuation<? super RoomCatalogues> arg0) {
    final String _sql = "SELECT * FROM Catalogues_entity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<RoomCatalogues>() {
      @Override
      public RoomCatalogues call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfLastFetchDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastFetchDate");
            // Every header id is seeded with an empty list, so catalogues are fetched for all
            // headers even though only the first is returned.
            final LongSparseArray<ArrayList<RoomCatalogueEntity>> _collectionCatalogue = new LongSparseArray<ArrayList<RoomCatalogueEntity>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              if (_collectionCatalogue.get(_tmpKey) == null) {
                _collectionCatalogue.put(_tmpKey, new ArrayList<RoomCatalogueEntity>());
              }
            }
            _cursor.moveToPosition(-1);
            // Catalogue lists are filled before the cursor is read again. The rewind above put the
            // cursor back before row one.
            __fetchRelationshipcatalogueAscomPelratroAppCompanionDataDatabaseRoomModelCatalogueRoomCatalogueEntity(_collectionCatalogue);
            final RoomCatalogues _result;
            // Only one header is built. With headers 1 and 2 stored, both lists are loaded, but
            // the result holds whichever header the cursor yields first, because the query has no
            // ORDER BY.
            if(_cursor.moveToFirst()) {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final Long _tmp;
              if (_cursor.isNull(_cursorIndexOfLastFetchDate)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(_cursorIndexOfLastFetchDate);
              }
              final Date _tmpLastFetchDate;
              _tmpLastFetchDate = __converters.toDate(_tmp);
              final ArrayList<RoomCatalogueEntity> _tmpCatalogueRelation = _collectionCatalogue.get(_cursor.getLong(_cursorIndexOfId));
              final List<RoomCatalogueEntity> _tmpCatalogue;
              if (_tmpCatalogueRelation == null) {
                _tmpCatalogue = new ArrayList<RoomCatalogueEntity>();
              } else {
                _tmpCatalogue = _tmpCatalogueRelation;
              }
              _result = new RoomCatalogues(_tmpId,_tmpLastFetchDate,_tmpCatalogue);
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
    }, arg0);
  }

  /**
   * Returns the first catalogue_details row for this catalogueId, or null when there is none. This
   * single query runs without a transaction.
   */
  @Override
  public Object getDetails(final long catalogueId,
      final Continuation<? super RoomCatalogDetailsEntity> arg1) {
    final String _sql = "SELECT * FROM catalogue_details WHERE catalogueId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, catalogueId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<RoomCatalogDetailsEntity>() {
      @Override
      public RoomCatalogDetailsEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCatalogueId = CursorUtil.getColumnIndexOrThrow(_cursor, "catalogueId");
          final int _cursorIndexOfLastFetchDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastFetchDate");
          final RoomCatalogDetailsEntity _result;
          if(_cursor.moveToFirst()) {
            // The details id is a nullable String, read as null from a NULL column.
            final java.lang.String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final long _tmpCatalogueId;
            _tmpCatalogueId = _cursor.getLong(_cursorIndexOfCatalogueId);
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfLastFetchDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfLastFetchDate);
            }
            final Date _tmpLastFetchDate;
            _tmpLastFetchDate = __converters.toDate(_tmp);
            _result = new RoomCatalogDetailsEntity(_tmpId,_tmpCatalogueId,_tmpLastFetchDate);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  /**
   * Looks the product up by productId, not by its row id, and returns the first match or null.
   */
  @Override
  public Object getRenmeBexProduct(final long productId,
      final Continuation<? super RoomRenmeBexProductEntity> arg1) {
    final String _sql = "SELECT * FROM RenmeBex_product WHERE productId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, productId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<RoomRenmeBexProductEntity>() {
      @Override
      public RoomRenmeBexProductEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfShopVariantId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopVariantId");
          final int _cursorIndexOfShopBundleId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopBundleId");
          final int _cursorIndexOfWebshopUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "webshopUrl");
          final int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
          final RoomRenmeBexProductEntity _result;
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpProductId;
            _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpShopVariantId;
            if (_cursor.isNull(_cursorIndexOfShopVariantId)) {
              _tmpShopVariantId = null;
            } else {
              _tmpShopVariantId = _cursor.getString(_cursorIndexOfShopVariantId);
            }
            final String _tmpShopBundleId;
            if (_cursor.isNull(_cursorIndexOfShopBundleId)) {
              _tmpShopBundleId = null;
            } else {
              _tmpShopBundleId = _cursor.getString(_cursorIndexOfShopBundleId);
            }
            final String _tmpWebshopUrl;
            if (_cursor.isNull(_cursorIndexOfWebshopUrl)) {
              _tmpWebshopUrl = null;
            } else {
              _tmpWebshopUrl = _cursor.getString(_cursorIndexOfWebshopUrl);
            }
            final java.lang.String _tmp;
            if (_cursor.isNull(_cursorIndexOfPhotos)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPhotos);
            }
            final List<String> _tmpPhotos;
            _tmpPhotos = __converters.fromJson(_tmp);
            _result = new RoomRenmeBexProductEntity(_tmpId,_tmpProductId,_tmpTitle,_tmpDescription,_tmpShopVariantId,_tmpShopBundleId,_tmpWebshopUrl,_tmpPhotos);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  /**
   * Returns the lastFetchDate of the first Catalogues_entity row, or null when the table is empty.
   * A NULL column passes null to toDate.
   */
  @Override
  public Object getFetchDate(final Continuation<? super Date> arg0) {
    final String _sql = "SELECT lastFetchDate FROM Catalogues_entity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Date>() {
      @Override
      public Date call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Date _result;
          if(_cursor.moveToFirst()) {
            final Long _tmp;
            // Column 0 is lastFetchDate, since the SELECT names only that column.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            _result = __converters.toDate(_tmp);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }

  /**
   * Returns every hotspot of one spread, each with its products and their RenmeBex entries. One
   * transaction covers the hotspot, product and RenmeBex queries.
   */
  @Override
  public Object getHotspots(final long spreadId,
      final Continuation<? super List<RoomCatalogueHotspot>> arg1) {
    final String _sql = "SELECT * FROM catalogue_hotspot WHERE spreadId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, spreadId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<RoomCatalogueHotspot>>() {
      @Override
      public List<RoomCatalogueHotspot> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSpreadId = CursorUtil.getColumnIndexOrThrow(_cursor, "spreadId");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfSlideShow = CursorUtil.getColumnIndexOrThrow(_cursor, "slideShow");
            final int _cursorIndexOfPageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNumber");
            final int _cursorIndexOfLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "left");
            final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
            final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
            final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
            final int _cursorIndexOfIconLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "iconLeft");
            final int _cursorIndexOfIconTop = CursorUtil.getColumnIndexOrThrow(_cursor, "iconTop");
            // Each hotspot id gets an empty product list before the nested fetch fills them.
            final LongSparseArray<ArrayList<RoomHotspotProduct>> _collectionProducts = new LongSparseArray<ArrayList<RoomHotspotProduct>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              if (_collectionProducts.get(_tmpKey) == null) {
                _collectionProducts.put(_tmpKey, new ArrayList<RoomHotspotProduct>());
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipHotspotProductAscomPelratroAppCompanionDataDatabaseRoomModelCatalogueRoomHotspotProduct(_collectionProducts);
            // The list is sized to the cursor's row count because exactly one hotspot is added per
            // row; an unknown spread gives an empty list.
            final List<RoomCatalogueHotspot> _result = new ArrayList<RoomCatalogueHotspot>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final RoomCatalogueHotspot _item;
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final long _tmpSpreadId;
              _tmpSpreadId = _cursor.getLong(_cursorIndexOfSpreadId);
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final String _tmpUrl;
              if (_cursor.isNull(_cursorIndexOfUrl)) {
                _tmpUrl = null;
              } else {
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
              }
              final java.lang.String _tmp;
              if (_cursor.isNull(_cursorIndexOfSlideShow)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfSlideShow);
              }
              final List<String> _tmpSlideShow;
              _tmpSlideShow = __converters.fromJson(_tmp);
              final Integer _tmpPageNumber;
              if (_cursor.isNull(_cursorIndexOfPageNumber)) {
                _tmpPageNumber = null;
              } else {
                _tmpPageNumber = _cursor.getInt(_cursorIndexOfPageNumber);
              }
              final RoomPositionEntity _tmpPosition;
              if (_cursor.isNull(_cursorIndexOfLeft) && _cursor.isNull(_cursorIndexOfTop) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfIconLeft) && _cursor.isNull(_cursorIndexOfIconTop)) {
                _tmpPosition = null;
              } else {
                final double _tmpLeft;
                _tmpLeft = _cursor.getDouble(_cursorIndexOfLeft);
                final double _tmpTop;
                _tmpTop = _cursor.getDouble(_cursorIndexOfTop);
                final double _tmpWidth;
                _tmpWidth = _cursor.getDouble(_cursorIndexOfWidth);
                final double _tmpHeight;
                _tmpHeight = _cursor.getDouble(_cursorIndexOfHeight);
                final double _tmpIconLeft;
                _tmpIconLeft = _cursor.getDouble(_cursorIndexOfIconLeft);
                final double _tmpIconTop;
                _tmpIconTop = _cursor.getDouble(_cursorIndexOfIconTop);
                _tmpPosition = new RoomPositionEntity(_tmpLeft,_tmpTop,_tmpWidth,_tmpHeight,_tmpIconLeft,_tmpIconTop);
              }
              // Each hotspot gets the product list collected for its id. The product-to-RenmeBex
              // pairing inside each entry uses Hotspot_product.id as the productId.
              final ArrayList<RoomHotspotProduct> _tmpProductsRelation = _collectionProducts.get(_cursor.getLong(_cursorIndexOfId));
              final List<RoomHotspotProduct> _tmpProducts;
              if (_tmpProductsRelation == null) {
                _tmpProducts = new ArrayList<RoomHotspotProduct>();
              } else {
                _tmpProducts = _tmpProductsRelation;
              }
              _item = new RoomCatalogueHotspot(_tmpId,_tmpSpreadId,_tmpTitle,_tmpType,_tmpPosition,_tmpUrl,_tmpProducts,_tmpSlideShow,_tmpPageNumber);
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
    }, arg1);
  }

  /**
   * Returns the Hotspot_product with this id and its RenmeBex entry, with both queries in one
   * transaction.
   */
  @Override
  public Object getProduct(final long id, final Continuation<? super RoomHotspotProduct> arg1) {
    final String _sql = "SELECT * FROM Hotspot_product WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<RoomHotspotProduct>() {
      @Override
      public RoomHotspotProduct call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfHotspotId = CursorUtil.getColumnIndexOrThrow(_cursor, "hotspotId");
            final int _cursorIndexOfStub = CursorUtil.getColumnIndexOrThrow(_cursor, "stub");
            // The map is seeded with null values, so a missing RenmeBex_product leaves the
            // relation null rather than failing.
            final LongSparseArray<RoomRenmeBexProductEntity> _collectionRenmebexProduct = new LongSparseArray<RoomRenmeBexProductEntity>();
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              _collectionRenmebexProduct.put(_tmpKey, null);
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipRenmeBexProductAscomPelratroAppCompanionDataDatabaseRoomModelCatalogueRoomRenmeBexProductEntity(_collectionRenmebexProduct);
            final RoomHotspotProduct _result;
            // Returns null when no Hotspot_product has this id. The attached RenmeBex_product is
            // the one whose productId equals this id.
            if(_cursor.moveToFirst()) {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final int _tmpHotspotId;
              _tmpHotspotId = _cursor.getInt(_cursorIndexOfHotspotId);
              final String _tmpStub;
              if (_cursor.isNull(_cursorIndexOfStub)) {
                _tmpStub = null;
              } else {
                _tmpStub = _cursor.getString(_cursorIndexOfStub);
              }
              final RoomRenmeBexProductEntity _tmpRenmebexProductRelation = _collectionRenmebexProduct.get(_cursor.getLong(_cursorIndexOfId));
              _result = new RoomHotspotProduct(_tmpId,_tmpHotspotId,_tmpStub,_tmpRenmebexProductRelation);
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
    }, arg1);
  }

  /**
   * Returns the spreads of one details id, each with its images and its hotspots, and the hotspots
   * with their products. A null detailsId binds NULL, and since detailsId = NULL is never true,
   * the result is an empty list.
   */
  @Override
  public Object getSpreads(final String detailsId,
      final Continuation<? super List<RoomCatalogueSpread>> arg1) {
    final String _sql = "SELECT * FROM catalogue_spread WHERE detailsId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (detailsId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, detailsId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<RoomCatalogueSpread>>() {
      @Override
      public List<RoomCatalogueSpread> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDetailsId = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsId");
            final int _cursorIndexOfCatalogueId = CursorUtil.getColumnIndexOrThrow(_cursor, "catalogueId");
            final LongSparseArray<ArrayList<RoomImagesEntity>> _collectionImages = new LongSparseArray<ArrayList<RoomImagesEntity>>();
            final LongSparseArray<ArrayList<RoomCatalogueHotspot>> _collectionHotspots = new LongSparseArray<ArrayList<RoomCatalogueHotspot>>();
            // The same spread id keys both maps. They are separate because images and hotspots are
            // fetched by different queries into different list types.
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              if (_collectionImages.get(_tmpKey) == null) {
                _collectionImages.put(_tmpKey, new ArrayList<RoomImagesEntity>());
              }
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              if (_collectionHotspots.get(_tmpKey_1) == null) {
                _collectionHotspots.put(_tmpKey_1, new ArrayList<RoomCatalogueHotspot>());
              }
            }
            _cursor.moveToPosition(-1);
            // Images and hotspots, with their products, are loaded before the second pass.
            // Hotspots bring a further nested fetch for products and their RenmeBex entries.
            __fetchRelationshipSpreadImagesAscomPelratroAppCompanionDataDatabaseRoomModelCatalogueRoomImagesEntity(_collectionImages);
            __fetchRelationshipcatalogueHotspotAscomPelratroAppCompanionDataDatabaseRoomModelCatalogueRoomCatalogueHotspot(_collectionHotspots);
            // One spread is added per row in cursor order. The two relation maps were filled
            // before this second pass began.
            final List<RoomCatalogueSpread> _result = new ArrayList<RoomCatalogueSpread>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final RoomCatalogueSpread _item;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpDetailsId;
              if (_cursor.isNull(_cursorIndexOfDetailsId)) {
                _tmpDetailsId = null;
              } else {
                _tmpDetailsId = _cursor.getString(_cursorIndexOfDetailsId);
              }
              final long _tmpCatalogueId;
              _tmpCatalogueId = _cursor.getLong(_cursorIndexOfCatalogueId);
              // Spreads with no images or no hotspots get empty lists rather than null.
              final ArrayList<RoomImagesEntity> _tmpImagesRelation = _collectionImages.get(_cursor.getLong(_cursorIndexOfId));
              final List<RoomImagesEntity> _tmpImages;
              if (_tmpImagesRelation == null) {
                _tmpImages = new ArrayList<RoomImagesEntity>();
              } else {
                _tmpImages = _tmpImagesRelation;
              }
              final ArrayList<RoomCatalogueHotspot> _tmpHotspotsRelation = _collectionHotspots.get(_cursor.getLong(_cursorIndexOfId));
              final List<RoomCatalogueHotspot> _tmpHotspots;
              if (_tmpHotspotsRelation == null) {
                _tmpHotspots = new ArrayList<RoomCatalogueHotspot>();
              } else {
                _tmpHotspots = _tmpHotspotsRelation;
              }
              _item = new RoomCatalogueSpread(_tmpId,_tmpDetailsId,_tmpCatalogueId,_tmpImages,_tmpHotspots);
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
    }, arg1);
  }

  /**
   * Inserts with IGNORE and returns the new row id. The result is -1 when a row with the same key
   * already exists and the insert is skipped.
   */
  @Override
  public Object insertCatalogueDetails(final RoomCatalogDetailsEntity catalogueDetails,
      final Continuation<? super Long> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final long _result = __insertionAdapterOfRoomCatalogDetailsEntity.insertAndReturnId(catalogueDetails);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Uses the IGNORE catalogue adapter. The ids come back in input order, with -1 for each
   * catalogue that was skipped because its id already existed.
   */
  @Override
  public Object insertCatalogues(final List<? extends RoomCatalogueEntity> catalogues,
      final Continuation<? super List<Long>> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfRoomCatalogueEntity_1.insertAndReturnIdsList(catalogues);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Writes the header and then its catalogue rows with REPLACE in one transaction. If any row
   * fails, neither the header nor any row is kept.
   */
  @Override
  public Object insertCataloguesList(final RoomCataloguesEntity catalogue,
      final List<? extends RoomCatalogueEntity> catalogues,
      final Continuation<? super Unit> arg2) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRoomCataloguesEntity.insert(catalogue);
          __insertionAdapterOfRoomCatalogueEntity.insert(catalogues);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg2);
  }

  /**
   * This overload takes only a header and inserts it with IGNORE. It returns the id, which is
   * database-chosen for id 0, or -1 when the header already exists.
   */
  @Override
  public Object insertCataloguesList(final RoomCataloguesEntity catalogue,
      final Continuation<? super Long> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final long _result = __insertionAdapterOfRoomCataloguesEntity_1.insertAndReturnId(catalogue);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Inserts a RenmeBex product with IGNORE and returns its row id, or -1 when that id is taken.
   */
  @Override
  public Object insertRenmeBexProduct(final RoomRenmeBexProductEntity product,
      final Continuation<? super Long> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final long _result = __insertionAdapterOfRoomRenmeBexProductEntity.insertAndReturnId(product);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Inserts hotspots with IGNORE in one transaction. It returns their ids in input order, and
   * hotspots whose id already exists give -1.
   */
  @Override
  public Object insertHotspots(final List<? extends RoomCatalogueHotspotEntity> hotpots,
      final Continuation<? super List<Long>> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfRoomCatalogueHotspotEntity.insertAndReturnIdsList(hotpots);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Inserts image rows with IGNORE; an image with id 0 gets a database-chosen id.
   */
  @Override
  public Object insertImages(final List<? extends RoomImagesEntity> images,
      final Continuation<? super List<Long>> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfRoomImagesEntity.insertAndReturnIdsList(images);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Inserts products with IGNORE. Their ids are kept as given, and a clashing id yields -1.
   */
  @Override
  public Object insertProducts(final List<? extends RoomHotspotProductEntity> products,
      final Continuation<? super List<Long>> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfRoomHotspotProductEntity.insertAndReturnIdsList(products);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Inserts one spread with IGNORE and returns its id; for id 0 the database picks one.
   */
  @Override
  public Object insertSpread(final RoomCatalogueSpreadEntity spread,
      final Continuation<? super Long> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final long _result = __insertionAdapterOfRoomCatalogueSpreadEntity.insertAndReturnId(spread);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Updates by id and catalogueId together. The affected-row count from handle is discarded, so
   * matching no row is not reported.
   */
  @Override
  public Object updateCatalogueDetails(final RoomCatalogDetailsEntity catalogueDetails,
      final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfRoomCatalogDetailsEntity.handle(catalogueDetails);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * handleMultiple runs the update once per catalogue inside this one transaction. A failure on
   * any entry rolls back all of them.
   */
  @Override
  public Object updateCatalogues(final List<? extends RoomCatalogueEntity> catalogues,
      final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfRoomCatalogueEntity.handleMultiple(catalogues);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Updates the header with the same id; only lastFetchDate can change.
   */
  @Override
  public Object updateCataloguesList(final RoomCataloguesEntity catalogue,
      final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfRoomCataloguesEntity.handle(catalogue);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Updates the product whose row id matches, not its productId.
   */
  @Override
  public Object updateRenmeBexProduct(final RoomRenmeBexProductEntity product,
      final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfRoomRenmeBexProductEntity.handle(product);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Updates each hotspot by id in one transaction, rewriting position and slideShow as well.
   */
  @Override
  public Object updateHotspots(final List<? extends RoomCatalogueHotspotEntity> hotpots,
      final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfRoomCatalogueHotspotEntity.handleMultiple(hotpots);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Updates each image row by id in one transaction.
   */
  @Override
  public Object updateImages(final List<? extends RoomImagesEntity> images,
      final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfRoomImagesEntity.handleMultiple(images);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Updates each product by id in one transaction; hotspotId may change.
   */
  @Override
  public Object updateProducts(final List<? extends RoomHotspotProductEntity> products,
      final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfRoomHotspotProductEntity.handleMultiple(products);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Updates the spread with the same id, rewriting detailsId and catalogueId.
   */
  @Override
  public Object updateSpread(final RoomCatalogueSpreadEntity spread,
      final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfRoomCatalogueSpreadEntity.handle(spread);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Each upsert runs the interface's own body for that entity inside withTransaction. Any inserts
   * and updates it calls here join that one transaction and roll back together.
   */
  @Override
  public Object upsertCatalogueDetails(final RoomCatalogDetailsEntity entity,
      final Continuation<? super Unit> arg1) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> CatalogueRoomDao.DefaultImpls.upsertCatalogueDetails(CatalogueRoomDao_TestDatabase_Impl.this, entity, __cont), arg1);
  }

  @Override
  public Object upsertCatalogues(final List<? extends RoomCatalogueEntity> cataloglueList,
      final Continuation<? super Unit> arg1) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> CatalogueRoomDao.DefaultImpls.upsertCatalogues(CatalogueRoomDao_TestDatabase_Impl.this, cataloglueList, __cont), arg1);
  }

  @Override
  public Object upsertCataloguesList(final RoomCataloguesEntity entity,
      final Continuation<? super Unit> arg1) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> CatalogueRoomDao.DefaultImpls.upsertCataloguesList(CatalogueRoomDao_TestDatabase_Impl.this, entity, __cont), arg1);
  }

  @Override
  public Object upsertRenmeBexProduct(final RoomRenmeBexProductEntity entity,
      final Continuation<? super Unit> arg1) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> CatalogueRoomDao.DefaultImpls.upsertRenmeBexProduct(CatalogueRoomDao_TestDatabase_Impl.this, entity, __cont), arg1);
  }

  @Override
  public Object upsertHotspots(final List<? extends RoomCatalogueHotspotEntity> hotspots,
      final Continuation<? super Unit> arg1) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> CatalogueRoomDao.DefaultImpls.upsertHotspots(CatalogueRoomDao_TestDatabase_Impl.this, hotspots, __cont), arg1);
  }

  @Override
  public Object upsertImages(final List<? extends RoomImagesEntity> images,
      final Continuation<? super Unit> arg1) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> CatalogueRoomDao.DefaultImpls.upsertImages(CatalogueRoomDao_TestDatabase_Impl.this, images, __cont), arg1);
  }

  @Override
  public Object upsertProducts(final List<? extends RoomHotspotProductEntity> products,
      final Continuation<? super Unit> arg1) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> CatalogueRoomDao.DefaultImpls.upsertProducts(CatalogueRoomDao_TestDatabase_Impl.this, products, __cont), arg1);
  }

  @Override
  public Object upsertSpread(final RoomCatalogueSpreadEntity spread,
      final Continuation<? super Unit> arg1) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> CatalogueRoomDao.DefaultImpls.upsertSpread(CatalogueRoomDao_TestDatabase_Impl.this, spread, __cont), arg1);
  }

  /**
   * The converter is created directly as a field of this class, so no converter needs to be
   * supplied from outside and the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
