/*
 * Translates a main menu item resource id into the matching MainTab raw string.
 */
package app.analytics

import de.metro.alex.customer.priterix.makro.R

object MainTabMapper {
    /**
     * Any id outside the five menu items throws IllegalArgumentException; for example,
     * R.id.main_menu_more yields "more".
     */
    fun rawValueForTab(itemId: Int): String {
        return when (itemId) {
            R.id.main_menu_home -> MainTab.HOME.rawValue
            R.id.main_menu_promotion -> MainTab.PROMOTIONS.rawValue
            R.id.main_menu_shopping_list -> MainTab.SHOPPING_LIST.rawValue
            R.id.main_menu_metro_card -> MainTab.METRO_CARD.rawValue
            R.id.main_menu_more -> MainTab.MORE.rawValue
            else -> throw IllegalArgumentException("Unknown tab id: $itemId")
        }
    }
}
