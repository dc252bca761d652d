package toolbar

/**
 * The app's toolbar; the first commit refers only to its click listener (SearchFragment).
 */
interface AppToolbar {

  interface Listener {
    fun onShoppingListClick()
    fun onBasketClick(hasItems: Boolean)
    fun onProfileClick()
    fun onScanClick()
    fun onNotificationsClick()
    fun onMenuClick()
    fun onHelpClick()
  }
}
