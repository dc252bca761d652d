/*
 * Models one basket line: an article reference, the chosen bundle id, a quantity and an optional
 * position price taken from the cart. Items are built from cart data through createItem.
 * findBundle later resolves which CompanionBundle the line stands for, falling back to the
 * cheapest one when the chosen id gives none. Equality and hashing cover every field, including
 * the mutable count.
 */
package app.basket4

import com.pelratro.app.companion.data.services.webshop.models.WebshopArticle
import com.pelratro.app.companion.data.services.webshop.models.WebshopCart
import com.pelratro.app.companion.utils.data.CompanionBundle
import java.util.UUID

/**
 * The id defaults to a fresh random UUID for each instance, so two items built from the same cart
 * data still differ in id and are never equal.
 */
class BasketItem(val id: String = UUID.randomUUID().toString(), val name: String?, var count: Int = 1, val webshopArticle: WebshopArticle? = null, val selectedBundleId: String? = null, val positionPrimaryPrice: Double? = null) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is BasketItem) {
            return false
        }
        if (this.id != other.id) {
            return false
        }
        if (this.name != other.name) {
            return false
        }
        if (this.count != other.count) {
            return false
        }
        if (this.webshopArticle != other.webshopArticle) {
            return false
        }
        if (this.selectedBundleId != other.selectedBundleId) {
            return false
        }
        if (this.positionPrimaryPrice != other.positionPrimaryPrice) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + count.hashCode()
        result = 31 * result + (webshopArticle?.hashCode() ?: 0)
        result = 31 * result + (selectedBundleId?.hashCode() ?: 0)
        result = 31 * result + (positionPrimaryPrice?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BasketItem(id=$id, name=$name, count=$count, webshopArticle=$webshopArticle, selectedBundleId=$selectedBundleId, positionPrimaryPrice=$positionPrimaryPrice)"
    }

    /**
     * Returns null when there is no article. Otherwise it returns the bundle matching
     * selectedBundleId, or, if that lookup gives null, the cheapest bundle for the given
     * fulfilment types and flags.
     */
    fun findBundle(fulfilmentTypes: List<String>?, isFsd: Boolean, isNetPrimary: Boolean): CompanionBundle? {
        return this.webshopArticle?.getBundleById(this.selectedBundleId) ?: this.webshopArticle?.getCheapestBundle(fulfilmentTypes, isFsd, isNetPrimary)
    }

    companion object {
        fun createItem(bundle: CompanionBundle?, article: WebshopArticle, cartArticle: WebshopCart.Article?, primaryPriceIsNet: Boolean): BasketItem {
            val name: String = bundle?.description ?: article.name ?: ""
            // The bundle's shop id becomes selectedBundleId, not the item id, which stays a new
            // UUID.
            val id: String? = bundle?.shopBundleId
            // A missing cart article or quantity gives a count of 1.
            val count: Int = cartArticle?.quantity?.toInt() ?: 1
            // The flag picks which side of the cart position price is kept, net or gross, so
            // positionPrimaryPrice matches the primary price mode that findBundle later receives
            // as isNetPrimary.
            val positionPrimaryPrice: Double? = if (primaryPriceIsNet) cartArticle?.price?.position?.items?.net else cartArticle?.price?.position?.items?.gross
            return BasketItem(
                    name = name,
                    selectedBundleId = id,
                    count = count,
                    webshopArticle = article,
                    positionPrimaryPrice = positionPrimaryPrice)
        }
    }
}
