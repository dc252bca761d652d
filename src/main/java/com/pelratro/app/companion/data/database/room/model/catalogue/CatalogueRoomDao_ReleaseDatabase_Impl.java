/*
 * Keeps a catalogue hierarchy in SQLite through Room. A Catalogues_entity header owns catalogue
 * rows by listId, catalogue_details and catalogue_spread rows refer to catalogues, and spreads own
 * Spread_images and catalogue_hotspot rows. Hotspots own Hotspot_product rows, and each product
 * may match one RenmeBex_product row. Writes use insert adapters, UPDATE OR ABORT adapters and
 * shared delete statements, each run through CoroutinesRoom.execute in an explicit transaction,
 * while upserts run interface default bodies under withTransaction. Nested reads collect parent
 * keys, fill HashMaps through the private __fetchRelationship helpers, then rewind the cursor and
 * assemble the objects.
 */
package com.pelratro.app.companion.data.database.room.model.catalogue;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class CatalogueRoomDao_ReleaseDatabase_Impl implements CatalogueRoomDao {
  // Each public method opens and closes its transaction on this database. The relation helpers
  // query it from inside the calling method's transaction, so parent and child reads see the same
  // data.
  private final RoomDatabase __db;

  // INSERT OR REPLACE form of the header adapter: a header that clashes on a unique key is
  // replaced rather than kept. Only the two-argument insertCataloguesList uses it, together with
  // the REPLACE adapter for catalogue rows.
  private final EntityInsertionAdapter<RoomCataloguesEntity> __insertionAdapterOfRoomCataloguesEntity;

  // One DateConverter serves every bind and read in the class. toTimestamp and toDate convert
  // between Date and Long, and toJson and fromJson convert between string lists and text. Results
  // of toTimestamp and toJson are null-checked before binding, so a null result is stored as SQL
  // NULL.
  private final DateConverter __converters = new DateConverter();

  private final EntityInsertionAdapter<RoomCatalogueEntity> __insertionAdapterOfRoomCatalogueEntity;

  // INSERT OR IGNORE twin of the header adapter, with an identical bind body. A clashing row is
  // left unchanged and no exception is raised. insertAndReturnId then yields -1 instead of a new
  // row id.
  private final EntityInsertionAdapter<RoomCataloguesEntity> __insertionAdapterOfRoomCataloguesEntity_1;

  // INSERT OR IGNORE twin of the catalogue adapter, used by insertCatalogues. Its bind body must
  // match the REPLACE adapter's so that both write the sixteen columns in the same order.
  private final EntityInsertionAdapter<RoomCatalogueEntity> __insertionAdapterOfRoomCatalogueEntity_1;

  // The child tables have insert adapters only in INSERT OR IGNORE form. Existing rows are changed
  // only through the matching update adapters below.
  private final EntityInsertionAdapter<RoomCatalogDetailsEntity> __insertionAdapterOfRoomCatalogDetailsEntity;

  private final EntityInsertionAdapter<RoomCatalogueSpreadEntity> __insertionAdapterOfRoomCatalogueSpreadEntity;

  private final EntityInsertionAdapter<RoomImagesEntity> __insertionAdapterOfRoomImagesEntity;

  private final EntityInsertionAdapter<RoomCatalogueHotspotEntity> __insertionAdapterOfRoomCatalogueHotspotEntity;

  private final EntityInsertionAdapter<RoomHotspotProductEntity> __insertionAdapterOfRoomHotspotProductEntity;

  private final EntityInsertionAdapter<RoomRenmeBexProductEntity> __insertionAdapterOfRoomRenmeBexProductEntity;

  // Each update adapter rewrites every column of the row whose key matches the entity. UPDATE OR
  // ABORT raises on a constraint clash; the calling method then skips setTransactionSuccessful, so
  // its whole transaction rolls back. An entity with no matching row changes nothing and raises
  // nothing.
  private final EntityDeletionOrUpdateAdapter<RoomCataloguesEntity> __updateAdapterOfRoomCataloguesEntity;

  private final EntityDeletionOrUpdateAdapter<RoomCatalogueEntity> __updateAdapterOfRoomCatalogueEntity;

  private final EntityDeletionOrUpdateAdapter<RoomCatalogDetailsEntity> __updateAdapterOfRoomCatalogDetailsEntity;

  private final EntityDeletionOrUpdateAdapter<RoomCatalogueSpreadEntity> __updateAdapterOfRoomCatalogueSpreadEntity;

  private final EntityDeletionOrUpdateAdapter<RoomImagesEntity> __updateAdapterOfRoomImagesEntity;

  private final EntityDeletionOrUpdateAdapter<RoomCatalogueHotspotEntity> __updateAdapterOfRoomCatalogueHotspotEntity;

  private final EntityDeletionOrUpdateAdapter<RoomHotspotProductEntity> __updateAdapterOfRoomHotspotProductEntity;

  private final EntityDeletionOrUpdateAdapter<RoomRenmeBexProductEntity> __updateAdapterOfRoomRenmeBexProductEntity;

  // Two reusable DELETE statements. Each is acquired per call and released in a finally block, so
  // a failed delete still returns the statement to the cache.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDetails;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCatalogue;

  public CatalogueRoomDao_ReleaseDatabase_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoomCataloguesEntity = new EntityInsertionAdapter<RoomCataloguesEntity>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into SQL NULL, so a header created with id 0 gets a key
        // from the database instead of the literal 0. Any other id is written as given and, under
        // REPLACE, overwrites the row that holds it.
        return "INSERT OR REPLACE INTO `Catalogues_entity` (`id`,`lastFetchDate`) VALUES (nullif(?, 0),?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final RoomCataloguesEntity entity) {
        statement.bindLong(1, entity.getId());
        // lastFetchDate goes through toTimestamp. A null result is bound with bindNull, because
        // passing a null Long to bindLong would fail when it is unboxed.
        final Long _tmp = __converters.toTimestamp(entity.getLastFetchDate());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
      }
    };
    this.__insertionAdapterOfRoomCatalogueEntity = new EntityInsertionAdapter<RoomCatalogueEntity>(__db) {
      @Override
      protected String createQuery() {
        // Sixteen columns, bound by position 1 to 16 in this order. Adding or moving a column
        // means changing this string, the IGNORE twin, the update adapter and every cursor reader
        // together. id and listId are primitives and are always bound; the other columns may be
        // NULL, except isNew.
        return "INSERT OR REPLACE INTO `catalogue` (`id`,`listId`,`name`,`url`,`previewUrl`,`sequenceCurrent`,`sequenceSoon`,`validFrom`,`validTo`,`visibleFrom`,`visibleTo`,`groupSlug`,`slug`,`isNew`,`minSizeSuffix`,`maxSizeSuffix`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final RoomCatalogueEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getListId());
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getUrl());
        }
        if (entity.getPreviewUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPreviewUrl());
        }
        // sequenceCurrent and sequenceSoon are nullable Integers. The null check has to come
        // before bindLong because unboxing a null would throw.
        if (entity.getSequenceCurrent() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getSequenceCurrent());
        }
        if (entity.getSequenceSoon() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getSequenceSoon());
        }
        // The four date columns are stored as Long timestamps and each is null-checked on its own.
        // Any of validFrom, validTo, visibleFrom or visibleTo can be absent without affecting the
        // others.
        final Long _tmp = __converters.toTimestamp(entity.getValidFrom());
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp);
        }
        final Long _tmp_1 = __converters.toTimestamp(entity.getValidTo());
        if (_tmp_1 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_1);
        }
        final Long _tmp_2 = __converters.toTimestamp(entity.getVisibleFrom());
        if (_tmp_2 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_2);
        }
        final Long _tmp_3 = __converters.toTimestamp(entity.getVisibleTo());
        if (_tmp_3 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_3);
        }
        if (entity.getGroupSlug() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getGroupSlug());
        }
        if (entity.getSlug() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getSlug());
        }
        // isNew is stored as 1 or 0, since SQLite has no boolean type, and is read back with != 0.
        final int _tmp_4 = entity.isNew() ? 1 : 0;
        statement.bindLong(14, _tmp_4);
        if (entity.getMinSizeSuffix() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getMinSizeSuffix());
        }
        if (entity.getMaxSizeSuffix() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getMaxSizeSuffix());
        }
      }
    };
    this.__insertionAdapterOfRoomCataloguesEntity_1 = new EntityInsertionAdapter<RoomCataloguesEntity>(__db) {
      @Override
      protected String createQuery() {
        // Same SQL as the REPLACE form except for the conflict clause. The single-argument
        // insertCataloguesList returns the row id this produces to its caller.
        return "INSERT OR IGNORE INTO `Catalogues_entity` (`id`,`lastFetchDate`) VALUES (nullif(?, 0),?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final RoomCataloguesEntity entity) {
        statement.bindLong(1, entity.getId());
        final Long _tmp = __converters.toTimestamp(entity.getLastFetchDate());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
      }
    };
    this.__insertionAdapterOfRoomCatalogueEntity_1 = new EntityInsertionAdapter<RoomCatalogueEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `catalogue` (`id`,`listId`,`name`,`url`,`previewUrl`,`sequenceCurrent`,`sequenceSoon`,`validFrom`,`validTo`,`visibleFrom`,`visibleTo`,`groupSlug`,`slug`,`isNew`,`minSizeSuffix`,`maxSizeSuffix`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final RoomCatalogueEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getListId());
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getUrl());
        }
        if (entity.getPreviewUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPreviewUrl());
        }
        if (entity.getSequenceCurrent() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getSequenceCurrent());
        }
        if (entity.getSequenceSoon() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getSequenceSoon());
        }
        final Long _tmp = __converters.toTimestamp(entity.getValidFrom());
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp);
        }
        final Long _tmp_1 = __converters.toTimestamp(entity.getValidTo());
        if (_tmp_1 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_1);
        }
        final Long _tmp_2 = __converters.toTimestamp(entity.getVisibleFrom());
        if (_tmp_2 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_2);
        }
        final Long _tmp_3 = __converters.toTimestamp(entity.getVisibleTo());
        if (_tmp_3 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_3);
        }
        if (entity.getGroupSlug() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getGroupSlug());
        }
        if (entity.getSlug() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getSlug());
        }
        final int _tmp_4 = entity.isNew() ? 1 : 0;
        statement.bindLong(14, _tmp_4);
        if (entity.getMinSizeSuffix() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getMinSizeSuffix());
        }
        if (entity.getMaxSizeSuffix() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getMaxSizeSuffix());
        }
      }
    };
    this.__insertionAdapterOfRoomCatalogDetailsEntity = new EntityInsertionAdapter<RoomCatalogDetailsEntity>(__db) {
      @Override
      protected String createQuery() {
        // The text id is bound as given, with no nullif, so the caller must supply it. When an
        // existing row clashes, INSERT OR IGNORE keeps it and insertCatalogueDetails returns -1.
        return "INSERT OR IGNORE INTO `catalogue_details` (`id`,`catalogueId`,`lastFetchDate`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final RoomCatalogDetailsEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        statement.bindLong(2, entity.getCatalogueId());
        final Long _tmp = __converters.toTimestamp(entity.getLastFetchDate());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
      }
    };
    this.__insertionAdapterOfRoomCatalogueSpreadEntity = new EntityInsertionAdapter<RoomCatalogueSpreadEntity>(__db) {
      @Override
      protected String createQuery() {
        // A spread id of 0 becomes NULL through nullif, so the database picks the key. detailsId
        // is text and may be NULL; catalogueId is always bound.
        return "INSERT OR IGNORE INTO `catalogue_spread` (`id`,`detailsId`,`catalogueId`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final RoomCatalogueSpreadEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getDetailsId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDetailsId());
        }
        statement.bindLong(3, entity.getCatalogueId());
      }
    };
    this.__insertionAdapterOfRoomImagesEntity = new EntityInsertionAdapter<RoomImagesEntity>(__db) {
      @Override
      protected String createQuery() {
        // One nullable text value per size column, from at2400 down to at200. spreadId links the
        // row to its spread and is the column the images relation query filters on.
        return "INSERT OR IGNORE INTO `Spread_images` (`id`,`spreadId`,`at2400`,`at2000`,`at1600`,`at1200`,`at1000`,`at800`,`at600`,`at200`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final RoomImagesEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getSpreadId());
        if (entity.getAt2400() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAt2400());
        }
        if (entity.getAt2000() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAt2000());
        }
        if (entity.getAt1600() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAt1600());
        }
        if (entity.getAt1200() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getAt1200());
        }
        if (entity.getAt1000() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getAt1000());
        }
        if (entity.getAt800() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getAt800());
        }
        if (entity.getAt600() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getAt600());
        }
        if (entity.getAt200() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getAt200());
        }
      }
    };
    this.__insertionAdapterOfRoomCatalogueHotspotEntity = new EntityInsertionAdapter<RoomCatalogueHotspotEntity>(__db) {
      @Override
      protected String createQuery() {
        // Hotspot ids are bound as given, without nullif, so callers supply them. The left to
        // iconTop columns hold the hotspot's position, taken from its RoomPositionEntity.
        return "INSERT OR IGNORE INTO `catalogue_hotspot` (`id`,`spreadId`,`title`,`type`,`url`,`slideShow`,`pageNumber`,`left`,`top`,`width`,`height`,`iconLeft`,`iconTop`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final RoomCatalogueHotspotEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getSpreadId());
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTitle());
        }
        if (entity.getType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getType());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getUrl());
        }
        // The slideShow list is stored as one JSON text value through toJson and restored with
        // fromJson on read. A null JSON result is stored as NULL.
        final String _tmp = __converters.toJson(entity.getSlideShow());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp);
        }
        if (entity.getPageNumber() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getPageNumber());
        }
        // The position is read with no null branch. Its six doubles go to positions 8 to 13 in the
        // order left, top, width, height, iconLeft, iconTop, the order the readers pass back to
        // the RoomPositionEntity constructor.
        final RoomPositionEntity _tmpPosition = entity.getPosition();
        statement.bindDouble(8, _tmpPosition.getLeft());
        statement.bindDouble(9, _tmpPosition.getTop());
        statement.bindDouble(10, _tmpPosition.getWidth());
        statement.bindDouble(11, _tmpPosition.getHeight());
        statement.bindDouble(12, _tmpPosition.getIconLeft());
        statement.bindDouble(13, _tmpPosition.getIconTop());
      }
    };
    this.__insertionAdapterOfRoomHotspotProductEntity = new EntityInsertionAdapter<RoomHotspotProductEntity>(__db) {
      @Override
      protected String createQuery() {
        // Hotspot_product rows link to a hotspot through hotspotId, the key the product relation
        // query filters on. stub may be NULL.
        return "INSERT OR IGNORE INTO `Hotspot_product` (`id`,`hotspotId`,`stub`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final RoomHotspotProductEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getHotspotId());
        if (entity.getStub() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getStub());
        }
      }
    };
    this.__insertionAdapterOfRoomRenmeBexProductEntity = new EntityInsertionAdapter<RoomRenmeBexProductEntity>(__db) {
      @Override
      protected String createQuery() {
        // The readers match productId against Hotspot_product.id to attach a RenmeBex row to a
        // product. photos is a string list stored as JSON text.
        return "INSERT OR IGNORE INTO `RenmeBex_product` (`id`,`productId`,`title`,`description`,`shopVariantId`,`shopBundleId`,`webshopUrl`,`photos`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final RoomRenmeBexProductEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getProductId());
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTitle());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDescription());
        }
        if (entity.getShopVariantId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getShopVariantId());
        }
        if (entity.getShopBundleId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getShopBundleId());
        }
        if (entity.getWebshopUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getWebshopUrl());
        }
        final String _tmp = __converters.toJson(entity.getPhotos());
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp);
        }
      }
    };
    this.__updateAdapterOfRoomCataloguesEntity = new EntityDeletionOrUpdateAdapter<RoomCataloguesEntity>(__db) {
      @Override
      protected String createQuery() {
        // The id is bound twice, once as the new value in SET and once in WHERE. For example, an
        // entity with id 3 binds 3 at positions 1 and 3, so an update never moves a row to another
        // key.
        return "UPDATE OR ABORT `Catalogues_entity` SET `id` = ?,`lastFetchDate` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final RoomCataloguesEntity entity) {
        statement.bindLong(1, entity.getId());
        final Long _tmp = __converters.toTimestamp(entity.getLastFetchDate());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        statement.bindLong(3, entity.getId());
      }
    };
    this.__updateAdapterOfRoomCatalogueEntity = new EntityDeletionOrUpdateAdapter<RoomCatalogueEntity>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `catalogue` SET `id` = ?,`listId` = ?,`name` = ?,`url` = ?,`previewUrl` = ?,`sequenceCurrent` = ?,`sequenceSoon` = ?,`validFrom` = ?,`validTo` = ?,`visibleFrom` = ?,`visibleTo` = ?,`groupSlug` = ?,`slug` = ?,`isNew` = ?,`minSizeSuffix` = ?,`maxSizeSuffix` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final RoomCatalogueEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getListId());
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getUrl());
        }
        if (entity.getPreviewUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPreviewUrl());
        }
        if (entity.getSequenceCurrent() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getSequenceCurrent());
        }
        if (entity.getSequenceSoon() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getSequenceSoon());
        }
        final Long _tmp = __converters.toTimestamp(entity.getValidFrom());
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp);
        }
        final Long _tmp_1 = __converters.toTimestamp(entity.getValidTo());
        if (_tmp_1 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_1);
        }
        final Long _tmp_2 = __converters.toTimestamp(entity.getVisibleFrom());
        if (_tmp_2 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_2);
        }
        final Long _tmp_3 = __converters.toTimestamp(entity.getVisibleTo());
        if (_tmp_3 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_3);
        }
        if (entity.getGroupSlug() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getGroupSlug());
        }
        if (entity.getSlug() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getSlug());
        }
        final int _tmp_4 = entity.isNew() ? 1 : 0;
        statement.bindLong(14, _tmp_4);
        if (entity.getMinSizeSuffix() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getMinSizeSuffix());
        }
        if (entity.getMaxSizeSuffix() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getMaxSizeSuffix());
        }
        statement.bindLong(17, entity.getId());
      }
    };
    this.__updateAdapterOfRoomCatalogDetailsEntity = new EntityDeletionOrUpdateAdapter<RoomCatalogDetailsEntity>(__db) {
      @Override
      protected String createQuery() {
        // catalogue_details rows are matched on both id and catalogueId. An entity with id "a" and
        // catalogueId 5 updates only the row ("a", 5) and leaves ("a", 7) alone. An entity whose
        // catalogueId differs from the stored one finds no row.
        return "UPDATE OR ABORT `catalogue_details` SET `id` = ?,`catalogueId` = ?,`lastFetchDate` = ? WHERE `id` = ? AND `catalogueId` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final RoomCatalogDetailsEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        statement.bindLong(2, entity.getCatalogueId());
        final Long _tmp = __converters.toTimestamp(entity.getLastFetchDate());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        // Positions 4 and 5 repeat the key for the WHERE clause. A null id binds NULL, and id =
        // NULL matches no row, so such an update changes nothing.
        if (entity.getId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getId());
        }
        statement.bindLong(5, entity.getCatalogueId());
      }
    };
    this.__updateAdapterOfRoomCatalogueSpreadEntity = new EntityDeletionOrUpdateAdapter<RoomCatalogueSpreadEntity>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `catalogue_spread` SET `id` = ?,`detailsId` = ?,`catalogueId` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final RoomCatalogueSpreadEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getDetailsId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDetailsId());
        }
        statement.bindLong(3, entity.getCatalogueId());
        statement.bindLong(4, entity.getId());
      }
    };
    this.__updateAdapterOfRoomImagesEntity = new EntityDeletionOrUpdateAdapter<RoomImagesEntity>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `Spread_images` SET `id` = ?,`spreadId` = ?,`at2400` = ?,`at2000` = ?,`at1600` = ?,`at1200` = ?,`at1000` = ?,`at800` = ?,`at600` = ?,`at200` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final RoomImagesEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getSpreadId());
        if (entity.getAt2400() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAt2400());
        }
        if (entity.getAt2000() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAt2000());
        }
        if (entity.getAt1600() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAt1600());
        }
        if (entity.getAt1200() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getAt1200());
        }
        if (entity.getAt1000() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getAt1000());
        }
        if (entity.getAt800() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getAt800());
        }
        if (entity.getAt600() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getAt600());
        }
        if (entity.getAt200() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getAt200());
        }
        statement.bindLong(11, entity.getId());
      }
    };
    this.__updateAdapterOfRoomCatalogueHotspotEntity = new EntityDeletionOrUpdateAdapter<RoomCatalogueHotspotEntity>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `catalogue_hotspot` SET `id` = ?,`spreadId` = ?,`title` = ?,`type` = ?,`url` = ?,`slideShow` = ?,`pageNumber` = ?,`left` = ?,`top` = ?,`width` = ?,`height` = ?,`iconLeft` = ?,`iconTop` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final RoomCatalogueHotspotEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getSpreadId());
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTitle());
        }
        if (entity.getType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getType());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getUrl());
        }
        final String _tmp = __converters.toJson(entity.getSlideShow());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp);
        }
        if (entity.getPageNumber() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getPageNumber());
        }
        final RoomPositionEntity _tmpPosition = entity.getPosition();
        statement.bindDouble(8, _tmpPosition.getLeft());
        statement.bindDouble(9, _tmpPosition.getTop());
        statement.bindDouble(10, _tmpPosition.getWidth());
        statement.bindDouble(11, _tmpPosition.getHeight());
        statement.bindDouble(12, _tmpPosition.getIconLeft());
        statement.bindDouble(13, _tmpPosition.getIconTop());
        // Position 14 is the WHERE key. It comes last because the SET list fills positions 1 to
        // 13.
        statement.bindLong(14, entity.getId());
      }
    };
    this.__updateAdapterOfRoomHotspotProductEntity = new EntityDeletionOrUpdateAdapter<RoomHotspotProductEntity>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `Hotspot_product` SET `id` = ?,`hotspotId` = ?,`stub` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final RoomHotspotProductEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getHotspotId());
        if (entity.getStub() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getStub());
        }
        statement.bindLong(4, entity.getId());
      }
    };
    this.__updateAdapterOfRoomRenmeBexProductEntity = new EntityDeletionOrUpdateAdapter<RoomRenmeBexProductEntity>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `RenmeBex_product` SET `id` = ?,`productId` = ?,`title` = ?,`description` = ?,`shopVariantId` = ?,`shopBundleId` = ?,`webshopUrl` = ?,`photos` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final RoomRenmeBexProductEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getProductId());
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTitle());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDescription());
        }
        if (entity.getShopVariantId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getShopVariantId());
        }
        if (entity.getShopBundleId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getShopBundleId());
        }
        if (entity.getWebshopUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getWebshopUrl());
        }
        final String _tmp = __converters.toJson(entity.getPhotos());
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp);
        }
        statement.bindLong(9, entity.getId());
      }
    };
    // Removes every details row regardless of catalogue; deleteCatalogsDetail removes only the
    // rows of given catalogues.
    this.__preparedStmtOfDeleteAllDetails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from catalogue_details";
        return _query;
      }
    };
    // Removes every header row. No statement in this class clears the catalogue table itself.
    this.__preparedStmtOfDeleteAllCatalogue = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from Catalogues_entity";
        return _query;
      }
    };
  }

  // Writes the header and its catalogue rows with REPLACE semantics in one transaction, header
  // first. If any insert throws, neither the header nor any catalogue row is kept.
  @Override
  public Object insertCataloguesList(final RoomCataloguesEntity catalogue,
      final List<? extends RoomCatalogueEntity> catalogues,
      final Continuation<? super Unit> $completion) {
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
    }, $completion);
  }

  @Override
  public Object insertCataloguesList(final RoomCataloguesEntity catalogue,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the row id of the new header, or -1 when INSERT OR IGNORE met a clash and kept
          // the existing row. The value alone tells whether anything was written.
          final Long _result = __insertionAdapterOfRoomCataloguesEntity_1.insertAndReturnId(catalogue);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertCatalogues(final List<? extends RoomCatalogueEntity> catalogues,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns one id per input element, in input order, with -1 where that catalogue was
          // ignored. For example, three catalogues of which only the second already exists give a
          // list whose second entry is -1.
          final List<Long> _result = __insertionAdapterOfRoomCatalogueEntity_1.insertAndReturnIdsList(catalogues);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertCatalogueDetails(final RoomCatalogDetailsEntity catalogueDetails,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // The details row is written with INSERT OR IGNORE. An existing row with the same key
          // stays as it is, and the returned -1 shows nothing was inserted.
          final Long _result = __insertionAdapterOfRoomCatalogDetailsEntity.insertAndReturnId(catalogueDetails);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertSpread(final RoomCatalogueSpreadEntity spread,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the new spread's row id. With an id of 0 the database chooses it, so this
          // value is how a caller learns the key of the spread it just created.
          final Long _result = __insertionAdapterOfRoomCatalogueSpreadEntity.insertAndReturnId(spread);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertImages(final List<? extends RoomImagesEntity> images,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Images, hotspots and products are inserted as lists in one transaction each. A failure
          // on one element rolls back the whole list, and the returned ids follow the input order.
          final List<Long> _result = __insertionAdapterOfRoomImagesEntity.insertAndReturnIdsList(images);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertHotspots(final List<? extends RoomCatalogueHotspotEntity> hotpots,
      final Continuation<? super List<Long>> $completion) {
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
    }, $completion);
  }

  @Override
  public Object insertProducts(final List<? extends RoomHotspotProductEntity> products,
      final Continuation<? super List<Long>> $completion) {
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
    }, $completion);
  }

  @Override
  public Object insertRenmeBexProduct(final RoomRenmeBexProductEntity product,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Single RenmeBex insert under INSERT OR IGNORE: the row id, or -1 when a row with the
          // same key already exists.
          final Long _result = __insertionAdapterOfRoomRenmeBexProductEntity.insertAndReturnId(product);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateCataloguesList(final RoomCataloguesEntity catalogue,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of changed rows, but that count is dropped. An entity whose
          // id is not stored updates nothing, without error.
          __updateAdapterOfRoomCataloguesEntity.handle(catalogue);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateCatalogues(final List<? extends RoomCatalogueEntity> catalogues,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the update once per element inside this one transaction. An abort
          // on any element therefore also undoes the elements already updated.
          __updateAdapterOfRoomCatalogueEntity.handleMultiple(catalogues);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateCatalogueDetails(final RoomCatalogDetailsEntity catalogueDetails,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Matched on both id and catalogueId, as set up in the details update adapter.
          __updateAdapterOfRoomCatalogDetailsEntity.handle(catalogueDetails);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateSpread(final RoomCatalogueSpreadEntity spread,
      final Continuation<? super Unit> $completion) {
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
    }, $completion);
  }

  @Override
  public Object updateImages(final List<? extends RoomImagesEntity> images,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Same per-element update pattern as updateCatalogues. Rows whose key is absent are
          // skipped silently rather than inserted.
          __updateAdapterOfRoomImagesEntity.handleMultiple(images);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateHotspots(final List<? extends RoomCatalogueHotspotEntity> hotpots,
      final Continuation<? super Unit> $completion) {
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
    }, $completion);
  }

  @Override
  public Object updateProducts(final List<? extends RoomHotspotProductEntity> products,
      final Continuation<? super Unit> $completion) {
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
    }, $completion);
  }

  @Override
  public Object updateRenmeBexProduct(final RoomRenmeBexProductEntity product,
      final Continuation<? super Unit> $completion) {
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
    }, $completion);
  }

  @Override
  public Object upsertCataloguesList(final RoomCataloguesEntity catalogue,
      final Continuation<? super Unit> $completion) {
    // Runs the interface's default upsertCataloguesList body under RoomDatabaseKt.withTransaction,
    // passing this object as the DAO. Any calls that body makes on this database join one
    // transaction and commit or roll back together.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> CatalogueRoomDao.DefaultImpls.upsertCataloguesList(CatalogueRoomDao_ReleaseDatabase_Impl.this, catalogue, __cont), $completion);
  }

  @Override
  public Object upsertCatalogues(final List<? extends RoomCatalogueEntity> catalogues,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> CatalogueRoomDao.DefaultImpls.upsertCatalogues(CatalogueRoomDao_ReleaseDatabase_Impl.this, catalogues, __cont), $completion);
  }

  @Override
  public Object getCatalogueDetails(final long catalogueId,
      final Continuation<? super RoomCatalogDetails> $completion) {
    // This read also goes through withTransaction, so the queries the default getCatalogueDetails
    // body issues see one consistent state of the tables.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> CatalogueRoomDao.DefaultImpls.getCatalogueDetails(CatalogueRoomDao_ReleaseDatabase_Impl.this, catalogueId, __cont), $completion);
  }

  @Override
  public Object upsertCatalogueDetails(final RoomCatalogDetailsEntity catalogueDetails,
      final Continuation<? super Unit> $completion) {
    // Each remaining upsert method delegates the same way, to the matching default body in
    // CatalogueRoomDao.DefaultImpls. The insert and update paths it chooses therefore share one
    // transaction.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> CatalogueRoomDao.DefaultImpls.upsertCatalogueDetails(CatalogueRoomDao_ReleaseDatabase_Impl.this, catalogueDetails, __cont), $completion);
  }

  @Override
  public Object upsertSpread(final RoomCatalogueSpreadEntity spread,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> CatalogueRoomDao.DefaultImpls.upsertSpread(CatalogueRoomDao_ReleaseDatabase_Impl.this, spread, __cont), $completion);
  }

  @Override
  public Object upsertImages(final List<? extends RoomImagesEntity> images,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> CatalogueRoomDao.DefaultImpls.upsertImages(CatalogueRoomDao_ReleaseDatabase_Impl.this, images, __cont), $completion);
  }

  @Override
  public Object upsertHotspots(final List<? extends RoomCatalogueHotspotEntity> hotpots,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> CatalogueRoomDao.DefaultImpls.upsertHotspots(CatalogueRoomDao_ReleaseDatabase_Impl.this, hotpots, __cont), $completion);
  }

  @Override
  public Object upsertProducts(final List<? extends RoomHotspotProductEntity> products,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> CatalogueRoomDao.DefaultImpls.upsertProducts(CatalogueRoomDao_ReleaseDatabase_Impl.this, products, __cont), $completion);
  }

  @Override
  public Object upsertRenmeBexProduct(final RoomRenmeBexProductEntity product,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> CatalogueRoomDao.DefaultImpls.upsertRenmeBexProduct(CatalogueRoomDao_ReleaseDatabase_Impl.this, product, __cont), $completion);
  }

  @Override
  public Object deleteAllDetails(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction begins. It is released in the
        // outer finally, after endTransaction, whether the delete succeeds or throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDetails.acquire();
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
          __preparedStmtOfDeleteAllDetails.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAllCatalogue(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCatalogue.acquire();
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
          __preparedStmtOfDeleteAllCatalogue.release(_stmt);
        }
      }
    }, $completion);
  }

  // Looks up one catalogue by id and returns null when no row matches. Only the first row is used.
  @Override
  public Object getCatalogue(final int catalogueId,
      final Continuation<? super RoomCatalogueEntity> $completion) {
    final String _sql = "Select * from catalogue where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, catalogueId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs in a transaction with a cancellation signal, so a cancelled coroutine can stop the
    // query. The pooled statement is released in the finally block after the cursor closes.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<RoomCatalogueEntity>() {
      @Override
      public RoomCatalogueEntity call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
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
            if (_cursor.moveToFirst()) {
              final int _tmpId;
              // id is read as int and listId as long, the types the entity constructor takes.
              // Neither read has a null branch, unlike the nullable columns below.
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
              // Each timestamp is first read as a nullable Long, so a NULL reaches toDate as null
              // instead of a number.
              final Date _tmpValidFrom;
              final Long _tmp;
              if (_cursor.isNull(_cursorIndexOfValidFrom)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(_cursorIndexOfValidFrom);
              }
              _tmpValidFrom = __converters.toDate(_tmp);
              final Date _tmpValidTo;
              final Long _tmp_1;
              if (_cursor.isNull(_cursorIndexOfValidTo)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfValidTo);
              }
              _tmpValidTo = __converters.toDate(_tmp_1);
              final Date _tmpVisibleFrom;
              final Long _tmp_2;
              if (_cursor.isNull(_cursorIndexOfVisibleFrom)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getLong(_cursorIndexOfVisibleFrom);
              }
              _tmpVisibleFrom = __converters.toDate(_tmp_2);
              final Date _tmpVisibleTo;
              final Long _tmp_3;
              if (_cursor.isNull(_cursorIndexOfVisibleTo)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getLong(_cursorIndexOfVisibleTo);
              }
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
    }, $completion);
  }

  // Assembles the header with its catalogue list. All header ids go into a map, catalogue rows are
  // loaded by listId in one IN query, and then the first header row becomes the result. Returns
  // null when Catalogues_entity is empty; any further header rows only contribute their ids to the
  // lookup.
  @Override
  public Object getCatalogues(final Continuation<? super RoomCatalogues> $completion) {
    final String _sql = "SELECT * FROM Catalogues_entity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<RoomCatalogues>() {
      @Override
      public RoomCatalogues call() throws Exception {
        __db.beginTransaction();
        try {
          // The true flag lets Room copy the cursor into memory. This matters because the cursor
          // is walked, rewound and walked again around the relation fetch.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfLastFetchDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastFetchDate");
            final HashMap<Long, ArrayList<RoomCatalogueEntity>> _collectionCatalogues = new HashMap<Long, ArrayList<RoomCatalogueEntity>>();
            while (_cursor.moveToNext()) {
              final Long _tmpKey;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
              }
              if (_tmpKey != null) {
                // containsKey keeps a repeated id from replacing a list that already exists. Each
                // distinct header id gets one empty list, which the relation helper fills later.
                if (!_collectionCatalogues.containsKey(_tmpKey)) {
                  _collectionCatalogues.put(_tmpKey, new ArrayList<RoomCatalogueEntity>());
                }
              }
            }
            // Rewinds to before the first row, because the key-collecting loop left the cursor
            // past the end.
            _cursor.moveToPosition(-1);
            // Fills each list in place with catalogue rows whose listId equals the map key. The
            // same list objects are handed to RoomCatalogues below.
            __fetchRelationshipcatalogueAscomPelratroAppCompanionDataDatabaseRoomModelCatalogueRoomCatalogueEntity(_collectionCatalogues);
            final RoomCatalogues _result;
            if (_cursor.moveToFirst()) {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final Date _tmpLastFetchDate;
              final Long _tmp;
              if (_cursor.isNull(_cursorIndexOfLastFetchDate)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(_cursorIndexOfLastFetchDate);
              }
              _tmpLastFetchDate = __converters.toDate(_tmp);
              final ArrayList<RoomCatalogueEntity> _tmpCataloguesCollection;
              final Long _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              }
              if (_tmpKey_1 != null) {
                // Every non-null header id read in the first pass has a list, possibly empty. Only
                // a NULL id falls back to a fresh empty list, so the catalogue list is never null.
                _tmpCataloguesCollection = _collectionCatalogues.get(_tmpKey_1);
              } else {
                _tmpCataloguesCollection = new ArrayList<RoomCatalogueEntity>();
              }
              _result = new RoomCatalogues(_tmpId,_tmpLastFetchDate,_tmpCataloguesCollection);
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

  @Override
  public Object getFetchDate(final Continuation<? super Date> $completion) {
    final String _sql = "SELECT lastFetchDate FROM Catalogues_entity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Reads lastFetchDate of the first header row outside a transaction (the false flag). Null is
    // returned both for an empty table and for a stored NULL date, so the two cases look the same.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Date>() {
      @Override
      public Date call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Date _result;
          if (_cursor.moveToFirst()) {
            final Long _tmp;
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
    }, $completion);
  }

  @Override
  public Object catalogsCount(final Continuation<? super Integer> $completion) {
    // count() yields one row even for an empty table. The result is therefore 0, not null, when no
    // catalogue exists.
    final String _sql = "SELECT count() FROM catalogue";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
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
    }, $completion);
  }

  @Override
  public Object getDetails(final long catalogueId,
      final Continuation<? super RoomCatalogDetailsEntity> $completion) {
    final String _sql = "SELECT * FROM catalogue_details WHERE catalogueId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, catalogueId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Returns the first details row for the catalogue, or null. The query has no ORDER BY, so if
    // several rows share the catalogueId, which one comes first is not fixed.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<RoomCatalogDetailsEntity>() {
      @Override
      public RoomCatalogDetailsEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCatalogueId = CursorUtil.getColumnIndexOrThrow(_cursor, "catalogueId");
          final int _cursorIndexOfLastFetchDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastFetchDate");
          final RoomCatalogDetailsEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final long _tmpCatalogueId;
            _tmpCatalogueId = _cursor.getLong(_cursorIndexOfCatalogueId);
            final Date _tmpLastFetchDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfLastFetchDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfLastFetchDate);
            }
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
    }, $completion);
  }

  // Loads every spread for one details id, each with its images and hotspots, and each hotspot
  // with its products and their RenmeBex entry. Everything runs in one transaction so the several
  // queries see the same data. A null detailsId binds NULL and matches nothing, giving an empty
  // list.
  @Override
  public Object getSpreads(final String detailsId,
      final Continuation<? super List<RoomCatalogueSpread>> $completion) {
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
          // Passes true because the spread cursor is read twice, once for keys and once for the
          // objects.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDetailsId = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsId");
            final int _cursorIndexOfCatalogueId = CursorUtil.getColumnIndexOrThrow(_cursor, "catalogueId");
            // Two maps keyed by the same spread id: one collects Spread_images rows and the other
            // catalogue_hotspot rows. Each is filled by its own relation query on spreadId.
            final HashMap<Long, ArrayList<RoomImagesEntity>> _collectionPages = new HashMap<Long, ArrayList<RoomImagesEntity>>();
            final HashMap<Long, ArrayList<RoomCatalogueHotspot>> _collectionHotspots = new HashMap<Long, ArrayList<RoomCatalogueHotspot>>();
            while (_cursor.moveToNext()) {
              final Long _tmpKey;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
              }
              if (_tmpKey != null) {
                if (!_collectionPages.containsKey(_tmpKey)) {
                  _collectionPages.put(_tmpKey, new ArrayList<RoomImagesEntity>());
                }
              }
              final Long _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              }
              if (_tmpKey_1 != null) {
                if (!_collectionHotspots.containsKey(_tmpKey_1)) {
                  _collectionHotspots.put(_tmpKey_1, new ArrayList<RoomCatalogueHotspot>());
                }
              }
            }
            // Rewinds so the second loop re-reads every spread row once both maps are filled.
            // Without it moveToNext would start past the end and the result would be empty.
            _cursor.moveToPosition(-1);
            // Images are loaded first, then hotspots. The hotspot helper itself loads products and
            // RenmeBex rows, so this pair of calls issues four queries for a non-empty spread
            // list.
            __fetchRelationshipSpreadImagesAscomPelratroAppCompanionDataDatabaseRoomModelCatalogueRoomImagesEntity(_collectionPages);
            __fetchRelationshipcatalogueHotspotAscomPelratroAppCompanionDataDatabaseRoomModelCatalogueRoomCatalogueHotspot(_collectionHotspots);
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
              final ArrayList<RoomImagesEntity> _tmpPagesCollection;
              final Long _tmpKey_2;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_2 = null;
              } else {
                _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
              }
              if (_tmpKey_2 != null) {
                _tmpPagesCollection = _collectionPages.get(_tmpKey_2);
              } else {
                _tmpPagesCollection = new ArrayList<RoomImagesEntity>();
              }
              final ArrayList<RoomCatalogueHotspot> _tmpHotspotsCollection;
              final Long _tmpKey_3;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_3 = null;
              } else {
                _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
              }
              if (_tmpKey_3 != null) {
                _tmpHotspotsCollection = _collectionHotspots.get(_tmpKey_3);
              } else {
                _tmpHotspotsCollection = new ArrayList<RoomCatalogueHotspot>();
              }
              // The image and hotspot lists come from the maps, so a spread with no children
              // receives empty lists, not null.
              _item = new RoomCatalogueSpread(_tmpId,_tmpDetailsId,_tmpCatalogueId,_tmpPagesCollection,_tmpHotspotsCollection);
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

  // Loads the hotspots of one spread with their products. The product helper in turn loads each
  // product's RenmeBex entry, so three tables are read inside this one transaction.
  @Override
  public Object getHotspots(final long spreadId,
      final Continuation<? super List<RoomCatalogueHotspot>> $completion) {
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
            // Keyed by hotspot id. Each list receives the Hotspot_product rows whose hotspotId
            // equals that key.
            final HashMap<Long, ArrayList<RoomHotspotProduct>> _collectionProducts = new HashMap<Long, ArrayList<RoomHotspotProduct>>();
            while (_cursor.moveToNext()) {
              final Long _tmpKey;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
              }
              if (_tmpKey != null) {
                if (!_collectionProducts.containsKey(_tmpKey)) {
                  _collectionProducts.put(_tmpKey, new ArrayList<RoomHotspotProduct>());
                }
              }
            }
            // Rewinds after the key pass so the object-building loop sees every hotspot row.
            _cursor.moveToPosition(-1);
            __fetchRelationshipHotspotProductAscomPelratroAppCompanionDataDatabaseRoomModelCatalogueRoomHotspotProduct(_collectionProducts);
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
              final List<String> _tmpSlideShow;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfSlideShow)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfSlideShow);
              }
              _tmpSlideShow = __converters.fromJson(_tmp);
              final Integer _tmpPageNumber;
              if (_cursor.isNull(_cursorIndexOfPageNumber)) {
                _tmpPageNumber = null;
              } else {
                _tmpPageNumber = _cursor.getInt(_cursorIndexOfPageNumber);
              }
              final RoomPositionEntity _tmpPosition;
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
              // The six position doubles are read in column order and passed to RoomPositionEntity
              // as left, top, width, height, iconLeft, iconTop.
              _tmpPosition = new RoomPositionEntity(_tmpLeft,_tmpTop,_tmpWidth,_tmpHeight,_tmpIconLeft,_tmpIconTop);
              final ArrayList<RoomHotspotProduct> _tmpProductsCollection;
              final Long _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              }
              if (_tmpKey_1 != null) {
                _tmpProductsCollection = _collectionProducts.get(_tmpKey_1);
              } else {
                _tmpProductsCollection = new ArrayList<RoomHotspotProduct>();
              }
              // The constructor order differs from the column order: position comes before url,
              // and the product list, slideShow and pageNumber come last.
              _item = new RoomCatalogueHotspot(_tmpId,_tmpSpreadId,_tmpTitle,_tmpType,_tmpPosition,_tmpUrl,_tmpProductsCollection,_tmpSlideShow,_tmpPageNumber);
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

  // Loads one Hotspot_product by id and attaches the RenmeBex_product whose productId equals that
  // id. Returns null when no product row has the id.
  @Override
  public Object getProduct(final long id,
      final Continuation<? super RoomHotspotProduct> $completion) {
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
            final HashMap<Long, RoomRenmeBexProductEntity> _collectionRenmeBexProduct = new HashMap<Long, RoomRenmeBexProductEntity>();
            while (_cursor.moveToNext()) {
              final Long _tmpKey;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
              }
              if (_tmpKey != null) {
                // Keys are seeded with null values. The helper replaces a value only when a
                // matching RenmeBex row exists, so a product with none keeps null as its RenmeBex
                // entry.
                _collectionRenmeBexProduct.put(_tmpKey, null);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipRenmeBexProductAscomPelratroAppCompanionDataDatabaseRoomModelCatalogueRoomRenmeBexProductEntity(_collectionRenmeBexProduct);
            final RoomHotspotProduct _result;
            if (_cursor.moveToFirst()) {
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
              final RoomRenmeBexProductEntity _tmpRenmeBexProduct;
              final Long _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              }
              if (_tmpKey_1 != null) {
                // null when the RenmeBex lookup found no row for this product id.
                _tmpRenmeBexProduct = _collectionRenmeBexProduct.get(_tmpKey_1);
              } else {
                _tmpRenmeBexProduct = null;
              }
              _result = new RoomHotspotProduct(_tmpId,_tmpHotspotId,_tmpStub,_tmpRenmeBexProduct);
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

  @Override
  public Object getRenmeBexProduct(final long productId,
      final Continuation<? super RoomRenmeBexProductEntity> $completion) {
    final String _sql = "SELECT * FROM RenmeBex_product WHERE productId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, productId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Reads by productId without a transaction and returns the first match, or null when none
    // matches.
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
          if (_cursor.moveToFirst()) {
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
            final List<String> _tmpPhotos;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPhotos)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPhotos);
            }
            // photos is restored from JSON text with fromJson. A NULL column passes null to the
            // converter.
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
    }, $completion);
  }

  @Override
  public Object deleteCatalogsDetail(final List<Long> catalogIDs,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The IN list is built with exactly one placeholder per id, so the SQL changes with the
        // list size and is compiled per call instead of shared. For example, ids [3, 8, 11] give
        // "... IN (?,?,?)" with 3, 8 and 11 bound at positions 1 to 3.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM catalogue_details WHERE catalogueId in (");
        final int _inputSize = catalogIDs.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The statement is compiled and bound before the transaction opens. A null element binds
        // NULL, which matches no row.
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
    }, $completion);
  }
  // Returns no converters: DateConverter is created directly in a field rather than supplied to
  // the database.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills each list in _map with the catalogue rows whose listId equals its key. getCatalogues
  // calls it inside that method's transaction.
  private void __fetchRelationshipcatalogueAscomPelratroAppCompanionDataDatabaseRoomModelCatalogueRoomCatalogueEntity(
      final HashMap<Long, ArrayList<RoomCatalogueEntity>> _map) {
    final Set<Long> __mapKeySet = _map.keySet();
    // With no keys there is nothing to fetch, and returning here avoids building an IN list with
    // no placeholders.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // More keys than RoomDatabase.MAX_BIND_PARAMETER_CNT, which is 999, would exceed the bind
    // limit of one query. RelationUtil.recursiveFetchHashMap then splits the map into chunks of at
    // most that size and calls this method once per chunk. For example, 2500 keys run as 999, 999
    // and 502. The true flag marks list values, which are filled in place.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchHashMap(_map, true, (map) -> {
        __fetchRelationshipcatalogueAscomPelratroAppCompanionDataDatabaseRoomModelCatalogueRoomCatalogueEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Columns are named explicitly so that the fixed index constants below match them. If this
    // list changes, those constants must change with it.
    _stringBuilder.append("SELECT `id`,`listId`,`name`,`url`,`previewUrl`,`sequenceCurrent`,`sequenceSoon`,`validFrom`,`validTo`,`visibleFrom`,`visibleTo`,`groupSlug`,`slug`,`isNew`,`minSizeSuffix`,`maxSizeSuffix` FROM `catalogue` WHERE `listId` IN (");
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
      // If the key column is missing from the cursor, the method returns without adding anything
      // and every list stays empty.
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
        final Long _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getLong(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          // A row is added only when its listId maps to a list. That list is the caller's object,
          // so adding to it fills the caller's result directly.
          final ArrayList<RoomCatalogueEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final RoomCatalogueEntity _item_1;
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
            final Date _tmpValidFrom;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfValidFrom)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfValidFrom);
            }
            _tmpValidFrom = __converters.toDate(_tmp);
            final Date _tmpValidTo;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfValidTo)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfValidTo);
            }
            _tmpValidTo = __converters.toDate(_tmp_1);
            final Date _tmpVisibleFrom;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfVisibleFrom)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfVisibleFrom);
            }
            _tmpVisibleFrom = __converters.toDate(_tmp_2);
            final Date _tmpVisibleTo;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfVisibleTo)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfVisibleTo);
            }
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
            _item_1 = new RoomCatalogueEntity(_tmpId,_tmpListId,_tmpName,_tmpUrl,_tmpPreviewUrl,_tmpSequenceCurrent,_tmpSequenceSoon,_tmpValidFrom,_tmpValidTo,_tmpVisibleFrom,_tmpVisibleTo,_tmpGroupSlug,_tmpSlug,_tmpIsNew,_tmpMinSizeSuffix,_tmpMaxSizeSuffix);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each list in _map with Spread_images rows whose spreadId equals its key. Empty maps and
  // oversized maps are handled the same way as in the catalogue helper.
  private void __fetchRelationshipSpreadImagesAscomPelratroAppCompanionDataDatabaseRoomModelCatalogueRoomImagesEntity(
      final HashMap<Long, ArrayList<RoomImagesEntity>> _map) {
    final Set<Long> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchHashMap(_map, true, (map) -> {
        __fetchRelationshipSpreadImagesAscomPelratroAppCompanionDataDatabaseRoomModelCatalogueRoomImagesEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`spreadId`,`at2400`,`at2000`,`at1600`,`at1200`,`at1000`,`at800`,`at600`,`at200` FROM `Spread_images` WHERE `spreadId` IN (");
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
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "spreadId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Index constants follow the SELECT column order, id first and at200 last.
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
        final Long _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getLong(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          final ArrayList<RoomImagesEntity> _tmpRelation = _map.get(_tmpKey);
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
            // Constructor arguments follow the same column order, and the entity is appended to
            // the list of its spread.
            _item_1 = new RoomImagesEntity(_tmpId,_tmpSpreadId,_tmpAt2400,_tmpAt2000,_tmpAt1600,_tmpAt1200,_tmpAt1000,_tmpAt800,_tmpAt600,_tmpAt200);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills a one-to-one map: for each key, the RenmeBex_product row whose productId equals it
  // replaces the null the caller seeded. recursiveFetchHashMap gets false here because the values
  // are single entities, which are copied back from each chunk into the original map rather than
  // filled in place.
  private void __fetchRelationshipRenmeBexProductAscomPelratroAppCompanionDataDatabaseRoomModelCatalogueRoomRenmeBexProductEntity(
      final HashMap<Long, RoomRenmeBexProductEntity> _map) {
    final Set<Long> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchHashMap(_map, false, (map) -> {
        __fetchRelationshipRenmeBexProductAscomPelratroAppCompanionDataDatabaseRoomModelCatalogueRoomRenmeBexProductEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`productId`,`title`,`description`,`shopVariantId`,`shopBundleId`,`webshopUrl`,`photos` FROM `RenmeBex_product` WHERE `productId` IN (");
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
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "productId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfProductId = 1;
      final int _cursorIndexOfTitle = 2;
      final int _cursorIndexOfDescription = 3;
      final int _cursorIndexOfShopVariantId = 4;
      final int _cursorIndexOfShopBundleId = 5;
      final int _cursorIndexOfWebshopUrl = 6;
      final int _cursorIndexOfPhotos = 7;
      while (_cursor.moveToNext()) {
        final Long _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getLong(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          // Uses containsKey because the seeded values are null. If several RenmeBex rows share
          // one productId, each put overwrites the previous one, so the last row in cursor order
          // wins.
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
            final List<String> _tmpPhotos;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPhotos)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPhotos);
            }
            _tmpPhotos = __converters.fromJson(_tmp);
            _item_1 = new RoomRenmeBexProductEntity(_tmpId,_tmpProductId,_tmpTitle,_tmpDescription,_tmpShopVariantId,_tmpShopBundleId,_tmpWebshopUrl,_tmpPhotos);
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each list with Hotspot_product rows whose hotspotId equals its key, then attaches each
  // product's RenmeBex entry through a nested helper call. It serves both getHotspots and the
  // hotspot helper.
  private void __fetchRelationshipHotspotProductAscomPelratroAppCompanionDataDatabaseRoomModelCatalogueRoomHotspotProduct(
      final HashMap<Long, ArrayList<RoomHotspotProduct>> _map) {
    final Set<Long> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchHashMap(_map, true, (map) -> {
        __fetchRelationshipHotspotProductAscomPelratroAppCompanionDataDatabaseRoomModelCatalogueRoomHotspotProduct(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`hotspotId`,`stub` FROM `Hotspot_product` WHERE `hotspotId` IN (");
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
      for (Long _item : __mapKeySet) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    // Passes true because this cursor is walked twice, once to collect product ids and once to
    // build the products.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "hotspotId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfHotspotId = 1;
      final int _cursorIndexOfStub = 2;
      // A second map, keyed by Hotspot_product.id and seeded with nulls, for the nested one-to-one
      // RenmeBex lookup.
      final HashMap<Long, RoomRenmeBexProductEntity> _collectionRenmeBexProduct = new HashMap<Long, RoomRenmeBexProductEntity>();
      while (_cursor.moveToNext()) {
        final Long _tmpKey;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getLong(_cursorIndexOfId);
        }
        if (_tmpKey != null) {
          _collectionRenmeBexProduct.put(_tmpKey, null);
        }
      }
      // Rewinds so the second pass sees every product row after the first loop reached the end.
      _cursor.moveToPosition(-1);
      // Runs before any product object is built, so each RoomHotspotProduct receives its RenmeBex
      // entry, or null, at construction.
      __fetchRelationshipRenmeBexProductAscomPelratroAppCompanionDataDatabaseRoomModelCatalogueRoomRenmeBexProductEntity(_collectionRenmeBexProduct);
      while (_cursor.moveToNext()) {
        final Long _tmpKey_1;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
        }
        if (_tmpKey_1 != null) {
          // Rows whose hotspotId has no list in _map are not added. Each one that is added goes
          // into the list of its own hotspot.
          final ArrayList<RoomHotspotProduct> _tmpRelation = _map.get(_tmpKey_1);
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
            final RoomRenmeBexProductEntity _tmpRenmeBexProduct;
            final Long _tmpKey_2;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_2 = null;
            } else {
              _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
            }
            if (_tmpKey_2 != null) {
              _tmpRenmeBexProduct = _collectionRenmeBexProduct.get(_tmpKey_2);
            } else {
              _tmpRenmeBexProduct = null;
            }
            _item_1 = new RoomHotspotProduct(_tmpId,_tmpHotspotId,_tmpStub,_tmpRenmeBexProduct);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each list with catalogue_hotspot rows whose spreadId equals its key and gives each
  // hotspot its product list through the products helper. One call therefore reads hotspots,
  // products and RenmeBex rows. getSpreads is its caller.
  private void __fetchRelationshipcatalogueHotspotAscomPelratroAppCompanionDataDatabaseRoomModelCatalogueRoomCatalogueHotspot(
      final HashMap<Long, ArrayList<RoomCatalogueHotspot>> _map) {
    final Set<Long> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchHashMap(_map, true, (map) -> {
        __fetchRelationshipcatalogueHotspotAscomPelratroAppCompanionDataDatabaseRoomModelCatalogueRoomCatalogueHotspot(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`spreadId`,`title`,`type`,`url`,`slideShow`,`pageNumber`,`left`,`top`,`width`,`height`,`iconLeft`,`iconTop` FROM `catalogue_hotspot` WHERE `spreadId` IN (");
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
      for (Long _item : __mapKeySet) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    // Passes true because the hotspot cursor is read twice around the nested product fetch.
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
      // Keyed by hotspot id, read from column 0. Each list collects the products whose hotspotId
      // equals that id.
      final HashMap<Long, ArrayList<RoomHotspotProduct>> _collectionProducts = new HashMap<Long, ArrayList<RoomHotspotProduct>>();
      while (_cursor.moveToNext()) {
        final Long _tmpKey;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getLong(_cursorIndexOfId);
        }
        if (_tmpKey != null) {
          if (!_collectionProducts.containsKey(_tmpKey)) {
            _collectionProducts.put(_tmpKey, new ArrayList<RoomHotspotProduct>());
          }
        }
      }
      _cursor.moveToPosition(-1);
      // Must run before the second pass so that the product lists handed to the hotspots are
      // already filled.
      __fetchRelationshipHotspotProductAscomPelratroAppCompanionDataDatabaseRoomModelCatalogueRoomHotspotProduct(_collectionProducts);
      while (_cursor.moveToNext()) {
        final Long _tmpKey_1;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
        }
        if (_tmpKey_1 != null) {
          final ArrayList<RoomCatalogueHotspot> _tmpRelation = _map.get(_tmpKey_1);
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
            final List<String> _tmpSlideShow;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfSlideShow)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSlideShow);
            }
            // slideShow JSON is turned back into a list through fromJson, as in getHotspots.
            _tmpSlideShow = __converters.fromJson(_tmp);
            final Integer _tmpPageNumber;
            if (_cursor.isNull(_cursorIndexOfPageNumber)) {
              _tmpPageNumber = null;
            } else {
              _tmpPageNumber = _cursor.getInt(_cursorIndexOfPageNumber);
            }
            final RoomPositionEntity _tmpPosition;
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
            // The position is rebuilt from the six doubles in column order, left to iconTop.
            _tmpPosition = new RoomPositionEntity(_tmpLeft,_tmpTop,_tmpWidth,_tmpHeight,_tmpIconLeft,_tmpIconTop);
            final ArrayList<RoomHotspotProduct> _tmpProductsCollection;
            final Long _tmpKey_2;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_2 = null;
            } else {
              _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
            }
            if (_tmpKey_2 != null) {
              _tmpProductsCollection = _collectionProducts.get(_tmpKey_2);
            } else {
              _tmpProductsCollection = new ArrayList<RoomHotspotProduct>();
            }
            // Constructor argument order matches getHotspots: position before url, then products,
            // slideShow and pageNumber.
            _item_1 = new RoomCatalogueHotspot(_tmpId,_tmpSpreadId,_tmpTitle,_tmpType,_tmpPosition,_tmpUrl,_tmpProductsCollection,_tmpSlideShow,_tmpPageNumber);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
