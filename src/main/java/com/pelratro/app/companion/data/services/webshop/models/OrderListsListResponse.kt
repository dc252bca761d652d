/*
 * Gson wrapper for order lists; lists stays null if the "lists" key is missing.
 */
package com.pelratro.app.companion.data.services.webshop.models

import com.google.gson.annotations.SerializedName

data class OrderListsListResponse(
    @SerializedName(value = "lists") val lists: List<OrderListResponse>?
)
