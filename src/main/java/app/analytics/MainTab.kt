/*
 * Pairs each main tab with its raw string, which MainTabMapper returns.
 */
package app.analytics

enum class MainTab(val rawValue: String) {
    HOME("home"),
    PROMOTIONS("promotions"),
    SHOPPING_LIST("shoppingList"),
    METRO_CARD("metroCard"),
    MORE("more")
}
