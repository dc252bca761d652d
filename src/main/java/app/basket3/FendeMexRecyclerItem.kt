/*
 * Gives an article and view-type pair value equality, so two items match when their articles
 * compare equal and their types match. The hash is 31 times the article hash plus the type; for
 * example, article hash 2 with type 1 gives 63.
 */
package app.basket3

import com.pelratro.app.companion.domain.models.fendemex.FendeMexArticle

/**
 * Wraps one article with its view type. FendeMexAdapter accepts only type 1.
 */
class FendeMexRecyclerItem(
    val article: FendeMexArticle,
    val viewHolderType: Int
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FendeMexRecyclerItem) return false

        if (article != other.article) return false
        if (viewHolderType != other.viewHolderType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = article.hashCode()
        result = 31 * result + viewHolderType.hashCode()
        return result
    }


    override fun toString(): String =
        "FendeMexRecyclerItem(article=$article, viewHolderType=$viewHolderType)"
}
