/*
 * Gson model for a response that lists features both globally and per country, each feature having
 * an optional button and tag, a timestamp and per-language message texts.
 */
package com.pelratro.app.companion.data.services.veldeVo.model

import com.google.gson.annotations.SerializedName

/**
 * Both lists are nullable, so callers must handle a missing global or per-country list.
 */
data class VeldeVoResponse(
    val countries: List<Country>?,
    val features: List<Feature>?
) {
    data class Country(
        val country: String,
        val features: List<Feature>
    )

    data class Feature(
        val button: Button?,
        @SerializedName("feature")
        val featureType: com.pelratro.app.companion.data.storages.models.Feature?,
        val timestamp: String,
        val tag: Tag?,
        val messages: List<Message>
    ) {

        data class Button(
            val type: String
        )

        data class Message(
            val language: String,
            val title: String,
            val content: String
        )
    }

    enum class Tag(val value: String) {
        @SerializedName("new")
        New("new"),

        @SerializedName("updated")
        Updated("updated")
    }
}
