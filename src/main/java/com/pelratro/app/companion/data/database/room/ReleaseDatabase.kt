/*
 * Defines the release and staging schema that GeneralCompanionDatabase.create opens: a Room
 * database at version 5, whose tables come from the listed entity classes and whose type
 * conversions come from DateConverter. The class body is empty because Room's annotation processor
 * generates a subclass that implements every abstract DAO getter inherited from
 * GeneralCompanionDatabase, and Room.databaseBuilder instantiates that generated class. The
 * inherited DAOs therefore read and write only the tables declared here. The migration chain
 * registered in create must carry any older file up to exactly this version.
 */
package com.pelratro.app.companion.data.database.room

import androidx.room.Database
import androidx.room.TypeConverters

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
 * Each listed class becomes one table. Adding, removing or changing an entity alters the schema,
 * so the version must rise and a matching migration must be added to the release builder in
 * create. Room compares the migrated schema with the one expected from this list and throws if
 * they differ. version = 5 has to equal the target of the last step registered there,
 * migration4To5. With exportSchema set, the annotation processor writes each version's schema as a
 * JSON file into the directory given by the room.schemaLocation option, giving migration tests a
 * fixed reference for every version.
 */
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
        RoomLoyaltyEntity::class,
        RoomVeldeVoEntity::class,
        RoomVeldeVoMessageEntity::class,
        RoomDallaBexEntity::class,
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
        RoomRequestMockEntity::class,
        RoomInvoicePdfFileNameEntity::class,
        RoomShoppingListItemEntity::class,
        RoomSearchHintEntity::class,
        RoomCustomerMetaDataEntity::class,
        RoomOrderListEntity::class,
        RoomOrderListArticleEntity::class,
        RoomMShopBlockStatusEntity::class,

        RoomCustomerEntity::class,
        RoomCustomerCardEntity::class,
        RoomAllowListEntity::class,

        RoomStoreMetaDataEntity::class,
        RoomStoreEntity::class,
        RoomStoreDepartmentEntity::class,
        RoomStoreManagementEntity::class,
        RoomStoreFuelPriceEntity::class,

        RoomArticleCategoryEntity::class,

        RoomAssortmentTrackingSessionEntity::class,
        RoomAssortmentTrackingEventEntity::class,
        RoomAssortmentTrackingSessionStateEntity::class,
    ],
    version = 5,
    exportSchema = true
)
/**
 * Because DateConverter is declared at database level, its conversions apply to every entity and
 * DAO of this database, so no column or query parameter of a type it converts needs a converter of
 * its own. Removing it makes Room fail at build time for any such field that has no other
 * converter. The class stays abstract with no members of its own, because Room generates the
 * concrete implementation.
 */
@TypeConverters(DateConverter::class)
abstract class ReleaseDatabase : GeneralCompanionDatabase()
