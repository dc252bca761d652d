package com.pelratro.app.companion.data.services.catalogues.model

import h6.c_2

/**
 * Models only publicationId, as a non-null Int.
 */
data class Config(
    @c_2("publicationId")
    val publicationId: Int
)
