/*
 * Keeps the user's store choices in a private SharedPreferences file: store numbers, a depot
 * address id, and flags for depot status and confirmed selection. Each property reads its own key
 * and falls back to 0, an empty string or false when the key is absent. Each setter writes
 * asynchronously with apply. clearStoreSelection calls clearDepotStore first and then removes the
 * remaining store keys, so afterwards every property reads its default again.
 */
package app.storage

import android.content.Context
import android.content.SharedPreferences

private const val PREFERENCES_NAME = "Store_Manager_Storage"
private const val STORE_RECENTLY_VISITED = "store_recently_visited_store"
private const val STORE_DEPOT = "store_depot_store"
private const val STORE_DEPOT_ID = "store_depot_store_id"
private const val WHITELABEL_STORE = "store_contracted_store"
private const val SELECTED_STORE = "store_selected_store"
private const val IS_A_DEPOT_STORE = "is_a_depot"
private const val SELECTION_CONFIRMED = "store_selection_confirmed"

class StoreManagerStorage(context: Context) {

    /**
     * Mode 0 opens the file privately; instances opened with the same name read and write the same
     * stored values.
     */
    private val preferences: SharedPreferences = context.getSharedPreferences(PREFERENCES_NAME, 0)

    var contractedStore: Int
        get() = preferences.getInt(WHITELABEL_STORE, 0)
        set(storeNumber) = preferences.edit().putInt(WHITELABEL_STORE, storeNumber).apply()

    /**
     * The addressId of the last depot store.
     */
    var depotStoreId: String
        get() = preferences.getString(STORE_DEPOT_ID, "")!!
        set(addressId) = preferences.edit().putString(STORE_DEPOT_ID, addressId).apply()

    var depotStore: Int
        get() = preferences.getInt(STORE_DEPOT, 0)
        set(storeNumber) = preferences.edit().putInt(STORE_DEPOT, storeNumber).apply()

    var recentlyVisitedStore: Int
        get() = preferences.getInt(STORE_RECENTLY_VISITED, 0)
        set(storeNumber) = preferences.edit().putInt(STORE_RECENTLY_VISITED, storeNumber).apply()

    var selectedStore: Int
        get() = preferences.getInt(SELECTED_STORE, 0)
        set(storeNumber) = preferences.edit().putInt(SELECTED_STORE, storeNumber).apply()

    /**
     * The type is inferred as Boolean from getBoolean, and the value is false until it is first
     * set.
     */
    var isDepot
        get() = preferences.getBoolean(IS_A_DEPOT_STORE, false)
        set(value) = preferences.edit().putBoolean(IS_A_DEPOT_STORE, value).apply()

    var isSelectionConfirmed
        get() = preferences.getBoolean(SELECTION_CONFIRMED, false)
        set(storeNumber) = preferences.edit().putBoolean(SELECTION_CONFIRMED, storeNumber).apply()

    fun clearStoreSelection() {
        clearDepotStore()

        // Each removal is its own edit and apply, so the keys are removed one at a time rather
        // than in one batch.
        preferences.edit().remove(WHITELABEL_STORE).apply()
        preferences.edit().remove(SELECTED_STORE).apply()
        preferences.edit().remove(SELECTION_CONFIRMED).apply()
        preferences.edit().remove(STORE_RECENTLY_VISITED).apply()
    }

    /**
     * Only the three depot keys are removed; the contracted, selected, recently visited and
     * confirmation keys stay as they are.
     */
    fun clearDepotStore() {
        preferences.edit().remove(STORE_DEPOT).apply()
        preferences.edit().remove(STORE_DEPOT_ID).apply()
        preferences.edit().remove(IS_A_DEPOT_STORE).apply()
    }

    private companion object
}
