/*
 * Pairs each screen with its raw string, which does not always follow the constant name.
 * SEARCH_BARCODE_SCANNER uses a hyphenated value. CATALOGS and RANKED_PROMOTIONS share their raw
 * strings with SearchCategory.
 */
package app.analytics

enum class Screen(val rawValue: String) {
    CLICK_AND_COLLECT("clickCollect"),
    HOME("home"),
    INVOICES("invoices"),
    LOGIN("login"),
    METRO_CARD("metroCard"),
    MORE("more"),
    ONBOARDING("onboarding"),
    ORDER_LISTS("orderLists"),
    PROMOTIONS("promotions"),
    RANKED_PROMOTIONS("rankedPromotions"),
    REGISTRATION("registration"),
    SCAN_GO("scanGo"),
    SEARCH("search"),
    SHORTCUT("shortcut"),
    SHOPPING_LIST("shoppingList"),
    SEARCH_BARCODE_SCANNER("search-barcodeScanner"),
    TABBAR("tabbar"),
    CATALOGS("valteTro")
}
