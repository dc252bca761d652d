package com.pelratro.app.companion.data.database.room;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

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
import com.pelratro.app.companion.data.database.room.model.depricationnotice.DepricationNoticeRoomDao;
import com.pelratro.app.companion.data.database.room.model.depricationnotice.DepricationNoticeRoomDao_ReleaseDatabase_Impl;
import com.pelratro.app.companion.data.database.room.model.veldevo.VeldeVoRoomDao;
import com.pelratro.app.companion.data.database.room.model.veldevo.VeldeVoRoomDao_ReleaseDatabase_Impl;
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
import com.pelratro.app.companion.data.database.room.model.dallabex.DallaBexRoomDao;
import com.pelratro.app.companion.data.database.room.model.dallabex.DallaBexRoomDao_ReleaseDatabase_Impl;
import com.pelratro.app.companion.data.database.room.model.fendemex.FendeMexRoomDao;
import com.pelratro.app.companion.data.database.room.model.fendemex.FendeMexRoomDao_ReleaseDatabase_Impl;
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
import com.pelratro.app.companion.data.database.room.model.webshop.WebshopRoomDao;
import com.pelratro.app.companion.data.database.room.model.webshop.WebshopRoomDao_ReleaseDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One instance per database. Each DAO is created on first request and then reused, and every DAO
 * is handed this instance so its queries run against this database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ReleaseDatabase_Impl extends ReleaseDatabase {
  // Each DAO field stays null until its getter first runs and is never reset afterwards. The
  // fields are volatile so a thread that reads one without taking the lock sees a fully
  // constructed DAO rather than a partly initialised object.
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

  @Override
  public BusinessAddressRoomDao getBusinessAddressDao() {
    // Fast path: once the DAO exists, callers return here without locking, so repeated lookups
    // cost only a volatile read.
    if (_businessAddressRoomDao != null) {
      return _businessAddressRoomDao;
    } else {
      // All getters lock on this same instance, so first-time creation of different DAOs is
      // serialised. Construction only stores the database reference, so the lock is held briefly.
      synchronized(this) {
        // Checked again under the lock because another thread may have created the DAO between the
        // unlocked check and acquiring the lock. Without this check two instances could be built
        // and callers could end up holding different objects.
        if(_businessAddressRoomDao == null) {
          _businessAddressRoomDao = new BusinessAddressRoomDao_ReleaseDatabase_Impl(this);
        }
        // Read while still holding the lock, so the value returned is the one this or the winning
        // thread stored, never null.
        return _businessAddressRoomDao;
      }
    }
  }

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

  // Maps each DAO interface to the converter classes its implementation declares as needed. Room
  // uses this to check that every converter a DAO relies on was supplied to the builder, and fails
  // early if one was not. A DAO left out of this map is not part of that check, so each DAO class
  // needs its own entry here. A new map is built on every call, so callers may modify the result.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keys are the DAO interfaces, not the implementation classes, because the interfaces are the
    // types the check looks up. A duplicate key would silently replace the earlier entry.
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

  // The getter name and the returned type are spelled differently. Callers use the getter name,
  // while the type name must match its declaration.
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

  // Same lazy, locked creation as the other getters. The instance returned is the one whose
  // converter needs are registered under KickbackRoomDao above.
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

  // Like every other DAO, this one is created only when first requested, so simply having it on
  // the class costs nothing until it is used.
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

  // No automatic migrations are declared, so the supplied spec map is not read. Every schema
  // version step has to be covered by a Migration added through the builder. Otherwise Room cannot
  // open an older database unless a destructive fallback is configured.
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // The list comes from a zero-length array, so it is fixed-size and empty. Adding to it throws
    // UnsupportedOperationException.
    return Arrays.asList(new Migration[0]);
  }

  // Stays empty to match the empty auto-migration list above, since specs are only needed by
  // automatic migrations. A fresh mutable set is returned on each call.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }
}
