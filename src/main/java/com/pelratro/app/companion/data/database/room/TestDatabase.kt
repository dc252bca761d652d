/*
 * Declares the Room database schema: the entity tables, the schema version and the automatic
 * upgrade steps between the early versions. Room's annotation processor reads the annotations on
 * TestDatabase and generates the concrete implementation, the table creation code and the
 * migration code from them. The two nested specs are consulted only by the 1 to 2 and 4 to 5
 * auto-migrations, which rename a table and drop a column, changes Room cannot infer on its own.
 * DateConverter is registered at database level, so it applies to every entity and DAO here for
 * the field types it converts.
 */
package com.pelratro.app.companion.data.database.room

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.DeleteColumn
import androidx.room.RenameTable
import androidx.room.TypeConverters
import androidx.room.migration.AutoMigrationSpec
import app.cache.converters.DateConverter
import com.pelratro.app.companion.data.database.room.model.assortment.tracking.RoomAssortmentTrackingEventEntity
import com.pelratro.app.companion.data.database.room.model.assortment.tracking.RoomAssortmentTrackingSessionEntity
import com.pelratro.app.companion.data.database.room.model.assortment.tracking.RoomAssortmentTrackingSessionStateEntity
import com.pelratro.app.companion.data.database.room.model.businessAddress.RoomBusinessAddressEntity
import com.pelratro.app.companion.data.database.room.model.catalogue.RoomCatalogDetailsEntity
import com.pelratro.app.companion.data.database.room.model.catalogue.RoomCatalogueEntity
import com.pelratro.app.companion.data.database.room.model.catalogue.RoomCatalogueHotspotEntity
import com.pelratro.app.companion.data.database.room.model.catalogue.RoomCatalogueSpreadEntity
import com.pelratro.app.companion.data.database.room.model.catalogue.RoomCataloguesEntity
import com.pelratro.app.companion.data.database.room.model.catalogue.RoomRenmeBexProductEntity
import com.pelratro.app.companion.data.database.room.model.catalogue.RoomHotspotProductEntity
import com.pelratro.app.companion.data.database.room.model.catalogue.RoomImagesEntity
import com.pelratro.app.companion.data.database.room.model.categories.RoomArticleCategoryEntity
import com.pelratro.app.companion.data.database.room.model.cloudconfigmetadata.RoomCloudConfigurationMetadataEntity
import com.pelratro.app.companion.data.database.room.model.consent.RoomConsentEntity
import com.pelratro.app.companion.data.database.room.model.consent.RoomConsentMetadataEntity
import com.pelratro.app.companion.data.database.room.model.customer.RoomAllowListEntity
import com.pelratro.app.companion.data.database.room.model.customer.RoomCustomerCardEntity
import com.pelratro.app.companion.data.database.room.model.customer.RoomCustomerEntity
import com.pelratro.app.companion.data.database.room.model.depricationnotice.RoomDeprecationNoticeEntity
import com.pelratro.app.companion.data.database.room.model.veldevo.RoomVeldeVoEntity
import com.pelratro.app.companion.data.database.room.model.veldevo.RoomVeldeVoMessageEntity
import com.pelratro.app.companion.data.database.room.model.invoices.RoomInvoicePdfFileNameEntity
import com.pelratro.app.companion.data.database.room.model.kickback.RoomKickbackEntity
import com.pelratro.app.companion.data.database.room.model.kickback.RoomTargetEntity
import com.pelratro.app.companion.data.database.room.model.loyality.RoomLoyaltyEntity
import com.pelratro.app.companion.data.database.room.model.metadata.RoomCustomerMetaDataEntity
import com.pelratro.app.companion.data.database.room.model.mocking.RoomRequestMockEntity
import com.pelratro.app.companion.data.database.room.model.mshopblockstatus.RoomMShopBlockStatusEntity
import com.pelratro.app.companion.data.database.room.model.orderlist.RoomOrderListArticleEntity
import com.pelratro.app.companion.data.database.room.model.orderlist.RoomOrderListEntity
import com.pelratro.app.companion.data.database.room.model.dallabex.RoomDallaBexEntity
import com.pelratro.app.companion.data.database.room.model.fendemex.RoomFendeMexArticleEntity
import com.pelratro.app.companion.data.database.room.model.fendemex.RoomFendeMexBasketEntity
import com.pelratro.app.companion.data.database.room.model.fendemex.RoomFendeMexSuperSmartSessionEntity
import com.pelratro.app.companion.data.database.room.model.scanerrorreport.RoomScanErrorReportEntity
import com.pelratro.app.companion.data.database.room.model.searchhint.RoomSearchHintEntity
import com.pelratro.app.companion.data.database.room.model.shoppinglist.RoomShoppingListItemEntity
import com.pelratro.app.companion.data.database.room.model.stores.RoomStoreDepartmentEntity
import com.pelratro.app.companion.data.database.room.model.stores.RoomStoreEntity
import com.pelratro.app.companion.data.database.room.model.stores.RoomStoreFuelPriceEntity
import com.pelratro.app.companion.data.database.room.model.stores.RoomStoreManagementEntity
import com.pelratro.app.companion.data.database.room.model.stores.RoomStoreMetaDataEntity
import com.pelratro.app.companion.data.database.room.model.token.RoomTokenEntity
import com.pelratro.app.companion.data.database.room.model.webshop.RoomArticleEntity
import com.pelratro.app.companion.data.database.room.model.webshop.RoomBundleEntity
import com.pelratro.app.companion.data.database.room.model.webshop.RoomCacheValidityEntity
import com.pelratro.app.companion.data.database.room.model.webshop.RoomDnrLevelEntity
import com.pelratro.app.companion.data.database.room.model.webshop.RoomFulfillmentEntity
import com.pelratro.app.companion.data.database.room.model.webshop.RoomGdaEntity
import com.pelratro.app.companion.data.database.room.model.webshop.RoomImageEntity
import com.pelratro.app.companion.data.database.room.model.webshop.RoomInfoEntity
import com.pelratro.app.companion.data.database.room.model.webshop.RoomLabelEntity
import com.pelratro.app.companion.data.database.room.model.webshop.RoomNetContentWeightEntity
import com.pelratro.app.companion.data.database.room.model.webshop.RoomNutritionalInformationEntity
import com.pelratro.app.companion.data.database.room.model.webshop.RoomPer100gEntity
import com.pelratro.app.companion.data.database.room.model.webshop.RoomPerServingEntity
import com.pelratro.app.companion.data.database.room.model.webshop.RoomPriceEntity
import com.pelratro.app.companion.data.database.room.model.webshop.RoomPromotionEntity
import com.pelratro.app.companion.data.database.room.model.webshop.RoomReferencedBundleIdEntity
import com.pelratro.app.companion.data.database.room.model.webshop.RoomWeightPerPieceEntity

/**
 * Room compares version 22 with the version stored in the database file when it opens the file,
 * and it needs a migration path from the older version unless a destructive fallback is set on the
 * builder. exportSchema writes one schema JSON file per version at build time, and each
 * AutoMigration needs the files for both its from and its to version. Only the steps from 1 to 2
 * through 5 to 6 are generated from this list; the upgrades from 6 up to 22 are not declared in
 * this annotation. If any listed entity changes without a new version, Room rejects the file on
 * open because its identity hash no longer matches.
 */
@TypeConverters(DateConverter::class)
@Database(
    entities = [
        RoomKickbackEntity::class,
        RoomTargetEntity::class,
        RoomCatalogueEntity::class,
        RoomCatalogueSpreadEntity::class,
        RoomCatalogueHotspotEntity::class,
        RoomCatalogDetailsEntity::class,
        RoomCataloguesEntity::class,
        RoomHotspotProductEntity::class,
        RoomRenmeBexProductEntity::class,
        RoomImagesEntity::class,
        RoomTokenEntity::class,
        RoomFendeMexBasketEntity::class,
        RoomFendeMexSuperSmartSessionEntity::class,
        RoomFendeMexArticleEntity::class,
        RoomScanErrorReportEntity::class,
        RoomConsentEntity::class,
        RoomConsentMetadataEntity::class,
        RoomDallaBexEntity::class,
        RoomVeldeVoEntity::class,
        RoomVeldeVoMessageEntity::class,
        RoomLoyaltyEntity::class,
        RoomBusinessAddressEntity::class,
        RoomCloudConfigurationMetadataEntity::class,
        RoomDeprecationNoticeEntity::class,
        RoomArticleEntity::class,
        RoomBundleEntity::class,
        RoomFulfillmentEntity::class,
        RoomDnrLevelEntity::class,
        RoomNetContentWeightEntity::class,
        RoomWeightPerPieceEntity::class,
        RoomNutritionalInformationEntity::class,
        RoomPer100gEntity::class,
        RoomPerServingEntity::class,
        RoomGdaEntity::class,
        RoomInfoEntity::class,
        RoomImageEntity::class,
        RoomReferencedBundleIdEntity::class,
        RoomPriceEntity::class,
        RoomPromotionEntity::class,
        RoomLabelEntity::class,
        RoomCacheValidityEntity::class,
        RoomInvoicePdfFileNameEntity::class,
        RoomRequestMockEntity::class,
        RoomShoppingListItemEntity::class,
        RoomSearchHintEntity::class,
        RoomCustomerMetaDataEntity::class,
        RoomOrderListEntity::class,
        RoomOrderListArticleEntity::class,
        RoomMShopBlockStatusEntity::class,
        RoomCustomerEntity::class,
        RoomCustomerCardEntity::class,
        RoomAllowListEntity::class,
        RoomArticleCategoryEntity::class,
        RoomStoreMetaDataEntity::class,
        RoomStoreEntity::class,
        RoomStoreDepartmentEntity::class,
        RoomStoreManagementEntity::class,
        RoomStoreFuelPriceEntity::class,
        RoomAssortmentTrackingSessionEntity::class,
        RoomAssortmentTrackingEventEntity::class,
        RoomAssortmentTrackingSessionStateEntity::class,
    ],
    version = 22,
    exportSchema = true,
    autoMigrations = [
        AutoMigration(
            from = 1,
            to = 2,
            spec = TestDatabase.KickbackTargetRenameSpec::class
        ),
        AutoMigration(
            from = 2,
            to = 3
        ),
        AutoMigration(
            from = 3,
            to = 4
        ),
        AutoMigration(
            from = 4,
            to = 5,
            spec = TestDatabase.CataloguePagesDeleteSpec::class
        ),
        AutoMigration(
            from = 5,
            to = 6
        ),
    ]
)
/**
 * Room's generated subclass implements this class, so instances come from Room's database builders
 * rather than from a constructor. DAO queries are checked at compile time against the tables in
 * the entity list above, so a query that names a table outside that list stops the build.
 */
abstract class TestDatabase : GeneralCompanionDatabase() {

    // Used by the 1 to 2 step. Without this spec Room would see kickbackTarget vanish and
    // kickback_target appear, which it cannot tell apart from a drop plus a create, so the build
    // would stop and ask for a spec. With the annotation, the generated migration renames the
    // table in place, so rows stored under the old name survive the upgrade. Room creates this
    // class through its no-argument constructor unless an instance is passed to the builder.
    @RenameTable(fromTableName = "kickbackTarget", toTableName = "kickback_target")
    class KickbackTargetRenameSpec : AutoMigrationSpec

    // Used by the 4 to 5 step to mark the pages column of catalogue_spread as removed on purpose
    // rather than renamed. Room carries this out by creating a new catalogue_spread table without
    // the column, copying the remaining columns across, dropping the old table and renaming the
    // new one. The pages values are lost and every other value is kept.
    @DeleteColumn(tableName = "catalogue_spread", columnName = "pages")
    class CataloguePagesDeleteSpec : AutoMigrationSpec
}
