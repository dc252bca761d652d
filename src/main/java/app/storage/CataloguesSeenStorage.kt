/*
 * Keeps the set of catalogue URLs already seen in private shared preferences, and adds one URL at
 * a time by reading the whole set and writing back a larger one.
 */
package app.storage

import android.content.Context
import android.content.SharedPreferences

class CataloguesSeenStorage(
    context: Context
) {

    private val prefs: SharedPreferences =
        context.getSharedPreferences("CataloguesSeenStorage", Context.MODE_PRIVATE)

    fun saveSeenCatalogues(value: Set<String>) {
        prefs.edit().putStringSet("seen_catalogues", value).apply()
    }

    fun getSeenCatalogues(): Set<String> {
        return prefs.getStringSet("seen_catalogues", emptySet()) ?: emptySet()
    }

    fun markCatalogueSeen(catalogueUrl: String) {
        // The plus operator builds a new set, and adding a URL that is already present leaves the
        // contents unchanged.
        saveSeenCatalogues(getSeenCatalogues() + catalogueUrl)
    }
}
