/*
 * Decides whether a login suggestion is shown on the search and shopping list screens and
 * publishes the result through visibility. Each resume callback launches a check that reads
 * country config, the customer card selection and, for the shopping list, its items. The check
 * then passes a yes or no into updateSuggestionVisibility, which consults the manager's shown flag
 * and due time. dismissLoginSuggestion hides the suggestion and records it as shown with a
 * timestamp, so later checks depend on isSuggestionDue.
 */
package app.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.base.BaseViewModel
import app.domain.managers.LoginSuggestionManager
import app.shoppinglist.ShoppingListManager
import app.user.CountryManager
import app.user.UserManagerCompanion
import kotlinx.coroutines.launch

class LoginSuggestionViewModel(
    private val manager: LoginSuggestionManager,
    private val userManager: UserManagerCompanion,
    private val countryManager: CountryManager,
    private val shoppingListManager: ShoppingListManager,
    private val trackingClient: AnalyticsTracker
) : BaseViewModel() {

    private val visibilityData = MutableLiveData<Boolean>()
    val visibility: LiveData<Boolean>
        get() = visibilityData

    /**
     * Example: an argument of true with the suggestion never shown gives true; once it has been
     * shown, the result is whatever isSuggestionDue returns; an argument of false always hides it.
     */
    private fun updateSuggestionVisibility(isSuggestionDueInTime: Boolean) {
        if (isSuggestionDueInTime) {
            if (!manager.isSuggestionShown()) {
                visibilityData.value = true
            } else if (manager.isSuggestionShown()) {
                visibilityData.value = manager.isSuggestionDue()
            }
        } else {
            visibilityData.value = false
        }
    }

    private suspend fun checkSearchFragmentLoginSuggestionAvailability() {
        val search = countryManager.getSearch2()
        // dismiss suggestion if the search config or its suggestLogin setting is missing
        if (search?.suggestLogin == null) {
            updateSuggestionVisibility(false)
            return
        }

        // Only the card selection matters here: with no card selected the suggestion may show,
        // subject to the shown and due rules.
        val isCustomerCardSelected = userManager.isCustomerCardSelected()
        updateSuggestionVisibility(!isCustomerCardSelected)
    }

    private suspend fun checkShoppingListLoginSuggestionAvailability() {
        val shoppingList = countryManager.getShoppingList2()
        // dismiss suggestion if the shopping list config or its suggestLogin setting is missing
        if (shoppingList?.suggestLogin == null) {
            updateSuggestionVisibility(false)
            return
        }

        // dismiss suggestion if a customer card is already selected
        val isCustomerCardSelected = userManager.isCustomerCardSelected()
        if (isCustomerCardSelected) {
            updateSuggestionVisibility(false)
            return
        }

        // dismiss suggestion if the shopping list is empty
        val items = shoppingListManager.getItems()
        // Reached only with config present and no card selected; an empty list hides the
        // suggestion.
        val isShoppingListEmpty = items.isEmpty()
        updateSuggestionVisibility(!isShoppingListEmpty)
    }

    fun trackLoginSuggestionShown(trackingName: String) {
        trackingClient.trackViewAction(trackingName)
    }

    fun trackLoginSuggestionHidden(trackingName: String) {
        trackingClient.trackViewAction(trackingName)
    }

    fun dismissLoginSuggestion(trackingName: String) {
        visibilityData.value = false
        // Marking the suggestion shown and saving the time makes later checks fall through to
        // isSuggestionDue instead of showing unconditionally.
        manager.markSuggestionShown()
        manager.saveSuggestionTime()
        trackingClient.trackViewAction(trackingName)
    }

    fun onSearchFragmentResume() {
        // Checks run in a coroutine because the config lookups suspend; the LiveData is set when
        // they finish.
        launch {
            checkSearchFragmentLoginSuggestionAvailability()
        }
    }

    fun onShoppingListFragmentResume() {
        launch {
            checkShoppingListLoginSuggestionAvailability()
        }
    }
}
