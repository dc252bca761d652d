/*
 * Combines one bundle row with its child rows (price, weight per piece, net content weight,
 * images, info, nutritional information, referenced bundle ids and fulfillment), each matched by
 * Room against the bundle's bundleId, with price matched through its parentId column. The
 * secondary constructor turns a CompanionBundle into this graph and hands the same id to every
 * child, so the relations point back to this bundle once the rows are stored and read again.
 * Price, nutritional information and fulfillment children also receive their own random ids.
 */
package com.pelratro.app.companion.data.database.room.model.webshop

import androidx.room.Relation
import com.pelratro.app.companion.utils.data.CompanionBundle
import java.util.UUID

/**
 * Column values are forwarded to RoomBundleEntity, while the relation fields exist only in this
 * subclass and are not columns of the bundle table.
 */
class RoomBundle(
    bundleId: String = UUID.randomUUID().toString(),
    articleShopVariantId: String,
    availabilityRealm: String?,
    brand: String?,
    bundleDescriptor: String?,
    bundleSize: String?,
    buyable: Boolean?,
    description: String?,
    displayId: String?,
    longDescription: String?,
    shopBundleId: String?,
    shopUrl: String?,
    weightArticle: Boolean?,
    @Relation(
        parentColumn = "bundleId",
        entityColumn = "parentId",
        entity = RoomPriceEntity::class
    )
    var price: RoomPrice?,
    @Relation(
        parentColumn = "bundleId",
        entityColumn = "bundleId",
        entity = RoomWeightPerPieceEntity::class
    )
    var weightPerPiece: RoomWeightPerPieceEntity?,
    @Relation(
        parentColumn = "bundleId",
        entityColumn = "bundleId",
        entity = RoomNetContentWeightEntity::class
    )
    var netContentWeight: RoomNetContentWeightEntity?,
    @Relation(
        parentColumn = "bundleId",
        entityColumn = "bundleId",
        entity = RoomImageEntity::class
    )
    var images: List<RoomImageEntity?>?,
    @Relation(
        parentColumn = "bundleId",
        entityColumn = "bundleId",
        entity = RoomInfoEntity::class
    )
    var info: List<RoomInfoEntity?>?,
    @Relation(
        parentColumn = "bundleId",
        entityColumn = "bundleId",
        entity = RoomNutritionalInformationEntity::class
    )
    var nutritionalInformation: List<RoomNutritionalInformation?>?,
    @Relation(
        parentColumn = "bundleId",
        entityColumn = "bundleId",
        entity = RoomReferencedBundleIdEntity::class
    )
    var referencedBundleIds: List<RoomReferencedBundleIdEntity?>?,
    @Relation(
        parentColumn = "bundleId",
        entityColumn = "bundleId",
        entity = RoomFulfillmentEntity::class
    )
    var fulfillment: List<RoomFulfillment?>?
) : RoomBundleEntity(
    bundleId,
    articleShopVariantId,
    availabilityRealm,
    brand,
    bundleDescriptor,
    bundleSize,
    buyable,
    description,
    displayId,
    longDescription,
    shopBundleId,
    shopUrl,
    weightArticle
) {
    // The id becomes this bundleId and the link on every child; a null nested value stays null,
    // and null list elements are kept as null entries rather than dropped.
    constructor(
        articleShopVariantId: String,
        id: String,
        bundle: CompanionBundle
    ) : this(
        bundleId = id,
        articleShopVariantId = articleShopVariantId,
        availabilityRealm = bundle.availabilityRealm,
        brand = bundle.brand,
        bundleDescriptor = bundle.bundleDescriptor,
        bundleSize = bundle.bundleSize,
        buyable = bundle.buyable,
        description = bundle.description,
        displayId = bundle.displayId,
        longDescription = bundle.longDescription,
        shopBundleId = bundle.shopBundleId,
        shopUrl = bundle.shopUrl,
        weightArticle = bundle.weightArticle,
        price = bundle.price?.let { RoomPrice(id, UUID.randomUUID().toString(), it) },
        weightPerPiece = bundle.weightPerPiece?.let { RoomWeightPerPieceEntity(id, it) },
        netContentWeight = bundle.netContentWeight?.let { RoomNetContentWeightEntity(id, it) },
        images = bundle.images?.map { it?.let { image -> RoomImageEntity(id, image) } },
        info = bundle.info?.map { it?.let { companionInfo -> RoomInfoEntity(id, companionInfo) } },
        nutritionalInformation = bundle.nutritionalInformation?.map {
            // Each nutritional entry gets a fresh random id next to the bundle id, so rebuilding
            // from the same bundle yields new ids every time.
            it?.let { nutritionalInfo -> RoomNutritionalInformation(id, UUID.randomUUID().toString(), nutritionalInfo) }
        },
        referencedBundleIds = bundle.referencedBundleIds?.map {
            // Referenced ids are stored as rows tied to this bundle, not resolved into bundle
            // objects.
            it?.let { referenceBundleId  -> RoomReferencedBundleIdEntity(id, referenceBundleId) }
        },
        fulfillment = bundle.fulfillment?.map {
            // Like nutritional entries, each fulfillment gets its own random id in addition to the
            // bundle id.
            it?.let { fulfillment -> RoomFulfillment(id, UUID.randomUUID().toString(), fulfillment) }
         }
    )
}
