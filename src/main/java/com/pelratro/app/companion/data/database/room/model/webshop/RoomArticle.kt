/*
 * Room read model of a webshop article together with its bundles, either filled by Room through
 * the relation or converted from a WebshopArticle. The relation collects bundle rows whose
 * articleShopVariantId equals this article's shopVariantId.
 */
package com.pelratro.app.companion.data.database.room.model.webshop

import androidx.room.Relation
import com.pelratro.app.companion.data.services.webshop.models.WebshopArticle
import com.pelratro.app.companion.utils.data.CompanionBundle
import java.util.UUID

class RoomArticle(
    shopVariantId: String,
    availability: String?,
    imageUrl: String?,
    name: String? = null,
    categoryIds: List<String>,
    @Relation(
        parentColumn = "shopVariantId",
        entityColumn = "articleShopVariantId",
        entity = RoomBundleEntity::class
    )
    var bundles: List<RoomBundle?>?
) : RoomArticleEntity(shopVariantId, availability, imageUrl, name, categoryIds) {
    /**
     * A missing shopVariantId is replaced by a random UUID, but each bundle then becomes null
     * because its variantId comes only from the source article; null categoryIds become an empty
     * list.
     */
    constructor(webshopArticle: WebshopArticle) : this(
        shopVariantId = webshopArticle.shopVariantId ?: UUID.randomUUID().toString(),
        availability = webshopArticle.availabilityRealm,
        imageUrl = webshopArticle.imageUrl,
        name = webshopArticle.name,
        categoryIds = webshopArticle.categoryIds?.toList() ?: emptyList(),
        bundles = webshopArticle.bundles?.map { bundle: CompanionBundle? ->
            val variantId = if (bundle != null) webshopArticle.shopVariantId else null
            if (bundle != null && variantId != null) {
                // Each converted bundle gets a fresh random bundleId, so converting the same
                // article twice gives different bundle keys.
                RoomBundle(variantId, UUID.randomUUID().toString(), bundle)
            } else {
                null
            }
        }
    )
}
