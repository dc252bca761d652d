/*
 * Gson fills this holder from a webshop bundle response. Every field is nullable, so a missing
 * JSON key leaves null. Nested lists and objects map to their own response types.
 */
package com.pelratro.app.companion.data.services.webshop.models

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "availability" goes into availabilityRealm through the field-level SerializedName.
 * Every other property uses its own Kotlin name as the key.
 */
data class CompanionBundleResponse(
    @field:SerializedName("availability") var availabilityRealm: String?,
    var brand: String?,
    var bundleDescriptor: String?,
    var bundleSize: String?,
    var buyable: Boolean?,
    var description: String?,
    var displayId: String?,
    var images: List<ImageResponse>?,
    var info: List<InfoResponse>?,
    var longDescription: String?,
    var nutritionalInformation: List<NutritionalInformationResponse>?,
    var price: PriceResponse?,
    var referencedBundleIds: List<ReferencedBundleIdResponse>?,
    var shopBundleId: String?,
    var shopUrl: String?,
    var weightArticle: Boolean?,
    var weightPerPiece: ValueUnitResponse?,
    var netContentWeight: ValueUnitResponse?,
    var fulfillment: List<FulfillmentResponse>?
)
