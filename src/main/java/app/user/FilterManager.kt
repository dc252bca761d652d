/*
 * Keeps search filter state in a private SharedPreferences file: the current categories, the
 * previously selected category, a promotions flag and a total category count, with objects stored
 * as Gson JSON. Every setter that writes a value also stamps the current UTC time under one shared
 * last-updated key. Every getter first compares that stamp with a window of days taken from the
 * country's search configuration. If the stamp is older, the getter removes only its own key and
 * returns null or false. The promotions and total-amount getters also refresh the stamp on a read
 * that is not expired, which extends the window for all the values.
 */
package app.user

import android.content.Context
import android.content.SharedPreferences
import categories.CategoryHolder
import com.google.gson.Gson
import com.pelratro.app.companion.data.services.webshop.models.Categories
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class FilterManager(context: Context, countryManager: CountryManager) {

    companion object {
        private const val STORAGE_NAME = "Filter_Manager_Storage"
        private const val KEY_CATEGORIES_CURRENT = "pref_categories_current"
        private const val KEY_CATEGORIES_PREVIOUSLY_SELECTED = "pref_categories_prev_sel_category"
        private const val KEY_PROMOTIONS_ACTIVATED = "pref_promotions_activated"
        private const val KEY_LAST_UPDATED = "pref_filters_last_updated"
        private const val KEY_CATEGORIES_TOTAL_AMOUNT = "pref_categories_total_amount"
    }

    private val prefs: SharedPreferences = context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE)
    /**
     * Falls back to 0 when there is no search configuration or it has no resetFilters value; a
     * zero-day window compares the stamp with "now", so almost every read counts as expired.
     */
    private val resetFilters = countryManager.getSearch2()?.resetFilters ?: 0

    // Stored filters are considered stale once the last update lies before the configured reset window
    private val isFilterExpired: Boolean
        get() {
            val timeZone: DateTimeZone = DateTimeZone.UTC
            // A missing stamp reads as 0, the epoch, so every getter reports expired until a
            // setter has run. Example: with resetFilters 3, a stamp written four days ago is
            // before now minus three days, so the filters are expired.
            val lastUpdatedDate = DateTime(prefs.getLong(KEY_LAST_UPDATED, 0), timeZone)
            return lastUpdatedDate.isBefore(DateTime.now(timeZone).minusDays(resetFilters))
        }

    private val gson = Gson()

    private fun updateLastUpdated() {
        val timeZone: DateTimeZone = DateTimeZone.UTC
        prefs.edit().putLong(KEY_LAST_UPDATED, DateTime.now(timeZone).millis).apply()
    }

    fun getCategories(): Categories? {
        return if (isFilterExpired) {
            // The stamp is left as it is, so the other keys stay expired until a setter writes
            // again.
            prefs.edit().remove(KEY_CATEGORIES_CURRENT).apply()
            null
        } else {
            val categoriesJson = prefs.getString(KEY_CATEGORIES_CURRENT, null)
            if (categoriesJson != null) gson.fromJson(categoriesJson, Categories::class.java)
            else null
        }
    }

    fun getPrevSelectedCategory(): CategoryHolder? {
        return if (isFilterExpired) {
            prefs.edit().remove(KEY_CATEGORIES_PREVIOUSLY_SELECTED).apply()
            null
        } else {
            val selectedCategoryJson = prefs.getString(KEY_CATEGORIES_PREVIOUSLY_SELECTED, null)
            if (selectedCategoryJson != null) gson.fromJson(selectedCategoryJson, CategoryHolder::class.java)
            else null
        }
    }

    fun getPromotionsActivated(): Boolean {
        if (isFilterExpired) {
            prefs.edit().remove(KEY_PROMOTIONS_ACTIVATED).apply()
            return false
        } else {
            // A read that is not expired counts as activity and moves the shared stamp forward for
            // every key.
            updateLastUpdated()
        }
        return prefs.getBoolean(KEY_PROMOTIONS_ACTIVATED, false)
    }

    fun getCategoriesTotalAmount(): Int? {
        if (isFilterExpired) {
            prefs.edit().remove(KEY_CATEGORIES_TOTAL_AMOUNT).apply()
            return null
        } else {
            updateLastUpdated()
        }
        // The contains check tells "never stored" (null) apart from a stored 0.
        return if (prefs.contains(KEY_CATEGORIES_TOTAL_AMOUNT)) prefs.getInt(KEY_CATEGORIES_TOTAL_AMOUNT, 0)
        else null
    }

    fun setCategories(value: Categories?) {
        // Gson turns a null value into the JSON text "null", which fromJson later reads back as
        // null.
        prefs.edit().putString(KEY_CATEGORIES_CURRENT, gson.toJson(value)).apply()
        updateLastUpdated()
    }

    fun setPrevSelectedCategory(value: CategoryHolder?) {
        prefs.edit().putString(KEY_CATEGORIES_PREVIOUSLY_SELECTED, gson.toJson(value)).apply()
        updateLastUpdated()
    }

    fun setPromotionsActivated(value: Boolean) {
        prefs.edit().putBoolean(KEY_PROMOTIONS_ACTIVATED, value).apply()
        updateLastUpdated()
    }

    fun setCategoriesTotalAmount(value: Int?) {
        // A null value leaves both the stored amount and the stamp unchanged.
        if (value != null) {
            prefs.edit().putInt(KEY_CATEGORIES_TOTAL_AMOUNT, value).apply()
            updateLastUpdated()
        }
    }
}
