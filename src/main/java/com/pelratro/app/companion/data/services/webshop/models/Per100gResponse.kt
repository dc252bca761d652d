/*
 * Holds a per-100g figure as nullable text, with unit and value both strings.
 */
package com.pelratro.app.companion.data.services.webshop.models

data class Per100gResponse(
    var unit: String?,
    var value: String?
)
