/*
 * Recursive category tree read by Gson, where each node holds children of the same type plus an
 * optional name, article count and id.
 */
package com.pelratro.app.companion.data.services.webshop.models

import com.google.gson.annotations.SerializedName

data class Categories(
    @SerializedName("children") var children: List<Categories>,
    @SerializedName("name") val name: String?,
    @SerializedName("articleCount") val articleCount: Int?,
    @SerializedName("categoryId") val categoryId: String?
)
