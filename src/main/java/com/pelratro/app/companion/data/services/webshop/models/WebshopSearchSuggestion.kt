/*
 * Gson model for search suggestions; only text is typed as String, while the category and URL
 * fields are Any?, so Gson fills them with whatever JSON type arrives.
 */
package com.pelratro.app.companion.data.services.webshop.models

import com.google.gson.annotations.SerializedName

data class WebshopSearchSuggestion(
    @SerializedName("suggestions") val suggestions: List<Suggestion>
){
    data class Suggestion(
        @SerializedName("categoryId") val categoryId: Any?,
        @SerializedName("categoryParentName") val categoryParentName: Any?,
        @SerializedName("isBrand") val isBrand: Boolean?,
        @SerializedName("shopUrl") val shopUrl: Any?,
        @SerializedName("text") val text: String?
    )
}
