/*
 * Holds the self link and next-page link of a paged response.
 */
package com.pelratro.app.companion.data.services.mrinvoices.models

import com.google.gson.annotations.SerializedName

data class WrapperLinks(
    val self: Link?,
    @SerializedName(value = "next", alternate = ["nextPage"]) val next: Link?
)
