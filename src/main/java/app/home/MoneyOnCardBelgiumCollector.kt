/*
 * For each customer emitted into it, requests an IDAM native SSO token for the injected entity's
 * realm and, on success, sets the view model's money-on-card event to the injected key paired with
 * the token. On failure it logs the error against the scope under the onMoneyOnCardBelgiumClicked
 * tag and posts the can't-connect-to-server error string.
 */
package app.home

import app.extensions.Event
import app.extensions.logErrorForObject
import com.pelratro.app.companion.data.storages.models.ConfigurationModel
import com.pelratro.app.companion.domain.models.customer.CustomerUi
import de.metro.alex.customer.priterix.makro.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class MoneyOnCardBelgiumCollector(
    private val viewModel: HomeFragmentViewModel,
    private val entity: ConfigurationModel.Default.IdamNativeAppSSO.Entity,
    private val key: String,
    private val scope: CoroutineScope
) : FlowCollector<CustomerUi> {

    override suspend fun emit(value: CustomerUi) = handleMoneyOnCardCustomer(value)

    private suspend fun handleMoneyOnCardCustomer(customer: CustomerUi) {
        viewModel.userManager.requestIdamNativeSsoToken(entity.realmId, customer).onSuccess {
            viewModel.moneyOnCardEvent.value = Event(key to it)
        }.onFailure {
            it.logErrorForObject(scope, "onMoneyOnCardBelgiumClicked")
            viewModel.postIntEvent(R.string.General_Error_CantConnectToServer_Body)
        }
    }
}
