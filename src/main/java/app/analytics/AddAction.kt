/*
 * Pairs each add action with its camel-case string in rawValue.
 */
package app.analytics

enum class AddAction(val rawValue: String) {
    ADD_BASKET("addToBasket"),
    ADD_SHOPPING_LIST("addToShoppingList")
}
