/*
 * Models a webshop address that Gson maps by JSON field name, and that can also be rebuilt from a
 * stored Room business-address entity.
 */
package com.pelratro.app.companion.data.services.webshop.models

import com.pelratro.app.companion.data.database.room.model.businessAddress.RoomBusinessAddressEntity

import com.google.gson.annotations.SerializedName

data class Address(
    @SerializedName("addressId") val addressId: String?,
    @SerializedName("country") val country: String?,
    @SerializedName("line1") val line1: String?,
    @SerializedName("line2") val line2: String?,
    @SerializedName("line3") val line3: Any?,
    @SerializedName("line4") val line4: Any?,
    @SerializedName("name") val name: String?,
    @SerializedName("storeNumber") val storeNumber: String?,
) {
    /**
     * Gson skips this field; it starts empty and the entity constructor sets it.
     */
    @Transient
    var id: String = ""

    /**
     * line3 and line4 are always passed as null here.
     */
    constructor(entity: RoomBusinessAddressEntity) : this(
        entity.addressId,
        entity.country,
        entity.line1,
        entity.line2,
        null,
        null,
        entity.name,
        entity.storeNumber,
    ) {
        id = entity.id
    }

    /**
     * Example: line1 " Main St " and a null line2 give "Main St, ".
     */
    fun toConstructedString(): String {
        return "${line1.orEmpty().trim()}, ${line2.orEmpty().trim()}"
    }
}
