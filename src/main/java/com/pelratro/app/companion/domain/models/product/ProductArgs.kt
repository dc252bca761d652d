/*
 * Serializable set of arguments tied to a Feature: a nullable id and name, optional position and
 * bundle ids, and defaults of false and an empty tracking source.
 */
package com.pelratro.app.companion.domain.models.product

import com.pelratro.app.companion.data.storages.models.Feature
import java.io.Serializable

data class ProductArgs(
    val feature: Feature,
    val position: Int? = null,
    val id: String?,
    val bundleIdToShow: String? = null,
    val preselectedBundleId: String? = null,
    val productName: String?,
    val promotionSearch: Boolean = false,
    val trackingSource: String = "",
) : Serializable
