/*
 * Bundles four lists into one value: stores, preferred stores, depots and addresses.
 */
package com.pelratro.app.companion.domain.models.velvilio

import com.pelratro.app.companion.data.services.depots.models.Depot
import com.pelratro.app.companion.data.services.solvalia.model.PreferredStore
import com.pelratro.app.companion.data.services.webshop.models.Address
import com.pelratro.app.companion.domain.models.stores.Store

/**
 * As a data class, equality compares all four lists field by field.
 */
data class StoresList(
    val stores: List<Store>,
    val solvaLia: List<PreferredStore>,
    val depots: List<Depot>,
    val addresses: List<Address>
)
