/*
 * Sealed set of the three product kinds a hotspot can carry, all sharing id, hotspotId and title;
 * ProductDeserializer decides which subtype a JSON object becomes.
 */
package com.pelratro.app.companion.data.services.catalogues.model

sealed class Product(val id: Long, val hotspotId: Long, val title: String) {
    class Article(
        id: Long, hotspotId: Long, title: String,
        val shopVariantId: String,
        val shopBundleId: String
    ) : Product(id, hotspotId, title)

    class ProductLink(
        id: Long, hotspotId: Long, title: String,
        val webshopUrl: String,
        val photos: List<String>?,
    ) : Product(id, hotspotId, title)

    class InfoText(
        id: Long, hotspotId: Long, title: String,
        val description: String,
    ) : Product(id, hotspotId, title)
}
