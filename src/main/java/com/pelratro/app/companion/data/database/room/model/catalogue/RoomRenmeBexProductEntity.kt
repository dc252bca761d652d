/*
 * Defines the RenmeBex_product table, whose rows are tied to a hotspot product through productId,
 * so changes to that product or its removal cascade. Three predicates sort a row by which columns
 * are set. Equality and hashing cover id, productId and the five text columns.
 */
package com.pelratro.app.companion.data.database.room.model.catalogue

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

@Entity(
    tableName = "RenmeBex_product",
    foreignKeys = [ForeignKey(
        entity = RoomHotspotProductEntity::class,
        parentColumns = ["id"],
        childColumns = ["productId"],
        onUpdate = ForeignKey.CASCADE,
        onDelete = ForeignKey.CASCADE
    )]
)
class RoomRenmeBexProductEntity(
    @PrimaryKey val id: Long,
    val productId: Long,
    val title: String?,
    val description: String?,
    val shopVariantId: String?,
    val shopBundleId: String?,
    val webshopUrl: String?,
    val photos: List<String>?
) {
    /**
     * Returns true only when both shop ids are present; description and webshopUrl do not matter.
     */
    fun isArticleProduct(): Boolean {
        return shopBundleId != null && shopVariantId != null
    }

    /**
     * Requires a description with webshopUrl and both shop ids absent. Because it demands null
     * shop ids, it never overlaps isArticleProduct.
     */
    fun isInfoTextProduct(): Boolean {
        return description != null
                && webshopUrl == null
                && shopVariantId == null
                && shopBundleId == null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoomRenmeBexProductEntity) return false

        if (id != other.id) return false
        if (productId != other.productId) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (shopVariantId != other.shopVariantId) return false
        if (shopBundleId != other.shopBundleId) return false
        if (webshopUrl != other.webshopUrl) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + productId.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (shopVariantId?.hashCode() ?: 0)
        result = 31 * result + (shopBundleId?.hashCode() ?: 0)
        result = 31 * result + (webshopUrl?.hashCode() ?: 0)
        return result
    }


    /**
     * Requires webshopUrl with both shop ids absent, so at most one of the three checks holds for
     * any row. A row with only shopVariantId set matches none of them.
     */
    fun isWebshopLinkProduct(): Boolean {
        return webshopUrl != null && shopVariantId == null && shopBundleId == null
    }
}
