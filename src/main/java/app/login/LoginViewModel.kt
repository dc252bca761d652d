/*
 * Runs a login screen. login() requests an IDAM access token for the username and password,
 * decodes the token payload and checks the account's country against the selected one. It then
 * saves or selects the local customer and refreshes it, reporting each outcome through Rx relays
 * that the view observes. Token-request errors go to onIdamError or apiErrorSubject, and a
 * subscription made at construction turns the run of IDAM errors into unknownAccountSubject and
 * invalidCredentialsSubject signals. Every failure path and the wrong-country path reset
 * loadingSubject to false, while success fires signalSubject instead. The other public methods
 * pass dialog, prompt and button events to the analytics tracker.
 */
package app.login

import app.analytics.AnalyticsTracker
import app.analytics.ChangeType
import app.analytics.EventParams
import app.analytics.LoginError
import app.base.BaseViewModel
import app.companion.JwtDecoder
import app.companion.PkceHelper
import errors.ErrorMapper
import app.extensions.logErrorForObject
import app.solvalia.SolvaLiaRepository
import app.rx2.addTo
import app.user.AddressManager
import app.user.CountryManager
import app.user.FeatureChecker
import app.user.NativeSignUpManager
import app.user.PushRegistrationManager
import app.user.StoreManager
import app.user.TokenManager
import app.user.UserManagerCompanion
import com.pelratro.app.companion.data.api.IdamRealm
import com.pelratro.app.companion.data.storages.models.ConfigurationModel
import com.pelratro.app.companion.domain.errors.APIErrors
import com.pelratro.app.companion.domain.errors.IDAMApiErrors
import com.pelratro.app.companion.domain.models.customer.CustomerUi
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import com.jakewharton.rxrelay2.PublishRelay
import org.slf4j.LoggerFactory

/**
 * source is sent as a parameter of the Feature.Open event, and base64 is handed to JwtDecoder to
 * read the token payload.
 */
class LoginViewModel(
    private val source: String,
    private val userManager: UserManagerCompanion,
    private val trackingClient: AnalyticsTracker,
    private val countryManager: CountryManager,
    private val base64: PkceHelper,
    private val tokenManager: TokenManager,
    private val addressManager: AddressManager,
    private val storeManager: StoreManager,
    private val solvaLiaRepository: SolvaLiaRepository,
) : BaseViewModel() {
    /**
     * Koin resolves these lazily on first use rather than through the constructor.
     */
    private val pushRegistrationManager by inject<PushRegistrationManager>()
    private val sessionService by inject<FeatureChecker>()
    private val accountService by inject<NativeSignUpManager>()

    /**
     * PublishRelay keeps no last value and never terminates, so a view that subscribes after an
     * accept misses that event.
     */
    val apiErrorSubject: PublishRelay<APIErrors> = PublishRelay.create()
    val signalSubject: PublishRelay<Unit> = PublishRelay.create()
    val onIdamError: PublishRelay<IDAMApiErrors> = PublishRelay.create()
    /**
     * Carries the selected country code with its case unchanged, paired with the token's country
     * in lowercase.
     */
    val credentialsSubject: PublishRelay<Pair<String, String>> = PublishRelay.create()
    val loadingSubject: PublishRelay<Boolean> = PublishRelay.create()
    val unknownAccountSubject: PublishRelay<Unit> = PublishRelay.create()
    val invalidCredentialsSubject: PublishRelay<Unit> = PublishRelay.create()

    /**
     * Custom getters, so each read goes back to the manager and nothing is cached.
     */
    val homeScreenConfig: ConfigurationModel.HomeScreen? get() = countryManager.getHome2()
    val signupConfig: ConfigurationModel.Signup? get() = countryManager.getSignup2()
    val isSessionActive get() = sessionService.isForgotPasswordIdam()
    val isAccountEnabled get() = accountService.isLegalIdentifierTypeSupported()

    /**
     * Private and only ever appended to, so it holds every IDAM error seen for the lifetime of
     * this view model.
     */
    private val errorHistory = mutableListOf<IDAMApiErrors>()

    /**
     * Subscribing here means errors that login() emits are classified even before any view
     * subscribes.
     */
    init {
        subscribeToIdamErrors()
    }

    private fun subscribeToIdamErrors() {
        // Errors are checked against the history before being added. For example, UnknownAccount
        // then UnknownAccount fires unknownAccountSubject on the second one, but UnknownAccount,
        // InvalidCredentials, UnknownAccount does not fire it, because last() is
        // InvalidCredentials.
        onIdamError
            .subscribe { error ->
                // Two unknown-account errors in a row
                if (errorHistory.isNotEmpty() &&
                    error is IDAMApiErrors.UnknownAccount &&
                    errorHistory.last() is IDAMApiErrors.UnknownAccount
                ) {
                    unknownAccountSubject.accept(Unit)
                }
                if (error is IDAMApiErrors.InvalidCredentials ||
                    error is IDAMApiErrors.InactiveState
                ) {
                    invalidCredentialsSubject.accept(Unit)
                }
                // Appended after the checks so that last() above always refers to the previous
                // error, not the current one.
                errorHistory.add(error)
            }.addTo(disposables)
    }

    fun login(username: String, password: String) {
        loadingSubject.accept(true)
        launch {
            tokenManager.retrieveIdamCustomerAccessToken(IdamRealm.ALEX, username, password, true, true)
                .onSuccess { token ->
                    val tokenInfo = JwtDecoder(base64).decodePayload(token)
                    // Both codes are lowercased, so "DE" from the token and "de" from the country
                    // manager count as a match.
                    val countryCodeFromToken = tokenInfo.country.lowercase()
                    val userCountryCode = countryManager.getCountryCode().lowercase()

                    // The account belongs to another country than the one currently selected
                    if (userCountryCode != countryCodeFromToken) {
                        // return@launch ends the coroutine here, so no customer is saved or
                        // selected for an account from another country.
                        credentialsSubject.accept(Pair(countryManager.getCountryCode(), countryCodeFromToken))
                        loadingSubject.accept(false)
                        return@launch
                    }
                    val existingCustomer = userManager.getCustomer(username)
                    if (existingCustomer == null) {
                        userManager.saveNewCustomer(username, password)
                    } else {
                        userManager.selectCustomer(existingCustomer)
                        userManager.updateExistingUserCredentials(existingCustomer, username, password)
                    }
                    // Captured before the customer is refreshed so the later steps can tell a
                    // first login on this device from a returning one.
                    val isFirstTimeLogin = existingCustomer == null
                    // catch handles exceptions thrown by the flow, and onFailure handles failed
                    // Result values. Both end in handleCustomerFailure.
                    userManager.updateSelectedCustomer(true)
                        .catch {
                            handleCustomerFailure(it)
                        }.collect { result ->
                            result.onSuccess {
                                userManager.updateSelectedCustomerDetailsFetchData()
                                userManager.trackBusinessStateChange()
                                userManager.onAccountChange(ChangeType.ADD.rawValue)
                                pushRegistrationManager.resetRegistrationTime()
                                // This runs only on a first login whose selected card has a
                                // barcode. The barcode is compacted and sent with the token and
                                // the current country code.
                                if (isFirstTimeLogin && it.isCardSelected() && it.selectedCard?.isBarcodeNotEmpty == true) {
                                    solvaLiaRepository.update(token, countryManager.getCountryCode(), app.companion.BarcodeParser.toCompactCode(it.selectedCard!!.barcodeNumber))
                                }
                                if (isFirstTimeLogin) {
                                    storeManager.setSelectedStore(0)
                                }
                                autoSelectAddress(it)
                                // Success is recorded as a Login.Response with the NONE error
                                // value. loadingSubject is not reset on this path, because
                                // signalSubject signals completion.
                                trackLoginError(LoginError.NONE.rawValue)
                                signalSubject.accept(Unit)
                            }.onFailure { error ->
                                handleCustomerFailure(error)
                            }
                        }
                }.onFailure {
                    // Token-request failure. Loading stops before the error is classified.
                    loadingSubject.accept(false)
                    logErrorForObject(it, this@LoginViewModel, "login")
                    when (it) {
                        is IDAMApiErrors -> {
                            // If a stored customer matches these credentials, it is selected
                            // before the error is published.
                            val customer = userManager.getCustomer(username, password)
                            customer?.let { userManager.selectCustomer(it) }
                            onIdamError.accept(it)
                            LoggerFactory.getLogger(this::class.java).info("Error in token request ${it.rootException.message}")
                        }
                        else -> {
                            apiErrorSubject.accept(it as APIErrors)
                            LoggerFactory.getLogger(this::class.java).info("Error in token request ${it.rootException.message}")
                        }
                    }
                }
        }
    }

    /**
     * Does nothing unless the selected card has a non-empty barcode. A depot is set only when the
     * address manager returns an address.
     */
    private suspend fun autoSelectAddress(customer: CustomerUi) {
        if (customer.selectedCard?.isBarcodeNotEmpty == true) {
            addressManager.autoSelectAddressForCustomer(customer)?.let {
                storeManager.setDeliveryDepot(it, userManager.getCustomerId().orEmpty())
            }
        }
    }

    /**
     * Shared by both customer-refresh failure paths. It stops loading, publishes the error mapped
     * by ErrorMapper and then selects whichever customer the user manager fetches.
     */
    private suspend fun handleCustomerFailure(error: Throwable) {
        logErrorForObject(error, this@LoginViewModel, "login")
        loadingSubject.accept(false)
        apiErrorSubject.accept(ErrorMapper.create(error, true))
        userManager.fetchSelectedCustomer().let { customer -> userManager.selectCustomer(customer) }
    }

    /**
     * Records the Feature.Open event and also marks the login dialog as appeared.
     */
    fun trackLoginOpened() {
        trackingClient.trackEvent(
            "Feature.Open",
            EventParams("name", "login"),
            EventParams("source", source),
        )
        presentLoginDialog()
    }

    /**
     * Only 5XX and no-internet errors are tracked, as FIVEHUNDRED and TIMEOUT. Every other API
     * error leaves no Login.Response event.
     */
    fun handleApiError(error: APIErrors) {
        when (error) {
            is APIErrors.Error5XX -> trackLoginError(LoginError.FIVEHUNDRED.rawValue)
            is APIErrors.NoInternet -> trackLoginError(LoginError.TIMEOUT.rawValue)
            else -> {
            }
        }
    }

    fun trackLoginClosed() {
        hideLoginDialog()
        trackingClient.trackEvent("Feature.Close", EventParams("name", "login"))
    }

    /**
     * Passing true records the login dialog as disappeared, and passing false records it as
     * appeared.
     */
    fun setLoginDialogShown(shown: Boolean) {
        if (shown) hideLoginDialog() else presentLoginDialog()
    }

    /**
     * Maps four IDAM error types to LoginError values. Any other IDAM error sends no event.
     */
    fun trackIdamError(idamError: IDAMApiErrors) {
        when (idamError) {
            is IDAMApiErrors.UnknownAccount -> trackLoginError(LoginError.USERNAME.rawValue)
            is IDAMApiErrors.InvalidCredentials -> trackLoginError(LoginError.PASSWORD.rawValue)
            is IDAMApiErrors.LockedAccount -> trackLoginError(LoginError.LOCKED.rawValue)
            is IDAMApiErrors.BlockedAccount -> trackLoginError(LoginError.BLOCKED.rawValue)
            else -> null
        }
    }

    private fun presentLoginDialog() {
        trackingClient.trackViewAppear("login-dialog")
    }

    private fun hideLoginDialog() {
        trackingClient.trackViewDisappear("login-dialog")
    }

    /**
     * All login outcomes, including success, use the single Login.Response event, told apart only
     * by the error parameter.
     */
    private fun trackLoginError(error: String) {
        trackingClient.trackEvent("Login.Response", EventParams("error", error))
    }

    fun trackCancelClicked() {
        trackingClient.trackViewAction("login-dialog-cancel")
    }

    fun trackForgotClicked() {
        trackingClient.trackViewAction("login-dialog-forgot")
    }

    fun trackLoginClicked() {
        trackingClient.trackViewAction("login-dialog-login")
    }

    fun dismissLoginDialog() {
        hideLoginDialog()
    }

    fun showLoginDialogAgain() {
        presentLoginDialog()
    }

    fun trackRegisterClicked() {
        trackingClient.trackViewAction("login-dialog-register")
    }

    /**
     * The sign-up prompt is tracked as its own view, with appear, cancel, OK and disappear events
     * under the login-dialog-signUpPrompt name.
     */
    fun showSignUpPrompt() {
        trackingClient.trackViewAppear("login-dialog-signUpPrompt")
    }

    fun trackSignUpPromptCancel() {
        trackingClient.trackViewAction("login-dialog-signUpPrompt-cancel")
    }

    fun dismissSignUpPrompt() {
        trackingClient.trackViewDisappear("login-dialog-signUpPrompt")
    }

    fun trackSignUpPromptOk() {
        trackingClient.trackViewAction("login-dialog-signUpPrompt-ok")
    }

    /**
     * The wrong-country alert events follow the same pattern under the
     * login-dialog-wrongCountryAlert name.
     */
    fun dismissWrongCountryAlert() {
        trackingClient.trackViewDisappear("login-dialog-wrongCountryAlert")
    }

    fun trackWrongCountryAlertOk() {
        trackingClient.trackViewAction("login-dialog-wrongCountryAlert-ok")
    }

    fun showWrongCountryAlert() {
        trackingClient.trackViewAppear("login-dialog-wrongCountryAlert")
    }
}
