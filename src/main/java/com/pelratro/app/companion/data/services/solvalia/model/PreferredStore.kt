/*
 * Data holder pairing a store number with its rank and frequency; every field may be null.
 */
package com.pelratro.app.companion.data.services.solvalia.model

data class PreferredStore(
    val storeNumber: Int?,
    val rank: Int?,
    val frequency: Int?
)
