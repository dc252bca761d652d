/*
 * A Realm-persisted shopping list entry keyed by a random UUID string, with value equality over
 * name, count, id, checked state and selected bundle id; createdDate and the linked webshop
 * article are left out of equals, hashCode and toString.
 */
package com.pelratro.app.companion.data.services.shoppinglist.models

import com.pelratro.app.companion.data.services.webshop.models.WebshopArticle
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date
import java.util.UUID

open class ShoppingListItem(
    var name: String? = null,
    var count: Int = 1,
    @PrimaryKey
    var id: String? = UUID.randomUUID().toString(),
    var checked: Boolean = false,
    internal var createdDate: Date = Date(),
    var webshopArticle: WebshopArticle? = null,
    var selectedBundleId: String? = null
) : RealmObject() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ShoppingListItem

        if (name != other.name) return false
        if (count != other.count) return false
        if (id != other.id) return false
        if (checked != other.checked) return false
        if (selectedBundleId != other.selectedBundleId) return false

        return true
    }

    /**
     * Combines the same five fields as equals, so equal items hash alike; since all are mutable,
     * changing one while the item is a hash set element or map key strands it.
     */
    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + count
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + checked.hashCode()
        result = 31 * result + (selectedBundleId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ShoppingListItem(name=$name, count=$count, id=$id, checked=$checked, selectedBundleId=$selectedBundleId)"
}
