/*
 * Holds a single nullable placeholder string, and null is allowed.
 */
package com.pelratro.app.companion.data.storages.models

data class LanguageFilter(
    val placeholder: String?,
)
