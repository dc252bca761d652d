/*
 * Gathers the Realm model classes for general app data into one schema module: search hints,
 * invoice file names, order and bought lists with their articles, customers with cards and
 * metadata, tokens, business addresses, consent records and the allow list.
 */
package com.pelratro.app.companion.data.database

import com.pelratro.app.companion.data.database.model.ConsentEntity
import com.pelratro.app.companion.data.database.model.ConsentMetadataEntity
import com.pelratro.app.companion.data.database.model.Customer
import com.pelratro.app.companion.data.database.model.CustomerCard
import com.pelratro.app.companion.data.database.model.CustomerMetadata
import com.pelratro.app.companion.data.database.model.Token
import com.pelratro.app.companion.data.database.model.address.BusinessAddressEntity
import com.pelratro.app.companion.data.services.allowlist.models.AllowList
import com.pelratro.app.companion.data.services.mrinvoices.models.InvoicePdfFilename
import com.pelratro.app.companion.data.services.orderslists.models.CipList
import com.pelratro.app.companion.data.services.orderslists.models.OrderList
import com.pelratro.app.companion.data.services.orderslists.models.OrderListArticle
import com.pelratro.app.companion.data.services.orderslists.models.OrderLists
import com.pelratro.app.companion.data.services.orderslists.models.RecentlyBoughtList
import com.pelratro.app.companion.ui.search.hint.SearchHintItem
import io.realm.annotations.RealmModule

/**
 * A Realm configuration built from this module knows only the classes in this array, so a new
 * model for the same Realm must be added here. Classes reached from a listed model, such as
 * CustomerCard through Customer.cards, must be listed as well.
 */
@RealmModule(
    classes = [
        SearchHintItem::class,
        InvoicePdfFilename::class,
        CipList::class,
        RecentlyBoughtList::class,
        OrderLists::class,
        OrderList::class,
        OrderListArticle::class,
        Customer::class,
        CustomerCard::class,
        CustomerMetadata::class,
        Token::class,
        BusinessAddressEntity::class,
        ConsentMetadataEntity::class,
        ConsentEntity::class,
        AllowList::class
    ]
)
class GeneralModule
