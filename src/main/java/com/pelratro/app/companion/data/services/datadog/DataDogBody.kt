package com.pelratro.app.companion.data.services.datadog

import h6.c_2

/**
 * sourceTypeName defaults to "API", so callers may leave it out.
 */
data class DataDogBody(
    @c_2("title") val title: String,
    @c_2("text") val text: String,
    @c_2("host") val host: String,
    @c_2("tags") val tags: List<String>,
    @c_2("alert_type") val alertType: String,
    @c_2("source_type_name") val sourceTypeName: String = "API"
)
