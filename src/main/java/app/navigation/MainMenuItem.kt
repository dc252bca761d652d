/*
 * Links each main menu entry to its menu item id, which fromItemId looks up again.
 */
package app.navigation

import de.metro.alex.customer.priterix.makro.R

enum class MainMenuItem(val itemId: Int) {
  HOME(R.id.main_menu_home),
  PROMOTION(R.id.main_menu_promotion),
  SHOPPING_LIST(R.id.main_menu_shopping_list),
  DIGITAL_CARD(R.id.main_menu_metro_card),
  MORE(R.id.main_menu_more);

  companion object {
    /**
     * Throws unless exactly one entry matches.
     */
    fun fromItemId(itemId: Int) = values().single { it.itemId == itemId }
  }
}
