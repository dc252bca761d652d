/*
 * Order list as parsed by Gson, with every field defaulting to null so isEmpty can spot a list
 * that has none set.
 */
package com.pelratro.app.companion.data.services.webshop.models

import com.google.gson.annotations.SerializedName

data class OrderListResponse(
    @field:SerializedName("articleCount") var articleCount: Int? = null,
    @field:SerializedName("articles") var articles: List<OrderListArticleResponse>? = null,
    @field:SerializedName("listId") var listId: String? = null,
    @field:SerializedName("name") var name: String? = null,
    @field:SerializedName("storeNumber") var storeNumber: String? = null,
) {
    fun isEmpty(): Boolean {
        // An empty articles list or a count of 0 still makes this false.
        return articleCount == null && articles == null && listId == null && name == null && storeNumber == null
    }
}
