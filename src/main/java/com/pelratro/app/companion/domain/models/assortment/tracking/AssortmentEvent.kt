/*
 * Holds one tracked assortment event. eventId and parentEventId are the only mutable fields, so
 * they can be set after construction, while eventType and timestamp are the only values without
 * defaults.
 */
package com.pelratro.app.companion.domain.models.assortment.tracking

data class AssortmentEvent(

    // relation to other events
    var eventId: String? = null,

    var parentEventId: String? = null,

    // essential
    val eventType: String,
    val interaction: String? = null,
    val productId: String? = null,
    val productTitle: String? = null,
    val productPrice: Double? = null,
    val productStrikeThroughPrice: Double? = null,
    val timestamp: Long,
    val position: Int? = null,

    // metas
    val hasImage: Boolean? = null,
    val isAvailable: Boolean? = null,
    val onPromotions: Boolean? = null,

    // optional cart id
    val cartId: String? = null
)
