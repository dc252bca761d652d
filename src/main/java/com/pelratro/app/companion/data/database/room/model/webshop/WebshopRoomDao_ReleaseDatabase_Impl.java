/*
 * Stores and loads webshop data in a Room database. Seventeen per-table INSERT OR REPLACE adapters
 * write article, bundle, price, promotion, label, weight, image, info, reference, nutrition,
 * fulfillment and dnr level rows, and three shared DELETE statements empty the article, price and
 * cache_validity tables. Reading starts with one article query and then walks down a tree of
 * private fetchers. Bundles lead to prices, weights, images, info, nutrition, reference ids and
 * fulfillments; these lead on to promotions, labels, per-100g, per-serving, gda and dnr level
 * rows. Each fetcher fills a key-to-result map built by its caller, so the caller has to build the
 * map before the call and read from it only afterwards. Every public method is a suspend function
 * run through CoroutinesRoom inside a database transaction, and one shared DateConverter handles
 * all Date and JSON list columns on both the write and the read side.
 */
package com.pelratro.app.companion.data.database.room.model.webshop;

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
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import app.cache.converters.DateConverter;

/**
 * Unchecked casts come from the putAll calls that merge chunk maps back into their parents. The
 * deprecation warning covers RoomDatabase transaction calls such as beginTransaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WebshopRoomDao_ReleaseDatabase_Impl implements WebshopRoomDao {
  // Every adapter, shared statement, query and transaction in this class runs against this
  // database. The constructor receives it and never replaces it.
  private final RoomDatabase __db;

  // One insertion adapter per table follows. Each adapter is a shared statement that keeps its
  // compiled SQL, so repeated insert calls reuse one statement instead of compiling the INSERT for
  // every row.
  private final EntityInsertionAdapter<RoomCacheValidityEntity> __insertionAdapterOfRoomCacheValidityEntity;

  private final EntityInsertionAdapter<RoomArticleEntity> __insertionAdapterOfRoomArticleEntity;

  private final EntityInsertionAdapter<RoomBundleEntity> __insertionAdapterOfRoomBundleEntity;

  private final EntityInsertionAdapter<RoomPriceEntity> __insertionAdapterOfRoomPriceEntity;

  private final EntityInsertionAdapter<RoomPromotionEntity> __insertionAdapterOfRoomPromotionEntity;

  private final EntityInsertionAdapter<RoomLabelEntity> __insertionAdapterOfRoomLabelEntity;

  private final EntityInsertionAdapter<RoomWeightPerPieceEntity> __insertionAdapterOfRoomWeightPerPieceEntity;

  private final EntityInsertionAdapter<RoomNetContentWeightEntity> __insertionAdapterOfRoomNetContentWeightEntity;

  private final EntityInsertionAdapter<RoomImageEntity> __insertionAdapterOfRoomImageEntity;

  private final EntityInsertionAdapter<RoomInfoEntity> __insertionAdapterOfRoomInfoEntity;

  private final EntityInsertionAdapter<RoomReferencedBundleIdEntity> __insertionAdapterOfRoomReferencedBundleIdEntity;

  private final EntityInsertionAdapter<RoomNutritionalInformationEntity> __insertionAdapterOfRoomNutritionalInformationEntity;

  private final EntityInsertionAdapter<RoomPer100gEntity> __insertionAdapterOfRoomPer100gEntity;

  private final EntityInsertionAdapter<RoomPerServingEntity> __insertionAdapterOfRoomPerServingEntity;

  private final EntityInsertionAdapter<RoomGdaEntity> __insertionAdapterOfRoomGdaEntity;

  private final EntityInsertionAdapter<RoomFulfillmentEntity> __insertionAdapterOfRoomFulfillmentEntity;

  private final EntityInsertionAdapter<RoomDnrLevelEntity> __insertionAdapterOfRoomDnrLevelEntity;

  // These shared DELETE statements back the three clear methods. Every acquire must be paired with
  // a release, because a statement that is not released cannot be reused by the next caller and a
  // new one has to be compiled.
  private final SharedSQLiteStatement __preparedStmtOfClearArticle;

  private final SharedSQLiteStatement __preparedStmtOfClearPrice;

  private final SharedSQLiteStatement __preparedStmtOfClearCacheValidity;

  // This converter handles Date to Long timestamps (insertionDate, startDate, endDate) and list to
  // JSON text (categoryIds, appliedAdjustments, info value). One instance is shared by every bind
  // method and every reader in this class.
  private final DateConverter __converters = new DateConverter();

  // Builds all seventeen adapters and three DELETE statements against the given database. The
  // anonymous adapters capture __converters; that field is already assigned because Java runs
  // field initializers before the constructor body.
  public WebshopRoomDao_ReleaseDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The cache_validity row pairs an articleId with the time it was inserted.
    // getCacheValidityByIdCoroutine later reads this row back to tell how old the cached article
    // is.
    this.__insertionAdapterOfRoomCacheValidityEntity = new EntityInsertionAdapter<RoomCacheValidityEntity>(__db) {
      @Override
      public String createQuery() {
        // Positions 1 and 2 in this column list are the indices used by bindNull, bindString and
        // bindLong below. If a column is added or moved, the bind positions must be changed to
        // match.
        return "INSERT OR REPLACE INTO `cache_validity` (`articleId`,`insertionDate`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RoomCacheValidityEntity value) {
        // Each nullable column is checked before binding because Android's bindString refuses a
        // null argument. A null value is written as SQL NULL through bindNull instead.
        if (value.getArticleId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getArticleId());
        }
        final Long _tmp;
        // The converter chooses between a timestamp and null. Whatever it returns is bound as a
        // long, or as NULL when it returns null, so insertionDate is stored as an integer and not
        // as text.
        _tmp = __converters.toTimestamp(value.getInsertionDate());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
      }
    };
    // Article rows carry the shopVariantId that the reader later uses as the key for grouping
    // bundles. categoryIds is a list that is stored in a single text column.
    this.__insertionAdapterOfRoomArticleEntity = new EntityInsertionAdapter<RoomArticleEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `article` (`shopVariantId`,`availability`,`imageUrl`,`name`,`categoryIds`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RoomArticleEntity value) {
        if (value.getShopVariantId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getShopVariantId());
        }
        if (value.getAvailability() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getAvailability());
        }
        if (value.getImageUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getImageUrl());
        }
        if (value.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getName());
        }
        final String _tmp;
        // The categoryIds list is serialized into one JSON string by the shared converter. The
        // reader turns it back with fromJson, so both directions must use the same converter.
        _tmp = __converters.toJson(value.getCategoryIds());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
      }
    };
    // A bundle row has thirteen columns. articleShopVariantId ties it to its article, and bundleId
    // is the key that every child table of the bundle refers to.
    this.__insertionAdapterOfRoomBundleEntity = new EntityInsertionAdapter<RoomBundleEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `bundle` (`bundleId`,`articleShopVariantId`,`availabilityRealm`,`brand`,`bundleDescriptor`,`bundleSize`,`buyable`,`description`,`displayId`,`longDescription`,`shopBundleId`,`shopUrl`,`weightArticle`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RoomBundleEntity value) {
        if (value.getBundleId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getBundleId());
        }
        if (value.getArticleShopVariantId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getArticleShopVariantId());
        }
        if (value.getAvailabilityRealm() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getAvailabilityRealm());
        }
        if (value.getBrand() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getBrand());
        }
        if (value.getBundleDescriptor() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getBundleDescriptor());
        }
        if (value.getBundleSize() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getBundleSize());
        }
        // Nullable Booleans are folded into three states. TRUE binds 1, FALSE binds 0 and null
        // binds NULL, so "unknown" survives the round trip and does not turn into false.
        final Integer _tmp;
        if (value.getBuyable() == null) {
          _tmp = null;
        } else {
          _tmp = value.getBuyable() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp);
        }
        if (value.getDescription() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getDescription());
        }
        if (value.getDisplayId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getDisplayId());
        }
        if (value.getLongDescription() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getLongDescription());
        }
        if (value.getShopBundleId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getShopBundleId());
        }
        if (value.getShopUrl() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getShopUrl());
        }
        // weightArticle uses the same three-state mapping as buyable. The reader turns any
        // non-zero integer back into true, so a stored value of 1 reads as TRUE.
        final Integer _tmp_1;
        if (value.getWeightArticle() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getWeightArticle() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_1);
        }
      }
    };
    // Price rows hang off a parentId, not a fixed owner column. The bundle fetcher looks prices up
    // with bundleIds and the fulfillment fetcher with fulfillmentIds, so both share this one
    // table.
    this.__insertionAdapterOfRoomPriceEntity = new EntityInsertionAdapter<RoomPriceEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `price` (`priceId`,`parentId`,`articleGross`,`articleNet`,`articleVatAmount`,`strikeThroughNet`,`strikeThroughGross`,`appliedAdjustments`,`depositGross`,`depositNet`,`currency`,`shelfPrice`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RoomPriceEntity value) {
        if (value.getPriceId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getPriceId());
        }
        if (value.getParentId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getParentId());
        }
        // Money columns are bound with bindDouble when present and NULL when absent. A missing
        // amount is therefore stored as NULL and is never coerced to 0.0.
        if (value.getArticleGross() == null) {
          statement.bindNull(3);
        } else {
          statement.bindDouble(3, value.getArticleGross());
        }
        if (value.getArticleNet() == null) {
          statement.bindNull(4);
        } else {
          statement.bindDouble(4, value.getArticleNet());
        }
        if (value.getArticleVatAmount() == null) {
          statement.bindNull(5);
        } else {
          statement.bindDouble(5, value.getArticleVatAmount());
        }
        if (value.getStrikeThroughNet() == null) {
          statement.bindNull(6);
        } else {
          statement.bindDouble(6, value.getStrikeThroughNet());
        }
        if (value.getStrikeThroughGross() == null) {
          statement.bindNull(7);
        } else {
          statement.bindDouble(7, value.getStrikeThroughGross());
        }
        // appliedAdjustments is a list, so it goes through the JSON converter in the same way as
        // categoryIds and the info value.
        final String _tmp;
        _tmp = __converters.toJson(value.getAppliedAdjustments());
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp);
        }
        if (value.getDepositGross() == null) {
          statement.bindNull(9);
        } else {
          statement.bindDouble(9, value.getDepositGross());
        }
        if (value.getDepositNet() == null) {
          statement.bindNull(10);
        } else {
          statement.bindDouble(10, value.getDepositNet());
        }
        if (value.getCurrency() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getCurrency());
        }
        if (value.getShelfPrice() == null) {
          statement.bindNull(12);
        } else {
          statement.bindDouble(12, value.getShelfPrice());
        }
      }
    };
    // A promotion links to a price through priceId. It holds a three-state applied flag and two
    // dates, which the converter turns into Long timestamps.
    this.__insertionAdapterOfRoomPromotionEntity = new EntityInsertionAdapter<RoomPromotionEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `promotion` (`promotionId`,`priceId`,`applied`,`startDate`,`endDate`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RoomPromotionEntity value) {
        if (value.getPromotionId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getPromotionId());
        }
        if (value.getPriceId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getPriceId());
        }
        // The applied flag follows the same 1, 0 or NULL mapping as the bundle Booleans, so TRUE
        // is stored as 1 and a missing flag as NULL.
        final Integer _tmp;
        if (value.getApplied() == null) {
          _tmp = null;
        } else {
          _tmp = value.getApplied() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        final Long _tmp_1;
        // startDate and endDate are converted independently. If either one converts to null it is
        // bound as NULL, so a promotion can have an open start, an open end, or both.
        _tmp_1 = __converters.toTimestamp(value.getStartDate());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp_1);
        }
        final Long _tmp_2;
        _tmp_2 = __converters.toTimestamp(value.getEndDate());
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_2);
        }
      }
    };
    // Labels point at a promotion through promotionId. That is the only column the label fetcher
    // filters on when building a promotion's label list.
    this.__insertionAdapterOfRoomLabelEntity = new EntityInsertionAdapter<RoomLabelEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `label` (`labelId`,`promotionId`,`text`,`key`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RoomLabelEntity value) {
        if (value.getLabelId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getLabelId());
        }
        if (value.getPromotionId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getPromotionId());
        }
        if (value.getText() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getText());
        }
        if (value.getKey() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getKey());
        }
      }
    };
    // weight_per_piece keeps value and unit as plain text, not numbers. The bundle reader attaches
    // at most one of these rows to each bundle.
    this.__insertionAdapterOfRoomWeightPerPieceEntity = new EntityInsertionAdapter<RoomWeightPerPieceEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `weight_per_piece` (`id`,`bundleId`,`value`,`unit`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RoomWeightPerPieceEntity value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getBundleId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getBundleId());
        }
        if (value.getValue() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getValue());
        }
        if (value.getUnit() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getUnit());
        }
      }
    };
    // net_content_weight has the same four-column shape as weight_per_piece. The bundle reader
    // likewise keeps only one row per bundleId.
    this.__insertionAdapterOfRoomNetContentWeightEntity = new EntityInsertionAdapter<RoomNetContentWeightEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `net_content_weight` (`id`,`bundleId`,`value`,`unit`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RoomNetContentWeightEntity value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getBundleId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getBundleId());
        }
        if (value.getValue() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getValue());
        }
        if (value.getUnit() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getUnit());
        }
      }
    };
    // Image rows belong to a bundle through bundleId. The large and small columns are stored as
    // plain strings without any conversion.
    this.__insertionAdapterOfRoomImageEntity = new EntityInsertionAdapter<RoomImageEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `image` (`imageId`,`bundleId`,`large`,`small`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RoomImageEntity value) {
        if (value.getImageId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getImageId());
        }
        if (value.getBundleId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getBundleId());
        }
        if (value.getLarge() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getLarge());
        }
        if (value.getSmall() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getSmall());
        }
      }
    };
    // An info row's value column is a list that is persisted as JSON. Its key and label columns
    // are plain text.
    this.__insertionAdapterOfRoomInfoEntity = new EntityInsertionAdapter<RoomInfoEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `info` (`infoId`,`bundleId`,`key`,`label`,`value`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RoomInfoEntity value) {
        if (value.getInfoId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getInfoId());
        }
        if (value.getBundleId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getBundleId());
        }
        if (value.getKey() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getKey());
        }
        if (value.getLabel() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getLabel());
        }
        final String _tmp;
        // value is serialized with toJson here and decoded with fromJson in the info fetcher. If
        // the converter is changed, rows already stored must still decode.
        _tmp = __converters.toJson(value.getValue());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
      }
    };
    // Reference rows attach extra identifiers (mgbId, subsysId) to a bundle. All four columns are
    // text, and bundleId is the grouping key.
    this.__insertionAdapterOfRoomReferencedBundleIdEntity = new EntityInsertionAdapter<RoomReferencedBundleIdEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `reference_bundle_id` (`referenceBundleId`,`bundleId`,`mgbId`,`subsysId`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RoomReferencedBundleIdEntity value) {
        if (value.getReferenceBundleId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getReferenceBundleId());
        }
        if (value.getBundleId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getBundleId());
        }
        if (value.getMgbId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getMgbId());
        }
        if (value.getSubsysId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getSubsysId());
        }
      }
    };
    // A nutritional_information row is the parent of the per_100g, per_serving and gda rows, which
    // refer back to it through nutritionalInfoId.
    this.__insertionAdapterOfRoomNutritionalInformationEntity = new EntityInsertionAdapter<RoomNutritionalInformationEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `nutritional_information` (`nutritionalInfoId`,`bundleId`,`label`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RoomNutritionalInformationEntity value) {
        if (value.getNutritionalInfoId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getNutritionalInfoId());
        }
        if (value.getBundleId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getBundleId());
        }
        if (value.getLabel() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getLabel());
        }
      }
    };
    // per_100g rows have their own id column (per100gId), while per_serving and gda use a plain id
    // column. All three are matched through nutritionalInfoId.
    this.__insertionAdapterOfRoomPer100gEntity = new EntityInsertionAdapter<RoomPer100gEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `per_100g` (`per100gId`,`nutritionalInfoId`,`unit`,`value`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RoomPer100gEntity value) {
        if (value.getPer100gId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getPer100gId());
        }
        if (value.getNutritionalInfoId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getNutritionalInfoId());
        }
        if (value.getUnit() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getUnit());
        }
        if (value.getValue() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getValue());
        }
      }
    };
    // per_serving rows keep unit and value as text. The nutrition reader attaches at most one of
    // them to each nutritionalInfoId.
    this.__insertionAdapterOfRoomPerServingEntity = new EntityInsertionAdapter<RoomPerServingEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `per_serving` (`id`,`nutritionalInfoId`,`unit`,`value`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RoomPerServingEntity value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getNutritionalInfoId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getNutritionalInfoId());
        }
        if (value.getUnit() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getUnit());
        }
        if (value.getValue() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getValue());
        }
      }
    };
    // gda rows have the same shape as per_serving and are also attached singly, one per
    // nutritionalInfoId.
    this.__insertionAdapterOfRoomGdaEntity = new EntityInsertionAdapter<RoomGdaEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `gda` (`id`,`nutritionalInfoId`,`unit`,`value`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RoomGdaEntity value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getNutritionalInfoId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getNutritionalInfoId());
        }
        if (value.getUnit() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getUnit());
        }
        if (value.getValue() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getValue());
        }
      }
    };
    // Fulfillment rows belong to a bundle. fulfillmentId is the key for their price (as parentId)
    // and for their dnr level rows.
    this.__insertionAdapterOfRoomFulfillmentEntity = new EntityInsertionAdapter<RoomFulfillmentEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `fulfillment` (`fulfillmentId`,`bundleId`,`fulfillmentTypeRealm`,`deliveryMode`,`deliveryDate`,`availabilityRealm`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RoomFulfillmentEntity value) {
        if (value.getFulfillmentId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getFulfillmentId());
        }
        if (value.getBundleId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getBundleId());
        }
        if (value.getFulfillmentTypeRealm() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getFulfillmentTypeRealm());
        }
        if (value.getDeliveryMode() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getDeliveryMode());
        }
        // deliveryDate is bound as a plain string, unlike the promotion dates. The converter is
        // never applied to it, so it is read back exactly as it was written.
        if (value.getDeliveryDate() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getDeliveryDate());
        }
        if (value.getAvailabilityRealm() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getAvailabilityRealm());
        }
      }
    };
    // dnr_level rows belong to a fulfillment through fulfillmentId. The threshold and the three
    // amount columns are nullable doubles.
    this.__insertionAdapterOfRoomDnrLevelEntity = new EntityInsertionAdapter<RoomDnrLevelEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `dnr_level` (`dnrId`,`fulfillmentId`,`threshold`,`singleGross`,`singleNet`,`relativeDiscount`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RoomDnrLevelEntity value) {
        if (value.getDnrId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getDnrId());
        }
        if (value.getFulfillmentId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getFulfillmentId());
        }
        // Each double column binds NULL when its boxed value is null. This keeps a missing
        // threshold distinct from a threshold of 0.0.
        if (value.getThreshold() == null) {
          statement.bindNull(3);
        } else {
          statement.bindDouble(3, value.getThreshold());
        }
        if (value.getSingleGross() == null) {
          statement.bindNull(4);
        } else {
          statement.bindDouble(4, value.getSingleGross());
        }
        if (value.getSingleNet() == null) {
          statement.bindNull(5);
        } else {
          statement.bindDouble(5, value.getSingleNet());
        }
        if (value.getRelativeDiscount() == null) {
          statement.bindNull(6);
        } else {
          statement.bindDouble(6, value.getRelativeDiscount());
        }
      }
    };
    // This DELETE has no WHERE clause, so it removes every row of the article table. The statement
    // names only that table.
    this.__preparedStmtOfClearArticle = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM article";
        return _query;
      }
    };
    // Empties the price table in one statement. All parentIds are covered, so prices of bundles
    // and prices of fulfillments are removed alike.
    this.__preparedStmtOfClearPrice = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM price";
        return _query;
      }
    };
    // Empties cache_validity. After this, getCacheValidityByIdCoroutine finds no row for any
    // article and returns null.
    this.__preparedStmtOfClearCacheValidity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM cache_validity";
        return _query;
      }
    };
  }

  // For each article shopVariantId key in _map, this appends fully built RoomBundle objects,
  // including every child relation, to the list already stored under that key. The caller owns
  // those lists and this method only appends to them, so a key with no bundle rows keeps its empty
  // list.
  private void __fetchRelationshipbundleAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomBundle(
      ArrayMap<String, ArrayList<RoomBundle>> _map) {
    // An empty key set means there is nothing to look up. Returning early also avoids building an
    // IN () clause with no placeholders.
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite limits how many parameters one statement may bind; Room's MAX_BIND_PARAMETER_CNT is
    // 999. Larger key sets are split into chunks, and this method calls itself once per chunk. For
    // example, 2,100 keys are sent as chunks of 999, 999 and 102.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // The chunk map is pre-sized to the limit, so filling it up to the limit does not force the
      // map to grow.
      ArrayMap<String, ArrayList<RoomBundle>> __tmpInnerMap = new ArrayMap<String, ArrayList<RoomBundle>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int __tmpIndex = 0;
      int __mapIndex = 0;
      final int __limit = _map.size();
      while (__mapIndex < __limit) {
        // Each chunk entry carries the caller's own list object. Bundles appended by the recursive
        // call therefore land directly in _map's lists, and no merge step is needed afterwards.
        __tmpInnerMap.put(_map.keyAt(__mapIndex), _map.valueAt(__mapIndex));
        __mapIndex++;
        __tmpIndex++;
        // When a chunk is full it is sent and replaced by a fresh map. The old chunk is not
        // cleared and reused, because its lists are the caller's own objects.
        if (__tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipbundleAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomBundle(__tmpInnerMap);
          __tmpInnerMap = new ArrayMap<String, ArrayList<RoomBundle>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          __tmpIndex = 0;
        }
      }
      // Sends the final partial chunk. Without this call, the 102 keys left over in the 2,100-key
      // example would get no bundles.
      if (__tmpIndex > 0) {
        __fetchRelationshipbundleAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomBundle(__tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The explicit column list fixes the column order. The constant cursor indices 0 to 12 further
    // down depend on it, so any change to the SELECT must be made there as well.
    _stringBuilder.append("SELECT `bundleId`,`articleShopVariantId`,`availabilityRealm`,`brand`,`bundleDescriptor`,`bundleSize`,`buyable`,`description`,`displayId`,`longDescription`,`shopBundleId`,`shopUrl`,`weightArticle` FROM `bundle` WHERE `articleShopVariantId` IN (");
    final int _inputSize = __mapKeySet.size();
    // Appends one "?" placeholder per key, separated by commas. Three keys, for example, produce
    // "?,?,?" inside the IN clause.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The bind count equals the key count. Keys are bound in key-set iteration order starting at
    // position 1, matching the placeholders one to one.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      // A null key is bound as NULL. SQL IN never matches NULL, so that key finds no bundle rows
      // and keeps its empty list.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The true flag lets Room copy the rows into memory when the result is large, because this
    // cursor is read twice: first to gather child keys, then to build bundles.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // The key column is located by name. If it is missing, rows cannot be grouped, so the method
      // returns and leaves the lists empty; the finally block still closes the cursor.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "articleShopVariantId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed indices are safe here because they mirror the explicit SELECT list above, so no
      // lookup by column name is needed.
      final int _cursorIndexOfBundleId = 0;
      final int _cursorIndexOfArticleShopVariantId = 1;
      final int _cursorIndexOfAvailabilityRealm = 2;
      final int _cursorIndexOfBrand = 3;
      final int _cursorIndexOfBundleDescriptor = 4;
      final int _cursorIndexOfBundleSize = 5;
      final int _cursorIndexOfBuyable = 6;
      final int _cursorIndexOfDescription = 7;
      final int _cursorIndexOfDisplayId = 8;
      final int _cursorIndexOfLongDescription = 9;
      final int _cursorIndexOfShopBundleId = 10;
      final int _cursorIndexOfShopUrl = 11;
      final int _cursorIndexOfWeightArticle = 12;
      // There is one map per child relation, each keyed by bundleId. Single-valued relations start
      // with null values that their fetchers replace, and list relations start with empty lists
      // that their fetchers append to.
      final ArrayMap<String, RoomPrice> _collectionPrice = new ArrayMap<String, RoomPrice>();
      final ArrayMap<String, RoomWeightPerPieceEntity> _collectionWeightPerPiece = new ArrayMap<String, RoomWeightPerPieceEntity>();
      final ArrayMap<String, RoomNetContentWeightEntity> _collectionNetContentWeight = new ArrayMap<String, RoomNetContentWeightEntity>();
      final ArrayMap<String, ArrayList<RoomImageEntity>> _collectionImage = new ArrayMap<String, ArrayList<RoomImageEntity>>();
      final ArrayMap<String, ArrayList<RoomInfoEntity>> _collectionInfo = new ArrayMap<String, ArrayList<RoomInfoEntity>>();
      final ArrayMap<String, ArrayList<RoomNutritionalInformation>> _collectionNutritionalInformation = new ArrayMap<String, ArrayList<RoomNutritionalInformation>>();
      final ArrayMap<String, ArrayList<RoomReferencedBundleIdEntity>> _collectionReferenceBundleId = new ArrayMap<String, ArrayList<RoomReferencedBundleIdEntity>>();
      final ArrayMap<String, ArrayList<RoomFulfillment>> _collectionFulfillment = new ArrayMap<String, ArrayList<RoomFulfillment>>();
      // The first pass registers every bundleId in every child map. A repeated bundleId only
      // overwrites or reuses its entry, so each id appears once in the child IN lists.
      while (_cursor.moveToNext()) {
        _collectionPrice.put(_cursor.getString(_cursorIndexOfBundleId), null);
        _collectionWeightPerPiece.put(_cursor.getString(_cursorIndexOfBundleId), null);
        _collectionNetContentWeight.put(_cursor.getString(_cursorIndexOfBundleId), null);
        // The list is created only when none exists yet. A second row with the same bundleId
        // therefore reuses the first list and does not lose items appended to it later.
        ArrayList<RoomImageEntity> _tmpImageCollection = _collectionImage.get(_cursor.getString(_cursorIndexOfBundleId));
        if (_tmpImageCollection == null) {
          _tmpImageCollection = new ArrayList<RoomImageEntity>();
          _collectionImage.put(_cursor.getString(_cursorIndexOfBundleId), _tmpImageCollection);
        }
        ArrayList<RoomInfoEntity> _tmpInfoCollection = _collectionInfo.get(_cursor.getString(_cursorIndexOfBundleId));
        if (_tmpInfoCollection == null) {
          _tmpInfoCollection = new ArrayList<RoomInfoEntity>();
          _collectionInfo.put(_cursor.getString(_cursorIndexOfBundleId), _tmpInfoCollection);
        }
        ArrayList<RoomNutritionalInformation> _tmpNutritionalInformationCollection = _collectionNutritionalInformation.get(_cursor.getString(_cursorIndexOfBundleId));
        if (_tmpNutritionalInformationCollection == null) {
          _tmpNutritionalInformationCollection = new ArrayList<RoomNutritionalInformation>();
          _collectionNutritionalInformation.put(_cursor.getString(_cursorIndexOfBundleId), _tmpNutritionalInformationCollection);
        }
        ArrayList<RoomReferencedBundleIdEntity> _tmpReferenceBundleIdCollection = _collectionReferenceBundleId.get(_cursor.getString(_cursorIndexOfBundleId));
        if (_tmpReferenceBundleIdCollection == null) {
          _tmpReferenceBundleIdCollection = new ArrayList<RoomReferencedBundleIdEntity>();
          _collectionReferenceBundleId.put(_cursor.getString(_cursorIndexOfBundleId), _tmpReferenceBundleIdCollection);
        }
        ArrayList<RoomFulfillment> _tmpFulfillmentCollection = _collectionFulfillment.get(_cursor.getString(_cursorIndexOfBundleId));
        if (_tmpFulfillmentCollection == null) {
          _tmpFulfillmentCollection = new ArrayList<RoomFulfillment>();
          _collectionFulfillment.put(_cursor.getString(_cursorIndexOfBundleId), _tmpFulfillmentCollection);
        }
      }
      // Rewinds to before the first row so that the second pass can start with moveToNext. Without
      // this call the second loop would find the cursor already past the end and build nothing.
      _cursor.moveToPosition(-1);
      // All child fetches must finish before the second pass, because building each bundle reads
      // the filled maps. Prices are fetched here with the bundleIds as parentId keys.
      __fetchRelationshippriceAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomPrice(_collectionPrice);
      __fetchRelationshipweightPerPieceAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomWeightPerPieceEntity(_collectionWeightPerPiece);
      __fetchRelationshipnetContentWeightAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomNetContentWeightEntity(_collectionNetContentWeight);
      // List fetchers fill the same list objects created in the first pass. The second pass then
      // reads those lists back from the maps, already populated.
      __fetchRelationshipimageAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomImageEntity(_collectionImage);
      __fetchRelationshipinfoAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomInfoEntity(_collectionInfo);
      __fetchRelationshipnutritionalInformationAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomNutritionalInformation(_collectionNutritionalInformation);
      __fetchRelationshipreferenceBundleIdAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomReferencedBundleIdEntity(_collectionReferenceBundleId);
      __fetchRelationshipfulfillmentAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomFulfillment(_collectionFulfillment);
      // The second pass builds one RoomBundle per cursor row and groups it under the row's
      // articleShopVariantId.
      while (_cursor.moveToNext()) {
        final String _tmpKey_1 = _cursor.getString(_itemKeyIndex);
        // get returns null for an articleShopVariantId that this chunk did not request. Such rows
        // are skipped rather than added to a list that does not exist.
        final ArrayList<RoomBundle> _tmpRelation = _map.get(_tmpKey_1);
        if (_tmpRelation != null) {
          final String _tmpBundleId;
          if (_cursor.isNull(_cursorIndexOfBundleId)) {
            _tmpBundleId = null;
          } else {
            _tmpBundleId = _cursor.getString(_cursorIndexOfBundleId);
          }
          final String _tmpArticleShopVariantId;
          if (_cursor.isNull(_cursorIndexOfArticleShopVariantId)) {
            _tmpArticleShopVariantId = null;
          } else {
            _tmpArticleShopVariantId = _cursor.getString(_cursorIndexOfArticleShopVariantId);
          }
          final String _tmpAvailabilityRealm;
          if (_cursor.isNull(_cursorIndexOfAvailabilityRealm)) {
            _tmpAvailabilityRealm = null;
          } else {
            _tmpAvailabilityRealm = _cursor.getString(_cursorIndexOfAvailabilityRealm);
          }
          final String _tmpBrand;
          if (_cursor.isNull(_cursorIndexOfBrand)) {
            _tmpBrand = null;
          } else {
            _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
          }
          final String _tmpBundleDescriptor;
          if (_cursor.isNull(_cursorIndexOfBundleDescriptor)) {
            _tmpBundleDescriptor = null;
          } else {
            _tmpBundleDescriptor = _cursor.getString(_cursorIndexOfBundleDescriptor);
          }
          final String _tmpBundleSize;
          if (_cursor.isNull(_cursorIndexOfBundleSize)) {
            _tmpBundleSize = null;
          } else {
            _tmpBundleSize = _cursor.getString(_cursorIndexOfBundleSize);
          }
          // The integer column is turned back into a Boolean. NULL stays null, 0 becomes false,
          // and any other value becomes true, so a stored 1 or 5 both read as true.
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfBuyable)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfBuyable);
          }
          final Boolean _tmpBuyable;
          if (_tmp == null) {
            _tmpBuyable = null;
          } else {
            _tmpBuyable = _tmp != 0;
          }
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          final String _tmpDisplayId;
          if (_cursor.isNull(_cursorIndexOfDisplayId)) {
            _tmpDisplayId = null;
          } else {
            _tmpDisplayId = _cursor.getString(_cursorIndexOfDisplayId);
          }
          final String _tmpLongDescription;
          if (_cursor.isNull(_cursorIndexOfLongDescription)) {
            _tmpLongDescription = null;
          } else {
            _tmpLongDescription = _cursor.getString(_cursorIndexOfLongDescription);
          }
          final String _tmpShopBundleId;
          if (_cursor.isNull(_cursorIndexOfShopBundleId)) {
            _tmpShopBundleId = null;
          } else {
            _tmpShopBundleId = _cursor.getString(_cursorIndexOfShopBundleId);
          }
          final String _tmpShopUrl;
          if (_cursor.isNull(_cursorIndexOfShopUrl)) {
            _tmpShopUrl = null;
          } else {
            _tmpShopUrl = _cursor.getString(_cursorIndexOfShopUrl);
          }
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfWeightArticle)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfWeightArticle);
          }
          final Boolean _tmpWeightArticle;
          if (_tmp_1 == null) {
            _tmpWeightArticle = null;
          } else {
            _tmpWeightArticle = _tmp_1 != 0;
          }
          // Single-valued children are taken straight from their maps. A bundle with no price,
          // weight per piece or net content row gets null in that slot.
          final RoomPrice _tmpPrice;
          _tmpPrice = _collectionPrice.get(_cursor.getString(_cursorIndexOfBundleId));
          final RoomWeightPerPieceEntity _tmpWeightPerPiece;
          _tmpWeightPerPiece = _collectionWeightPerPiece.get(_cursor.getString(_cursorIndexOfBundleId));
          final RoomNetContentWeightEntity _tmpNetContentWeight;
          _tmpNetContentWeight = _collectionNetContentWeight.get(_cursor.getString(_cursorIndexOfBundleId));
          // If a list child has no entry, a fresh empty list is used instead. This guarantees that
          // RoomBundle never receives a null list even when the map lookup misses.
          ArrayList<RoomImageEntity> _tmpImageCollection_1;
          _tmpImageCollection_1 = _collectionImage.get(_cursor.getString(_cursorIndexOfBundleId));
          if (_tmpImageCollection_1 == null) {
            _tmpImageCollection_1 = new ArrayList<RoomImageEntity>();
          }
          ArrayList<RoomInfoEntity> _tmpInfoCollection_1;
          _tmpInfoCollection_1 = _collectionInfo.get(_cursor.getString(_cursorIndexOfBundleId));
          if (_tmpInfoCollection_1 == null) {
            _tmpInfoCollection_1 = new ArrayList<RoomInfoEntity>();
          }
          ArrayList<RoomNutritionalInformation> _tmpNutritionalInformationCollection_1;
          _tmpNutritionalInformationCollection_1 = _collectionNutritionalInformation.get(_cursor.getString(_cursorIndexOfBundleId));
          if (_tmpNutritionalInformationCollection_1 == null) {
            _tmpNutritionalInformationCollection_1 = new ArrayList<RoomNutritionalInformation>();
          }
          ArrayList<RoomReferencedBundleIdEntity> _tmpReferenceBundleIdCollection_1;
          _tmpReferenceBundleIdCollection_1 = _collectionReferenceBundleId.get(_cursor.getString(_cursorIndexOfBundleId));
          if (_tmpReferenceBundleIdCollection_1 == null) {
            _tmpReferenceBundleIdCollection_1 = new ArrayList<RoomReferencedBundleIdEntity>();
          }
          ArrayList<RoomFulfillment> _tmpFulfillmentCollection_1;
          _tmpFulfillmentCollection_1 = _collectionFulfillment.get(_cursor.getString(_cursorIndexOfBundleId));
          if (_tmpFulfillmentCollection_1 == null) {
            _tmpFulfillmentCollection_1 = new ArrayList<RoomFulfillment>();
          }
          // The argument order must match the RoomBundle constructor: the thirteen scalar columns
          // first, then price, the two weights, and the five child lists.
          _tmpRelation.add(new RoomBundle(_tmpBundleId,_tmpArticleShopVariantId,_tmpAvailabilityRealm,_tmpBrand,_tmpBundleDescriptor,_tmpBundleSize,_tmpBuyable,_tmpDescription,_tmpDisplayId,_tmpLongDescription,_tmpShopBundleId,_tmpShopUrl,_tmpWeightArticle,_tmpPrice,_tmpWeightPerPiece,_tmpNetContentWeight,_tmpImageCollection_1,_tmpInfoCollection_1,_tmpNutritionalInformationCollection_1,_tmpReferenceBundleIdCollection_1,_tmpFulfillmentCollection_1));
        }
      }
    } finally {
      // Closing the cursor in finally releases it on every exit, including the early return when
      // the key column is missing.
      _cursor.close();
    }
  }

  // Appends dnr_level rows to the list the caller stored under each fulfillmentId. This fetcher
  // has no children, so it reads its cursor only once.
  private void __fetchRelationshipdnrLevelAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomDnrLevelEntity(
      ArrayMap<String, ArrayList<RoomDnrLevelEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Chunking works as in the bundle fetcher. Because each chunk carries the caller's lists, the
    // recursive results need no merging.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<RoomDnrLevelEntity>> __tmpInnerMap = new ArrayMap<String, ArrayList<RoomDnrLevelEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int __tmpIndex = 0;
      int __mapIndex = 0;
      final int __limit = _map.size();
      while (__mapIndex < __limit) {
        __tmpInnerMap.put(_map.keyAt(__mapIndex), _map.valueAt(__mapIndex));
        __mapIndex++;
        __tmpIndex++;
        if (__tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipdnrLevelAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomDnrLevelEntity(__tmpInnerMap);
          __tmpInnerMap = new ArrayMap<String, ArrayList<RoomDnrLevelEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          __tmpIndex = 0;
        }
      }
      if (__tmpIndex > 0) {
        __fetchRelationshipdnrLevelAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomDnrLevelEntity(__tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Rows are filtered by fulfillmentId. There is no ORDER BY, so the order of dnr levels in each
    // list is whatever order SQLite returns the rows in.
    _stringBuilder.append("SELECT `dnrId`,`fulfillmentId`,`threshold`,`singleGross`,`singleNet`,`relativeDiscount` FROM `dnr_level` WHERE `fulfillmentId` IN (");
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
      _argIndex++;
    }
    // The false flag asks for no in-memory copy, because this cursor is walked exactly once.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the fulfillmentId column is missing from the result, the method returns and every list
      // stays as it was.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "fulfillmentId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfDnrId = 0;
      final int _cursorIndexOfFulfillmentId = 1;
      final int _cursorIndexOfThreshold = 2;
      final int _cursorIndexOfSingleGross = 3;
      final int _cursorIndexOfSingleNet = 4;
      final int _cursorIndexOfRelativeDiscount = 5;
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // A fulfillmentId outside this batch maps to null and its row is skipped. Only requested
        // keys receive rows.
        final ArrayList<RoomDnrLevelEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final String _tmpDnrId;
          if (_cursor.isNull(_cursorIndexOfDnrId)) {
            _tmpDnrId = null;
          } else {
            _tmpDnrId = _cursor.getString(_cursorIndexOfDnrId);
          }
          final String _tmpFulfillmentId;
          if (_cursor.isNull(_cursorIndexOfFulfillmentId)) {
            _tmpFulfillmentId = null;
          } else {
            _tmpFulfillmentId = _cursor.getString(_cursorIndexOfFulfillmentId);
          }
          // Amounts are read into a Double only when the column is not NULL. A bare getDouble
          // would give 0.0 for NULL and erase the difference between a missing amount and zero.
          final Double _tmpThreshold;
          if (_cursor.isNull(_cursorIndexOfThreshold)) {
            _tmpThreshold = null;
          } else {
            _tmpThreshold = _cursor.getDouble(_cursorIndexOfThreshold);
          }
          final Double _tmpSingleGross;
          if (_cursor.isNull(_cursorIndexOfSingleGross)) {
            _tmpSingleGross = null;
          } else {
            _tmpSingleGross = _cursor.getDouble(_cursorIndexOfSingleGross);
          }
          final Double _tmpSingleNet;
          if (_cursor.isNull(_cursorIndexOfSingleNet)) {
            _tmpSingleNet = null;
          } else {
            _tmpSingleNet = _cursor.getDouble(_cursorIndexOfSingleNet);
          }
          final Double _tmpRelativeDiscount;
          if (_cursor.isNull(_cursorIndexOfRelativeDiscount)) {
            _tmpRelativeDiscount = null;
          } else {
            _tmpRelativeDiscount = _cursor.getDouble(_cursorIndexOfRelativeDiscount);
          }
          // The constructor arguments follow the SELECT column order: id, owner, threshold and the
          // three amounts.
          _tmpRelation.add(new RoomDnrLevelEntity(_tmpDnrId,_tmpFulfillmentId,_tmpThreshold,_tmpSingleGross,_tmpSingleNet,_tmpRelativeDiscount));
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Builds RoomFulfillment objects for each bundleId key, each with its price and its dnr levels.
  // The bundle fetcher calls this method, and it in turn calls the price and dnr level fetchers.
  private void __fetchRelationshipfulfillmentAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomFulfillment(
      ArrayMap<String, ArrayList<RoomFulfillment>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // The chunked path shares list objects with _map, so fulfillments appended during recursion
    // need no copying back.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<RoomFulfillment>> __tmpInnerMap = new ArrayMap<String, ArrayList<RoomFulfillment>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int __tmpIndex = 0;
      int __mapIndex = 0;
      final int __limit = _map.size();
      while (__mapIndex < __limit) {
        __tmpInnerMap.put(_map.keyAt(__mapIndex), _map.valueAt(__mapIndex));
        __mapIndex++;
        __tmpIndex++;
        if (__tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipfulfillmentAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomFulfillment(__tmpInnerMap);
          __tmpInnerMap = new ArrayMap<String, ArrayList<RoomFulfillment>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          __tmpIndex = 0;
        }
      }
      if (__tmpIndex > 0) {
        __fetchRelationshipfulfillmentAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomFulfillment(__tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Fulfillments are selected by bundleId. The column order fixes the constant indices 0 to 5
    // below.
    _stringBuilder.append("SELECT `fulfillmentId`,`bundleId`,`fulfillmentTypeRealm`,`deliveryMode`,`deliveryDate`,`availabilityRealm` FROM `fulfillment` WHERE `bundleId` IN (");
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
      _argIndex++;
    }
    // The true flag allows an in-memory copy because the cursor is read twice, before and after
    // the child fetches.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "bundleId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfFulfillmentId = 0;
      final int _cursorIndexOfBundleId = 1;
      final int _cursorIndexOfFulfillmentTypeRealm = 2;
      final int _cursorIndexOfDeliveryMode = 3;
      final int _cursorIndexOfDeliveryDate = 4;
      final int _cursorIndexOfAvailabilityRealm = 5;
      // Prices here are keyed by fulfillmentId. The price fetcher matches these keys against the
      // parentId column, the same column the bundle fetcher fills with bundleIds.
      final ArrayMap<String, RoomPrice> _collectionPrice = new ArrayMap<String, RoomPrice>();
      final ArrayMap<String, ArrayList<RoomDnrLevelEntity>> _collectionDnrLevel = new ArrayMap<String, ArrayList<RoomDnrLevelEntity>>();
      // The first pass collects every fulfillmentId for both child relations. Duplicates collapse
      // into one map entry each.
      while (_cursor.moveToNext()) {
        _collectionPrice.put(_cursor.getString(_cursorIndexOfFulfillmentId), null);
        ArrayList<RoomDnrLevelEntity> _tmpDnrLevelCollection = _collectionDnrLevel.get(_cursor.getString(_cursorIndexOfFulfillmentId));
        if (_tmpDnrLevelCollection == null) {
          _tmpDnrLevelCollection = new ArrayList<RoomDnrLevelEntity>();
          _collectionDnrLevel.put(_cursor.getString(_cursorIndexOfFulfillmentId), _tmpDnrLevelCollection);
        }
      }
      // Rewinding is required so that the building loop below can start from the first row again.
      _cursor.moveToPosition(-1);
      // Both child fetches complete here. Each RoomFulfillment built below reads its price and dnr
      // list from the filled maps.
      __fetchRelationshippriceAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomPrice(_collectionPrice);
      __fetchRelationshipdnrLevelAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomDnrLevelEntity(_collectionDnrLevel);
      // The second pass groups each fulfillment under its bundleId, skipping rows whose bundleId
      // was not requested.
      while (_cursor.moveToNext()) {
        final String _tmpKey_1 = _cursor.getString(_itemKeyIndex);
        final ArrayList<RoomFulfillment> _tmpRelation = _map.get(_tmpKey_1);
        if (_tmpRelation != null) {
          final String _tmpFulfillmentId;
          if (_cursor.isNull(_cursorIndexOfFulfillmentId)) {
            _tmpFulfillmentId = null;
          } else {
            _tmpFulfillmentId = _cursor.getString(_cursorIndexOfFulfillmentId);
          }
          final String _tmpBundleId;
          if (_cursor.isNull(_cursorIndexOfBundleId)) {
            _tmpBundleId = null;
          } else {
            _tmpBundleId = _cursor.getString(_cursorIndexOfBundleId);
          }
          final String _tmpFulfillmentTypeRealm;
          if (_cursor.isNull(_cursorIndexOfFulfillmentTypeRealm)) {
            _tmpFulfillmentTypeRealm = null;
          } else {
            _tmpFulfillmentTypeRealm = _cursor.getString(_cursorIndexOfFulfillmentTypeRealm);
          }
          final String _tmpDeliveryMode;
          if (_cursor.isNull(_cursorIndexOfDeliveryMode)) {
            _tmpDeliveryMode = null;
          } else {
            _tmpDeliveryMode = _cursor.getString(_cursorIndexOfDeliveryMode);
          }
          final String _tmpDeliveryDate;
          if (_cursor.isNull(_cursorIndexOfDeliveryDate)) {
            _tmpDeliveryDate = null;
          } else {
            _tmpDeliveryDate = _cursor.getString(_cursorIndexOfDeliveryDate);
          }
          final String _tmpAvailabilityRealm;
          if (_cursor.isNull(_cursorIndexOfAvailabilityRealm)) {
            _tmpAvailabilityRealm = null;
          } else {
            _tmpAvailabilityRealm = _cursor.getString(_cursorIndexOfAvailabilityRealm);
          }
          // A fulfillment with no price row gets a null price.
          final RoomPrice _tmpPrice;
          _tmpPrice = _collectionPrice.get(_cursor.getString(_cursorIndexOfFulfillmentId));
          ArrayList<RoomDnrLevelEntity> _tmpDnrLevelCollection_1;
          _tmpDnrLevelCollection_1 = _collectionDnrLevel.get(_cursor.getString(_cursorIndexOfFulfillmentId));
          // A fulfillment with no dnr level rows still gets an empty list rather than null.
          if (_tmpDnrLevelCollection_1 == null) {
            _tmpDnrLevelCollection_1 = new ArrayList<RoomDnrLevelEntity>();
          }
          // The argument order is the six scalar columns, then the price, then the dnr level list,
          // matching the RoomFulfillment constructor.
          _tmpRelation.add(new RoomFulfillment(_tmpFulfillmentId,_tmpBundleId,_tmpFulfillmentTypeRealm,_tmpDeliveryMode,_tmpDeliveryDate,_tmpAvailabilityRealm,_tmpPrice,_tmpDnrLevelCollection_1));
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // A single-valued leaf fetcher. It replaces the null placeholder under each nutritionalInfoId
  // key with the matching gda row, and leaves null where no row exists.
  private void __fetchRelationshipgdaAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomGdaEntity(
      ArrayMap<String, RoomGdaEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Unlike the list fetchers, a chunk cannot share result objects with _map, so the results have
    // to be merged back after each chunk.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, RoomGdaEntity> __tmpInnerMap = new ArrayMap<String, RoomGdaEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int __tmpIndex = 0;
      int __mapIndex = 0;
      final int __limit = _map.size();
      while (__mapIndex < __limit) {
        // Each chunk key starts with a null value. The recursive call writes results only into the
        // chunk map.
        __tmpInnerMap.put(_map.keyAt(__mapIndex), null);
        __mapIndex++;
        __tmpIndex++;
        if (__tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipgdaAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomGdaEntity(__tmpInnerMap);
          // putAll copies the chunk's results into _map. For example, with 1,500 keys the first
          // 999 results are merged here and the remaining 501 in the block after the loop.
          _map.putAll((Map<String, RoomGdaEntity>) __tmpInnerMap);
          __tmpInnerMap = new ArrayMap<String, RoomGdaEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          __tmpIndex = 0;
        }
      }
      // The last partial chunk is both fetched and merged. Skipping the putAll would leave those
      // keys null in _map.
      if (__tmpIndex > 0) {
        __fetchRelationshipgdaAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomGdaEntity(__tmpInnerMap);
        _map.putAll((Map<String, RoomGdaEntity>) __tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Rows are filtered by nutritionalInfoId, and each matching row becomes the value for that
    // key.
    _stringBuilder.append("SELECT `id`,`nutritionalInfoId`,`unit`,`value` FROM `gda` WHERE `nutritionalInfoId` IN (");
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
      _argIndex++;
    }
    // The false flag means no copy, since this cursor is read only once.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "nutritionalInfoId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfNutritionalInfoId = 1;
      final int _cursorIndexOfUnit = 2;
      final int _cursorIndexOfValue = 3;
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // containsKey is used instead of get because every value is still null at this point. A
        // null from get could not tell a requested key from one that was never asked for.
        if (_map.containsKey(_tmpKey)) {
          final RoomGdaEntity _item_1;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpNutritionalInfoId;
          if (_cursor.isNull(_cursorIndexOfNutritionalInfoId)) {
            _tmpNutritionalInfoId = null;
          } else {
            _tmpNutritionalInfoId = _cursor.getString(_cursorIndexOfNutritionalInfoId);
          }
          final String _tmpUnit;
          if (_cursor.isNull(_cursorIndexOfUnit)) {
            _tmpUnit = null;
          } else {
            _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
          }
          final String _tmpValue;
          if (_cursor.isNull(_cursorIndexOfValue)) {
            _tmpValue = null;
          } else {
            _tmpValue = _cursor.getString(_cursorIndexOfValue);
          }
          // The constructor arguments follow the SELECT order: id, nutritionalInfoId, unit, value.
          _item_1 = new RoomGdaEntity(_tmpId,_tmpNutritionalInfoId,_tmpUnit,_tmpValue);
          // put overwrites an existing value, so if several gda rows share a nutritionalInfoId,
          // the row read last is the one kept.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // A list leaf fetcher that appends image rows to the list the caller keeps for each bundleId.
  private void __fetchRelationshipimageAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomImageEntity(
      ArrayMap<String, ArrayList<RoomImageEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<RoomImageEntity>> __tmpInnerMap = new ArrayMap<String, ArrayList<RoomImageEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int __tmpIndex = 0;
      int __mapIndex = 0;
      final int __limit = _map.size();
      while (__mapIndex < __limit) {
        // Chunk entries reuse the caller's lists, so images added during recursion end up in _map
        // without a merge.
        __tmpInnerMap.put(_map.keyAt(__mapIndex), _map.valueAt(__mapIndex));
        __mapIndex++;
        __tmpIndex++;
        if (__tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipimageAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomImageEntity(__tmpInnerMap);
          __tmpInnerMap = new ArrayMap<String, ArrayList<RoomImageEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          __tmpIndex = 0;
        }
      }
      if (__tmpIndex > 0) {
        __fetchRelationshipimageAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomImageEntity(__tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Images are selected by bundleId, and the column order matches the indices 0 to 3 used below.
    _stringBuilder.append("SELECT `imageId`,`bundleId`,`large`,`small` FROM `image` WHERE `bundleId` IN (");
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
      _argIndex++;
    }
    // The cursor is walked once, so the copy flag is false.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "bundleId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfImageId = 0;
      final int _cursorIndexOfBundleId = 1;
      final int _cursorIndexOfLarge = 2;
      final int _cursorIndexOfSmall = 3;
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // A bundleId outside the request maps to null and its image row is dropped.
        final ArrayList<RoomImageEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final String _tmpImageId;
          if (_cursor.isNull(_cursorIndexOfImageId)) {
            _tmpImageId = null;
          } else {
            _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
          }
          final String _tmpBundleId;
          if (_cursor.isNull(_cursorIndexOfBundleId)) {
            _tmpBundleId = null;
          } else {
            _tmpBundleId = _cursor.getString(_cursorIndexOfBundleId);
          }
          final String _tmpLarge;
          if (_cursor.isNull(_cursorIndexOfLarge)) {
            _tmpLarge = null;
          } else {
            _tmpLarge = _cursor.getString(_cursorIndexOfLarge);
          }
          final String _tmpSmall;
          if (_cursor.isNull(_cursorIndexOfSmall)) {
            _tmpSmall = null;
          } else {
            _tmpSmall = _cursor.getString(_cursorIndexOfSmall);
          }
          // Each image is appended in cursor order. With no ORDER BY in the query, that order is
          // not defined by this code.
          _tmpRelation.add(new RoomImageEntity(_tmpImageId,_tmpBundleId,_tmpLarge,_tmpSmall));
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends info rows, with their JSON list values decoded, to the list the caller keeps for each
  // bundleId.
  private void __fetchRelationshipinfoAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomInfoEntity(
      ArrayMap<String, ArrayList<RoomInfoEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<RoomInfoEntity>> __tmpInnerMap = new ArrayMap<String, ArrayList<RoomInfoEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int __tmpIndex = 0;
      int __mapIndex = 0;
      final int __limit = _map.size();
      while (__mapIndex < __limit) {
        __tmpInnerMap.put(_map.keyAt(__mapIndex), _map.valueAt(__mapIndex));
        __mapIndex++;
        __tmpIndex++;
        if (__tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipinfoAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomInfoEntity(__tmpInnerMap);
          __tmpInnerMap = new ArrayMap<String, ArrayList<RoomInfoEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          __tmpIndex = 0;
        }
      }
      if (__tmpIndex > 0) {
        __fetchRelationshipinfoAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomInfoEntity(__tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Info rows are filtered by bundleId, and the five columns map to the indices 0 to 4.
    _stringBuilder.append("SELECT `infoId`,`bundleId`,`key`,`label`,`value` FROM `info` WHERE `bundleId` IN (");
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
      _argIndex++;
    }
    // Read once, so the cursor is not copied.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "bundleId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfInfoId = 0;
      final int _cursorIndexOfBundleId = 1;
      final int _cursorIndexOfKey = 2;
      final int _cursorIndexOfLabel = 3;
      final int _cursorIndexOfValue = 4;
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<RoomInfoEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final String _tmpInfoId;
          if (_cursor.isNull(_cursorIndexOfInfoId)) {
            _tmpInfoId = null;
          } else {
            _tmpInfoId = _cursor.getString(_cursorIndexOfInfoId);
          }
          final String _tmpBundleId;
          if (_cursor.isNull(_cursorIndexOfBundleId)) {
            _tmpBundleId = null;
          } else {
            _tmpBundleId = _cursor.getString(_cursorIndexOfBundleId);
          }
          final String _tmpKey_1;
          if (_cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getString(_cursorIndexOfKey);
          }
          final String _tmpLabel;
          if (_cursor.isNull(_cursorIndexOfLabel)) {
            _tmpLabel = null;
          } else {
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
          }
          // The value column is read as text, or null when it is NULL. The converter then turns it
          // into a list.
          final List<String> _tmpValue;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfValue)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfValue);
          }
          // A NULL column reaches fromJson as null, and whatever the converter returns for null is
          // what RoomInfoEntity receives.
          _tmpValue = __converters.fromJson(_tmp);
          _tmpRelation.add(new RoomInfoEntity(_tmpInfoId,_tmpBundleId,_tmpKey_1,_tmpLabel,_tmpValue));
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends label rows to the list stored under each promotionId. Only the promotion fetcher calls
  // this method.
  private void __fetchRelationshiplabelAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomLabelEntity(
      ArrayMap<String, ArrayList<RoomLabelEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<RoomLabelEntity>> __tmpInnerMap = new ArrayMap<String, ArrayList<RoomLabelEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int __tmpIndex = 0;
      int __mapIndex = 0;
      final int __limit = _map.size();
      while (__mapIndex < __limit) {
        __tmpInnerMap.put(_map.keyAt(__mapIndex), _map.valueAt(__mapIndex));
        __mapIndex++;
        __tmpIndex++;
        if (__tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshiplabelAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomLabelEntity(__tmpInnerMap);
          __tmpInnerMap = new ArrayMap<String, ArrayList<RoomLabelEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          __tmpIndex = 0;
        }
      }
      if (__tmpIndex > 0) {
        __fetchRelationshiplabelAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomLabelEntity(__tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Labels are filtered by promotionId, and the four columns match the fixed indices below.
    _stringBuilder.append("SELECT `labelId`,`promotionId`,`text`,`key` FROM `label` WHERE `promotionId` IN (");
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
      _argIndex++;
    }
    // A single pass, so the copy flag is false.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "promotionId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfLabelId = 0;
      final int _cursorIndexOfPromotionId = 1;
      final int _cursorIndexOfText = 2;
      final int _cursorIndexOfKey = 3;
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Labels whose promotionId was not requested are skipped, because get returns null for
        // them.
        final ArrayList<RoomLabelEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final String _tmpLabelId;
          if (_cursor.isNull(_cursorIndexOfLabelId)) {
            _tmpLabelId = null;
          } else {
            _tmpLabelId = _cursor.getString(_cursorIndexOfLabelId);
          }
          final String _tmpPromotionId;
          if (_cursor.isNull(_cursorIndexOfPromotionId)) {
            _tmpPromotionId = null;
          } else {
            _tmpPromotionId = _cursor.getString(_cursorIndexOfPromotionId);
          }
          final String _tmpText;
          if (_cursor.isNull(_cursorIndexOfText)) {
            _tmpText = null;
          } else {
            _tmpText = _cursor.getString(_cursorIndexOfText);
          }
          final String _tmpKey_1;
          if (_cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getString(_cursorIndexOfKey);
          }
          _tmpRelation.add(new RoomLabelEntity(_tmpLabelId,_tmpPromotionId,_tmpText,_tmpKey_1));
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // A single-valued leaf fetcher. It puts at most one net_content_weight row under each bundleId
  // key and leaves null where none exists.
  private void __fetchRelationshipnetContentWeightAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomNetContentWeightEntity(
      ArrayMap<String, RoomNetContentWeightEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, RoomNetContentWeightEntity> __tmpInnerMap = new ArrayMap<String, RoomNetContentWeightEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int __tmpIndex = 0;
      int __mapIndex = 0;
      final int __limit = _map.size();
      while (__mapIndex < __limit) {
        // Chunk values start as null and the results are copied back with putAll, the same way as
        // in the gda fetcher.
        __tmpInnerMap.put(_map.keyAt(__mapIndex), null);
        __mapIndex++;
        __tmpIndex++;
        if (__tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipnetContentWeightAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomNetContentWeightEntity(__tmpInnerMap);
          _map.putAll((Map<String, RoomNetContentWeightEntity>) __tmpInnerMap);
          __tmpInnerMap = new ArrayMap<String, RoomNetContentWeightEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          __tmpIndex = 0;
        }
      }
      if (__tmpIndex > 0) {
        __fetchRelationshipnetContentWeightAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomNetContentWeightEntity(__tmpInnerMap);
        _map.putAll((Map<String, RoomNetContentWeightEntity>) __tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Rows are filtered by bundleId, and the id, bundleId, value and unit columns are at positions
    // 0 to 3.
    _stringBuilder.append("SELECT `id`,`bundleId`,`value`,`unit` FROM `net_content_weight` WHERE `bundleId` IN (");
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
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "bundleId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfBundleId = 1;
      final int _cursorIndexOfValue = 2;
      final int _cursorIndexOfUnit = 3;
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // containsKey limits writes to requested keys. Rows for other bundleIds are ignored.
        if (_map.containsKey(_tmpKey)) {
          final RoomNetContentWeightEntity _item_1;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpBundleId;
          if (_cursor.isNull(_cursorIndexOfBundleId)) {
            _tmpBundleId = null;
          } else {
            _tmpBundleId = _cursor.getString(_cursorIndexOfBundleId);
          }
          final String _tmpValue;
          if (_cursor.isNull(_cursorIndexOfValue)) {
            _tmpValue = null;
          } else {
            _tmpValue = _cursor.getString(_cursorIndexOfValue);
          }
          final String _tmpUnit;
          if (_cursor.isNull(_cursorIndexOfUnit)) {
            _tmpUnit = null;
          } else {
            _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
          }
          _item_1 = new RoomNetContentWeightEntity(_tmpId,_tmpBundleId,_tmpValue,_tmpUnit);
          // If several rows share a bundleId, the last one read replaces the earlier ones.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Builds RoomNutritionalInformation objects for each bundleId key. Each object gets its
  // per-100g, per-serving and gda row from three child fetches keyed by nutritionalInfoId.
  private void __fetchRelationshipnutritionalInformationAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomNutritionalInformation(
      ArrayMap<String, ArrayList<RoomNutritionalInformation>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<RoomNutritionalInformation>> __tmpInnerMap = new ArrayMap<String, ArrayList<RoomNutritionalInformation>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int __tmpIndex = 0;
      int __mapIndex = 0;
      final int __limit = _map.size();
      while (__mapIndex < __limit) {
        __tmpInnerMap.put(_map.keyAt(__mapIndex), _map.valueAt(__mapIndex));
        __mapIndex++;
        __tmpIndex++;
        if (__tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipnutritionalInformationAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomNutritionalInformation(__tmpInnerMap);
          __tmpInnerMap = new ArrayMap<String, ArrayList<RoomNutritionalInformation>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          __tmpIndex = 0;
        }
      }
      if (__tmpIndex > 0) {
        __fetchRelationshipnutritionalInformationAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomNutritionalInformation(__tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The selected columns are nutritionalInfoId, bundleId and label, at indices 0, 1 and 2.
    _stringBuilder.append("SELECT `nutritionalInfoId`,`bundleId`,`label` FROM `nutritional_information` WHERE `bundleId` IN (");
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
      _argIndex++;
    }
    // The true flag allows a copy because the cursor is read once to collect child keys and again
    // to build results.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "bundleId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfNutritionalInfoId = 0;
      final int _cursorIndexOfBundleId = 1;
      final int _cursorIndexOfLabel = 2;
      // There are three single-valued child maps, all keyed by nutritionalInfoId and all starting
      // with null values.
      final ArrayMap<String, RoomPer100gEntity> _collectionPer100g = new ArrayMap<String, RoomPer100gEntity>();
      final ArrayMap<String, RoomPerServingEntity> _collectionPerServing = new ArrayMap<String, RoomPerServingEntity>();
      final ArrayMap<String, RoomGdaEntity> _collectionGda = new ArrayMap<String, RoomGdaEntity>();
      // Each nutritionalInfoId is put into all three maps. Duplicate ids collapse because map keys
      // are unique.
      while (_cursor.moveToNext()) {
        _collectionPer100g.put(_cursor.getString(_cursorIndexOfNutritionalInfoId), null);
        _collectionPerServing.put(_cursor.getString(_cursorIndexOfNutritionalInfoId), null);
        _collectionGda.put(_cursor.getString(_cursorIndexOfNutritionalInfoId), null);
      }
      // Rewinds so that the building loop starts again from the first row.
      _cursor.moveToPosition(-1);
      // The three child fetches replace the nulls in place. Their order among themselves does not
      // matter, because each fills only its own map.
      __fetchRelationshipper100gAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomPer100gEntity(_collectionPer100g);
      __fetchRelationshipperServingAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomPerServingEntity(_collectionPerServing);
      __fetchRelationshipgdaAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomGdaEntity(_collectionGda);
      // The second pass groups each nutrition record under its bundleId and skips unrequested
      // ones.
      while (_cursor.moveToNext()) {
        final String _tmpKey_1 = _cursor.getString(_itemKeyIndex);
        final ArrayList<RoomNutritionalInformation> _tmpRelation = _map.get(_tmpKey_1);
        if (_tmpRelation != null) {
          final String _tmpNutritionalInfoId;
          if (_cursor.isNull(_cursorIndexOfNutritionalInfoId)) {
            _tmpNutritionalInfoId = null;
          } else {
            _tmpNutritionalInfoId = _cursor.getString(_cursorIndexOfNutritionalInfoId);
          }
          final String _tmpBundleId;
          if (_cursor.isNull(_cursorIndexOfBundleId)) {
            _tmpBundleId = null;
          } else {
            _tmpBundleId = _cursor.getString(_cursorIndexOfBundleId);
          }
          final String _tmpLabel;
          if (_cursor.isNull(_cursorIndexOfLabel)) {
            _tmpLabel = null;
          } else {
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
          }
          // A child that has no row stays null. A record with no per_100g row, for example, is
          // built with a null per-100g value.
          final RoomPer100gEntity _tmpPer100g;
          _tmpPer100g = _collectionPer100g.get(_cursor.getString(_cursorIndexOfNutritionalInfoId));
          final RoomPerServingEntity _tmpPerServing;
          _tmpPerServing = _collectionPerServing.get(_cursor.getString(_cursorIndexOfNutritionalInfoId));
          final RoomGdaEntity _tmpGda;
          _tmpGda = _collectionGda.get(_cursor.getString(_cursorIndexOfNutritionalInfoId));
          // The constructor takes the three scalar columns followed by the per-100g, per-serving
          // and gda values.
          _tmpRelation.add(new RoomNutritionalInformation(_tmpNutritionalInfoId,_tmpBundleId,_tmpLabel,_tmpPer100g,_tmpPerServing,_tmpGda));
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // A single-valued leaf that fills one per_100g row per nutritionalInfoId. Keys with no row keep
  // their null.
  private void __fetchRelationshipper100gAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomPer100gEntity(
      ArrayMap<String, RoomPer100gEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, RoomPer100gEntity> __tmpInnerMap = new ArrayMap<String, RoomPer100gEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int __tmpIndex = 0;
      int __mapIndex = 0;
      final int __limit = _map.size();
      while (__mapIndex < __limit) {
        __tmpInnerMap.put(_map.keyAt(__mapIndex), null);
        __mapIndex++;
        __tmpIndex++;
        if (__tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipper100gAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomPer100gEntity(__tmpInnerMap);
          _map.putAll((Map<String, RoomPer100gEntity>) __tmpInnerMap);
          __tmpInnerMap = new ArrayMap<String, RoomPer100gEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          __tmpIndex = 0;
        }
      }
      if (__tmpIndex > 0) {
        __fetchRelationshipper100gAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomPer100gEntity(__tmpInnerMap);
        _map.putAll((Map<String, RoomPer100gEntity>) __tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The key column here is nutritionalInfoId, at index 1. The row's own id is per100gId, at
    // index 0.
    _stringBuilder.append("SELECT `per100gId`,`nutritionalInfoId`,`unit`,`value` FROM `per_100g` WHERE `nutritionalInfoId` IN (");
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
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "nutritionalInfoId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfPer100gId = 0;
      final int _cursorIndexOfNutritionalInfoId = 1;
      final int _cursorIndexOfUnit = 2;
      final int _cursorIndexOfValue = 3;
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Only requested nutritionalInfoIds are written, and any other rows are passed over.
        if (_map.containsKey(_tmpKey)) {
          final RoomPer100gEntity _item_1;
          final String _tmpPer100gId;
          if (_cursor.isNull(_cursorIndexOfPer100gId)) {
            _tmpPer100gId = null;
          } else {
            _tmpPer100gId = _cursor.getString(_cursorIndexOfPer100gId);
          }
          final String _tmpNutritionalInfoId;
          if (_cursor.isNull(_cursorIndexOfNutritionalInfoId)) {
            _tmpNutritionalInfoId = null;
          } else {
            _tmpNutritionalInfoId = _cursor.getString(_cursorIndexOfNutritionalInfoId);
          }
          final String _tmpUnit;
          if (_cursor.isNull(_cursorIndexOfUnit)) {
            _tmpUnit = null;
          } else {
            _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
          }
          final String _tmpValue;
          if (_cursor.isNull(_cursorIndexOfValue)) {
            _tmpValue = null;
          } else {
            _tmpValue = _cursor.getString(_cursorIndexOfValue);
          }
          _item_1 = new RoomPer100gEntity(_tmpPer100gId,_tmpNutritionalInfoId,_tmpUnit,_tmpValue);
          // A later row with the same nutritionalInfoId replaces an earlier one.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // A single-valued leaf for per_serving rows. It mirrors the per-100g fetcher but reads from the
  // per_serving table.
  private void __fetchRelationshipperServingAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomPerServingEntity(
      ArrayMap<String, RoomPerServingEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, RoomPerServingEntity> __tmpInnerMap = new ArrayMap<String, RoomPerServingEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int __tmpIndex = 0;
      int __mapIndex = 0;
      final int __limit = _map.size();
      while (__mapIndex < __limit) {
        __tmpInnerMap.put(_map.keyAt(__mapIndex), null);
        __mapIndex++;
        __tmpIndex++;
        if (__tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipperServingAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomPerServingEntity(__tmpInnerMap);
          _map.putAll((Map<String, RoomPerServingEntity>) __tmpInnerMap);
          __tmpInnerMap = new ArrayMap<String, RoomPerServingEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          __tmpIndex = 0;
        }
      }
      if (__tmpIndex > 0) {
        __fetchRelationshipperServingAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomPerServingEntity(__tmpInnerMap);
        _map.putAll((Map<String, RoomPerServingEntity>) __tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // per_serving rows are selected by nutritionalInfoId, and the id column is at index 0.
    _stringBuilder.append("SELECT `id`,`nutritionalInfoId`,`unit`,`value` FROM `per_serving` WHERE `nutritionalInfoId` IN (");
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
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "nutritionalInfoId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfNutritionalInfoId = 1;
      final int _cursorIndexOfUnit = 2;
      final int _cursorIndexOfValue = 3;
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // containsKey guards against storing rows for ids this batch did not request.
        if (_map.containsKey(_tmpKey)) {
          final RoomPerServingEntity _item_1;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpNutritionalInfoId;
          if (_cursor.isNull(_cursorIndexOfNutritionalInfoId)) {
            _tmpNutritionalInfoId = null;
          } else {
            _tmpNutritionalInfoId = _cursor.getString(_cursorIndexOfNutritionalInfoId);
          }
          final String _tmpUnit;
          if (_cursor.isNull(_cursorIndexOfUnit)) {
            _tmpUnit = null;
          } else {
            _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
          }
          final String _tmpValue;
          if (_cursor.isNull(_cursorIndexOfValue)) {
            _tmpValue = null;
          } else {
            _tmpValue = _cursor.getString(_cursorIndexOfValue);
          }
          _item_1 = new RoomPerServingEntity(_tmpId,_tmpNutritionalInfoId,_tmpUnit,_tmpValue);
          // One value per key: duplicates overwrite, so the last row read is kept.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills one RoomPrice, with its promotion, per parentId key. The bundle fetcher passes bundleIds
  // and the fulfillment fetcher passes fulfillmentIds, and both are matched against parentId.
  private void __fetchRelationshippriceAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomPrice(
      ArrayMap<String, RoomPrice> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, RoomPrice> __tmpInnerMap = new ArrayMap<String, RoomPrice>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int __tmpIndex = 0;
      int __mapIndex = 0;
      final int __limit = _map.size();
      while (__mapIndex < __limit) {
        // Chunk values start as null and are merged back with putAll after each recursive call,
        // because RoomPrice results are new objects.
        __tmpInnerMap.put(_map.keyAt(__mapIndex), null);
        __mapIndex++;
        __tmpIndex++;
        if (__tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshippriceAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomPrice(__tmpInnerMap);
          _map.putAll((Map<String, RoomPrice>) __tmpInnerMap);
          __tmpInnerMap = new ArrayMap<String, RoomPrice>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          __tmpIndex = 0;
        }
      }
      if (__tmpIndex > 0) {
        __fetchRelationshippriceAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomPrice(__tmpInnerMap);
        _map.putAll((Map<String, RoomPrice>) __tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The twelve price columns are selected by parentId. The indices 0 to 11 below depend on this
    // exact order.
    _stringBuilder.append("SELECT `priceId`,`parentId`,`articleGross`,`articleNet`,`articleVatAmount`,`strikeThroughNet`,`strikeThroughGross`,`appliedAdjustments`,`depositGross`,`depositNet`,`currency`,`shelfPrice` FROM `price` WHERE `parentId` IN (");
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
      _argIndex++;
    }
    // The true flag allows a copy because this cursor is read around the promotion fetch.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // parentId is the grouping column. If it is missing, the method returns and leaves every
      // value null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfPriceId = 0;
      final int _cursorIndexOfParentId = 1;
      final int _cursorIndexOfArticleGross = 2;
      final int _cursorIndexOfArticleNet = 3;
      final int _cursorIndexOfArticleVatAmount = 4;
      final int _cursorIndexOfStrikeThroughNet = 5;
      final int _cursorIndexOfStrikeThroughGross = 6;
      final int _cursorIndexOfAppliedAdjustments = 7;
      final int _cursorIndexOfDepositGross = 8;
      final int _cursorIndexOfDepositNet = 9;
      final int _cursorIndexOfCurrency = 10;
      final int _cursorIndexOfShelfPrice = 11;
      // Promotions are keyed by priceId. A price's own id becomes the key used to look up its
      // promotion.
      final ArrayMap<String, RoomPromotion> _collectionPromotion = new ArrayMap<String, RoomPromotion>();
      // The first pass collects all priceIds with null placeholders for the promotion fetcher.
      while (_cursor.moveToNext()) {
        _collectionPromotion.put(_cursor.getString(_cursorIndexOfPriceId), null);
      }
      // Rewinds so that the price-building loop starts from the first row again.
      _cursor.moveToPosition(-1);
      // After this call, each priceId maps either to its RoomPromotion or to null.
      __fetchRelationshippromotionAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomPromotion(_collectionPromotion);
      while (_cursor.moveToNext()) {
        final String _tmpKey_1 = _cursor.getString(_itemKeyIndex);
        // Only parentIds that were requested get a price. containsKey is needed because their
        // values are still null.
        if (_map.containsKey(_tmpKey_1)) {
          final RoomPrice _item_1;
          final String _tmpPriceId;
          if (_cursor.isNull(_cursorIndexOfPriceId)) {
            _tmpPriceId = null;
          } else {
            _tmpPriceId = _cursor.getString(_cursorIndexOfPriceId);
          }
          final String _tmpParentId;
          if (_cursor.isNull(_cursorIndexOfParentId)) {
            _tmpParentId = null;
          } else {
            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
          }
          final Double _tmpArticleGross;
          if (_cursor.isNull(_cursorIndexOfArticleGross)) {
            _tmpArticleGross = null;
          } else {
            _tmpArticleGross = _cursor.getDouble(_cursorIndexOfArticleGross);
          }
          final Double _tmpArticleNet;
          if (_cursor.isNull(_cursorIndexOfArticleNet)) {
            _tmpArticleNet = null;
          } else {
            _tmpArticleNet = _cursor.getDouble(_cursorIndexOfArticleNet);
          }
          final Double _tmpArticleVatAmount;
          if (_cursor.isNull(_cursorIndexOfArticleVatAmount)) {
            _tmpArticleVatAmount = null;
          } else {
            _tmpArticleVatAmount = _cursor.getDouble(_cursorIndexOfArticleVatAmount);
          }
          final Double _tmpStrikeThroughNet;
          if (_cursor.isNull(_cursorIndexOfStrikeThroughNet)) {
            _tmpStrikeThroughNet = null;
          } else {
            _tmpStrikeThroughNet = _cursor.getDouble(_cursorIndexOfStrikeThroughNet);
          }
          final Double _tmpStrikeThroughGross;
          if (_cursor.isNull(_cursorIndexOfStrikeThroughGross)) {
            _tmpStrikeThroughGross = null;
          } else {
            _tmpStrikeThroughGross = _cursor.getDouble(_cursorIndexOfStrikeThroughGross);
          }
          // appliedAdjustments is read as text, or null, and decoded by the shared converter into
          // a list.
          final List<String> _tmpAppliedAdjustments;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfAppliedAdjustments)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfAppliedAdjustments);
          }
          _tmpAppliedAdjustments = __converters.fromJson(_tmp);
          final Double _tmpDepositGross;
          if (_cursor.isNull(_cursorIndexOfDepositGross)) {
            _tmpDepositGross = null;
          } else {
            _tmpDepositGross = _cursor.getDouble(_cursorIndexOfDepositGross);
          }
          final Double _tmpDepositNet;
          if (_cursor.isNull(_cursorIndexOfDepositNet)) {
            _tmpDepositNet = null;
          } else {
            _tmpDepositNet = _cursor.getDouble(_cursorIndexOfDepositNet);
          }
          final String _tmpCurrency;
          if (_cursor.isNull(_cursorIndexOfCurrency)) {
            _tmpCurrency = null;
          } else {
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
          }
          final Double _tmpShelfPrice;
          if (_cursor.isNull(_cursorIndexOfShelfPrice)) {
            _tmpShelfPrice = null;
          } else {
            _tmpShelfPrice = _cursor.getDouble(_cursorIndexOfShelfPrice);
          }
          // A price with no promotion row receives a null promotion.
          final RoomPromotion _tmpPromotion;
          _tmpPromotion = _collectionPromotion.get(_cursor.getString(_cursorIndexOfPriceId));
          // The constructor takes the twelve columns in SELECT order, followed by the promotion.
          _item_1 = new RoomPrice(_tmpPriceId,_tmpParentId,_tmpArticleGross,_tmpArticleNet,_tmpArticleVatAmount,_tmpStrikeThroughNet,_tmpStrikeThroughGross,_tmpAppliedAdjustments,_tmpDepositGross,_tmpDepositNet,_tmpCurrency,_tmpShelfPrice,_tmpPromotion);
          // If one parentId has several price rows, the last one read overwrites the others, so
          // each owner ends up with exactly one price.
          _map.put(_tmpKey_1, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills one RoomPromotion per priceId key, each with its list of labels. Only the price fetcher
  // calls this method.
  private void __fetchRelationshippromotionAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomPromotion(
      ArrayMap<String, RoomPromotion> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, RoomPromotion> __tmpInnerMap = new ArrayMap<String, RoomPromotion>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int __tmpIndex = 0;
      int __mapIndex = 0;
      final int __limit = _map.size();
      while (__mapIndex < __limit) {
        __tmpInnerMap.put(_map.keyAt(__mapIndex), null);
        __mapIndex++;
        __tmpIndex++;
        if (__tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshippromotionAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomPromotion(__tmpInnerMap);
          _map.putAll((Map<String, RoomPromotion>) __tmpInnerMap);
          __tmpInnerMap = new ArrayMap<String, RoomPromotion>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          __tmpIndex = 0;
        }
      }
      if (__tmpIndex > 0) {
        __fetchRelationshippromotionAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomPromotion(__tmpInnerMap);
        _map.putAll((Map<String, RoomPromotion>) __tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Promotions are selected by priceId. The five columns map to the fixed indices 0 to 4.
    _stringBuilder.append("SELECT `promotionId`,`priceId`,`applied`,`startDate`,`endDate` FROM `promotion` WHERE `priceId` IN (");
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
      _argIndex++;
    }
    // The true flag allows a copy because this cursor is read before and after the label fetch.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "priceId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfPromotionId = 0;
      final int _cursorIndexOfPriceId = 1;
      final int _cursorIndexOfApplied = 2;
      final int _cursorIndexOfStartDate = 3;
      final int _cursorIndexOfEndDate = 4;
      // A list relation: each promotionId gets an empty list that the label fetcher appends to.
      final ArrayMap<String, ArrayList<RoomLabelEntity>> _collectionLabel = new ArrayMap<String, ArrayList<RoomLabelEntity>>();
      // The first pass creates one list per distinct promotionId, reusing a list when the id
      // repeats.
      while (_cursor.moveToNext()) {
        ArrayList<RoomLabelEntity> _tmpLabelCollection = _collectionLabel.get(_cursor.getString(_cursorIndexOfPromotionId));
        if (_tmpLabelCollection == null) {
          _tmpLabelCollection = new ArrayList<RoomLabelEntity>();
          _collectionLabel.put(_cursor.getString(_cursorIndexOfPromotionId), _tmpLabelCollection);
        }
      }
      // Rewinds so that the promotion-building pass can start from the first row.
      _cursor.moveToPosition(-1);
      // Labels are filled into the lists created above before any promotion is constructed.
      __fetchRelationshiplabelAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomLabelEntity(_collectionLabel);
      while (_cursor.moveToNext()) {
        final String _tmpKey_1 = _cursor.getString(_itemKeyIndex);
        // Only priceIds in this request receive a promotion; rows for other priceIds are skipped.
        if (_map.containsKey(_tmpKey_1)) {
          final RoomPromotion _item_1;
          final String _tmpPromotionId;
          if (_cursor.isNull(_cursorIndexOfPromotionId)) {
            _tmpPromotionId = null;
          } else {
            _tmpPromotionId = _cursor.getString(_cursorIndexOfPromotionId);
          }
          final String _tmpPriceId;
          if (_cursor.isNull(_cursorIndexOfPriceId)) {
            _tmpPriceId = null;
          } else {
            _tmpPriceId = _cursor.getString(_cursorIndexOfPriceId);
          }
          // The applied flag reads NULL as null, 0 as false and any other value as true, which is
          // the reverse of the promotion adapter's binding.
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfApplied)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfApplied);
          }
          final Boolean _tmpApplied;
          if (_tmp == null) {
            _tmpApplied = null;
          } else {
            _tmpApplied = _tmp != 0;
          }
          // Dates are read as nullable Long timestamps and turned into Date by the same converter
          // that wrote them, so a NULL column passes null to toDate.
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfStartDate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfStartDate);
          }
          final Date _tmpStartDate;
          _tmpStartDate = __converters.toDate(_tmp_1);
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfEndDate)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfEndDate);
          }
          final Date _tmpEndDate;
          _tmpEndDate = __converters.toDate(_tmp_2);
          // A promotion with no labels still gets an empty list and never null.
          ArrayList<RoomLabelEntity> _tmpLabelCollection_1;
          _tmpLabelCollection_1 = _collectionLabel.get(_cursor.getString(_cursorIndexOfPromotionId));
          if (_tmpLabelCollection_1 == null) {
            _tmpLabelCollection_1 = new ArrayList<RoomLabelEntity>();
          }
          // The arguments are the five scalar fields, with dates already converted, followed by
          // the label list.
          _item_1 = new RoomPromotion(_tmpPromotionId,_tmpPriceId,_tmpApplied,_tmpStartDate,_tmpEndDate,_tmpLabelCollection_1);
          // Several promotions sharing one priceId collapse to the last row read.
          _map.put(_tmpKey_1, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // A list leaf that appends reference_bundle_id rows to the list the caller keeps for each
  // bundleId.
  private void __fetchRelationshipreferenceBundleIdAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomReferencedBundleIdEntity(
      ArrayMap<String, ArrayList<RoomReferencedBundleIdEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<RoomReferencedBundleIdEntity>> __tmpInnerMap = new ArrayMap<String, ArrayList<RoomReferencedBundleIdEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int __tmpIndex = 0;
      int __mapIndex = 0;
      final int __limit = _map.size();
      while (__mapIndex < __limit) {
        // Chunk entries share the caller's lists, so recursive results need no copying back.
        __tmpInnerMap.put(_map.keyAt(__mapIndex), _map.valueAt(__mapIndex));
        __mapIndex++;
        __tmpIndex++;
        if (__tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipreferenceBundleIdAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomReferencedBundleIdEntity(__tmpInnerMap);
          __tmpInnerMap = new ArrayMap<String, ArrayList<RoomReferencedBundleIdEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          __tmpIndex = 0;
        }
      }
      if (__tmpIndex > 0) {
        __fetchRelationshipreferenceBundleIdAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomReferencedBundleIdEntity(__tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Rows are selected by bundleId. referenceBundleId, bundleId, mgbId and subsysId are at
    // indices 0 to 3.
    _stringBuilder.append("SELECT `referenceBundleId`,`bundleId`,`mgbId`,`subsysId` FROM `reference_bundle_id` WHERE `bundleId` IN (");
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
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "bundleId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfReferenceBundleId = 0;
      final int _cursorIndexOfBundleId = 1;
      final int _cursorIndexOfMgbId = 2;
      final int _cursorIndexOfSubsysId = 3;
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Rows for bundleIds outside this request have no list and are dropped.
        final ArrayList<RoomReferencedBundleIdEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final String _tmpReferenceBundleId;
          if (_cursor.isNull(_cursorIndexOfReferenceBundleId)) {
            _tmpReferenceBundleId = null;
          } else {
            _tmpReferenceBundleId = _cursor.getString(_cursorIndexOfReferenceBundleId);
          }
          final String _tmpBundleId;
          if (_cursor.isNull(_cursorIndexOfBundleId)) {
            _tmpBundleId = null;
          } else {
            _tmpBundleId = _cursor.getString(_cursorIndexOfBundleId);
          }
          final String _tmpMgbId;
          if (_cursor.isNull(_cursorIndexOfMgbId)) {
            _tmpMgbId = null;
          } else {
            _tmpMgbId = _cursor.getString(_cursorIndexOfMgbId);
          }
          final String _tmpSubsysId;
          if (_cursor.isNull(_cursorIndexOfSubsysId)) {
            _tmpSubsysId = null;
          } else {
            _tmpSubsysId = _cursor.getString(_cursorIndexOfSubsysId);
          }
          _tmpRelation.add(new RoomReferencedBundleIdEntity(_tmpReferenceBundleId,_tmpBundleId,_tmpMgbId,_tmpSubsysId));
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // A single-valued leaf that sets at most one weight_per_piece row under each bundleId key.
  private void __fetchRelationshipweightPerPieceAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomWeightPerPieceEntity(
      ArrayMap<String, RoomWeightPerPieceEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, RoomWeightPerPieceEntity> __tmpInnerMap = new ArrayMap<String, RoomWeightPerPieceEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int __tmpIndex = 0;
      int __mapIndex = 0;
      final int __limit = _map.size();
      while (__mapIndex < __limit) {
        // Chunks start with null values and are merged back into _map with putAll.
        __tmpInnerMap.put(_map.keyAt(__mapIndex), null);
        __mapIndex++;
        __tmpIndex++;
        if (__tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipweightPerPieceAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomWeightPerPieceEntity(__tmpInnerMap);
          _map.putAll((Map<String, RoomWeightPerPieceEntity>) __tmpInnerMap);
          __tmpInnerMap = new ArrayMap<String, RoomWeightPerPieceEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          __tmpIndex = 0;
        }
      }
      if (__tmpIndex > 0) {
        __fetchRelationshipweightPerPieceAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomWeightPerPieceEntity(__tmpInnerMap);
        _map.putAll((Map<String, RoomWeightPerPieceEntity>) __tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Rows are selected by bundleId, with id, bundleId, value and unit at positions 0 to 3.
    _stringBuilder.append("SELECT `id`,`bundleId`,`value`,`unit` FROM `weight_per_piece` WHERE `bundleId` IN (");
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
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "bundleId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfBundleId = 1;
      final int _cursorIndexOfValue = 2;
      final int _cursorIndexOfUnit = 3;
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Only requested bundleIds are filled. containsKey is used because the values are still
        // null.
        if (_map.containsKey(_tmpKey)) {
          final RoomWeightPerPieceEntity _item_1;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpBundleId;
          if (_cursor.isNull(_cursorIndexOfBundleId)) {
            _tmpBundleId = null;
          } else {
            _tmpBundleId = _cursor.getString(_cursorIndexOfBundleId);
          }
          final String _tmpValue;
          if (_cursor.isNull(_cursorIndexOfValue)) {
            _tmpValue = null;
          } else {
            _tmpValue = _cursor.getString(_cursorIndexOfValue);
          }
          final String _tmpUnit;
          if (_cursor.isNull(_cursorIndexOfUnit)) {
            _tmpUnit = null;
          } else {
            _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
          }
          _item_1 = new RoomWeightPerPieceEntity(_tmpId,_tmpBundleId,_tmpValue,_tmpUnit);
          // Duplicate bundleIds overwrite earlier rows, so the last row read is kept.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Loads the article with the given shopVariantId together with its full bundle tree, or resolves
  // to null if no article row matches.
  @Override
  public Object getArticleByIdCoroutine(final String shopVariantId,
      final Continuation<? super RoomArticle> $completion) {
    // The query object is taken from Room's pool before the coroutine starts. It is released in
    // the inner finally once the cursor has been read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM article WHERE shopVariantId=?", 1);
    // A null id is bound as NULL. The comparison shopVariantId=NULL is never true in SQL, so in
    // that case the call resolves to null.
    if (shopVariantId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, shopVariantId);
    }
    // The signal lets Room abort the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // true marks the work as transactional. The begin and end calls inside make the article query
    // and every relation query read one consistent state of the tables.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<RoomArticle>() {
      @Override
      public RoomArticle call() throws Exception {
        // The transaction is opened before the first query, so a concurrent insertAll or clear
        // cannot change the child tables in the middle of the load.
        __db.beginTransaction();
        try {
          // The true flag allows a copy because the article cursor is read twice: once for keys
          // and once for the result.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfShopVariantId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopVariantId");
            final int _cursorIndexOfAvailability = CursorUtil.getColumnIndexOrThrow(_cursor, "availability");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfCategoryIds = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIds");
            // The bundle lists are keyed by shopVariantId. The bundle fetcher matches these keys
            // against articleShopVariantId.
            final ArrayMap<String, ArrayList<RoomBundle>> _collectionBundle = new ArrayMap<String, ArrayList<RoomBundle>>();
            // The first pass registers each shopVariantId found with an empty bundle list, and
            // repeated ids share a single list.
            while (_cursor.moveToNext()) {
              ArrayList<RoomBundle> _tmpBundleCollection = _collectionBundle.get(_cursor.getString(_cursorIndexOfShopVariantId));
              if (_tmpBundleCollection == null) {
                _tmpBundleCollection = new ArrayList<RoomBundle>();
                _collectionBundle.put(_cursor.getString(_cursorIndexOfShopVariantId), _tmpBundleCollection);
              }
            }
            // Rewinds so that moveToFirst below reads the first article row after the key pass.
            _cursor.moveToPosition(-1);
            // Loads every bundle and its nested children into the lists before the article itself
            // is constructed.
            __fetchRelationshipbundleAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomBundle(_collectionBundle);
            final RoomArticle _result;
            // Only the first row becomes the result. Any further rows with the same id are
            // ignored, although their keys were already used to fetch bundles.
            if (_cursor.moveToFirst()) {
              final String _tmpShopVariantId;
              if (_cursor.isNull(_cursorIndexOfShopVariantId)) {
                _tmpShopVariantId = null;
              } else {
                _tmpShopVariantId = _cursor.getString(_cursorIndexOfShopVariantId);
              }
              final String _tmpAvailability;
              if (_cursor.isNull(_cursorIndexOfAvailability)) {
                _tmpAvailability = null;
              } else {
                _tmpAvailability = _cursor.getString(_cursorIndexOfAvailability);
              }
              final String _tmpImageUrl;
              if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                _tmpImageUrl = null;
              } else {
                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
              }
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final List<String> _tmpCategoryIds;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfCategoryIds)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfCategoryIds);
              }
              // categoryIds is decoded from JSON by the same converter that encoded it in the
              // article adapter.
              _tmpCategoryIds = __converters.fromJson(_tmp);
              // If no bundle list is found, an empty list is used, so the returned article always
              // has a non-null bundle list.
              ArrayList<RoomBundle> _tmpBundleCollection_1;
              _tmpBundleCollection_1 = _collectionBundle.get(_cursor.getString(_cursorIndexOfShopVariantId));
              if (_tmpBundleCollection_1 == null) {
                _tmpBundleCollection_1 = new ArrayList<RoomBundle>();
              }
              // The arguments are the five article columns followed by the bundle list, matching
              // the RoomArticle constructor.
              _result = new RoomArticle(_tmpShopVariantId,_tmpAvailability,_tmpImageUrl,_tmpName,_tmpCategoryIds,_tmpBundleCollection_1);
            } else {
              _result = null;
            }
            // Marking the transaction successful before returning lets endTransaction commit. An
            // exception before this line skips the mark and the transaction is rolled back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Closing the cursor and releasing the pooled query both happen in finally, so neither
            // leaks when a column lookup throws.
            _cursor.close();
            _statement.release();
          }
        } finally {
          // endTransaction runs last, after the cursor is closed, so the transaction ends on every
          // path.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Reads the cache_validity row for one article, or resolves to null when none exists. The
  // shopVariantId argument is matched against the articleId column.
  @Override
  public Object getCacheValidityByIdCoroutine(final String shopVariantId,
      final Continuation<? super RoomCacheValidityEntity> $completion) {
    // The query selects by articleId. insertionDate is the only other column read back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM cache_validity WHERE articleId=?", 1);
    if (shopVariantId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, shopVariantId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The query runs in a transaction with a cancellation signal, following the same pattern as
    // the article lookup.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<RoomCacheValidityEntity>() {
      @Override
      public RoomCacheValidityEntity call() throws Exception {
        __db.beginTransaction();
        try {
          // The false flag requests no copy, because there are no child relations and the cursor
          // is read once.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleId");
            final int _cursorIndexOfInsertionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "insertionDate");
            final RoomCacheValidityEntity _result;
            // Only the first matching row is used. If no row matches, the result is null.
            if (_cursor.moveToFirst()) {
              final String _tmpArticleId;
              if (_cursor.isNull(_cursorIndexOfArticleId)) {
                _tmpArticleId = null;
              } else {
                _tmpArticleId = _cursor.getString(_cursorIndexOfArticleId);
              }
              final Long _tmp;
              if (_cursor.isNull(_cursorIndexOfInsertionDate)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(_cursorIndexOfInsertionDate);
              }
              final Date _tmpInsertionDate;
              // The stored Long, or null, goes back through toDate, the counterpart of the
              // toTimestamp call used when the row was written.
              _tmpInsertionDate = __converters.toDate(_tmp);
              _result = new RoomCacheValidityEntity(_tmpArticleId,_tmpInsertionDate);
            } else {
              _result = null;
            }
            // The read-only transaction is marked successful so that endTransaction commits rather
            // than rolls back.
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

  // Reports that this DAO needs no externally provided type converters, because the DateConverter
  // is created directly in the field above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }

  // Deletes every article row inside a transaction and resolves to Unit when the delete has
  // committed.
  @Override
  public Object clearArticle(final Continuation<? super Unit> $completion) {
    // No cancellation signal is passed here, unlike the two lookups. Once started, the delete runs
    // to completion.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction begins and handed back in
        // finally after endTransaction, so it is returned even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearArticle.acquire();
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of deleted rows, which is discarded; the method
          // resolves to Unit regardless of whether zero or many rows were removed.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction comes before release. This commits or rolls back first and only then
          // lets the statement be reused.
          __db.endTransaction();
          __preparedStmtOfClearArticle.release(_stmt);
        }
      }
    }, $completion);
  }

  // Empties cache_validity in a transaction, using the same acquire, delete, commit and release
  // order as clearArticle.
  @Override
  public Object clearCacheValidity(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearCacheValidity.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearCacheValidity.release(_stmt);
        }
      }
    }, $completion);
  }

  // Empties the price table in a transaction. This removes prices for bundles and for fulfillments
  // alike, since both live in that table.
  @Override
  public Object clearPrice(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearPrice.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearPrice.release(_stmt);
        }
      }
    }, $completion);
  }

  // Writes all seventeen lists in one transaction: either every row is stored, or, if any insert
  // throws, none are. Each row is written with INSERT OR REPLACE, so a row that conflicts with an
  // existing key replaces the old one.
  @Override
  public Object insertAll(final List<RoomCacheValidityEntity> cacheValidity,
      final List<? extends RoomArticleEntity> articles,
      final List<? extends RoomBundleEntity> bundles,
      final List<? extends RoomPriceEntity> prices,
      final List<? extends RoomPromotionEntity> promotions, final List<RoomLabelEntity> labels,
      final List<RoomWeightPerPieceEntity> weightPerPieces,
      final List<RoomNetContentWeightEntity> netContentWeight,
      final List<RoomImageEntity> images, final List<RoomInfoEntity> info,
      final List<RoomReferencedBundleIdEntity> referenceBundles,
      final List<? extends RoomNutritionalInformationEntity> nutritional,
      final List<RoomPer100gEntity> per100gs, final List<RoomPerServingEntity> servings,
      final List<RoomGdaEntity> gda,
      final List<? extends RoomFulfillmentEntity> fulfillments,
      final List<RoomDnrLevelEntity> dnrs, final Continuation<? super Unit> $completion) {
    // The callable runs in a transaction context on Room's executor, and the suspend call resumes
    // with Unit after the commit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Opening one transaction around all seventeen adapters also avoids a separate commit for
        // every row.
        __db.beginTransaction();
        try {
          // The insert order runs from cache validity and articles down to dnr levels. An empty
          // list inserts nothing, and its adapter runs no INSERT.
          __insertionAdapterOfRoomCacheValidityEntity.insert(cacheValidity);
          __insertionAdapterOfRoomArticleEntity.insert(articles);
          __insertionAdapterOfRoomBundleEntity.insert(bundles);
          __insertionAdapterOfRoomPriceEntity.insert(prices);
          __insertionAdapterOfRoomPromotionEntity.insert(promotions);
          __insertionAdapterOfRoomLabelEntity.insert(labels);
          __insertionAdapterOfRoomWeightPerPieceEntity.insert(weightPerPieces);
          __insertionAdapterOfRoomNetContentWeightEntity.insert(netContentWeight);
          __insertionAdapterOfRoomImageEntity.insert(images);
          __insertionAdapterOfRoomInfoEntity.insert(info);
          __insertionAdapterOfRoomReferencedBundleIdEntity.insert(referenceBundles);
          // The nutrition parent rows are written before their per_100g, per_serving and gda rows,
          // and fulfillments are written before their dnr levels.
          __insertionAdapterOfRoomNutritionalInformationEntity.insert(nutritional);
          __insertionAdapterOfRoomPer100gEntity.insert(per100gs);
          __insertionAdapterOfRoomPerServingEntity.insert(servings);
          __insertionAdapterOfRoomGdaEntity.insert(gda);
          __insertionAdapterOfRoomFulfillmentEntity.insert(fulfillments);
          __insertionAdapterOfRoomDnrLevelEntity.insert(dnrs);
          // Only reached when all seventeen inserts succeeded. Skipping it through an exception
          // makes endTransaction roll everything back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Always ends the transaction: it commits when marked successful and rolls back
          // otherwise.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts or replaces one article in its own transaction and resolves to the SQLite rowid of the
  // written row, not to its shopVariantId.
  @Override
  public Object insertArticle(final RoomArticleEntity roomArticleEntity,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId binds the entity through the article adapter's bind method,
          // including the JSON conversion of categoryIds, and returns the rowid reported by
          // executeInsert.
          final Long _result = __insertionAdapterOfRoomArticleEntity.insertAndReturnId(roomArticleEntity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts or replaces one bundle and resolves to its rowid. buyable and weightArticle are stored
  // as 1, 0 or NULL.
  @Override
  public Object insertBundle(final RoomBundleEntity roomBundleEntity,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfRoomBundleEntity.insertAndReturnId(roomBundleEntity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts or replaces one cache_validity row. Its insertionDate is converted to a timestamp by
  // the shared converter.
  @Override
  public Object insertCacheValidity(final RoomCacheValidityEntity roomCacheValidityEntity,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfRoomCacheValidityEntity.insertAndReturnId(roomCacheValidityEntity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts or replaces one dnr_level row. Null amounts are stored as NULL, not 0.0.
  @Override
  public Object insertDnrLevel(final RoomDnrLevelEntity roomDnrLevelEntity,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfRoomDnrLevelEntity.insertAndReturnId(roomDnrLevelEntity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts or replaces one fulfillment row and resolves to its rowid. deliveryDate is stored
  // unconverted, as text.
  @Override
  public Object insertFulfillment(final RoomFulfillmentEntity roomFulfillmentEntity,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfRoomFulfillmentEntity.insertAndReturnId(roomFulfillmentEntity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts or replaces one gda row. The nutrition reader later attaches it to its
  // nutritionalInfoId, keeping one per id.
  @Override
  public Object insertGda(final RoomGdaEntity gdaEntity,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfRoomGdaEntity.insertAndReturnId(gdaEntity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts or replaces one image row for a bundle, in its own transaction.
  @Override
  public Object insertImage(final RoomImageEntity roomImageEntity,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfRoomImageEntity.insertAndReturnId(roomImageEntity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts or replaces one info row. Its value list is serialized to JSON before binding.
  @Override
  public Object insertInfo(final RoomInfoEntity roomInfoEntity,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfRoomInfoEntity.insertAndReturnId(roomInfoEntity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts or replaces one label row, which the promotion reader groups by promotionId.
  @Override
  public Object insertLabel(final RoomLabelEntity roomLabelEntity,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfRoomLabelEntity.insertAndReturnId(roomLabelEntity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts or replaces one net_content_weight row, keeping value and unit as text.
  @Override
  public Object insertNetContentWeight(final RoomNetContentWeightEntity netContentWeightEntity,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfRoomNetContentWeightEntity.insertAndReturnId(netContentWeightEntity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts or replaces one nutritional_information row, the parent that per_100g, per_serving and
  // gda rows point to.
  @Override
  public Object insertNutritionalInformation(
      final RoomNutritionalInformationEntity roomNutritionalInformationEntity,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfRoomNutritionalInformationEntity.insertAndReturnId(roomNutritionalInformationEntity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts or replaces one per_100g row and resolves to the rowid from executeInsert.
  @Override
  public Object insertPer100g(final RoomPer100gEntity roomPer100gEntity,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfRoomPer100gEntity.insertAndReturnId(roomPer100gEntity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts or replaces one per_serving row in its own transaction.
  @Override
  public Object insertPerServing(final RoomPerServingEntity perServingEntity,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfRoomPerServingEntity.insertAndReturnId(perServingEntity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts or replaces one price row. Its parentId decides whether the bundle reader or the
  // fulfillment reader will pick it up.
  @Override
  public Object insertPrice(final RoomPriceEntity roomPriceEntity,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfRoomPriceEntity.insertAndReturnId(roomPriceEntity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts or replaces one promotion row. The applied flag and both dates are converted before
  // binding.
  @Override
  public Object insertPromotion(final RoomPromotionEntity roomPromotionEntity,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfRoomPromotionEntity.insertAndReturnId(roomPromotionEntity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts or replaces one reference_bundle_id row for a bundle and resolves to its rowid.
  @Override
  public Object insertReferenceBundle(final RoomReferencedBundleIdEntity roomReferencedBundleIdEntity,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfRoomReferencedBundleIdEntity.insertAndReturnId(roomReferencedBundleIdEntity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts or replaces one weight_per_piece row. The bundle reader attaches at most one of these
  // per bundleId.
  @Override
  public Object insertWeightPerPiece(final RoomWeightPerPieceEntity weightPerPieceEntity,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfRoomWeightPerPieceEntity.insertAndReturnId(weightPerPieceEntity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }
}
