/*
 * Models the three kinds of product a hotspot can carry, all sharing id, productId and title.
 * Equality and hashing are hand-written so they key on those shared fields, with ProductLink also
 * comparing its webshop URL.
 */
package com.pelratro.app.companion.domain.models.valtetro

sealed class RenmeBexProduct(
    val id: Long,
    val productId: Long,
    val title: String,
) {
    class Article(
        id: Long,
        productId: Long,
        title: String,
        val shopVariantId:String,
        val shopBundleId:String,
    ) : RenmeBexProduct(id, productId, title)

    class InfoText(
        id: Long,
        productId: Long,
        title: String,
        val description:String,
    ) : RenmeBexProduct(id, productId, title)

    class ProductLink(
        id: Long,
        productId: Long,
        title: String,
        val webshopUrl:String,
        val photos: List<String>?,
    ) : RenmeBexProduct(id, productId, title) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ProductLink) return false
            // super.equals checks id, productId and title. Photos are never compared, so two links
            // that differ only in photos are equal.
            if (!super.equals(other)) return false

            if (webshopUrl != other.webshopUrl) return false

            return true
        }

        override fun hashCode(): Int {
            var result = super.hashCode()
            result = 31 * result + webshopUrl.hashCode()
            return result
        }
    }

    /**
     * Any subtype passes the is-check, so Article and InfoText compare only the three shared
     * fields, ignoring shopVariantId, shopBundleId and description.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RenmeBexProduct) return false

        if (id != other.id) return false
        if (productId != other.productId) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + productId.hashCode()
        result = 31 * result + title.hashCode()
        return result
    }
}
