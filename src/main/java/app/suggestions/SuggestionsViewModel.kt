/*
 * Decides whether the suggestions feature is shown and publishes the filtered suggestion list
 * through two relays. refreshFeaturesAvailability combines the search, invoices and guest flags
 * inside viewModelScope and passes the result to getSuggestions. getSuggestions then either
 * publishes false or loads suggestions, filters them by the store's delivery mode and promotion,
 * and publishes true with the list only when something remains. The track methods send fixed
 * analytics action names.
 */
package app.suggestions

import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.base.BaseViewModel
import app.companion.UserTypeMatcher
import app.extensions.logErrorForObject
import com.jakewharton.rxrelay2.PublishRelay as RelaySubject
import app.user.CountryManager
import app.user.SuggestionsManager
import com.pelratro.app.companion.data.services.suggestions.models.Suggestion
import kotlinx.coroutines.launch

class SuggestionsViewModel : BaseViewModel() {
    private val suggestionsRepository by getKoin().inject<SuggestionsManager>()

    private val featureFlags by getKoin().inject<UserTypeMatcher>()

    private val analytics by getKoin().inject<AnalyticsTracker>()

    private val configurationStorage by getKoin().inject<CountryManager>()

    val featureAvailableSubject = RelaySubject.create<Boolean>()

    val suggestionsSubject = RelaySubject.create<List<Suggestion>>()

    /**
     * On every path this emits one value on featureAvailableSubject; suggestionsSubject receives a
     * list only after true was emitted.
     */
    suspend fun getSuggestions(featureAvailable: Boolean) {
        if (!featureAvailable) {
            featureAvailableSubject.accept(false)
            return
        }
        // Without store filters, filterBy receives null filters.
        val delivery =
            configurationStorage.getDefault2().searchFilters.store?.result?.deliveryMode
        val promotion =
            configurationStorage.getDefault2().searchFilters.store?.result?.promotion

        val onResult = suggestionsRepository.get()
        if (onResult.isSuccess) {
            // mapNotNull drops each suggestion for which filterBy returns null. A null response or
            // null list ends in the empty branch.
            val suggestions = onResult.getOrThrow()?.list?.mapNotNull {
                it.filterBy(delivery, promotion)
            }
            if (!suggestions.isNullOrEmpty()) {
                featureAvailableSubject.accept(true)
                suggestionsSubject.accept(suggestions)
            } else {
                featureAvailableSubject.accept(false)
            }
        } else {
            featureAvailableSubject.accept(false)
            // A failed load hides the feature and logs the exception against this view model.
            onResult.exceptionOrNull().logErrorForObject(this, "getSuggestions")
        }
    }

    fun refreshFeaturesAvailability(){
        viewModelScope.launch {
            val searchAvailable = featureFlags.isSearchAvailable()
            val invoicesAvailable = featureFlags.isInvoicesAvailable()
            // All three flags must be true; any false makes getSuggestions publish false without
            // loading.
            val featuresAvailable = searchAvailable &&
                    invoicesAvailable &&
                    isFeatureEnabled()
            getSuggestions(featuresAvailable)
        }
    }

    /**
     * Each track method reports one fixed action name for a drag, scroll or quick-add in the
     * recently bought sheet.
     */
    fun trackDragMin() {
        analytics.trackViewAction("shoppingList-recentlyBought-drag-min")
    }

    fun trackQuickAdd() {
        analytics.trackViewAction("shoppingList-recentlyBought-item-quickAdd")
    }

    fun trackScroll() {
        analytics.trackViewAction("shoppingList-recentlyBought-scroll")
    }

    fun trackDragMid() {
        analytics.trackViewAction("shoppingList-recentlyBought-drag-mid")
    }

    fun trackDragMax() {
        analytics.trackViewAction("shoppingList-recentlyBought-drag-max")
    }

    private fun isFeatureEnabled() = featureFlags.isFeatureEnabledForGuest()
}
