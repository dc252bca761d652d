/*
 * Gson request body for posting an event, mapping each Kotlin property to its snake_case JSON key.
 */
package com.pelratro.app.companion.data.services.datadog

import com.google.gson.annotations.SerializedName

/**
 * The source type name falls back to "API" when the caller omits it.
 */
data class DataDogBody(
    @SerializedName("title") val title: String,
    @SerializedName("text") val text: String,
    @SerializedName("host") val host: String,
    @SerializedName("tags") val tags: List<String>,
    @SerializedName("alert_type") val alertType: String,
    @SerializedName("source_type_name") val sourceTypeName: String = "API"
)
