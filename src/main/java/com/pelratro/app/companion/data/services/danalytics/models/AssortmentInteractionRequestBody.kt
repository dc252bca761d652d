/*
 * Holds the Gson-mapped request body that sends a batch of assortment interaction events for one
 * session, together with the country, store, scope, feature and device they belong to.
 */
package com.pelratro.app.companion.data.services.danalytics.models

import com.google.gson.annotations.SerializedName

/**
 * Gson writes each property under its own name, except cardHolderId, which goes out as
 * "cardholderId".
 */
data class AssortmentInteractionRequestBody(
    val country: String,
    @SerializedName("cardholderId")
    val cardHolderId: String?,
    val device: Device,
    val selectedStoreId: Int,
    val scope: String,
    val feature: String,
    val sessionId: String,
    val events: List<Event>,
) {

    /**
     * The timestamp is a plain String, so its format is whatever the caller puts in.
     */
    data class Event(
        val eventId: String,
        val parentEventId: String?,
        val eventType: String,
        val interaction: String?,
        val productId: String?,
        val productTitle: String?,
        val productPrice: Double?,
        val productStrikeThroughPrice: Double?,
        val timestamp: String,
        val position: Int?,
        val hasImage: Boolean?,
        val isAvailable: Boolean?,
        val onPromotions: Boolean?,
        val cartId: String?,
    )

    data class Device(
        val appVersion: String,
        val osName: String,
        val osVersion: String,
    )

}
