/*
 * Extends the shopping list row with the webshop article whose shopVariantId matches. Room fills
 * that article through the relation whenever this type is the result of a read.
 */
package com.pelratro.app.companion.data.database.room.model.shoppinglist

import androidx.room.Relation
import com.pelratro.app.companion.data.database.room.model.webshop.RoomArticle
import com.pelratro.app.companion.data.database.room.model.webshop.RoomArticleEntity
import java.util.Date
import java.util.UUID

/**
 * Only webshopArticle is a field of its own, and the other parameters go to the entity's columns.
 * webshopArticle can be null when no article row matches.
 */
class RoomShoppingListItem(
    id: String = UUID.randomUUID().toString(),
    shopVariantId: String?,
    name: String?,
    count: Int = 1,
    checked: Boolean = false,
    createdDate: Date = Date(),
    selectedBundleId: String?,

    @Relation(
        parentColumn = "shopVariantId",
        entityColumn = "shopVariantId",
        entity = RoomArticleEntity::class
    )
    var webshopArticle: RoomArticle?
) :
    RoomShoppingListItemEntity(
        id = id,
        shopVariantId = shopVariantId,
        name = name,
        count = count,
        checked = checked,
        createdDate = createdDate,
        selectedBundleId=selectedBundleId
    )
