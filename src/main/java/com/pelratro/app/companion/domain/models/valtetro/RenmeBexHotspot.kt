/*
 * Value type for a hotspot that holds its type, an optional URL and page, a Position box, and
 * optional product and slideshow lists.
 */
package com.pelratro.app.companion.domain.models.valtetro

data class RenmeBexHotspot(
    val id: Long,
    val type: HotspotType,
    val url: String?,
    val position: Position,
    val isIconVisible: Boolean,
    val hotspotProducts: List<RenmeBexHotspotProductItem>?,
    val slideshowItems: List<String>? = null,
    val pageNumber: Int?
) {
    data class Position(
        val left: Float,
        val top: Float,
        val width: Float,
        val height: Float,
        val iconLeft: Float,
        val iconTop: Float
    )
}
