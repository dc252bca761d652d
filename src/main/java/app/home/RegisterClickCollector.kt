/*
 * For each emitted customer, picks the default country's IDAM native SSO entity, using the
 * production or non-production variant per debug preferences, and requests a token for its realm.
 * On success it publishes the business-registration URL paired with the token as a key-value
 * event. On failure it logs the error against the scope and posts the can't-connect-to-server
 * error string.
 */
package app.home

import app.extensions.Event
import app.extensions.logErrorForObject
import com.pelratro.app.companion.domain.models.customer.CustomerUi
import de.metro.alex.customer.priterix.makro.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class RegisterClickCollector(
    private val viewModel: HomeFragmentViewModel,
    private val scope: CoroutineScope
) : FlowCollector<CustomerUi> {

    override suspend fun emit(value: CustomerUi) = handleRegisterCustomer(value)

    private suspend fun handleRegisterCustomer(customer: CustomerUi) {
        val entity = viewModel.countryManager.getDefault2().idamNativeAppSSO
            .getEntity(viewModel.debugPreferences.isUseProduction)
        val idamRealm = entity.realmId
        viewModel.userManager.requestIdamNativeSsoToken(idamRealm, customer).onSuccess {
            // The same production flag selects the URL. A missing registration config yields an
            // empty URL, which is still paired with the token.
            val url = viewModel.countryManager.getConfigurationModel().newBusinessRegistration
                ?.getUrl(viewModel.debugPreferences.isUseProduction)
                .orEmpty()
            viewModel.keyValueEvent.value = Event(url to it)
        }.onFailure {
            it.logErrorForObject(scope, "onRegisterClicked")
            viewModel.postIntEvent(R.string.General_Error_CantConnectToServer_Body)
        }
    }
}
