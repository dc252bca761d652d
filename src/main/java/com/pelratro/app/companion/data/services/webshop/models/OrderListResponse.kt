package com.pelratro.app.companion.data.services.webshop.models

import h6.c_2

data class OrderListResponse(
    @field:c_2("articleCount") var articleCount: Int? = null,
    @field:c_2("articles") var articles: List<OrderListArticleResponse>? = null,
    @field:c_2("listId") var listId: String? = null,
    @field:c_2("name") var name: String? = null,
    @field:c_2("storeNumber") var storeNumber: String? = null,
) {
    /**
     * True only when all five fields are null; articleCount 0 or an empty articles list returns
     * false.
     */
    fun isEmpty(): Boolean {
        return articleCount == null && articles == null && listId == null && name == null && storeNumber == null
    }
}
