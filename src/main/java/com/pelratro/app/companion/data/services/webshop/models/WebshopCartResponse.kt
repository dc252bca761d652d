/*
 * Gson model for the cart reply, exposing only the active cart's identifier, where either level
 * may be null.
 */
package com.pelratro.app.companion.data.services.webshop.models

import com.google.gson.annotations.SerializedName

data class WebshopCartResponse(
    @SerializedName("active") val active: ActiveCart?
){
    data class ActiveCart(
        @SerializedName("cartId") val cartId: String?
    )
}
