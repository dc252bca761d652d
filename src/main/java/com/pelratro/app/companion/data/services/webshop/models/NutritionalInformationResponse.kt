/*
 * Nutrition label with per-100g, per-serving and gda values, all typed Per100gResponse.
 */
package com.pelratro.app.companion.data.services.webshop.models

data class NutritionalInformationResponse(
    var label: String?,
    var per100g: Per100gResponse?,
    var perServing: Per100gResponse?,
    var gda: Per100gResponse?
)
