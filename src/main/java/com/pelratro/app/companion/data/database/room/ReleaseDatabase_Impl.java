/*
 * Implements ReleaseDatabase on top of Room. It builds the SQLite schema, checks an opened file
 * against that schema, sets up change tracking and hands out DAO objects. createOpenHelper gives
 * RoomOpenHelper a delegate. That delegate creates all 61 tables on a fresh file, drops them when
 * a destructive migration runs, turns on foreign keys on every open, and compares each table with
 * its expected shape. createInvalidationTracker registers the same table names so observers learn
 * about writes, and clearAllTables empties those tables in one transaction. Each of the 25 DAO
 * getters builds its DAO once, bound to this instance, and getRequiredTypeConverters tells Room
 * which converters each DAO needs.
 */
package com.pelratro.app.companion.data.database.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.pelratro.app.companion.data.database.room.model.assortment.tracking.AssortmentTrackingDao;
import com.pelratro.app.companion.data.database.room.model.assortment.tracking.AssortmentTrackingDao_ReleaseDatabase_Impl;
import com.pelratro.app.companion.data.database.room.model.businessAddress.BusinessAddressRoomDao;
import com.pelratro.app.companion.data.database.room.model.businessAddress.BusinessAddressRoomDao_ReleaseDatabase_Impl;
import com.pelratro.app.companion.data.database.room.model.catalogue.CatalogueRoomDao;
import com.pelratro.app.companion.data.database.room.model.catalogue.CatalogueRoomDao_ReleaseDatabase_Impl;
import com.pelratro.app.companion.data.database.room.model.categories.CategoriesDao;
import com.pelratro.app.companion.data.database.room.model.categories.CategoriesDao_ReleaseDatabase_Impl;
import com.pelratro.app.companion.data.database.room.model.cloudconfigmetadata.CloudConfigurationMetadataDao;
import com.pelratro.app.companion.data.database.room.model.cloudconfigmetadata.CloudConfigurationMetadataDao_ReleaseDatabase_Impl;
import com.pelratro.app.companion.data.database.room.model.consent.ConsentDao;
import com.pelratro.app.companion.data.database.room.model.consent.ConsentDao_ReleaseDatabase_Impl;
import com.pelratro.app.companion.data.database.room.model.consent.ConsentMetadataDao;
import com.pelratro.app.companion.data.database.room.model.consent.ConsentMetadataDao_ReleaseDatabase_Impl;
import com.pelratro.app.companion.data.database.room.model.customer.CustomerRoomDao;
import com.pelratro.app.companion.data.database.room.model.customer.CustomerRoomDao_ReleaseDatabase_Impl;
import com.pelratro.app.companion.data.database.room.model.dallabex.DallaBexRoomDao;
import com.pelratro.app.companion.data.database.room.model.dallabex.DallaBexRoomDao_ReleaseDatabase_Impl;
import com.pelratro.app.companion.data.database.room.model.depricationnotice.DepricationNoticeRoomDao;
import com.pelratro.app.companion.data.database.room.model.depricationnotice.DepricationNoticeRoomDao_ReleaseDatabase_Impl;
import com.pelratro.app.companion.data.database.room.model.fendemex.FendeMexRoomDao;
import com.pelratro.app.companion.data.database.room.model.fendemex.FendeMexRoomDao_ReleaseDatabase_Impl;
import com.pelratro.app.companion.data.database.room.model.invoices.InvoicePdfFileNameRoomDao;
import com.pelratro.app.companion.data.database.room.model.invoices.InvoicePdfFileNameRoomDao_ReleaseDatabase_Impl;
import com.pelratro.app.companion.data.database.room.model.kickback.KickbackRoomDao;
import com.pelratro.app.companion.data.database.room.model.kickback.KickbackRoomDao_ReleaseDatabase_Impl;
import com.pelratro.app.companion.data.database.room.model.loyality.LoyaltyRoomDao;
import com.pelratro.app.companion.data.database.room.model.loyality.LoyaltyRoomDao_ReleaseDatabase_Impl;
import com.pelratro.app.companion.data.database.room.model.metadata.CustomerMetadataDao;
import com.pelratro.app.companion.data.database.room.model.metadata.CustomerMetadataDao_ReleaseDatabase_Impl;
import com.pelratro.app.companion.data.database.room.model.mocking.RequestMockRoomDao;
import com.pelratro.app.companion.data.database.room.model.mocking.RequestMockRoomDao_ReleaseDatabase_Impl;
import com.pelratro.app.companion.data.database.room.model.mshopblockstatus.MShopBlockStatusDao;
import com.pelratro.app.companion.data.database.room.model.mshopblockstatus.MShopBlockStatusDao_ReleaseDatabase_Impl;
import com.pelratro.app.companion.data.database.room.model.orderlist.OrderListRoomDao;
import com.pelratro.app.companion.data.database.room.model.orderlist.OrderListRoomDao_ReleaseDatabase_Impl;
import com.pelratro.app.companion.data.database.room.model.scanerrorreport.ScanErrorReportRoomDao;
import com.pelratro.app.companion.data.database.room.model.scanerrorreport.ScanErrorReportRoomDao_ReleaseDatabase_Impl;
import com.pelratro.app.companion.data.database.room.model.searchhint.SearchHintDao;
import com.pelratro.app.companion.data.database.room.model.searchhint.SearchHintDao_ReleaseDatabase_Impl;
import com.pelratro.app.companion.data.database.room.model.shoppinglist.ShoppingListRoomDao;
import com.pelratro.app.companion.data.database.room.model.shoppinglist.ShoppingListRoomDao_ReleaseDatabase_Impl;
import com.pelratro.app.companion.data.database.room.model.stores.StoresRoomDao;
import com.pelratro.app.companion.data.database.room.model.stores.StoresRoomDao_ReleaseDatabase_Impl;
import com.pelratro.app.companion.data.database.room.model.token.TokenRoomDao;
import com.pelratro.app.companion.data.database.room.model.token.TokenRoomDao_ReleaseDatabase_Impl;
import com.pelratro.app.companion.data.database.room.model.veldevo.VeldeVoRoomDao;
import com.pelratro.app.companion.data.database.room.model.veldevo.VeldeVoRoomDao_ReleaseDatabase_Impl;
import com.pelratro.app.companion.data.database.room.model.webshop.WebshopRoomDao;
import com.pelratro.app.companion.data.database.room.model.webshop.WebshopRoomDao_ReleaseDatabase_Impl;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database class. Each DAO it hands out is built with this instance and cached in one of
 * the fields below, so every DAO obtained from one database object shares that object's open
 * helper, transactions and invalidation tracker. A second ReleaseDatabase_Impl instance would
 * build its own DAOs and would not share cached fields with the first.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ReleaseDatabase_Impl extends ReleaseDatabase {
  // Every DAO field starts as null and is written at most once, by its getter, while holding the
  // instance lock. Because the field is volatile, the unlocked first read in the getter sees
  // either null or a fully constructed DAO, never a half-built object. Nothing in this class sets
  // a DAO field back to null, so once it is filled it stays filled for the life of the database
  // object.
  private volatile KickbackRoomDao _kickbackRoomDao;

  private volatile CatalogueRoomDao _catalogueRoomDao;

  private volatile TokenRoomDao _tokenRoomDao;

  private volatile FendeMexRoomDao _fendeMexRoomDao;

  private volatile ScanErrorReportRoomDao _scanErrorReportRoomDao;

  private volatile ConsentDao _consentDao;

  private volatile ConsentMetadataDao _consentMetadataDao;

  private volatile DallaBexRoomDao _dallaBexRoomDao;

  private volatile VeldeVoRoomDao _veldeVoRoomDao;

  private volatile LoyaltyRoomDao _loyaltyRoomDao;

  private volatile BusinessAddressRoomDao _businessAddressRoomDao;

  private volatile DepricationNoticeRoomDao _depricationNoticeRoomDao;

  private volatile WebshopRoomDao _webshopRoomDao;

  // Cached by getRequestMockDao. Like the other DAO fields, it is not part of the schema: it only
  // references the DAO object, and the request_mock rows live in the table created in
  // createAllTables.
  private volatile RequestMockRoomDao _requestMockRoomDao;

  private volatile ShoppingListRoomDao _shoppingListRoomDao;

  private volatile InvoicePdfFileNameRoomDao _invoicePdfFileNameRoomDao;

  private volatile OrderListRoomDao _orderListRoomDao;

  private volatile CloudConfigurationMetadataDao _cloudConfigurationMetadataDao;

  private volatile SearchHintDao _searchHintDao;

  private volatile CustomerMetadataDao _customerMetadataDao;

  private volatile MShopBlockStatusDao _mShopBlockStatusDao;

  private volatile CustomerRoomDao _customerRoomDao;

  private volatile CategoriesDao _categoriesDao;

  private volatile StoresRoomDao _storesRoomDao;

  // Cached by getAssortmentTrackingDao. This getter is the second method in the class, unlike most
  // getters that come after createOpenHelper, but it uses the same locking as all the others.
  private volatile AssortmentTrackingDao _assortmentTrackingDao;

    // Builds the webshop DAO lazily with double-checked locking. After the first call, every later
    // call returns the cached instance from the unlocked check without entering the lock. Only
    // threads that arrive while the field is still null contend for the monitor.
    @Override
    public WebshopRoomDao getWebshopDao() {
        // Fast path. It reads the volatile field once without locking. A non-null value can be
        // returned at once because the field never changes after it is set.
        if (_webshopRoomDao != null) {
            return _webshopRoomDao;
        } else {
            // The lock is on this, so all DAO getters share one monitor. Two threads asking for
            // different DAOs for the first time wait on each other, but only for the length of one
            // DAO constructor call.
            synchronized(this) {
                // Second check, inside the lock. A thread that lost the race finds the field
                // already set and reuses that object, so at most one webshop DAO is ever
                // constructed per database instance.
                if(_webshopRoomDao == null) {
                    // The DAO receives this database instance in its constructor, which ties the
                    // DAO to the open helper and tracker owned by this object.
                    _webshopRoomDao = new WebshopRoomDao_ReleaseDatabase_Impl(this);
                }
                // The return happens inside the lock, after the write. The caller therefore gets
                // whichever instance is stored, whether this thread built it or another thread
                // did.
                return _webshopRoomDao;
            }
        }
    }

    // Same double-checked construction as getWebshopDao, for the assortment-tracking DAO. The
    // first caller pays for the lock and the constructor; later callers return the cached field
    // directly.
    @Override
    public AssortmentTrackingDao getAssortmentTrackingDao() {
        if (_assortmentTrackingDao != null) {
            return _assortmentTrackingDao;
        } else {
            synchronized(this) {
                if(_assortmentTrackingDao == null) {
                    _assortmentTrackingDao = new AssortmentTrackingDao_ReleaseDatabase_Impl(this);
                }
                return _assortmentTrackingDao;
            }
        }
    }

    // Deletes every row from every entity table but keeps the tables themselves, then compacts the
    // file. The table list must stay in step with createAllTables and the invalidation tracker
    // list. A table added to the schema but not here would keep its rows after a clear.
    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, unless the builder allowed main-thread queries.
        // The deletes, the checkpoint and the VACUUM all block on disk work and can take long on a
        // large file.
        super.assertNotMainThread();
        // Gets the writable connection. If nothing has opened the file yet, this is where the open
        // helper from createOpenHelper creates or migrates it, and where onOpen turns on foreign
        // keys.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Uses the RoomDatabase transaction, not a raw one on _db. When the transaction ends,
            // the invalidation tracker learns which of its tables changed and can notify observers
            // that the data was cleared.
            super.beginTransaction();
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            // kickback is the parent of kickback_target. With foreign keys on, this delete already
            // empties kickback_target through the cascade, so the next line finds no rows left.
            _db.execSQL("DELETE FROM `kickback`");
            _db.execSQL("DELETE FROM `kickback_target`");
            // catalogue rows cascade from Catalogues_entity, not the other way round, so this
            // delete removes no rows in other tables. catalogue_details has no foreign key to
            // catalogue and is cleared by its own line.
            _db.execSQL("DELETE FROM `catalogue`");
            _db.execSQL("DELETE FROM `catalogue_spread`");
            _db.execSQL("DELETE FROM `catalogue_hotspot`");
            // Emptying catalogue_details cascades through catalogue_spread to catalogue_hotspot
            // and Spread_images, then to Hotspot_product and RenmeBex_product. The explicit
            // deletes of those tables also empty them on a connection where foreign keys are off.
            _db.execSQL("DELETE FROM `catalogue_details`");
            _db.execSQL("DELETE FROM `Catalogues_entity`");
            _db.execSQL("DELETE FROM `Hotspot_product`");
            _db.execSQL("DELETE FROM `RenmeBex_product`");
            _db.execSQL("DELETE FROM `Spread_images`");
            // token has no foreign key to any other table, so only this line removes token rows.
            _db.execSQL("DELETE FROM `token`");
            // scan_go_basket is the parent of scan_go_supersmart_session and scan_go_article.
            // Deleting it cascades into both tables, and their own lines then find only rows whose
            // basketId was null.
            _db.execSQL("DELETE FROM `scan_go_basket`");
            _db.execSQL("DELETE FROM `scan_go_supersmart_session`");
            _db.execSQL("DELETE FROM `scan_go_article`");
            _db.execSQL("DELETE FROM `scan_error_report`");
            _db.execSQL("DELETE FROM `consent`");
            _db.execSQL("DELETE FROM `consent_metadata`");
            _db.execSQL("DELETE FROM `loyalty`");
            // Deleting feature_introduction rows cascades to feature_introduction_messages through
            // featureId.
            _db.execSQL("DELETE FROM `feature_introduction`");
            _db.execSQL("DELETE FROM `feature_introduction_messages`");
            _db.execSQL("DELETE FROM `price_checker`");
            _db.execSQL("DELETE FROM `business_address`");
            _db.execSQL("DELETE FROM `cloud_config_metadata`");
            _db.execSQL("DELETE FROM `deprecation_notice`");
            // article is the root of the webshop chain. bundle cascades from article, and from
            // bundle come fulfillment, net_content_weight, weight_per_piece,
            // nutritional_information, info, image and reference_bundle_id. dnr_level, per_100g,
            // per_serving and gda sit one level further down.
            _db.execSQL("DELETE FROM `article`");
            _db.execSQL("DELETE FROM `bundle`");
            _db.execSQL("DELETE FROM `fulfillment`");
            _db.execSQL("DELETE FROM `dnr_level`");
            _db.execSQL("DELETE FROM `net_content_weight`");
            _db.execSQL("DELETE FROM `weight_per_piece`");
            _db.execSQL("DELETE FROM `nutritional_information`");
            _db.execSQL("DELETE FROM `per_100g`");
            _db.execSQL("DELETE FROM `per_serving`");
            _db.execSQL("DELETE FROM `gda`");
            _db.execSQL("DELETE FROM `info`");
            _db.execSQL("DELETE FROM `image`");
            _db.execSQL("DELETE FROM `reference_bundle_id`");
            // price has no foreign key to bundle or article, so it needs its own delete. promotion
            // cascades from price, and label cascades from promotion.
            _db.execSQL("DELETE FROM `price`");
            _db.execSQL("DELETE FROM `promotion`");
            _db.execSQL("DELETE FROM `label`");
            // cache_validity is keyed by articleId but has no foreign key to article, so article
            // deletes never touch it. Only this line clears it.
            _db.execSQL("DELETE FROM `cache_validity`");
            _db.execSQL("DELETE FROM `request_mock`");
            _db.execSQL("DELETE FROM `invoice_pdf_file`");
            _db.execSQL("DELETE FROM `shopping_list_item`");
            _db.execSQL("DELETE FROM `search_hint`");
            _db.execSQL("DELETE FROM `customer_metaData`");
            // Deleting order_list cascades to order_list_article through listId.
            _db.execSQL("DELETE FROM `order_list`");
            _db.execSQL("DELETE FROM `order_list_article`");
            _db.execSQL("DELETE FROM `mshop_block_status`");
            // Deleting customer cascades to card, and from card to allow_list.
            _db.execSQL("DELETE FROM `customer`");
            _db.execSQL("DELETE FROM `card`");
            _db.execSQL("DELETE FROM `allow_list`");
            // store_metadata has no link to store, so each needs its own delete. store cascades to
            // store_department, store_management and store_fuelprice through storeId.
            _db.execSQL("DELETE FROM `store_metadata`");
            _db.execSQL("DELETE FROM `store`");
            _db.execSQL("DELETE FROM `store_department`");
            _db.execSQL("DELETE FROM `store_management`");
            _db.execSQL("DELETE FROM `store_fuelprice`");
            _db.execSQL("DELETE FROM `Article_category`");
            // Deleting sessions cascades to Assortment_tracking_event and
            // Assortment_tracking_session_state, which both reference sessionId.
            _db.execSQL("DELETE FROM `Assortment_tracking_session`");
            _db.execSQL("DELETE FROM `Assortment_tracking_event`");
            _db.execSQL("DELETE FROM `Assortment_tracking_session_state`");
            // Marks the transaction for commit only after every delete has succeeded. If any
            // execSQL throws, this line is skipped and endTransaction rolls all the deletes back,
            // so the tables keep their rows.
            super.setTransactionSuccessful();
        } finally {
            // Ends the transaction on both the success and the failure path. On success this
            // commits, the deferred foreign-key checks run, and the tracker can refresh observers
            // of the cleared tables.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. If clearAllTables was called from within an
            // outer transaction, endTransaction only closed the nested level, so compaction is
            // skipped rather than failing. This block also runs after a failed clear, and any
            // exception from the try block still propagates once the finally block completes.
            if (!_db.inTransaction()) {
                // Rebuilds the database file without the pages freed by the mass delete, which
                // shrinks it on disk.
                _db.execSQL("VACUUM");
            }
        }
    }

    // Builds the tracker that records which of the listed tables change, so Room can re-run
    // observed queries. Each name must match a table created in createAllTables exactly. A table
    // missing from this list cannot be observed through the tracker.
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no full-text-search tables in this schema, so no content table has a shadow
        // table to map; the map is created empty.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        // No database views are declared, so no view needs to be mapped to the tables it reads
        // from.
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Lists the same tables in the same order as createAllTables and clearAllTables. Adding an
        // entity means adding its table name to all three lists and to dropAllTables and
        // onValidateSchema as well.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "kickback","kickback_target","catalogue","catalogue_spread","catalogue_hotspot","catalogue_details","Catalogues_entity","Hotspot_product","RenmeBex_product","Spread_images","token","scan_go_basket","scan_go_supersmart_session","scan_go_article","scan_error_report","consent","consent_metadata","loyalty","feature_introduction","feature_introduction_messages","price_checker","business_address","cloud_config_metadata","deprecation_notice","article","bundle","fulfillment","dnr_level","net_content_weight","weight_per_piece","nutritional_information","per_100g","per_serving","gda","info","image","reference_bundle_id","price","promotion","label","cache_validity","request_mock","invoice_pdf_file","shopping_list_item","search_hint","customer_metaData","order_list","order_list_article","mshop_block_status","customer","card","allow_list","store_metadata","store","store_department","store_management","store_fuelprice","Article_category","Assortment_tracking_session","Assortment_tracking_event","Assortment_tracking_session_state");
    }

  // Builds the SupportSQLiteOpenHelper for this database. All schema knowledge lives in the
  // anonymous delegate, and RoomOpenHelper calls it at fixed points: create on a fresh file,
  // migrate or drop and re-create on a version change, validate the schema, and open on every
  // connection.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(5) declares schema version 5. When the file carries another version, RoomOpenHelper
    // runs the migrations supplied to the builder. If no migration path exists and destructive
    // fallback is allowed, it calls dropAllTables and then createAllTables, which loses all stored
    // rows.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      // Called on a fresh file, inside the creation transaction, and again after dropAllTables
      // during destructive fallback. IF NOT EXISTS makes each statement a no-op for a table that
      // is already there.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // kickback is keyed by customerId alone, so each customer has at most one row. end and
        // start may be null; every other column must be present.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `kickback` (`customerId` TEXT NOT NULL, `currentKickback` REAL NOT NULL, `currentRevenue` REAL NOT NULL, `end` INTEGER, `start` INTEGER, PRIMARY KEY(`customerId`))");
        // Each target points at a kickback row through customerId. ON UPDATE CASCADE rewrites the
        // targets if that kickback key changes, and ON DELETE CASCADE removes them with their
        // kickback row. While foreign keys are on, inserting a target before its kickback row
        // fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `kickback_target` (`targetId` TEXT NOT NULL, `customerId` TEXT NOT NULL, `targetBenefitLabel` TEXT NOT NULL, `targetPercentage` REAL NOT NULL, `targetValue` REAL NOT NULL, PRIMARY KEY(`targetId`), FOREIGN KEY(`customerId`) REFERENCES `kickback`(`customerId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // catalogue.id has no AUTOINCREMENT. listId must name an existing Catalogues_entity row,
        // and deleting that row deletes its catalogues. Besides the two key columns, isNew is the
        // only required column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `catalogue` (`id` INTEGER NOT NULL, `listId` INTEGER NOT NULL, `name` TEXT, `url` TEXT, `previewUrl` TEXT, `sequenceCurrent` INTEGER, `sequenceSoon` INTEGER, `validFrom` INTEGER, `validTo` INTEGER, `visibleFrom` INTEGER, `visibleTo` INTEGER, `groupSlug` TEXT, `slug` TEXT, `isNew` INTEGER NOT NULL, `minSizeSuffix` TEXT, `maxSizeSuffix` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`listId`) REFERENCES `Catalogues_entity`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Spread ids come from AUTOINCREMENT, so an id is not reused after its row is deleted. The
        // foreign key is composite: detailsId and catalogueId together must match one
        // catalogue_details row on (id, catalogueId), in that column order.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `catalogue_spread` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `detailsId` TEXT NOT NULL, `catalogueId` INTEGER NOT NULL, FOREIGN KEY(`detailsId`, `catalogueId`) REFERENCES `catalogue_details`(`id`, `catalogueId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Hotspots belong to a spread. One deleted catalogue_details row can therefore remove
        // spreads, their hotspots, the Hotspot_product rows under those hotspots and the
        // RenmeBex_product rows under those. The six position and size values are NOT NULL, so
        // every stored hotspot has a full rectangle and icon point.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `catalogue_hotspot` (`id` INTEGER NOT NULL, `spreadId` INTEGER NOT NULL, `title` TEXT, `type` TEXT, `url` TEXT, `slideShow` TEXT, `pageNumber` INTEGER, `left` REAL NOT NULL, `top` REAL NOT NULL, `width` REAL NOT NULL, `height` REAL NOT NULL, `iconLeft` REAL NOT NULL, `iconTop` REAL NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`spreadId`) REFERENCES `catalogue_spread`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Keyed by the pair (id, catalogueId), so the same id may appear once under each
        // catalogue. There is no foreign key to catalogue, so catalogue rows and their details are
        // deleted independently.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `catalogue_details` (`id` TEXT NOT NULL, `catalogueId` INTEGER NOT NULL, `lastFetchDate` INTEGER, PRIMARY KEY(`id`, `catalogueId`))");
        // The parent of catalogue rows. It has AUTOINCREMENT ids and only a nullable lastFetchDate
        // as payload.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Catalogues_entity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lastFetchDate` INTEGER)");
        // Links a product stub to a hotspot. Removing the hotspot removes this row and, one level
        // further, the RenmeBex_product rows whose productId points here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Hotspot_product` (`id` INTEGER NOT NULL, `hotspotId` INTEGER NOT NULL, `stub` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`hotspotId`) REFERENCES `catalogue_hotspot`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // productId refers to Hotspot_product.id, not to a product table. Every descriptive column
        // after productId may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RenmeBex_product` (`id` INTEGER NOT NULL, `productId` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `shopVariantId` TEXT, `shopBundleId` TEXT, `webshopUrl` TEXT, `photos` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`productId`) REFERENCES `Hotspot_product`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // One row per spread holds eight nullable TEXT columns named after widths. The id comes
        // from AUTOINCREMENT, and the row is deleted together with its spread.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Spread_images` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `spreadId` INTEGER NOT NULL, `at2400` TEXT, `at2000` TEXT, `at1600` TEXT, `at1200` TEXT, `at1000` TEXT, `at800` TEXT, `at600` TEXT, `at200` TEXT, FOREIGN KEY(`spreadId`) REFERENCES `catalogue_spread`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Keyed by (userName, name): one userName can hold several token rows, each with a
        // different name, but the same pair cannot be stored twice. All four columns are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `token` (`userName` INTEGER NOT NULL, `name` TEXT NOT NULL, `expiresAt` INTEGER NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`userName`, `name`))");
        // Root of the scan-go tables. Its uuid is the key that sessions and articles reference.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `scan_go_basket` (`uuid` TEXT NOT NULL, `totalSalePrice` REAL NOT NULL, `totalNetPrice` REAL NOT NULL, `wasPurchased` INTEGER NOT NULL, `creationTime` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        // basketId is nullable, so a session row can exist with no basket, and SQLite does not
        // check a NULL foreign key. Once basketId is set, deleting that basket deletes the
        // session.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `scan_go_supersmart_session` (`id` TEXT NOT NULL, `basketId` TEXT, `cartCode` INTEGER, `scaleCode` INTEGER, `superSmartOrderId` INTEGER, `startTime` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`basketId`) REFERENCES `scan_go_basket`(`uuid`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Each article is keyed by articleId alone, so the same articleId cannot be stored under
        // two baskets at once. basketId is required, and deleting the basket deletes the article.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `scan_go_article` (`articleId` TEXT NOT NULL, `basketId` TEXT NOT NULL, `articleBarcode` TEXT NOT NULL, `quantity` INTEGER NOT NULL, `articleDescription` TEXT NOT NULL, `netTotalPrice` REAL NOT NULL, `grossTotalPrice` REAL NOT NULL, `weight` REAL, `updateTimeStamp` INTEGER NOT NULL, `isQuantityChangeAllowed` INTEGER NOT NULL, PRIMARY KEY(`articleId`), FOREIGN KEY(`basketId`) REFERENCES `scan_go_basket`(`uuid`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // One row per barcodeNumber, holding a single required flag column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `scan_error_report` (`barcodeNumber` TEXT NOT NULL, `reportErrorsAllowed` INTEGER NOT NULL, PRIMARY KEY(`barcodeNumber`))");
        // One consent row per cardHolder. A second insert for the same holder conflicts with the
        // primary key unless the insert chooses a replace strategy.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `consent` (`cardHolder` TEXT NOT NULL, `name` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`cardHolder`))");
        // Keyed by cardHolder like consent, but with no foreign key between them, so either table
        // can hold a holder the other lacks.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `consent_metadata` (`cardHolder` TEXT NOT NULL, `appearCount` INTEGER NOT NULL, `hasBeenRequested` INTEGER NOT NULL, `hasBeenClosed` INTEGER NOT NULL, `hasBeenProcessed` INTEGER NOT NULL, PRIMARY KEY(`cardHolder`))");
        // Loyalty values are TEXT columns and are stored as strings; only customerId is required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `loyalty` (`customerId` TEXT NOT NULL, `status` TEXT, `availablePoints` TEXT, `availableQualificationPoints` TEXT, PRIMARY KEY(`customerId`))");
        // feature_introduction is keyed by a TEXT id, which feature_introduction_messages
        // references. wasShown is the only required column after the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `feature_introduction` (`id` TEXT NOT NULL, `appVersion` TEXT, `country` TEXT, `buttonType` TEXT, `featureType` TEXT, `timestamp` TEXT, `tag` TEXT, `wasShown` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Messages reference feature_introduction.id through the TEXT featureId. Nothing makes
        // languageTag unique, so a feature can have several messages, for example one per
        // languageTag.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `feature_introduction_messages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `languageTag` TEXT, `featureId` TEXT NOT NULL, `title` TEXT, `content` TEXT, FOREIGN KEY(`featureId`) REFERENCES `feature_introduction`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // One row per cardHolderId with a required shouldShow flag.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `price_checker` (`cardHolderId` TEXT NOT NULL, `shouldShow` INTEGER NOT NULL, PRIMARY KEY(`cardHolderId`))");
        // business_address has a customerId but no foreign key to customer, so addresses stay when
        // a customer is deleted and need their own delete.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `business_address` (`id` TEXT NOT NULL, `customerId` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, `addressId` TEXT, `country` TEXT, `line1` TEXT, `line2` TEXT, `name` TEXT, `storeNumber` TEXT, PRIMARY KEY(`id`))");
        // Every column is required, and versionName is the primary key, so one row is stored per
        // version name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cloud_config_metadata` (`versionName` TEXT NOT NULL, `commit` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `country` TEXT NOT NULL, `fileHash` TEXT NOT NULL, PRIMARY KEY(`versionName`))");
        // Three required INTEGER columns plus an AUTOINCREMENT id. Nothing in the schema limits
        // this table to a single row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `deprecation_notice` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `info` INTEGER NOT NULL, `warning` INTEGER NOT NULL, `error` INTEGER NOT NULL)");
        // article is keyed by shopVariantId and is the parent of bundle. categoryIds is a required
        // TEXT column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `article` (`shopVariantId` TEXT NOT NULL, `availability` TEXT, `imageUrl` TEXT, `name` TEXT, `categoryIds` TEXT NOT NULL, PRIMARY KEY(`shopVariantId`))");
        // bundle rows belong to an article through articleShopVariantId. bundleId is the parent
        // key for seven tables created below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bundle` (`bundleId` TEXT NOT NULL, `articleShopVariantId` TEXT NOT NULL, `availabilityRealm` TEXT, `brand` TEXT, `bundleDescriptor` TEXT, `bundleSize` TEXT, `buyable` INTEGER, `description` TEXT, `displayId` TEXT, `longDescription` TEXT, `shopBundleId` TEXT, `shopUrl` TEXT, `weightArticle` INTEGER, PRIMARY KEY(`bundleId`), FOREIGN KEY(`articleShopVariantId`) REFERENCES `article`(`shopVariantId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // fulfillment belongs to a bundle and is itself the parent of dnr_level.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `fulfillment` (`fulfillmentId` TEXT NOT NULL, `bundleId` TEXT NOT NULL, `fulfillmentTypeRealm` TEXT, `deliveryMode` TEXT, `deliveryDate` TEXT, `availabilityRealm` TEXT, PRIMARY KEY(`fulfillmentId`), FOREIGN KEY(`bundleId`) REFERENCES `bundle`(`bundleId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // dnr_level sits three levels below article (article, bundle, fulfillment), so one article
        // delete removes it through that chain.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `dnr_level` (`dnrId` TEXT NOT NULL, `fulfillmentId` TEXT NOT NULL, `threshold` REAL, `singleGross` REAL, `singleNet` REAL, `relativeDiscount` REAL, PRIMARY KEY(`dnrId`), FOREIGN KEY(`fulfillmentId`) REFERENCES `fulfillment`(`fulfillmentId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // net_content_weight and weight_per_piece have the same four columns and both cascade from
        // bundle; value and unit may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `net_content_weight` (`id` TEXT NOT NULL, `bundleId` TEXT NOT NULL, `value` TEXT, `unit` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`bundleId`) REFERENCES `bundle`(`bundleId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `weight_per_piece` (`id` TEXT NOT NULL, `bundleId` TEXT NOT NULL, `value` TEXT, `unit` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`bundleId`) REFERENCES `bundle`(`bundleId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // nutritional_information belongs to a bundle and is the parent of per_100g, per_serving
        // and gda.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `nutritional_information` (`nutritionalInfoId` TEXT NOT NULL, `bundleId` TEXT NOT NULL, `label` TEXT, PRIMARY KEY(`nutritionalInfoId`), FOREIGN KEY(`bundleId`) REFERENCES `bundle`(`bundleId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // per_100g, per_serving and gda have the same shape, and all three reference
        // nutritional_information.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `per_100g` (`per100gId` TEXT NOT NULL, `nutritionalInfoId` TEXT NOT NULL, `unit` TEXT, `value` TEXT, PRIMARY KEY(`per100gId`), FOREIGN KEY(`nutritionalInfoId`) REFERENCES `nutritional_information`(`nutritionalInfoId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `per_serving` (`id` TEXT NOT NULL, `nutritionalInfoId` TEXT NOT NULL, `unit` TEXT, `value` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`nutritionalInfoId`) REFERENCES `nutritional_information`(`nutritionalInfoId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `gda` (`id` TEXT NOT NULL, `nutritionalInfoId` TEXT NOT NULL, `unit` TEXT, `value` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`nutritionalInfoId`) REFERENCES `nutritional_information`(`nutritionalInfoId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // info holds nullable key, label and value texts for one bundle.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `info` (`infoId` TEXT NOT NULL, `bundleId` TEXT NOT NULL, `key` TEXT, `label` TEXT, `value` TEXT, PRIMARY KEY(`infoId`), FOREIGN KEY(`bundleId`) REFERENCES `bundle`(`bundleId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // image holds nullable large and small texts per row, several rows per bundle.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `image` (`imageId` TEXT NOT NULL, `bundleId` TEXT NOT NULL, `large` TEXT, `small` TEXT, PRIMARY KEY(`imageId`), FOREIGN KEY(`bundleId`) REFERENCES `bundle`(`bundleId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // reference_bundle_id links extra ids to a bundle; mgbId and subsysId may both be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `reference_bundle_id` (`referenceBundleId` TEXT NOT NULL, `bundleId` TEXT NOT NULL, `mgbId` TEXT, `subsysId` TEXT, PRIMARY KEY(`referenceBundleId`), FOREIGN KEY(`bundleId`) REFERENCES `bundle`(`bundleId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // price.parentId is required but has no foreign key, so it can hold any text, and nothing
        // removes a price when the row it names is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `price` (`priceId` TEXT NOT NULL, `parentId` TEXT NOT NULL, `articleGross` REAL, `articleNet` REAL, `articleVatAmount` REAL, `strikeThroughNet` REAL, `strikeThroughGross` REAL, `appliedAdjustments` TEXT, `depositGross` REAL, `depositNet` REAL, `currency` TEXT, `shelfPrice` REAL, PRIMARY KEY(`priceId`))");
        // promotion requires an existing price, and label below requires an existing promotion.
        // Together they form a price, promotion, label chain of cascades.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `promotion` (`promotionId` TEXT NOT NULL, `priceId` TEXT NOT NULL, `applied` INTEGER, `startDate` INTEGER, `endDate` INTEGER, PRIMARY KEY(`promotionId`), FOREIGN KEY(`priceId`) REFERENCES `price`(`priceId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `label` (`labelId` TEXT NOT NULL, `promotionId` TEXT NOT NULL, `text` TEXT, `key` TEXT, PRIMARY KEY(`labelId`), FOREIGN KEY(`promotionId`) REFERENCES `promotion`(`promotionId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // cache_validity is keyed by articleId but has no foreign key, so its rows stay when
        // article rows are deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cache_validity` (`articleId` TEXT NOT NULL, `insertionDate` INTEGER NOT NULL, PRIMARY KEY(`articleId`))");
        // request_mock is keyed by requestTag; all four columns are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `request_mock` (`requestTag` TEXT NOT NULL, `mockUrl` TEXT NOT NULL, `mockGroup` TEXT NOT NULL, `isEnable` INTEGER NOT NULL, PRIMARY KEY(`requestTag`))");
        // One filename per transactionId, with both columns required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `invoice_pdf_file` (`transactionId` TEXT NOT NULL, `filename` TEXT NOT NULL, PRIMARY KEY(`transactionId`))");
        // shopping_list_item has no foreign keys. shopVariantId and selectedBundleId are plain
        // text and may name rows that no longer exist.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `shopping_list_item` (`id` TEXT NOT NULL, `shopVariantId` TEXT, `name` TEXT, `count` INTEGER NOT NULL, `checked` INTEGER NOT NULL, `createdDate` INTEGER NOT NULL, `selectedBundleId` TEXT, PRIMARY KEY(`id`))");
        // search_hint is keyed by name, so storing the same hint twice conflicts with the key
        // instead of making a second row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `search_hint` (`name` TEXT NOT NULL, `createdDate` INTEGER NOT NULL, PRIMARY KEY(`name`))");
        // One row per customerId, with one nullable fetch date per kind of data. There is no link
        // to customer.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `customer_metaData` (`customerId` TEXT NOT NULL, `customerDetailsFetchDate` INTEGER, `customerPhotoFetchDate` INTEGER, `loyaltyPointsFetchDate` INTEGER, `orderListFetchDate` INTEGER, `addressesListFetchDate` INTEGER, `kickbackFetchDate` INTEGER, `shoppingListFetchDate` INTEGER, `categoriesFetchDate` INTEGER, PRIMARY KEY(`customerId`))");
        // order_list is keyed by listId; the two list-type flags are required, and the other
        // columns may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `order_list` (`listId` TEXT NOT NULL, `articleCount` INTEGER, `name` TEXT, `storeNumber` TEXT, `isCipList` INTEGER NOT NULL, `isRecentlyBoughtList` INTEGER NOT NULL, PRIMARY KEY(`listId`))");
        // order_list_article rows belong to an order_list and are deleted with it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `order_list_article` (`id` TEXT NOT NULL, `listId` TEXT NOT NULL, `shopBundleId` TEXT, `shopVariantId` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`listId`) REFERENCES `order_list`(`listId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // One row per barcodeNumber with a required isBlocked flag and a required update
        // timestamp.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mshop_block_status` (`barcodeNumber` TEXT NOT NULL, `isBlocked` INTEGER NOT NULL, `updateTimeStamp` INTEGER NOT NULL, PRIMARY KEY(`barcodeNumber`))");
        // customer is the parent of card and, through card, of allow_list. Apart from isSelected,
        // only id and the two encrypted credential columns are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `customer` (`id` TEXT NOT NULL, `usernameEncrypted` TEXT NOT NULL, `passwordEncrypted` TEXT NOT NULL, `firstName` TEXT, `middleName` TEXT, `lastname` TEXT, `fullname` TEXT, `isSelected` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // card rows need an existing customer. Deleting the customer removes its cards and,
        // through the next table, their allow_list rows. Eight INTEGER flags are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `card` (`cardId` TEXT NOT NULL, `customerId` TEXT NOT NULL, `barcodeNumber` TEXT NOT NULL, `isActive` INTEGER NOT NULL, `isCreditCustomer` INTEGER NOT NULL, `isHorecaCustomer` INTEGER NOT NULL, `isFSD` INTEGER NOT NULL, `businessName` TEXT, `businessBranch` TEXT, `businessId` TEXT, `email` TEXT, `egatBarcodeNumber` TEXT, `cardType` TEXT, `isFoodCustomer` INTEGER NOT NULL, `loyaltyPoints` TEXT, `loyaltyQualificationPoints` TEXT, `customerSegmentRealm` TEXT, `isLegalRepresentative` INTEGER NOT NULL, `isPendingBusiness` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, PRIMARY KEY(`cardId`), FOREIGN KEY(`customerId`) REFERENCES `customer`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // allow_list has a single payload column, cardId, so each row only links an allowListId to
        // one card.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `allow_list` (`allowListId` TEXT NOT NULL, `cardId` TEXT NOT NULL, PRIMARY KEY(`allowListId`), FOREIGN KEY(`cardId`) REFERENCES `card`(`cardId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // store_metadata has the same layout as Catalogues_entity: an AUTOINCREMENT id and a
        // nullable lastFetchDate, with no link to store.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `store_metadata` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lastFetchDate` INTEGER)");
        // Opening hours are spread over flat columns: for each of three customer types and seven
        // days there are six columns (from, to, closed, closedLabel, nonStop, nonStopLabel), so 3
        // × 7 × 6 = 126, plus 13 plain columns, 139 in all. Only id, name, city and storeRssName
        // are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `store` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `city` TEXT NOT NULL, `storeRssName` TEXT NOT NULL, `address` TEXT, `latitude` REAL, `longitude` REAL, `phone` TEXT, `email` TEXT, `contactUsLink` TEXT, `storePlanLink` TEXT, `url` TEXT, `description` TEXT, `hoursCustomerType1_monday_from` TEXT, `hoursCustomerType1_monday_to` TEXT, `hoursCustomerType1_monday_closed` INTEGER, `hoursCustomerType1_monday_closedLabel` TEXT, `hoursCustomerType1_monday_nonStop` INTEGER, `hoursCustomerType1_monday_nonStopLabel` TEXT, `hoursCustomerType1_tuesday_from` TEXT, `hoursCustomerType1_tuesday_to` TEXT, `hoursCustomerType1_tuesday_closed` INTEGER, `hoursCustomerType1_tuesday_closedLabel` TEXT, `hoursCustomerType1_tuesday_nonStop` INTEGER, `hoursCustomerType1_tuesday_nonStopLabel` TEXT, `hoursCustomerType1_wednesday_from` TEXT, `hoursCustomerType1_wednesday_to` TEXT, `hoursCustomerType1_wednesday_closed` INTEGER, `hoursCustomerType1_wednesday_closedLabel` TEXT, `hoursCustomerType1_wednesday_nonStop` INTEGER, `hoursCustomerType1_wednesday_nonStopLabel` TEXT, `hoursCustomerType1_thursday_from` TEXT, `hoursCustomerType1_thursday_to` TEXT, `hoursCustomerType1_thursday_closed` INTEGER, `hoursCustomerType1_thursday_closedLabel` TEXT, `hoursCustomerType1_thursday_nonStop` INTEGER, `hoursCustomerType1_thursday_nonStopLabel` TEXT, `hoursCustomerType1_friday_from` TEXT, `hoursCustomerType1_friday_to` TEXT, `hoursCustomerType1_friday_closed` INTEGER, `hoursCustomerType1_friday_closedLabel` TEXT, `hoursCustomerType1_friday_nonStop` INTEGER, `hoursCustomerType1_friday_nonStopLabel` TEXT, `hoursCustomerType1_saturday_from` TEXT, `hoursCustomerType1_saturday_to` TEXT, `hoursCustomerType1_saturday_closed` INTEGER, `hoursCustomerType1_saturday_closedLabel` TEXT, `hoursCustomerType1_saturday_nonStop` INTEGER, `hoursCustomerType1_saturday_nonStopLabel` TEXT, `hoursCustomerType1_sunday_from` TEXT, `hoursCustomerType1_sunday_to` TEXT, `hoursCustomerType1_sunday_closed` INTEGER, `hoursCustomerType1_sunday_closedLabel` TEXT, `hoursCustomerType1_sunday_nonStop` INTEGER, `hoursCustomerType1_sunday_nonStopLabel` TEXT, `hoursCustomerType2_monday_from` TEXT, `hoursCustomerType2_monday_to` TEXT, `hoursCustomerType2_monday_closed` INTEGER, `hoursCustomerType2_monday_closedLabel` TEXT, `hoursCustomerType2_monday_nonStop` INTEGER, `hoursCustomerType2_monday_nonStopLabel` TEXT, `hoursCustomerType2_tuesday_from` TEXT, `hoursCustomerType2_tuesday_to` TEXT, `hoursCustomerType2_tuesday_closed` INTEGER, `hoursCustomerType2_tuesday_closedLabel` TEXT, `hoursCustomerType2_tuesday_nonStop` INTEGER, `hoursCustomerType2_tuesday_nonStopLabel` TEXT, `hoursCustomerType2_wednesday_from` TEXT, `hoursCustomerType2_wednesday_to` TEXT, `hoursCustomerType2_wednesday_closed` INTEGER, `hoursCustomerType2_wednesday_closedLabel` TEXT, `hoursCustomerType2_wednesday_nonStop` INTEGER, `hoursCustomerType2_wednesday_nonStopLabel` TEXT, `hoursCustomerType2_thursday_from` TEXT, `hoursCustomerType2_thursday_to` TEXT, `hoursCustomerType2_thursday_closed` INTEGER, `hoursCustomerType2_thursday_closedLabel` TEXT, `hoursCustomerType2_thursday_nonStop` INTEGER, `hoursCustomerType2_thursday_nonStopLabel` TEXT, `hoursCustomerType2_friday_from` TEXT, `hoursCustomerType2_friday_to` TEXT, `hoursCustomerType2_friday_closed` INTEGER, `hoursCustomerType2_friday_closedLabel` TEXT, `hoursCustomerType2_friday_nonStop` INTEGER, `hoursCustomerType2_friday_nonStopLabel` TEXT, `hoursCustomerType2_saturday_from` TEXT, `hoursCustomerType2_saturday_to` TEXT, `hoursCustomerType2_saturday_closed` INTEGER, `hoursCustomerType2_saturday_closedLabel` TEXT, `hoursCustomerType2_saturday_nonStop` INTEGER, `hoursCustomerType2_saturday_nonStopLabel` TEXT, `hoursCustomerType2_sunday_from` TEXT, `hoursCustomerType2_sunday_to` TEXT, `hoursCustomerType2_sunday_closed` INTEGER, `hoursCustomerType2_sunday_closedLabel` TEXT, `hoursCustomerType2_sunday_nonStop` INTEGER, `hoursCustomerType2_sunday_nonStopLabel` TEXT, `hoursCustomerType3_monday_from` TEXT, `hoursCustomerType3_monday_to` TEXT, `hoursCustomerType3_monday_closed` INTEGER, `hoursCustomerType3_monday_closedLabel` TEXT, `hoursCustomerType3_monday_nonStop` INTEGER, `hoursCustomerType3_monday_nonStopLabel` TEXT, `hoursCustomerType3_tuesday_from` TEXT, `hoursCustomerType3_tuesday_to` TEXT, `hoursCustomerType3_tuesday_closed` INTEGER, `hoursCustomerType3_tuesday_closedLabel` TEXT, `hoursCustomerType3_tuesday_nonStop` INTEGER, `hoursCustomerType3_tuesday_nonStopLabel` TEXT, `hoursCustomerType3_wednesday_from` TEXT, `hoursCustomerType3_wednesday_to` TEXT, `hoursCustomerType3_wednesday_closed` INTEGER, `hoursCustomerType3_wednesday_closedLabel` TEXT, `hoursCustomerType3_wednesday_nonStop` INTEGER, `hoursCustomerType3_wednesday_nonStopLabel` TEXT, `hoursCustomerType3_thursday_from` TEXT, `hoursCustomerType3_thursday_to` TEXT, `hoursCustomerType3_thursday_closed` INTEGER, `hoursCustomerType3_thursday_closedLabel` TEXT, `hoursCustomerType3_thursday_nonStop` INTEGER, `hoursCustomerType3_thursday_nonStopLabel` TEXT, `hoursCustomerType3_friday_from` TEXT, `hoursCustomerType3_friday_to` TEXT, `hoursCustomerType3_friday_closed` INTEGER, `hoursCustomerType3_friday_closedLabel` TEXT, `hoursCustomerType3_friday_nonStop` INTEGER, `hoursCustomerType3_friday_nonStopLabel` TEXT, `hoursCustomerType3_saturday_from` TEXT, `hoursCustomerType3_saturday_to` TEXT, `hoursCustomerType3_saturday_closed` INTEGER, `hoursCustomerType3_saturday_closedLabel` TEXT, `hoursCustomerType3_saturday_nonStop` INTEGER, `hoursCustomerType3_saturday_nonStopLabel` TEXT, `hoursCustomerType3_sunday_from` TEXT, `hoursCustomerType3_sunday_to` TEXT, `hoursCustomerType3_sunday_closed` INTEGER, `hoursCustomerType3_sunday_closedLabel` TEXT, `hoursCustomerType3_sunday_nonStop` INTEGER, `hoursCustomerType3_sunday_nonStopLabel` TEXT, PRIMARY KEY(`id`))");
        // Department rows are keyed by (id, storeId), so the same id can repeat across stores.
        // They cascade from store.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `store_department` (`id` INTEGER NOT NULL, `storeId` INTEGER NOT NULL, `email` TEXT, `name` TEXT, `phone` TEXT, PRIMARY KEY(`id`, `storeId`), FOREIGN KEY(`storeId`) REFERENCES `store`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // store_management uses the same (id, storeId) key and cascade as store_department.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `store_management` (`id` INTEGER NOT NULL, `storeId` INTEGER NOT NULL, `managerName` TEXT, `noteFromManagement` TEXT, `contactInformation` TEXT, `managerImage` TEXT, PRIMARY KEY(`id`, `storeId`), FOREIGN KEY(`storeId`) REFERENCES `store`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // store_fuelprice uses the same composite key. price here is TEXT, unlike the REAL prices
        // elsewhere.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `store_fuelprice` (`id` INTEGER NOT NULL, `storeId` INTEGER NOT NULL, `measure` TEXT, `name` TEXT, `price` TEXT, PRIMARY KEY(`id`, `storeId`), FOREIGN KEY(`storeId`) REFERENCES `store`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Article_category has no links to other tables. All three columns are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Article_category` (`id` TEXT NOT NULL, `categoryIds` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Tracking sessions are the parent of the two tables below. selectedStoreId is required,
        // while cardHolderId may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Assortment_tracking_session` (`sessionId` TEXT NOT NULL, `feature` TEXT NOT NULL, `scope` TEXT NOT NULL, `selectedStoreId` INTEGER NOT NULL, `cardHolderId` TEXT, `country` TEXT NOT NULL, `appVersion` TEXT NOT NULL, `osName` TEXT NOT NULL, `osVersion` TEXT NOT NULL, PRIMARY KEY(`sessionId`))");
        // Events reference their session. parentEventId is plain text with no foreign key, so an
        // event can name a parent event that has been deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Assortment_tracking_event` (`eventId` TEXT NOT NULL, `sessionId` TEXT NOT NULL, `parentEventId` TEXT, `eventType` TEXT NOT NULL, `interaction` TEXT, `productId` TEXT, `productTitle` TEXT, `productPrice` REAL, `productStrikeThroughPrice` REAL, `timestamp` INTEGER NOT NULL, `position` INTEGER, `hasImage` INTEGER, `isAvailable` INTEGER, `onPromotion` INTEGER, `cartId` TEXT, PRIMARY KEY(`eventId`), FOREIGN KEY(`sessionId`) REFERENCES `Assortment_tracking_session`(`sessionId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Session states get AUTOINCREMENT ids, so one session can collect any number of state
        // rows, each with a required timestamp.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Assortment_tracking_session_state` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionId` TEXT NOT NULL, `state` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, FOREIGN KEY(`sessionId`) REFERENCES `Assortment_tracking_session`(`sessionId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Room's bookkeeping table. It is created together with the entities so that a fresh file
        // always gets the identity row written next.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the identity hash under a fixed row id, and INSERT OR REPLACE keeps a single row.
        // RoomOpenHelper later compares the stored value with the hash passed to its constructor.
        // A mismatch at the same version number makes it refuse to open the file. This literal
        // must equal that constructor argument.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dc402872f59a12d926bf0e4beb1febc0')");
      }

      // Used by destructive fallback: it drops every entity table and then tells each registered
      // callback. room_master_table is not dropped; the INSERT OR REPLACE in createAllTables,
      // which runs next, overwrites its row.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS lets each drop succeed even for a table that the file's older schema version
        // never had.
        _db.execSQL("DROP TABLE IF EXISTS `kickback`");
        _db.execSQL("DROP TABLE IF EXISTS `kickback_target`");
        _db.execSQL("DROP TABLE IF EXISTS `catalogue`");
        _db.execSQL("DROP TABLE IF EXISTS `catalogue_spread`");
        _db.execSQL("DROP TABLE IF EXISTS `catalogue_hotspot`");
        _db.execSQL("DROP TABLE IF EXISTS `catalogue_details`");
        _db.execSQL("DROP TABLE IF EXISTS `Catalogues_entity`");
        _db.execSQL("DROP TABLE IF EXISTS `Hotspot_product`");
        _db.execSQL("DROP TABLE IF EXISTS `RenmeBex_product`");
        _db.execSQL("DROP TABLE IF EXISTS `Spread_images`");
        _db.execSQL("DROP TABLE IF EXISTS `token`");
        _db.execSQL("DROP TABLE IF EXISTS `scan_go_basket`");
        _db.execSQL("DROP TABLE IF EXISTS `scan_go_supersmart_session`");
        _db.execSQL("DROP TABLE IF EXISTS `scan_go_article`");
        _db.execSQL("DROP TABLE IF EXISTS `scan_error_report`");
        _db.execSQL("DROP TABLE IF EXISTS `consent`");
        _db.execSQL("DROP TABLE IF EXISTS `consent_metadata`");
        _db.execSQL("DROP TABLE IF EXISTS `loyalty`");
        _db.execSQL("DROP TABLE IF EXISTS `feature_introduction`");
        _db.execSQL("DROP TABLE IF EXISTS `feature_introduction_messages`");
        _db.execSQL("DROP TABLE IF EXISTS `price_checker`");
        _db.execSQL("DROP TABLE IF EXISTS `business_address`");
        _db.execSQL("DROP TABLE IF EXISTS `cloud_config_metadata`");
        _db.execSQL("DROP TABLE IF EXISTS `deprecation_notice`");
        _db.execSQL("DROP TABLE IF EXISTS `article`");
        _db.execSQL("DROP TABLE IF EXISTS `bundle`");
        _db.execSQL("DROP TABLE IF EXISTS `fulfillment`");
        _db.execSQL("DROP TABLE IF EXISTS `dnr_level`");
        _db.execSQL("DROP TABLE IF EXISTS `net_content_weight`");
        _db.execSQL("DROP TABLE IF EXISTS `weight_per_piece`");
        _db.execSQL("DROP TABLE IF EXISTS `nutritional_information`");
        _db.execSQL("DROP TABLE IF EXISTS `per_100g`");
        _db.execSQL("DROP TABLE IF EXISTS `per_serving`");
        _db.execSQL("DROP TABLE IF EXISTS `gda`");
        _db.execSQL("DROP TABLE IF EXISTS `info`");
        _db.execSQL("DROP TABLE IF EXISTS `image`");
        _db.execSQL("DROP TABLE IF EXISTS `reference_bundle_id`");
        _db.execSQL("DROP TABLE IF EXISTS `price`");
        _db.execSQL("DROP TABLE IF EXISTS `promotion`");
        _db.execSQL("DROP TABLE IF EXISTS `label`");
        _db.execSQL("DROP TABLE IF EXISTS `cache_validity`");
        _db.execSQL("DROP TABLE IF EXISTS `request_mock`");
        _db.execSQL("DROP TABLE IF EXISTS `invoice_pdf_file`");
        _db.execSQL("DROP TABLE IF EXISTS `shopping_list_item`");
        _db.execSQL("DROP TABLE IF EXISTS `search_hint`");
        _db.execSQL("DROP TABLE IF EXISTS `customer_metaData`");
        _db.execSQL("DROP TABLE IF EXISTS `order_list`");
        _db.execSQL("DROP TABLE IF EXISTS `order_list_article`");
        _db.execSQL("DROP TABLE IF EXISTS `mshop_block_status`");
        _db.execSQL("DROP TABLE IF EXISTS `customer`");
        _db.execSQL("DROP TABLE IF EXISTS `card`");
        _db.execSQL("DROP TABLE IF EXISTS `allow_list`");
        _db.execSQL("DROP TABLE IF EXISTS `store_metadata`");
        _db.execSQL("DROP TABLE IF EXISTS `store`");
        _db.execSQL("DROP TABLE IF EXISTS `store_department`");
        _db.execSQL("DROP TABLE IF EXISTS `store_management`");
        _db.execSQL("DROP TABLE IF EXISTS `store_fuelprice`");
        _db.execSQL("DROP TABLE IF EXISTS `Article_category`");
        _db.execSQL("DROP TABLE IF EXISTS `Assortment_tracking_session`");
        _db.execSQL("DROP TABLE IF EXISTS `Assortment_tracking_event`");
        _db.execSQL("DROP TABLE IF EXISTS `Assortment_tracking_session_state`");
        // mCallbacks holds the RoomDatabase.Callback objects added on the builder. It is null when
        // none were added, so the loop is guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Each callback is told, in registration order, once all entity tables are gone.
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after the tables exist on a fresh file. It only forwards to the builder's callbacks,
      // in registration order.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs each time the file is opened, after any create or migration has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open database in the base-class field first, so base-class code that reads
        // mDatabase works from here on.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the tracker's bookkeeping on this connection, so that writes to the listed
        // tables can be detected from now on. It runs before the user callbacks, so a callback
        // that writes is already tracked.
        internalInitInvalidationTracker(_db);
        // User callbacks come last and see a connection with foreign keys on and tracking ready.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before migrations and removes any full-text-search sync triggers so that migration
      // steps can change tables. This schema declares no FTS tables, so the call has none to drop.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing to restore after migration, because no FTS triggers were removed before it.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks the opened file against the expected schema, one table at a time, in creation
      // order. It stops at the first mismatch and returns a failed result naming that table;
      // RoomOpenHelper turns this into an exception, so the app does not run on a mismatched file.
      // Success is returned only when every table matches.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column gives the name, SQL type, NOT NULL flag, primary-key position (0 for non-key
        // columns, then 1, 2, ... for key parts in key order), default value (none here) and where
        // the expectation came from. The map capacity equals the column count, 5 for kickback.
        final HashMap<String, TableInfo.Column> _columnsKickback = new HashMap<String, TableInfo.Column>(5);
        // customerId is required and is the first and only key part, matching PRIMARY
        // KEY(`customerId`).
        _columnsKickback.put("customerId", new TableInfo.Column("customerId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKickback.put("currentKickback", new TableInfo.Column("currentKickback", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKickback.put("currentRevenue", new TableInfo.Column("currentRevenue", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // end and start are expected to be nullable (false), like the INTEGER columns without NOT
        // NULL in the CREATE statement.
        _columnsKickback.put("end", new TableInfo.Column("end", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKickback.put("start", new TableInfo.Column("start", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys and no indices are expected. An index added to the file by other means
        // would make this table fail the comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysKickback = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKickback = new HashSet<TableInfo.Index>(0);
        // Bundles the expected columns, foreign keys and indices under the table name for
        // comparison.
        final TableInfo _infoKickback = new TableInfo("kickback", _columnsKickback, _foreignKeysKickback, _indicesKickback);
        final TableInfo _existingKickback = TableInfo.read(_db, "kickback");
        // Equality compares name, columns, foreign keys and indices. Column order does not matter,
        // because both sides are maps keyed by column name.
        if (! _infoKickback.equals(_existingKickback)) {
          // The message names the table and the entity class mapped to it, then prints the
          // expected and found shapes. A maintainer sees this text when a schema change ships
          // without a matching migration.
          return new RoomOpenHelper.ValidationResult(false, "kickback(com.pelratro.app.companion.data.database.room.model.kickback.RoomKickbackEntity).\n"
                  + " Expected:\n" + _infoKickback + "\n"
                  + " Found:\n" + _existingKickback);
        }
        // kickback_target has five columns, with targetId as the only key part.
        final HashMap<String, TableInfo.Column> _columnsKickbackTarget = new HashMap<String, TableInfo.Column>(5);
        _columnsKickbackTarget.put("targetId", new TableInfo.Column("targetId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKickbackTarget.put("customerId", new TableInfo.Column("customerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKickbackTarget.put("targetBenefitLabel", new TableInfo.Column("targetBenefitLabel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKickbackTarget.put("targetPercentage", new TableInfo.Column("targetPercentage", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKickbackTarget.put("targetValue", new TableInfo.Column("targetValue", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKickbackTarget = new HashSet<TableInfo.ForeignKey>(1);
        // Expected foreign key: referenced table, ON DELETE action, ON UPDATE action, local
        // columns, then referenced columns. It must match the REFERENCES clause in createAllTables
        // exactly, CASCADE in both positions.
        _foreignKeysKickbackTarget.add(new TableInfo.ForeignKey("kickback", "CASCADE", "CASCADE", Arrays.asList("customerId"), Arrays.asList("customerId")));
        final HashSet<TableInfo.Index> _indicesKickbackTarget = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKickbackTarget = new TableInfo("kickback_target", _columnsKickbackTarget, _foreignKeysKickbackTarget, _indicesKickbackTarget);
        final TableInfo _existingKickbackTarget = TableInfo.read(_db, "kickback_target");
        if (! _infoKickbackTarget.equals(_existingKickbackTarget)) {
          return new RoomOpenHelper.ValidationResult(false, "kickback_target(com.pelratro.app.companion.data.database.room.model.kickback.RoomTargetEntity).\n"
                  + " Expected:\n" + _infoKickbackTarget + "\n"
                  + " Found:\n" + _existingKickbackTarget);
        }
        // 16 columns are expected, as many as the catalogue CREATE statement lists. Only id,
        // listId and isNew are marked required.
        final HashMap<String, TableInfo.Column> _columnsCatalogue = new HashMap<String, TableInfo.Column>(16);
        _columnsCatalogue.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogue.put("listId", new TableInfo.Column("listId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogue.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogue.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogue.put("previewUrl", new TableInfo.Column("previewUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogue.put("sequenceCurrent", new TableInfo.Column("sequenceCurrent", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogue.put("sequenceSoon", new TableInfo.Column("sequenceSoon", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogue.put("validFrom", new TableInfo.Column("validFrom", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogue.put("validTo", new TableInfo.Column("validTo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogue.put("visibleFrom", new TableInfo.Column("visibleFrom", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogue.put("visibleTo", new TableInfo.Column("visibleTo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogue.put("groupSlug", new TableInfo.Column("groupSlug", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogue.put("slug", new TableInfo.Column("slug", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogue.put("isNew", new TableInfo.Column("isNew", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogue.put("minSizeSuffix", new TableInfo.Column("minSizeSuffix", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogue.put("maxSizeSuffix", new TableInfo.Column("maxSizeSuffix", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCatalogue = new HashSet<TableInfo.ForeignKey>(1);
        // listId must reference Catalogues_entity.id with CASCADE on delete and on update.
        _foreignKeysCatalogue.add(new TableInfo.ForeignKey("Catalogues_entity", "CASCADE", "CASCADE", Arrays.asList("listId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCatalogue = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCatalogue = new TableInfo("catalogue", _columnsCatalogue, _foreignKeysCatalogue, _indicesCatalogue);
        final TableInfo _existingCatalogue = TableInfo.read(_db, "catalogue");
        if (! _infoCatalogue.equals(_existingCatalogue)) {
          return new RoomOpenHelper.ValidationResult(false, "catalogue(com.pelratro.app.companion.data.database.room.model.catalogue.RoomCatalogueEntity).\n"
                  + " Expected:\n" + _infoCatalogue + "\n"
                  + " Found:\n" + _existingCatalogue);
        }
        // catalogue_spread has three columns, all required.
        final HashMap<String, TableInfo.Column> _columnsCatalogueSpread = new HashMap<String, TableInfo.Column>(3);
        _columnsCatalogueSpread.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogueSpread.put("detailsId", new TableInfo.Column("detailsId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogueSpread.put("catalogueId", new TableInfo.Column("catalogueId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCatalogueSpread = new HashSet<TableInfo.ForeignKey>(1);
        // Composite foreign key: the two column lists pair up by position, detailsId with id and
        // catalogueId with catalogueId. Swapping the order in either list would break equality
        // with the file.
        _foreignKeysCatalogueSpread.add(new TableInfo.ForeignKey("catalogue_details", "CASCADE", "CASCADE", Arrays.asList("detailsId", "catalogueId"), Arrays.asList("id", "catalogueId")));
        final HashSet<TableInfo.Index> _indicesCatalogueSpread = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCatalogueSpread = new TableInfo("catalogue_spread", _columnsCatalogueSpread, _foreignKeysCatalogueSpread, _indicesCatalogueSpread);
        final TableInfo _existingCatalogueSpread = TableInfo.read(_db, "catalogue_spread");
        if (! _infoCatalogueSpread.equals(_existingCatalogueSpread)) {
          return new RoomOpenHelper.ValidationResult(false, "catalogue_spread(com.pelratro.app.companion.data.database.room.model.catalogue.RoomCatalogueSpreadEntity).\n"
                  + " Expected:\n" + _infoCatalogueSpread + "\n"
                  + " Found:\n" + _existingCatalogueSpread);
        }
        // 13 hotspot columns are expected. title, type, url, slideShow and pageNumber are
        // nullable.
        final HashMap<String, TableInfo.Column> _columnsCatalogueHotspot = new HashMap<String, TableInfo.Column>(13);
        _columnsCatalogueHotspot.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogueHotspot.put("spreadId", new TableInfo.Column("spreadId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogueHotspot.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogueHotspot.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogueHotspot.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogueHotspot.put("slideShow", new TableInfo.Column("slideShow", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogueHotspot.put("pageNumber", new TableInfo.Column("pageNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The six geometry columns, from left to iconTop, are REAL and required, matching the NOT
        // NULL REAL columns in the CREATE statement.
        _columnsCatalogueHotspot.put("left", new TableInfo.Column("left", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogueHotspot.put("top", new TableInfo.Column("top", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogueHotspot.put("width", new TableInfo.Column("width", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogueHotspot.put("height", new TableInfo.Column("height", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogueHotspot.put("iconLeft", new TableInfo.Column("iconLeft", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogueHotspot.put("iconTop", new TableInfo.Column("iconTop", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCatalogueHotspot = new HashSet<TableInfo.ForeignKey>(1);
        // Hotspots must reference catalogue_spread.id with CASCADE both ways.
        _foreignKeysCatalogueHotspot.add(new TableInfo.ForeignKey("catalogue_spread", "CASCADE", "CASCADE", Arrays.asList("spreadId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCatalogueHotspot = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCatalogueHotspot = new TableInfo("catalogue_hotspot", _columnsCatalogueHotspot, _foreignKeysCatalogueHotspot, _indicesCatalogueHotspot);
        final TableInfo _existingCatalogueHotspot = TableInfo.read(_db, "catalogue_hotspot");
        if (! _infoCatalogueHotspot.equals(_existingCatalogueHotspot)) {
          return new RoomOpenHelper.ValidationResult(false, "catalogue_hotspot(com.pelratro.app.companion.data.database.room.model.catalogue.RoomCatalogueHotspotEntity).\n"
                  + " Expected:\n" + _infoCatalogueHotspot + "\n"
                  + " Found:\n" + _existingCatalogueHotspot);
        }
        // catalogue_details expects no foreign keys, so its link to catalogue exists only in the
        // values stored, not in the schema.
        final HashMap<String, TableInfo.Column> _columnsCatalogueDetails = new HashMap<String, TableInfo.Column>(3);
        // id is key part 1.
        _columnsCatalogueDetails.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // catalogueId is key part 2, the order of PRIMARY KEY(`id`, `catalogueId`). A file whose
        // key lists the two columns the other way round fails.
        _columnsCatalogueDetails.put("catalogueId", new TableInfo.Column("catalogueId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogueDetails.put("lastFetchDate", new TableInfo.Column("lastFetchDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCatalogueDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCatalogueDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCatalogueDetails = new TableInfo("catalogue_details", _columnsCatalogueDetails, _foreignKeysCatalogueDetails, _indicesCatalogueDetails);
        final TableInfo _existingCatalogueDetails = TableInfo.read(_db, "catalogue_details");
        if (! _infoCatalogueDetails.equals(_existingCatalogueDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "catalogue_details(com.pelratro.app.companion.data.database.room.model.catalogue.RoomCatalogDetailsEntity).\n"
                  + " Expected:\n" + _infoCatalogueDetails + "\n"
                  + " Found:\n" + _existingCatalogueDetails);
        }
        // Catalogues_entity expects just the id and lastFetchDate columns.
        final HashMap<String, TableInfo.Column> _columnsCataloguesEntity = new HashMap<String, TableInfo.Column>(2);
        // An AUTOINCREMENT primary key still reads back as INTEGER, NOT NULL, at key position 1.
        _columnsCataloguesEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCataloguesEntity.put("lastFetchDate", new TableInfo.Column("lastFetchDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCataloguesEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCataloguesEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCataloguesEntity = new TableInfo("Catalogues_entity", _columnsCataloguesEntity, _foreignKeysCataloguesEntity, _indicesCataloguesEntity);
        final TableInfo _existingCataloguesEntity = TableInfo.read(_db, "Catalogues_entity");
        if (! _infoCataloguesEntity.equals(_existingCataloguesEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "Catalogues_entity(com.pelratro.app.companion.data.database.room.model.catalogue.RoomCataloguesEntity).\n"
                  + " Expected:\n" + _infoCataloguesEntity + "\n"
                  + " Found:\n" + _existingCataloguesEntity);
        }
        // Hotspot_product has three columns, all required.
        final HashMap<String, TableInfo.Column> _columnsHotspotProduct = new HashMap<String, TableInfo.Column>(3);
        _columnsHotspotProduct.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotspotProduct.put("hotspotId", new TableInfo.Column("hotspotId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // stub is the only required column besides the two ids.
        _columnsHotspotProduct.put("stub", new TableInfo.Column("stub", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHotspotProduct = new HashSet<TableInfo.ForeignKey>(1);
        // hotspotId must reference catalogue_hotspot.id, CASCADE both ways.
        _foreignKeysHotspotProduct.add(new TableInfo.ForeignKey("catalogue_hotspot", "CASCADE", "CASCADE", Arrays.asList("hotspotId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesHotspotProduct = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHotspotProduct = new TableInfo("Hotspot_product", _columnsHotspotProduct, _foreignKeysHotspotProduct, _indicesHotspotProduct);
        final TableInfo _existingHotspotProduct = TableInfo.read(_db, "Hotspot_product");
        if (! _infoHotspotProduct.equals(_existingHotspotProduct)) {
          return new RoomOpenHelper.ValidationResult(false, "Hotspot_product(com.pelratro.app.companion.data.database.room.model.catalogue.RoomHotspotProductEntity).\n"
                  + " Expected:\n" + _infoHotspotProduct + "\n"
                  + " Found:\n" + _existingHotspotProduct);
        }
        // RenmeBex_product has eight columns; only id and productId are required.
        final HashMap<String, TableInfo.Column> _columnsRenmeBexProduct = new HashMap<String, TableInfo.Column>(8);
        _columnsRenmeBexProduct.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRenmeBexProduct.put("productId", new TableInfo.Column("productId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRenmeBexProduct.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRenmeBexProduct.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRenmeBexProduct.put("shopVariantId", new TableInfo.Column("shopVariantId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRenmeBexProduct.put("shopBundleId", new TableInfo.Column("shopBundleId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRenmeBexProduct.put("webshopUrl", new TableInfo.Column("webshopUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRenmeBexProduct.put("photos", new TableInfo.Column("photos", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRenmeBexProduct = new HashSet<TableInfo.ForeignKey>(1);
        // productId must reference Hotspot_product.id, CASCADE both ways.
        _foreignKeysRenmeBexProduct.add(new TableInfo.ForeignKey("Hotspot_product", "CASCADE", "CASCADE", Arrays.asList("productId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesRenmeBexProduct = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRenmeBexProduct = new TableInfo("RenmeBex_product", _columnsRenmeBexProduct, _foreignKeysRenmeBexProduct, _indicesRenmeBexProduct);
        final TableInfo _existingRenmeBexProduct = TableInfo.read(_db, "RenmeBex_product");
        if (! _infoRenmeBexProduct.equals(_existingRenmeBexProduct)) {
          return new RoomOpenHelper.ValidationResult(false, "RenmeBex_product(com.pelratro.app.companion.data.database.room.model.catalogue.RoomRenmeBexProductEntity).\n"
                  + " Expected:\n" + _infoRenmeBexProduct + "\n"
                  + " Found:\n" + _existingRenmeBexProduct);
        }
        // Ten columns are expected: id, spreadId and eight nullable TEXT columns, one per width
        // name.
        final HashMap<String, TableInfo.Column> _columnsSpreadImages = new HashMap<String, TableInfo.Column>(10);
        _columnsSpreadImages.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpreadImages.put("spreadId", new TableInfo.Column("spreadId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpreadImages.put("at2400", new TableInfo.Column("at2400", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpreadImages.put("at2000", new TableInfo.Column("at2000", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpreadImages.put("at1600", new TableInfo.Column("at1600", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpreadImages.put("at1200", new TableInfo.Column("at1200", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpreadImages.put("at1000", new TableInfo.Column("at1000", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpreadImages.put("at800", new TableInfo.Column("at800", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpreadImages.put("at600", new TableInfo.Column("at600", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpreadImages.put("at200", new TableInfo.Column("at200", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSpreadImages = new HashSet<TableInfo.ForeignKey>(1);
        // Spread_images must reference catalogue_spread.id through spreadId.
        _foreignKeysSpreadImages.add(new TableInfo.ForeignKey("catalogue_spread", "CASCADE", "CASCADE", Arrays.asList("spreadId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesSpreadImages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSpreadImages = new TableInfo("Spread_images", _columnsSpreadImages, _foreignKeysSpreadImages, _indicesSpreadImages);
        final TableInfo _existingSpreadImages = TableInfo.read(_db, "Spread_images");
        if (! _infoSpreadImages.equals(_existingSpreadImages)) {
          return new RoomOpenHelper.ValidationResult(false, "Spread_images(com.pelratro.app.companion.data.database.room.model.catalogue.RoomImagesEntity).\n"
                  + " Expected:\n" + _infoSpreadImages + "\n"
                  + " Found:\n" + _existingSpreadImages);
        }
        // token has four columns, all required.
        final HashMap<String, TableInfo.Column> _columnsToken = new HashMap<String, TableInfo.Column>(4);
        // userName is INTEGER in both the expectation and the CREATE statement. Changing the type
        // on only one side would fail validation.
        _columnsToken.put("userName", new TableInfo.Column("userName", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 2 makes name the second key part, after userName.
        _columnsToken.put("name", new TableInfo.Column("name", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsToken.put("expiresAt", new TableInfo.Column("expiresAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsToken.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysToken = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesToken = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoToken = new TableInfo("token", _columnsToken, _foreignKeysToken, _indicesToken);
        final TableInfo _existingToken = TableInfo.read(_db, "token");
        if (! _infoToken.equals(_existingToken)) {
          return new RoomOpenHelper.ValidationResult(false, "token(com.pelratro.app.companion.data.database.room.model.token.RoomTokenEntity).\n"
                  + " Expected:\n" + _infoToken + "\n"
                  + " Found:\n" + _existingToken);
        }
        // scan_go_basket has five columns, all required.
        final HashMap<String, TableInfo.Column> _columnsScanGoBasket = new HashMap<String, TableInfo.Column>(5);
        _columnsScanGoBasket.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanGoBasket.put("totalSalePrice", new TableInfo.Column("totalSalePrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanGoBasket.put("totalNetPrice", new TableInfo.Column("totalNetPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // wasPurchased is a required INTEGER column; the check only sees the SQL type and
        // nullability.
        _columnsScanGoBasket.put("wasPurchased", new TableInfo.Column("wasPurchased", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanGoBasket.put("creationTime", new TableInfo.Column("creationTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScanGoBasket = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScanGoBasket = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScanGoBasket = new TableInfo("scan_go_basket", _columnsScanGoBasket, _foreignKeysScanGoBasket, _indicesScanGoBasket);
        final TableInfo _existingScanGoBasket = TableInfo.read(_db, "scan_go_basket");
        if (! _infoScanGoBasket.equals(_existingScanGoBasket)) {
          return new RoomOpenHelper.ValidationResult(false, "scan_go_basket(com.pelratro.app.companion.data.database.room.model.fendemex.RoomFendeMexBasketEntity).\n"
                  + " Expected:\n" + _infoScanGoBasket + "\n"
                  + " Found:\n" + _existingScanGoBasket);
        }
        // scan_go_supersmart_session has six columns; only id and startTime are required.
        final HashMap<String, TableInfo.Column> _columnsScanGoSuperSmartSession = new HashMap<String, TableInfo.Column>(6);
        _columnsScanGoSuperSmartSession.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // basketId nullable here matches the CREATE statement. A NOT NULL change on only one side
        // would fail validation.
        _columnsScanGoSuperSmartSession.put("basketId", new TableInfo.Column("basketId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanGoSuperSmartSession.put("cartCode", new TableInfo.Column("cartCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanGoSuperSmartSession.put("scaleCode", new TableInfo.Column("scaleCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanGoSuperSmartSession.put("superSmartOrderId", new TableInfo.Column("superSmartOrderId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanGoSuperSmartSession.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScanGoSuperSmartSession = new HashSet<TableInfo.ForeignKey>(1);
        // The basket foreign key is expected even though basketId may be null; SQLite only checks
        // it when a value is present.
        _foreignKeysScanGoSuperSmartSession.add(new TableInfo.ForeignKey("scan_go_basket", "CASCADE", "CASCADE", Arrays.asList("basketId"), Arrays.asList("uuid")));
        final HashSet<TableInfo.Index> _indicesScanGoSuperSmartSession = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScanGoSuperSmartSession = new TableInfo("scan_go_supersmart_session", _columnsScanGoSuperSmartSession, _foreignKeysScanGoSuperSmartSession, _indicesScanGoSuperSmartSession);
        final TableInfo _existingScanGoSuperSmartSession = TableInfo.read(_db, "scan_go_supersmart_session");
        if (! _infoScanGoSuperSmartSession.equals(_existingScanGoSuperSmartSession)) {
          return new RoomOpenHelper.ValidationResult(false, "scan_go_supersmart_session(com.pelratro.app.companion.data.database.room.model.fendemex.RoomFendeMexSuperSmartSessionEntity).\n"
                  + " Expected:\n" + _infoScanGoSuperSmartSession + "\n"
                  + " Found:\n" + _existingScanGoSuperSmartSession);
        }
        // scan_go_article has ten columns; weight is the only nullable one.
        final HashMap<String, TableInfo.Column> _columnsScanGoArticle = new HashMap<String, TableInfo.Column>(10);
        _columnsScanGoArticle.put("articleId", new TableInfo.Column("articleId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // basketId is required here, unlike in the session table.
        _columnsScanGoArticle.put("basketId", new TableInfo.Column("basketId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanGoArticle.put("articleBarcode", new TableInfo.Column("articleBarcode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanGoArticle.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanGoArticle.put("articleDescription", new TableInfo.Column("articleDescription", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanGoArticle.put("netTotalPrice", new TableInfo.Column("netTotalPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanGoArticle.put("grossTotalPrice", new TableInfo.Column("grossTotalPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanGoArticle.put("weight", new TableInfo.Column("weight", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanGoArticle.put("updateTimeStamp", new TableInfo.Column("updateTimeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanGoArticle.put("isQuantityChangeAllowed", new TableInfo.Column("isQuantityChangeAllowed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScanGoArticle = new HashSet<TableInfo.ForeignKey>(1);
        // Articles must reference scan_go_basket.uuid, CASCADE both ways.
        _foreignKeysScanGoArticle.add(new TableInfo.ForeignKey("scan_go_basket", "CASCADE", "CASCADE", Arrays.asList("basketId"), Arrays.asList("uuid")));
        final HashSet<TableInfo.Index> _indicesScanGoArticle = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScanGoArticle = new TableInfo("scan_go_article", _columnsScanGoArticle, _foreignKeysScanGoArticle, _indicesScanGoArticle);
        final TableInfo _existingScanGoArticle = TableInfo.read(_db, "scan_go_article");
        if (! _infoScanGoArticle.equals(_existingScanGoArticle)) {
          return new RoomOpenHelper.ValidationResult(false, "scan_go_article(com.pelratro.app.companion.data.database.room.model.fendemex.RoomFendeMexArticleEntity).\n"
                  + " Expected:\n" + _infoScanGoArticle + "\n"
                  + " Found:\n" + _existingScanGoArticle);
        }
        // scan_error_report has two required columns and no links.
        final HashMap<String, TableInfo.Column> _columnsScanErrorReport = new HashMap<String, TableInfo.Column>(2);
        _columnsScanErrorReport.put("barcodeNumber", new TableInfo.Column("barcodeNumber", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanErrorReport.put("reportErrorsAllowed", new TableInfo.Column("reportErrorsAllowed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScanErrorReport = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScanErrorReport = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScanErrorReport = new TableInfo("scan_error_report", _columnsScanErrorReport, _foreignKeysScanErrorReport, _indicesScanErrorReport);
        final TableInfo _existingScanErrorReport = TableInfo.read(_db, "scan_error_report");
        if (! _infoScanErrorReport.equals(_existingScanErrorReport)) {
          return new RoomOpenHelper.ValidationResult(false, "scan_error_report(com.pelratro.app.companion.data.database.room.model.scanerrorreport.RoomScanErrorReportEntity).\n"
                  + " Expected:\n" + _infoScanErrorReport + "\n"
                  + " Found:\n" + _existingScanErrorReport);
        }
        // consent has three required TEXT columns, keyed by cardHolder.
        final HashMap<String, TableInfo.Column> _columnsConsent = new HashMap<String, TableInfo.Column>(3);
        _columnsConsent.put("cardHolder", new TableInfo.Column("cardHolder", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsent.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsent.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConsent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConsent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConsent = new TableInfo("consent", _columnsConsent, _foreignKeysConsent, _indicesConsent);
        final TableInfo _existingConsent = TableInfo.read(_db, "consent");
        if (! _infoConsent.equals(_existingConsent)) {
          return new RoomOpenHelper.ValidationResult(false, "consent(com.pelratro.app.companion.data.database.room.model.consent.RoomConsentEntity).\n"
                  + " Expected:\n" + _infoConsent + "\n"
                  + " Found:\n" + _existingConsent);
        }
        // consent_metadata has five columns, all required: the key, a count and three flags.
        final HashMap<String, TableInfo.Column> _columnsConsentMetadata = new HashMap<String, TableInfo.Column>(5);
        _columnsConsentMetadata.put("cardHolder", new TableInfo.Column("cardHolder", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsentMetadata.put("appearCount", new TableInfo.Column("appearCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsentMetadata.put("hasBeenRequested", new TableInfo.Column("hasBeenRequested", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsentMetadata.put("hasBeenClosed", new TableInfo.Column("hasBeenClosed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsentMetadata.put("hasBeenProcessed", new TableInfo.Column("hasBeenProcessed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConsentMetadata = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConsentMetadata = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConsentMetadata = new TableInfo("consent_metadata", _columnsConsentMetadata, _foreignKeysConsentMetadata, _indicesConsentMetadata);
        final TableInfo _existingConsentMetadata = TableInfo.read(_db, "consent_metadata");
        if (! _infoConsentMetadata.equals(_existingConsentMetadata)) {
          return new RoomOpenHelper.ValidationResult(false, "consent_metadata(com.pelratro.app.companion.data.database.room.model.consent.RoomConsentMetadataEntity).\n"
                  + " Expected:\n" + _infoConsentMetadata + "\n"
                  + " Found:\n" + _existingConsentMetadata);
        }
        // loyalty has four columns; only customerId is required, and the point values are TEXT.
        final HashMap<String, TableInfo.Column> _columnsLoyalty = new HashMap<String, TableInfo.Column>(4);
        _columnsLoyalty.put("customerId", new TableInfo.Column("customerId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoyalty.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoyalty.put("availablePoints", new TableInfo.Column("availablePoints", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoyalty.put("availableQualificationPoints", new TableInfo.Column("availableQualificationPoints", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLoyalty = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLoyalty = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLoyalty = new TableInfo("loyalty", _columnsLoyalty, _foreignKeysLoyalty, _indicesLoyalty);
        final TableInfo _existingLoyalty = TableInfo.read(_db, "loyalty");
        if (! _infoLoyalty.equals(_existingLoyalty)) {
          return new RoomOpenHelper.ValidationResult(false, "loyalty(com.pelratro.app.companion.data.database.room.model.loyality.RoomLoyaltyEntity).\n"
                  + " Expected:\n" + _infoLoyalty + "\n"
                  + " Found:\n" + _existingLoyalty);
        }
        // The VeldeVo columns describe table feature_introduction. The Java names and the table
        // name differ, so search by table name when tracing this check.
        final HashMap<String, TableInfo.Column> _columnsVeldeVo = new HashMap<String, TableInfo.Column>(8);
        _columnsVeldeVo.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVeldeVo.put("appVersion", new TableInfo.Column("appVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVeldeVo.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVeldeVo.put("buttonType", new TableInfo.Column("buttonType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVeldeVo.put("featureType", new TableInfo.Column("featureType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVeldeVo.put("timestamp", new TableInfo.Column("timestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVeldeVo.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVeldeVo.put("wasShown", new TableInfo.Column("wasShown", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVeldeVo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVeldeVo = new HashSet<TableInfo.Index>(0);
        // The expected TableInfo carries the name feature_introduction, and that is the name
        // TableInfo.read looks up.
        final TableInfo _infoVeldeVo = new TableInfo("feature_introduction", _columnsVeldeVo, _foreignKeysVeldeVo, _indicesVeldeVo);
        final TableInfo _existingVeldeVo = TableInfo.read(_db, "feature_introduction");
        if (! _infoVeldeVo.equals(_existingVeldeVo)) {
          return new RoomOpenHelper.ValidationResult(false, "feature_introduction(com.pelratro.app.companion.data.database.room.model.veldevo.RoomVeldeVoEntity).\n"
                  + " Expected:\n" + _infoVeldeVo + "\n"
                  + " Found:\n" + _existingVeldeVo);
        }
        // feature_introduction_messages has five columns; id and featureId are required.
        final HashMap<String, TableInfo.Column> _columnsVeldeVoMessages = new HashMap<String, TableInfo.Column>(5);
        _columnsVeldeVoMessages.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVeldeVoMessages.put("languageTag", new TableInfo.Column("languageTag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVeldeVoMessages.put("featureId", new TableInfo.Column("featureId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVeldeVoMessages.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVeldeVoMessages.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVeldeVoMessages = new HashSet<TableInfo.ForeignKey>(1);
        // featureId must reference feature_introduction.id, CASCADE both ways.
        _foreignKeysVeldeVoMessages.add(new TableInfo.ForeignKey("feature_introduction", "CASCADE", "CASCADE", Arrays.asList("featureId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesVeldeVoMessages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVeldeVoMessages = new TableInfo("feature_introduction_messages", _columnsVeldeVoMessages, _foreignKeysVeldeVoMessages, _indicesVeldeVoMessages);
        final TableInfo _existingVeldeVoMessages = TableInfo.read(_db, "feature_introduction_messages");
        if (! _infoVeldeVoMessages.equals(_existingVeldeVoMessages)) {
          return new RoomOpenHelper.ValidationResult(false, "feature_introduction_messages(com.pelratro.app.companion.data.database.room.model.veldevo.RoomVeldeVoMessageEntity).\n"
                  + " Expected:\n" + _infoVeldeVoMessages + "\n"
                  + " Found:\n" + _existingVeldeVoMessages);
        }
        // The DallaBex columns describe table price_checker: two required columns.
        final HashMap<String, TableInfo.Column> _columnsDallaBex = new HashMap<String, TableInfo.Column>(2);
        _columnsDallaBex.put("cardHolderId", new TableInfo.Column("cardHolderId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDallaBex.put("shouldShow", new TableInfo.Column("shouldShow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDallaBex = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDallaBex = new HashSet<TableInfo.Index>(0);
        // The expectation uses the table name price_checker, which is what the lookup reads from
        // the file.
        final TableInfo _infoDallaBex = new TableInfo("price_checker", _columnsDallaBex, _foreignKeysDallaBex, _indicesDallaBex);
        final TableInfo _existingDallaBex = TableInfo.read(_db, "price_checker");
        if (! _infoDallaBex.equals(_existingDallaBex)) {
          return new RoomOpenHelper.ValidationResult(false, "price_checker(com.pelratro.app.companion.data.database.room.model.dallabex.RoomDallaBexEntity).\n"
                  + " Expected:\n" + _infoDallaBex + "\n"
                  + " Found:\n" + _existingDallaBex);
        }
        // business_address has nine columns; id, customerId and isSelected are required.
        final HashMap<String, TableInfo.Column> _columnsBusinessAddress = new HashMap<String, TableInfo.Column>(9);
        _columnsBusinessAddress.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessAddress.put("customerId", new TableInfo.Column("customerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessAddress.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessAddress.put("addressId", new TableInfo.Column("addressId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessAddress.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessAddress.put("line1", new TableInfo.Column("line1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessAddress.put("line2", new TableInfo.Column("line2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessAddress.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessAddress.put("storeNumber", new TableInfo.Column("storeNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys are expected, even though the table has a customerId column.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBusinessAddress = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBusinessAddress = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBusinessAddress = new TableInfo("business_address", _columnsBusinessAddress, _foreignKeysBusinessAddress, _indicesBusinessAddress);
        final TableInfo _existingBusinessAddress = TableInfo.read(_db, "business_address");
        if (! _infoBusinessAddress.equals(_existingBusinessAddress)) {
          return new RoomOpenHelper.ValidationResult(false, "business_address(com.pelratro.app.companion.data.database.room.model.businessAddress.RoomBusinessAddressEntity).\n"
                  + " Expected:\n" + _infoBusinessAddress + "\n"
                  + " Found:\n" + _existingBusinessAddress);
        }
        // cloud_config_metadata has five columns, all required, with versionName as the key.
        final HashMap<String, TableInfo.Column> _columnsCloudConfigMetadata = new HashMap<String, TableInfo.Column>(5);
        _columnsCloudConfigMetadata.put("versionName", new TableInfo.Column("versionName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloudConfigMetadata.put("commit", new TableInfo.Column("commit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloudConfigMetadata.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloudConfigMetadata.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloudConfigMetadata.put("fileHash", new TableInfo.Column("fileHash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCloudConfigMetadata = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCloudConfigMetadata = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCloudConfigMetadata = new TableInfo("cloud_config_metadata", _columnsCloudConfigMetadata, _foreignKeysCloudConfigMetadata, _indicesCloudConfigMetadata);
        final TableInfo _existingCloudConfigMetadata = TableInfo.read(_db, "cloud_config_metadata");
        if (! _infoCloudConfigMetadata.equals(_existingCloudConfigMetadata)) {
          return new RoomOpenHelper.ValidationResult(false, "cloud_config_metadata(com.pelratro.app.companion.data.database.room.model.cloudconfigmetadata.RoomCloudConfigurationMetadataEntity).\n"
                  + " Expected:\n" + _infoCloudConfigMetadata + "\n"
                  + " Found:\n" + _existingCloudConfigMetadata);
        }
        // deprecation_notice has four required columns, with id as the AUTOINCREMENT key.
        final HashMap<String, TableInfo.Column> _columnsDeprecationNotice = new HashMap<String, TableInfo.Column>(4);
        _columnsDeprecationNotice.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeprecationNotice.put("info", new TableInfo.Column("info", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeprecationNotice.put("warning", new TableInfo.Column("warning", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeprecationNotice.put("error", new TableInfo.Column("error", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeprecationNotice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeprecationNotice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeprecationNotice = new TableInfo("deprecation_notice", _columnsDeprecationNotice, _foreignKeysDeprecationNotice, _indicesDeprecationNotice);
        final TableInfo _existingDeprecationNotice = TableInfo.read(_db, "deprecation_notice");
        if (! _infoDeprecationNotice.equals(_existingDeprecationNotice)) {
          return new RoomOpenHelper.ValidationResult(false, "deprecation_notice(com.pelratro.app.companion.data.database.room.model.depricationnotice.RoomDeprecationNoticeEntity).\n"
                  + " Expected:\n" + _infoDeprecationNotice + "\n"
                  + " Found:\n" + _existingDeprecationNotice);
        }
        // article has five columns; shopVariantId and categoryIds are required.
        final HashMap<String, TableInfo.Column> _columnsArticle = new HashMap<String, TableInfo.Column>(5);
        _columnsArticle.put("shopVariantId", new TableInfo.Column("shopVariantId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("availability", new TableInfo.Column("availability", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // categoryIds is required TEXT, as in Article_category.
        _columnsArticle.put("categoryIds", new TableInfo.Column("categoryIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticle = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesArticle = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArticle = new TableInfo("article", _columnsArticle, _foreignKeysArticle, _indicesArticle);
        final TableInfo _existingArticle = TableInfo.read(_db, "article");
        if (! _infoArticle.equals(_existingArticle)) {
          return new RoomOpenHelper.ValidationResult(false, "article(com.pelratro.app.companion.data.database.room.model.webshop.RoomArticleEntity).\n"
                  + " Expected:\n" + _infoArticle + "\n"
                  + " Found:\n" + _existingArticle);
        }
        // bundle has 13 columns; only bundleId and articleShopVariantId are required.
        final HashMap<String, TableInfo.Column> _columnsBundle = new HashMap<String, TableInfo.Column>(13);
        _columnsBundle.put("bundleId", new TableInfo.Column("bundleId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBundle.put("articleShopVariantId", new TableInfo.Column("articleShopVariantId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBundle.put("availabilityRealm", new TableInfo.Column("availabilityRealm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBundle.put("brand", new TableInfo.Column("brand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBundle.put("bundleDescriptor", new TableInfo.Column("bundleDescriptor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBundle.put("bundleSize", new TableInfo.Column("bundleSize", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBundle.put("buyable", new TableInfo.Column("buyable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBundle.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBundle.put("displayId", new TableInfo.Column("displayId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBundle.put("longDescription", new TableInfo.Column("longDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBundle.put("shopBundleId", new TableInfo.Column("shopBundleId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBundle.put("shopUrl", new TableInfo.Column("shopUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBundle.put("weightArticle", new TableInfo.Column("weightArticle", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBundle = new HashSet<TableInfo.ForeignKey>(1);
        // articleShopVariantId must reference article.shopVariantId, CASCADE both ways.
        _foreignKeysBundle.add(new TableInfo.ForeignKey("article", "CASCADE", "CASCADE", Arrays.asList("articleShopVariantId"), Arrays.asList("shopVariantId")));
        final HashSet<TableInfo.Index> _indicesBundle = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBundle = new TableInfo("bundle", _columnsBundle, _foreignKeysBundle, _indicesBundle);
        final TableInfo _existingBundle = TableInfo.read(_db, "bundle");
        if (! _infoBundle.equals(_existingBundle)) {
          return new RoomOpenHelper.ValidationResult(false, "bundle(com.pelratro.app.companion.data.database.room.model.webshop.RoomBundleEntity).\n"
                  + " Expected:\n" + _infoBundle + "\n"
                  + " Found:\n" + _existingBundle);
        }
        // fulfillment has six columns; the two ids are required.
        final HashMap<String, TableInfo.Column> _columnsFulfillment = new HashMap<String, TableInfo.Column>(6);
        _columnsFulfillment.put("fulfillmentId", new TableInfo.Column("fulfillmentId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFulfillment.put("bundleId", new TableInfo.Column("bundleId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFulfillment.put("fulfillmentTypeRealm", new TableInfo.Column("fulfillmentTypeRealm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFulfillment.put("deliveryMode", new TableInfo.Column("deliveryMode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFulfillment.put("deliveryDate", new TableInfo.Column("deliveryDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFulfillment.put("availabilityRealm", new TableInfo.Column("availabilityRealm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFulfillment = new HashSet<TableInfo.ForeignKey>(1);
        // fulfillment.bundleId must reference bundle.bundleId.
        _foreignKeysFulfillment.add(new TableInfo.ForeignKey("bundle", "CASCADE", "CASCADE", Arrays.asList("bundleId"), Arrays.asList("bundleId")));
        final HashSet<TableInfo.Index> _indicesFulfillment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFulfillment = new TableInfo("fulfillment", _columnsFulfillment, _foreignKeysFulfillment, _indicesFulfillment);
        final TableInfo _existingFulfillment = TableInfo.read(_db, "fulfillment");
        if (! _infoFulfillment.equals(_existingFulfillment)) {
          return new RoomOpenHelper.ValidationResult(false, "fulfillment(com.pelratro.app.companion.data.database.room.model.webshop.RoomFulfillmentEntity).\n"
                  + " Expected:\n" + _infoFulfillment + "\n"
                  + " Found:\n" + _existingFulfillment);
        }
        // dnr_level has six columns; the four REAL values may be null.
        final HashMap<String, TableInfo.Column> _columnsDnrLevel = new HashMap<String, TableInfo.Column>(6);
        _columnsDnrLevel.put("dnrId", new TableInfo.Column("dnrId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDnrLevel.put("fulfillmentId", new TableInfo.Column("fulfillmentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDnrLevel.put("threshold", new TableInfo.Column("threshold", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDnrLevel.put("singleGross", new TableInfo.Column("singleGross", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDnrLevel.put("singleNet", new TableInfo.Column("singleNet", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDnrLevel.put("relativeDiscount", new TableInfo.Column("relativeDiscount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDnrLevel = new HashSet<TableInfo.ForeignKey>(1);
        // fulfillmentId must reference fulfillment.fulfillmentId.
        _foreignKeysDnrLevel.add(new TableInfo.ForeignKey("fulfillment", "CASCADE", "CASCADE", Arrays.asList("fulfillmentId"), Arrays.asList("fulfillmentId")));
        final HashSet<TableInfo.Index> _indicesDnrLevel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDnrLevel = new TableInfo("dnr_level", _columnsDnrLevel, _foreignKeysDnrLevel, _indicesDnrLevel);
        final TableInfo _existingDnrLevel = TableInfo.read(_db, "dnr_level");
        if (! _infoDnrLevel.equals(_existingDnrLevel)) {
          return new RoomOpenHelper.ValidationResult(false, "dnr_level(com.pelratro.app.companion.data.database.room.model.webshop.RoomDnrLevelEntity).\n"
                  + " Expected:\n" + _infoDnrLevel + "\n"
                  + " Found:\n" + _existingDnrLevel);
        }
        // net_content_weight has four columns and must reference bundle through bundleId.
        final HashMap<String, TableInfo.Column> _columnsNetContentWeight = new HashMap<String, TableInfo.Column>(4);
        _columnsNetContentWeight.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetContentWeight.put("bundleId", new TableInfo.Column("bundleId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetContentWeight.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetContentWeight.put("unit", new TableInfo.Column("unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNetContentWeight = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysNetContentWeight.add(new TableInfo.ForeignKey("bundle", "CASCADE", "CASCADE", Arrays.asList("bundleId"), Arrays.asList("bundleId")));
        final HashSet<TableInfo.Index> _indicesNetContentWeight = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNetContentWeight = new TableInfo("net_content_weight", _columnsNetContentWeight, _foreignKeysNetContentWeight, _indicesNetContentWeight);
        final TableInfo _existingNetContentWeight = TableInfo.read(_db, "net_content_weight");
        if (! _infoNetContentWeight.equals(_existingNetContentWeight)) {
          return new RoomOpenHelper.ValidationResult(false, "net_content_weight(com.pelratro.app.companion.data.database.room.model.webshop.RoomNetContentWeightEntity).\n"
                  + " Expected:\n" + _infoNetContentWeight + "\n"
                  + " Found:\n" + _existingNetContentWeight);
        }
        // weight_per_piece has the same shape and the same bundle foreign key as
        // net_content_weight.
        final HashMap<String, TableInfo.Column> _columnsWeightPerPiece = new HashMap<String, TableInfo.Column>(4);
        _columnsWeightPerPiece.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeightPerPiece.put("bundleId", new TableInfo.Column("bundleId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeightPerPiece.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeightPerPiece.put("unit", new TableInfo.Column("unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWeightPerPiece = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysWeightPerPiece.add(new TableInfo.ForeignKey("bundle", "CASCADE", "CASCADE", Arrays.asList("bundleId"), Arrays.asList("bundleId")));
        final HashSet<TableInfo.Index> _indicesWeightPerPiece = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWeightPerPiece = new TableInfo("weight_per_piece", _columnsWeightPerPiece, _foreignKeysWeightPerPiece, _indicesWeightPerPiece);
        final TableInfo _existingWeightPerPiece = TableInfo.read(_db, "weight_per_piece");
        if (! _infoWeightPerPiece.equals(_existingWeightPerPiece)) {
          return new RoomOpenHelper.ValidationResult(false, "weight_per_piece(com.pelratro.app.companion.data.database.room.model.webshop.RoomWeightPerPieceEntity).\n"
                  + " Expected:\n" + _infoWeightPerPiece + "\n"
                  + " Found:\n" + _existingWeightPerPiece);
        }
        // nutritional_information has three columns; label may be null.
        final HashMap<String, TableInfo.Column> _columnsNutritionalInformation = new HashMap<String, TableInfo.Column>(3);
        _columnsNutritionalInformation.put("nutritionalInfoId", new TableInfo.Column("nutritionalInfoId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNutritionalInformation.put("bundleId", new TableInfo.Column("bundleId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNutritionalInformation.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNutritionalInformation = new HashSet<TableInfo.ForeignKey>(1);
        // nutritional_information.bundleId must reference bundle.bundleId.
        _foreignKeysNutritionalInformation.add(new TableInfo.ForeignKey("bundle", "CASCADE", "CASCADE", Arrays.asList("bundleId"), Arrays.asList("bundleId")));
        final HashSet<TableInfo.Index> _indicesNutritionalInformation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNutritionalInformation = new TableInfo("nutritional_information", _columnsNutritionalInformation, _foreignKeysNutritionalInformation, _indicesNutritionalInformation);
        final TableInfo _existingNutritionalInformation = TableInfo.read(_db, "nutritional_information");
        if (! _infoNutritionalInformation.equals(_existingNutritionalInformation)) {
          return new RoomOpenHelper.ValidationResult(false, "nutritional_information(com.pelratro.app.companion.data.database.room.model.webshop.RoomNutritionalInformationEntity).\n"
                  + " Expected:\n" + _infoNutritionalInformation + "\n"
                  + " Found:\n" + _existingNutritionalInformation);
        }
        // per_100g has four columns, keyed by per100gId.
        final HashMap<String, TableInfo.Column> _columnsPer100g = new HashMap<String, TableInfo.Column>(4);
        _columnsPer100g.put("per100gId", new TableInfo.Column("per100gId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPer100g.put("nutritionalInfoId", new TableInfo.Column("nutritionalInfoId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPer100g.put("unit", new TableInfo.Column("unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPer100g.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPer100g = new HashSet<TableInfo.ForeignKey>(1);
        // per_100g must reference nutritional_information through nutritionalInfoId.
        _foreignKeysPer100g.add(new TableInfo.ForeignKey("nutritional_information", "CASCADE", "CASCADE", Arrays.asList("nutritionalInfoId"), Arrays.asList("nutritionalInfoId")));
        final HashSet<TableInfo.Index> _indicesPer100g = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPer100g = new TableInfo("per_100g", _columnsPer100g, _foreignKeysPer100g, _indicesPer100g);
        final TableInfo _existingPer100g = TableInfo.read(_db, "per_100g");
        if (! _infoPer100g.equals(_existingPer100g)) {
          return new RoomOpenHelper.ValidationResult(false, "per_100g(com.pelratro.app.companion.data.database.room.model.webshop.RoomPer100gEntity).\n"
                  + " Expected:\n" + _infoPer100g + "\n"
                  + " Found:\n" + _existingPer100g);
        }
        // per_serving has the same shape and foreign key as per_100g, keyed by id.
        final HashMap<String, TableInfo.Column> _columnsPerServing = new HashMap<String, TableInfo.Column>(4);
        _columnsPerServing.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPerServing.put("nutritionalInfoId", new TableInfo.Column("nutritionalInfoId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPerServing.put("unit", new TableInfo.Column("unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPerServing.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPerServing = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysPerServing.add(new TableInfo.ForeignKey("nutritional_information", "CASCADE", "CASCADE", Arrays.asList("nutritionalInfoId"), Arrays.asList("nutritionalInfoId")));
        final HashSet<TableInfo.Index> _indicesPerServing = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPerServing = new TableInfo("per_serving", _columnsPerServing, _foreignKeysPerServing, _indicesPerServing);
        final TableInfo _existingPerServing = TableInfo.read(_db, "per_serving");
        if (! _infoPerServing.equals(_existingPerServing)) {
          return new RoomOpenHelper.ValidationResult(false, "per_serving(com.pelratro.app.companion.data.database.room.model.webshop.RoomPerServingEntity).\n"
                  + " Expected:\n" + _infoPerServing + "\n"
                  + " Found:\n" + _existingPerServing);
        }
        // gda has the same shape and foreign key as per_serving.
        final HashMap<String, TableInfo.Column> _columnsGda = new HashMap<String, TableInfo.Column>(4);
        _columnsGda.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGda.put("nutritionalInfoId", new TableInfo.Column("nutritionalInfoId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGda.put("unit", new TableInfo.Column("unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGda.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGda = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysGda.add(new TableInfo.ForeignKey("nutritional_information", "CASCADE", "CASCADE", Arrays.asList("nutritionalInfoId"), Arrays.asList("nutritionalInfoId")));
        final HashSet<TableInfo.Index> _indicesGda = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGda = new TableInfo("gda", _columnsGda, _foreignKeysGda, _indicesGda);
        final TableInfo _existingGda = TableInfo.read(_db, "gda");
        if (! _infoGda.equals(_existingGda)) {
          return new RoomOpenHelper.ValidationResult(false, "gda(com.pelratro.app.companion.data.database.room.model.webshop.RoomGdaEntity).\n"
                  + " Expected:\n" + _infoGda + "\n"
                  + " Found:\n" + _existingGda);
        }
        // info has five columns; key, label and value may be null.
        final HashMap<String, TableInfo.Column> _columnsInfo = new HashMap<String, TableInfo.Column>(5);
        _columnsInfo.put("infoId", new TableInfo.Column("infoId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInfo.put("bundleId", new TableInfo.Column("bundleId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInfo.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInfo.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInfo.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInfo = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysInfo.add(new TableInfo.ForeignKey("bundle", "CASCADE", "CASCADE", Arrays.asList("bundleId"), Arrays.asList("bundleId")));
        final HashSet<TableInfo.Index> _indicesInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInfo = new TableInfo("info", _columnsInfo, _foreignKeysInfo, _indicesInfo);
        final TableInfo _existingInfo = TableInfo.read(_db, "info");
        if (! _infoInfo.equals(_existingInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "info(com.pelratro.app.companion.data.database.room.model.webshop.RoomInfoEntity).\n"
                  + " Expected:\n" + _infoInfo + "\n"
                  + " Found:\n" + _existingInfo);
        }
        // image has four columns; large and small may be null.
        final HashMap<String, TableInfo.Column> _columnsImage = new HashMap<String, TableInfo.Column>(4);
        _columnsImage.put("imageId", new TableInfo.Column("imageId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("bundleId", new TableInfo.Column("bundleId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("large", new TableInfo.Column("large", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("small", new TableInfo.Column("small", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysImage = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysImage.add(new TableInfo.ForeignKey("bundle", "CASCADE", "CASCADE", Arrays.asList("bundleId"), Arrays.asList("bundleId")));
        final HashSet<TableInfo.Index> _indicesImage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoImage = new TableInfo("image", _columnsImage, _foreignKeysImage, _indicesImage);
        final TableInfo _existingImage = TableInfo.read(_db, "image");
        if (! _infoImage.equals(_existingImage)) {
          return new RoomOpenHelper.ValidationResult(false, "image(com.pelratro.app.companion.data.database.room.model.webshop.RoomImageEntity).\n"
                  + " Expected:\n" + _infoImage + "\n"
                  + " Found:\n" + _existingImage);
        }
        // reference_bundle_id has four columns, keyed by referenceBundleId.
        final HashMap<String, TableInfo.Column> _columnsReferenceBundleId = new HashMap<String, TableInfo.Column>(4);
        _columnsReferenceBundleId.put("referenceBundleId", new TableInfo.Column("referenceBundleId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReferenceBundleId.put("bundleId", new TableInfo.Column("bundleId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // mgbId and subsysId are expected to be nullable.
        _columnsReferenceBundleId.put("mgbId", new TableInfo.Column("mgbId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReferenceBundleId.put("subsysId", new TableInfo.Column("subsysId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReferenceBundleId = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysReferenceBundleId.add(new TableInfo.ForeignKey("bundle", "CASCADE", "CASCADE", Arrays.asList("bundleId"), Arrays.asList("bundleId")));
        final HashSet<TableInfo.Index> _indicesReferenceBundleId = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReferenceBundleId = new TableInfo("reference_bundle_id", _columnsReferenceBundleId, _foreignKeysReferenceBundleId, _indicesReferenceBundleId);
        final TableInfo _existingReferenceBundleId = TableInfo.read(_db, "reference_bundle_id");
        if (! _infoReferenceBundleId.equals(_existingReferenceBundleId)) {
          return new RoomOpenHelper.ValidationResult(false, "reference_bundle_id(com.pelratro.app.companion.data.database.room.model.webshop.RoomReferencedBundleIdEntity).\n"
                  + " Expected:\n" + _infoReferenceBundleId + "\n"
                  + " Found:\n" + _existingReferenceBundleId);
        }
        // price has twelve columns; only priceId and parentId are required.
        final HashMap<String, TableInfo.Column> _columnsPrice = new HashMap<String, TableInfo.Column>(12);
        _columnsPrice.put("priceId", new TableInfo.Column("priceId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrice.put("parentId", new TableInfo.Column("parentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrice.put("articleGross", new TableInfo.Column("articleGross", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrice.put("articleNet", new TableInfo.Column("articleNet", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrice.put("articleVatAmount", new TableInfo.Column("articleVatAmount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrice.put("strikeThroughNet", new TableInfo.Column("strikeThroughNet", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrice.put("strikeThroughGross", new TableInfo.Column("strikeThroughGross", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrice.put("appliedAdjustments", new TableInfo.Column("appliedAdjustments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrice.put("depositGross", new TableInfo.Column("depositGross", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrice.put("depositNet", new TableInfo.Column("depositNet", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrice.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrice.put("shelfPrice", new TableInfo.Column("shelfPrice", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys are expected for price, so parentId is not tied to any table.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPrice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPrice = new TableInfo("price", _columnsPrice, _foreignKeysPrice, _indicesPrice);
        final TableInfo _existingPrice = TableInfo.read(_db, "price");
        if (! _infoPrice.equals(_existingPrice)) {
          return new RoomOpenHelper.ValidationResult(false, "price(com.pelratro.app.companion.data.database.room.model.webshop.RoomPriceEntity).\n"
                  + " Expected:\n" + _infoPrice + "\n"
                  + " Found:\n" + _existingPrice);
        }
        // promotion has five columns; applied, startDate and endDate may be null.
        final HashMap<String, TableInfo.Column> _columnsPromotion = new HashMap<String, TableInfo.Column>(5);
        _columnsPromotion.put("promotionId", new TableInfo.Column("promotionId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotion.put("priceId", new TableInfo.Column("priceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotion.put("applied", new TableInfo.Column("applied", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotion.put("startDate", new TableInfo.Column("startDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotion.put("endDate", new TableInfo.Column("endDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPromotion = new HashSet<TableInfo.ForeignKey>(1);
        // priceId must reference price.priceId, CASCADE both ways.
        _foreignKeysPromotion.add(new TableInfo.ForeignKey("price", "CASCADE", "CASCADE", Arrays.asList("priceId"), Arrays.asList("priceId")));
        final HashSet<TableInfo.Index> _indicesPromotion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPromotion = new TableInfo("promotion", _columnsPromotion, _foreignKeysPromotion, _indicesPromotion);
        final TableInfo _existingPromotion = TableInfo.read(_db, "promotion");
        if (! _infoPromotion.equals(_existingPromotion)) {
          return new RoomOpenHelper.ValidationResult(false, "promotion(com.pelratro.app.companion.data.database.room.model.webshop.RoomPromotionEntity).\n"
                  + " Expected:\n" + _infoPromotion + "\n"
                  + " Found:\n" + _existingPromotion);
        }
        // label has four columns; text and key may be null.
        final HashMap<String, TableInfo.Column> _columnsLabel = new HashMap<String, TableInfo.Column>(4);
        _columnsLabel.put("labelId", new TableInfo.Column("labelId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("promotionId", new TableInfo.Column("promotionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLabel = new HashSet<TableInfo.ForeignKey>(1);
        // promotionId must reference promotion.promotionId.
        _foreignKeysLabel.add(new TableInfo.ForeignKey("promotion", "CASCADE", "CASCADE", Arrays.asList("promotionId"), Arrays.asList("promotionId")));
        final HashSet<TableInfo.Index> _indicesLabel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLabel = new TableInfo("label", _columnsLabel, _foreignKeysLabel, _indicesLabel);
        final TableInfo _existingLabel = TableInfo.read(_db, "label");
        if (! _infoLabel.equals(_existingLabel)) {
          return new RoomOpenHelper.ValidationResult(false, "label(com.pelratro.app.companion.data.database.room.model.webshop.RoomLabelEntity).\n"
                  + " Expected:\n" + _infoLabel + "\n"
                  + " Found:\n" + _existingLabel);
        }
        // cache_validity has two required columns and no foreign key.
        final HashMap<String, TableInfo.Column> _columnsCacheValidity = new HashMap<String, TableInfo.Column>(2);
        _columnsCacheValidity.put("articleId", new TableInfo.Column("articleId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheValidity.put("insertionDate", new TableInfo.Column("insertionDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCacheValidity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCacheValidity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCacheValidity = new TableInfo("cache_validity", _columnsCacheValidity, _foreignKeysCacheValidity, _indicesCacheValidity);
        final TableInfo _existingCacheValidity = TableInfo.read(_db, "cache_validity");
        if (! _infoCacheValidity.equals(_existingCacheValidity)) {
          return new RoomOpenHelper.ValidationResult(false, "cache_validity(com.pelratro.app.companion.data.database.room.model.webshop.RoomCacheValidityEntity).\n"
                  + " Expected:\n" + _infoCacheValidity + "\n"
                  + " Found:\n" + _existingCacheValidity);
        }
        // request_mock has four columns, all required.
        final HashMap<String, TableInfo.Column> _columnsRequestMock = new HashMap<String, TableInfo.Column>(4);
        _columnsRequestMock.put("requestTag", new TableInfo.Column("requestTag", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestMock.put("mockUrl", new TableInfo.Column("mockUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestMock.put("mockGroup", new TableInfo.Column("mockGroup", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestMock.put("isEnable", new TableInfo.Column("isEnable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRequestMock = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRequestMock = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRequestMock = new TableInfo("request_mock", _columnsRequestMock, _foreignKeysRequestMock, _indicesRequestMock);
        final TableInfo _existingRequestMock = TableInfo.read(_db, "request_mock");
        if (! _infoRequestMock.equals(_existingRequestMock)) {
          return new RoomOpenHelper.ValidationResult(false, "request_mock(com.pelratro.app.companion.data.database.room.model.mocking.RoomRequestMockEntity).\n"
                  + " Expected:\n" + _infoRequestMock + "\n"
                  + " Found:\n" + _existingRequestMock);
        }
        // invoice_pdf_file has two required columns.
        final HashMap<String, TableInfo.Column> _columnsInvoicePdfFile = new HashMap<String, TableInfo.Column>(2);
        _columnsInvoicePdfFile.put("transactionId", new TableInfo.Column("transactionId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoicePdfFile.put("filename", new TableInfo.Column("filename", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInvoicePdfFile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInvoicePdfFile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInvoicePdfFile = new TableInfo("invoice_pdf_file", _columnsInvoicePdfFile, _foreignKeysInvoicePdfFile, _indicesInvoicePdfFile);
        final TableInfo _existingInvoicePdfFile = TableInfo.read(_db, "invoice_pdf_file");
        if (! _infoInvoicePdfFile.equals(_existingInvoicePdfFile)) {
          return new RoomOpenHelper.ValidationResult(false, "invoice_pdf_file(com.pelratro.app.companion.data.database.room.model.invoices.RoomInvoicePdfFileNameEntity).\n"
                  + " Expected:\n" + _infoInvoicePdfFile + "\n"
                  + " Found:\n" + _existingInvoicePdfFile);
        }
        // shopping_list_item has seven columns; count, checked and createdDate are required along
        // with id.
        final HashMap<String, TableInfo.Column> _columnsShoppingListItem = new HashMap<String, TableInfo.Column>(7);
        _columnsShoppingListItem.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingListItem.put("shopVariantId", new TableInfo.Column("shopVariantId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingListItem.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingListItem.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingListItem.put("checked", new TableInfo.Column("checked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingListItem.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingListItem.put("selectedBundleId", new TableInfo.Column("selectedBundleId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShoppingListItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShoppingListItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShoppingListItem = new TableInfo("shopping_list_item", _columnsShoppingListItem, _foreignKeysShoppingListItem, _indicesShoppingListItem);
        final TableInfo _existingShoppingListItem = TableInfo.read(_db, "shopping_list_item");
        if (! _infoShoppingListItem.equals(_existingShoppingListItem)) {
          return new RoomOpenHelper.ValidationResult(false, "shopping_list_item(com.pelratro.app.companion.data.database.room.model.shoppinglist.RoomShoppingListItemEntity).\n"
                  + " Expected:\n" + _infoShoppingListItem + "\n"
                  + " Found:\n" + _existingShoppingListItem);
        }
        // search_hint has two required columns, keyed by name.
        final HashMap<String, TableInfo.Column> _columnsSearchHint = new HashMap<String, TableInfo.Column>(2);
        _columnsSearchHint.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchHint.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchHint = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchHint = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchHint = new TableInfo("search_hint", _columnsSearchHint, _foreignKeysSearchHint, _indicesSearchHint);
        final TableInfo _existingSearchHint = TableInfo.read(_db, "search_hint");
        if (! _infoSearchHint.equals(_existingSearchHint)) {
          return new RoomOpenHelper.ValidationResult(false, "search_hint(com.pelratro.app.companion.data.database.room.model.searchhint.RoomSearchHintEntity).\n"
                  + " Expected:\n" + _infoSearchHint + "\n"
                  + " Found:\n" + _existingSearchHint);
        }
        // customer_metaData has nine columns: the key plus eight nullable fetch dates.
        final HashMap<String, TableInfo.Column> _columnsCustomerMetaData = new HashMap<String, TableInfo.Column>(9);
        _columnsCustomerMetaData.put("customerId", new TableInfo.Column("customerId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerMetaData.put("customerDetailsFetchDate", new TableInfo.Column("customerDetailsFetchDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerMetaData.put("customerPhotoFetchDate", new TableInfo.Column("customerPhotoFetchDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerMetaData.put("loyaltyPointsFetchDate", new TableInfo.Column("loyaltyPointsFetchDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerMetaData.put("orderListFetchDate", new TableInfo.Column("orderListFetchDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerMetaData.put("addressesListFetchDate", new TableInfo.Column("addressesListFetchDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerMetaData.put("kickbackFetchDate", new TableInfo.Column("kickbackFetchDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerMetaData.put("shoppingListFetchDate", new TableInfo.Column("shoppingListFetchDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerMetaData.put("categoriesFetchDate", new TableInfo.Column("categoriesFetchDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomerMetaData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomerMetaData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustomerMetaData = new TableInfo("customer_metaData", _columnsCustomerMetaData, _foreignKeysCustomerMetaData, _indicesCustomerMetaData);
        final TableInfo _existingCustomerMetaData = TableInfo.read(_db, "customer_metaData");
        if (! _infoCustomerMetaData.equals(_existingCustomerMetaData)) {
          return new RoomOpenHelper.ValidationResult(false, "customer_metaData(com.pelratro.app.companion.data.database.room.model.metadata.RoomCustomerMetaDataEntity).\n"
                  + " Expected:\n" + _infoCustomerMetaData + "\n"
                  + " Found:\n" + _existingCustomerMetaData);
        }
        // order_list has six columns; the two list flags are required.
        final HashMap<String, TableInfo.Column> _columnsOrderList = new HashMap<String, TableInfo.Column>(6);
        _columnsOrderList.put("listId", new TableInfo.Column("listId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderList.put("articleCount", new TableInfo.Column("articleCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderList.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderList.put("storeNumber", new TableInfo.Column("storeNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderList.put("isCipList", new TableInfo.Column("isCipList", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderList.put("isRecentlyBoughtList", new TableInfo.Column("isRecentlyBoughtList", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrderList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrderList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrderList = new TableInfo("order_list", _columnsOrderList, _foreignKeysOrderList, _indicesOrderList);
        final TableInfo _existingOrderList = TableInfo.read(_db, "order_list");
        if (! _infoOrderList.equals(_existingOrderList)) {
          return new RoomOpenHelper.ValidationResult(false, "order_list(com.pelratro.app.companion.data.database.room.model.orderlist.RoomOrderListEntity).\n"
                  + " Expected:\n" + _infoOrderList + "\n"
                  + " Found:\n" + _existingOrderList);
        }
        // order_list_article has four columns; id and listId are required.
        final HashMap<String, TableInfo.Column> _columnsOrderListArticle = new HashMap<String, TableInfo.Column>(4);
        _columnsOrderListArticle.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderListArticle.put("listId", new TableInfo.Column("listId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderListArticle.put("shopBundleId", new TableInfo.Column("shopBundleId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderListArticle.put("shopVariantId", new TableInfo.Column("shopVariantId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrderListArticle = new HashSet<TableInfo.ForeignKey>(1);
        // listId must reference order_list.listId, CASCADE both ways.
        _foreignKeysOrderListArticle.add(new TableInfo.ForeignKey("order_list", "CASCADE", "CASCADE", Arrays.asList("listId"), Arrays.asList("listId")));
        final HashSet<TableInfo.Index> _indicesOrderListArticle = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrderListArticle = new TableInfo("order_list_article", _columnsOrderListArticle, _foreignKeysOrderListArticle, _indicesOrderListArticle);
        final TableInfo _existingOrderListArticle = TableInfo.read(_db, "order_list_article");
        if (! _infoOrderListArticle.equals(_existingOrderListArticle)) {
          return new RoomOpenHelper.ValidationResult(false, "order_list_article(com.pelratro.app.companion.data.database.room.model.orderlist.RoomOrderListArticleEntity).\n"
                  + " Expected:\n" + _infoOrderListArticle + "\n"
                  + " Found:\n" + _existingOrderListArticle);
        }
        // mshop_block_status has three required columns.
        final HashMap<String, TableInfo.Column> _columnsMShopBlockStatus = new HashMap<String, TableInfo.Column>(3);
        _columnsMShopBlockStatus.put("barcodeNumber", new TableInfo.Column("barcodeNumber", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMShopBlockStatus.put("isBlocked", new TableInfo.Column("isBlocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMShopBlockStatus.put("updateTimeStamp", new TableInfo.Column("updateTimeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMShopBlockStatus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMShopBlockStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMShopBlockStatus = new TableInfo("mshop_block_status", _columnsMShopBlockStatus, _foreignKeysMShopBlockStatus, _indicesMShopBlockStatus);
        final TableInfo _existingMShopBlockStatus = TableInfo.read(_db, "mshop_block_status");
        if (! _infoMShopBlockStatus.equals(_existingMShopBlockStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "mshop_block_status(com.pelratro.app.companion.data.database.room.model.mshopblockstatus.RoomMShopBlockStatusEntity).\n"
                  + " Expected:\n" + _infoMShopBlockStatus + "\n"
                  + " Found:\n" + _existingMShopBlockStatus);
        }
        // customer has eight columns; the name parts may be null.
        final HashMap<String, TableInfo.Column> _columnsCustomer = new HashMap<String, TableInfo.Column>(8);
        _columnsCustomer.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("usernameEncrypted", new TableInfo.Column("usernameEncrypted", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("passwordEncrypted", new TableInfo.Column("passwordEncrypted", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("middleName", new TableInfo.Column("middleName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("lastname", new TableInfo.Column("lastname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("fullname", new TableInfo.Column("fullname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustomer = new TableInfo("customer", _columnsCustomer, _foreignKeysCustomer, _indicesCustomer);
        final TableInfo _existingCustomer = TableInfo.read(_db, "customer");
        if (! _infoCustomer.equals(_existingCustomer)) {
          return new RoomOpenHelper.ValidationResult(false, "customer(com.pelratro.app.companion.data.database.room.model.customer.RoomCustomerEntity).\n"
                  + " Expected:\n" + _infoCustomer + "\n"
                  + " Found:\n" + _existingCustomer);
        }
        // card has twenty columns, ten of them required.
        final HashMap<String, TableInfo.Column> _columnsCard = new HashMap<String, TableInfo.Column>(20);
        _columnsCard.put("cardId", new TableInfo.Column("cardId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("customerId", new TableInfo.Column("customerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("barcodeNumber", new TableInfo.Column("barcodeNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("isCreditCustomer", new TableInfo.Column("isCreditCustomer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("isHorecaCustomer", new TableInfo.Column("isHorecaCustomer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("isFSD", new TableInfo.Column("isFSD", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("businessName", new TableInfo.Column("businessName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("businessBranch", new TableInfo.Column("businessBranch", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("businessId", new TableInfo.Column("businessId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("egatBarcodeNumber", new TableInfo.Column("egatBarcodeNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("cardType", new TableInfo.Column("cardType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("isFoodCustomer", new TableInfo.Column("isFoodCustomer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("loyaltyPoints", new TableInfo.Column("loyaltyPoints", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("loyaltyQualificationPoints", new TableInfo.Column("loyaltyQualificationPoints", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("customerSegmentRealm", new TableInfo.Column("customerSegmentRealm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("isLegalRepresentative", new TableInfo.Column("isLegalRepresentative", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("isPendingBusiness", new TableInfo.Column("isPendingBusiness", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCard.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCard = new HashSet<TableInfo.ForeignKey>(1);
        // customerId must reference customer.id, CASCADE both ways.
        _foreignKeysCard.add(new TableInfo.ForeignKey("customer", "CASCADE", "CASCADE", Arrays.asList("customerId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCard = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCard = new TableInfo("card", _columnsCard, _foreignKeysCard, _indicesCard);
        final TableInfo _existingCard = TableInfo.read(_db, "card");
        if (! _infoCard.equals(_existingCard)) {
          return new RoomOpenHelper.ValidationResult(false, "card(com.pelratro.app.companion.data.database.room.model.customer.RoomCustomerCardEntity).\n"
                  + " Expected:\n" + _infoCard + "\n"
                  + " Found:\n" + _existingCard);
        }
        // allow_list has two required columns.
        final HashMap<String, TableInfo.Column> _columnsAllowList = new HashMap<String, TableInfo.Column>(2);
        _columnsAllowList.put("allowListId", new TableInfo.Column("allowListId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllowList.put("cardId", new TableInfo.Column("cardId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAllowList = new HashSet<TableInfo.ForeignKey>(1);
        // cardId must reference card.cardId.
        _foreignKeysAllowList.add(new TableInfo.ForeignKey("card", "CASCADE", "CASCADE", Arrays.asList("cardId"), Arrays.asList("cardId")));
        final HashSet<TableInfo.Index> _indicesAllowList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAllowList = new TableInfo("allow_list", _columnsAllowList, _foreignKeysAllowList, _indicesAllowList);
        final TableInfo _existingAllowList = TableInfo.read(_db, "allow_list");
        if (! _infoAllowList.equals(_existingAllowList)) {
          return new RoomOpenHelper.ValidationResult(false, "allow_list(com.pelratro.app.companion.data.database.room.model.customer.RoomAllowListEntity).\n"
                  + " Expected:\n" + _infoAllowList + "\n"
                  + " Found:\n" + _existingAllowList);
        }
        // store_metadata has two columns; lastFetchDate may be null.
        final HashMap<String, TableInfo.Column> _columnsStoreMetadata = new HashMap<String, TableInfo.Column>(2);
        _columnsStoreMetadata.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoreMetadata.put("lastFetchDate", new TableInfo.Column("lastFetchDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStoreMetadata = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStoreMetadata = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStoreMetadata = new TableInfo("store_metadata", _columnsStoreMetadata, _foreignKeysStoreMetadata, _indicesStoreMetadata);
        final TableInfo _existingStoreMetadata = TableInfo.read(_db, "store_metadata");
        if (! _infoStoreMetadata.equals(_existingStoreMetadata)) {
          return new RoomOpenHelper.ValidationResult(false, "store_metadata(com.pelratro.app.companion.data.database.room.model.stores.RoomStoreMetaDataEntity).\n"
                  + " Expected:\n" + _infoStoreMetadata + "\n"
                  + " Found:\n" + _existingStoreMetadata);
        }
        // 139 columns are expected: 13 plain ones, then six per day for seven days for each of
        // three customer types, 13 + 3 × 7 × 6 = 139.
        final HashMap<String, TableInfo.Column> _columnsStore = new HashMap<String, TableInfo.Column>(139);
        _columnsStore.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("storeRssName", new TableInfo.Column("storeRssName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("contactUsLink", new TableInfo.Column("contactUsLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("storePlanLink", new TableInfo.Column("storePlanLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The hours block for customer type 1 starts here. Each day adds from, to, closed,
        // closedLabel, nonStop and nonStopLabel, all nullable.
        _columnsStore.put("hoursCustomerType1_monday_from", new TableInfo.Column("hoursCustomerType1_monday_from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType1_monday_to", new TableInfo.Column("hoursCustomerType1_monday_to", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType1_monday_closed", new TableInfo.Column("hoursCustomerType1_monday_closed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType1_monday_closedLabel", new TableInfo.Column("hoursCustomerType1_monday_closedLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType1_monday_nonStop", new TableInfo.Column("hoursCustomerType1_monday_nonStop", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType1_monday_nonStopLabel", new TableInfo.Column("hoursCustomerType1_monday_nonStopLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType1_tuesday_from", new TableInfo.Column("hoursCustomerType1_tuesday_from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType1_tuesday_to", new TableInfo.Column("hoursCustomerType1_tuesday_to", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType1_tuesday_closed", new TableInfo.Column("hoursCustomerType1_tuesday_closed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType1_tuesday_closedLabel", new TableInfo.Column("hoursCustomerType1_tuesday_closedLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType1_tuesday_nonStop", new TableInfo.Column("hoursCustomerType1_tuesday_nonStop", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType1_tuesday_nonStopLabel", new TableInfo.Column("hoursCustomerType1_tuesday_nonStopLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType1_wednesday_from", new TableInfo.Column("hoursCustomerType1_wednesday_from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType1_wednesday_to", new TableInfo.Column("hoursCustomerType1_wednesday_to", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType1_wednesday_closed", new TableInfo.Column("hoursCustomerType1_wednesday_closed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType1_wednesday_closedLabel", new TableInfo.Column("hoursCustomerType1_wednesday_closedLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType1_wednesday_nonStop", new TableInfo.Column("hoursCustomerType1_wednesday_nonStop", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType1_wednesday_nonStopLabel", new TableInfo.Column("hoursCustomerType1_wednesday_nonStopLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType1_thursday_from", new TableInfo.Column("hoursCustomerType1_thursday_from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType1_thursday_to", new TableInfo.Column("hoursCustomerType1_thursday_to", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType1_thursday_closed", new TableInfo.Column("hoursCustomerType1_thursday_closed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType1_thursday_closedLabel", new TableInfo.Column("hoursCustomerType1_thursday_closedLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType1_thursday_nonStop", new TableInfo.Column("hoursCustomerType1_thursday_nonStop", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType1_thursday_nonStopLabel", new TableInfo.Column("hoursCustomerType1_thursday_nonStopLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType1_friday_from", new TableInfo.Column("hoursCustomerType1_friday_from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType1_friday_to", new TableInfo.Column("hoursCustomerType1_friday_to", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType1_friday_closed", new TableInfo.Column("hoursCustomerType1_friday_closed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType1_friday_closedLabel", new TableInfo.Column("hoursCustomerType1_friday_closedLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType1_friday_nonStop", new TableInfo.Column("hoursCustomerType1_friday_nonStop", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType1_friday_nonStopLabel", new TableInfo.Column("hoursCustomerType1_friday_nonStopLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType1_saturday_from", new TableInfo.Column("hoursCustomerType1_saturday_from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType1_saturday_to", new TableInfo.Column("hoursCustomerType1_saturday_to", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType1_saturday_closed", new TableInfo.Column("hoursCustomerType1_saturday_closed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType1_saturday_closedLabel", new TableInfo.Column("hoursCustomerType1_saturday_closedLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType1_saturday_nonStop", new TableInfo.Column("hoursCustomerType1_saturday_nonStop", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType1_saturday_nonStopLabel", new TableInfo.Column("hoursCustomerType1_saturday_nonStopLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType1_sunday_from", new TableInfo.Column("hoursCustomerType1_sunday_from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType1_sunday_to", new TableInfo.Column("hoursCustomerType1_sunday_to", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType1_sunday_closed", new TableInfo.Column("hoursCustomerType1_sunday_closed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType1_sunday_closedLabel", new TableInfo.Column("hoursCustomerType1_sunday_closedLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType1_sunday_nonStop", new TableInfo.Column("hoursCustomerType1_sunday_nonStop", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType1_sunday_nonStopLabel", new TableInfo.Column("hoursCustomerType1_sunday_nonStopLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The hours block for customer type 2 starts here, with the same six columns per day.
        _columnsStore.put("hoursCustomerType2_monday_from", new TableInfo.Column("hoursCustomerType2_monday_from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType2_monday_to", new TableInfo.Column("hoursCustomerType2_monday_to", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType2_monday_closed", new TableInfo.Column("hoursCustomerType2_monday_closed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType2_monday_closedLabel", new TableInfo.Column("hoursCustomerType2_monday_closedLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType2_monday_nonStop", new TableInfo.Column("hoursCustomerType2_monday_nonStop", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType2_monday_nonStopLabel", new TableInfo.Column("hoursCustomerType2_monday_nonStopLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType2_tuesday_from", new TableInfo.Column("hoursCustomerType2_tuesday_from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType2_tuesday_to", new TableInfo.Column("hoursCustomerType2_tuesday_to", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType2_tuesday_closed", new TableInfo.Column("hoursCustomerType2_tuesday_closed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType2_tuesday_closedLabel", new TableInfo.Column("hoursCustomerType2_tuesday_closedLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType2_tuesday_nonStop", new TableInfo.Column("hoursCustomerType2_tuesday_nonStop", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType2_tuesday_nonStopLabel", new TableInfo.Column("hoursCustomerType2_tuesday_nonStopLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType2_wednesday_from", new TableInfo.Column("hoursCustomerType2_wednesday_from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType2_wednesday_to", new TableInfo.Column("hoursCustomerType2_wednesday_to", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType2_wednesday_closed", new TableInfo.Column("hoursCustomerType2_wednesday_closed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType2_wednesday_closedLabel", new TableInfo.Column("hoursCustomerType2_wednesday_closedLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType2_wednesday_nonStop", new TableInfo.Column("hoursCustomerType2_wednesday_nonStop", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType2_wednesday_nonStopLabel", new TableInfo.Column("hoursCustomerType2_wednesday_nonStopLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType2_thursday_from", new TableInfo.Column("hoursCustomerType2_thursday_from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType2_thursday_to", new TableInfo.Column("hoursCustomerType2_thursday_to", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType2_thursday_closed", new TableInfo.Column("hoursCustomerType2_thursday_closed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType2_thursday_closedLabel", new TableInfo.Column("hoursCustomerType2_thursday_closedLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType2_thursday_nonStop", new TableInfo.Column("hoursCustomerType2_thursday_nonStop", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType2_thursday_nonStopLabel", new TableInfo.Column("hoursCustomerType2_thursday_nonStopLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType2_friday_from", new TableInfo.Column("hoursCustomerType2_friday_from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType2_friday_to", new TableInfo.Column("hoursCustomerType2_friday_to", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType2_friday_closed", new TableInfo.Column("hoursCustomerType2_friday_closed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType2_friday_closedLabel", new TableInfo.Column("hoursCustomerType2_friday_closedLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType2_friday_nonStop", new TableInfo.Column("hoursCustomerType2_friday_nonStop", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType2_friday_nonStopLabel", new TableInfo.Column("hoursCustomerType2_friday_nonStopLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType2_saturday_from", new TableInfo.Column("hoursCustomerType2_saturday_from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType2_saturday_to", new TableInfo.Column("hoursCustomerType2_saturday_to", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType2_saturday_closed", new TableInfo.Column("hoursCustomerType2_saturday_closed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType2_saturday_closedLabel", new TableInfo.Column("hoursCustomerType2_saturday_closedLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType2_saturday_nonStop", new TableInfo.Column("hoursCustomerType2_saturday_nonStop", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType2_saturday_nonStopLabel", new TableInfo.Column("hoursCustomerType2_saturday_nonStopLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType2_sunday_from", new TableInfo.Column("hoursCustomerType2_sunday_from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType2_sunday_to", new TableInfo.Column("hoursCustomerType2_sunday_to", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType2_sunday_closed", new TableInfo.Column("hoursCustomerType2_sunday_closed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType2_sunday_closedLabel", new TableInfo.Column("hoursCustomerType2_sunday_closedLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType2_sunday_nonStop", new TableInfo.Column("hoursCustomerType2_sunday_nonStop", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType2_sunday_nonStopLabel", new TableInfo.Column("hoursCustomerType2_sunday_nonStopLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The hours block for customer type 3 starts here, with the same six columns per day.
        _columnsStore.put("hoursCustomerType3_monday_from", new TableInfo.Column("hoursCustomerType3_monday_from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType3_monday_to", new TableInfo.Column("hoursCustomerType3_monday_to", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType3_monday_closed", new TableInfo.Column("hoursCustomerType3_monday_closed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType3_monday_closedLabel", new TableInfo.Column("hoursCustomerType3_monday_closedLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType3_monday_nonStop", new TableInfo.Column("hoursCustomerType3_monday_nonStop", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType3_monday_nonStopLabel", new TableInfo.Column("hoursCustomerType3_monday_nonStopLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType3_tuesday_from", new TableInfo.Column("hoursCustomerType3_tuesday_from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType3_tuesday_to", new TableInfo.Column("hoursCustomerType3_tuesday_to", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType3_tuesday_closed", new TableInfo.Column("hoursCustomerType3_tuesday_closed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType3_tuesday_closedLabel", new TableInfo.Column("hoursCustomerType3_tuesday_closedLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType3_tuesday_nonStop", new TableInfo.Column("hoursCustomerType3_tuesday_nonStop", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType3_tuesday_nonStopLabel", new TableInfo.Column("hoursCustomerType3_tuesday_nonStopLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType3_wednesday_from", new TableInfo.Column("hoursCustomerType3_wednesday_from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType3_wednesday_to", new TableInfo.Column("hoursCustomerType3_wednesday_to", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType3_wednesday_closed", new TableInfo.Column("hoursCustomerType3_wednesday_closed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType3_wednesday_closedLabel", new TableInfo.Column("hoursCustomerType3_wednesday_closedLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType3_wednesday_nonStop", new TableInfo.Column("hoursCustomerType3_wednesday_nonStop", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType3_wednesday_nonStopLabel", new TableInfo.Column("hoursCustomerType3_wednesday_nonStopLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType3_thursday_from", new TableInfo.Column("hoursCustomerType3_thursday_from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType3_thursday_to", new TableInfo.Column("hoursCustomerType3_thursday_to", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType3_thursday_closed", new TableInfo.Column("hoursCustomerType3_thursday_closed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType3_thursday_closedLabel", new TableInfo.Column("hoursCustomerType3_thursday_closedLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType3_thursday_nonStop", new TableInfo.Column("hoursCustomerType3_thursday_nonStop", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType3_thursday_nonStopLabel", new TableInfo.Column("hoursCustomerType3_thursday_nonStopLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType3_friday_from", new TableInfo.Column("hoursCustomerType3_friday_from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType3_friday_to", new TableInfo.Column("hoursCustomerType3_friday_to", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType3_friday_closed", new TableInfo.Column("hoursCustomerType3_friday_closed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType3_friday_closedLabel", new TableInfo.Column("hoursCustomerType3_friday_closedLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType3_friday_nonStop", new TableInfo.Column("hoursCustomerType3_friday_nonStop", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType3_friday_nonStopLabel", new TableInfo.Column("hoursCustomerType3_friday_nonStopLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType3_saturday_from", new TableInfo.Column("hoursCustomerType3_saturday_from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType3_saturday_to", new TableInfo.Column("hoursCustomerType3_saturday_to", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType3_saturday_closed", new TableInfo.Column("hoursCustomerType3_saturday_closed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType3_saturday_closedLabel", new TableInfo.Column("hoursCustomerType3_saturday_closedLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType3_saturday_nonStop", new TableInfo.Column("hoursCustomerType3_saturday_nonStop", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType3_saturday_nonStopLabel", new TableInfo.Column("hoursCustomerType3_saturday_nonStopLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType3_sunday_from", new TableInfo.Column("hoursCustomerType3_sunday_from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType3_sunday_to", new TableInfo.Column("hoursCustomerType3_sunday_to", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType3_sunday_closed", new TableInfo.Column("hoursCustomerType3_sunday_closed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType3_sunday_closedLabel", new TableInfo.Column("hoursCustomerType3_sunday_closedLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType3_sunday_nonStop", new TableInfo.Column("hoursCustomerType3_sunday_nonStop", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("hoursCustomerType3_sunday_nonStopLabel", new TableInfo.Column("hoursCustomerType3_sunday_nonStopLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys are expected for store; it is only a parent.
        final HashSet<TableInfo.ForeignKey> _foreignKeysStore = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStore = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStore = new TableInfo("store", _columnsStore, _foreignKeysStore, _indicesStore);
        final TableInfo _existingStore = TableInfo.read(_db, "store");
        if (! _infoStore.equals(_existingStore)) {
          return new RoomOpenHelper.ValidationResult(false, "store(com.pelratro.app.companion.data.database.room.model.stores.RoomStoreEntity).\n"
                  + " Expected:\n" + _infoStore + "\n"
                  + " Found:\n" + _existingStore);
        }
        // store_department has five columns, keyed by (id, storeId).
        final HashMap<String, TableInfo.Column> _columnsStoreDepartment = new HashMap<String, TableInfo.Column>(5);
        _columnsStoreDepartment.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // storeId is key part 2 and also the foreign-key column.
        _columnsStoreDepartment.put("storeId", new TableInfo.Column("storeId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoreDepartment.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoreDepartment.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoreDepartment.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStoreDepartment = new HashSet<TableInfo.ForeignKey>(1);
        // storeId must reference store.id, CASCADE both ways.
        _foreignKeysStoreDepartment.add(new TableInfo.ForeignKey("store", "CASCADE", "CASCADE", Arrays.asList("storeId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesStoreDepartment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStoreDepartment = new TableInfo("store_department", _columnsStoreDepartment, _foreignKeysStoreDepartment, _indicesStoreDepartment);
        final TableInfo _existingStoreDepartment = TableInfo.read(_db, "store_department");
        if (! _infoStoreDepartment.equals(_existingStoreDepartment)) {
          return new RoomOpenHelper.ValidationResult(false, "store_department(com.pelratro.app.companion.data.database.room.model.stores.RoomStoreDepartmentEntity).\n"
                  + " Expected:\n" + _infoStoreDepartment + "\n"
                  + " Found:\n" + _existingStoreDepartment);
        }
        // store_management has six columns with the same composite key and store foreign key.
        final HashMap<String, TableInfo.Column> _columnsStoreManagement = new HashMap<String, TableInfo.Column>(6);
        _columnsStoreManagement.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoreManagement.put("storeId", new TableInfo.Column("storeId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoreManagement.put("managerName", new TableInfo.Column("managerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoreManagement.put("noteFromManagement", new TableInfo.Column("noteFromManagement", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoreManagement.put("contactInformation", new TableInfo.Column("contactInformation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoreManagement.put("managerImage", new TableInfo.Column("managerImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStoreManagement = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysStoreManagement.add(new TableInfo.ForeignKey("store", "CASCADE", "CASCADE", Arrays.asList("storeId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesStoreManagement = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStoreManagement = new TableInfo("store_management", _columnsStoreManagement, _foreignKeysStoreManagement, _indicesStoreManagement);
        final TableInfo _existingStoreManagement = TableInfo.read(_db, "store_management");
        if (! _infoStoreManagement.equals(_existingStoreManagement)) {
          return new RoomOpenHelper.ValidationResult(false, "store_management(com.pelratro.app.companion.data.database.room.model.stores.RoomStoreManagementEntity).\n"
                  + " Expected:\n" + _infoStoreManagement + "\n"
                  + " Found:\n" + _existingStoreManagement);
        }
        // store_fuelprice has five columns with the same composite key and store foreign key.
        final HashMap<String, TableInfo.Column> _columnsStoreFuelPrice = new HashMap<String, TableInfo.Column>(5);
        _columnsStoreFuelPrice.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoreFuelPrice.put("storeId", new TableInfo.Column("storeId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoreFuelPrice.put("measure", new TableInfo.Column("measure", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoreFuelPrice.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoreFuelPrice.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStoreFuelPrice = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysStoreFuelPrice.add(new TableInfo.ForeignKey("store", "CASCADE", "CASCADE", Arrays.asList("storeId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesStoreFuelPrice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStoreFuelPrice = new TableInfo("store_fuelprice", _columnsStoreFuelPrice, _foreignKeysStoreFuelPrice, _indicesStoreFuelPrice);
        final TableInfo _existingStoreFuelPrice = TableInfo.read(_db, "store_fuelprice");
        if (! _infoStoreFuelPrice.equals(_existingStoreFuelPrice)) {
          return new RoomOpenHelper.ValidationResult(false, "store_fuelprice(com.pelratro.app.companion.data.database.room.model.stores.RoomStoreFuelPriceEntity).\n"
                  + " Expected:\n" + _infoStoreFuelPrice + "\n"
                  + " Found:\n" + _existingStoreFuelPrice);
        }
        // Article_category has three required columns and no links.
        final HashMap<String, TableInfo.Column> _columnsArticleCategory = new HashMap<String, TableInfo.Column>(3);
        _columnsArticleCategory.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleCategory.put("categoryIds", new TableInfo.Column("categoryIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleCategory.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesArticleCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArticleCategory = new TableInfo("Article_category", _columnsArticleCategory, _foreignKeysArticleCategory, _indicesArticleCategory);
        final TableInfo _existingArticleCategory = TableInfo.read(_db, "Article_category");
        if (! _infoArticleCategory.equals(_existingArticleCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "Article_category(com.pelratro.app.companion.data.database.room.model.categories.RoomArticleCategoryEntity).\n"
                  + " Expected:\n" + _infoArticleCategory + "\n"
                  + " Found:\n" + _existingArticleCategory);
        }
        // Assortment_tracking_session has nine columns; cardHolderId is the only nullable one.
        final HashMap<String, TableInfo.Column> _columnsAssortmentTrackingSession = new HashMap<String, TableInfo.Column>(9);
        _columnsAssortmentTrackingSession.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssortmentTrackingSession.put("feature", new TableInfo.Column("feature", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssortmentTrackingSession.put("scope", new TableInfo.Column("scope", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // selectedStoreId is a required INTEGER.
        _columnsAssortmentTrackingSession.put("selectedStoreId", new TableInfo.Column("selectedStoreId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssortmentTrackingSession.put("cardHolderId", new TableInfo.Column("cardHolderId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssortmentTrackingSession.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssortmentTrackingSession.put("appVersion", new TableInfo.Column("appVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssortmentTrackingSession.put("osName", new TableInfo.Column("osName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssortmentTrackingSession.put("osVersion", new TableInfo.Column("osVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAssortmentTrackingSession = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAssortmentTrackingSession = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAssortmentTrackingSession = new TableInfo("Assortment_tracking_session", _columnsAssortmentTrackingSession, _foreignKeysAssortmentTrackingSession, _indicesAssortmentTrackingSession);
        final TableInfo _existingAssortmentTrackingSession = TableInfo.read(_db, "Assortment_tracking_session");
        if (! _infoAssortmentTrackingSession.equals(_existingAssortmentTrackingSession)) {
          return new RoomOpenHelper.ValidationResult(false, "Assortment_tracking_session(com.pelratro.app.companion.data.database.room.model.assortment.tracking.RoomAssortmentTrackingSessionEntity).\n"
                  + " Expected:\n" + _infoAssortmentTrackingSession + "\n"
                  + " Found:\n" + _existingAssortmentTrackingSession);
        }
        // Assortment_tracking_event has fifteen columns; eventId, sessionId, eventType and
        // timestamp are required.
        final HashMap<String, TableInfo.Column> _columnsAssortmentTrackingEvent = new HashMap<String, TableInfo.Column>(15);
        _columnsAssortmentTrackingEvent.put("eventId", new TableInfo.Column("eventId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssortmentTrackingEvent.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // parentEventId is expected to be nullable, and no foreign key for it appears in the
        // expected set.
        _columnsAssortmentTrackingEvent.put("parentEventId", new TableInfo.Column("parentEventId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssortmentTrackingEvent.put("eventType", new TableInfo.Column("eventType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssortmentTrackingEvent.put("interaction", new TableInfo.Column("interaction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssortmentTrackingEvent.put("productId", new TableInfo.Column("productId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssortmentTrackingEvent.put("productTitle", new TableInfo.Column("productTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssortmentTrackingEvent.put("productPrice", new TableInfo.Column("productPrice", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssortmentTrackingEvent.put("productStrikeThroughPrice", new TableInfo.Column("productStrikeThroughPrice", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssortmentTrackingEvent.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssortmentTrackingEvent.put("position", new TableInfo.Column("position", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssortmentTrackingEvent.put("hasImage", new TableInfo.Column("hasImage", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssortmentTrackingEvent.put("isAvailable", new TableInfo.Column("isAvailable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssortmentTrackingEvent.put("onPromotion", new TableInfo.Column("onPromotion", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssortmentTrackingEvent.put("cartId", new TableInfo.Column("cartId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAssortmentTrackingEvent = new HashSet<TableInfo.ForeignKey>(1);
        // sessionId must reference Assortment_tracking_session.sessionId.
        _foreignKeysAssortmentTrackingEvent.add(new TableInfo.ForeignKey("Assortment_tracking_session", "CASCADE", "CASCADE", Arrays.asList("sessionId"), Arrays.asList("sessionId")));
        final HashSet<TableInfo.Index> _indicesAssortmentTrackingEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAssortmentTrackingEvent = new TableInfo("Assortment_tracking_event", _columnsAssortmentTrackingEvent, _foreignKeysAssortmentTrackingEvent, _indicesAssortmentTrackingEvent);
        final TableInfo _existingAssortmentTrackingEvent = TableInfo.read(_db, "Assortment_tracking_event");
        if (! _infoAssortmentTrackingEvent.equals(_existingAssortmentTrackingEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "Assortment_tracking_event(com.pelratro.app.companion.data.database.room.model.assortment.tracking.RoomAssortmentTrackingEventEntity).\n"
                  + " Expected:\n" + _infoAssortmentTrackingEvent + "\n"
                  + " Found:\n" + _existingAssortmentTrackingEvent);
        }
        // Assortment_tracking_session_state has four required columns.
        final HashMap<String, TableInfo.Column> _columnsAssortmentTrackingSessionState = new HashMap<String, TableInfo.Column>(4);
        _columnsAssortmentTrackingSessionState.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssortmentTrackingSessionState.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssortmentTrackingSessionState.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssortmentTrackingSessionState.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAssortmentTrackingSessionState = new HashSet<TableInfo.ForeignKey>(1);
        // sessionId must reference the session table, CASCADE both ways.
        _foreignKeysAssortmentTrackingSessionState.add(new TableInfo.ForeignKey("Assortment_tracking_session", "CASCADE", "CASCADE", Arrays.asList("sessionId"), Arrays.asList("sessionId")));
        final HashSet<TableInfo.Index> _indicesAssortmentTrackingSessionState = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAssortmentTrackingSessionState = new TableInfo("Assortment_tracking_session_state", _columnsAssortmentTrackingSessionState, _foreignKeysAssortmentTrackingSessionState, _indicesAssortmentTrackingSessionState);
        final TableInfo _existingAssortmentTrackingSessionState = TableInfo.read(_db, "Assortment_tracking_session_state");
        if (! _infoAssortmentTrackingSessionState.equals(_existingAssortmentTrackingSessionState)) {
          return new RoomOpenHelper.ValidationResult(false, "Assortment_tracking_session_state(com.pelratro.app.companion.data.database.room.model.assortment.tracking.RoomAssortmentTrackingSessionStateEntity).\n"
                  + " Expected:\n" + _infoAssortmentTrackingSessionState + "\n"
                  + " Found:\n" + _existingAssortmentTrackingSessionState);
        }
        // Reached only when every table matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "dc402872f59a12d926bf0e4beb1febc0", "0c7502ed142fb82ba672ecfa5eeead3d");
    // Wraps the delegate in a SupportSQLite configuration that uses the database name from the
    // builder. A null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory chosen on the builder creates the helper. The file is not opened until a
    // readable or writable database is first requested.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Same lazy, double-checked construction as the other getters, for the business-address DAO.
  @Override
  public BusinessAddressRoomDao getBusinessAddressDao() {
    if (_businessAddressRoomDao != null) {
      return _businessAddressRoomDao;
    } else {
      synchronized(this) {
        if(_businessAddressRoomDao == null) {
          _businessAddressRoomDao = new BusinessAddressRoomDao_ReleaseDatabase_Impl(this);
        }
        return _businessAddressRoomDao;
      }
    }
  }

  // Lazily builds the catalogue DAO under the shared lock.
  @Override
  public CatalogueRoomDao getCatalogueDao() {
    if (_catalogueRoomDao != null) {
      return _catalogueRoomDao;
    } else {
      synchronized(this) {
        if(_catalogueRoomDao == null) {
          _catalogueRoomDao = new CatalogueRoomDao_ReleaseDatabase_Impl(this);
        }
        return _catalogueRoomDao;
      }
    }
  }

  // Lazily builds the categories DAO under the shared lock.
  @Override
  public CategoriesDao getCategoriesDao() {
    if (_categoriesDao != null) {
      return _categoriesDao;
    } else {
      synchronized(this) {
        if(_categoriesDao == null) {
          _categoriesDao = new CategoriesDao_ReleaseDatabase_Impl(this);
        }
        return _categoriesDao;
      }
    }
  }

  // Lazily builds the cloud-configuration metadata DAO under the shared lock.
  @Override
  public CloudConfigurationMetadataDao getCloudConfigurationMetadataDao() {
    if (_cloudConfigurationMetadataDao != null) {
      return _cloudConfigurationMetadataDao;
    } else {
      synchronized(this) {
        if(_cloudConfigurationMetadataDao == null) {
          _cloudConfigurationMetadataDao = new CloudConfigurationMetadataDao_ReleaseDatabase_Impl(this);
        }
        return _cloudConfigurationMetadataDao;
      }
    }
  }

  // Maps each DAO interface to the type-converter classes its implementation needs, taken from
  // that implementation's static getRequiredConverters. Room checks this map against the
  // converters given to the builder when the database is built.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // The map starts empty and gets one entry per DAO interface.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keyed by the interface class, not the implementation class.
    _typeConvertersMap.put(KickbackRoomDao.class, KickbackRoomDao_ReleaseDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(CatalogueRoomDao.class, CatalogueRoomDao_ReleaseDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(TokenRoomDao.class, TokenRoomDao_ReleaseDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(FendeMexRoomDao.class, FendeMexRoomDao_ReleaseDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(ScanErrorReportRoomDao.class, ScanErrorReportRoomDao_ReleaseDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConsentDao.class, ConsentDao_ReleaseDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConsentMetadataDao.class, ConsentMetadataDao_ReleaseDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(DallaBexRoomDao.class, DallaBexRoomDao_ReleaseDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(VeldeVoRoomDao.class, VeldeVoRoomDao_ReleaseDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(LoyaltyRoomDao.class, LoyaltyRoomDao_ReleaseDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(BusinessAddressRoomDao.class, BusinessAddressRoomDao_ReleaseDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(DepricationNoticeRoomDao.class, DepricationNoticeRoomDao_ReleaseDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(WebshopRoomDao.class, WebshopRoomDao_ReleaseDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(RequestMockRoomDao.class, RequestMockRoomDao_ReleaseDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(ShoppingListRoomDao.class, ShoppingListRoomDao_ReleaseDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(InvoicePdfFileNameRoomDao.class, InvoicePdfFileNameRoomDao_ReleaseDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrderListRoomDao.class, OrderListRoomDao_ReleaseDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(CloudConfigurationMetadataDao.class, CloudConfigurationMetadataDao_ReleaseDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(SearchHintDao.class, SearchHintDao_ReleaseDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(CustomerMetadataDao.class, CustomerMetadataDao_ReleaseDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(MShopBlockStatusDao.class, MShopBlockStatusDao_ReleaseDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(CustomerRoomDao.class, CustomerRoomDao_ReleaseDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(CategoriesDao.class, CategoriesDao_ReleaseDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(StoresRoomDao.class, StoresRoomDao_ReleaseDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(AssortmentTrackingDao.class, AssortmentTrackingDao_ReleaseDatabase_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Lazily builds the consent DAO under the shared lock.
  @Override
  public ConsentDao getConsentDao() {
    if (_consentDao != null) {
      return _consentDao;
    } else {
      synchronized(this) {
        if(_consentDao == null) {
          _consentDao = new ConsentDao_ReleaseDatabase_Impl(this);
        }
        return _consentDao;
      }
    }
  }

  // Lazily builds the consent metadata DAO under the shared lock.
  @Override
  public ConsentMetadataDao getConsentMetadataDao() {
    if (_consentMetadataDao != null) {
      return _consentMetadataDao;
    } else {
      synchronized(this) {
        if(_consentMetadataDao == null) {
          _consentMetadataDao = new ConsentMetadataDao_ReleaseDatabase_Impl(this);
        }
        return _consentMetadataDao;
      }
    }
  }

  // Lazily builds the customer DAO under the shared lock.
  @Override
  public CustomerRoomDao getCustomerDao() {
    if (_customerRoomDao != null) {
      return _customerRoomDao;
    } else {
      synchronized(this) {
        if(_customerRoomDao == null) {
          _customerRoomDao = new CustomerRoomDao_ReleaseDatabase_Impl(this);
        }
        return _customerRoomDao;
      }
    }
  }

  // Lazily builds the customer metadata DAO under the shared lock.
  @Override
  public CustomerMetadataDao getCustomerMetadataDao() {
    if (_customerMetadataDao != null) {
      return _customerMetadataDao;
    } else {
      synchronized(this) {
        if(_customerMetadataDao == null) {
          _customerMetadataDao = new CustomerMetadataDao_ReleaseDatabase_Impl(this);
        }
        return _customerMetadataDao;
      }
    }
  }

  // Returns a DepricationNoticeRoomDao from getDeprecationNoticeDao, with the same caching as the
  // other getters.
  @Override
  public DepricationNoticeRoomDao getDeprecationNoticeDao() {
    if (_depricationNoticeRoomDao != null) {
      return _depricationNoticeRoomDao;
    } else {
      synchronized(this) {
        if(_depricationNoticeRoomDao == null) {
          _depricationNoticeRoomDao = new DepricationNoticeRoomDao_ReleaseDatabase_Impl(this);
        }
        return _depricationNoticeRoomDao;
      }
    }
  }

  // Lazily builds the VeldeVo DAO under the shared lock.
  @Override
  public VeldeVoRoomDao getVeldeVoDao() {
    if (_veldeVoRoomDao != null) {
      return _veldeVoRoomDao;
    } else {
      synchronized(this) {
        if(_veldeVoRoomDao == null) {
          _veldeVoRoomDao = new VeldeVoRoomDao_ReleaseDatabase_Impl(this);
        }
        return _veldeVoRoomDao;
      }
    }
  }

  // Lazily builds the invoice PDF file-name DAO under the shared lock.
  @Override
  public InvoicePdfFileNameRoomDao getInvoicePdfFileNameDao() {
    if (_invoicePdfFileNameRoomDao != null) {
      return _invoicePdfFileNameRoomDao;
    } else {
      synchronized(this) {
        if(_invoicePdfFileNameRoomDao == null) {
          _invoicePdfFileNameRoomDao = new InvoicePdfFileNameRoomDao_ReleaseDatabase_Impl(this);
        }
        return _invoicePdfFileNameRoomDao;
      }
    }
  }

  // Lazily builds the kickback DAO under the shared lock.
  @Override
  public KickbackRoomDao getKickbackDao() {
    if (_kickbackRoomDao != null) {
      return _kickbackRoomDao;
    } else {
      synchronized(this) {
        if(_kickbackRoomDao == null) {
          _kickbackRoomDao = new KickbackRoomDao_ReleaseDatabase_Impl(this);
        }
        return _kickbackRoomDao;
      }
    }
  }

  // Lazily builds the loyalty DAO under the shared lock.
  @Override
  public LoyaltyRoomDao getLoyaltyDao() {
    if (_loyaltyRoomDao != null) {
      return _loyaltyRoomDao;
    } else {
      synchronized(this) {
        if(_loyaltyRoomDao == null) {
          _loyaltyRoomDao = new LoyaltyRoomDao_ReleaseDatabase_Impl(this);
        }
        return _loyaltyRoomDao;
      }
    }
  }

  // Lazily builds the MShop block-status DAO under the shared lock.
  @Override
  public MShopBlockStatusDao getMShopBlockStatusDao() {
    if (_mShopBlockStatusDao != null) {
      return _mShopBlockStatusDao;
    } else {
      synchronized(this) {
        if(_mShopBlockStatusDao == null) {
          _mShopBlockStatusDao = new MShopBlockStatusDao_ReleaseDatabase_Impl(this);
        }
        return _mShopBlockStatusDao;
      }
    }
  }

  // Lazily builds the order-list DAO under the shared lock.
  @Override
  public OrderListRoomDao getOrderListDao() {
    if (_orderListRoomDao != null) {
      return _orderListRoomDao;
    } else {
      synchronized(this) {
        if(_orderListRoomDao == null) {
          _orderListRoomDao = new OrderListRoomDao_ReleaseDatabase_Impl(this);
        }
        return _orderListRoomDao;
      }
    }
  }

  // Lazily builds the DallaBex DAO under the shared lock.
  @Override
  public DallaBexRoomDao getDallaBexDao() {
    if (_dallaBexRoomDao != null) {
      return _dallaBexRoomDao;
    } else {
      synchronized(this) {
        if(_dallaBexRoomDao == null) {
          _dallaBexRoomDao = new DallaBexRoomDao_ReleaseDatabase_Impl(this);
        }
        return _dallaBexRoomDao;
      }
    }
  }

  // Lazily builds the request-mock DAO under the shared lock.
  @Override
  public RequestMockRoomDao getRequestMockDao() {
    if (_requestMockRoomDao != null) {
      return _requestMockRoomDao;
    } else {
      synchronized(this) {
        if(_requestMockRoomDao == null) {
          _requestMockRoomDao = new RequestMockRoomDao_ReleaseDatabase_Impl(this);
        }
        return _requestMockRoomDao;
      }
    }
  }

  // Lazily builds the FendeMex DAO under the shared lock.
  @Override
  public FendeMexRoomDao getFendeMexDao() {
    if (_fendeMexRoomDao != null) {
      return _fendeMexRoomDao;
    } else {
      synchronized(this) {
        if(_fendeMexRoomDao == null) {
          _fendeMexRoomDao = new FendeMexRoomDao_ReleaseDatabase_Impl(this);
        }
        return _fendeMexRoomDao;
      }
    }
  }

  // Lazily builds the scan-error-report DAO under the shared lock.
  @Override
  public ScanErrorReportRoomDao getScanErrorReportDao() {
    if (_scanErrorReportRoomDao != null) {
      return _scanErrorReportRoomDao;
    } else {
      synchronized(this) {
        if(_scanErrorReportRoomDao == null) {
          _scanErrorReportRoomDao = new ScanErrorReportRoomDao_ReleaseDatabase_Impl(this);
        }
        return _scanErrorReportRoomDao;
      }
    }
  }

  // Lazily builds the search-hint DAO under the shared lock.
  @Override
  public SearchHintDao getSearchHintDao() {
    if (_searchHintDao != null) {
      return _searchHintDao;
    } else {
      synchronized(this) {
        if(_searchHintDao == null) {
          _searchHintDao = new SearchHintDao_ReleaseDatabase_Impl(this);
        }
        return _searchHintDao;
      }
    }
  }

  // Lazily builds the shopping-list DAO under the shared lock.
  @Override
  public ShoppingListRoomDao getShoppingListDao() {
    if (_shoppingListRoomDao != null) {
      return _shoppingListRoomDao;
    } else {
      synchronized(this) {
        if(_shoppingListRoomDao == null) {
          _shoppingListRoomDao = new ShoppingListRoomDao_ReleaseDatabase_Impl(this);
        }
        return _shoppingListRoomDao;
      }
    }
  }

  // Lazily builds the stores DAO under the shared lock.
  @Override
  public StoresRoomDao getStoresDao() {
    if (_storesRoomDao != null) {
      return _storesRoomDao;
    } else {
      synchronized(this) {
        if(_storesRoomDao == null) {
          _storesRoomDao = new StoresRoomDao_ReleaseDatabase_Impl(this);
        }
        return _storesRoomDao;
      }
    }
  }

  // Lazily builds the token DAO under the shared lock.
  @Override
  public TokenRoomDao getTokenDao() {
    if (_tokenRoomDao != null) {
      return _tokenRoomDao;
    } else {
      synchronized(this) {
        if(_tokenRoomDao == null) {
          _tokenRoomDao = new TokenRoomDao_ReleaseDatabase_Impl(this);
        }
        return _tokenRoomDao;
      }
    }
  }

  // Declares no auto-migrations. Version changes rely on Migration objects given to the builder or
  // on destructive fallback, and the specs map is ignored.
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Returns a fixed-size empty list, so callers cannot add to it.
    return Arrays.asList(new Migration[0]);
  }

  // No AutoMigrationSpec classes are required, so Room has none to check against the builder.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Returns a new empty set on each call.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }
}
