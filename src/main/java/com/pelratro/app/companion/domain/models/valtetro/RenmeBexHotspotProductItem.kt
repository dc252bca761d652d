/*
 * Pairs a hotspot product entry id with an optional RenmeBexProduct.
 */
package com.pelratro.app.companion.domain.models.valtetro

data class RenmeBexHotspotProductItem(
    val id: Long,
    val product: RenmeBexProduct?
)
