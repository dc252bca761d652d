/*
 * Creates, checks, clears and serves the SQLite schema behind TestDatabase through Room.
 * createOpenHelper builds a RoomOpenHelper whose delegate lays out the tables, drops them,
 * prepares each opened connection and verifies the file's layout. createAllTables, dropAllTables,
 * clearAllTables, createInvalidationTracker and onValidateSchema each name the same tables in the
 * same order, so a table change has to be made in all five places. onOpen turns on foreign keys,
 * and the ON DELETE and ON UPDATE CASCADE clauses do nothing without that. The DAO getters share
 * the database object as their lock and keep their results in volatile fields.
 * getRequiredTypeConverters and getAutoMigrations tell the Room builder which converters and
 * migration steps it has to supply.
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
import com.pelratro.app.companion.data.database.room.model.assortment.tracking.AssortmentTrackingDao_TestDatabase_Impl;
import com.pelratro.app.companion.data.database.room.model.businessAddress.BusinessAddressRoomDao;
import com.pelratro.app.companion.data.database.room.model.businessAddress.BusinessAddressRoomDao_TestDatabase_Impl;
import com.pelratro.app.companion.data.database.room.model.catalogue.CatalogueRoomDao;
import com.pelratro.app.companion.data.database.room.model.catalogue.CatalogueRoomDao_TestDatabase_Impl;
import com.pelratro.app.companion.data.database.room.model.categories.CategoriesDao;
import com.pelratro.app.companion.data.database.room.model.categories.CategoriesDao_TestDatabase_Impl;
import com.pelratro.app.companion.data.database.room.model.cloudconfigmetadata.CloudConfigurationMetadataDao;
import com.pelratro.app.companion.data.database.room.model.cloudconfigmetadata.CloudConfigurationMetadataDao_TestDatabase_Impl;
import com.pelratro.app.companion.data.database.room.model.consent.ConsentDao;
import com.pelratro.app.companion.data.database.room.model.consent.ConsentDao_TestDatabase_Impl;
import com.pelratro.app.companion.data.database.room.model.consent.ConsentMetadataDao;
import com.pelratro.app.companion.data.database.room.model.consent.ConsentMetadataDao_TestDatabase_Impl;
import com.pelratro.app.companion.data.database.room.model.customer.CustomerRoomDao;
import com.pelratro.app.companion.data.database.room.model.customer.CustomerRoomDao_TestDatabase_Impl;
import com.pelratro.app.companion.data.database.room.model.dallabex.DallaBexRoomDao;
import com.pelratro.app.companion.data.database.room.model.dallabex.DallaBexRoomDao_TestDatabase_Impl;
import com.pelratro.app.companion.data.database.room.model.depricationnotice.DepricationNoticeRoomDao;
import com.pelratro.app.companion.data.database.room.model.depricationnotice.DepricationNoticeRoomDao_TestDatabase_Impl;
import com.pelratro.app.companion.data.database.room.model.fendemex.FendeMexRoomDao;
import com.pelratro.app.companion.data.database.room.model.fendemex.FendeMexRoomDao_TestDatabase_Impl;
import com.pelratro.app.companion.data.database.room.model.invoices.InvoicePdfFileNameRoomDao;
import com.pelratro.app.companion.data.database.room.model.invoices.InvoicePdfFileNameRoomDao_TestDatabase_Impl;
import com.pelratro.app.companion.data.database.room.model.kickback.KickbackRoomDao;
import com.pelratro.app.companion.data.database.room.model.kickback.KickbackRoomDao_TestDatabase_Impl;
import com.pelratro.app.companion.data.database.room.model.loyality.LoyaltyRoomDao;
import com.pelratro.app.companion.data.database.room.model.loyality.LoyaltyRoomDao_TestDatabase_Impl;
import com.pelratro.app.companion.data.database.room.model.metadata.CustomerMetadataDao;
import com.pelratro.app.companion.data.database.room.model.metadata.CustomerMetadataDao_TestDatabase_Impl;
import com.pelratro.app.companion.data.database.room.model.mocking.RequestMockRoomDao;
import com.pelratro.app.companion.data.database.room.model.mocking.RequestMockRoomDao_TestDatabase_Impl;
import com.pelratro.app.companion.data.database.room.model.mshopblockstatus.MShopBlockStatusDao;
import com.pelratro.app.companion.data.database.room.model.mshopblockstatus.MShopBlockStatusDao_TestDatabase_Impl;
import com.pelratro.app.companion.data.database.room.model.orderlist.OrderListRoomDao;
import com.pelratro.app.companion.data.database.room.model.orderlist.OrderListRoomDao_TestDatabase_Impl;
import com.pelratro.app.companion.data.database.room.model.scanerrorreport.ScanErrorReportRoomDao;
import com.pelratro.app.companion.data.database.room.model.scanerrorreport.ScanErrorReportRoomDao_TestDatabase_Impl;
import com.pelratro.app.companion.data.database.room.model.searchhint.SearchHintDao;
import com.pelratro.app.companion.data.database.room.model.searchhint.SearchHintDao_TestDatabase_Impl;
import com.pelratro.app.companion.data.database.room.model.shoppinglist.ShoppingListRoomDao;
import com.pelratro.app.companion.data.database.room.model.shoppinglist.ShoppingListRoomDao_TestDatabase_Impl;
import com.pelratro.app.companion.data.database.room.model.stores.StoresRoomDao;
import com.pelratro.app.companion.data.database.room.model.stores.StoresRoomDao_TestDatabase_Impl;
import com.pelratro.app.companion.data.database.room.model.token.TokenRoomDao;
import com.pelratro.app.companion.data.database.room.model.token.TokenRoomDao_TestDatabase_Impl;
import com.pelratro.app.companion.data.database.room.model.veldevo.VeldeVoRoomDao;
import com.pelratro.app.companion.data.database.room.model.veldevo.VeldeVoRoomDao_TestDatabase_Impl;
import com.pelratro.app.companion.data.database.room.model.webshop.WebshopRoomDao;
import com.pelratro.app.companion.data.database.room.model.webshop.WebshopRoomDao_TestDatabase_Impl;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TestDatabase_Impl extends TestDatabase {
  // Cached DAO instances. Each field starts null and is set only by its own getter. The fields are
  // volatile because the getters read them before taking the lock. Without volatile, a thread
  // could see a non-null reference before it sees the writes made by the DAO's constructor, and
  // would then use a half-built object. Adding a DAO means adding a field like this one, a getter
  // with the same locking pattern, and a matching entry in getRequiredTypeConverters.
  private volatile KickbackRoomDao _kickbackDao;

  private volatile CatalogueRoomDao _catalogueDao;

  private volatile TokenRoomDao _tokenDao;

  private volatile FendeMexRoomDao _fendeMexDao;

  private volatile ScanErrorReportRoomDao _scanErrorReportDao;

  private volatile ConsentDao _consentDao;

  // Set only by getConsentMetadataDao. The field's capitalisation differs from the getter's, so
  // searching by the DAO type finds both faster than searching by name.
  private volatile ConsentMetadataDao _consentMetaDataDao;

  private volatile DallaBexRoomDao _dallaBexDao;

  private volatile VeldeVoRoomDao _veldeVoDao;

  private volatile LoyaltyRoomDao _loyaltyDao;

  private volatile BusinessAddressRoomDao _businessAddressDao;

  // Set only by getDeprecationNoticeDao. It holds the DepricationNoticeRoomDao implementation,
  // whose type name is spelled differently from the getter.
  private volatile DepricationNoticeRoomDao _deprecationNoticeDao;

  private volatile WebshopRoomDao _webshopDao;

  private volatile RequestMockRoomDao _requestMockDao;

  private volatile ShoppingListRoomDao _shoppingListDao;

  // Set only by getInvoicePdfFileNameDao. Unlike most fields here, its name keeps the Room part of
  // the DAO type name.
  private volatile InvoicePdfFileNameRoomDao _invoicePdfFileNameRoomDao;

  private volatile OrderListRoomDao _orderListDao;

  private volatile CloudConfigurationMetadataDao _cloudConfigurationMetadataDao;

  private volatile SearchHintDao _searchHintDao;

  private volatile CustomerMetadataDao _customerMetadataDao;

  private volatile MShopBlockStatusDao _mShopBlockStatusDao;

  // Set only by getCustomerDao. The field name differs from the getter name, so trace it by its
  // type, CustomerRoomDao.
  private volatile CustomerRoomDao _customerRoomDao;

  private volatile CategoriesDao _categoriesDao;

  private volatile StoresRoomDao _storesDao;

  private volatile AssortmentTrackingDao _assortmentTrackingDao;

  // Returns the cached WebshopRoomDao and builds it on first use with double-checked locking. Once
  // the field is set, the unlocked read at the top returns it at no cost, and only callers that
  // find null take the lock. Every getter in this class locks on the database object itself. Two
  // threads asking for different DAOs for the first time therefore wait briefly on each other, and
  // so does any other code that synchronizes on this database object.
  @Override
  public WebshopRoomDao getWebshopDao() {
    // Fast path. A non-null value was published by the volatile write inside the lock, so its
    // construction is complete and it can be returned without locking.
    if (_webshopDao != null) {
      return _webshopDao;
    } else {
      // On first use several threads may reach this point together. The monitor lets only one of
      // them at a time run the check and construction below.
      synchronized(this) {
        // Checked again under the lock, because a waiting thread may find that the thread ahead of
        // it already built the DAO. Example: threads A and B both read null at the first check. A
        // enters, constructs the DAO and leaves. B enters, reads non-null here, skips construction
        // and returns A's instance, so both callers share one object.
        if(_webshopDao == null) {
          // The write to the volatile field happens only after the constructor has finished. That
          // ordering is what makes the lock-free fast path above valid for later callers.
          _webshopDao = new WebshopRoomDao_TestDatabase_Impl(this);
        }
        // Returned inside the synchronized block. The field is never reset anywhere in this class,
        // so the value read here stays the one every later call returns.
        return _webshopDao;
      }
    }
  }

  // Same locking pattern as getWebshopDao, here for AssortmentTrackingDao. The instance returned
  // is shared by every caller of this database object, so any state its implementation keeps is
  // shared as well. Its type is also a key in getRequiredTypeConverters, which is how Room checks
  // its converters when the database is built.
  @Override
  public AssortmentTrackingDao getAssortmentTrackingDao() {
    if (_assortmentTrackingDao != null) {
      return _assortmentTrackingDao;
    } else {
      synchronized(this) {
        if(_assortmentTrackingDao == null) {
          _assortmentTrackingDao = new AssortmentTrackingDao_TestDatabase_Impl(this);
        }
        return _assortmentTrackingDao;
      }
    }
  }

  // Empties every entity table in one transaction and then compacts the file. Rows are removed
  // with DELETE, not DROP, so the schema and room_master_table stay in place and the file keeps
  // its version and identity. The steps run in this order for a reason. The deletes commit first.
  // The checkpoint then moves the committed change from the write-ahead log into the main file.
  // Only after that can VACUUM rebuild the file without the pages the deletes freed.
  @Override
  public void clearAllTables() {
        // Throws if called on the main thread, unless the builder allowed main-thread queries. The
        // deletes, the checkpoint and VACUUM below can all take long on a large file.
        super.assertNotMainThread();
        // Getting the writable database may itself create or migrate the file through the helper
        // built in createOpenHelper. That happens before any delete runs, so clearing a
        // not-yet-opened database first brings it to the current schema.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Uses RoomDatabase's own transaction methods rather than _db's. That way Room's
            // bookkeeping, including syncing the invalidation tracker, runs the same way it does
            // for DAO writes, and observers can be told about the cleared tables when the
            // transaction ends.
            super.beginTransaction();
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            // The statements follow the table order of createAllTables. A child table deleted
            // after its parent is usually already empty through ON DELETE CASCADE, and deleting
            // nothing is harmless. The explicit DELETEs still matter for rows no cascade reaches,
            // such as scan_go_supersmart_session rows with a NULL basketId, and for tables with no
            // foreign key at all.
            _db.execSQL("DELETE FROM `kickback`");
            _db.execSQL("DELETE FROM `kickback_target`");
            _db.execSQL("DELETE FROM `catalogue`");
            _db.execSQL("DELETE FROM `catalogue_spread`");
            _db.execSQL("DELETE FROM `catalogue_hotspot`");
            _db.execSQL("DELETE FROM `catalogue_details`");
            // By this point the catalogue table is already empty from its own DELETE above, so the
            // cascade from Catalogues_entity to catalogue finds nothing left to remove.
            _db.execSQL("DELETE FROM `Catalogues_entity`");
            _db.execSQL("DELETE FROM `Hotspot_product`");
            _db.execSQL("DELETE FROM `RenmeBex_product`");
            _db.execSQL("DELETE FROM `Spread_images`");
            // token has no foreign keys in either direction. This statement alone removes its
            // rows.
            _db.execSQL("DELETE FROM `token`");
            // Deleting baskets cascades to scan_go_article and to the session rows whose basketId
            // names a basket. Session rows with a NULL basketId survive this step and are removed
            // by the next statement.
            _db.execSQL("DELETE FROM `scan_go_basket`");
            _db.execSQL("DELETE FROM `scan_go_supersmart_session`");
            _db.execSQL("DELETE FROM `scan_go_article`");
            _db.execSQL("DELETE FROM `scan_error_report`");
            _db.execSQL("DELETE FROM `consent`");
            _db.execSQL("DELETE FROM `consent_metadata`");
            _db.execSQL("DELETE FROM `price_checker`");
            _db.execSQL("DELETE FROM `feature_introduction`");
            _db.execSQL("DELETE FROM `feature_introduction_messages`");
            _db.execSQL("DELETE FROM `loyalty`");
            _db.execSQL("DELETE FROM `business_address`");
            _db.execSQL("DELETE FROM `cloud_config_metadata`");
            _db.execSQL("DELETE FROM `deprecation_notice`");
            // Deleting article rows cascades through bundle to fulfillment, dnr_level,
            // net_content_weight, weight_per_piece, nutritional_information and its three child
            // tables, info, image and reference_bundle_id. The statements that follow, up to
            // price, therefore usually find empty tables.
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
            // price has no foreign key to article or bundle, so none of the cascades above reach
            // it. This statement removes its rows, and with them, by cascade, promotion and then
            // label.
            _db.execSQL("DELETE FROM `price`");
            _db.execSQL("DELETE FROM `promotion`");
            _db.execSQL("DELETE FROM `label`");
            _db.execSQL("DELETE FROM `cache_validity`");
            _db.execSQL("DELETE FROM `invoice_pdf_file`");
            _db.execSQL("DELETE FROM `request_mock`");
            _db.execSQL("DELETE FROM `shopping_list_item`");
            _db.execSQL("DELETE FROM `search_hint`");
            _db.execSQL("DELETE FROM `customer_metaData`");
            _db.execSQL("DELETE FROM `order_list`");
            _db.execSQL("DELETE FROM `order_list_article`");
            _db.execSQL("DELETE FROM `mshop_block_status`");
            // Cascades to card, and from card to allow_list. customer_metaData, loyalty, kickback
            // and business_address hold a customerId but have no foreign key to customer, so their
            // own statements are what clear them.
            _db.execSQL("DELETE FROM `customer`");
            _db.execSQL("DELETE FROM `card`");
            _db.execSQL("DELETE FROM `allow_list`");
            _db.execSQL("DELETE FROM `Article_category`");
            // store_metadata uses AUTOINCREMENT, and DELETE leaves its counter in sqlite_sequence
            // untouched. Ids therefore keep rising after a clear: if the last id handed out was 7,
            // the next insert gets 8, not 1. The same holds for every other AUTOINCREMENT table in
            // this schema, and VACUUM does not reset the counters either.
            _db.execSQL("DELETE FROM `store_metadata`");
            // Removes stores and, by cascade, their store_department, store_management and
            // store_fuelprice rows. store_metadata is not linked to store, so this cascade does
            // not reach it.
            _db.execSQL("DELETE FROM `store`");
            _db.execSQL("DELETE FROM `store_department`");
            _db.execSQL("DELETE FROM `store_management`");
            _db.execSQL("DELETE FROM `store_fuelprice`");
            // Cascades to Assortment_tracking_event and Assortment_tracking_session_state, whose
            // rows point at a session through sessionId.
            _db.execSQL("DELETE FROM `Assortment_tracking_session`");
            _db.execSQL("DELETE FROM `Assortment_tracking_event`");
            _db.execSQL("DELETE FROM `Assortment_tracking_session_state`");
            // Marks the deletes for commit. If any statement above throws, this line is skipped
            // and endTransaction in the finally block rolls back every delete, leaving all tables
            // as they were before the call.
            super.setTransactionSuccessful();
        } finally {
            // Runs whether or not the deletes succeeded, and the exception, if any, still
            // propagates after the finally block. If this call was nested inside an outer
            // transaction, only the inner one ends here, and the deletes wait for the outer
            // commit.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM fails inside an open transaction, so it is skipped when endTransaction still
            // leaves one open, for example when clearAllTables was called from within another
            // transaction. In that case the file keeps its freed pages until a later VACUUM.
            if (!_db.inTransaction()) {
                // Rebuilds the whole file so the space freed by the deletes goes back to the file
                // system instead of staying as free pages inside it. It rewrites every page and
                // needs extra disk space while it runs.
                _db.execSQL("VACUUM");
            }
        }
    }

  // Builds the tracker that tells observers, such as DAO queries returning observable results,
  // which tables changed. Only the tables listed here can be watched. Asking to observe a name
  // missing from this list throws, and a table added to createAllTables but left out here could
  // not be observed at all.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty because no table here is a full-text search table with shadow tables. Each observed
    // name therefore stands for itself.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty because the schema declares no views. A view added later would have to list the tables
    // it reads, so that a change to them also reaches observers of the view.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The same names in the same order as createAllTables. Each one is a table an observer may
    // name.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "kickback","kickback_target","catalogue","catalogue_spread","catalogue_hotspot","catalogue_details","Catalogues_entity","Hotspot_product","RenmeBex_product","Spread_images","token","scan_go_basket","scan_go_supersmart_session","scan_go_article","scan_error_report","consent","consent_metadata","price_checker","feature_introduction","feature_introduction_messages","loyalty","business_address","cloud_config_metadata","deprecation_notice","article","bundle","fulfillment","dnr_level","net_content_weight","weight_per_piece","nutritional_information","per_100g","per_serving","gda","info","image","reference_bundle_id","price","promotion","label","cache_validity","invoice_pdf_file","request_mock","shopping_list_item","search_hint","customer_metaData","order_list","order_list_article","mshop_block_status","customer","card","allow_list","Article_category","store_metadata","store","store_department","store_management","store_fuelprice","Assortment_tracking_session","Assortment_tracking_event","Assortment_tracking_session_state");
  }
  // Builds the low-level open helper for the file named in the configuration. Each time the file
  // is opened, the RoomOpenHelper callback decides whether to create the schema, migrate it or
  // accept it. It uses the delegate defined inline below and the two hash strings passed after it.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 22 is the schema version this code expects. A file at a lower version is brought up to it
    // with the migrations the builder holds. If no path exists, opening fails, unless destructive
    // migration was enabled, in which case dropAllTables and then createAllTables run and the old
    // data is lost.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(22) {
      // Runs on a new, empty file to lay out the whole schema. Every statement uses IF NOT EXISTS,
      // so a table that is already there keeps its old layout untouched. onValidateSchema is what
      // catches such a leftover layout.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Keyed on customerId, so there is at most one kickback row per customer. The columns
        // named end and start may be NULL. end needs its backticks because END is an SQL keyword.
        // No foreign key links this table to customer, so removing a customer leaves its kickback
        // row in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `kickback` (`customerId` TEXT NOT NULL, `currentKickback` REAL NOT NULL, `currentRevenue` REAL NOT NULL, `end` INTEGER, `start` INTEGER, PRIMARY KEY(`customerId`))");
        // Each target belongs to one kickback row through customerId. Deleting that kickback row
        // deletes its targets, and changing its customerId rewrites theirs. With foreign keys on,
        // inserting a target whose customerId has no kickback row fails, so the parent row has to
        // be written first.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `kickback_target` (`targetId` TEXT NOT NULL, `customerId` TEXT NOT NULL, `targetBenefitLabel` TEXT NOT NULL, `targetPercentage` REAL NOT NULL, `targetValue` REAL NOT NULL, PRIMARY KEY(`targetId`), FOREIGN KEY(`customerId`) REFERENCES `kickback`(`customerId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // listId has to name an existing Catalogues_entity id, so the list row must be inserted
        // before its catalogues. id has no AUTOINCREMENT: a caller that leaves it out gets a value
        // picked by SQLite, which may reuse one from a deleted row. Only id, listId and isNew are
        // NOT NULL; the date and sequence columns may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `catalogue` (`id` INTEGER NOT NULL, `listId` INTEGER NOT NULL, `name` TEXT, `url` TEXT, `previewUrl` TEXT, `sequenceCurrent` INTEGER, `sequenceSoon` INTEGER, `validFrom` INTEGER, `validTo` INTEGER, `visibleFrom` INTEGER, `visibleTo` INTEGER, `groupSlug` TEXT, `slug` TEXT, `isNew` INTEGER NOT NULL, `minSizeSuffix` TEXT, `maxSizeSuffix` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`listId`) REFERENCES `Catalogues_entity`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Points at catalogue_details through the pair (detailsId, catalogueId), matching that
        // table's two-column key column for column. A spread with detailsId "A" and catalogueId 5
        // needs a details row with id "A" and catalogueId 5; a row with "A" and 6 does not satisfy
        // it. AUTOINCREMENT means ids are never handed out twice, even after the highest one is
        // deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `catalogue_spread` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `detailsId` TEXT NOT NULL, `catalogueId` INTEGER NOT NULL, FOREIGN KEY(`detailsId`, `catalogueId`) REFERENCES `catalogue_details`(`id`, `catalogueId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // id is the sole INTEGER primary key without AUTOINCREMENT, so SQLite treats it as the
        // rowid. If an insert leaves it out, SQLite picks a value and may reuse one from a deleted
        // row. "left" is an SQL keyword and needs its backticks. Deleting a spread deletes its
        // hotspots, and with them their Hotspot_product and RenmeBex_product rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `catalogue_hotspot` (`id` INTEGER NOT NULL, `spreadId` INTEGER NOT NULL, `title` TEXT, `type` TEXT, `url` TEXT, `slideShow` TEXT, `pageNumber` INTEGER, `left` REAL NOT NULL, `top` REAL NOT NULL, `width` REAL NOT NULL, `height` REAL NOT NULL, `iconLeft` REAL NOT NULL, `iconTop` REAL NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`spreadId`) REFERENCES `catalogue_spread`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Keyed on the pair (id, catalogueId), so the same id text may appear once for each
        // catalogueId. This table has no foreign key of its own. Deleting a row here cascades to
        // catalogue_spread, and from there to hotspots, hotspot products, RenmeBex products and
        // Spread_images.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `catalogue_details` (`id` TEXT NOT NULL, `catalogueId` INTEGER NOT NULL, `lastFetchDate` INTEGER, PRIMARY KEY(`id`, `catalogueId`))");
        // Rows here are the parents that catalogue rows point at through listId. Deleting a row
        // removes its catalogues by cascade, but not any details or spreads, because
        // catalogue_details has no link back to catalogue or to this table. lastFetchDate may be
        // NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Catalogues_entity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lastFetchDate` INTEGER)");
        // Child of catalogue_hotspot and parent of RenmeBex_product. stub is required. id is a
        // plain rowid alias, not AUTOINCREMENT, so a deleted id may be handed out again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Hotspot_product` (`id` INTEGER NOT NULL, `hotspotId` INTEGER NOT NULL, `stub` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`hotspotId`) REFERENCES `catalogue_hotspot`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Each row hangs off a Hotspot_product row: productId references Hotspot_product.id.
        // Deleting that product row, or any hotspot, spread or details row above it, removes these
        // rows too. Every column except id and productId may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RenmeBex_product` (`id` INTEGER NOT NULL, `productId` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `shopVariantId` TEXT, `shopBundleId` TEXT, `webshopUrl` TEXT, `photos` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`productId`) REFERENCES `Hotspot_product`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Several image rows may share a spreadId, since spreadId is not part of any key. All
        // eight at* columns are nullable TEXT. Rows go away with their spread, and the spread goes
        // with its catalogue_details row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Spread_images` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `spreadId` INTEGER NOT NULL, `at2400` TEXT, `at2000` TEXT, `at1600` TEXT, `at1200` TEXT, `at1000` TEXT, `at800` TEXT, `at600` TEXT, `at200` TEXT, FOREIGN KEY(`spreadId`) REFERENCES `catalogue_spread`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Keyed on the pair (userName, name), so each userName can hold one row per name. Rows (1,
        // "access") and (2, "access") may both exist, while a second (1, "access") conflicts with
        // the first. expiresAt and value are required on every row. No foreign keys touch this
        // table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `token` (`userName` INTEGER NOT NULL, `name` TEXT NOT NULL, `expiresAt` INTEGER NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`userName`, `name`))");
        // Keyed on uuid, TEXT supplied by the caller. Both price totals, wasPurchased and
        // creationTime are required. scan_go_supersmart_session and scan_go_article both point
        // here, so deleting a basket removes its articles and its linked sessions.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `scan_go_basket` (`uuid` TEXT NOT NULL, `totalSalePrice` REAL NOT NULL, `totalNetPrice` REAL NOT NULL, `wasPurchased` INTEGER NOT NULL, `creationTime` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        // basketId may be NULL. SQLite treats a NULL foreign key as satisfied, so such a session
        // needs no basket and is not deleted when baskets are. A non-NULL basketId has to match a
        // scan_go_basket uuid. cartCode, scaleCode and superSmartOrderId may be NULL; startTime is
        // required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `scan_go_supersmart_session` (`id` TEXT NOT NULL, `basketId` TEXT, `cartCode` INTEGER, `scaleCode` INTEGER, `superSmartOrderId` INTEGER, `startTime` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`basketId`) REFERENCES `scan_go_basket`(`uuid`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Keyed on articleId alone, so one articleId can be stored only once across all baskets. A
        // second insert with that id conflicts even if its basketId differs. Every row needs an
        // existing basket, and deleting the basket deletes its articles. weight is the only
        // nullable column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `scan_go_article` (`articleId` TEXT NOT NULL, `basketId` TEXT NOT NULL, `articleBarcode` TEXT NOT NULL, `quantity` INTEGER NOT NULL, `articleDescription` TEXT NOT NULL, `netTotalPrice` REAL NOT NULL, `grossTotalPrice` REAL NOT NULL, `weight` REAL, `updateTimeStamp` INTEGER NOT NULL, `isQuantityChangeAllowed` INTEGER NOT NULL, PRIMARY KEY(`articleId`), FOREIGN KEY(`basketId`) REFERENCES `scan_go_basket`(`uuid`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // One row per barcodeNumber, with a required reportErrorsAllowed. No foreign keys, so only
        // its own DELETE or DROP removes rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `scan_error_report` (`barcodeNumber` TEXT NOT NULL, `reportErrorsAllowed` INTEGER NOT NULL, PRIMARY KEY(`barcodeNumber`))");
        // Keyed on cardHolder alone, so each card holder has one row holding one name and one
        // value. Storing a second name for the same cardHolder conflicts with the first row
        // instead of adding a row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `consent` (`cardHolder` TEXT NOT NULL, `name` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`cardHolder`))");
        // Same key as consent, but there is no foreign key between the two tables. A metadata row
        // can exist without a consent row, and removing either leaves the other. appearCount and
        // the three has* columns are all required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `consent_metadata` (`cardHolder` TEXT NOT NULL, `appearCount` INTEGER NOT NULL, `hasBeenRequested` INTEGER NOT NULL, `hasBeenClosed` INTEGER NOT NULL, `hasBeenProcessed` INTEGER NOT NULL, PRIMARY KEY(`cardHolder`))");
        // One row per cardHolderId, with a required shouldShow. onValidateSchema checks this table
        // in the block whose local variables carry the DallaBex name; the string price_checker is
        // what has to match.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `price_checker` (`cardHolderId` TEXT NOT NULL, `shouldShow` INTEGER NOT NULL, PRIMARY KEY(`cardHolderId`))");
        // Parent of feature_introduction_messages. Every column except id and wasShown may be
        // NULL. timestamp is TEXT here, not INTEGER as in other tables, so any SQL ordering or
        // comparison on it works on strings.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `feature_introduction` (`id` TEXT NOT NULL, `appVersion` TEXT, `country` TEXT, `buttonType` TEXT, `featureType` TEXT, `timestamp` TEXT, `tag` TEXT, `wasShown` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The AUTOINCREMENT id keeps several messages for one feature apart, for example one per
        // languageTag. featureId has to match an existing feature_introduction id, and deleting
        // the feature deletes its messages. languageTag, title and content may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `feature_introduction_messages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `languageTag` TEXT, `featureId` TEXT NOT NULL, `title` TEXT, `content` TEXT, FOREIGN KEY(`featureId`) REFERENCES `feature_introduction`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // One row per customerId, with no foreign key to customer. The point columns are TEXT, so
        // inside SQL they compare as strings: "9" sorts after "10".
        _db.execSQL("CREATE TABLE IF NOT EXISTS `loyalty` (`customerId` TEXT NOT NULL, `status` TEXT, `availablePoints` TEXT, `availableQualificationPoints` TEXT, PRIMARY KEY(`customerId`))");
        // Keyed on its own id. customerId is required but is not a foreign key, so one customer
        // may have many addresses, and they stay after the customer row is removed. isSelected is
        // required on every row; the schema does not limit how many rows per customer have it set.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `business_address` (`id` TEXT NOT NULL, `customerId` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, `addressId` TEXT, `country` TEXT, `line1` TEXT, `line2` TEXT, `name` TEXT, `storeNumber` TEXT, PRIMARY KEY(`id`))");
        // One row per versionName, and all five columns are required. The column named commit
        // needs its backticks because COMMIT is an SQL keyword.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cloud_config_metadata` (`versionName` TEXT NOT NULL, `commit` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `country` TEXT NOT NULL, `fileHash` TEXT NOT NULL, PRIMARY KEY(`versionName`))");
        // With an AUTOINCREMENT id, each insert that leaves id out adds a new row with a higher
        // id, and older rows stay until deleted. info, warning and error are required integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `deprecation_notice` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `info` INTEGER NOT NULL, `warning` INTEGER NOT NULL, `error` INTEGER NOT NULL)");
        // Root of the webshop tree: bundle rows point here through articleShopVariantId.
        // categoryIds is required TEXT; availability, imageUrl and name may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `article` (`shopVariantId` TEXT NOT NULL, `availability` TEXT, `imageUrl` TEXT, `name` TEXT, `categoryIds` TEXT NOT NULL, PRIMARY KEY(`shopVariantId`))");
        // Each bundle belongs to one article, and deleting the article deletes the bundle and
        // everything below it. buyable and weightArticle are nullable INTEGERs, so NULL there is a
        // separate state from 0. Only bundleId and articleShopVariantId are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bundle` (`bundleId` TEXT NOT NULL, `articleShopVariantId` TEXT NOT NULL, `availabilityRealm` TEXT, `brand` TEXT, `bundleDescriptor` TEXT, `bundleSize` TEXT, `buyable` INTEGER, `description` TEXT, `displayId` TEXT, `longDescription` TEXT, `shopBundleId` TEXT, `shopUrl` TEXT, `weightArticle` INTEGER, PRIMARY KEY(`bundleId`), FOREIGN KEY(`articleShopVariantId`) REFERENCES `article`(`shopVariantId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Child of bundle and parent of dnr_level. deliveryDate is TEXT, so SQL comparisons on it
        // are textual, unlike the INTEGER date columns elsewhere.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `fulfillment` (`fulfillmentId` TEXT NOT NULL, `bundleId` TEXT NOT NULL, `fulfillmentTypeRealm` TEXT, `deliveryMode` TEXT, `deliveryDate` TEXT, `availabilityRealm` TEXT, PRIMARY KEY(`fulfillmentId`), FOREIGN KEY(`bundleId`) REFERENCES `bundle`(`bundleId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Three levels below article: article, then bundle, then fulfillment, then this table.
        // Deleting any of those ancestors removes these rows. All four REAL columns may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `dnr_level` (`dnrId` TEXT NOT NULL, `fulfillmentId` TEXT NOT NULL, `threshold` REAL, `singleGross` REAL, `singleNet` REAL, `relativeDiscount` REAL, PRIMARY KEY(`dnrId`), FOREIGN KEY(`fulfillmentId`) REFERENCES `fulfillment`(`fulfillmentId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Child of bundle, with the same layout as weight_per_piece: its own TEXT id, the required
        // bundleId, and nullable value and unit, both TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `net_content_weight` (`id` TEXT NOT NULL, `bundleId` TEXT NOT NULL, `value` TEXT, `unit` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`bundleId`) REFERENCES `bundle`(`bundleId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `weight_per_piece` (`id` TEXT NOT NULL, `bundleId` TEXT NOT NULL, `value` TEXT, `unit` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`bundleId`) REFERENCES `bundle`(`bundleId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Child of bundle and parent of per_100g, per_serving and gda, which all point back
        // through nutritionalInfoId. Deleting a bundle removes its nutrition rows and, through
        // them, the rows in all three child tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `nutritional_information` (`nutritionalInfoId` TEXT NOT NULL, `bundleId` TEXT NOT NULL, `label` TEXT, PRIMARY KEY(`nutritionalInfoId`), FOREIGN KEY(`bundleId`) REFERENCES `bundle`(`bundleId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // per_100g, per_serving and gda share a layout: their own TEXT key, a required
        // nutritionalInfoId, and nullable unit and value. This table names its key per100gId while
        // the other two use id, and onValidateSchema checks each name exactly.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `per_100g` (`per100gId` TEXT NOT NULL, `nutritionalInfoId` TEXT NOT NULL, `unit` TEXT, `value` TEXT, PRIMARY KEY(`per100gId`), FOREIGN KEY(`nutritionalInfoId`) REFERENCES `nutritional_information`(`nutritionalInfoId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `per_serving` (`id` TEXT NOT NULL, `nutritionalInfoId` TEXT NOT NULL, `unit` TEXT, `value` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`nutritionalInfoId`) REFERENCES `nutritional_information`(`nutritionalInfoId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `gda` (`id` TEXT NOT NULL, `nutritionalInfoId` TEXT NOT NULL, `unit` TEXT, `value` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`nutritionalInfoId`) REFERENCES `nutritional_information`(`nutritionalInfoId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Child of bundle. The column named key needs its backticks because KEY is an SQL keyword.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `info` (`infoId` TEXT NOT NULL, `bundleId` TEXT NOT NULL, `key` TEXT, `label` TEXT, `value` TEXT, PRIMARY KEY(`infoId`), FOREIGN KEY(`bundleId`) REFERENCES `bundle`(`bundleId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `image` (`imageId` TEXT NOT NULL, `bundleId` TEXT NOT NULL, `large` TEXT, `small` TEXT, PRIMARY KEY(`imageId`), FOREIGN KEY(`bundleId`) REFERENCES `bundle`(`bundleId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `reference_bundle_id` (`referenceBundleId` TEXT NOT NULL, `bundleId` TEXT NOT NULL, `mgbId` TEXT, `subsysId` TEXT, PRIMARY KEY(`referenceBundleId`), FOREIGN KEY(`bundleId`) REFERENCES `bundle`(`bundleId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // parentId is required but is not a foreign key, so the schema ties a price row to no
        // other table, and deleting a bundle or article leaves it in place. Money columns are REAL
        // and hold binary floating-point values. appliedAdjustments is a single TEXT column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `price` (`priceId` TEXT NOT NULL, `parentId` TEXT NOT NULL, `articleGross` REAL, `articleNet` REAL, `articleVatAmount` REAL, `strikeThroughNet` REAL, `strikeThroughGross` REAL, `appliedAdjustments` TEXT, `depositGross` REAL, `depositNet` REAL, `currency` TEXT, `shelfPrice` REAL, PRIMARY KEY(`priceId`))");
        // Child of price. Deleting a price deletes its promotions and, through them, their labels.
        // applied, startDate and endDate may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `promotion` (`promotionId` TEXT NOT NULL, `priceId` TEXT NOT NULL, `applied` INTEGER, `startDate` INTEGER, `endDate` INTEGER, PRIMARY KEY(`promotionId`), FOREIGN KEY(`priceId`) REFERENCES `price`(`priceId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Child of promotion, two levels below price. key is backticked because it is an SQL
        // keyword. text and key may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `label` (`labelId` TEXT NOT NULL, `promotionId` TEXT NOT NULL, `text` TEXT, `key` TEXT, PRIMARY KEY(`labelId`), FOREIGN KEY(`promotionId`) REFERENCES `promotion`(`promotionId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // One row per articleId, with a required insertionDate. There is no foreign key to
        // article, so removing article rows leaves these rows behind.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cache_validity` (`articleId` TEXT NOT NULL, `insertionDate` INTEGER NOT NULL, PRIMARY KEY(`articleId`))");
        // One required filename per transactionId. No links to other tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `invoice_pdf_file` (`transactionId` TEXT NOT NULL, `filename` TEXT NOT NULL, PRIMARY KEY(`transactionId`))");
        // Keyed on requestTag; mockUrl, mockGroup and isEnable are all required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `request_mock` (`requestTag` TEXT NOT NULL, `mockUrl` TEXT NOT NULL, `mockGroup` TEXT NOT NULL, `isEnable` INTEGER NOT NULL, PRIMARY KEY(`requestTag`))");
        // Stands alone: shopVariantId and selectedBundleId are nullable TEXT with no foreign keys,
        // so an item may name an article or bundle that is not present in article or bundle.
        // count, checked and createdDate are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `shopping_list_item` (`id` TEXT NOT NULL, `shopVariantId` TEXT, `name` TEXT, `count` INTEGER NOT NULL, `checked` INTEGER NOT NULL, `createdDate` INTEGER NOT NULL, `selectedBundleId` TEXT, PRIMARY KEY(`id`))");
        // name is the primary key, so the same hint text can be stored only once; a repeat insert
        // conflicts with the stored row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `search_hint` (`name` TEXT NOT NULL, `createdDate` INTEGER NOT NULL, PRIMARY KEY(`name`))");
        // One row per customerId, with no foreign key to customer. Each of the eight fetch-date
        // columns is a nullable INTEGER that can be set on its own.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `customer_metaData` (`customerId` TEXT NOT NULL, `customerDetailsFetchDate` INTEGER, `customerPhotoFetchDate` INTEGER, `loyaltyPointsFetchDate` INTEGER, `orderListFetchDate` INTEGER, `addressesListFetchDate` INTEGER, `kickbackFetchDate` INTEGER, `shoppingListFetchDate` INTEGER, `categoriesFetchDate` INTEGER, PRIMARY KEY(`customerId`))");
        // Keyed on listId and parent of order_list_article. The schema does not tie articleCount
        // to the number of child rows, and articleCount may be NULL. isCipList and
        // isRecentlyBoughtList are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `order_list` (`listId` TEXT NOT NULL, `articleCount` INTEGER, `name` TEXT, `storeNumber` TEXT, `isCipList` INTEGER NOT NULL, `isRecentlyBoughtList` INTEGER NOT NULL, PRIMARY KEY(`listId`))");
        // Each row has to point at an existing order list. Deleting the list deletes its articles,
        // and changing the list's listId rewrites theirs.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `order_list_article` (`id` TEXT NOT NULL, `listId` TEXT NOT NULL, `shopBundleId` TEXT, `shopVariantId` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`listId`) REFERENCES `order_list`(`listId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // One row per barcodeNumber; isBlocked and updateTimeStamp are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mshop_block_status` (`barcodeNumber` TEXT NOT NULL, `isBlocked` INTEGER NOT NULL, `updateTimeStamp` INTEGER NOT NULL, PRIMARY KEY(`barcodeNumber`))");
        // Parent of card and, through card, of allow_list. usernameEncrypted, passwordEncrypted
        // and isSelected are required; the four name columns may be NULL. The columns lastname and
        // fullname are all lower case, unlike firstName and middleName, and onValidateSchema
        // expects exactly that spelling.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `customer` (`id` TEXT NOT NULL, `usernameEncrypted` TEXT NOT NULL, `passwordEncrypted` TEXT NOT NULL, `firstName` TEXT, `middleName` TEXT, `lastname` TEXT, `fullname` TEXT, `isSelected` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Child of customer through customerId. Deleting a customer deletes its cards and their
        // allow_list rows. Every column named is* is required, while the business fields, email,
        // cardType and the loyalty columns may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `card` (`cardId` TEXT NOT NULL, `customerId` TEXT NOT NULL, `barcodeNumber` TEXT NOT NULL, `isActive` INTEGER NOT NULL, `isCreditCustomer` INTEGER NOT NULL, `isHorecaCustomer` INTEGER NOT NULL, `isFSD` INTEGER NOT NULL, `businessName` TEXT, `businessBranch` TEXT, `businessId` TEXT, `email` TEXT, `egatBarcodeNumber` TEXT, `cardType` TEXT, `isFoodCustomer` INTEGER NOT NULL, `loyaltyPoints` TEXT, `loyaltyQualificationPoints` TEXT, `customerSegmentRealm` TEXT, `isLegalRepresentative` INTEGER NOT NULL, `isPendingBusiness` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, PRIMARY KEY(`cardId`), FOREIGN KEY(`customerId`) REFERENCES `customer`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Each row needs an existing card. Changing a card's cardId rewrites allow_list.cardId
        // through ON UPDATE CASCADE, and deleting the card deletes these rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `allow_list` (`allowListId` TEXT NOT NULL, `cardId` TEXT NOT NULL, PRIMARY KEY(`allowListId`), FOREIGN KEY(`cardId`) REFERENCES `card`(`cardId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // All three columns are required. Not linked to article by any foreign key, even though
        // both tables have a categoryIds column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Article_category` (`id` TEXT NOT NULL, `categoryIds` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // AUTOINCREMENT id with a nullable lastFetchDate. Not linked to store, so deleting stores
        // leaves these rows as they are.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `store_metadata` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lastFetchDate` INTEGER)");
        // One wide row per store. After 13 plain columns, it repeats six columns (from, to,
        // closed, closedLabel, nonStop and nonStopLabel) for seven days and three customer types.
        // That is 3 × 7 × 6 = 126 more columns, 139 in all, the same number used as the map
        // capacity when validating. Only id, name, city and storeRssName are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `store` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `city` TEXT NOT NULL, `storeRssName` TEXT NOT NULL, `address` TEXT, `latitude` REAL, `longitude` REAL, `phone` TEXT, `email` TEXT, `contactUsLink` TEXT, `storePlanLink` TEXT, `url` TEXT, `description` TEXT, `hoursCustomerType1_monday_from` TEXT, `hoursCustomerType1_monday_to` TEXT, `hoursCustomerType1_monday_closed` INTEGER, `hoursCustomerType1_monday_closedLabel` TEXT, `hoursCustomerType1_monday_nonStop` INTEGER, `hoursCustomerType1_monday_nonStopLabel` TEXT, `hoursCustomerType1_tuesday_from` TEXT, `hoursCustomerType1_tuesday_to` TEXT, `hoursCustomerType1_tuesday_closed` INTEGER, `hoursCustomerType1_tuesday_closedLabel` TEXT, `hoursCustomerType1_tuesday_nonStop` INTEGER, `hoursCustomerType1_tuesday_nonStopLabel` TEXT, `hoursCustomerType1_wednesday_from` TEXT, `hoursCustomerType1_wednesday_to` TEXT, `hoursCustomerType1_wednesday_closed` INTEGER, `hoursCustomerType1_wednesday_closedLabel` TEXT, `hoursCustomerType1_wednesday_nonStop` INTEGER, `hoursCustomerType1_wednesday_nonStopLabel` TEXT, `hoursCustomerType1_thursday_from` TEXT, `hoursCustomerType1_thursday_to` TEXT, `hoursCustomerType1_thursday_closed` INTEGER, `hoursCustomerType1_thursday_closedLabel` TEXT, `hoursCustomerType1_thursday_nonStop` INTEGER, `hoursCustomerType1_thursday_nonStopLabel` TEXT, `hoursCustomerType1_friday_from` TEXT, `hoursCustomerType1_friday_to` TEXT, `hoursCustomerType1_friday_closed` INTEGER, `hoursCustomerType1_friday_closedLabel` TEXT, `hoursCustomerType1_friday_nonStop` INTEGER, `hoursCustomerType1_friday_nonStopLabel` TEXT, `hoursCustomerType1_saturday_from` TEXT, `hoursCustomerType1_saturday_to` TEXT, `hoursCustomerType1_saturday_closed` INTEGER, `hoursCustomerType1_saturday_closedLabel` TEXT, `hoursCustomerType1_saturday_nonStop` INTEGER, `hoursCustomerType1_saturday_nonStopLabel` TEXT, `hoursCustomerType1_sunday_from` TEXT, `hoursCustomerType1_sunday_to` TEXT, `hoursCustomerType1_sunday_closed` INTEGER, `hoursCustomerType1_sunday_closedLabel` TEXT, `hoursCustomerType1_sunday_nonStop` INTEGER, `hoursCustomerType1_sunday_nonStopLabel` TEXT, `hoursCustomerType2_monday_from` TEXT, `hoursCustomerType2_monday_to` TEXT, `hoursCustomerType2_monday_closed` INTEGER, `hoursCustomerType2_monday_closedLabel` TEXT, `hoursCustomerType2_monday_nonStop` INTEGER, `hoursCustomerType2_monday_nonStopLabel` TEXT, `hoursCustomerType2_tuesday_from` TEXT, `hoursCustomerType2_tuesday_to` TEXT, `hoursCustomerType2_tuesday_closed` INTEGER, `hoursCustomerType2_tuesday_closedLabel` TEXT, `hoursCustomerType2_tuesday_nonStop` INTEGER, `hoursCustomerType2_tuesday_nonStopLabel` TEXT, `hoursCustomerType2_wednesday_from` TEXT, `hoursCustomerType2_wednesday_to` TEXT, `hoursCustomerType2_wednesday_closed` INTEGER, `hoursCustomerType2_wednesday_closedLabel` TEXT, `hoursCustomerType2_wednesday_nonStop` INTEGER, `hoursCustomerType2_wednesday_nonStopLabel` TEXT, `hoursCustomerType2_thursday_from` TEXT, `hoursCustomerType2_thursday_to` TEXT, `hoursCustomerType2_thursday_closed` INTEGER, `hoursCustomerType2_thursday_closedLabel` TEXT, `hoursCustomerType2_thursday_nonStop` INTEGER, `hoursCustomerType2_thursday_nonStopLabel` TEXT, `hoursCustomerType2_friday_from` TEXT, `hoursCustomerType2_friday_to` TEXT, `hoursCustomerType2_friday_closed` INTEGER, `hoursCustomerType2_friday_closedLabel` TEXT, `hoursCustomerType2_friday_nonStop` INTEGER, `hoursCustomerType2_friday_nonStopLabel` TEXT, `hoursCustomerType2_saturday_from` TEXT, `hoursCustomerType2_saturday_to` TEXT, `hoursCustomerType2_saturday_closed` INTEGER, `hoursCustomerType2_saturday_closedLabel` TEXT, `hoursCustomerType2_saturday_nonStop` INTEGER, `hoursCustomerType2_saturday_nonStopLabel` TEXT, `hoursCustomerType2_sunday_from` TEXT, `hoursCustomerType2_sunday_to` TEXT, `hoursCustomerType2_sunday_closed` INTEGER, `hoursCustomerType2_sunday_closedLabel` TEXT, `hoursCustomerType2_sunday_nonStop` INTEGER, `hoursCustomerType2_sunday_nonStopLabel` TEXT, `hoursCustomerType3_monday_from` TEXT, `hoursCustomerType3_monday_to` TEXT, `hoursCustomerType3_monday_closed` INTEGER, `hoursCustomerType3_monday_closedLabel` TEXT, `hoursCustomerType3_monday_nonStop` INTEGER, `hoursCustomerType3_monday_nonStopLabel` TEXT, `hoursCustomerType3_tuesday_from` TEXT, `hoursCustomerType3_tuesday_to` TEXT, `hoursCustomerType3_tuesday_closed` INTEGER, `hoursCustomerType3_tuesday_closedLabel` TEXT, `hoursCustomerType3_tuesday_nonStop` INTEGER, `hoursCustomerType3_tuesday_nonStopLabel` TEXT, `hoursCustomerType3_wednesday_from` TEXT, `hoursCustomerType3_wednesday_to` TEXT, `hoursCustomerType3_wednesday_closed` INTEGER, `hoursCustomerType3_wednesday_closedLabel` TEXT, `hoursCustomerType3_wednesday_nonStop` INTEGER, `hoursCustomerType3_wednesday_nonStopLabel` TEXT, `hoursCustomerType3_thursday_from` TEXT, `hoursCustomerType3_thursday_to` TEXT, `hoursCustomerType3_thursday_closed` INTEGER, `hoursCustomerType3_thursday_closedLabel` TEXT, `hoursCustomerType3_thursday_nonStop` INTEGER, `hoursCustomerType3_thursday_nonStopLabel` TEXT, `hoursCustomerType3_friday_from` TEXT, `hoursCustomerType3_friday_to` TEXT, `hoursCustomerType3_friday_closed` INTEGER, `hoursCustomerType3_friday_closedLabel` TEXT, `hoursCustomerType3_friday_nonStop` INTEGER, `hoursCustomerType3_friday_nonStopLabel` TEXT, `hoursCustomerType3_saturday_from` TEXT, `hoursCustomerType3_saturday_to` TEXT, `hoursCustomerType3_saturday_closed` INTEGER, `hoursCustomerType3_saturday_closedLabel` TEXT, `hoursCustomerType3_saturday_nonStop` INTEGER, `hoursCustomerType3_saturday_nonStopLabel` TEXT, `hoursCustomerType3_sunday_from` TEXT, `hoursCustomerType3_sunday_to` TEXT, `hoursCustomerType3_sunday_closed` INTEGER, `hoursCustomerType3_sunday_closedLabel` TEXT, `hoursCustomerType3_sunday_nonStop` INTEGER, `hoursCustomerType3_sunday_nonStopLabel` TEXT, PRIMARY KEY(`id`))");
        // Keyed on (id, storeId), so department ids need only be unique within one store: (1, 10)
        // and (1, 11) can both exist. Deleting store 10 deletes its departments, and changing its
        // id rewrites their storeId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `store_department` (`id` INTEGER NOT NULL, `storeId` INTEGER NOT NULL, `email` TEXT, `name` TEXT, `phone` TEXT, PRIMARY KEY(`id`, `storeId`), FOREIGN KEY(`storeId`) REFERENCES `store`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Same two-column key and cascade as store_department. Every column outside the key may be
        // NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `store_management` (`id` INTEGER NOT NULL, `storeId` INTEGER NOT NULL, `managerName` TEXT, `noteFromManagement` TEXT, `contactInformation` TEXT, `managerImage` TEXT, PRIMARY KEY(`id`, `storeId`), FOREIGN KEY(`storeId`) REFERENCES `store`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Same key scheme again. price is TEXT here, not REAL, so SQL arithmetic or ordering on it
        // works on strings.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `store_fuelprice` (`id` INTEGER NOT NULL, `storeId` INTEGER NOT NULL, `measure` TEXT, `name` TEXT, `price` TEXT, PRIMARY KEY(`id`, `storeId`), FOREIGN KEY(`storeId`) REFERENCES `store`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Parent of Assortment_tracking_event and Assortment_tracking_session_state. cardHolderId
        // is the only nullable column. selectedStoreId is a required INTEGER, but it is not a
        // foreign key to store.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Assortment_tracking_session` (`sessionId` TEXT NOT NULL, `feature` TEXT NOT NULL, `scope` TEXT NOT NULL, `selectedStoreId` INTEGER NOT NULL, `cardHolderId` TEXT, `country` TEXT NOT NULL, `appVersion` TEXT NOT NULL, `osName` TEXT NOT NULL, `osVersion` TEXT NOT NULL, PRIMARY KEY(`sessionId`))");
        // Each event has to belong to an existing session and is deleted with it. parentEventId
        // may name another event, but it is not a foreign key, so it is neither checked nor
        // cascaded. Product columns are nullable, so events without product data fit.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Assortment_tracking_event` (`eventId` TEXT NOT NULL, `sessionId` TEXT NOT NULL, `parentEventId` TEXT, `eventType` TEXT NOT NULL, `interaction` TEXT, `productId` TEXT, `productTitle` TEXT, `productPrice` REAL, `productStrikeThroughPrice` REAL, `timestamp` INTEGER NOT NULL, `position` INTEGER, `hasImage` INTEGER, `isAvailable` INTEGER, `onPromotion` INTEGER, `cartId` TEXT, PRIMARY KEY(`eventId`), FOREIGN KEY(`sessionId`) REFERENCES `Assortment_tracking_session`(`sessionId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // The AUTOINCREMENT id gives state rows written for one session a rising order. Each row
        // needs its session, and deleting the session deletes it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Assortment_tracking_session_state` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionId` TEXT NOT NULL, `state` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, FOREIGN KEY(`sessionId`) REFERENCES `Assortment_tracking_session`(`sessionId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Room's bookkeeping table. It is not in the lists used by clearAllTables, dropAllTables
        // or the invalidation tracker, so none of them touch it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema identity in one row with a fixed id, and INSERT OR REPLACE keeps a
        // single row even if this runs twice. The stored string has to equal the first string
        // passed to RoomOpenHelper after the delegate. On a later open the helper compares the two
        // and refuses the file if they differ.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dc402872f59a12d926bf0e4beb1febc0')");
      }

      // Used for a destructive migration: every entity table is dropped, then the schema is
      // created again from scratch. IF EXISTS lets this run on a file that lacks some tables.
      // room_master_table is not dropped here.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Parents are dropped before children. With foreign keys on, SQLite first deletes all rows
        // of a table being dropped, and those deletes cascade, so kickback_target is already empty
        // when the next line drops it.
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
        _db.execSQL("DROP TABLE IF EXISTS `price_checker`");
        _db.execSQL("DROP TABLE IF EXISTS `feature_introduction`");
        _db.execSQL("DROP TABLE IF EXISTS `feature_introduction_messages`");
        _db.execSQL("DROP TABLE IF EXISTS `loyalty`");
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
        _db.execSQL("DROP TABLE IF EXISTS `invoice_pdf_file`");
        _db.execSQL("DROP TABLE IF EXISTS `request_mock`");
        _db.execSQL("DROP TABLE IF EXISTS `shopping_list_item`");
        _db.execSQL("DROP TABLE IF EXISTS `search_hint`");
        _db.execSQL("DROP TABLE IF EXISTS `customer_metaData`");
        _db.execSQL("DROP TABLE IF EXISTS `order_list`");
        _db.execSQL("DROP TABLE IF EXISTS `order_list_article`");
        _db.execSQL("DROP TABLE IF EXISTS `mshop_block_status`");
        _db.execSQL("DROP TABLE IF EXISTS `customer`");
        _db.execSQL("DROP TABLE IF EXISTS `card`");
        _db.execSQL("DROP TABLE IF EXISTS `allow_list`");
        _db.execSQL("DROP TABLE IF EXISTS `Article_category`");
        _db.execSQL("DROP TABLE IF EXISTS `store_metadata`");
        _db.execSQL("DROP TABLE IF EXISTS `store`");
        _db.execSQL("DROP TABLE IF EXISTS `store_department`");
        _db.execSQL("DROP TABLE IF EXISTS `store_management`");
        _db.execSQL("DROP TABLE IF EXISTS `store_fuelprice`");
        _db.execSQL("DROP TABLE IF EXISTS `Assortment_tracking_session`");
        _db.execSQL("DROP TABLE IF EXISTS `Assortment_tracking_event`");
        _db.execSQL("DROP TABLE IF EXISTS `Assortment_tracking_session_state`");
        // mCallbacks is null when the builder was given no callbacks. Each callback's
        // onDestructiveMigration runs only after every table is gone, so it sees the moment the
        // old data was lost.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after the schema has been created in a new file, handing it to each builder callback
      // in list order. It is not called when an existing file is simply opened.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs every time the database is opened, after create or migrate steps, and before any DAO
      // can use the connection.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps this connection in RoomDatabase so later transactions and queries run on it.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the invalidation tracker's state on this connection before the builder's
        // callbacks receive it.
        internalInitInvalidationTracker(_db);
        // Builder callbacks run last. Foreign keys are already on by then, so anything the
        // callbacks write is checked and cascaded like a DAO write.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called before migration steps run.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops the triggers Room keeps for full-text search tables, so a migration can alter
        // tables without them firing. The schema here declares no such tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing to do after migrations, since there are no full-text search triggers to restore.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks table by table, in createAllTables order, that the file matches what this code
      // expects. For each table it builds an expected TableInfo from column, foreign-key and index
      // descriptions, reads the actual one from the file, and returns failure at the first
      // mismatch. RoomOpenHelper calls this after migrations, and a failed result stops the open
      // with an exception carrying the message built here.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 5 equals the table's column count. Every map below is sized to its own table's
        // column count, so none of them has to grow.
        final HashMap<String, TableInfo.Column> _columnsKickback = new HashMap<String, TableInfo.Column>(5);
        // Arguments in order: column name, declared type, whether it is NOT NULL, its position in
        // the primary key (1 here, 0 for non-key columns), no default value, and a flag saying the
        // description comes from an entity class.
        _columnsKickback.put("customerId", new TableInfo.Column("customerId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKickback.put("currentKickback", new TableInfo.Column("currentKickback", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKickback.put("currentRevenue", new TableInfo.Column("currentRevenue", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // end is nullable in createAllTables, so notNull is false here. Changing it on one side
        // only would make every open of an existing file fail validation.
        _columnsKickback.put("end", new TableInfo.Column("end", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKickback.put("start", new TableInfo.Column("start", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // kickback declares no foreign keys, so the expected set is empty. A foreign key found on
        // this table in the file would then fail the comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysKickback = new HashSet<TableInfo.ForeignKey>(0);
        // No table in this schema declares an index, so every index set in this method is empty.
        final HashSet<TableInfo.Index> _indicesKickback = new HashSet<TableInfo.Index>(0);
        // The expected description, named exactly like the table in createAllTables.
        final TableInfo _infoKickback = new TableInfo("kickback", _columnsKickback, _foreignKeysKickback, _indicesKickback);
        // Reads the actual layout from the open file. A missing table reads back with no columns,
        // which never equals an expected description, so validation fails for it.
        final TableInfo _existingKickback = TableInfo.read(_db, "kickback");
        // Any difference in table name, columns or foreign keys counts as a mismatch, and the
        // remaining tables are not checked.
        if (! _infoKickback.equals(_existingKickback)) {
          // The message names the table and its entity class, then prints the expected and the
          // found descriptions, so the differing column can be found by comparing the two.
          return new RoomOpenHelper.ValidationResult(false, "kickback(com.pelratro.app.companion.data.database.room.model.kickback.RoomKickbackEntity).\n"
                  + " Expected:\n" + _infoKickback + "\n"
                  + " Found:\n" + _existingKickback);
        }
        // kickback_target has one foreign key, matching the clause in createAllTables. Its five
        // columns are all NOT NULL, with targetId alone at key position 1.
        final HashMap<String, TableInfo.Column> _columnsKickbackTarget = new HashMap<String, TableInfo.Column>(5);
        _columnsKickbackTarget.put("targetId", new TableInfo.Column("targetId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKickbackTarget.put("customerId", new TableInfo.Column("customerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKickbackTarget.put("targetBenefitLabel", new TableInfo.Column("targetBenefitLabel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKickbackTarget.put("targetPercentage", new TableInfo.Column("targetPercentage", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKickbackTarget.put("targetValue", new TableInfo.Column("targetValue", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKickbackTarget = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments in order: parent table, ON DELETE action, ON UPDATE action, child
        // columns, parent columns. The two column lists pair up by position; here both are
        // customerId.
        _foreignKeysKickbackTarget.add(new TableInfo.ForeignKey("kickback", "CASCADE", "CASCADE",Arrays.asList("customerId"),Arrays.asList("customerId")));
        final HashSet<TableInfo.Index> _indicesKickbackTarget = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKickbackTarget = new TableInfo("kickback_target", _columnsKickbackTarget, _foreignKeysKickbackTarget, _indicesKickbackTarget);
        final TableInfo _existingKickbackTarget = TableInfo.read(_db, "kickback_target");
        if (! _infoKickbackTarget.equals(_existingKickbackTarget)) {
          return new RoomOpenHelper.ValidationResult(false, "kickback_target(com.pelratro.app.companion.data.database.room.model.kickback.RoomTargetEntity).\n"
                  + " Expected:\n" + _infoKickbackTarget + "\n"
                  + " Found:\n" + _existingKickbackTarget);
        }
        // catalogue has 16 columns, the capacity given. Only id, listId and isNew are marked NOT
        // NULL, and id alone holds key position 1.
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
        // The child column listId pairs with the parent column id. The names differ, but the lists
        // match by position.
        _foreignKeysCatalogue.add(new TableInfo.ForeignKey("Catalogues_entity", "CASCADE", "CASCADE",Arrays.asList("listId"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCatalogue = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCatalogue = new TableInfo("catalogue", _columnsCatalogue, _foreignKeysCatalogue, _indicesCatalogue);
        final TableInfo _existingCatalogue = TableInfo.read(_db, "catalogue");
        if (! _infoCatalogue.equals(_existingCatalogue)) {
          return new RoomOpenHelper.ValidationResult(false, "catalogue(com.pelratro.app.companion.data.database.room.model.catalogue.RoomCatalogueEntity).\n"
                  + " Expected:\n" + _infoCatalogue + "\n"
                  + " Found:\n" + _existingCatalogue);
        }
        // The schema declares id as AUTOINCREMENT, but this description records only its type, NOT
        // NULL and key position 1. AUTOINCREMENT is not part of what TableInfo reads, so changing
        // it alone would not fail this check.
        final HashMap<String, TableInfo.Column> _columnsCatalogueSpread = new HashMap<String, TableInfo.Column>(3);
        _columnsCatalogueSpread.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogueSpread.put("detailsId", new TableInfo.Column("detailsId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogueSpread.put("catalogueId", new TableInfo.Column("catalogueId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCatalogueSpread = new HashSet<TableInfo.ForeignKey>(1);
        // Two-column foreign key: detailsId pairs with id, and catalogueId pairs with catalogueId.
        // Reordering one list but not the other would describe a different key and fail the check.
        _foreignKeysCatalogueSpread.add(new TableInfo.ForeignKey("catalogue_details", "CASCADE", "CASCADE",Arrays.asList("detailsId", "catalogueId"),Arrays.asList("id", "catalogueId")));
        final HashSet<TableInfo.Index> _indicesCatalogueSpread = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCatalogueSpread = new TableInfo("catalogue_spread", _columnsCatalogueSpread, _foreignKeysCatalogueSpread, _indicesCatalogueSpread);
        final TableInfo _existingCatalogueSpread = TableInfo.read(_db, "catalogue_spread");
        if (! _infoCatalogueSpread.equals(_existingCatalogueSpread)) {
          return new RoomOpenHelper.ValidationResult(false, "catalogue_spread(com.pelratro.app.companion.data.database.room.model.catalogue.RoomCatalogueSpreadEntity).\n"
                  + " Expected:\n" + _infoCatalogueSpread + "\n"
                  + " Found:\n" + _existingCatalogueSpread);
        }
        // catalogue_hotspot has 13 columns. The six position and size values are REAL and NOT
        // NULL; title, type, url, slideShow and pageNumber are not.
        final HashMap<String, TableInfo.Column> _columnsCatalogueHotspot = new HashMap<String, TableInfo.Column>(13);
        _columnsCatalogueHotspot.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogueHotspot.put("spreadId", new TableInfo.Column("spreadId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogueHotspot.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogueHotspot.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogueHotspot.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogueHotspot.put("slideShow", new TableInfo.Column("slideShow", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogueHotspot.put("pageNumber", new TableInfo.Column("pageNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogueHotspot.put("left", new TableInfo.Column("left", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogueHotspot.put("top", new TableInfo.Column("top", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogueHotspot.put("width", new TableInfo.Column("width", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogueHotspot.put("height", new TableInfo.Column("height", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogueHotspot.put("iconLeft", new TableInfo.Column("iconLeft", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogueHotspot.put("iconTop", new TableInfo.Column("iconTop", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCatalogueHotspot = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCatalogueHotspot.add(new TableInfo.ForeignKey("catalogue_spread", "CASCADE", "CASCADE",Arrays.asList("spreadId"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCatalogueHotspot = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCatalogueHotspot = new TableInfo("catalogue_hotspot", _columnsCatalogueHotspot, _foreignKeysCatalogueHotspot, _indicesCatalogueHotspot);
        final TableInfo _existingCatalogueHotspot = TableInfo.read(_db, "catalogue_hotspot");
        if (! _infoCatalogueHotspot.equals(_existingCatalogueHotspot)) {
          return new RoomOpenHelper.ValidationResult(false, "catalogue_hotspot(com.pelratro.app.companion.data.database.room.model.catalogue.RoomCatalogueHotspotEntity).\n"
                  + " Expected:\n" + _infoCatalogueHotspot + "\n"
                  + " Found:\n" + _existingCatalogueHotspot);
        }
        // catalogue_details: key positions 1 and 2 match PRIMARY KEY(`id`, `catalogueId`).
        // Swapping those numbers would describe the key in the other order and fail validation.
        final HashMap<String, TableInfo.Column> _columnsCatalogueDetails = new HashMap<String, TableInfo.Column>(3);
        _columnsCatalogueDetails.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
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
        // Catalogues_entity: two columns, with id as the only key column and lastFetchDate
        // nullable.
        final HashMap<String, TableInfo.Column> _columnsCataloguesEntity = new HashMap<String, TableInfo.Column>(2);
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
        // Hotspot_product: stub is NOT NULL in the schema, so its notNull flag is true here as
        // well.
        final HashMap<String, TableInfo.Column> _columnsHotspotProduct = new HashMap<String, TableInfo.Column>(3);
        _columnsHotspotProduct.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotspotProduct.put("hotspotId", new TableInfo.Column("hotspotId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotspotProduct.put("stub", new TableInfo.Column("stub", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHotspotProduct = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysHotspotProduct.add(new TableInfo.ForeignKey("catalogue_hotspot", "CASCADE", "CASCADE",Arrays.asList("hotspotId"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesHotspotProduct = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHotspotProduct = new TableInfo("Hotspot_product", _columnsHotspotProduct, _foreignKeysHotspotProduct, _indicesHotspotProduct);
        final TableInfo _existingHotspotProduct = TableInfo.read(_db, "Hotspot_product");
        if (! _infoHotspotProduct.equals(_existingHotspotProduct)) {
          return new RoomOpenHelper.ValidationResult(false, "Hotspot_product(com.pelratro.app.companion.data.database.room.model.catalogue.RoomHotspotProductEntity).\n"
                  + " Expected:\n" + _infoHotspotProduct + "\n"
                  + " Found:\n" + _existingHotspotProduct);
        }
        // RenmeBex_product: eight columns, only id and productId required. Its one foreign key
        // maps productId to Hotspot_product.id.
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
        _foreignKeysRenmeBexProduct.add(new TableInfo.ForeignKey("Hotspot_product", "CASCADE", "CASCADE",Arrays.asList("productId"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesRenmeBexProduct = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRenmeBexProduct = new TableInfo("RenmeBex_product", _columnsRenmeBexProduct, _foreignKeysRenmeBexProduct, _indicesRenmeBexProduct);
        final TableInfo _existingRenmeBexProduct = TableInfo.read(_db, "RenmeBex_product");
        if (! _infoRenmeBexProduct.equals(_existingRenmeBexProduct)) {
          return new RoomOpenHelper.ValidationResult(false, "RenmeBex_product(com.pelratro.app.companion.data.database.room.model.catalogue.RoomRenmeBexProductEntity).\n"
                  + " Expected:\n" + _infoRenmeBexProduct + "\n"
                  + " Found:\n" + _existingRenmeBexProduct);
        }
        // Spread_images: ten columns, which are id, spreadId and eight nullable TEXT columns.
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
        _foreignKeysSpreadImages.add(new TableInfo.ForeignKey("catalogue_spread", "CASCADE", "CASCADE",Arrays.asList("spreadId"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesSpreadImages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSpreadImages = new TableInfo("Spread_images", _columnsSpreadImages, _foreignKeysSpreadImages, _indicesSpreadImages);
        final TableInfo _existingSpreadImages = TableInfo.read(_db, "Spread_images");
        if (! _infoSpreadImages.equals(_existingSpreadImages)) {
          return new RoomOpenHelper.ValidationResult(false, "Spread_images(com.pelratro.app.companion.data.database.room.model.catalogue.RoomImagesEntity).\n"
                  + " Expected:\n" + _infoSpreadImages + "\n"
                  + " Found:\n" + _existingSpreadImages);
        }
        // token: userName sits at key position 1 and name at position 2, matching the declared key
        // order. userName is INTEGER here too, so changing its type on one side only fails
        // validation.
        final HashMap<String, TableInfo.Column> _columnsToken = new HashMap<String, TableInfo.Column>(4);
        _columnsToken.put("userName", new TableInfo.Column("userName", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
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
        // scan_go_basket has no foreign keys, and all five of its columns are required.
        final HashMap<String, TableInfo.Column> _columnsScanGoBasket = new HashMap<String, TableInfo.Column>(5);
        _columnsScanGoBasket.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanGoBasket.put("totalSalePrice", new TableInfo.Column("totalSalePrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanGoBasket.put("totalNetPrice", new TableInfo.Column("totalNetPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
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
        // basketId is marked nullable here, matching the schema. That is what allows a session row
        // with no basket.
        final HashMap<String, TableInfo.Column> _columnsScanGoSupersmartSession = new HashMap<String, TableInfo.Column>(6);
        _columnsScanGoSupersmartSession.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanGoSupersmartSession.put("basketId", new TableInfo.Column("basketId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanGoSupersmartSession.put("cartCode", new TableInfo.Column("cartCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanGoSupersmartSession.put("scaleCode", new TableInfo.Column("scaleCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanGoSupersmartSession.put("superSmartOrderId", new TableInfo.Column("superSmartOrderId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanGoSupersmartSession.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScanGoSupersmartSession = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysScanGoSupersmartSession.add(new TableInfo.ForeignKey("scan_go_basket", "CASCADE", "CASCADE",Arrays.asList("basketId"),Arrays.asList("uuid")));
        final HashSet<TableInfo.Index> _indicesScanGoSupersmartSession = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScanGoSupersmartSession = new TableInfo("scan_go_supersmart_session", _columnsScanGoSupersmartSession, _foreignKeysScanGoSupersmartSession, _indicesScanGoSupersmartSession);
        final TableInfo _existingScanGoSupersmartSession = TableInfo.read(_db, "scan_go_supersmart_session");
        if (! _infoScanGoSupersmartSession.equals(_existingScanGoSupersmartSession)) {
          return new RoomOpenHelper.ValidationResult(false, "scan_go_supersmart_session(com.pelratro.app.companion.data.database.room.model.fendemex.RoomFendeMexSuperSmartSessionEntity).\n"
                  + " Expected:\n" + _infoScanGoSupersmartSession + "\n"
                  + " Found:\n" + _existingScanGoSupersmartSession);
        }
        // scan_go_article has ten columns; weight is the only one with notNull false.
        final HashMap<String, TableInfo.Column> _columnsScanGoArticle = new HashMap<String, TableInfo.Column>(10);
        _columnsScanGoArticle.put("articleId", new TableInfo.Column("articleId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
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
        _foreignKeysScanGoArticle.add(new TableInfo.ForeignKey("scan_go_basket", "CASCADE", "CASCADE",Arrays.asList("basketId"),Arrays.asList("uuid")));
        final HashSet<TableInfo.Index> _indicesScanGoArticle = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScanGoArticle = new TableInfo("scan_go_article", _columnsScanGoArticle, _foreignKeysScanGoArticle, _indicesScanGoArticle);
        final TableInfo _existingScanGoArticle = TableInfo.read(_db, "scan_go_article");
        if (! _infoScanGoArticle.equals(_existingScanGoArticle)) {
          return new RoomOpenHelper.ValidationResult(false, "scan_go_article(com.pelratro.app.companion.data.database.room.model.fendemex.RoomFendeMexArticleEntity).\n"
                  + " Expected:\n" + _infoScanGoArticle + "\n"
                  + " Found:\n" + _existingScanGoArticle);
        }
        // scan_error_report: two required columns, barcodeNumber as the key.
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
        // consent: cardHolder is the only key column, matching the single-column key in
        // createAllTables.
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
        // consent_metadata: five required columns and no foreign keys, not even to consent.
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
        // Checks the table price_checker. The local variables carry the DallaBex name, but only
        // the table name given to TableInfo is compared with the file.
        final HashMap<String, TableInfo.Column> _columnsDallaBex = new HashMap<String, TableInfo.Column>(2);
        _columnsDallaBex.put("cardHolderId", new TableInfo.Column("cardHolderId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDallaBex.put("shouldShow", new TableInfo.Column("shouldShow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDallaBex = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDallaBex = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDallaBex = new TableInfo("price_checker", _columnsDallaBex, _foreignKeysDallaBex, _indicesDallaBex);
        final TableInfo _existingDallaBex = TableInfo.read(_db, "price_checker");
        if (! _infoDallaBex.equals(_existingDallaBex)) {
          return new RoomOpenHelper.ValidationResult(false, "price_checker(com.pelratro.app.companion.data.database.room.model.dallabex.RoomDallaBexEntity).\n"
                  + " Expected:\n" + _infoDallaBex + "\n"
                  + " Found:\n" + _existingDallaBex);
        }
        // Checks feature_introduction under variables named VeldeVo. timestamp is described as
        // TEXT, matching createAllTables.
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
        final TableInfo _infoVeldeVo = new TableInfo("feature_introduction", _columnsVeldeVo, _foreignKeysVeldeVo, _indicesVeldeVo);
        final TableInfo _existingVeldeVo = TableInfo.read(_db, "feature_introduction");
        if (! _infoVeldeVo.equals(_existingVeldeVo)) {
          return new RoomOpenHelper.ValidationResult(false, "feature_introduction(com.pelratro.app.companion.data.database.room.model.veldevo.RoomVeldeVoEntity).\n"
                  + " Expected:\n" + _infoVeldeVo + "\n"
                  + " Found:\n" + _existingVeldeVo);
        }
        // feature_introduction_messages: its foreign key pairs featureId with
        // feature_introduction.id, with CASCADE on both delete and update.
        final HashMap<String, TableInfo.Column> _columnsVeldeVoMessages = new HashMap<String, TableInfo.Column>(5);
        _columnsVeldeVoMessages.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVeldeVoMessages.put("languageTag", new TableInfo.Column("languageTag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVeldeVoMessages.put("featureId", new TableInfo.Column("featureId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVeldeVoMessages.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVeldeVoMessages.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVeldeVoMessages = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysVeldeVoMessages.add(new TableInfo.ForeignKey("feature_introduction", "CASCADE", "CASCADE",Arrays.asList("featureId"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesVeldeVoMessages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVeldeVoMessages = new TableInfo("feature_introduction_messages", _columnsVeldeVoMessages, _foreignKeysVeldeVoMessages, _indicesVeldeVoMessages);
        final TableInfo _existingVeldeVoMessages = TableInfo.read(_db, "feature_introduction_messages");
        if (! _infoVeldeVoMessages.equals(_existingVeldeVoMessages)) {
          return new RoomOpenHelper.ValidationResult(false, "feature_introduction_messages(com.pelratro.app.companion.data.database.room.model.veldevo.RoomVeldeVoMessageEntity).\n"
                  + " Expected:\n" + _infoVeldeVoMessages + "\n"
                  + " Found:\n" + _existingVeldeVoMessages);
        }
        // loyalty: four columns, customerId the only required one and the key.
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
        // business_address: nine columns. customerId is required but has no foreign key, so the
        // foreign-key set is empty.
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
        final HashSet<TableInfo.ForeignKey> _foreignKeysBusinessAddress = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBusinessAddress = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBusinessAddress = new TableInfo("business_address", _columnsBusinessAddress, _foreignKeysBusinessAddress, _indicesBusinessAddress);
        final TableInfo _existingBusinessAddress = TableInfo.read(_db, "business_address");
        if (! _infoBusinessAddress.equals(_existingBusinessAddress)) {
          return new RoomOpenHelper.ValidationResult(false, "business_address(com.pelratro.app.companion.data.database.room.model.businessAddress.RoomBusinessAddressEntity).\n"
                  + " Expected:\n" + _infoBusinessAddress + "\n"
                  + " Found:\n" + _existingBusinessAddress);
        }
        // cloud_config_metadata: five required columns, versionName as key.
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
        // deprecation_notice: id at key position 1; info, warning and error all required.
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
        // article: shopVariantId as key and categoryIds required; the other three columns
        // nullable.
        final HashMap<String, TableInfo.Column> _columnsArticle = new HashMap<String, TableInfo.Column>(5);
        _columnsArticle.put("shopVariantId", new TableInfo.Column("shopVariantId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("availability", new TableInfo.Column("availability", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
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
        // bundle: 13 columns, and only bundleId and articleShopVariantId are required.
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
        // articleShopVariantId pairs with article.shopVariantId: different names, matched by
        // position.
        _foreignKeysBundle.add(new TableInfo.ForeignKey("article", "CASCADE", "CASCADE",Arrays.asList("articleShopVariantId"),Arrays.asList("shopVariantId")));
        final HashSet<TableInfo.Index> _indicesBundle = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBundle = new TableInfo("bundle", _columnsBundle, _foreignKeysBundle, _indicesBundle);
        final TableInfo _existingBundle = TableInfo.read(_db, "bundle");
        if (! _infoBundle.equals(_existingBundle)) {
          return new RoomOpenHelper.ValidationResult(false, "bundle(com.pelratro.app.companion.data.database.room.model.webshop.RoomBundleEntity).\n"
                  + " Expected:\n" + _infoBundle + "\n"
                  + " Found:\n" + _existingBundle);
        }
        // fulfillment: six columns, with a foreign key from bundleId to bundle.bundleId.
        final HashMap<String, TableInfo.Column> _columnsFulfillment = new HashMap<String, TableInfo.Column>(6);
        _columnsFulfillment.put("fulfillmentId", new TableInfo.Column("fulfillmentId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFulfillment.put("bundleId", new TableInfo.Column("bundleId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFulfillment.put("fulfillmentTypeRealm", new TableInfo.Column("fulfillmentTypeRealm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFulfillment.put("deliveryMode", new TableInfo.Column("deliveryMode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFulfillment.put("deliveryDate", new TableInfo.Column("deliveryDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFulfillment.put("availabilityRealm", new TableInfo.Column("availabilityRealm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFulfillment = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysFulfillment.add(new TableInfo.ForeignKey("bundle", "CASCADE", "CASCADE",Arrays.asList("bundleId"),Arrays.asList("bundleId")));
        final HashSet<TableInfo.Index> _indicesFulfillment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFulfillment = new TableInfo("fulfillment", _columnsFulfillment, _foreignKeysFulfillment, _indicesFulfillment);
        final TableInfo _existingFulfillment = TableInfo.read(_db, "fulfillment");
        if (! _infoFulfillment.equals(_existingFulfillment)) {
          return new RoomOpenHelper.ValidationResult(false, "fulfillment(com.pelratro.app.companion.data.database.room.model.webshop.RoomFulfillmentEntity).\n"
                  + " Expected:\n" + _infoFulfillment + "\n"
                  + " Found:\n" + _existingFulfillment);
        }
        // dnr_level: six columns; its foreign key pairs fulfillmentId with
        // fulfillment.fulfillmentId.
        final HashMap<String, TableInfo.Column> _columnsDnrLevel = new HashMap<String, TableInfo.Column>(6);
        _columnsDnrLevel.put("dnrId", new TableInfo.Column("dnrId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDnrLevel.put("fulfillmentId", new TableInfo.Column("fulfillmentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDnrLevel.put("threshold", new TableInfo.Column("threshold", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDnrLevel.put("singleGross", new TableInfo.Column("singleGross", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDnrLevel.put("singleNet", new TableInfo.Column("singleNet", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDnrLevel.put("relativeDiscount", new TableInfo.Column("relativeDiscount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDnrLevel = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysDnrLevel.add(new TableInfo.ForeignKey("fulfillment", "CASCADE", "CASCADE",Arrays.asList("fulfillmentId"),Arrays.asList("fulfillmentId")));
        final HashSet<TableInfo.Index> _indicesDnrLevel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDnrLevel = new TableInfo("dnr_level", _columnsDnrLevel, _foreignKeysDnrLevel, _indicesDnrLevel);
        final TableInfo _existingDnrLevel = TableInfo.read(_db, "dnr_level");
        if (! _infoDnrLevel.equals(_existingDnrLevel)) {
          return new RoomOpenHelper.ValidationResult(false, "dnr_level(com.pelratro.app.companion.data.database.room.model.webshop.RoomDnrLevelEntity).\n"
                  + " Expected:\n" + _infoDnrLevel + "\n"
                  + " Found:\n" + _existingDnrLevel);
        }
        // net_content_weight: four columns, with a foreign key from bundleId to bundle.
        final HashMap<String, TableInfo.Column> _columnsNetContentWeight = new HashMap<String, TableInfo.Column>(4);
        _columnsNetContentWeight.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetContentWeight.put("bundleId", new TableInfo.Column("bundleId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetContentWeight.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetContentWeight.put("unit", new TableInfo.Column("unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNetContentWeight = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysNetContentWeight.add(new TableInfo.ForeignKey("bundle", "CASCADE", "CASCADE",Arrays.asList("bundleId"),Arrays.asList("bundleId")));
        final HashSet<TableInfo.Index> _indicesNetContentWeight = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNetContentWeight = new TableInfo("net_content_weight", _columnsNetContentWeight, _foreignKeysNetContentWeight, _indicesNetContentWeight);
        final TableInfo _existingNetContentWeight = TableInfo.read(_db, "net_content_weight");
        if (! _infoNetContentWeight.equals(_existingNetContentWeight)) {
          return new RoomOpenHelper.ValidationResult(false, "net_content_weight(com.pelratro.app.companion.data.database.room.model.webshop.RoomNetContentWeightEntity).\n"
                  + " Expected:\n" + _infoNetContentWeight + "\n"
                  + " Found:\n" + _existingNetContentWeight);
        }
        // weight_per_piece: identical layout to net_content_weight, described separately because
        // each table is compared on its own.
        final HashMap<String, TableInfo.Column> _columnsWeightPerPiece = new HashMap<String, TableInfo.Column>(4);
        _columnsWeightPerPiece.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeightPerPiece.put("bundleId", new TableInfo.Column("bundleId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeightPerPiece.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeightPerPiece.put("unit", new TableInfo.Column("unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWeightPerPiece = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysWeightPerPiece.add(new TableInfo.ForeignKey("bundle", "CASCADE", "CASCADE",Arrays.asList("bundleId"),Arrays.asList("bundleId")));
        final HashSet<TableInfo.Index> _indicesWeightPerPiece = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWeightPerPiece = new TableInfo("weight_per_piece", _columnsWeightPerPiece, _foreignKeysWeightPerPiece, _indicesWeightPerPiece);
        final TableInfo _existingWeightPerPiece = TableInfo.read(_db, "weight_per_piece");
        if (! _infoWeightPerPiece.equals(_existingWeightPerPiece)) {
          return new RoomOpenHelper.ValidationResult(false, "weight_per_piece(com.pelratro.app.companion.data.database.room.model.webshop.RoomWeightPerPieceEntity).\n"
                  + " Expected:\n" + _infoWeightPerPiece + "\n"
                  + " Found:\n" + _existingWeightPerPiece);
        }
        // nutritional_information: three columns, with a foreign key from bundleId to bundle.
        final HashMap<String, TableInfo.Column> _columnsNutritionalInformation = new HashMap<String, TableInfo.Column>(3);
        _columnsNutritionalInformation.put("nutritionalInfoId", new TableInfo.Column("nutritionalInfoId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNutritionalInformation.put("bundleId", new TableInfo.Column("bundleId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNutritionalInformation.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNutritionalInformation = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysNutritionalInformation.add(new TableInfo.ForeignKey("bundle", "CASCADE", "CASCADE",Arrays.asList("bundleId"),Arrays.asList("bundleId")));
        final HashSet<TableInfo.Index> _indicesNutritionalInformation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNutritionalInformation = new TableInfo("nutritional_information", _columnsNutritionalInformation, _foreignKeysNutritionalInformation, _indicesNutritionalInformation);
        final TableInfo _existingNutritionalInformation = TableInfo.read(_db, "nutritional_information");
        if (! _infoNutritionalInformation.equals(_existingNutritionalInformation)) {
          return new RoomOpenHelper.ValidationResult(false, "nutritional_information(com.pelratro.app.companion.data.database.room.model.webshop.RoomNutritionalInformationEntity).\n"
                  + " Expected:\n" + _infoNutritionalInformation + "\n"
                  + " Found:\n" + _existingNutritionalInformation);
        }
        // per_100g: key column per100gId, unlike per_serving and gda, which use id.
        final HashMap<String, TableInfo.Column> _columnsPer100g = new HashMap<String, TableInfo.Column>(4);
        _columnsPer100g.put("per100gId", new TableInfo.Column("per100gId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPer100g.put("nutritionalInfoId", new TableInfo.Column("nutritionalInfoId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPer100g.put("unit", new TableInfo.Column("unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPer100g.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPer100g = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysPer100g.add(new TableInfo.ForeignKey("nutritional_information", "CASCADE", "CASCADE",Arrays.asList("nutritionalInfoId"),Arrays.asList("nutritionalInfoId")));
        final HashSet<TableInfo.Index> _indicesPer100g = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPer100g = new TableInfo("per_100g", _columnsPer100g, _foreignKeysPer100g, _indicesPer100g);
        final TableInfo _existingPer100g = TableInfo.read(_db, "per_100g");
        if (! _infoPer100g.equals(_existingPer100g)) {
          return new RoomOpenHelper.ValidationResult(false, "per_100g(com.pelratro.app.companion.data.database.room.model.webshop.RoomPer100gEntity).\n"
                  + " Expected:\n" + _infoPer100g + "\n"
                  + " Found:\n" + _existingPer100g);
        }
        // per_serving: key column id and a foreign key to nutritional_information.
        final HashMap<String, TableInfo.Column> _columnsPerServing = new HashMap<String, TableInfo.Column>(4);
        _columnsPerServing.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPerServing.put("nutritionalInfoId", new TableInfo.Column("nutritionalInfoId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPerServing.put("unit", new TableInfo.Column("unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPerServing.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPerServing = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysPerServing.add(new TableInfo.ForeignKey("nutritional_information", "CASCADE", "CASCADE",Arrays.asList("nutritionalInfoId"),Arrays.asList("nutritionalInfoId")));
        final HashSet<TableInfo.Index> _indicesPerServing = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPerServing = new TableInfo("per_serving", _columnsPerServing, _foreignKeysPerServing, _indicesPerServing);
        final TableInfo _existingPerServing = TableInfo.read(_db, "per_serving");
        if (! _infoPerServing.equals(_existingPerServing)) {
          return new RoomOpenHelper.ValidationResult(false, "per_serving(com.pelratro.app.companion.data.database.room.model.webshop.RoomPerServingEntity).\n"
                  + " Expected:\n" + _infoPerServing + "\n"
                  + " Found:\n" + _existingPerServing);
        }
        // gda: same layout as per_serving.
        final HashMap<String, TableInfo.Column> _columnsGda = new HashMap<String, TableInfo.Column>(4);
        _columnsGda.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGda.put("nutritionalInfoId", new TableInfo.Column("nutritionalInfoId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGda.put("unit", new TableInfo.Column("unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGda.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGda = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysGda.add(new TableInfo.ForeignKey("nutritional_information", "CASCADE", "CASCADE",Arrays.asList("nutritionalInfoId"),Arrays.asList("nutritionalInfoId")));
        final HashSet<TableInfo.Index> _indicesGda = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGda = new TableInfo("gda", _columnsGda, _foreignKeysGda, _indicesGda);
        final TableInfo _existingGda = TableInfo.read(_db, "gda");
        if (! _infoGda.equals(_existingGda)) {
          return new RoomOpenHelper.ValidationResult(false, "gda(com.pelratro.app.companion.data.database.room.model.webshop.RoomGdaEntity).\n"
                  + " Expected:\n" + _infoGda + "\n"
                  + " Found:\n" + _existingGda);
        }
        // info: five columns, including key, which the schema has to backtick.
        final HashMap<String, TableInfo.Column> _columnsInfo = new HashMap<String, TableInfo.Column>(5);
        _columnsInfo.put("infoId", new TableInfo.Column("infoId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInfo.put("bundleId", new TableInfo.Column("bundleId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInfo.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInfo.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInfo.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInfo = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysInfo.add(new TableInfo.ForeignKey("bundle", "CASCADE", "CASCADE",Arrays.asList("bundleId"),Arrays.asList("bundleId")));
        final HashSet<TableInfo.Index> _indicesInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInfo = new TableInfo("info", _columnsInfo, _foreignKeysInfo, _indicesInfo);
        final TableInfo _existingInfo = TableInfo.read(_db, "info");
        if (! _infoInfo.equals(_existingInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "info(com.pelratro.app.companion.data.database.room.model.webshop.RoomInfoEntity).\n"
                  + " Expected:\n" + _infoInfo + "\n"
                  + " Found:\n" + _existingInfo);
        }
        // image: four columns, with large and small nullable.
        final HashMap<String, TableInfo.Column> _columnsImage = new HashMap<String, TableInfo.Column>(4);
        _columnsImage.put("imageId", new TableInfo.Column("imageId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("bundleId", new TableInfo.Column("bundleId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("large", new TableInfo.Column("large", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("small", new TableInfo.Column("small", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysImage = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysImage.add(new TableInfo.ForeignKey("bundle", "CASCADE", "CASCADE",Arrays.asList("bundleId"),Arrays.asList("bundleId")));
        final HashSet<TableInfo.Index> _indicesImage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoImage = new TableInfo("image", _columnsImage, _foreignKeysImage, _indicesImage);
        final TableInfo _existingImage = TableInfo.read(_db, "image");
        if (! _infoImage.equals(_existingImage)) {
          return new RoomOpenHelper.ValidationResult(false, "image(com.pelratro.app.companion.data.database.room.model.webshop.RoomImageEntity).\n"
                  + " Expected:\n" + _infoImage + "\n"
                  + " Found:\n" + _existingImage);
        }
        // reference_bundle_id: four columns, with mgbId and subsysId nullable.
        final HashMap<String, TableInfo.Column> _columnsReferenceBundleId = new HashMap<String, TableInfo.Column>(4);
        _columnsReferenceBundleId.put("referenceBundleId", new TableInfo.Column("referenceBundleId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReferenceBundleId.put("bundleId", new TableInfo.Column("bundleId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReferenceBundleId.put("mgbId", new TableInfo.Column("mgbId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReferenceBundleId.put("subsysId", new TableInfo.Column("subsysId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReferenceBundleId = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysReferenceBundleId.add(new TableInfo.ForeignKey("bundle", "CASCADE", "CASCADE",Arrays.asList("bundleId"),Arrays.asList("bundleId")));
        final HashSet<TableInfo.Index> _indicesReferenceBundleId = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReferenceBundleId = new TableInfo("reference_bundle_id", _columnsReferenceBundleId, _foreignKeysReferenceBundleId, _indicesReferenceBundleId);
        final TableInfo _existingReferenceBundleId = TableInfo.read(_db, "reference_bundle_id");
        if (! _infoReferenceBundleId.equals(_existingReferenceBundleId)) {
          return new RoomOpenHelper.ValidationResult(false, "reference_bundle_id(com.pelratro.app.companion.data.database.room.model.webshop.RoomReferencedBundleIdEntity).\n"
                  + " Expected:\n" + _infoReferenceBundleId + "\n"
                  + " Found:\n" + _existingReferenceBundleId);
        }
        // price: 12 columns and an empty foreign-key set, matching the fact that parentId is not a
        // foreign key.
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
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPrice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPrice = new TableInfo("price", _columnsPrice, _foreignKeysPrice, _indicesPrice);
        final TableInfo _existingPrice = TableInfo.read(_db, "price");
        if (! _infoPrice.equals(_existingPrice)) {
          return new RoomOpenHelper.ValidationResult(false, "price(com.pelratro.app.companion.data.database.room.model.webshop.RoomPriceEntity).\n"
                  + " Expected:\n" + _infoPrice + "\n"
                  + " Found:\n" + _existingPrice);
        }
        // promotion: five columns, with a foreign key to price.priceId.
        final HashMap<String, TableInfo.Column> _columnsPromotion = new HashMap<String, TableInfo.Column>(5);
        _columnsPromotion.put("promotionId", new TableInfo.Column("promotionId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotion.put("priceId", new TableInfo.Column("priceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotion.put("applied", new TableInfo.Column("applied", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotion.put("startDate", new TableInfo.Column("startDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotion.put("endDate", new TableInfo.Column("endDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPromotion = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysPromotion.add(new TableInfo.ForeignKey("price", "CASCADE", "CASCADE",Arrays.asList("priceId"),Arrays.asList("priceId")));
        final HashSet<TableInfo.Index> _indicesPromotion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPromotion = new TableInfo("promotion", _columnsPromotion, _foreignKeysPromotion, _indicesPromotion);
        final TableInfo _existingPromotion = TableInfo.read(_db, "promotion");
        if (! _infoPromotion.equals(_existingPromotion)) {
          return new RoomOpenHelper.ValidationResult(false, "promotion(com.pelratro.app.companion.data.database.room.model.webshop.RoomPromotionEntity).\n"
                  + " Expected:\n" + _infoPromotion + "\n"
                  + " Found:\n" + _existingPromotion);
        }
        // label: four columns, with a foreign key to promotion.promotionId.
        final HashMap<String, TableInfo.Column> _columnsLabel = new HashMap<String, TableInfo.Column>(4);
        _columnsLabel.put("labelId", new TableInfo.Column("labelId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("promotionId", new TableInfo.Column("promotionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLabel = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysLabel.add(new TableInfo.ForeignKey("promotion", "CASCADE", "CASCADE",Arrays.asList("promotionId"),Arrays.asList("promotionId")));
        final HashSet<TableInfo.Index> _indicesLabel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLabel = new TableInfo("label", _columnsLabel, _foreignKeysLabel, _indicesLabel);
        final TableInfo _existingLabel = TableInfo.read(_db, "label");
        if (! _infoLabel.equals(_existingLabel)) {
          return new RoomOpenHelper.ValidationResult(false, "label(com.pelratro.app.companion.data.database.room.model.webshop.RoomLabelEntity).\n"
                  + " Expected:\n" + _infoLabel + "\n"
                  + " Found:\n" + _existingLabel);
        }
        // cache_validity: two required columns and no foreign keys.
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
        // invoice_pdf_file: two required columns and no foreign keys.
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
        // request_mock: four required columns, requestTag as key.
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
        // shopping_list_item: seven columns and no foreign keys; count, checked and createdDate
        // required.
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
        // search_hint: name as key and createdDate required.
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
        // customer_metaData: nine columns, with all eight fetch-date columns nullable.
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
        // order_list: six columns, with no foreign keys of its own.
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
        // order_list_article: four columns, with a foreign key from listId to order_list.listId.
        final HashMap<String, TableInfo.Column> _columnsOrderListArticle = new HashMap<String, TableInfo.Column>(4);
        _columnsOrderListArticle.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderListArticle.put("listId", new TableInfo.Column("listId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderListArticle.put("shopBundleId", new TableInfo.Column("shopBundleId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderListArticle.put("shopVariantId", new TableInfo.Column("shopVariantId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrderListArticle = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysOrderListArticle.add(new TableInfo.ForeignKey("order_list", "CASCADE", "CASCADE",Arrays.asList("listId"),Arrays.asList("listId")));
        final HashSet<TableInfo.Index> _indicesOrderListArticle = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrderListArticle = new TableInfo("order_list_article", _columnsOrderListArticle, _foreignKeysOrderListArticle, _indicesOrderListArticle);
        final TableInfo _existingOrderListArticle = TableInfo.read(_db, "order_list_article");
        if (! _infoOrderListArticle.equals(_existingOrderListArticle)) {
          return new RoomOpenHelper.ValidationResult(false, "order_list_article(com.pelratro.app.companion.data.database.room.model.orderlist.RoomOrderListArticleEntity).\n"
                  + " Expected:\n" + _infoOrderListArticle + "\n"
                  + " Found:\n" + _existingOrderListArticle);
        }
        // mshop_block_status: three required columns.
        final HashMap<String, TableInfo.Column> _columnsMshopBlockStatus = new HashMap<String, TableInfo.Column>(3);
        _columnsMshopBlockStatus.put("barcodeNumber", new TableInfo.Column("barcodeNumber", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMshopBlockStatus.put("isBlocked", new TableInfo.Column("isBlocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMshopBlockStatus.put("updateTimeStamp", new TableInfo.Column("updateTimeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMshopBlockStatus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMshopBlockStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMshopBlockStatus = new TableInfo("mshop_block_status", _columnsMshopBlockStatus, _foreignKeysMshopBlockStatus, _indicesMshopBlockStatus);
        final TableInfo _existingMshopBlockStatus = TableInfo.read(_db, "mshop_block_status");
        if (! _infoMshopBlockStatus.equals(_existingMshopBlockStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "mshop_block_status(com.pelratro.app.companion.data.database.room.model.mshopblockstatus.RoomMShopBlockStatusEntity).\n"
                  + " Expected:\n" + _infoMshopBlockStatus + "\n"
                  + " Found:\n" + _existingMshopBlockStatus);
        }
        // customer: eight columns. The lower-case names lastname and fullname must match the file
        // exactly.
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
        // card has 20 columns, the capacity given. Every is* column has notNull true.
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
        // card's customerId pairs with customer.id, so the two names differ and match by position.
        _foreignKeysCard.add(new TableInfo.ForeignKey("customer", "CASCADE", "CASCADE",Arrays.asList("customerId"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCard = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCard = new TableInfo("card", _columnsCard, _foreignKeysCard, _indicesCard);
        final TableInfo _existingCard = TableInfo.read(_db, "card");
        if (! _infoCard.equals(_existingCard)) {
          return new RoomOpenHelper.ValidationResult(false, "card(com.pelratro.app.companion.data.database.room.model.customer.RoomCustomerCardEntity).\n"
                  + " Expected:\n" + _infoCard + "\n"
                  + " Found:\n" + _existingCard);
        }
        // allow_list: two required columns, with a foreign key to card.cardId.
        final HashMap<String, TableInfo.Column> _columnsAllowList = new HashMap<String, TableInfo.Column>(2);
        _columnsAllowList.put("allowListId", new TableInfo.Column("allowListId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllowList.put("cardId", new TableInfo.Column("cardId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAllowList = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysAllowList.add(new TableInfo.ForeignKey("card", "CASCADE", "CASCADE",Arrays.asList("cardId"),Arrays.asList("cardId")));
        final HashSet<TableInfo.Index> _indicesAllowList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAllowList = new TableInfo("allow_list", _columnsAllowList, _foreignKeysAllowList, _indicesAllowList);
        final TableInfo _existingAllowList = TableInfo.read(_db, "allow_list");
        if (! _infoAllowList.equals(_existingAllowList)) {
          return new RoomOpenHelper.ValidationResult(false, "allow_list(com.pelratro.app.companion.data.database.room.model.customer.RoomAllowListEntity).\n"
                  + " Expected:\n" + _infoAllowList + "\n"
                  + " Found:\n" + _existingAllowList);
        }
        // Article_category: three required columns, id as key.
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
        // store_metadata: two columns, id at key position 1.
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
        // Capacity 139: 13 plain columns plus 3 customer types × 7 days × 6 fields (126).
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
        // First of the 42 hour columns for customer type 1. The six fields repeat for each day
        // from Monday to Sunday, and all are nullable.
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
        // The customer type 2 block: same six fields per day in the same order as type 1.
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
        // The customer type 3 block, the last group of columns in the table.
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
        // store points at no other table, so its foreign-key set is empty; its three child tables
        // carry the keys.
        final HashSet<TableInfo.ForeignKey> _foreignKeysStore = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStore = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStore = new TableInfo("store", _columnsStore, _foreignKeysStore, _indicesStore);
        final TableInfo _existingStore = TableInfo.read(_db, "store");
        if (! _infoStore.equals(_existingStore)) {
          return new RoomOpenHelper.ValidationResult(false, "store(com.pelratro.app.companion.data.database.room.model.stores.RoomStoreEntity).\n"
                  + " Expected:\n" + _infoStore + "\n"
                  + " Found:\n" + _existingStore);
        }
        // store_department: id at key position 1 and storeId at 2, matching the declared
        // two-column key.
        final HashMap<String, TableInfo.Column> _columnsStoreDepartment = new HashMap<String, TableInfo.Column>(5);
        _columnsStoreDepartment.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoreDepartment.put("storeId", new TableInfo.Column("storeId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoreDepartment.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoreDepartment.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoreDepartment.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStoreDepartment = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysStoreDepartment.add(new TableInfo.ForeignKey("store", "CASCADE", "CASCADE",Arrays.asList("storeId"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesStoreDepartment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStoreDepartment = new TableInfo("store_department", _columnsStoreDepartment, _foreignKeysStoreDepartment, _indicesStoreDepartment);
        final TableInfo _existingStoreDepartment = TableInfo.read(_db, "store_department");
        if (! _infoStoreDepartment.equals(_existingStoreDepartment)) {
          return new RoomOpenHelper.ValidationResult(false, "store_department(com.pelratro.app.companion.data.database.room.model.stores.RoomStoreDepartmentEntity).\n"
                  + " Expected:\n" + _infoStoreDepartment + "\n"
                  + " Found:\n" + _existingStoreDepartment);
        }
        // store_management: same key positions as store_department, and six columns.
        final HashMap<String, TableInfo.Column> _columnsStoreManagement = new HashMap<String, TableInfo.Column>(6);
        _columnsStoreManagement.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoreManagement.put("storeId", new TableInfo.Column("storeId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoreManagement.put("managerName", new TableInfo.Column("managerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoreManagement.put("noteFromManagement", new TableInfo.Column("noteFromManagement", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoreManagement.put("contactInformation", new TableInfo.Column("contactInformation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoreManagement.put("managerImage", new TableInfo.Column("managerImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStoreManagement = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysStoreManagement.add(new TableInfo.ForeignKey("store", "CASCADE", "CASCADE",Arrays.asList("storeId"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesStoreManagement = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStoreManagement = new TableInfo("store_management", _columnsStoreManagement, _foreignKeysStoreManagement, _indicesStoreManagement);
        final TableInfo _existingStoreManagement = TableInfo.read(_db, "store_management");
        if (! _infoStoreManagement.equals(_existingStoreManagement)) {
          return new RoomOpenHelper.ValidationResult(false, "store_management(com.pelratro.app.companion.data.database.room.model.stores.RoomStoreManagementEntity).\n"
                  + " Expected:\n" + _infoStoreManagement + "\n"
                  + " Found:\n" + _existingStoreManagement);
        }
        // store_fuelprice: same key positions again; price is described as TEXT.
        final HashMap<String, TableInfo.Column> _columnsStoreFuelprice = new HashMap<String, TableInfo.Column>(5);
        _columnsStoreFuelprice.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoreFuelprice.put("storeId", new TableInfo.Column("storeId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoreFuelprice.put("measure", new TableInfo.Column("measure", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoreFuelprice.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoreFuelprice.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStoreFuelprice = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysStoreFuelprice.add(new TableInfo.ForeignKey("store", "CASCADE", "CASCADE",Arrays.asList("storeId"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesStoreFuelprice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStoreFuelprice = new TableInfo("store_fuelprice", _columnsStoreFuelprice, _foreignKeysStoreFuelprice, _indicesStoreFuelprice);
        final TableInfo _existingStoreFuelprice = TableInfo.read(_db, "store_fuelprice");
        if (! _infoStoreFuelprice.equals(_existingStoreFuelprice)) {
          return new RoomOpenHelper.ValidationResult(false, "store_fuelprice(com.pelratro.app.companion.data.database.room.model.stores.RoomStoreFuelPriceEntity).\n"
                  + " Expected:\n" + _infoStoreFuelprice + "\n"
                  + " Found:\n" + _existingStoreFuelprice);
        }
        // Assortment_tracking_session: nine columns, with cardHolderId the only nullable one.
        final HashMap<String, TableInfo.Column> _columnsAssortmentTrackingSession = new HashMap<String, TableInfo.Column>(9);
        _columnsAssortmentTrackingSession.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssortmentTrackingSession.put("feature", new TableInfo.Column("feature", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssortmentTrackingSession.put("scope", new TableInfo.Column("scope", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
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
        // Assortment_tracking_event has 15 columns. eventId, sessionId, eventType and timestamp
        // are required.
        final HashMap<String, TableInfo.Column> _columnsAssortmentTrackingEvent = new HashMap<String, TableInfo.Column>(15);
        _columnsAssortmentTrackingEvent.put("eventId", new TableInfo.Column("eventId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssortmentTrackingEvent.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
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
        _foreignKeysAssortmentTrackingEvent.add(new TableInfo.ForeignKey("Assortment_tracking_session", "CASCADE", "CASCADE",Arrays.asList("sessionId"),Arrays.asList("sessionId")));
        final HashSet<TableInfo.Index> _indicesAssortmentTrackingEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAssortmentTrackingEvent = new TableInfo("Assortment_tracking_event", _columnsAssortmentTrackingEvent, _foreignKeysAssortmentTrackingEvent, _indicesAssortmentTrackingEvent);
        final TableInfo _existingAssortmentTrackingEvent = TableInfo.read(_db, "Assortment_tracking_event");
        if (! _infoAssortmentTrackingEvent.equals(_existingAssortmentTrackingEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "Assortment_tracking_event(com.pelratro.app.companion.data.database.room.model.assortment.tracking.RoomAssortmentTrackingEventEntity).\n"
                  + " Expected:\n" + _infoAssortmentTrackingEvent + "\n"
                  + " Found:\n" + _existingAssortmentTrackingEvent);
        }
        // Assortment_tracking_session_state: four required columns, with a foreign key to the
        // session.
        final HashMap<String, TableInfo.Column> _columnsAssortmentTrackingSessionState = new HashMap<String, TableInfo.Column>(4);
        _columnsAssortmentTrackingSessionState.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssortmentTrackingSessionState.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssortmentTrackingSessionState.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssortmentTrackingSessionState.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAssortmentTrackingSessionState = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysAssortmentTrackingSessionState.add(new TableInfo.ForeignKey("Assortment_tracking_session", "CASCADE", "CASCADE",Arrays.asList("sessionId"),Arrays.asList("sessionId")));
        final HashSet<TableInfo.Index> _indicesAssortmentTrackingSessionState = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAssortmentTrackingSessionState = new TableInfo("Assortment_tracking_session_state", _columnsAssortmentTrackingSessionState, _foreignKeysAssortmentTrackingSessionState, _indicesAssortmentTrackingSessionState);
        final TableInfo _existingAssortmentTrackingSessionState = TableInfo.read(_db, "Assortment_tracking_session_state");
        if (! _infoAssortmentTrackingSessionState.equals(_existingAssortmentTrackingSessionState)) {
          return new RoomOpenHelper.ValidationResult(false, "Assortment_tracking_session_state(com.pelratro.app.companion.data.database.room.model.assortment.tracking.RoomAssortmentTrackingSessionStateEntity).\n"
                  + " Expected:\n" + _infoAssortmentTrackingSessionState + "\n"
                  + " Found:\n" + _existingAssortmentTrackingSessionState);
        }
        // Reached only if every table matched. A true result with no message lets the open
        // continue.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "dc402872f59a12d926bf0e4beb1febc0", "0c7502ed142fb82ba672ecfa5eeead3d");
    // Passes the context, the file name and the RoomOpenHelper callback to the helper
    // configuration. A null name opens an in-memory database that exists only while it stays open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory comes from the builder's configuration, so the helper type used depends on how
    // the database was built.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    // Returned to RoomDatabase, which opens the file through this helper on first use.
    return _helper;
  }

  /*
   * Room database bound to TestDatabase. Each DAO is created lazily, at most once per database
   * object, and gets this database as its constructor argument.
   */
  // Maps each DAO interface to the type converter classes it needs. When the database is built,
  // Room checks these against the converters given to the builder and throws if a required one is
  // missing.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // The keys are the DAO interfaces returned by the getters. A DAO added to this class needs its
    // entry here too.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(KickbackRoomDao.class, KickbackRoomDao_TestDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(CatalogueRoomDao.class, CatalogueRoomDao_TestDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(TokenRoomDao.class, TokenRoomDao_TestDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(FendeMexRoomDao.class, FendeMexRoomDao_TestDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(ScanErrorReportRoomDao.class, ScanErrorReportRoomDao_TestDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConsentDao.class, ConsentDao_TestDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConsentMetadataDao.class, ConsentMetadataDao_TestDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(DallaBexRoomDao.class, DallaBexRoomDao_TestDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(VeldeVoRoomDao.class, VeldeVoRoomDao_TestDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(LoyaltyRoomDao.class, LoyaltyRoomDao_TestDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(BusinessAddressRoomDao.class, BusinessAddressRoomDao_TestDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(DepricationNoticeRoomDao.class, DepricationNoticeRoomDao_TestDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(WebshopRoomDao.class, WebshopRoomDao_TestDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(RequestMockRoomDao.class, RequestMockRoomDao_TestDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(ShoppingListRoomDao.class, ShoppingListRoomDao_TestDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(InvoicePdfFileNameRoomDao.class, InvoicePdfFileNameRoomDao_TestDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrderListRoomDao.class, OrderListRoomDao_TestDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(CloudConfigurationMetadataDao.class, CloudConfigurationMetadataDao_TestDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(SearchHintDao.class, SearchHintDao_TestDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(CustomerMetadataDao.class, CustomerMetadataDao_TestDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(MShopBlockStatusDao.class, MShopBlockStatusDao_TestDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(CustomerRoomDao.class, CustomerRoomDao_TestDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(CategoriesDao.class, CategoriesDao_TestDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(StoresRoomDao.class, StoresRoomDao_TestDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(AssortmentTrackingDao.class, AssortmentTrackingDao_TestDatabase_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns the migration steps Room adds to those given to the builder. The list is built anew on
  // each call.
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Five Migration objects, in the order listed. Arrays.asList returns a fixed-size list, so the
    // result cannot be added to or shortened.
    return Arrays.asList(new Migration1To2(), new Migration2To3(), new Migration3To4(), new Migration4To5(), new Migration5To6());
  }

  // The set of AutoMigrationSpec classes the builder must supply.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // The set is empty, so the builder needs no spec objects for the steps above.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns the cached KickbackRoomDao, built on first call with the same double-checked locking
  // as getWebshopDao.
  @Override
  public KickbackRoomDao getKickbackDao() {
    if (_kickbackDao != null) {
      return _kickbackDao;
    } else {
      synchronized(this) {
        if(_kickbackDao == null) {
          _kickbackDao = new KickbackRoomDao_TestDatabase_Impl(this);
        }
        return _kickbackDao;
      }
    }
  }

  // Returns the cached CatalogueRoomDao. The first caller builds it under the database's lock;
  // later callers take the unlocked fast path.
  @Override
  public CatalogueRoomDao getCatalogueDao() {
    if (_catalogueDao != null) {
      return _catalogueDao;
    } else {
      synchronized(this) {
        if(_catalogueDao == null) {
          _catalogueDao = new CatalogueRoomDao_TestDatabase_Impl(this);
        }
        return _catalogueDao;
      }
    }
  }

  // Returns the cached TokenRoomDao, created under the shared lock on first use and read without
  // locking afterwards.
  @Override
  public TokenRoomDao getTokenDao() {
    if (_tokenDao != null) {
      return _tokenDao;
    } else {
      synchronized(this) {
        if(_tokenDao == null) {
          _tokenDao = new TokenRoomDao_TestDatabase_Impl(this);
        }
        return _tokenDao;
      }
    }
  }

  // Returns the cached FendeMexRoomDao. Every caller on this database object gets the same
  // instance.
  @Override
  public FendeMexRoomDao getFendeMexDao() {
    if (_fendeMexDao != null) {
      return _fendeMexDao;
    } else {
      synchronized(this) {
        if(_fendeMexDao == null) {
          _fendeMexDao = new FendeMexRoomDao_TestDatabase_Impl(this);
        }
        return _fendeMexDao;
      }
    }
  }

  // Returns the cached ScanErrorReportRoomDao using the same check, lock and re-check pattern.
  @Override
  public ScanErrorReportRoomDao getScanErrorReportDao() {
    if (_scanErrorReportDao != null) {
      return _scanErrorReportDao;
    } else {
      synchronized(this) {
        if(_scanErrorReportDao == null) {
          _scanErrorReportDao = new ScanErrorReportRoomDao_TestDatabase_Impl(this);
        }
        return _scanErrorReportDao;
      }
    }
  }

  // Returns the cached ConsentDao. Its type is a key in getRequiredTypeConverters, which Room
  // checks when building the database.
  @Override
  public ConsentDao getConsentDao() {
    if (_consentDao != null) {
      return _consentDao;
    } else {
      synchronized(this) {
        if(_consentDao == null) {
          _consentDao = new ConsentDao_TestDatabase_Impl(this);
        }
        return _consentDao;
      }
    }
  }

  // Returns the cached ConsentMetadataDao, kept in the field _consentMetaDataDao.
  @Override
  public ConsentMetadataDao getConsentMetadataDao() {
    if (_consentMetaDataDao != null) {
      return _consentMetaDataDao;
    } else {
      synchronized(this) {
        if(_consentMetaDataDao == null) {
          _consentMetaDataDao = new ConsentMetadataDao_TestDatabase_Impl(this);
        }
        return _consentMetaDataDao;
      }
    }
  }

  // Returns the cached DallaBexRoomDao, built on first use under the database's lock.
  @Override
  public DallaBexRoomDao getDallaBexDao() {
    if (_dallaBexDao != null) {
      return _dallaBexDao;
    } else {
      synchronized(this) {
        if(_dallaBexDao == null) {
          _dallaBexDao = new DallaBexRoomDao_TestDatabase_Impl(this);
        }
        return _dallaBexDao;
      }
    }
  }

  // Returns the cached VeldeVoRoomDao with the same double-checked locking.
  @Override
  public VeldeVoRoomDao getVeldeVoDao() {
    if (_veldeVoDao != null) {
      return _veldeVoDao;
    } else {
      synchronized(this) {
        if(_veldeVoDao == null) {
          _veldeVoDao = new VeldeVoRoomDao_TestDatabase_Impl(this);
        }
        return _veldeVoDao;
      }
    }
  }

  // Returns the cached LoyaltyRoomDao. The lock is the database object, shared with all other
  // getters.
  @Override
  public LoyaltyRoomDao getLoyaltyDao() {
    if (_loyaltyDao != null) {
      return _loyaltyDao;
    } else {
      synchronized(this) {
        if(_loyaltyDao == null) {
          _loyaltyDao = new LoyaltyRoomDao_TestDatabase_Impl(this);
        }
        return _loyaltyDao;
      }
    }
  }

  // Returns the cached BusinessAddressRoomDao, built once the first caller finds the field null.
  @Override
  public BusinessAddressRoomDao getBusinessAddressDao() {
    if (_businessAddressDao != null) {
      return _businessAddressDao;
    } else {
      synchronized(this) {
        if(_businessAddressDao == null) {
          _businessAddressDao = new BusinessAddressRoomDao_TestDatabase_Impl(this);
        }
        return _businessAddressDao;
      }
    }
  }

  // Returns the cached DepricationNoticeRoomDao, kept in the field _deprecationNoticeDao.
  @Override
  public DepricationNoticeRoomDao getDeprecationNoticeDao() {
    if (_deprecationNoticeDao != null) {
      return _deprecationNoticeDao;
    } else {
      synchronized(this) {
        if(_deprecationNoticeDao == null) {
          _deprecationNoticeDao = new DepricationNoticeRoomDao_TestDatabase_Impl(this);
        }
        return _deprecationNoticeDao;
      }
    }
  }

  // Returns the cached RequestMockRoomDao with the same locking pattern as the other getters.
  @Override
  public RequestMockRoomDao getRequestMockDao() {
    if (_requestMockDao != null) {
      return _requestMockDao;
    } else {
      synchronized(this) {
        if(_requestMockDao == null) {
          _requestMockDao = new RequestMockRoomDao_TestDatabase_Impl(this);
        }
        return _requestMockDao;
      }
    }
  }

  // Returns the cached ShoppingListRoomDao. Callers on different threads share the one instance.
  @Override
  public ShoppingListRoomDao getShoppingListDao() {
    if (_shoppingListDao != null) {
      return _shoppingListDao;
    } else {
      synchronized(this) {
        if(_shoppingListDao == null) {
          _shoppingListDao = new ShoppingListRoomDao_TestDatabase_Impl(this);
        }
        return _shoppingListDao;
      }
    }
  }

  // Returns the cached InvoicePdfFileNameRoomDao, kept in the field _invoicePdfFileNameRoomDao.
  @Override
  public InvoicePdfFileNameRoomDao getInvoicePdfFileNameDao() {
    if (_invoicePdfFileNameRoomDao != null) {
      return _invoicePdfFileNameRoomDao;
    } else {
      synchronized(this) {
        if(_invoicePdfFileNameRoomDao == null) {
          _invoicePdfFileNameRoomDao = new InvoicePdfFileNameRoomDao_TestDatabase_Impl(this);
        }
        return _invoicePdfFileNameRoomDao;
      }
    }
  }

  // Returns the cached OrderListRoomDao, created under the shared lock on first call.
  @Override
  public OrderListRoomDao getOrderListDao() {
    if (_orderListDao != null) {
      return _orderListDao;
    } else {
      synchronized(this) {
        if(_orderListDao == null) {
          _orderListDao = new OrderListRoomDao_TestDatabase_Impl(this);
        }
        return _orderListDao;
      }
    }
  }

  // Returns the cached CloudConfigurationMetadataDao with the same check and re-check.
  @Override
  public CloudConfigurationMetadataDao getCloudConfigurationMetadataDao() {
    if (_cloudConfigurationMetadataDao != null) {
      return _cloudConfigurationMetadataDao;
    } else {
      synchronized(this) {
        if(_cloudConfigurationMetadataDao == null) {
          _cloudConfigurationMetadataDao = new CloudConfigurationMetadataDao_TestDatabase_Impl(this);
        }
        return _cloudConfigurationMetadataDao;
      }
    }
  }

  // Returns the cached SearchHintDao. After the first call it is read without any locking.
  @Override
  public SearchHintDao getSearchHintDao() {
    if (_searchHintDao != null) {
      return _searchHintDao;
    } else {
      synchronized(this) {
        if(_searchHintDao == null) {
          _searchHintDao = new SearchHintDao_TestDatabase_Impl(this);
        }
        return _searchHintDao;
      }
    }
  }

  // Returns the cached CustomerMetadataDao, built on first use under the database's lock.
  @Override
  public CustomerMetadataDao getCustomerMetadataDao() {
    if (_customerMetadataDao != null) {
      return _customerMetadataDao;
    } else {
      synchronized(this) {
        if(_customerMetadataDao == null) {
          _customerMetadataDao = new CustomerMetadataDao_TestDatabase_Impl(this);
        }
        return _customerMetadataDao;
      }
    }
  }

  // Returns the cached MShopBlockStatusDao with the same double-checked locking.
  @Override
  public MShopBlockStatusDao getMShopBlockStatusDao() {
    if (_mShopBlockStatusDao != null) {
      return _mShopBlockStatusDao;
    } else {
      synchronized(this) {
        if(_mShopBlockStatusDao == null) {
          _mShopBlockStatusDao = new MShopBlockStatusDao_TestDatabase_Impl(this);
        }
        return _mShopBlockStatusDao;
      }
    }
  }

  // Returns the cached CustomerRoomDao, kept in the field _customerRoomDao.
  @Override
  public CustomerRoomDao getCustomerDao() {
    if (_customerRoomDao != null) {
      return _customerRoomDao;
    } else {
      synchronized(this) {
        if(_customerRoomDao == null) {
          _customerRoomDao = new CustomerRoomDao_TestDatabase_Impl(this);
        }
        return _customerRoomDao;
      }
    }
  }

  // Returns the cached CategoriesDao, created by whichever thread first takes the lock.
  @Override
  public CategoriesDao getCategoriesDao() {
    if (_categoriesDao != null) {
      return _categoriesDao;
    } else {
      synchronized(this) {
        if(_categoriesDao == null) {
          _categoriesDao = new CategoriesDao_TestDatabase_Impl(this);
        }
        return _categoriesDao;
      }
    }
  }

  // Returns the cached StoresRoomDao. Like every getter here, it never clears its field, so the
  // instance lives as long as this database object.
  @Override
  public StoresRoomDao getStoresDao() {
    if (_storesDao != null) {
      return _storesDao;
    } else {
      synchronized(this) {
        if(_storesDao == null) {
          _storesDao = new StoresRoomDao_TestDatabase_Impl(this);
        }
        return _storesDao;
      }
    }
  }
}
