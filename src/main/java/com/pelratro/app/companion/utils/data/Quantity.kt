package com.pelratro.app.companion.utils.data

/** A quantity being chosen: the amount the item had when the choice opened, and the amount chosen. */
data class Quantity(val initialAmount: Int, var amount: Int)
