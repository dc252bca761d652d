/*
 * Pairs a webshop address and its id with a mutable basket item count and selection flag.
 */
package com.pelratro.app.companion.domain.models.basket

import com.pelratro.app.companion.data.services.webshop.models.Address

data class BasketAddress(
    val addressId: String,
    val address: Address,
    var basketItems: Int?,
    var selected: Boolean
)
