package com.pelratro.app.companion.data.database.room;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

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
import com.pelratro.app.companion.data.database.room.model.depricationnotice.DepricationNoticeRoomDao;
import com.pelratro.app.companion.data.database.room.model.depricationnotice.DepricationNoticeRoomDao_TestDatabase_Impl;
import com.pelratro.app.companion.data.database.room.model.veldevo.VeldeVoRoomDao;
import com.pelratro.app.companion.data.database.room.model.veldevo.VeldeVoRoomDao_TestDatabase_Impl;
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
import com.pelratro.app.companion.data.database.room.model.dallabex.DallaBexRoomDao;
import com.pelratro.app.companion.data.database.room.model.dallabex.DallaBexRoomDao_TestDatabase_Impl;
import com.pelratro.app.companion.data.database.room.model.fendemex.FendeMexRoomDao;
import com.pelratro.app.companion.data.database.room.model.fendemex.FendeMexRoomDao_TestDatabase_Impl;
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
import com.pelratro.app.companion.data.database.room.model.webshop.WebshopRoomDao;
import com.pelratro.app.companion.data.database.room.model.webshop.WebshopRoomDao_TestDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database bound to TestDatabase. Each DAO is created lazily, at most once per database
 * object, and gets this database as its constructor argument.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TestDatabase_Impl extends TestDatabase {
  // Each DAO field stays null until its getter first runs, then is set exactly once. The volatile
  // modifier is what makes the unlocked read in the getters sound.
  private volatile KickbackRoomDao _kickbackDao;

  private volatile CatalogueRoomDao _catalogueDao;

  private volatile TokenRoomDao _tokenDao;

  private volatile FendeMexRoomDao _fendeMexDao;

  private volatile ScanErrorReportRoomDao _scanErrorReportDao;

  private volatile ConsentDao _consentDao;

  private volatile ConsentMetadataDao _consentMetaDataDao;

  private volatile DallaBexRoomDao _dallaBexDao;

  private volatile VeldeVoRoomDao _veldeVoDao;

  private volatile LoyaltyRoomDao _loyaltyDao;

  private volatile BusinessAddressRoomDao _businessAddressDao;

  private volatile DepricationNoticeRoomDao _deprecationNoticeDao;

  private volatile WebshopRoomDao _webshopDao;

  private volatile RequestMockRoomDao _requestMockDao;

  private volatile ShoppingListRoomDao _shoppingListDao;

  private volatile InvoicePdfFileNameRoomDao _invoicePdfFileNameRoomDao;

  private volatile OrderListRoomDao _orderListDao;

  private volatile CloudConfigurationMetadataDao _cloudConfigurationMetadataDao;

  private volatile SearchHintDao _searchHintDao;

  private volatile CustomerMetadataDao _customerMetadataDao;

  private volatile MShopBlockStatusDao _mShopBlockStatusDao;

  private volatile CustomerRoomDao _customerRoomDao;

  private volatile CategoriesDao _categoriesDao;

  private volatile StoresRoomDao _storesDao;

  private volatile AssortmentTrackingDao _assortmentTrackingDao;

  // Maps each DAO interface to the type converter classes it needs. When the database is built,
  // Room checks these against the converters given to the builder and throws if a required one is
  // missing.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Built fresh on every call. If the same DAO class were put twice, only the later converter
    // list would be kept.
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

  // Returns new migration instances on every call; nothing is cached.
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Room files migrations by their start and end versions, so list order does not decide which
    // one runs. A later migration with the same version pair overrides the earlier one. The specs
    // map is not read, because no spec class is required.
    return Arrays.asList(new Migration1To2(), new Migration2To3(), new Migration3To4(), new Migration4To5(), new Migration5To6());
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty set: no AutoMigrationSpec has to be passed to the builder, which is why
    // getAutoMigrations can ignore its argument.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Lazily creates the kickback DAO on first use and returns the same instance afterwards.
  @Override
  public KickbackRoomDao getKickbackDao() {
    // Unlocked fast path: once the field is set, later calls skip the lock. Because the field is
    // volatile, a thread that reads a non-null value also sees the DAO fully constructed.
    if (_kickbackDao != null) {
      return _kickbackDao;
    } else {
      // Locks on the database object itself, so all DAO getters here share one monitor. Two
      // threads asking for different DAOs at the same moment still wait on each other.
      synchronized(this) {
        // Second check under the lock. A thread that lost the race finds the instance the winner
        // already built, so no second DAO is created.
        if(_kickbackDao == null) {
          _kickbackDao = new KickbackRoomDao_TestDatabase_Impl(this);
        }
        return _kickbackDao;
      }
    }
  }

  // Same single-instance pattern; the catalogue DAO is created on the first call.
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

  // Same single-instance pattern for the token DAO.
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

  // Same single-instance pattern for the scan-and-go DAO.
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

  // Same single-instance pattern for the scan error report DAO.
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

  // Same single-instance pattern for the consent DAO.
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

  // Returns the consent metadata DAO, held in _consentMetaDataDao and created once.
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

  // Same single-instance pattern for the price checker DAO.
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

  // Same single-instance pattern for the feature introduction DAO.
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

  // Same single-instance pattern for the loyalty DAO.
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

  // Same single-instance pattern for the business address DAO.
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

  // Returns a DepricationNoticeRoomDao, spelled that way, held in _deprecationNoticeDao and
  // created once.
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

  // Same single-instance pattern for the request mock DAO.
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

  // Same single-instance pattern for the shopping list DAO.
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

  // Returns the invoice PDF file name DAO, held in _invoicePdfFileNameRoomDao and created once.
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

  // Same single-instance pattern for the order list DAO.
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

  // Same single-instance pattern for the cloud configuration metadata DAO.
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

  // Same single-instance pattern for the search hint DAO.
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

  // Same single-instance pattern for the customer metadata DAO.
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

  // Same single-instance pattern for MShopBlockStatusDao.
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

  // Returns the customer DAO, held in _customerRoomDao and created once.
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

  // Same single-instance pattern for the categories DAO.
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

  // Same single-instance pattern for the stores DAO.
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
