/*
 * Represents one search result pointing at a webshop article and an optional bundle id, with a
 * mutable flag for whether it is already in the basket. findBundle resolves its bundle the same
 * way as a basket line: by id first, then the cheapest match.
 */
package app.basket4

import com.pelratro.app.companion.data.services.webshop.models.WebshopArticle
import com.pelratro.app.companion.utils.data.CompanionBundle
import java.util.UUID

/**
 * Equality and hash include isInBasket, so toggling the flag makes the item unequal to a copy
 * taken before.
 */
class SearchItem(val id: String? = UUID.randomUUID().toString(), var isInBasket: Boolean = false, val webshopArticle: WebshopArticle? = null, val bundleId: String? = null) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is SearchItem) {
            return false
        }
        if (this.id != other.id) {
            return false
        }
        if (this.isInBasket != other.isInBasket) {
            return false
        }
        if (this.webshopArticle != other.webshopArticle) {
            return false
        }
        if (this.bundleId != other.bundleId) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (if (isInBasket) 1 else 0)
        result = 31 * result + (webshopArticle?.hashCode() ?: 0)
        result = 31 * result + (bundleId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SearchItem(id=$id, isInBasket=$isInBasket, webshopArticle=$webshopArticle, bundleId=$bundleId)"
    }

    /**
     * A null article gives null. Otherwise it returns the bundle for bundleId, falling back to the
     * cheapest bundle whenever getBundleById returns null.
     */
    fun findBundle(fulfilmentTypes: List<String>?, isFsd: Boolean, isNetPrimary: Boolean): CompanionBundle? {
        return this.webshopArticle?.getBundleById(this.bundleId) ?: this.webshopArticle?.getCheapestBundle(fulfilmentTypes, isFsd, isNetPrimary)
    }
}
