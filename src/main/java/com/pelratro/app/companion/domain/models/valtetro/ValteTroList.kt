/*
 * Pairs a list of catalogues with the date they were last fetched, if any.
 */
package com.pelratro.app.companion.domain.models.valtetro

import com.pelratro.app.companion.data.services.catalogues.model.Catalogue
import java.util.Date

data class ValteTroList(
    val lastFetchDate: Date?,
    val valteTro: List<Catalogue>
)
