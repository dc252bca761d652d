/*
 * Implements WebshopRoomDao over one RoomDatabase, writing article data into seventeen tables and
 * reading it back as a nested object tree. Writes go through seventeen insertion adapters, each
 * binding one entity's getters into an INSERT OR REPLACE, and through three shared DELETE
 * statements that empty the article, price and cache_validity tables. Every DAO method wraps its
 * work in CoroutinesRoom.execute and an explicit begin, mark-successful, end transaction.
 * getArticleByIdCoroutine reads one article row and passes its key to a chain of fifteen private
 * fetch helpers; each takes an ArrayMap of parent ids, queries a child table with an IN list,
 * calls its own child helpers, and then fills lists or single values in that map. One
 * DateConverter instance serves both directions, so binders and readers share its Date, timestamp
 * and JSON list conversions.
 */
package com.pelratro.app.companion.data.database.room.model.webshop;

import android.database.Cursor;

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
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import app.cache.converters.DateConverter;

/**
 * Each DAO method is a Kotlin suspend function seen from Java, so it takes a trailing Continuation
 * and returns Object: either the finished value or the coroutine suspension marker while
 * CoroutinesRoom runs the Callable. Kotlin callers see the value type named in the Continuation,
 * such as Long, Unit, RoomArticle or RoomCacheValidityEntity.
 */
public final class WebshopRoomDao_TestDatabase_Impl implements WebshopRoomDao {
    /**
     * One adapter per table, each fixed at construction to a single INSERT OR REPLACE statement;
     * the single-entity insert methods and insertAll reuse the same instances, so a change to a
     * column list or bind order here changes both write paths at once.
     */
    private final EntityInsertionAdapter<RoomArticleEntity> __insertionAdapterOfRoomArticleEntity;
    private final EntityInsertionAdapter<RoomBundleEntity> __insertionAdapterOfRoomBundleEntity;
    private final EntityInsertionAdapter<RoomCacheValidityEntity> __insertionAdapterOfRoomCacheValidityEntity;
    private final EntityInsertionAdapter<RoomDnrLevelEntity> __insertionAdapterOfRoomDnrLevelEntity;
    private final EntityInsertionAdapter<RoomFulfillmentEntity> __insertionAdapterOfRoomFulfillmentEntity;
    private final EntityInsertionAdapter<RoomGdaEntity> __insertionAdapterOfRoomGdaEntity;
    private final EntityInsertionAdapter<RoomImageEntity> __insertionAdapterOfRoomImageEntity;
    private final EntityInsertionAdapter<RoomInfoEntity> __insertionAdapterOfRoomInfoEntity;
    private final EntityInsertionAdapter<RoomLabelEntity> __insertionAdapterOfRoomLabelEntity;
    private final EntityInsertionAdapter<RoomNetContentWeightEntity> __insertionAdapterOfRoomNetContentWeightEntity;
    private final EntityInsertionAdapter<RoomNutritionalInformationEntity> __insertionAdapterOfRoomNutritionalInformationEntity;
    private final EntityInsertionAdapter<RoomPer100gEntity> __insertionAdapterOfRoomPer100gEntity;
    private final EntityInsertionAdapter<RoomPerServingEntity> __insertionAdapterOfRoomPerServingEntity;
    private final EntityInsertionAdapter<RoomPriceEntity> __insertionAdapterOfRoomPriceEntity;
    private final EntityInsertionAdapter<RoomPromotionEntity> __insertionAdapterOfRoomPromotionEntity;
    private final EntityInsertionAdapter<RoomReferencedBundleIdEntity> __insertionAdapterOfRoomReferencedBundleIdEntity;
    private final EntityInsertionAdapter<RoomWeightPerPieceEntity> __insertionAdapterOfRoomWeightPerPieceEntity;
    /**
     * DELETE statements with no bind arguments, held as SharedSQLiteStatement so one compiled
     * statement can be handed out by acquire and taken back by release on each clear call.
     */
    private final SharedSQLiteStatement __preparedStmtOfClearArticle;
    private final SharedSQLiteStatement __preparedStmtOfClearPrice;
    private final SharedSQLiteStatement __preparedStmtOfClearCacheValidity;
    /**
     * Shared by the bind methods and every reader: toTimestamp and toJson turn Date and list
     * values into column values on the way in, and toDate and fromJson reverse them on the way
     * out, so any format change must keep both sides in step.
     */
    private final DateConverter __converters = new DateConverter();
    /**
     * The database that every adapter, shared statement, transaction and query in the class is
     * bound to.
     */
    private final RoomDatabase __db;

    /**
     * Builds all seventeen insertion adapters and three delete statements against the given
     * database before any method can run; none refers to another, so the order of creation below
     * does not matter.
     */
    public WebshopRoomDao_TestDatabase_Impl(RoomDatabase __db2) {
        this.__db = __db2;
        // Writes the per-article insertion date that getCacheValidityByIdCoroutine later reads
        // back from the same two columns.
        this.__insertionAdapterOfRoomCacheValidityEntity = new EntityInsertionAdapter<RoomCacheValidityEntity>(__db2) {
            @Override
            public String createQuery() {
                // With OR REPLACE, an insert that collides with a uniqueness constraint deletes
                // the existing row and inserts this one instead of failing; which columns can
                // collide depends on the table's constraints, not on anything in this statement.
                return "INSERT OR REPLACE INTO `cache_validity` (`articleId`,`insertionDate`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RoomCacheValidityEntity value) {
                if (value.getArticleId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getArticleId());
                }
                // The Date becomes a Long through the shared converter, and the null test is on
                // that Long, so whatever the converter returns for a missing date decides whether
                // NULL is stored.
                Long _tmp = WebshopRoomDao_TestDatabase_Impl.this.__converters.toTimestamp(value.getInsertionDate());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, _tmp.longValue());
                }
            }
        };
        // Writes the article row that getArticleByIdCoroutine later selects by shopVariantId.
        this.__insertionAdapterOfRoomArticleEntity = new EntityInsertionAdapter<RoomArticleEntity>(__db2) {
            @Override
            public String createQuery() {
                // Five columns in a fixed order; bind below must fill slots 1 to 5 in exactly this
                // order, while the reader looks the same columns up by name.
                return "INSERT OR REPLACE INTO `article` (`shopVariantId`,`availability`,`imageUrl`,`name`,`categoryIds`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RoomArticleEntity value) {
                if (value.getShopVariantId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getShopVariantId());
                }
                if (value.getAvailability() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getAvailability());
                }
                if (value.getImageUrl() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getImageUrl());
                }
                if (value.getName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getName());
                }
                // The category id list is stored as one string produced by toJson;
                // getArticleByIdCoroutine passes that string back through fromJson, so both must
                // agree on the encoding.
                String _tmp = WebshopRoomDao_TestDatabase_Impl.this.__converters.toJson(value.getCategoryIds());
                if (_tmp == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp);
                }
            }
        };
        // Writes bundle rows; articleShopVariantId is the column the bundle fetch helper matches
        // against an article's key, so it is what links a bundle to its article.
        this.__insertionAdapterOfRoomBundleEntity = new EntityInsertionAdapter<RoomBundleEntity>(__db2) {
            @Override
            public String createQuery() {
                // Thirteen columns in the same order as the SELECT in the bundle fetch helper,
                // which reads them by position 0 to 12; keeping the two lists aligned makes slot
                // numbers here and cursor indexes there easy to check against each other.
                return "INSERT OR REPLACE INTO `bundle` (`bundleId`,`articleShopVariantId`,`availabilityRealm`,`brand`,`bundleDescriptor`,`bundleSize`,`buyable`,`description`,`displayId`,`longDescription`,`shopBundleId`,`shopUrl`,`weightArticle`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RoomBundleEntity value) {
                if (value.getBundleId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getBundleId());
                }
                if (value.getArticleShopVariantId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getArticleShopVariantId());
                }
                if (value.getAvailabilityRealm() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getAvailabilityRealm());
                }
                if (value.getBrand() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getBrand());
                }
                if (value.getBundleDescriptor() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getBundleDescriptor());
                }
                if (value.getBundleSize() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getBundleSize());
                }
                // Holds only the converted weightArticle value for slot 13; buyable at slot 7 is
                // bound directly, so this variable stays null until the weightArticle step.
                Integer _tmp = null;
                if (value.getBuyable() == null) {
                    stmt.bindNull(7);
                } else {
                    // Stores the Boolean as an integer: true binds 1, false binds 0, and null
                    // binds NULL. The reader maps any nonzero value back to true, so a stored 1
                    // reads back as true and 0 as false.
                    stmt.bindLong(7, (long) (value.getBuyable().booleanValue() ? 1 : 0));
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getDescription());
                }
                if (value.getDisplayId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getDisplayId());
                }
                if (value.getLongDescription() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getLongDescription());
                }
                if (value.getShopBundleId() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getShopBundleId());
                }
                if (value.getShopUrl() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getShopUrl());
                }
                // Same 1 or 0 mapping as buyable, passed through the Integer holder; a null
                // weightArticle leaves the holder null, which then binds NULL at slot 13.
                if (value.getWeightArticle() != null) {
                    _tmp = Integer.valueOf(value.getWeightArticle().booleanValue() ? 1 : 0);
                }
                if (_tmp == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, (long) _tmp.intValue());
                }
            }
        };
        // Writes price rows. The price fetch helper is called with bundle ids and, separately,
        // with fulfillment ids, matching both against parentId, so this one table holds prices for
        // both kinds of owner.
        this.__insertionAdapterOfRoomPriceEntity = new EntityInsertionAdapter<RoomPriceEntity>(__db2) {
            @Override
            public String createQuery() {
                // Twelve columns; the monetary amounts are bound with bindDouble as REAL values,
                // while ids, currency and the adjustments list go in as text.
                return "INSERT OR REPLACE INTO `price` (`priceId`,`parentId`,`articleGross`,`articleNet`,`articleVatAmount`,`strikeThroughNet`,`strikeThroughGross`,`appliedAdjustments`,`depositGross`,`depositNet`,`currency`,`shelfPrice`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RoomPriceEntity value) {
                if (value.getPriceId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getPriceId());
                }
                if (value.getParentId() == null) {
                    // parentId is the key readers group prices by: a bundle's id for bundle prices
                    // and a fulfillment's id for fulfillment prices.
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getParentId());
                }
                if (value.getArticleGross() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindDouble(3, value.getArticleGross().doubleValue());
                }
                if (value.getArticleNet() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindDouble(4, value.getArticleNet().doubleValue());
                }
                if (value.getArticleVatAmount() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindDouble(5, value.getArticleVatAmount().doubleValue());
                }
                if (value.getStrikeThroughNet() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindDouble(6, value.getStrikeThroughNet().doubleValue());
                }
                if (value.getStrikeThroughGross() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindDouble(7, value.getStrikeThroughGross().doubleValue());
                }
                // The adjustments list is encoded by toJson into one text column; the price reader
                // decodes it from cursor column 7 with fromJson.
                String _tmp = WebshopRoomDao_TestDatabase_Impl.this.__converters.toJson(value.getAppliedAdjustments());
                if (_tmp == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp);
                }
                if (value.getDepositGross() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindDouble(9, value.getDepositGross().doubleValue());
                }
                if (value.getDepositNet() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindDouble(10, value.getDepositNet().doubleValue());
                }
                if (value.getCurrency() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getCurrency());
                }
                if (value.getShelfPrice() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindDouble(12, value.getShelfPrice().doubleValue());
                }
            }
        };
        // Writes promotion rows linked to a price through priceId, the key the promotion fetch
        // helper looks them up by.
        this.__insertionAdapterOfRoomPromotionEntity = new EntityInsertionAdapter<RoomPromotionEntity>(__db2) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `promotion` (`promotionId`,`priceId`,`applied`,`startDate`,`endDate`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RoomPromotionEntity value) {
                if (value.getPromotionId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getPromotionId());
                }
                if (value.getPriceId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getPriceId());
                }
                if (value.getApplied() == null) {
                    stmt.bindNull(3);
                } else {
                    // Boolean stored as an integer; the promotion reader turns any nonzero value
                    // back into true, so 1 reads as true and 0 as false.
                    stmt.bindLong(3, (long) (value.getApplied().booleanValue() ? 1 : 0));
                }
                // Start and end dates each go through toTimestamp; a null result binds NULL, and
                // the reader later hands the stored Long, or null, to toDate.
                Long _tmp2 = WebshopRoomDao_TestDatabase_Impl.this.__converters.toTimestamp(value.getStartDate());
                if (_tmp2 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, _tmp2.longValue());
                }
                Long _tmp3 = WebshopRoomDao_TestDatabase_Impl.this.__converters.toTimestamp(value.getEndDate());
                if (_tmp3 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, _tmp3.longValue());
                }
            }
        };
        // Writes promotion labels; promotionId is the column the label fetch helper groups rows
        // by.
        this.__insertionAdapterOfRoomLabelEntity = new EntityInsertionAdapter<RoomLabelEntity>(__db2) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `label` (`labelId`,`promotionId`,`text`,`key`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RoomLabelEntity value) {
                if (value.getLabelId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getLabelId());
                }
                if (value.getPromotionId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getPromotionId());
                }
                if (value.getText() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getText());
                }
                if (value.getKey() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getKey());
                }
            }
        };
        // Writes weight-per-piece rows for a bundle; the reader keeps a single entity per bundle
        // id, so when several rows share a bundleId the one the cursor returns last is the one
        // attached.
        this.__insertionAdapterOfRoomWeightPerPieceEntity = new EntityInsertionAdapter<RoomWeightPerPieceEntity>(__db2) {
            @Override
            public String createQuery() {
                // Column order here is value before unit, the reverse of the per_100g, per_serving
                // and gda tables; the reader's cursor positions for this table follow this order.
                return "INSERT OR REPLACE INTO `weight_per_piece` (`id`,`bundleId`,`value`,`unit`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RoomWeightPerPieceEntity value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getBundleId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getBundleId());
                }
                if (value.getValue() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getValue());
                }
                if (value.getUnit() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getUnit());
                }
            }
        };
        // Writes net content weight rows tied to a bundle through bundleId; as with weight per
        // piece, the reader attaches a single row to each bundle.
        this.__insertionAdapterOfRoomNetContentWeightEntity = new EntityInsertionAdapter<RoomNetContentWeightEntity>(__db2) {
            @Override
            public String createQuery() {
                // Same four-column layout as weight_per_piece, with value at slot 3 and unit at
                // slot 4.
                return "INSERT OR REPLACE INTO `net_content_weight` (`id`,`bundleId`,`value`,`unit`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RoomNetContentWeightEntity value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getBundleId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getBundleId());
                }
                if (value.getValue() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getValue());
                }
                if (value.getUnit() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getUnit());
                }
            }
        };
        // Writes image rows; a bundle may own many, and the image fetch helper collects every row
        // for a bundleId into one list.
        this.__insertionAdapterOfRoomImageEntity = new EntityInsertionAdapter<RoomImageEntity>(__db2) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `image` (`imageId`,`bundleId`,`large`,`small`) VALUES (?,?,?,?)";
            }

            // Binds imageId, bundleId and the large and small strings into slots 1 to 4, with NULL
            // for any missing value.
            @Override
            public void bind(SupportSQLiteStatement stmt, RoomImageEntity value) {
                if (value.getImageId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getImageId());
                }
                if (value.getBundleId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getBundleId());
                }
                if (value.getLarge() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getLarge());
                }
                if (value.getSmall() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getSmall());
                }
            }
        };
        // Writes info rows; a bundle may own several, collected into a list by the info fetch
        // helper.
        this.__insertionAdapterOfRoomInfoEntity = new EntityInsertionAdapter<RoomInfoEntity>(__db2) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `info` (`infoId`,`bundleId`,`key`,`label`,`value`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RoomInfoEntity value) {
                if (value.getInfoId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getInfoId());
                }
                if (value.getBundleId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getBundleId());
                }
                if (value.getKey() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getKey());
                }
                if (value.getLabel() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getLabel());
                }
                // The value field is a list, stored as one toJson string; the info reader decodes
                // column 4 with fromJson.
                String _tmp = WebshopRoomDao_TestDatabase_Impl.this.__converters.toJson(value.getValue());
                if (_tmp == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp);
                }
            }
        };
        // Writes reference bundle id rows, which are read back grouped per bundleId into a list.
        this.__insertionAdapterOfRoomReferencedBundleIdEntity = new EntityInsertionAdapter<RoomReferencedBundleIdEntity>(__db2) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `reference_bundle_id` (`referenceBundleId`,`bundleId`,`mgbId`,`subsysId`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RoomReferencedBundleIdEntity value) {
                if (value.getReferenceBundleId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getReferenceBundleId());
                }
                if (value.getBundleId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getBundleId());
                }
                if (value.getMgbId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getMgbId());
                }
                if (value.getSubsysId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getSubsysId());
                }
            }
        };
        // Writes nutritional information headers; their nutritionalInfoId is the key under which
        // per_100g, per_serving and gda rows are looked up.
        this.__insertionAdapterOfRoomNutritionalInformationEntity = new EntityInsertionAdapter<RoomNutritionalInformationEntity>(__db2) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `nutritional_information` (`nutritionalInfoId`,`bundleId`,`label`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RoomNutritionalInformationEntity value) {
                if (value.getNutritionalInfoId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getNutritionalInfoId());
                }
                if (value.getBundleId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getBundleId());
                }
                if (value.getLabel() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getLabel());
                }
            }
        };
        // Writes per-100g nutrition values, attached one per nutritionalInfoId when read; here
        // unit comes before value, unlike the weight tables.
        this.__insertionAdapterOfRoomPer100gEntity = new EntityInsertionAdapter<RoomPer100gEntity>(__db2) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `per_100g` (`per100gId`,`nutritionalInfoId`,`unit`,`value`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RoomPer100gEntity value) {
                if (value.getPer100gId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getPer100gId());
                }
                if (value.getNutritionalInfoId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getNutritionalInfoId());
                }
                if (value.getUnit() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUnit());
                }
                if (value.getValue() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getValue());
                }
            }
        };
        // Writes per-serving values, with the same layout and lookup key as per_100g.
        this.__insertionAdapterOfRoomPerServingEntity = new EntityInsertionAdapter<RoomPerServingEntity>(__db2) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `per_serving` (`id`,`nutritionalInfoId`,`unit`,`value`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RoomPerServingEntity value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getNutritionalInfoId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getNutritionalInfoId());
                }
                if (value.getUnit() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUnit());
                }
                if (value.getValue() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getValue());
                }
            }
        };
        // Writes gda rows, with the same layout and lookup key as per_100g and per_serving.
        this.__insertionAdapterOfRoomGdaEntity = new EntityInsertionAdapter<RoomGdaEntity>(__db2) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `gda` (`id`,`nutritionalInfoId`,`unit`,`value`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RoomGdaEntity value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getNutritionalInfoId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getNutritionalInfoId());
                }
                if (value.getUnit() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUnit());
                }
                if (value.getValue() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getValue());
                }
            }
        };
        // Writes a bundle's fulfillment rows; each fulfillmentId is then the parentId of that
        // fulfillment's prices and the fulfillmentId of its dnr levels.
        this.__insertionAdapterOfRoomFulfillmentEntity = new EntityInsertionAdapter<RoomFulfillmentEntity>(__db2) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `fulfillment` (`fulfillmentId`,`bundleId`,`fulfillmentTypeRealm`,`deliveryMode`,`deliveryDate`,`availabilityRealm`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RoomFulfillmentEntity value) {
                if (value.getFulfillmentId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getFulfillmentId());
                }
                if (value.getBundleId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getBundleId());
                }
                if (value.getFulfillmentTypeRealm() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getFulfillmentTypeRealm());
                }
                if (value.getDeliveryMode() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getDeliveryMode());
                }
                // deliveryDate is stored as plain text, not through the Date converter, and is
                // read back unchanged as a String.
                if (value.getDeliveryDate() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getDeliveryDate());
                }
                if (value.getAvailabilityRealm() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getAvailabilityRealm());
                }
            }
        };
        // Writes dnr level rows; each refers to a fulfillment through fulfillmentId and carries
        // four REAL amounts.
        this.__insertionAdapterOfRoomDnrLevelEntity = new EntityInsertionAdapter<RoomDnrLevelEntity>(__db2) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `dnr_level` (`dnrId`,`fulfillmentId`,`threshold`,`singleGross`,`singleNet`,`relativeDiscount`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RoomDnrLevelEntity value) {
                if (value.getDnrId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getDnrId());
                }
                if (value.getFulfillmentId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getFulfillmentId());
                }
                if (value.getThreshold() == null) {
                    stmt.bindNull(3);
                } else {
                    // Threshold, single gross, single net and relative discount are bound as
                    // doubles after their null checks, and as NULL otherwise.
                    stmt.bindDouble(3, value.getThreshold().doubleValue());
                }
                if (value.getSingleGross() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindDouble(4, value.getSingleGross().doubleValue());
                }
                if (value.getSingleNet() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindDouble(5, value.getSingleNet().doubleValue());
                }
                if (value.getRelativeDiscount() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindDouble(6, value.getRelativeDiscount().doubleValue());
                }
            }
        };
        // Empties the article table in one statement; only article is named here, so bundle and
        // the other child tables are not part of this DELETE.
        this.__preparedStmtOfClearArticle = new SharedSQLiteStatement(__db2) {
            @Override
            public String createQuery() {
                return "DELETE FROM article";
            }
        };
        // Empties the price table, which removes prices owned by bundles and by fulfillments
        // alike, since both kinds share it.
        this.__preparedStmtOfClearPrice = new SharedSQLiteStatement(__db2) {
            @Override
            public String createQuery() {
                return "DELETE FROM price";
            }
        };
        // Empties the cache_validity table, dropping every stored insertion date.
        this.__preparedStmtOfClearCacheValidity = new SharedSQLiteStatement(__db2) {
            @Override
            public String createQuery() {
                return "DELETE FROM cache_validity";
            }
        };
    }

    /**
     * Returns an empty list because the only converter is constructed inside this class rather
     * than supplied from outside.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Inserts one cache validity row and resolves to its SQLite rowid. Because of OR REPLACE, a
     * colliding insert removes the old row, and the rowid returned is that of the newly written
     * replacement.
     */
    @Override
    public Object insertCacheValidity(final RoomCacheValidityEntity cacheValidityEntity, Continuation<? super Long> continuation) {
        // The true flag marks the Callable as transactional for CoroutinesRoom; the Continuation
        // resumes with the Long the Callable returns, or with the exception it throws.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                // An explicit transaction wraps the insert: begin here, mark success only after
                // the insert returns, end in finally, so an exception from binding or from SQLite
                // leaves nothing written.
                WebshopRoomDao_TestDatabase_Impl.this.__db.beginTransaction();
                try {
                    // insertAndReturnId runs the adapter's statement with this entity's values
                    // bound and yields the rowid of the row written.
                    long _result = WebshopRoomDao_TestDatabase_Impl.this.__insertionAdapterOfRoomCacheValidityEntity.insertAndReturnId(cacheValidityEntity);
                    // Must come after the insert and before endTransaction; without this mark,
                    // endTransaction rolls the insert back.
                    WebshopRoomDao_TestDatabase_Impl.this.__db.setTransactionSuccessful();
                    return Long.valueOf(_result);
                } finally {
                    // Runs on success and on failure alike; on the failure path no success mark
                    // was set, so the insert is undone.
                    WebshopRoomDao_TestDatabase_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Inserts one article row and resolves to its rowid through the same begin, insert, mark, end
     * pattern; bundles and other children are written by their own methods or by insertAll.
     */
    @Override
    public Object insertArticle(final RoomArticleEntity articleEntity, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                WebshopRoomDao_TestDatabase_Impl.this.__db.beginTransaction();
                try {
                    long _result = WebshopRoomDao_TestDatabase_Impl.this.__insertionAdapterOfRoomArticleEntity.insertAndReturnId(articleEntity);
                    WebshopRoomDao_TestDatabase_Impl.this.__db.setTransactionSuccessful();
                    return Long.valueOf(_result);
                } finally {
                    WebshopRoomDao_TestDatabase_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Inserts one bundle row with its thirteen columns and resolves to its rowid.
     */
    @Override
    public Object insertBundle(final RoomBundleEntity bundleEntity, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                WebshopRoomDao_TestDatabase_Impl.this.__db.beginTransaction();
                try {
                    long _result = WebshopRoomDao_TestDatabase_Impl.this.__insertionAdapterOfRoomBundleEntity.insertAndReturnId(bundleEntity);
                    WebshopRoomDao_TestDatabase_Impl.this.__db.setTransactionSuccessful();
                    return Long.valueOf(_result);
                } finally {
                    WebshopRoomDao_TestDatabase_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Inserts one price row and resolves to its rowid; the caller chooses the owner by setting
     * parentId to a bundle id or a fulfillment id.
     */
    @Override
    public Object insertPrice(final RoomPriceEntity priceEntity, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                WebshopRoomDao_TestDatabase_Impl.this.__db.beginTransaction();
                try {
                    long _result = WebshopRoomDao_TestDatabase_Impl.this.__insertionAdapterOfRoomPriceEntity.insertAndReturnId(priceEntity);
                    WebshopRoomDao_TestDatabase_Impl.this.__db.setTransactionSuccessful();
                    return Long.valueOf(_result);
                } finally {
                    WebshopRoomDao_TestDatabase_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Inserts one promotion row and resolves to its rowid; its dates are converted inside the
     * adapter's bind.
     */
    @Override
    public Object insertPromotion(final RoomPromotionEntity promotionEntity, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                WebshopRoomDao_TestDatabase_Impl.this.__db.beginTransaction();
                try {
                    long _result = WebshopRoomDao_TestDatabase_Impl.this.__insertionAdapterOfRoomPromotionEntity.insertAndReturnId(promotionEntity);
                    WebshopRoomDao_TestDatabase_Impl.this.__db.setTransactionSuccessful();
                    return Long.valueOf(_result);
                } finally {
                    WebshopRoomDao_TestDatabase_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Inserts one label row and resolves to its rowid.
     */
    @Override
    public Object insertLabel(final RoomLabelEntity labelEntity, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                WebshopRoomDao_TestDatabase_Impl.this.__db.beginTransaction();
                try {
                    long _result = WebshopRoomDao_TestDatabase_Impl.this.__insertionAdapterOfRoomLabelEntity.insertAndReturnId(labelEntity);
                    WebshopRoomDao_TestDatabase_Impl.this.__db.setTransactionSuccessful();
                    return Long.valueOf(_result);
                } finally {
                    WebshopRoomDao_TestDatabase_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Inserts one weight-per-piece row and resolves to its rowid.
     */
    @Override
    public Object insertWeightPerPiece(final RoomWeightPerPieceEntity weightPerPieceEntity, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                WebshopRoomDao_TestDatabase_Impl.this.__db.beginTransaction();
                try {
                    long _result = WebshopRoomDao_TestDatabase_Impl.this.__insertionAdapterOfRoomWeightPerPieceEntity.insertAndReturnId(weightPerPieceEntity);
                    WebshopRoomDao_TestDatabase_Impl.this.__db.setTransactionSuccessful();
                    return Long.valueOf(_result);
                } finally {
                    WebshopRoomDao_TestDatabase_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Inserts one net content weight row and resolves to its rowid.
     */
    @Override
    public Object insertNetContentWeight(final RoomNetContentWeightEntity netContentWeightEntity, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                WebshopRoomDao_TestDatabase_Impl.this.__db.beginTransaction();
                try {
                    long _result = WebshopRoomDao_TestDatabase_Impl.this.__insertionAdapterOfRoomNetContentWeightEntity.insertAndReturnId(netContentWeightEntity);
                    WebshopRoomDao_TestDatabase_Impl.this.__db.setTransactionSuccessful();
                    return Long.valueOf(_result);
                } finally {
                    WebshopRoomDao_TestDatabase_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Inserts one image row and resolves to its rowid.
     */
    @Override
    public Object insertImage(final RoomImageEntity imageEntity, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                WebshopRoomDao_TestDatabase_Impl.this.__db.beginTransaction();
                try {
                    long _result = WebshopRoomDao_TestDatabase_Impl.this.__insertionAdapterOfRoomImageEntity.insertAndReturnId(imageEntity);
                    WebshopRoomDao_TestDatabase_Impl.this.__db.setTransactionSuccessful();
                    return Long.valueOf(_result);
                } finally {
                    WebshopRoomDao_TestDatabase_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Inserts one info row, with its value list JSON-encoded by the adapter, and resolves to its
     * rowid.
     */
    @Override
    public Object insertInfo(final RoomInfoEntity infoEntity, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                WebshopRoomDao_TestDatabase_Impl.this.__db.beginTransaction();
                try {
                    long _result = WebshopRoomDao_TestDatabase_Impl.this.__insertionAdapterOfRoomInfoEntity.insertAndReturnId(infoEntity);
                    WebshopRoomDao_TestDatabase_Impl.this.__db.setTransactionSuccessful();
                    return Long.valueOf(_result);
                } finally {
                    WebshopRoomDao_TestDatabase_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Inserts one reference bundle id row and resolves to its rowid.
     */
    @Override
    public Object insertReferenceBundle(final RoomReferencedBundleIdEntity referencedBundleIdEntity, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                WebshopRoomDao_TestDatabase_Impl.this.__db.beginTransaction();
                try {
                    long _result = WebshopRoomDao_TestDatabase_Impl.this.__insertionAdapterOfRoomReferencedBundleIdEntity.insertAndReturnId(referencedBundleIdEntity);
                    WebshopRoomDao_TestDatabase_Impl.this.__db.setTransactionSuccessful();
                    return Long.valueOf(_result);
                } finally {
                    WebshopRoomDao_TestDatabase_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Inserts one nutritional information header and resolves to its rowid; its per-100g,
     * per-serving and gda values are written by their own methods.
     */
    @Override
    public Object insertNutritionalInformation(final RoomNutritionalInformationEntity nutritionalInformationEntity, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                WebshopRoomDao_TestDatabase_Impl.this.__db.beginTransaction();
                try {
                    long _result = WebshopRoomDao_TestDatabase_Impl.this.__insertionAdapterOfRoomNutritionalInformationEntity.insertAndReturnId(nutritionalInformationEntity);
                    WebshopRoomDao_TestDatabase_Impl.this.__db.setTransactionSuccessful();
                    return Long.valueOf(_result);
                } finally {
                    WebshopRoomDao_TestDatabase_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Inserts one per-100g row and resolves to its rowid.
     */
    @Override
    public Object insertPer100g(final RoomPer100gEntity per100gEntity, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                WebshopRoomDao_TestDatabase_Impl.this.__db.beginTransaction();
                try {
                    long _result = WebshopRoomDao_TestDatabase_Impl.this.__insertionAdapterOfRoomPer100gEntity.insertAndReturnId(per100gEntity);
                    WebshopRoomDao_TestDatabase_Impl.this.__db.setTransactionSuccessful();
                    return Long.valueOf(_result);
                } finally {
                    WebshopRoomDao_TestDatabase_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Inserts one per-serving row and resolves to its rowid.
     */
    @Override
    public Object insertPerServing(final RoomPerServingEntity perServingEntity, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                WebshopRoomDao_TestDatabase_Impl.this.__db.beginTransaction();
                try {
                    long _result = WebshopRoomDao_TestDatabase_Impl.this.__insertionAdapterOfRoomPerServingEntity.insertAndReturnId(perServingEntity);
                    WebshopRoomDao_TestDatabase_Impl.this.__db.setTransactionSuccessful();
                    return Long.valueOf(_result);
                } finally {
                    WebshopRoomDao_TestDatabase_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Inserts one gda row and resolves to its rowid.
     */
    @Override
    public Object insertGda(final RoomGdaEntity gdaEntity, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                WebshopRoomDao_TestDatabase_Impl.this.__db.beginTransaction();
                try {
                    long _result = WebshopRoomDao_TestDatabase_Impl.this.__insertionAdapterOfRoomGdaEntity.insertAndReturnId(gdaEntity);
                    WebshopRoomDao_TestDatabase_Impl.this.__db.setTransactionSuccessful();
                    return Long.valueOf(_result);
                } finally {
                    WebshopRoomDao_TestDatabase_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Inserts one fulfillment row and resolves to its rowid; its prices and dnr levels go in
     * through insertPrice and insertDnrLevel.
     */
    @Override
    public Object insertFulfillment(final RoomFulfillmentEntity fulfillmentEntity, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                WebshopRoomDao_TestDatabase_Impl.this.__db.beginTransaction();
                try {
                    long _result = WebshopRoomDao_TestDatabase_Impl.this.__insertionAdapterOfRoomFulfillmentEntity.insertAndReturnId(fulfillmentEntity);
                    WebshopRoomDao_TestDatabase_Impl.this.__db.setTransactionSuccessful();
                    return Long.valueOf(_result);
                } finally {
                    WebshopRoomDao_TestDatabase_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Inserts one dnr level row and resolves to its rowid.
     */
    @Override
    public Object insertDnrLevel(final RoomDnrLevelEntity dnrLevelEntity, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                WebshopRoomDao_TestDatabase_Impl.this.__db.beginTransaction();
                try {
                    long _result = WebshopRoomDao_TestDatabase_Impl.this.__insertionAdapterOfRoomDnrLevelEntity.insertAndReturnId(dnrLevelEntity);
                    WebshopRoomDao_TestDatabase_Impl.this.__db.setTransactionSuccessful();
                    return Long.valueOf(_result);
                } finally {
                    WebshopRoomDao_TestDatabase_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Deletes every article row and resolves to Unit; the deleted-row count from
     * executeUpdateDelete is discarded.
     */
    @Override
    public Object clearArticle(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Acquired before the transaction begins and released after it ends, both inside
                // the Callable; the finally block makes sure the release happens even when the
                // DELETE throws.
                SupportSQLiteStatement _stmt = WebshopRoomDao_TestDatabase_Impl.this.__preparedStmtOfClearArticle.acquire();
                WebshopRoomDao_TestDatabase_Impl.this.__db.beginTransaction();
                try {
                    // Runs the DELETE inside the transaction; its returned row count is not used.
                    _stmt.executeUpdateDelete();
                    WebshopRoomDao_TestDatabase_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    WebshopRoomDao_TestDatabase_Impl.this.__db.endTransaction();
                    // Hands the compiled statement back after endTransaction so the next
                    // clearArticle call can reuse it.
                    WebshopRoomDao_TestDatabase_Impl.this.__preparedStmtOfClearArticle.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Deletes every price row, for bundle and fulfillment owners alike, and resolves to Unit.
     */
    @Override
    public Object clearPrice(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement _stmt = WebshopRoomDao_TestDatabase_Impl.this.__preparedStmtOfClearPrice.acquire();
                WebshopRoomDao_TestDatabase_Impl.this.__db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    WebshopRoomDao_TestDatabase_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    WebshopRoomDao_TestDatabase_Impl.this.__db.endTransaction();
                    WebshopRoomDao_TestDatabase_Impl.this.__preparedStmtOfClearPrice.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Deletes every cache validity row and resolves to Unit, with the same acquire, transaction,
     * release order as clearArticle.
     */
    @Override
    public Object clearCacheValidity(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement _stmt = WebshopRoomDao_TestDatabase_Impl.this.__preparedStmtOfClearCacheValidity.acquire();
                WebshopRoomDao_TestDatabase_Impl.this.__db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    WebshopRoomDao_TestDatabase_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    WebshopRoomDao_TestDatabase_Impl.this.__db.endTransaction();
                    WebshopRoomDao_TestDatabase_Impl.this.__preparedStmtOfClearCacheValidity.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Writes seventeen lists in one transaction and resolves to Unit: either every row goes in or,
     * when any insert throws, none of them remain. Each adapter's insert(Iterable) loops over its
     * list with the shared compiled statement, so an empty list simply adds nothing to that table.
     */
    @Override
    public Object insertAll(final List<RoomCacheValidityEntity> cacheValidity, final List<? extends RoomArticleEntity> articles, final List<? extends RoomBundleEntity> bundles, final List<? extends RoomPriceEntity> prices, final List<? extends RoomPromotionEntity> promotions, final List<RoomLabelEntity> labels, final List<RoomWeightPerPieceEntity> weightPerPiece, final List<RoomNetContentWeightEntity> netContentWeight, final List<RoomImageEntity> images, final List<RoomInfoEntity> info, final List<RoomReferencedBundleIdEntity> referencedBundleId, final List<? extends RoomNutritionalInformationEntity> nutritionalInformation, final List<RoomPer100gEntity> per100g, final List<RoomPerServingEntity> perServing, final List<RoomGdaEntity> gda, final List<? extends RoomFulfillmentEntity> fulfillment, final List<RoomDnrLevelEntity> dnrLevel, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // One transaction for all seventeen tables, so a reader running its own
                // transaction sees either none or all of these rows.
                WebshopRoomDao_TestDatabase_Impl.this.__db.beginTransaction();
                try {
                    // Tables are filled in parameter order, cache validity, articles and bundles
                    // before their children; each list uses the same OR REPLACE statement as the
                    // matching single insert.
                    WebshopRoomDao_TestDatabase_Impl.this.__insertionAdapterOfRoomCacheValidityEntity.insert(cacheValidity);
                    WebshopRoomDao_TestDatabase_Impl.this.__insertionAdapterOfRoomArticleEntity.insert(articles);
                    WebshopRoomDao_TestDatabase_Impl.this.__insertionAdapterOfRoomBundleEntity.insert(bundles);
                    WebshopRoomDao_TestDatabase_Impl.this.__insertionAdapterOfRoomPriceEntity.insert(prices);
                    WebshopRoomDao_TestDatabase_Impl.this.__insertionAdapterOfRoomPromotionEntity.insert(promotions);
                    WebshopRoomDao_TestDatabase_Impl.this.__insertionAdapterOfRoomLabelEntity.insert(labels);
                    WebshopRoomDao_TestDatabase_Impl.this.__insertionAdapterOfRoomWeightPerPieceEntity.insert(weightPerPiece);
                    WebshopRoomDao_TestDatabase_Impl.this.__insertionAdapterOfRoomNetContentWeightEntity.insert(netContentWeight);
                    WebshopRoomDao_TestDatabase_Impl.this.__insertionAdapterOfRoomImageEntity.insert(images);
                    WebshopRoomDao_TestDatabase_Impl.this.__insertionAdapterOfRoomInfoEntity.insert(info);
                    WebshopRoomDao_TestDatabase_Impl.this.__insertionAdapterOfRoomReferencedBundleIdEntity.insert(referencedBundleId);
                    WebshopRoomDao_TestDatabase_Impl.this.__insertionAdapterOfRoomNutritionalInformationEntity.insert(nutritionalInformation);
                    WebshopRoomDao_TestDatabase_Impl.this.__insertionAdapterOfRoomPer100gEntity.insert(per100g);
                    WebshopRoomDao_TestDatabase_Impl.this.__insertionAdapterOfRoomPerServingEntity.insert(perServing);
                    WebshopRoomDao_TestDatabase_Impl.this.__insertionAdapterOfRoomGdaEntity.insert(gda);
                    WebshopRoomDao_TestDatabase_Impl.this.__insertionAdapterOfRoomFulfillmentEntity.insert(fulfillment);
                    WebshopRoomDao_TestDatabase_Impl.this.__insertionAdapterOfRoomDnrLevelEntity.insert(dnrLevel);
                    // Reached only when all seventeen inserts returned normally; endTransaction
                    // below then commits them together.
                    WebshopRoomDao_TestDatabase_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    WebshopRoomDao_TestDatabase_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Loads one article with its full bundle tree, or null when no row has this shopVariantId. A
     * first cursor pass collects article keys, the bundle helper then fills them level by level
     * with one query per child table, and a second step builds the RoomArticle from the first row.
     */
    @Override
    public Object getArticleByIdCoroutine(String articleId, Continuation<? super RoomArticle> continuation) {
        // One ? and one bind argument; the pooled query object is acquired here, outside the
        // Callable, and released in the Callable's finally block once the cursor is closed.
        String _sql = "SELECT * FROM article WHERE shopVariantId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null articleId binds NULL, and shopVariantId=NULL is never true in SQL, so that call
        // finds no row and resolves to null.
        if (articleId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, articleId);
        }
        // Passes the transaction flag and a cancellation signal created by DBUtil to
        // CoroutinesRoom, which runs the Callable and resumes the Continuation with the article or
        // null.
        return CoroutinesRoom.execute(this.__db, true, DBUtil.createCancellationSignal(), new Callable<RoomArticle>() {
            @Override
            public RoomArticle call() throws Exception {
                String _tmpAvailability;
                // A transaction around a read keeps the article query and every nested child query
                // inside one transaction, so all of them see the same committed state; it is
                // marked successful at the end and closed in the outer finally.
                WebshopRoomDao_TestDatabase_Impl.this.__db.beginTransaction();
                try {
                    // The true copy flag is passed here and in every fetch helper that rewinds its
                    // cursor and runs further queries before its second pass; the leaf helpers,
                    // which read their cursor once, pass false.
                    Cursor _cursor = DBUtil.query(WebshopRoomDao_TestDatabase_Impl.this.__db, _statement, true, null);
                    try {
                        // Indexes are looked up by column name and throw when a column is missing,
                        // so a schema change that renames an article column fails here rather than
                        // reading wrong values.
                        int _cursorIndexOfShopVariantId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopVariantId");
                        int _cursorIndexOfAvailability = CursorUtil.getColumnIndexOrThrow(_cursor, "availability");
                        int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
                        int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                        int _cursorIndexOfCategoryIds = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIds");
                        // Parent map for the bundle helper: each article key maps to the list its
                        // bundles will be appended to.
                        ArrayMap<String, ArrayList<RoomBundle>> _collectionBundle = new ArrayMap<>();
                        // First pass over every row: register each shopVariantId once with an
                        // empty list; a key seen before keeps the list it already has.
                        while (_cursor.moveToNext()) {
                            String _tmpKey = _cursor.getString(_cursorIndexOfShopVariantId);
                            if (_collectionBundle.get(_tmpKey) == null) {
                                _collectionBundle.put(_tmpKey, new ArrayList<RoomBundle>());
                            }
                        }
                        // Rewinds to before the first row so moveToFirst below starts over the
                        // same result.
                        _cursor.moveToPosition(-1);
                        // Fills the lists in the map with RoomBundle objects that already carry
                        // their prices, weights, images, info, nutrition, reference ids and
                        // fulfillments before the article itself is built.
                        WebshopRoomDao_TestDatabase_Impl.this.__fetchRelationshipbundleAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomBundle(_collectionBundle);
                        RoomArticle roomArticle = null;
                        // Only the first row becomes the result; with no rows the key map stayed
                        // empty, the bundle helper returned at once, and the method resolves to
                        // null.
                        if (_cursor.moveToFirst()) {
                            String _tmpShopVariantId = null;
                            if (_cursor.isNull(_cursorIndexOfShopVariantId)) {
                                _tmpShopVariantId = null;
                            } else {
                                _tmpShopVariantId = _cursor.getString(_cursorIndexOfShopVariantId);
                            }
                            if (_cursor.isNull(_cursorIndexOfAvailability)) {
                                _tmpAvailability = null;
                            } else {
                                _tmpAvailability = _cursor.getString(_cursorIndexOfAvailability);
                            }
                            String _tmpImageUrl = null;
                            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                                _tmpImageUrl = null;
                            } else {
                                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                            }
                            String _tmpName = null;
                            if (_cursor.isNull(_cursorIndexOfName)) {
                                _tmpName = null;
                            } else {
                                _tmpName = _cursor.getString(_cursorIndexOfName);
                            }
                            String _tmpCategoryIds = null;
                            if (_cursor.isNull(_cursorIndexOfCategoryIds)) {
                                _tmpCategoryIds = null;
                            } else {
                                _tmpCategoryIds = _cursor.getString(_cursorIndexOfCategoryIds);
                            }
                            // Decodes the category id list from the stored string; a NULL column
                            // is passed on as null for the converter to deal with.
                            List<String> _tmpCategoryIdList = WebshopRoomDao_TestDatabase_Impl.this.__converters.fromJson(_tmpCategoryIds);
                            // Looks up the bundle list by the key read straight from the cursor;
                            // the empty-list fallback below means the article never receives a
                            // null bundle list.
                            ArrayList<RoomBundle> _tmpBundle = _collectionBundle.get(_cursor.getString(_cursorIndexOfShopVariantId));
                            if (_tmpBundle == null) {
                                _tmpBundle = new ArrayList<>();
                            }
                            // The bundle list handed to the article is the very list the helper
                            // filled, not a copy.
                            roomArticle = new RoomArticle(_tmpShopVariantId, _tmpAvailability, _tmpImageUrl, _tmpName, _tmpCategoryIdList, _tmpBundle);
                        }
                        // Marks success before returning; the finally blocks then close the
                        // cursor, release the query and end the transaction, in that order.
                        WebshopRoomDao_TestDatabase_Impl.this.__db.setTransactionSuccessful();
                        return roomArticle;
                    } finally {
                        // The cursor is closed first and the pooled query released afterwards,
                        // whether or not building the article threw.
                        _cursor.close();
                        _statement.release();
                    }
                } finally {
                    WebshopRoomDao_TestDatabase_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Reads the stored insertion date for one article, resolving to null when no row matches;
     * unlike the article read it loads no child relations.
     */
    @Override
    public Object getCacheValidityByIdCoroutine(String articleId, Continuation<? super RoomCacheValidityEntity> continuation) {
        // As in the article read, a null articleId binds NULL, which never matches, so that call
        // resolves to null.
        String _sql = "SELECT * FROM cache_validity WHERE articleId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (articleId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, articleId);
        }
        return CoroutinesRoom.execute(this.__db, true, DBUtil.createCancellationSignal(), new Callable<RoomCacheValidityEntity>() {
            @Override
            public RoomCacheValidityEntity call() throws Exception {
                WebshopRoomDao_TestDatabase_Impl.this.__db.beginTransaction();
                try {
                    // False copy flag: this cursor is read once, with no nested queries between
                    // passes.
                    Cursor _cursor = DBUtil.query(WebshopRoomDao_TestDatabase_Impl.this.__db, _statement, false, null);
                    try {
                        int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleId");
                        int _cursorIndexOfInsertionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "insertionDate");
                        RoomCacheValidityEntity roomCacheValidityEntity = null;
                        // Only the first row is used; when no row matches, the result stays null.
                        if (_cursor.moveToFirst()) {
                            String _tmpArticleId = null;
                            if (_cursor.isNull(_cursorIndexOfArticleId)) {
                                _tmpArticleId = null;
                            } else {
                                _tmpArticleId = _cursor.getString(_cursorIndexOfArticleId);
                            }
                            // The timestamp column is read as a Long only when not NULL, and that
                            // Long or null goes to toDate, mirroring toTimestamp in the insert
                            // adapter.
                            Long _tmp = null;
                            if (!_cursor.isNull(_cursorIndexOfInsertionDate)) {
                                _tmp = Long.valueOf(_cursor.getLong(_cursorIndexOfInsertionDate));
                            }
                            // The rebuilt entity carries exactly the two stored columns; nothing
                            // else is loaded.
                            roomCacheValidityEntity = new RoomCacheValidityEntity(_tmpArticleId, WebshopRoomDao_TestDatabase_Impl.this.__converters.toDate(_tmp));
                        }
                        WebshopRoomDao_TestDatabase_Impl.this.__db.setTransactionSuccessful();
                        return roomCacheValidityEntity;
                    } finally {
                        _cursor.close();
                        _statement.release();
                    }
                } finally {
                    WebshopRoomDao_TestDatabase_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Fills, for each article key in the map, its pre-made list with RoomBundle objects whose
     * articleShopVariantId equals that key. It first collects the bundle ids of all matching rows,
     * runs the eight child helpers for price, both weights, images, info, nutrition, reference ids
     * and fulfillments, and only then builds each bundle from those filled maps. Keys without
     * bundles keep their empty lists.
     */
    private void __fetchRelationshipbundleAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomBundle(ArrayMap<String, ArrayList<RoomBundle>> _map) {
        Set<String> _keySet = _map.keySet();
        // An empty map returns at once, so a query with an empty IN list is never built.
        if (!_keySet.isEmpty()) {
            // Above 999 keys the map is split into chunks of at most 999, each passed back to this
            // method, so no single query binds more than 999 parameters, a limit older SQLite
            // builds impose by default. For 2000 keys that gives chunks of 999, 999 and 2, so
            // three queries.
            if (_map.size() > 999) {
                ArrayMap<String, ArrayList<RoomBundle>> _tmpInnerMap = new ArrayMap<>(999);
                int _containerIndex = 0;
                int _mapIndex = 0;
                int _limit = _map.size();
                while (_mapIndex < _limit) {
                    // The chunk holds the same list objects as the outer map, so bundles added
                    // during the recursive call land directly in the caller's lists and nothing
                    // has to be copied back.
                    _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                    _mapIndex++;
                    _containerIndex++;
                    // Each full chunk is fetched at once and replaced by a fresh map, with the
                    // count reset to zero.
                    if (_containerIndex == 999) {
                        __fetchRelationshipbundleAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomBundle(_tmpInnerMap);
                        _tmpInnerMap = new ArrayMap<>(999);
                        _containerIndex = 0;
                    }
                }
                // Fetches the final partial chunk; with exactly 1998 keys the count is already 0
                // here and no extra call is made.
                if (_containerIndex > 0) {
                    __fetchRelationshipbundleAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomBundle(_tmpInnerMap);
                }
                return;
            }
            StringBuilder _stringBuilder = StringUtil.newStringBuilder();
            // Columns are listed explicitly so their cursor positions are fixed at 0 to 12; the
            // reads below use these positions, so reordering the list would shift every value into
            // the wrong field.
            _stringBuilder.append("SELECT `bundleId`,`articleShopVariantId`,`availabilityRealm`,`brand`,`bundleDescriptor`,`bundleSize`,`buyable`,`description`,`displayId`,`longDescription`,`shopBundleId`,`shopUrl`,`weightArticle` FROM `bundle` WHERE `articleShopVariantId` IN (");
            int _inputSize = _keySet.size();
            // Adds one ? per key, comma separated: three keys give IN (?,?,?).
            StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
            _stringBuilder.append(")");
            // The argument count equals the number of keys; nothing else is bound in this query.
            RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize + 0);
            Iterator<String> it = _keySet.iterator();
            int _argIndex = 1;
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                String _item = it.next();
                // A null key binds NULL, and an IN test never matches NULL, so such a key keeps
                // its empty list.
                if (_item == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, _item);
                }
                _argIndex++;
            }
            // True copy flag, because this cursor is rewound and eight helper queries run before
            // its second pass.
            Cursor _cursor = DBUtil.query(this.__db, _stmt, true, null);
            try {
                // Position of the article link column, used in the second pass to find the parent
                // list; if the column were absent the index would be -1 and the map would stay
                // unfilled.
                int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "articleShopVariantId");
                if (_itemKeyIndex != -1) {
                    // Child maps keyed by the bundle's own id: the first three hold one value per
                    // bundle and are filled in place, the other five hold lists to be appended to.
                    ArrayMap<String, RoomPrice> _collectionPrice = new ArrayMap<>();
                    ArrayMap<String, RoomWeightPerPieceEntity> _collectionWeightPerPiece = new ArrayMap<>();
                    ArrayMap<String, RoomNetContentWeightEntity> _collectionNetContentWeight = new ArrayMap<>();
                    ArrayMap<String, ArrayList<RoomImageEntity>> _collectionImage = new ArrayMap<>();
                    ArrayMap<String, ArrayList<RoomInfoEntity>> _collectionInfo = new ArrayMap<>();
                    ArrayMap<String, ArrayList<RoomNutritionalInformation>> _collectionNutritionalInformation = new ArrayMap<>();
                    ArrayMap<String, ArrayList<RoomReferencedBundleIdEntity>> _collectionReferencedBundleId = new ArrayMap<>();
                    ArrayMap<String, ArrayList<RoomFulfillment>> _collectionFulfillment = new ArrayMap<>();
                    while (_cursor.moveToNext()) {
                        // Single-valued maps get the bundle id with a null placeholder; a helper
                        // that finds a row replaces the null, otherwise the bundle gets null for
                        // that field.
                        _collectionPrice.put(_cursor.getString(0), null);
                        _collectionWeightPerPiece.put(_cursor.getString(0), null);
                        _collectionNetContentWeight.put(_cursor.getString(0), null);
                        String _tmpKey = _cursor.getString(0);
                        // List-valued maps get one empty list per bundle id; the check keeps an
                        // existing list instead of replacing it.
                        if (_collectionImage.get(_tmpKey) == null) {
                            _collectionImage.put(_tmpKey, new ArrayList<RoomImageEntity>());
                        }
                        String _tmpKey2 = _cursor.getString(0);
                        if (_collectionInfo.get(_tmpKey2) == null) {
                            _collectionInfo.put(_tmpKey2, new ArrayList<RoomInfoEntity>());
                        }
                        String _tmpKey3 = _cursor.getString(0);
                        if (_collectionNutritionalInformation.get(_tmpKey3) == null) {
                            _collectionNutritionalInformation.put(_tmpKey3, new ArrayList<RoomNutritionalInformation>());
                        }
                        String _tmpKey4 = _cursor.getString(0);
                        if (_collectionReferencedBundleId.get(_tmpKey4) == null) {
                            _collectionReferencedBundleId.put(_tmpKey4, new ArrayList<RoomReferencedBundleIdEntity>());
                        }
                        String _tmpKey5 = _cursor.getString(0);
                        if (_collectionFulfillment.get(_tmpKey5) == null) {
                            _collectionFulfillment.put(_tmpKey5, new ArrayList<RoomFulfillment>());
                        }
                    }
                    // Rewinds so the second pass sees every bundle row again once the helpers have
                    // filled the child maps.
                    _cursor.moveToPosition(-1);
                    // Prices are looked up with bundle ids matched against parentId; the helper
                    // writes each found RoomPrice back into this map under its bundle id.
                    __fetchRelationshippriceAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomPrice(_collectionPrice);
                    __fetchRelationshipweightPerPieceAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomWeightPerPieceEntity(_collectionWeightPerPiece);
                    __fetchRelationshipnetContentWeightAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomNetContentWeightEntity(_collectionNetContentWeight);
                    // Images, info, nutrition, reference ids and fulfillments append to the lists
                    // registered above; the nutrition and fulfillment helpers run their own nested
                    // lookups first.
                    __fetchRelationshipimageAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomImageEntity(_collectionImage);
                    __fetchRelationshipinfoAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomInfoEntity(_collectionInfo);
                    __fetchRelationshipnutritionalInformationAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomNutritionalInformation(_collectionNutritionalInformation);
                    __fetchRelationshipreferenceBundleIdAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomReferencedBundleIdEntity(_collectionReferencedBundleId);
                    __fetchRelationshipfulfillmentAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomFulfillment(_collectionFulfillment);
                    while (_cursor.moveToNext()) {
                        // Finds the article's list through this row's articleShopVariantId; a row
                        // whose key is not in the map is skipped.
                        ArrayList<RoomBundle> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
                        if (_tmpRelation != null) {
                            String _tmpBundleId;
                            // Column 0 is bundleId; every value is read only after its NULL check,
                            // so a NULL column becomes a null field rather than an empty or zero
                            // value.
                            if (_cursor.isNull(0)) {
                                _tmpBundleId = null;
                            } else {
                                _tmpBundleId = _cursor.getString(0);
                            }
                            String _tmpArticleShopVariantId;
                            if (_cursor.isNull(1)) {
                                _tmpArticleShopVariantId = null;
                            } else {
                                _tmpArticleShopVariantId = _cursor.getString(1);
                            }
                            String _tmpAvailabilityRealm;
                            if (_cursor.isNull(2)) {
                                _tmpAvailabilityRealm = null;
                            } else {
                                _tmpAvailabilityRealm = _cursor.getString(2);
                            }
                            String _tmpBrand;
                            if (_cursor.isNull(3)) {
                                _tmpBrand = null;
                            } else {
                                _tmpBrand = _cursor.getString(3);
                            }
                            String _tmpBundleDescriptor;
                            if (_cursor.isNull(4)) {
                                _tmpBundleDescriptor = null;
                            } else {
                                _tmpBundleDescriptor = _cursor.getString(4);
                            }
                            String _tmpBundleSize;
                            if (_cursor.isNull(5)) {
                                _tmpBundleSize = null;
                            } else {
                                _tmpBundleSize = _cursor.getString(5);
                            }
                            // The buyable integer is read as an Integer first and then mapped:
                            // NULL gives null, 0 gives false, and any other value gives true.
                            Integer _tmpBuyableValue;
                            if (_cursor.isNull(6)) {
                                _tmpBuyableValue = null;
                            } else {
                                _tmpBuyableValue = Integer.valueOf(_cursor.getInt(6));
                            }
                            Boolean _tmpBuyable;
                            if (_tmpBuyableValue == null) {
                                _tmpBuyable = null;
                            } else {
                                _tmpBuyable = Boolean.valueOf(_tmpBuyableValue.intValue() != 0);
                            }
                            String _tmpDescription;
                            if (_cursor.isNull(7)) {
                                _tmpDescription = null;
                            } else {
                                _tmpDescription = _cursor.getString(7);
                            }
                            String _tmpDisplayId;
                            if (_cursor.isNull(8)) {
                                _tmpDisplayId = null;
                            } else {
                                _tmpDisplayId = _cursor.getString(8);
                            }
                            String _tmpLongDescription;
                            if (_cursor.isNull(9)) {
                                _tmpLongDescription = null;
                            } else {
                                _tmpLongDescription = _cursor.getString(9);
                            }
                            String _tmpShopBundleId;
                            if (_cursor.isNull(10)) {
                                _tmpShopBundleId = null;
                            } else {
                                _tmpShopBundleId = _cursor.getString(10);
                            }
                            String _tmpShopUrl;
                            if (_cursor.isNull(11)) {
                                _tmpShopUrl = null;
                            } else {
                                _tmpShopUrl = _cursor.getString(11);
                            }
                            // weightArticle uses the same integer to Boolean mapping as buyable,
                            // read from column 12.
                            Integer _tmpWeightArticleValue;
                            if (_cursor.isNull(12)) {
                                _tmpWeightArticleValue = null;
                            } else {
                                _tmpWeightArticleValue = Integer.valueOf(_cursor.getInt(12));
                            }
                            Boolean _tmpWeightArticle;
                            if (_tmpWeightArticleValue == null) {
                                _tmpWeightArticle = null;
                            } else {
                                _tmpWeightArticle = Boolean.valueOf(_tmpWeightArticleValue.intValue() != 0);
                            }
                            // Child values are looked up by this row's bundleId; the three
                            // single-valued ones are null when their helper found no row for that
                            // id.
                            RoomPrice _tmpPrice = _collectionPrice.get(_cursor.getString(0));
                            RoomWeightPerPieceEntity _tmpWeightPerPiece = _collectionWeightPerPiece.get(_cursor.getString(0));
                            RoomNetContentWeightEntity _tmpNetContentWeight = _collectionNetContentWeight.get(_cursor.getString(0));
                            ArrayList<RoomImageEntity> _tmpImage = _collectionImage.get(_cursor.getString(0));
                            // A missing list becomes a fresh empty one, so a bundle never carries
                            // a null collection.
                            if (_tmpImage == null) {
                                _tmpImage = new ArrayList<>();
                            }
                            ArrayList<RoomInfoEntity> _tmpInfo = _collectionInfo.get(_cursor.getString(0));
                            if (_tmpInfo == null) {
                                _tmpInfo = new ArrayList<>();
                            }
                            ArrayList<RoomNutritionalInformation> _tmpNutritionalInformation = _collectionNutritionalInformation.get(_cursor.getString(0));
                            if (_tmpNutritionalInformation == null) {
                                _tmpNutritionalInformation = new ArrayList<>();
                            }
                            ArrayList<RoomReferencedBundleIdEntity> _tmpReferencedBundleId = _collectionReferencedBundleId.get(_cursor.getString(0));
                            if (_tmpReferencedBundleId == null) {
                                _tmpReferencedBundleId = new ArrayList<>();
                            }
                            ArrayList<RoomFulfillment> _tmpFulfillment = _collectionFulfillment.get(_cursor.getString(0));
                            if (_tmpFulfillment == null) {
                                _tmpFulfillment = new ArrayList<>();
                            }
                            // The bundle is appended to its article's list, so bundles appear in
                            // the order the cursor returned them.
                            _tmpRelation.add(new RoomBundle(_tmpBundleId, _tmpArticleShopVariantId, _tmpAvailabilityRealm, _tmpBrand, _tmpBundleDescriptor, _tmpBundleSize, _tmpBuyable, _tmpDescription, _tmpDisplayId, _tmpLongDescription, _tmpShopBundleId, _tmpShopUrl, _tmpWeightArticle, _tmpPrice, _tmpWeightPerPiece, _tmpNetContentWeight, _tmpImage, _tmpInfo, _tmpNutritionalInformation, _tmpReferencedBundleId, _tmpFulfillment));
                        }
                    }
                }
            } finally {
                // Closes the cursor even when building a bundle throws; the surrounding
                // transaction belongs to the caller.
                _cursor.close();
            }
        }
    }

    /**
     * Fills each parentId key in the map with a RoomPrice and its promotion. It is called twice
     * per article load, once with bundle ids and once with fulfillment ids, and each time the map
     * holds null placeholders that this method overwrites in place. Keys without a price row keep
     * null.
     */
    private void __fetchRelationshippriceAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomPrice(ArrayMap<String, RoomPrice> _map) {
        Set<String> _keySet = _map.keySet();
        if (!_keySet.isEmpty()) {
            if (_map.size() > 999) {
                ArrayMap<String, RoomPrice> _tmpInnerMap = new ArrayMap<>(999);
                int _containerIndex = 0;
                int _mapIndex = 0;
                int _limit = _map.size();
                while (_mapIndex < _limit) {
                    // Only keys are copied into the chunk, with null values, because this helper
                    // writes new values instead of appending to shared lists.
                    _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
                    _mapIndex++;
                    _containerIndex++;
                    if (_containerIndex == 999) {
                        __fetchRelationshippriceAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomPrice(_tmpInnerMap);
                        // The chunk's filled values are copied back into the caller's map; putAll
                        // here only overwrites keys that already exist there, so the outer map's
                        // size and key order, which the keyAt loop depends on, stay the same.
                        _map.putAll((Map<String, RoomPrice>) _tmpInnerMap);
                        _tmpInnerMap = new ArrayMap<>(999);
                        _containerIndex = 0;
                    }
                }
                if (_containerIndex > 0) {
                    __fetchRelationshippriceAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomPrice(_tmpInnerMap);
                    _map.putAll((Map<String, RoomPrice>) _tmpInnerMap);
                }
                return;
            }
            StringBuilder _stringBuilder = StringUtil.newStringBuilder();
            // Selects the prices whose parentId is among the keys, with the twelve columns at
            // positions 0 to 11.
            _stringBuilder.append("SELECT `priceId`,`parentId`,`articleGross`,`articleNet`,`articleVatAmount`,`strikeThroughNet`,`strikeThroughGross`,`appliedAdjustments`,`depositGross`,`depositNet`,`currency`,`shelfPrice` FROM `price` WHERE `parentId` IN (");
            int _inputSize = _keySet.size();
            StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
            _stringBuilder.append(")");
            RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize + 0);
            Iterator<String> it = _keySet.iterator();
            int _argIndex = 1;
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                String _item = it.next();
                if (_item == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, _item);
                }
                _argIndex++;
            }
            // True copy flag: the cursor is rewound after the promotion helper has run its own
            // query.
            Cursor _cursor = DBUtil.query(this.__db, _stmt, true, null);
            try {
                int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentId");
                if (_itemKeyIndex != -1) {
                    // Promotions are keyed by each price's priceId, read from column 0, with null
                    // placeholders.
                    ArrayMap<String, RoomPromotion> _collectionPromotion = new ArrayMap<>();
                    while (_cursor.moveToNext()) {
                        _collectionPromotion.put(_cursor.getString(0), null);
                    }
                    _cursor.moveToPosition(-1);
                    // Loads one promotion per priceId, labels included, before any RoomPrice is
                    // built.
                    __fetchRelationshippromotionAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomPromotion(_collectionPromotion);
                    while (_cursor.moveToNext()) {
                        String _tmpKey = _cursor.getString(_itemKeyIndex);
                        // containsKey is used rather than get because the values are still null
                        // placeholders, and a key present with null is a valid target.
                        if (_map.containsKey(_tmpKey)) {
                            String _tmpPriceId;
                            if (_cursor.isNull(0)) {
                                _tmpPriceId = null;
                            } else {
                                _tmpPriceId = _cursor.getString(0);
                            }
                            String _tmpParentId;
                            if (_cursor.isNull(1)) {
                                _tmpParentId = null;
                            } else {
                                _tmpParentId = _cursor.getString(1);
                            }
                            Double _tmpArticleGross;
                            if (_cursor.isNull(2)) {
                                _tmpArticleGross = null;
                            } else {
                                _tmpArticleGross = Double.valueOf(_cursor.getDouble(2));
                            }
                            Double _tmpArticleNet;
                            if (_cursor.isNull(3)) {
                                _tmpArticleNet = null;
                            } else {
                                _tmpArticleNet = Double.valueOf(_cursor.getDouble(3));
                            }
                            Double _tmpArticleVatAmount;
                            if (_cursor.isNull(4)) {
                                _tmpArticleVatAmount = null;
                            } else {
                                _tmpArticleVatAmount = Double.valueOf(_cursor.getDouble(4));
                            }
                            Double _tmpStrikeThroughNet;
                            if (_cursor.isNull(5)) {
                                _tmpStrikeThroughNet = null;
                            } else {
                                _tmpStrikeThroughNet = Double.valueOf(_cursor.getDouble(5));
                            }
                            Double _tmpStrikeThroughGross;
                            if (_cursor.isNull(6)) {
                                _tmpStrikeThroughGross = null;
                            } else {
                                _tmpStrikeThroughGross = Double.valueOf(_cursor.getDouble(6));
                            }
                            String _tmpAppliedAdjustmentsValue;
                            if (_cursor.isNull(7)) {
                                _tmpAppliedAdjustmentsValue = null;
                            } else {
                                _tmpAppliedAdjustmentsValue = _cursor.getString(7);
                            }
                            // Decodes the adjustments text from column 7 into a list of strings.
                            List<String> _tmpAppliedAdjustments = this.__converters.fromJson(_tmpAppliedAdjustmentsValue);
                            Double _tmpDepositGross;
                            if (_cursor.isNull(8)) {
                                _tmpDepositGross = null;
                            } else {
                                _tmpDepositGross = Double.valueOf(_cursor.getDouble(8));
                            }
                            Double _tmpDepositNet;
                            if (_cursor.isNull(9)) {
                                _tmpDepositNet = null;
                            } else {
                                _tmpDepositNet = Double.valueOf(_cursor.getDouble(9));
                            }
                            String _tmpCurrency;
                            if (_cursor.isNull(10)) {
                                _tmpCurrency = null;
                            } else {
                                _tmpCurrency = _cursor.getString(10);
                            }
                            Double _tmpShelfPrice;
                            if (_cursor.isNull(11)) {
                                _tmpShelfPrice = null;
                            } else {
                                _tmpShelfPrice = Double.valueOf(_cursor.getDouble(11));
                            }
                            // The promotion stays null when no promotion row matched this priceId.
                            RoomPromotion _tmpPromotion = _collectionPromotion.get(_cursor.getString(0));
                            // put replaces the placeholder; if several price rows share a
                            // parentId, each overwrites the one before, so the row the cursor
                            // returns last is kept.
                            _map.put(_tmpKey, new RoomPrice(_tmpPriceId, _tmpParentId, _tmpArticleGross, _tmpArticleNet, _tmpArticleVatAmount, _tmpStrikeThroughNet, _tmpStrikeThroughGross, _tmpAppliedAdjustments, _tmpDepositGross, _tmpDepositNet, _tmpCurrency, _tmpShelfPrice, _tmpPromotion));
                        }
                    }
                }
            } finally {
                _cursor.close();
            }
        }
    }

    /**
     * Fills each priceId key with the promotion whose priceId matches, after loading each
     * promotion's labels. Same placeholder and chunking rules as the price helper: keys without a
     * promotion keep null, and among several promotions for one price the last row read wins.
     */
    private void __fetchRelationshippromotionAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomPromotion(ArrayMap<String, RoomPromotion> _map) {
        Set<String> _keySet = _map.keySet();
        if (!_keySet.isEmpty()) {
            if (_map.size() > 999) {
                ArrayMap<String, RoomPromotion> _tmpInnerMap = new ArrayMap<>(999);
                int _containerIndex = 0;
                int _mapIndex = 0;
                int _limit = _map.size();
                while (_mapIndex < _limit) {
                    // Keys only, with null values, as in the price helper; results return to the
                    // caller through putAll.
                    _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
                    _mapIndex++;
                    _containerIndex++;
                    if (_containerIndex == 999) {
                        __fetchRelationshippromotionAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomPromotion(_tmpInnerMap);
                        _map.putAll((Map<String, RoomPromotion>) _tmpInnerMap);
                        _tmpInnerMap = new ArrayMap<>(999);
                        _containerIndex = 0;
                    }
                }
                if (_containerIndex > 0) {
                    __fetchRelationshippromotionAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomPromotion(_tmpInnerMap);
                    _map.putAll((Map<String, RoomPromotion>) _tmpInnerMap);
                }
                return;
            }
            StringBuilder _stringBuilder = StringUtil.newStringBuilder();
            // Five columns: the two ids at 0 and 1, the applied flag at 2, and start and end
            // timestamps at 3 and 4.
            _stringBuilder.append("SELECT `promotionId`,`priceId`,`applied`,`startDate`,`endDate` FROM `promotion` WHERE `priceId` IN (");
            int _inputSize = _keySet.size();
            StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
            _stringBuilder.append(")");
            RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize + 0);
            Iterator<String> it = _keySet.iterator();
            int _argIndex = 1;
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                String _item = it.next();
                if (_item == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, _item);
                }
                _argIndex++;
            }
            // True copy flag, since the label query runs before this cursor's second pass.
            Cursor _cursor = DBUtil.query(this.__db, _stmt, true, null);
            try {
                int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "priceId");
                if (_itemKeyIndex != -1) {
                    // Labels are keyed by each promotion's promotionId from column 0, each with an
                    // empty list to append to.
                    ArrayMap<String, ArrayList<RoomLabelEntity>> _collectionLabel = new ArrayMap<>();
                    while (_cursor.moveToNext()) {
                        String _tmpKey = _cursor.getString(0);
                        if (_collectionLabel.get(_tmpKey) == null) {
                            _collectionLabel.put(_tmpKey, new ArrayList<RoomLabelEntity>());
                        }
                    }
                    _cursor.moveToPosition(-1);
                    // Fills the label lists before any promotion is built, so each RoomPromotion
                    // receives its finished list.
                    __fetchRelationshiplabelAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomLabelEntity(_collectionLabel);
                    while (_cursor.moveToNext()) {
                        String _tmpKey2 = _cursor.getString(_itemKeyIndex);
                        // Skips rows for keys that were not asked for; requested keys still hold
                        // null placeholders at this point.
                        if (_map.containsKey(_tmpKey2)) {
                            String _tmpPromotionId;
                            if (_cursor.isNull(0)) {
                                _tmpPromotionId = null;
                            } else {
                                _tmpPromotionId = _cursor.getString(0);
                            }
                            String _tmpPriceId;
                            if (_cursor.isNull(1)) {
                                _tmpPriceId = null;
                            } else {
                                _tmpPriceId = _cursor.getString(1);
                            }
                            Integer _tmpAppliedValue;
                            if (_cursor.isNull(2)) {
                                _tmpAppliedValue = null;
                            } else {
                                _tmpAppliedValue = Integer.valueOf(_cursor.getInt(2));
                            }
                            Boolean _tmpApplied;
                            if (_tmpAppliedValue == null) {
                                _tmpApplied = null;
                            } else {
                                // NULL, 0 and nonzero map to null, false and true, matching how
                                // the promotion adapter stored the flag.
                                _tmpApplied = Boolean.valueOf(_tmpAppliedValue.intValue() != 0);
                            }
                            Long _tmpStartDateValue;
                            if (_cursor.isNull(3)) {
                                _tmpStartDateValue = null;
                            } else {
                                _tmpStartDateValue = Long.valueOf(_cursor.getLong(3));
                            }
                            // Each date column goes to toDate as a Long, or as null when the
                            // column is NULL.
                            Date _tmpStartDate = this.__converters.toDate(_tmpStartDateValue);
                            Long _tmpEndDateValue;
                            if (_cursor.isNull(4)) {
                                _tmpEndDateValue = null;
                            } else {
                                _tmpEndDateValue = Long.valueOf(_cursor.getLong(4));
                            }
                            Date _tmpEndDate = this.__converters.toDate(_tmpEndDateValue);
                            // Labels come from the list filled above; the fallback gives an empty
                            // list to a promotion with none.
                            ArrayList<RoomLabelEntity> _tmpLabel = _collectionLabel.get(_cursor.getString(0));
                            if (_tmpLabel == null) {
                                _tmpLabel = new ArrayList<>();
                            }
                            // Replaces the placeholder for this priceId; later rows with the same
                            // priceId overwrite earlier ones.
                            _map.put(_tmpKey2, new RoomPromotion(_tmpPromotionId, _tmpPriceId, _tmpApplied, _tmpStartDate, _tmpEndDate, _tmpLabel));
                        }
                    }
                }
            } finally {
                _cursor.close();
            }
        }
    }

    /**
     * Appends RoomNutritionalInformation objects to the list of each bundle id, after attaching to
     * each one its per-100g, per-serving and gda values. Keys without rows keep their empty lists.
     */
    private void __fetchRelationshipnutritionalInformationAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomNutritionalInformation(ArrayMap<String, ArrayList<RoomNutritionalInformation>> _map) {
        Set<String> _keySet = _map.keySet();
        if (!_keySet.isEmpty()) {
            if (_map.size() > 999) {
                ArrayMap<String, ArrayList<RoomNutritionalInformation>> _tmpInnerMap = new ArrayMap<>(999);
                int _containerIndex = 0;
                int _mapIndex = 0;
                int _limit = _map.size();
                while (_mapIndex < _limit) {
                    // List-valued, so the chunk carries the same list objects as the caller's map
                    // and needs no copy back.
                    _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                    _mapIndex++;
                    _containerIndex++;
                    if (_containerIndex == 999) {
                        __fetchRelationshipnutritionalInformationAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomNutritionalInformation(_tmpInnerMap);
                        _tmpInnerMap = new ArrayMap<>(999);
                        _containerIndex = 0;
                    }
                }
                if (_containerIndex > 0) {
                    __fetchRelationshipnutritionalInformationAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomNutritionalInformation(_tmpInnerMap);
                }
                return;
            }
            StringBuilder _stringBuilder = StringUtil.newStringBuilder();
            // Three columns: nutritionalInfoId at 0, bundleId at 1, label at 2.
            _stringBuilder.append("SELECT `nutritionalInfoId`,`bundleId`,`label` FROM `nutritional_information` WHERE `bundleId` IN (");
            int _inputSize = _keySet.size();
            StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
            _stringBuilder.append(")");
            RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize + 0);
            Iterator<String> it = _keySet.iterator();
            int _argIndex = 1;
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                String _item = it.next();
                if (_item == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, _item);
                }
                _argIndex++;
            }
            // True copy flag, because three child queries run between the two passes over this
            // cursor.
            Cursor _cursor = DBUtil.query(this.__db, _stmt, true, null);
            try {
                int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "bundleId");
                if (_itemKeyIndex != -1) {
                    // Three single-valued maps keyed by nutritionalInfoId, each with null
                    // placeholders that its helper fills in place.
                    ArrayMap<String, RoomPer100gEntity> _collectionPer100g = new ArrayMap<>();
                    ArrayMap<String, RoomPerServingEntity> _collectionPerServing = new ArrayMap<>();
                    ArrayMap<String, RoomGdaEntity> _collectionGda = new ArrayMap<>();
                    while (_cursor.moveToNext()) {
                        _collectionPer100g.put(_cursor.getString(0), null);
                        _collectionPerServing.put(_cursor.getString(0), null);
                        _collectionGda.put(_cursor.getString(0), null);
                    }
                    _cursor.moveToPosition(-1);
                    // Per-100g, per-serving and gda values are fetched with the same key set, one
                    // query each.
                    __fetchRelationshipper100gAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomPer100gEntity(_collectionPer100g);
                    __fetchRelationshipperServingAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomPerServingEntity(_collectionPerServing);
                    __fetchRelationshipgdaAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomGdaEntity(_collectionGda);
                    while (_cursor.moveToNext()) {
                        // Finds the bundle's list by the row's bundleId; rows for keys not in the
                        // map are skipped.
                        ArrayList<RoomNutritionalInformation> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
                        if (_tmpRelation != null) {
                            String _tmpNutritionalInfoId;
                            if (_cursor.isNull(0)) {
                                _tmpNutritionalInfoId = null;
                            } else {
                                _tmpNutritionalInfoId = _cursor.getString(0);
                            }
                            String _tmpBundleId;
                            if (_cursor.isNull(1)) {
                                _tmpBundleId = null;
                            } else {
                                _tmpBundleId = _cursor.getString(1);
                            }
                            String _tmpLabel;
                            if (_cursor.isNull(2)) {
                                _tmpLabel = null;
                            } else {
                                _tmpLabel = _cursor.getString(2);
                            }
                            // Each of the three values stays null when its table had no row for
                            // this nutritionalInfoId.
                            RoomPer100gEntity _tmpPer100g = _collectionPer100g.get(_cursor.getString(0));
                            RoomPerServingEntity _tmpPerServing = _collectionPerServing.get(_cursor.getString(0));
                            RoomGdaEntity _tmpGda = _collectionGda.get(_cursor.getString(0));
                            // Appends in cursor order, so a bundle can end up with several
                            // nutrition entries.
                            _tmpRelation.add(new RoomNutritionalInformation(_tmpNutritionalInfoId, _tmpBundleId, _tmpLabel, _tmpPer100g, _tmpPerServing, _tmpGda));
                        }
                    }
                }
            } finally {
                _cursor.close();
            }
        }
    }

    /**
     * Replaces each nutritionalInfoId placeholder with the per-100g row for it; a key without a
     * row keeps null, and duplicate rows resolve to the last one read.
     */
    private void __fetchRelationshipper100gAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomPer100gEntity(ArrayMap<String, RoomPer100gEntity> _map) {
        Set<String> _keySet = _map.keySet();
        if (!_keySet.isEmpty()) {
            if (_map.size() > 999) {
                ArrayMap<String, RoomPer100gEntity> _tmpInnerMap = new ArrayMap<>(999);
                int _containerIndex = 0;
                int _mapIndex = 0;
                int _limit = _map.size();
                while (_mapIndex < _limit) {
                    _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
                    _mapIndex++;
                    _containerIndex++;
                    if (_containerIndex == 999) {
                        __fetchRelationshipper100gAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomPer100gEntity(_tmpInnerMap);
                        // Writes the chunk's results into the caller's map; the keys already exist
                        // there, so only values change.
                        _map.putAll((Map<String, RoomPer100gEntity>) _tmpInnerMap);
                        _tmpInnerMap = new ArrayMap<>(999);
                        _containerIndex = 0;
                    }
                }
                if (_containerIndex > 0) {
                    __fetchRelationshipper100gAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomPer100gEntity(_tmpInnerMap);
                    _map.putAll((Map<String, RoomPer100gEntity>) _tmpInnerMap);
                }
                return;
            }
            StringBuilder _stringBuilder = StringUtil.newStringBuilder();
            // Four columns: per100gId, nutritionalInfoId, unit and value at positions 0 to 3.
            _stringBuilder.append("SELECT `per100gId`,`nutritionalInfoId`,`unit`,`value` FROM `per_100g` WHERE `nutritionalInfoId` IN (");
            int _inputSize = _keySet.size();
            StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
            _stringBuilder.append(")");
            RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize + 0);
            Iterator<String> it = _keySet.iterator();
            int _argIndex = 1;
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                String _item = it.next();
                if (_item == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, _item);
                }
                _argIndex++;
            }
            // False copy flag: a leaf lookup with a single pass and no nested queries.
            Cursor _cursor = DBUtil.query(this.__db, _stmt, false, null);
            try {
                int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "nutritionalInfoId");
                if (_itemKeyIndex != -1) {
                    while (_cursor.moveToNext()) {
                        String _tmpKey = _cursor.getString(_itemKeyIndex);
                        // Only keys the caller registered are filled; any other row is ignored.
                        if (_map.containsKey(_tmpKey)) {
                            String _tmpPer100gId;
                            if (_cursor.isNull(0)) {
                                _tmpPer100gId = null;
                            } else {
                                _tmpPer100gId = _cursor.getString(0);
                            }
                            String _tmpNutritionalInfoId;
                            if (_cursor.isNull(1)) {
                                _tmpNutritionalInfoId = null;
                            } else {
                                _tmpNutritionalInfoId = _cursor.getString(1);
                            }
                            String _tmpUnit;
                            if (_cursor.isNull(2)) {
                                _tmpUnit = null;
                            } else {
                                _tmpUnit = _cursor.getString(2);
                            }
                            String _tmpValue;
                            if (_cursor.isNull(3)) {
                                _tmpValue = null;
                            } else {
                                _tmpValue = _cursor.getString(3);
                            }
                            // Builds the entity from the four columns and stores it under its
                            // nutritionalInfoId.
                            _map.put(_tmpKey, new RoomPer100gEntity(_tmpPer100gId, _tmpNutritionalInfoId, _tmpUnit, _tmpValue));
                        }
                    }
                }
            } finally {
                _cursor.close();
            }
        }
    }

    /**
     * Same procedure as the per-100g helper for the per_serving table: one entity per
     * nutritionalInfoId, null when none exists, last row wins.
     */
    private void __fetchRelationshipperServingAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomPerServingEntity(ArrayMap<String, RoomPerServingEntity> _map) {
        Set<String> _keySet = _map.keySet();
        if (!_keySet.isEmpty()) {
            if (_map.size() > 999) {
                ArrayMap<String, RoomPerServingEntity> _tmpInnerMap = new ArrayMap<>(999);
                int _containerIndex = 0;
                int _mapIndex = 0;
                int _limit = _map.size();
                while (_mapIndex < _limit) {
                    _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
                    _mapIndex++;
                    _containerIndex++;
                    if (_containerIndex == 999) {
                        __fetchRelationshipperServingAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomPerServingEntity(_tmpInnerMap);
                        // Copies the chunk's values back over existing keys, leaving the outer
                        // map's size and order unchanged.
                        _map.putAll((Map<String, RoomPerServingEntity>) _tmpInnerMap);
                        _tmpInnerMap = new ArrayMap<>(999);
                        _containerIndex = 0;
                    }
                }
                if (_containerIndex > 0) {
                    __fetchRelationshipperServingAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomPerServingEntity(_tmpInnerMap);
                    _map.putAll((Map<String, RoomPerServingEntity>) _tmpInnerMap);
                }
                return;
            }
            StringBuilder _stringBuilder = StringUtil.newStringBuilder();
            // Columns id, nutritionalInfoId, unit and value at positions 0 to 3.
            _stringBuilder.append("SELECT `id`,`nutritionalInfoId`,`unit`,`value` FROM `per_serving` WHERE `nutritionalInfoId` IN (");
            int _inputSize = _keySet.size();
            StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
            _stringBuilder.append(")");
            RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize + 0);
            Iterator<String> it = _keySet.iterator();
            int _argIndex = 1;
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                String _item = it.next();
                if (_item == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, _item);
                }
                _argIndex++;
            }
            // False copy flag: single pass, no nested query.
            Cursor _cursor = DBUtil.query(this.__db, _stmt, false, null);
            try {
                int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "nutritionalInfoId");
                if (_itemKeyIndex != -1) {
                    while (_cursor.moveToNext()) {
                        String _tmpKey = _cursor.getString(_itemKeyIndex);
                        if (_map.containsKey(_tmpKey)) {
                            String _tmpId;
                            if (_cursor.isNull(0)) {
                                _tmpId = null;
                            } else {
                                _tmpId = _cursor.getString(0);
                            }
                            String _tmpNutritionalInfoId;
                            if (_cursor.isNull(1)) {
                                _tmpNutritionalInfoId = null;
                            } else {
                                _tmpNutritionalInfoId = _cursor.getString(1);
                            }
                            String _tmpUnit;
                            if (_cursor.isNull(2)) {
                                _tmpUnit = null;
                            } else {
                                _tmpUnit = _cursor.getString(2);
                            }
                            String _tmpValue;
                            if (_cursor.isNull(3)) {
                                _tmpValue = null;
                            } else {
                                _tmpValue = _cursor.getString(3);
                            }
                            // Replaces this nutritionalInfoId's placeholder; a later row with the
                            // same id would overwrite it.
                            _map.put(_tmpKey, new RoomPerServingEntity(_tmpId, _tmpNutritionalInfoId, _tmpUnit, _tmpValue));
                        }
                    }
                }
            } finally {
                _cursor.close();
            }
        }
    }

    /**
     * Same procedure as the per-100g helper for the gda table: one entity per nutritionalInfoId,
     * null when none exists, last row wins.
     */
    private void __fetchRelationshipgdaAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomGdaEntity(ArrayMap<String, RoomGdaEntity> _map) {
        Set<String> _keySet = _map.keySet();
        if (!_keySet.isEmpty()) {
            if (_map.size() > 999) {
                ArrayMap<String, RoomGdaEntity> _tmpInnerMap = new ArrayMap<>(999);
                int _containerIndex = 0;
                int _mapIndex = 0;
                int _limit = _map.size();
                while (_mapIndex < _limit) {
                    _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
                    _mapIndex++;
                    _containerIndex++;
                    if (_containerIndex == 999) {
                        __fetchRelationshipgdaAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomGdaEntity(_tmpInnerMap);
                        // Copies the chunk's values back over existing keys.
                        _map.putAll((Map<String, RoomGdaEntity>) _tmpInnerMap);
                        _tmpInnerMap = new ArrayMap<>(999);
                        _containerIndex = 0;
                    }
                }
                if (_containerIndex > 0) {
                    __fetchRelationshipgdaAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomGdaEntity(_tmpInnerMap);
                    _map.putAll((Map<String, RoomGdaEntity>) _tmpInnerMap);
                }
                return;
            }
            StringBuilder _stringBuilder = StringUtil.newStringBuilder();
            // Columns id, nutritionalInfoId, unit and value at positions 0 to 3.
            _stringBuilder.append("SELECT `id`,`nutritionalInfoId`,`unit`,`value` FROM `gda` WHERE `nutritionalInfoId` IN (");
            int _inputSize = _keySet.size();
            StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
            _stringBuilder.append(")");
            RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize + 0);
            Iterator<String> it = _keySet.iterator();
            int _argIndex = 1;
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                String _item = it.next();
                if (_item == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, _item);
                }
                _argIndex++;
            }
            // False copy flag: single pass, no nested query.
            Cursor _cursor = DBUtil.query(this.__db, _stmt, false, null);
            try {
                int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "nutritionalInfoId");
                if (_itemKeyIndex != -1) {
                    while (_cursor.moveToNext()) {
                        String _tmpKey = _cursor.getString(_itemKeyIndex);
                        if (_map.containsKey(_tmpKey)) {
                            String _tmpId;
                            if (_cursor.isNull(0)) {
                                _tmpId = null;
                            } else {
                                _tmpId = _cursor.getString(0);
                            }
                            String _tmpNutritionalInfoId;
                            if (_cursor.isNull(1)) {
                                _tmpNutritionalInfoId = null;
                            } else {
                                _tmpNutritionalInfoId = _cursor.getString(1);
                            }
                            String _tmpUnit;
                            if (_cursor.isNull(2)) {
                                _tmpUnit = null;
                            } else {
                                _tmpUnit = _cursor.getString(2);
                            }
                            String _tmpValue;
                            if (_cursor.isNull(3)) {
                                _tmpValue = null;
                            } else {
                                _tmpValue = _cursor.getString(3);
                            }
                            // Replaces this nutritionalInfoId's placeholder with the gda entity.
                            _map.put(_tmpKey, new RoomGdaEntity(_tmpId, _tmpNutritionalInfoId, _tmpUnit, _tmpValue));
                        }
                    }
                }
            } finally {
                _cursor.close();
            }
        }
    }

    /**
     * Replaces each bundle id placeholder with its net content weight row; a bundle without one
     * keeps null, and duplicate rows resolve to the last one read.
     */
    private void __fetchRelationshipnetContentWeightAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomNetContentWeightEntity(ArrayMap<String, RoomNetContentWeightEntity> _map) {
        Set<String> _keySet = _map.keySet();
        if (!_keySet.isEmpty()) {
            if (_map.size() > 999) {
                ArrayMap<String, RoomNetContentWeightEntity> _tmpInnerMap = new ArrayMap<>(999);
                int _containerIndex = 0;
                int _mapIndex = 0;
                int _limit = _map.size();
                while (_mapIndex < _limit) {
                    _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
                    _mapIndex++;
                    _containerIndex++;
                    if (_containerIndex == 999) {
                        __fetchRelationshipnetContentWeightAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomNetContentWeightEntity(_tmpInnerMap);
                        // Copies the chunk's values back over existing keys.
                        _map.putAll((Map<String, RoomNetContentWeightEntity>) _tmpInnerMap);
                        _tmpInnerMap = new ArrayMap<>(999);
                        _containerIndex = 0;
                    }
                }
                if (_containerIndex > 0) {
                    __fetchRelationshipnetContentWeightAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomNetContentWeightEntity(_tmpInnerMap);
                    _map.putAll((Map<String, RoomNetContentWeightEntity>) _tmpInnerMap);
                }
                return;
            }
            StringBuilder _stringBuilder = StringUtil.newStringBuilder();
            // value at position 2 and unit at 3, the order of the net_content_weight table rather
            // than that of the nutrition tables.
            _stringBuilder.append("SELECT `id`,`bundleId`,`value`,`unit` FROM `net_content_weight` WHERE `bundleId` IN (");
            int _inputSize = _keySet.size();
            StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
            _stringBuilder.append(")");
            RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize + 0);
            Iterator<String> it = _keySet.iterator();
            int _argIndex = 1;
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                String _item = it.next();
                if (_item == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, _item);
                }
                _argIndex++;
            }
            // False copy flag: single pass, no nested query.
            Cursor _cursor = DBUtil.query(this.__db, _stmt, false, null);
            try {
                int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "bundleId");
                if (_itemKeyIndex != -1) {
                    while (_cursor.moveToNext()) {
                        String _tmpKey = _cursor.getString(_itemKeyIndex);
                        if (_map.containsKey(_tmpKey)) {
                            String _tmpId;
                            if (_cursor.isNull(0)) {
                                _tmpId = null;
                            } else {
                                _tmpId = _cursor.getString(0);
                            }
                            String _tmpBundleId;
                            if (_cursor.isNull(1)) {
                                _tmpBundleId = null;
                            } else {
                                _tmpBundleId = _cursor.getString(1);
                            }
                            String _tmpValue;
                            if (_cursor.isNull(2)) {
                                _tmpValue = null;
                            } else {
                                _tmpValue = _cursor.getString(2);
                            }
                            String _tmpUnit;
                            if (_cursor.isNull(3)) {
                                _tmpUnit = null;
                            } else {
                                _tmpUnit = _cursor.getString(3);
                            }
                            // Replaces this bundle id's placeholder with the entity built from
                            // positions 0 to 3.
                            _map.put(_tmpKey, new RoomNetContentWeightEntity(_tmpId, _tmpBundleId, _tmpValue, _tmpUnit));
                        }
                    }
                }
            } finally {
                _cursor.close();
            }
        }
    }

    /**
     * Appends labels to the list of each promotionId key; the promotion helper later hands these
     * same lists to its RoomPromotion objects.
     */
    private void __fetchRelationshiplabelAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomLabelEntity(ArrayMap<String, ArrayList<RoomLabelEntity>> _map) {
        Set<String> _keySet = _map.keySet();
        if (!_keySet.isEmpty()) {
            if (_map.size() > 999) {
                ArrayMap<String, ArrayList<RoomLabelEntity>> _tmpInnerMap = new ArrayMap<>(999);
                int _containerIndex = 0;
                int _mapIndex = 0;
                int _limit = _map.size();
                while (_mapIndex < _limit) {
                    // List-valued, so the chunk shares the caller's list objects and needs no copy
                    // back.
                    _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                    _mapIndex++;
                    _containerIndex++;
                    if (_containerIndex == 999) {
                        __fetchRelationshiplabelAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomLabelEntity(_tmpInnerMap);
                        _tmpInnerMap = new ArrayMap<>(999);
                        _containerIndex = 0;
                    }
                }
                if (_containerIndex > 0) {
                    __fetchRelationshiplabelAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomLabelEntity(_tmpInnerMap);
                }
                return;
            }
            StringBuilder _stringBuilder = StringUtil.newStringBuilder();
            // Four columns: labelId, promotionId, text and key at positions 0 to 3.
            _stringBuilder.append("SELECT `labelId`,`promotionId`,`text`,`key` FROM `label` WHERE `promotionId` IN (");
            int _inputSize = _keySet.size();
            StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
            _stringBuilder.append(")");
            RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize + 0);
            Iterator<String> it = _keySet.iterator();
            int _argIndex = 1;
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                String _item = it.next();
                if (_item == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, _item);
                }
                _argIndex++;
            }
            // False copy flag: single pass, no nested query.
            Cursor _cursor = DBUtil.query(this.__db, _stmt, false, null);
            try {
                int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "promotionId");
                if (_itemKeyIndex != -1) {
                    while (_cursor.moveToNext()) {
                        // Rows whose promotionId has no list in the map are skipped.
                        ArrayList<RoomLabelEntity> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
                        if (_tmpRelation != null) {
                            String _tmpLabelId;
                            if (_cursor.isNull(0)) {
                                _tmpLabelId = null;
                            } else {
                                _tmpLabelId = _cursor.getString(0);
                            }
                            String _tmpPromotionId;
                            if (_cursor.isNull(1)) {
                                _tmpPromotionId = null;
                            } else {
                                _tmpPromotionId = _cursor.getString(1);
                            }
                            String _tmpText;
                            if (_cursor.isNull(2)) {
                                _tmpText = null;
                            } else {
                                _tmpText = _cursor.getString(2);
                            }
                            String _tmpKey;
                            if (_cursor.isNull(3)) {
                                _tmpKey = null;
                            } else {
                                _tmpKey = _cursor.getString(3);
                            }
                            // Appended in cursor order, so one promotion can carry several labels.
                            _tmpRelation.add(new RoomLabelEntity(_tmpLabelId, _tmpPromotionId, _tmpText, _tmpKey));
                        }
                    }
                }
            } finally {
                _cursor.close();
            }
        }
    }

    /**
     * Appends reference bundle id rows to the list of each bundle id key; this helper runs no
     * nested lookups.
     */
    private void __fetchRelationshipreferenceBundleIdAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomReferencedBundleIdEntity(ArrayMap<String, ArrayList<RoomReferencedBundleIdEntity>> _map) {
        Set<String> _keySet = _map.keySet();
        if (!_keySet.isEmpty()) {
            if (_map.size() > 999) {
                ArrayMap<String, ArrayList<RoomReferencedBundleIdEntity>> _tmpInnerMap = new ArrayMap<>(999);
                int _containerIndex = 0;
                int _mapIndex = 0;
                int _limit = _map.size();
                while (_mapIndex < _limit) {
                    // The chunk shares the caller's list objects, so appended rows need no copy
                    // back.
                    _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                    _mapIndex++;
                    _containerIndex++;
                    if (_containerIndex == 999) {
                        __fetchRelationshipreferenceBundleIdAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomReferencedBundleIdEntity(_tmpInnerMap);
                        _tmpInnerMap = new ArrayMap<>(999);
                        _containerIndex = 0;
                    }
                }
                if (_containerIndex > 0) {
                    __fetchRelationshipreferenceBundleIdAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomReferencedBundleIdEntity(_tmpInnerMap);
                }
                return;
            }
            StringBuilder _stringBuilder = StringUtil.newStringBuilder();
            // Four columns: referenceBundleId, bundleId, mgbId and subsysId at positions 0 to 3.
            _stringBuilder.append("SELECT `referenceBundleId`,`bundleId`,`mgbId`,`subsysId` FROM `reference_bundle_id` WHERE `bundleId` IN (");
            int _inputSize = _keySet.size();
            StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
            _stringBuilder.append(")");
            RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize + 0);
            Iterator<String> it = _keySet.iterator();
            int _argIndex = 1;
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                String _item = it.next();
                if (_item == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, _item);
                }
                _argIndex++;
            }
            // False copy flag: single pass, no nested query.
            Cursor _cursor = DBUtil.query(this.__db, _stmt, false, null);
            try {
                int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "bundleId");
                if (_itemKeyIndex != -1) {
                    while (_cursor.moveToNext()) {
                        // Rows whose bundleId has no list in the map are skipped.
                        ArrayList<RoomReferencedBundleIdEntity> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
                        if (_tmpRelation != null) {
                            String _tmpReferenceBundleId;
                            if (_cursor.isNull(0)) {
                                _tmpReferenceBundleId = null;
                            } else {
                                _tmpReferenceBundleId = _cursor.getString(0);
                            }
                            String _tmpBundleId;
                            if (_cursor.isNull(1)) {
                                _tmpBundleId = null;
                            } else {
                                _tmpBundleId = _cursor.getString(1);
                            }
                            String _tmpMgbId;
                            if (_cursor.isNull(2)) {
                                _tmpMgbId = null;
                            } else {
                                _tmpMgbId = _cursor.getString(2);
                            }
                            String _tmpSubsysId;
                            if (_cursor.isNull(3)) {
                                _tmpSubsysId = null;
                            } else {
                                _tmpSubsysId = _cursor.getString(3);
                            }
                            // Appended in cursor order to the bundle's list.
                            _tmpRelation.add(new RoomReferencedBundleIdEntity(_tmpReferenceBundleId, _tmpBundleId, _tmpMgbId, _tmpSubsysId));
                        }
                    }
                }
            } finally {
                _cursor.close();
            }
        }
    }

    /**
     * Appends info rows to each bundle id's list, decoding each row's stored value list on the
     * way.
     */
    private void __fetchRelationshipinfoAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomInfoEntity(ArrayMap<String, ArrayList<RoomInfoEntity>> _map) {
        Set<String> _keySet = _map.keySet();
        if (!_keySet.isEmpty()) {
            if (_map.size() > 999) {
                ArrayMap<String, ArrayList<RoomInfoEntity>> _tmpInnerMap = new ArrayMap<>(999);
                int _containerIndex = 0;
                int _mapIndex = 0;
                int _limit = _map.size();
                while (_mapIndex < _limit) {
                    // The chunk shares the caller's list objects, so nothing is copied back.
                    _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                    _mapIndex++;
                    _containerIndex++;
                    if (_containerIndex == 999) {
                        __fetchRelationshipinfoAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomInfoEntity(_tmpInnerMap);
                        _tmpInnerMap = new ArrayMap<>(999);
                        _containerIndex = 0;
                    }
                }
                if (_containerIndex > 0) {
                    __fetchRelationshipinfoAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomInfoEntity(_tmpInnerMap);
                }
                return;
            }
            StringBuilder _stringBuilder = StringUtil.newStringBuilder();
            // value at position 4 is the JSON-encoded list written by the info adapter.
            _stringBuilder.append("SELECT `infoId`,`bundleId`,`key`,`label`,`value` FROM `info` WHERE `bundleId` IN (");
            int _inputSize = _keySet.size();
            StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
            _stringBuilder.append(")");
            RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize + 0);
            Iterator<String> it = _keySet.iterator();
            int _argIndex = 1;
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                String _item = it.next();
                if (_item == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, _item);
                }
                _argIndex++;
            }
            // False copy flag: single pass, no nested query.
            Cursor _cursor = DBUtil.query(this.__db, _stmt, false, null);
            try {
                int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "bundleId");
                if (_itemKeyIndex != -1) {
                    while (_cursor.moveToNext()) {
                        // Rows whose bundleId has no list in the map are skipped.
                        ArrayList<RoomInfoEntity> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
                        if (_tmpRelation != null) {
                            String _tmpInfoId;
                            if (_cursor.isNull(0)) {
                                _tmpInfoId = null;
                            } else {
                                _tmpInfoId = _cursor.getString(0);
                            }
                            String _tmpBundleId;
                            if (_cursor.isNull(1)) {
                                _tmpBundleId = null;
                            } else {
                                _tmpBundleId = _cursor.getString(1);
                            }
                            String _tmpKey;
                            if (_cursor.isNull(2)) {
                                _tmpKey = null;
                            } else {
                                _tmpKey = _cursor.getString(2);
                            }
                            String _tmpLabel;
                            if (_cursor.isNull(3)) {
                                _tmpLabel = null;
                            } else {
                                _tmpLabel = _cursor.getString(3);
                            }
                            // Reads column 4 as text only when it is not NULL; otherwise null goes
                            // to fromJson unchanged.
                            String _tmpAttmp = null;
                            if (!_cursor.isNull(4)) {
                                _tmpAttmp = _cursor.getString(4);
                            }
                            // Decodes the stored list before building the entity, so
                            // RoomInfoEntity receives a list rather than the raw text.
                            List<String> _tmpValue = this.__converters.fromJson(_tmpAttmp);
                            _tmpRelation.add(new RoomInfoEntity(_tmpInfoId, _tmpBundleId, _tmpKey, _tmpLabel, _tmpValue));
                        }
                    }
                }
            } finally {
                _cursor.close();
            }
        }
    }

    /**
     * Appends image rows to each bundle id's list; keys without images keep their empty lists.
     */
    private void __fetchRelationshipimageAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomImageEntity(ArrayMap<String, ArrayList<RoomImageEntity>> _map) {
        Set<String> _keySet = _map.keySet();
        if (!_keySet.isEmpty()) {
            if (_map.size() > 999) {
                ArrayMap<String, ArrayList<RoomImageEntity>> _tmpInnerMap = new ArrayMap<>(999);
                int _containerIndex = 0;
                int _mapIndex = 0;
                int _limit = _map.size();
                while (_mapIndex < _limit) {
                    // The chunk shares the caller's list objects, so nothing is copied back.
                    _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                    _mapIndex++;
                    _containerIndex++;
                    if (_containerIndex == 999) {
                        __fetchRelationshipimageAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomImageEntity(_tmpInnerMap);
                        _tmpInnerMap = new ArrayMap<>(999);
                        _containerIndex = 0;
                    }
                }
                if (_containerIndex > 0) {
                    __fetchRelationshipimageAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomImageEntity(_tmpInnerMap);
                }
                return;
            }
            StringBuilder _stringBuilder = StringUtil.newStringBuilder();
            // Four columns: imageId, bundleId, large and small at positions 0 to 3.
            _stringBuilder.append("SELECT `imageId`,`bundleId`,`large`,`small` FROM `image` WHERE `bundleId` IN (");
            int _inputSize = _keySet.size();
            StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
            _stringBuilder.append(")");
            RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize + 0);
            Iterator<String> it = _keySet.iterator();
            int _argIndex = 1;
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                String _item = it.next();
                if (_item == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, _item);
                }
                _argIndex++;
            }
            // False copy flag: single pass, no nested query.
            Cursor _cursor = DBUtil.query(this.__db, _stmt, false, null);
            try {
                int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "bundleId");
                if (_itemKeyIndex != -1) {
                    while (_cursor.moveToNext()) {
                        // Rows whose bundleId has no list in the map are skipped.
                        ArrayList<RoomImageEntity> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
                        if (_tmpRelation != null) {
                            String _tmpImageId;
                            if (_cursor.isNull(0)) {
                                _tmpImageId = null;
                            } else {
                                _tmpImageId = _cursor.getString(0);
                            }
                            String _tmpBundleId;
                            if (_cursor.isNull(1)) {
                                _tmpBundleId = null;
                            } else {
                                _tmpBundleId = _cursor.getString(1);
                            }
                            String _tmpLarge;
                            if (_cursor.isNull(2)) {
                                _tmpLarge = null;
                            } else {
                                _tmpLarge = _cursor.getString(2);
                            }
                            String _tmpSmall;
                            if (_cursor.isNull(3)) {
                                _tmpSmall = null;
                            } else {
                                _tmpSmall = _cursor.getString(3);
                            }
                            // Appended in cursor order to the bundle's image list.
                            _tmpRelation.add(new RoomImageEntity(_tmpImageId, _tmpBundleId, _tmpLarge, _tmpSmall));
                        }
                    }
                }
            } finally {
                _cursor.close();
            }
        }
    }

    /**
     * Replaces each bundle id placeholder with its weight-per-piece row; a bundle without one
     * keeps null, and duplicate rows resolve to the last one read.
     */
    private void __fetchRelationshipweightPerPieceAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomWeightPerPieceEntity(ArrayMap<String, RoomWeightPerPieceEntity> _map) {
        Set<String> _keySet = _map.keySet();
        if (!_keySet.isEmpty()) {
            if (_map.size() > 999) {
                ArrayMap<String, RoomWeightPerPieceEntity> _tmpInnerMap = new ArrayMap<>(999);
                int _containerIndex = 0;
                int _mapIndex = 0;
                int _limit = _map.size();
                while (_mapIndex < _limit) {
                    _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
                    _mapIndex++;
                    _containerIndex++;
                    if (_containerIndex == 999) {
                        __fetchRelationshipweightPerPieceAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomWeightPerPieceEntity(_tmpInnerMap);
                        // Copies the chunk's values back over existing keys.
                        _map.putAll((Map<String, RoomWeightPerPieceEntity>) _tmpInnerMap);
                        _tmpInnerMap = new ArrayMap<>(999);
                        _containerIndex = 0;
                    }
                }
                if (_containerIndex > 0) {
                    __fetchRelationshipweightPerPieceAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomWeightPerPieceEntity(_tmpInnerMap);
                    _map.putAll((Map<String, RoomWeightPerPieceEntity>) _tmpInnerMap);
                }
                return;
            }
            StringBuilder _stringBuilder = StringUtil.newStringBuilder();
            // value at position 2 and unit at 3, matching the weight_per_piece column order.
            _stringBuilder.append("SELECT `id`,`bundleId`,`value`,`unit` FROM `weight_per_piece` WHERE `bundleId` IN (");
            int _inputSize = _keySet.size();
            StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
            _stringBuilder.append(")");
            RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize + 0);
            Iterator<String> it = _keySet.iterator();
            int _argIndex = 1;
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                String _item = it.next();
                if (_item == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, _item);
                }
                _argIndex++;
            }
            // False copy flag: single pass, no nested query.
            Cursor _cursor = DBUtil.query(this.__db, _stmt, false, null);
            try {
                int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "bundleId");
                if (_itemKeyIndex != -1) {
                    while (_cursor.moveToNext()) {
                        String _tmpKey = _cursor.getString(_itemKeyIndex);
                        // Only requested bundle ids are filled; their values are still null
                        // placeholders here.
                        if (_map.containsKey(_tmpKey)) {
                            String _tmpId;
                            if (_cursor.isNull(0)) {
                                _tmpId = null;
                            } else {
                                _tmpId = _cursor.getString(0);
                            }
                            String _tmpBundleId;
                            if (_cursor.isNull(1)) {
                                _tmpBundleId = null;
                            } else {
                                _tmpBundleId = _cursor.getString(1);
                            }
                            String _tmpValue;
                            if (_cursor.isNull(2)) {
                                _tmpValue = null;
                            } else {
                                _tmpValue = _cursor.getString(2);
                            }
                            String _tmpUnit;
                            if (_cursor.isNull(3)) {
                                _tmpUnit = null;
                            } else {
                                _tmpUnit = _cursor.getString(3);
                            }
                            // Replaces this bundle id's placeholder with the built entity.
                            _map.put(_tmpKey, new RoomWeightPerPieceEntity(_tmpId, _tmpBundleId, _tmpValue, _tmpUnit));
                        }
                    }
                }
            } finally {
                _cursor.close();
            }
        }
    }

    /**
     * Appends RoomFulfillment objects to the list of each bundle id, each carrying its own price
     * and dnr levels. It collects fulfillment ids first, runs the price helper with them as
     * parentIds and the dnr level helper with them as fulfillmentIds, and then builds the
     * fulfillments from those filled maps.
     */
    private void __fetchRelationshipfulfillmentAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomFulfillment(ArrayMap<String, ArrayList<RoomFulfillment>> _map) {
        Set<String> _keySet = _map.keySet();
        if (!_keySet.isEmpty()) {
            if (_map.size() > 999) {
                ArrayMap<String, ArrayList<RoomFulfillment>> _tmpInnerMap = new ArrayMap<>(999);
                int _containerIndex = 0;
                int _mapIndex = 0;
                int _limit = _map.size();
                while (_mapIndex < _limit) {
                    // The chunk shares the caller's list objects, so nothing is copied back.
                    _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                    _mapIndex++;
                    _containerIndex++;
                    if (_containerIndex == 999) {
                        __fetchRelationshipfulfillmentAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomFulfillment(_tmpInnerMap);
                        _tmpInnerMap = new ArrayMap<>(999);
                        _containerIndex = 0;
                    }
                }
                if (_containerIndex > 0) {
                    __fetchRelationshipfulfillmentAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomFulfillment(_tmpInnerMap);
                }
                return;
            }
            StringBuilder _stringBuilder = StringUtil.newStringBuilder();
            // Six columns: fulfillmentId at 0 is the key for both child lookups, and bundleId at 1
            // links each row to its parent.
            _stringBuilder.append("SELECT `fulfillmentId`,`bundleId`,`fulfillmentTypeRealm`,`deliveryMode`,`deliveryDate`,`availabilityRealm` FROM `fulfillment` WHERE `bundleId` IN (");
            int _inputSize = _keySet.size();
            StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
            _stringBuilder.append(")");
            RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize + 0);
            Iterator<String> it = _keySet.iterator();
            int _argIndex = 1;
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                String _item = it.next();
                if (_item == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, _item);
                }
                _argIndex++;
            }
            // True copy flag: two helper queries run before the second pass over this cursor.
            Cursor _cursor = DBUtil.query(this.__db, _stmt, true, null);
            try {
                int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "bundleId");
                if (_itemKeyIndex != -1) {
                    // The price map and the dnr level map are both keyed by fulfillmentId from
                    // column 0.
                    ArrayMap<String, RoomPrice> _collectionPrice = new ArrayMap<>();
                    ArrayMap<String, ArrayList<RoomDnrLevelEntity>> _collectionDnrLevel = new ArrayMap<>();
                    while (_cursor.moveToNext()) {
                        // Here parentId is matched against fulfillment ids, so these prices are
                        // separate from the bundle-level ones the bundle helper loaded.
                        _collectionPrice.put(_cursor.getString(0), null);
                        String _tmpKey = _cursor.getString(0);
                        if (_collectionDnrLevel.get(_tmpKey) == null) {
                            _collectionDnrLevel.put(_tmpKey, new ArrayList<RoomDnrLevelEntity>());
                        }
                    }
                    _cursor.moveToPosition(-1);
                    // This second use of the price helper also loads promotions and labels for
                    // fulfillment prices, as its own set of queries apart from the bundle-level
                    // call.
                    __fetchRelationshippriceAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomPrice(_collectionPrice);
                    // Fills each fulfillment's dnr level list before any RoomFulfillment is built.
                    __fetchRelationshipdnrLevelAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomDnrLevelEntity(_collectionDnrLevel);
                    while (_cursor.moveToNext()) {
                        // Finds the bundle's list by the row's bundleId; rows for keys not asked
                        // for are skipped.
                        ArrayList<RoomFulfillment> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
                        if (_tmpRelation != null) {
                            String _tmpFulfillmentId;
                            if (_cursor.isNull(0)) {
                                _tmpFulfillmentId = null;
                            } else {
                                _tmpFulfillmentId = _cursor.getString(0);
                            }
                            String _tmpBundleId;
                            if (_cursor.isNull(1)) {
                                _tmpBundleId = null;
                            } else {
                                _tmpBundleId = _cursor.getString(1);
                            }
                            String _tmpFulfillmentTypeRealm;
                            if (_cursor.isNull(2)) {
                                _tmpFulfillmentTypeRealm = null;
                            } else {
                                _tmpFulfillmentTypeRealm = _cursor.getString(2);
                            }
                            String _tmpDeliveryMode;
                            if (_cursor.isNull(3)) {
                                _tmpDeliveryMode = null;
                            } else {
                                _tmpDeliveryMode = _cursor.getString(3);
                            }
                            String _tmpDeliveryDate;
                            if (_cursor.isNull(4)) {
                                _tmpDeliveryDate = null;
                            } else {
                                // deliveryDate is read as a plain string, matching how the adapter
                                // stored it.
                                _tmpDeliveryDate = _cursor.getString(4);
                            }
                            String _tmpAvailabilityRealm = null;
                            if (!_cursor.isNull(5)) {
                                _tmpAvailabilityRealm = _cursor.getString(5);
                            }
                            // Null when no price row had this fulfillment id as its parentId.
                            RoomPrice _tmpPrice = _collectionPrice.get(_cursor.getString(0));
                            ArrayList<RoomDnrLevelEntity> _tmpDnrLevel = _collectionDnrLevel.get(_cursor.getString(0));
                            if (_tmpDnrLevel == null) {
                                _tmpDnrLevel = new ArrayList<>();
                            }
                            // Appended in cursor order, so a bundle can hold several fulfillments.
                            _tmpRelation.add(new RoomFulfillment(_tmpFulfillmentId, _tmpBundleId, _tmpFulfillmentTypeRealm, _tmpDeliveryMode, _tmpDeliveryDate, _tmpAvailabilityRealm, _tmpPrice, _tmpDnrLevel));
                        }
                    }
                }
            } finally {
                _cursor.close();
            }
        }
    }

    /**
     * Appends dnr level rows to each fulfillment id's list; it is the deepest level of the tree
     * and runs no further queries.
     */
    private void __fetchRelationshipdnrLevelAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomDnrLevelEntity(ArrayMap<String, ArrayList<RoomDnrLevelEntity>> _map) {
        Set<String> _keySet = _map.keySet();
        if (!_keySet.isEmpty()) {
            if (_map.size() > 999) {
                ArrayMap<String, ArrayList<RoomDnrLevelEntity>> _tmpInnerMap = new ArrayMap<>(999);
                int _containerIndex = 0;
                int _mapIndex = 0;
                int _limit = _map.size();
                while (_mapIndex < _limit) {
                    // The chunk shares the caller's list objects, so nothing is copied back.
                    _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                    _mapIndex++;
                    _containerIndex++;
                    if (_containerIndex == 999) {
                        __fetchRelationshipdnrLevelAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomDnrLevelEntity(_tmpInnerMap);
                        _tmpInnerMap = new ArrayMap<>(999);
                        _containerIndex = 0;
                    }
                }
                if (_containerIndex > 0) {
                    __fetchRelationshipdnrLevelAscomPelratroAppCompanionDataDatabaseRoomModelWebshopRoomDnrLevelEntity(_tmpInnerMap);
                }
                return;
            }
            StringBuilder _stringBuilder = StringUtil.newStringBuilder();
            // Six columns: the two ids at 0 and 1, then threshold, single gross, single net and
            // relative discount as REAL at 2 to 5.
            _stringBuilder.append("SELECT `dnrId`,`fulfillmentId`,`threshold`,`singleGross`,`singleNet`,`relativeDiscount` FROM `dnr_level` WHERE `fulfillmentId` IN (");
            int _inputSize = _keySet.size();
            StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
            _stringBuilder.append(")");
            RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize + 0);
            Iterator<String> it = _keySet.iterator();
            int _argIndex = 1;
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                String _item = it.next();
                if (_item == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, _item);
                }
                _argIndex++;
            }
            // False copy flag: single pass, no nested query.
            Cursor _cursor = DBUtil.query(this.__db, _stmt, false, null);
            try {
                int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "fulfillmentId");
                if (_itemKeyIndex != -1) {
                    while (_cursor.moveToNext()) {
                        // Rows whose fulfillmentId has no list in the map are skipped.
                        ArrayList<RoomDnrLevelEntity> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
                        if (_tmpRelation != null) {
                            String _tmpDnrId;
                            if (_cursor.isNull(0)) {
                                _tmpDnrId = null;
                            } else {
                                _tmpDnrId = _cursor.getString(0);
                            }
                            String _tmpFulfillmentId;
                            if (_cursor.isNull(1)) {
                                _tmpFulfillmentId = null;
                            } else {
                                _tmpFulfillmentId = _cursor.getString(1);
                            }
                            Double _tmpThreshold;
                            if (_cursor.isNull(2)) {
                                _tmpThreshold = null;
                            } else {
                                _tmpThreshold = Double.valueOf(_cursor.getDouble(2));
                            }
                            Double _tmpSingleGross;
                            if (_cursor.isNull(3)) {
                                _tmpSingleGross = null;
                            } else {
                                _tmpSingleGross = Double.valueOf(_cursor.getDouble(3));
                            }
                            // Each amount is boxed only when its column is not NULL, so an absent
                            // value stays null instead of reading as 0.0.
                            Double _tmpSingleNet = null;
                            if (!_cursor.isNull(4)) {
                                _tmpSingleNet = Double.valueOf(_cursor.getDouble(4));
                            }
                            Double _tmpRelativeDiscount = null;
                            if (!_cursor.isNull(5)) {
                                _tmpRelativeDiscount = Double.valueOf(_cursor.getDouble(5));
                            }
                            // Appended in cursor order, so a fulfillment can carry several dnr
                            // levels.
                            _tmpRelation.add(new RoomDnrLevelEntity(_tmpDnrId, _tmpFulfillmentId, _tmpThreshold, _tmpSingleGross, _tmpSingleNet, _tmpRelativeDiscount));
                        }
                    }
                }
            } finally {
                _cursor.close();
            }
        }
    }
}
