/*
 * Value type that pairs a numeric id and an optional name with slugs and a URL.
 */
package com.pelratro.app.companion.domain.models.valtetro

data class RenmeBex(
    val id: Int,
    val name: String?,
    val groupSlug: String,
    val slug: String,
    val url: String
)
