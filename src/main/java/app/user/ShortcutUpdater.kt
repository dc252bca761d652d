/*
 * Clears the app's dynamic launcher shortcuts, but only on API 25 and up and only once a country
 * is saved. update holds the version guard, and updateShortcuts expects its caller to have checked
 * the API level.
 */
package app.user

import android.content.Context
import android.content.pm.ShortcutManager
import android.os.Build
import androidx.annotation.RequiresApi

class ShortcutUpdater(
    private val context: Context,
    private val countryManager: CountryManager
) {
    fun update() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            updateShortcuts()
        }
    }

    @RequiresApi(Build.VERSION_CODES.N_MR1)
    fun updateShortcuts() {
        // Without a saved country, existing shortcuts are left untouched.
        if (!countryManager.isCountrySaved()) return
        context.getSystemService(ShortcutManager::class.java)?.removeAllDynamicShortcuts()
        context.getSystemService(ShortcutManager::class.java)?.setDynamicShortcuts(emptyList())
    }
}
