package app.home

import app.base.BaseViewModel
import com.pelratro.app.companion.data.api.IdamRealm
import com.pelratro.app.companion.data.storages.models.HomeUrl
import com.pelratro.app.companion.domain.errors.APIErrors
import app.extensions.Event
import extensions.logErrorForObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.withContext
import vh.Logger

class HomeFragmentViewModel : BaseViewModel() {

    fun loadMedia(reload: Boolean) {
        launch {
            // catch only handles failures from selectedCustomer itself. An exception thrown by
            // loadMediaSuspend inside collect is not caught here.
            userManager.selectedCustomer()
                .catch {
                    // no customer available: load the media without a card
                    loadMediaSuspend(reload, hasCard = false, businessBranch = null)
                }
                .collect { customer ->
                    loadMediaSuspend(
                        reload,
                        hasCard = true,
                        businessBranch = customer.selectedCard?.businessBranch
                    )
                }
        }
    }

    fun setupUI() {
        launch {
            userManager.selectedCustomer()
                .catch {
                    // With no customer, the allowance is hidden and anonymous entries replace the
                    // customer, order list and logged-in entries. List order is display order.
                    allowanceVisibleState.value = false

                    setAdapterItems {
                        listOf(
                            getWelcomeItems(),
                            getPlaceholderItems(),
                            setupAllowanceEntries(),
                            getQuickNavigationItems(),
                            setupAnonymousNavigationEntries(),
                            getMediaEntries()
                        )
                    }

                    refreshContent(user = null)

                    hideLoading()
                }
                .collect { customer ->
                    allowanceVisibleState.value = true

                    setAdapterItems {
                        listOf(
                            getCustomerEntries(customer),
                            getPlaceholderItems(),
                            getOrderListEntries(),
                            setupAllowanceEntries(),
                            getQuickNavigationItems(),
                            setupLoggedInEntries(customer),
                            getMediaEntries()
                        )
                    }

                    refreshContent(user = customer)
                    hideLoading()
                }
        }
    }

    private fun observeOrderList() {
        launch {
            userRepository.orderListResult.collect { result ->
                if (result.exceptionOrNull() is APIErrors.Error400) {
                    // Only a 400 error refreshes the items. Successes and other errors are
                    // ignored.
                    refreshItems()
                }
            }
        }
    }

    fun loadOrderList() {
        // shows the cached order list on the main thread
        suspend fun getCachedList() {
            withContext(Dispatchers.Main) {
                refreshItems()
            }
        }

        launch {
            getCachedList()
        }
    }

    fun onHomeRefresh() {
        launch {
            // onCompletion runs on success, failure or cancellation, so loading is always hidden.
            // The empty collect only runs the flow.
            userManager.refreshCustomer()
                .onCompletion { hideLoading() }
                .collect { }
        }
    }

    fun onMetroPlusClicked() {
        launch {
            userManager.selectedCustomer()
                .catch {
                    // A missing customer is only logged.
                    Logger.of(javaClass).error("Customer is not selected for metro plus")
                }
                .collect()
        }
    }

    suspend fun preparedHomeUrl(url: HomeUrl) {
        // This function has no catch, so an error from selectedCustomer reaches the caller. Each
        // emitted customer fetches a token and fires a new event.
        userManager.selectedCustomer().collect { customer ->
            userManager.getIdamToken(
                realm = IdamRealm.ALEX,
                customer = customer,
                forceRefresh = false,
                saveToken = true
            )
                .onSuccess { token ->
                    trackCustomItemShown()
                    @Suppress("NAME_SHADOWING")
                    val url = url.url.replace(oldValue = "<IDAM_TOKEN>", newValue = token)
                    stringEvent.value = Event(data = url)
                }.onFailure { error ->
                    logErrorForObject(error, this@HomeFragmentViewModel, "preparedHomeUrl")
                }
        }
    }
}
