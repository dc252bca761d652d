/*
 * Realm record of one business address owned by a customer, with a generated UUID primary key and
 * a selection flag. A webshop Address is converted through the secondary constructor, and equality
 * covers every stored field, including id and isSelected.
 */
package com.pelratro.app.companion.data.database.model.address

import com.pelratro.app.companion.data.services.webshop.models.Address
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.UUID

open class BusinessAddressEntity(
    @PrimaryKey var id: String = UUID.randomUUID().toString(),
    var customerId: String = "",
    var isSelected: Boolean = false,
    var addressId: String? = null,
    var country: String? = null,
    var line1: String? = null,
    var line2: String? = null,
    var name: String? = null,
    var storeNumber: String? = null
) : RealmObject() {
    /**
     * Leaves id to its default, so converting the same Address twice yields entities with
     * different primary keys that are not equal to each other.
     */
    constructor(
        customerId: String,
        address: Address
    ) : this(
        customerId = customerId,
        isSelected = false,
        addressId = address.addressId,
        country = address.country,
        line1 = address.line1,
        line2 = address.line2,
        name = address.name,
        storeNumber = address.storeNumber
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BusinessAddressEntity) return false
        if (id != other.id) return false
        if (customerId != other.customerId) return false
        if (isSelected != other.isSelected) return false
        if (addressId != other.addressId) return false
        if (country != other.country) return false
        if (line1 != other.line1) return false
        if (line2 != other.line2) return false
        if (name != other.name) return false
        if (storeNumber != other.storeNumber) return false
        return true
    }

    override fun hashCode(): Int {
        // Hashes the same fields that equals compares, starting from id and folding each one in
        // with multiplier 31. Null strings contribute 0, so equal objects always get equal hashes.
        var result = id.hashCode()
        result = 31 * result + customerId.hashCode()
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + (addressId?.hashCode() ?: 0)
        result = 31 * result + (country?.hashCode() ?: 0)
        result = 31 * result + (line1?.hashCode() ?: 0)
        result = 31 * result + (line2?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (storeNumber?.hashCode() ?: 0)
        return result
    }
}
