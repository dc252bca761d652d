/*
 * Defines the stored shopping list row and builds it from the domain ShoppingListArticle, so that
 * domain items can be written through the DAO.
 */
package com.pelratro.app.companion.data.database.room.model.shoppinglist

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.pelratro.app.companion.domain.models.shoppinglist.ShoppingListArticle
import java.util.Date
import java.util.UUID

/**
 * Open so that RoomShoppingListItem can add the related article. id defaults to a random UUID,
 * count to 1 and checked to false.
 */
@Entity(tableName = "shopping_list_item")
open class RoomShoppingListItemEntity(
    @PrimaryKey var id: String = UUID.randomUUID().toString(),
    var shopVariantId: String?,
    var name: String?,
    var count: Int = 1,
    var checked: Boolean = false,
    var createdDate: Date = Date(),
    var selectedBundleId: String?,
) {
    /**
     * A domain item without an id gets a new random UUID, so saving the same id-less item twice
     * stores two rows. shopVariantId comes from the attached webshop article when there is one and
     * otherwise from the item itself.
     */
    constructor(shoppingListItem: ShoppingListArticle) : this(
        id = shoppingListItem.id ?: UUID.randomUUID().toString(),
        shopVariantId = shoppingListItem.webshopArticle?.shopVariantId
            ?: shoppingListItem.shopVariantId,
        name = shoppingListItem.name,
        count = shoppingListItem.count,
        checked = shoppingListItem.checked,
        createdDate = shoppingListItem.createdDate,
        selectedBundleId=shoppingListItem.selectedBundleId
    )
}
