/*
 * Declares the Realm schema for shopping list items and the webshop article data nested inside
 * them, such as bundles, fulfillment, nutrition values, images, prices, promotions and labels.
 */
package com.pelratro.app.companion.data.database

import com.pelratro.app.companion.data.services.shoppinglist.models.ShoppingListItem
import com.pelratro.app.companion.data.services.webshop.models.WebshopArticle
import com.pelratro.app.companion.utils.data.CompanionBundle
import com.pelratro.app.companion.utils.data.DnrLevel
import com.pelratro.app.companion.utils.data.Fulfillment
import com.pelratro.app.companion.utils.data.Image
import com.pelratro.app.companion.utils.data.Info
import com.pelratro.app.companion.utils.data.Label
import com.pelratro.app.companion.utils.data.NutritionalInformation
import com.pelratro.app.companion.utils.data.Per100g
import com.pelratro.app.companion.utils.data.Price
import com.pelratro.app.companion.utils.data.Promotion
import com.pelratro.app.companion.utils.data.ReferencedBundleId
import com.pelratro.app.companion.utils.data.ValueUnit
import io.realm.annotations.RealmModule

/**
 * The nested value classes are listed with the top-level models because Realm can only store
 * objects whose classes are part of the module, including those reached through fields.
 */
@RealmModule(
    classes = [
        ShoppingListItem::class,
        WebshopArticle::class,
        CompanionBundle::class,
        Fulfillment::class,
        ValueUnit::class,
        NutritionalInformation::class,
        Per100g::class,
        Info::class,
        Image::class,
        ReferencedBundleId::class,
        Price::class,
        Promotion::class,
        Label::class,
        DnrLevel::class
    ]
)
class ShoppingListItemModule
