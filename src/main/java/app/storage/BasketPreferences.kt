/*
 * Keeps one flag recording whether the basket selection was shown, in its own private preferences
 * file; the class and property are open for overriding.
 */
package app.storage

import android.content.Context

open class BasketPreferences(context: Context) {

    private val preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    open var isBasketSelectionShown
        get() = preferences.getBoolean(IS_BASKET_SELECTION_SHOWN, false)
        set(value) = preferences.edit().putBoolean(IS_BASKET_SELECTION_SHOWN, value).apply()


    /**
     * Wipes every key in this file, so the flag reads back as its false default.
     */
    fun clear() {
        preferences.edit().clear().apply()
    }

    companion object {
        private const val PREF_NAME = "Basket_preferences"
        private const val IS_BASKET_SELECTION_SHOWN = "basket_selection_shown"
    }
}
