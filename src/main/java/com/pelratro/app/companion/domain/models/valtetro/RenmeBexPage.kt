package com.pelratro.app.companion.domain.models.valtetro

/**
 * One page pairs a single image set with the hotspots drawn over it.
 */
data class RenmeBexPage(
    val image: RenmeBexSlug.RenmeBexSpread.Images,
    val hotspots: List<RenmeBexHotspot>
) {
    // Product hotspots are only valid when they carry at least one product
    val validHotspots: List<RenmeBexHotspot>
        get() = hotspots.filter {
            (it.type !is HotspotType.Product ||
                    (it.type is HotspotType.Product && !it.hotspotProducts.isNullOrEmpty()))
        }
}
