/*
 * Builds catalogue query parameters (feed IDs, static filters and dynamic filters) from the
 * country's catalogue configuration. Each public method first picks a feed type through
 * getCorrectFeed, based on whether the store is a depot and whether the user has pending business.
 * Dynamic filter values are placeholders that are resolved against the store list. Configuration
 * is re-read on every call and nothing is cached.
 */
package app.user

import com.pelratro.app.companion.data.storages.models.ConfigurationModel
import java.util.Locale

class CatalogueConfigManager(
    private val countryManager: CountryManager,
    private val userManagerCompanion: UserManagerCompanion,
    private val storeManager: StoreManager,
) {

    private suspend fun getCorrectFeed(): ConfigurationModel.Catalogues.Feed.FeedType? {
        return countryManager.getCatalogues2()?.feed?.run {
            // Non-depot stores always get cc. Depot stores get fsd only when the user has pending
            // business and fsd is present, and otherwise fall back to cc.
            if (!storeManager.isDepot()) return@run cc
            return@run if (userManagerCompanion.isUserWithPendingBusiness() && fsd != null) fsd else cc
        }
    }

    private suspend fun resolveFilterValue(dynamicFilterValue: String): String? {
        return when (dynamicFilterValue) {
            // Only this placeholder resolves to a real value. It becomes null when no store
            // matches the effective ID.
            STORE_ID_PLACEHOLDER -> getRssNameForStoreId(storeManager.getEffectiveStoreId())
            else -> ""
        }
    }

    private suspend fun getRssNameForStoreId(storeId: Int): String? {
        return storeManager.getStores()
            .firstOrNull { it.id == storeId }
            ?.storeRssName
    }

    suspend fun getDynamicFilter(): Map<String, String> {
        val correctFeed = getCorrectFeed() ?: return hashMapOf()
        val dynamicFilters = correctFeed.dynamicFilters ?: return hashMapOf()
        val dynamicFiltersFiltered = hashMapOf<String, String>()

        dynamicFilters.forEach {
            val key = it.key
            val value = resolveFilterValue(it.value)

            // Entries whose key is empty or whose value resolved to null or empty are dropped.
            if (key.isNotEmpty() && !value.isNullOrEmpty()) {
                dynamicFiltersFiltered[key] = value
            }
        }

        return dynamicFiltersFiltered
    }

    suspend fun getStaticFilter(): Map<String, String> {
        return getCorrectFeed()
            ?.staticFilters
            ?.associate { it.key to it.value } ?: mapOf()
    }

    suspend fun getFeedIds(): List<String> {
        val ids = getCorrectFeed()?.feedIds ?: listOf()

        // if language filter enabled, always filter on device language if feed-id available
        countryManager.getCatalogues2()?.languageFilter?.let {
            // Treats the last two characters of each ID as a language code, so "feed_en" gives
            // "en".
            val languagesAvailable = ids.map { it.substring(it.length - 2) }
            val deviceLanguage = Locale.getDefault()?.language

            // When the device language is among them, only the IDs ending with it are returned;
            // otherwise all IDs are returned unchanged.
            if (languagesAvailable.contains(deviceLanguage)) {
                val languageSubstring = Locale.getDefault().language
                return ids.filter { it.endsWith(languageSubstring) }
            }
        }

        return ids
    }

    companion object {
        private const val STORE_ID_PLACEHOLDER = "<RSS-STORE-NAME>"
    }
}
