/*
 * Closed set of entries: sections with text, categories with a mutable subscription flag, and
 * singleton heading and divider markers.
 */
package com.pelratro.app.companion.domain.models.selvetec

sealed class SelveTecItem {
    data class Section(val section: String) : SelveTecItem()
    data class Category(val category: String, var isSubscribed: Boolean) : SelveTecItem()
    object Heading : SelveTecItem()
    object Divider : SelveTecItem()
}
