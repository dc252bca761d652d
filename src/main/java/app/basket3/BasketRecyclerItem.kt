/*
 * Pairs an optional basket article with the view type that picks its row layout, with equality
 * over both. A null article hashes as 0, and article rows skip binding when it is null.
 */
package app.basket3

class BasketRecyclerItem(
    val article: BasketArticleData?,
    val viewHolderType: Int
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BasketRecyclerItem) return false

        if (article != other.article) return false
        if (viewHolderType != other.viewHolderType) return false

        return true
    }

    override fun hashCode() : Int {
        return (article?.hashCode() ?: 0) * 31 + viewHolderType.hashCode()
    }

    override fun toString(): String =
        "BasketRecyclerItem(article=$article, viewHolderType=$viewHolderType)"
}
