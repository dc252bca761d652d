/*
 * Gson-mapped model of one catalogue hotspot: its id, optional title, type and url, a required
 * Position, and optional lists of product references and slideshow image URLs.
 */
package com.pelratro.app.companion.data.services.catalogues.model

import com.google.gson.annotations.SerializedName

data class Hotspot(
    @SerializedName(value = "id") val id: Int,
    @SerializedName(value = "title") val title: String?,
    @SerializedName(value = "type") val type: String?,
    @SerializedName(value = "position") val position: Position,
    @SerializedName(value = "url") val url: String?,
    @SerializedName(value = "products") val products: List<Product>?,
    @SerializedName(value = "slideshowItems") val slideShow: List<SlideShow>?,
    @SerializedName(value = "pageNumber") val pageNumber: String?
) {

    class SlideShow(
        @SerializedName(value = "url") val url: String
    )

    class Product(
        @SerializedName(value = "id") val id: Long,
        @SerializedName(value = "stub") val stub: String
    )
}
