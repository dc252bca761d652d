/*
 * Generic nullable value-and-unit pair; value is kept as text, not a number.
 */
package com.pelratro.app.companion.data.services.webshop.models

data class ValueUnitResponse(
    var value: String?,
    var unit: String?
)
