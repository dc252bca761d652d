/*
 * Room row for the business_address table, holding one address of a customer plus a selection
 * flag. The secondary constructor copies fields from a webshop Address and gives the row a fresh
 * random id, while equals and hashCode compare every column by value.
 */
package com.pelratro.app.companion.data.database.room.model.businessAddress

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.pelratro.app.companion.data.services.webshop.models.Address
import java.util.UUID

@Entity(
    tableName = "business_address"
)
class RoomBusinessAddressEntity(
    @PrimaryKey var id: String = UUID.randomUUID().toString(),
    var customerId: String = "",
    var isSelected: Boolean = false,
    var addressId: String?,
    var country: String?,
    var line1: String?,
    var line2: String?,
    var name: String?,
    var storeNumber: String?
) {

    /**
     * A new UUID is drawn on each call, so building a row from the same Address twice yields
     * different ids, and a REPLACE insert in the DAO will not overwrite the earlier row through
     * the primary key; isSelected always starts false.
     */
    constructor(
        customerId: String,
        address: Address
    ) : this(
        UUID.randomUUID().toString(),
        customerId,
        false,
        address.addressId,
        address.country,
        address.line1,
        address.line2,
        address.name,
        address.storeNumber
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoomBusinessAddressEntity) return false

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

    /**
     * Folds in each column with the multiplier 31, and a null column adds 0, so a null line2 makes
     * that step just 31 times the running result.
     */
    override fun hashCode(): Int {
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
