package com.pelratro.app.companion.utils.data

/**
 * A quantity being edited: the amount it started at and the amount chosen.
 */
data class Quantity(
    val initialAmount: Int,
    var amount: Int
)
