/*
 * Gson wrapper that maps the JSON "items" array to a list of Catalogue.
 */
package com.pelratro.app.companion.data.services.catalogues.model

import com.google.gson.annotations.SerializedName

data class CatalogueList(
    @SerializedName("items")
    val list: List<Catalogue>
)
