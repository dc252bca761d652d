/*
 * Gson model that reads the integer publicationId from a JSON config object.
 */
package com.pelratro.app.companion.data.services.catalogues.model

import com.google.gson.annotations.SerializedName

data class Config(
    @SerializedName("publicationId")
    val publicationId: Int
)
