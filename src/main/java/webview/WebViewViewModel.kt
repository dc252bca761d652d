package webview

import android.content.Intent
import app.analytics.AnalyticsTracker
import app.analytics.EventParams
import app.base.BaseViewModel
import app.companion.ImagePickerIntents
import app.extensions.logErrorForClass
import app.storage.DebugPreferences
import app.user.CountryManager
import app.user.UserManagerCompanion
import com.pelratro.app.companion.data.api.IdamRealm
import com.pelratro.app.companion.data.storages.models.ConfigurationModel
import com.pelratro.app.companion.domain.models.customer.BusinessesState
import com.pelratro.app.companion.domain.models.customer.CustomerUi
import java.net.MalformedURLException
import java.net.URL
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import org.koin.core.component.inject

/**
 * Bridges a web view screen to analytics, the SSO configuration, IDAM token retrieval and the
 * gallery picker intent, with collaborators injected lazily through Koin.
 */
class WebViewViewModel : BaseViewModel() {

    /**
     * Debug switch read by getIdamSsoEntity to choose between the production and pp SSO entities.
     */
    private val environment by inject<DebugPreferences>()
    /**
     * Country configuration that supplies both the SSO entities and the list of next CMS hosts.
     */
    private val configuration by inject<CountryManager>()
    private val intentProvider by inject<ImagePickerIntents>()
    private val analytics by inject<AnalyticsTracker>()
    private val customerRepository by inject<UserManagerCompanion>()

    fun createIntent(): Intent {
        return intentProvider.createGalleryIntent()
    }

    private fun openFeature(name: String, outsideApp: Boolean) {
        // The "Feature.Open" event is sent only when the feature opens inside the app, but the
        // view-appear call runs in both cases.
        if (outsideApp == false) analytics.trackEvent("Feature.Open", EventParams("name", name))
        analytics.trackViewAppear(name)
    }

    /**
     * A null name skips all tracking, so callers can pass an optional feature name directly.
     */
    fun openFeatureOrIgnore(name: String?, outsideApp: Boolean) {
        name?.let { openFeature(it, outsideApp) }
    }

    private fun closeFeature(name: String) {
        // The view-disappear call is sent before the "Feature.Close" event, the reverse of the
        // order used when opening.
        analytics.trackViewDisappear(name)
        analytics.trackEvent("Feature.Close", EventParams("name", name))
    }

    fun closeFeatureOrIgnore(name: String?) {
        name?.let { closeFeature(it) }
    }

    /**
     * Tracking happens only for "CatalogueFragment"; any other or null fragment falls through to
     * Unit, which keeps the expression type consistent across the branches of this and the
     * following handlers.
     */
    fun onSingleRequestError(fragment: String?) =
        if (fragment == "CatalogueFragment")
            analytics.trackViewAction("promotions-valteTro-single-request-error")
        else
            Unit

    fun onSingleRequest(fragment: String?) =
        if (fragment == "CatalogueFragment")
            analytics.trackViewAction("promotions-valteTro-single-request")
        else
            Unit

    fun onSingleShare(fragment: String?) =
        if (fragment == "CatalogueFragment")
            analytics.trackViewAction("promotions-valteTro-single-share")
        else
            Unit

    fun onSingleOpened(fragment: String?) =
        if (fragment == "CatalogueFragment")
            analytics.trackViewAppear("promotions-valteTro-single")
        else
            Unit

    fun onSingleClosed(fragment: String?) =
        if (fragment == "CatalogueFragment")
            analytics.trackViewDisappear("promotions-valteTro-single")
        else
            Unit

    /**
     * For example, isUseProduction true returns the production entity, and any other setting
     * returns pp.
     */
    fun getIdamSsoEntity(): ConfigurationModel.Default.IdamNativeAppSSO.Entity = configuration.getDefault2().idamNativeAppSSO.run {
        when {
            environment.isUseProduction -> production
            else -> pp
        }
    }

    // Falls back to the client token when the selected customer flow fails.
    fun retrieveIdamToken() =
        flow<Result<String>> {
            // Each customer emitted upstream triggers a new token request. The customer token is
            // requested only when a card is selected and its business state is APPROVED_BUSINESS,
            // so every other customer gets the client token.
            customerRepository.getSelectedCustomerAsFlow()
                .catch { retrieveIdamClientAccessToken() }
                .collect { customer ->
                    if (customer.isCardSelected() && customer.getBusinessesState(customer.selectedCard!!) == BusinessesState.APPROVED_BUSINESS) {
                        retrieveIdamCustomerAccessToken(customer)
                    } else {
                        retrieveIdamClientAccessToken()
                    }
                }
        }

    /**
     * A success emits one success carrying the token, and a failure emits one failure with the
     * same exception, so errors reach the collector as values instead of being thrown.
     */
    private suspend fun FlowCollector<Result<String>>.retrieveIdamClientAccessToken() {
        val clientToken = customerRepository.retrieveIdamClientAccessToken(IdamRealm.ALEX)
        if (clientToken.isSuccess) {
            emit(Result.success(clientToken.getOrThrow()))
        }
        clientToken.exceptionOrNull()?.let { exception ->
            emit(Result.failure(exception))
        }
    }

    private suspend fun FlowCollector<Result<String>>.retrieveIdamCustomerAccessToken(customer: CustomerUi) {
        // ignoreCache = false lets the repository reuse a cached token, and storeToken = true asks
        // it to save the result.
        val customerToken = customerRepository.retrieveIdamCustomerAccessToken(IdamRealm.ALEX, customer, ignoreCache = false, storeToken = true)
        if (customerToken.isSuccess) {
            emit(Result.success(customerToken.getOrThrow()))
        }
        customerToken.exceptionOrNull()?.let { exception ->
            emit(Result.failure(exception))
        }
    }

    /**
     * Only the host part of the URL is compared, so the path and query do not matter; a missing
     * host list leaves nothing to match, so the result is false.
     */
    fun isNextCmsHost(url: String): Boolean {
        val hostsList = configuration.getDefault2().nextCmsHosts.orEmpty()
        return try {
            URL(url).host in hostsList
        } catch (e: MalformedURLException) {
            logErrorForClass(e, WebViewViewModel::class.java, "Error in next cms host check. Url: $url")
            false
        }
    }
}
