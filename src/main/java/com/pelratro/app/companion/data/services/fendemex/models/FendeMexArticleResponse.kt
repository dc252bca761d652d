package com.pelratro.app.companion.data.services.fendemex.models

/**
 * Represents Scan & Go Article.
 *
 *  The variable name of each property is
 *  the serialized name.
 */
data class FendeMexArticleResponse(
    val id: String,
    val description: String,
    val quantity: Double,
    val netTotalPrice: Double,
    val grossTotalPrice: Double,
    val vatPercent: Double,
    val status: String,
    val weight: Double,
    val isQuantityChangeAllowed: Boolean,
)
