/*
 * Describes a user action on a shopping list row, carrying the article and its list position. The
 * add, select and delete subclasses let a when expression branch exhaustively.
 */
package app.shoppinglist

import com.pelratro.app.companion.domain.models.shoppinglist.ShoppingListArticle

sealed class ShoppingListItemAction(val item: ShoppingListArticle, val itemPosition: Int) {
    class ItemAdd(item: ShoppingListArticle, itemPosition: Int) :
        ShoppingListItemAction(item, itemPosition)

    class ItemSelect(item: ShoppingListArticle, itemPosition: Int) :
        ShoppingListItemAction(item, itemPosition)

    class ItemDelete(item: ShoppingListArticle, itemPosition: Int) :
        ShoppingListItemAction(item, itemPosition)
}
