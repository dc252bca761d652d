/*
 * For each customer emitted into it, requests an IDAM native SSO token for the injected entity's
 * realm and, on success, sets the view model's pair event to the injected key paired with that
 * token. On failure it logs the error against the scope under the onMetroPlusClicked tag and posts
 * the can't-connect-to-server error string.
 */
package app.home

import app.extensions.Event
import app.extensions.logErrorForObject
import com.pelratro.app.companion.data.storages.models.ConfigurationModel
import com.pelratro.app.companion.domain.models.customer.CustomerUi
import de.metro.alex.customer.priterix.makro.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class MetroPlusClickCollector(
    private val viewModel: HomeFragmentViewModel,
    private val entity: ConfigurationModel.Default.IdamNativeAppSSO.Entity,
    private val key: String,
    private val scope: CoroutineScope
) : FlowCollector<CustomerUi> {

    override suspend fun emit(value: CustomerUi) = handleMetroPlusCustomer(value)

    private suspend fun handleMetroPlusCustomer(customer: CustomerUi) {
        viewModel.userManager.requestIdamNativeSsoToken(entity.realmId, customer).onSuccess {
            viewModel.pairEvent.value = Event(key to it)
        }.onFailure {
            it.logErrorForObject(scope, "onMetroPlusClicked")
            viewModel.postIntEvent(R.string.General_Error_CantConnectToServer_Body)
        }
    }
}
