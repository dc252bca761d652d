/*
 * Wraps a suggestion with its on-list flag and turns it into either a basket entry or a
 * shopping-list entry, each given a fresh random id.
 */
package app.suggestions

import app.basket4.BasketItem
import com.pelratro.app.companion.data.services.suggestions.models.Suggestion
import com.pelratro.app.companion.domain.models.shoppinglist.ShoppingListArticle
import java.util.Date
import java.util.UUID

data class SuggestionItem(
    val suggestion: Suggestion,
    val isOnList: Boolean
){
    /**
     * Basket entries start with quantity 1; the bundle id is null when getCheapestBundle finds
     * none.
     */
    fun toCartItem(fulfilmentTypes: List<String>, isNetPrimary: Boolean): BasketItem {
        return BasketItem(
            UUID.randomUUID().toString(),
            suggestion.article.name,
            1,
            suggestion.article,
            suggestion.article.getCheapestBundle(fulfilmentTypes, false, isNetPrimary)?.shopBundleId,
        )
    }

    /**
     * Unlike toCartItem, passes isFsd through to the bundle lookup, starts at quantity 0,
     * unchecked, and stamped with the current time.
     */
    fun toShoppingListArticle(fulfilmentTypes: List<String>, isFsd: Boolean, isNetPrimary: Boolean): ShoppingListArticle {
        return ShoppingListArticle(
            UUID.randomUUID().toString(),
            suggestion.article.name,
            0,
            false,
            Date(),
            null,
            suggestion.article,
            suggestion.article.getCheapestBundle(fulfilmentTypes, isFsd, isNetPrimary)?.shopBundleId
        )
    }
}
