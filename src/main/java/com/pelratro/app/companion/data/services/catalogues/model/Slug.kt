/*
 * Gson-mapped catalogue payload pairing one Config with a non-null list of Spread entries.
 */
package com.pelratro.app.companion.data.services.catalogues.model

import com.google.gson.annotations.SerializedName

data class Slug(
    @SerializedName(value = "config") val config: Config,
    @SerializedName(value = "spreads") val spreads: List<Spread>,
)
