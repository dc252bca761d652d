/*
 * Wraps a list of PreferredStore entries in one container; the list itself is non-null.
 */
package com.pelratro.app.companion.data.services.solvalia.model

data class SolvaLia(
    val solvaLia: List<PreferredStore>
)
