package com.pelratro.app.companion.data.services.catalogues.model

import h6.c_2

/**
 * Wrapper whose list property holds the catalogues.
 */
data class CatalogueList(
    @c_2("items")
    val list: List<Catalogue>
)
