/*
 * Holds catalogue query inputs as plain values; unlike the other models here, it has no Gson
 * annotations.
 */
package com.pelratro.app.companion.data.services.catalogues.model

data class CatalogueParams(
    val feeds: List<String>,
    val staticFilters: Map<String, String>,
    val dynamicFilters: Map<String, String>,
    val localeDate: String,
    val resolution: Int,
)
