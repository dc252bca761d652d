/*
 * A mutable shopping list entry that can be created from a webshop bundle, rebuilt from a stored
 * Room row, or built from defaults: a fresh random UUID id, count 1, unchecked and created now.
 * Its selected bundle is looked up on demand in the attached webshop article.
 */
package com.pelratro.app.companion.domain.models.shoppinglist

import com.pelratro.app.companion.data.database.room.model.shoppinglist.RoomShoppingListItem
import com.pelratro.app.companion.data.services.webshop.models.WebshopArticle
import com.pelratro.app.companion.utils.data.CompanionBundle

import java.util.Date
import java.util.UUID

data class ShoppingListArticle(
        var id: String? = UUID.randomUUID().toString(),
        var name: String? = null,
        var count: Int = 1,
        var checked: Boolean = false,
        internal var createdDate: Date = Date(),
        var shopVariantId: String? = null,
        var webshopArticle: WebshopArticle? = null,
        var selectedBundleId: String? = null
) {

    /**
     * Only the name, webshop article and bundle id come from the arguments, so each such entry
     * gets a new id, count 1, unchecked and the current time.
     */
    constructor(bundle: CompanionBundle, article: WebshopArticle) : this(name = bundle.description, webshopArticle = article, selectedBundleId = bundle.shopBundleId)

    /**
     * Copies every stored field and converts the nested stored article back into a WebshopArticle
     * when one is present.
     */
    constructor(roomShoppingListItem: RoomShoppingListItem) : this(
            id = roomShoppingListItem.id,
            name = roomShoppingListItem.name,
            count = roomShoppingListItem.count,
            checked = roomShoppingListItem.checked,
            createdDate = roomShoppingListItem.createdDate,
            shopVariantId = roomShoppingListItem.shopVariantId,
            webshopArticle = roomShoppingListItem.webshopArticle?.let { WebshopArticle(it) },
            selectedBundleId = roomShoppingListItem.selectedBundleId
    )

    /**
     * Whole minutes, truncated by integer division, so 150,000 ms gives 2, and a createdDate in
     * the future gives a negative value.
     */
    val minutesSinceCreation: Long get() = (Date().time - createdDate.time) / 1000 / 60

    // Falls back to the cheapest bundle when the selected one is not found
    fun getSelectedBundle(fulfillmentTypes: List<String>, isFsd: Boolean, isNetPrimary: Boolean): CompanionBundle? =
            webshopArticle?.getBundleById(selectedBundleId)
                    ?: webshopArticle?.getCheapestBundle(fulfillmentTypes, isFsd, isNetPrimary)

    fun toggleCheck() {
        checked = !checked
    }
}
