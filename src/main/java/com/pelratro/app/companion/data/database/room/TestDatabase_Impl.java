package com.pelratro.app.companion.data.database.room;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.pelratro.app.companion.data.database.room.model.assortment.tracking.AssortmentTrackingDao;
import com.pelratro.app.companion.data.database.room.model.assortment.tracking.AssortmentTrackingDao_TestDatabase_Impl;
import com.pelratro.app.companion.data.database.room.model.businessAddress.BusinessAddressRoomDao;
import com.pelratro.app.companion.data.database.room.model.catalogue.CatalogueRoomDao;
import com.pelratro.app.companion.data.database.room.model.categories.CategoriesDao;
import com.pelratro.app.companion.data.database.room.model.cloudconfigmetadata.CloudConfigurationMetadataDao;
import com.pelratro.app.companion.data.database.room.model.consent.ConsentDao;
import com.pelratro.app.companion.data.database.room.model.consent.ConsentMetadataDao;
import com.pelratro.app.companion.data.database.room.model.customer.CustomerRoomDao;
import com.pelratro.app.companion.data.database.room.model.depricationnotice.DepricationNoticeRoomDao;
import com.pelratro.app.companion.data.database.room.model.veldevo.VeldeVoRoomDao;
import com.pelratro.app.companion.data.database.room.model.invoices.InvoicePdfFileNameRoomDao;
import com.pelratro.app.companion.data.database.room.model.kickback.KickbackRoomDao;
import com.pelratro.app.companion.data.database.room.model.loyality.LoyaltyRoomDao;
import com.pelratro.app.companion.data.database.room.model.metadata.CustomerMetadataDao;
import com.pelratro.app.companion.data.database.room.model.mocking.RequestMockRoomDao;
import com.pelratro.app.companion.data.database.room.model.mshopblockstatus.MShopBlockStatusDao;
import com.pelratro.app.companion.data.database.room.model.orderlist.OrderListRoomDao;
import com.pelratro.app.companion.data.database.room.model.dallabex.DallaBexRoomDao;
import com.pelratro.app.companion.data.database.room.model.fendemex.FendeMexRoomDao;
import com.pelratro.app.companion.data.database.room.model.scanerrorreport.ScanErrorReportRoomDao;
import com.pelratro.app.companion.data.database.room.model.searchhint.SearchHintDao;
import com.pelratro.app.companion.data.database.room.model.shoppinglist.ShoppingListRoomDao;
import com.pelratro.app.companion.data.database.room.model.stores.StoresRoomDao;
import com.pelratro.app.companion.data.database.room.model.token.TokenRoomDao;
import com.pelratro.app.companion.data.database.room.model.webshop.WebshopRoomDao;
import com.pelratro.app.companion.data.database.room.model.webshop.WebshopRoomDao_TestDatabase_Impl;
import java.util.HashMap;
import java.util.Set;

public final class TestDatabase_Impl extends TestDatabase {
  /**
   * Each DAO field is volatile so that a thread reading it without the lock sees a fully built
   * object, not a half-built one. Each field starts as null and is set once on first use.
   */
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

  private volatile AssortmentTrackingDao _assortmentTrackingDao;

  /**
   * Returns one shared DAO per database instance, built lazily on first call.
   */
  @Override
  public WebshopRoomDao getWebshopDao() {
    // The common path reads the volatile field and returns without taking the lock.
    if (_webshopRoomDao != null) {
      return _webshopRoomDao;
    } else {
      synchronized(this) {
        // Checked again under the lock because another thread may have created the DAO after the
        // unlocked check. Without this, two DAO instances could exist.
        if(_webshopRoomDao == null) {
          _webshopRoomDao = new WebshopRoomDao_TestDatabase_Impl(this);
        }
        return _webshopRoomDao;
      }
    }
  }

  /**
   * Uses the same lazy, locked, one-instance pattern as getWebshopDao.
   */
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

  /**
   * Deletes every row from every table while keeping the schema. A table missing from this list
   * keeps its data after a clear.
   */
  @Override
  public void clearAllTables() {
        // Throws on the main thread, because this blocks on database I/O.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Foreign-key checks are put off until commit, so the tables below can be emptied in
            // any order without a child row blocking its parent's delete.
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            _db.execSQL("DELETE FROM `kickback`");
            _db.execSQL("DELETE FROM `kickback_target`");
            _db.execSQL("DELETE FROM `catalogue`");
            _db.execSQL("DELETE FROM `catalogue_spread`");
            _db.execSQL("DELETE FROM `catalogue_hotspot`");
            _db.execSQL("DELETE FROM `catalogue_details`");
            _db.execSQL("DELETE FROM `Catalogues_entity`");
            _db.execSQL("DELETE FROM `Hotspot_product`");
            _db.execSQL("DELETE FROM `RenmeBex_product`");
            _db.execSQL("DELETE FROM `Spread_images`");
            _db.execSQL("DELETE FROM `token`");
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
            _db.execSQL("DELETE FROM `customer`");
            _db.execSQL("DELETE FROM `card`");
            _db.execSQL("DELETE FROM `allow_list`");
            _db.execSQL("DELETE FROM `Article_category`");
            _db.execSQL("DELETE FROM `store_metadata`");
            _db.execSQL("DELETE FROM `store`");
            _db.execSQL("DELETE FROM `store_department`");
            _db.execSQL("DELETE FROM `store_management`");
            _db.execSQL("DELETE FROM `store_fuelprice`");
            _db.execSQL("DELETE FROM `Assortment_tracking_session`");
            _db.execSQL("DELETE FROM `Assortment_tracking_event`");
            _db.execSQL("DELETE FROM `Assortment_tracking_session_state`");
            super.setTransactionSuccessful();
        } finally {
            // If setTransactionSuccessful was not reached, this rolls back every DELETE above, so
            // the tables are either all cleared or all left as they were.
            super.endTransaction();
            // This runs even after a failed delete. It forces the write-ahead log back into the
            // main file so the VACUUM below sees the cleared pages.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. If this method was called inside an outer
            // transaction, endTransaction only closes the inner level, so the VACUUM is skipped.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no table here has shadow tables and no view depends on a table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only tables named here notify observers when they change. The list must match the tables the
    // database declares, and a new table must be added both here and in clearAllTables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "kickback","kickback_target","catalogue","catalogue_spread","catalogue_hotspot","catalogue_details","Catalogues_entity","Hotspot_product","RenmeBex_product","Spread_images","token","scan_go_basket","scan_go_supersmart_session","scan_go_article","scan_error_report","consent","consent_metadata","price_checker","feature_introduction","feature_introduction_messages","loyalty","business_address","cloud_config_metadata","deprecation_notice","article","bundle","fulfillment","dnr_level","net_content_weight","weight_per_piece","nutritional_information","per_100g","per_serving","gda","info","image","reference_bundle_id","price","promotion","label","cache_validity","invoice_pdf_file","request_mock","shopping_list_item","search_hint","customer_metaData","order_list","order_list_article","mshop_block_status","customer","card","allow_list","Article_category","store_metadata","store","store_department","store_management","store_fuelprice","Assortment_tracking_session","Assortment_tracking_event","Assortment_tracking_session_state");
  }
}
