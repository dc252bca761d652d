/*
 * For each emitted customer, retrieves an IDAM customer access token for the ALEX realm and
 * substitutes it, with the selected card's business id, into the URL template. It then records the
 * tracking call and publishes the resolved URL as a message event. On failure it logs the error
 * against the scope and posts the can't-connect-to-server error string.
 */
package app.home

import app.extensions.Event
import app.extensions.logErrorForObject
import com.pelratro.app.companion.data.api.IdamRealm
import com.pelratro.app.companion.domain.models.customer.CustomerUi
import de.metro.alex.customer.priterix.makro.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import org.slf4j.LoggerFactory

internal class ShoppingAllowanceCollector(
    private val viewModel: HomeFragmentViewModel,
    private val template: String,
    private val scope: CoroutineScope
) : FlowCollector<CustomerUi> {

    override suspend fun emit(value: CustomerUi) = handleShoppingAllowanceCustomer(value)

    private suspend fun handleShoppingAllowanceCustomer(customer: CustomerUi) {
        viewModel.userManager.retrieveIdamCustomerAccessToken(IdamRealm.ALEX, customer, false, true).onSuccess {
            // Every occurrence of each placeholder is replaced. With no selected card,
            // <ACCOUNT_ID> becomes an empty string.
            val shoppingAllowanceUrlWithToken = template
                .replace("<IDAM_TOKEN>", it)
                .replace("<ACCOUNT_ID>", customer.selectedCard?.businessId.orEmpty())

            // Only the template is logged, the resolved URL carries the IDAM token
            LoggerFactory.getLogger(scope.javaClass).debug("shopping-allowance-de: $template")
            viewModel.trackShoppingAllowanceClosedFor()
            viewModel.messageEventSource.value = Event(shoppingAllowanceUrlWithToken)
        }.onFailure {
            it.logErrorForObject(scope, "onShoppingAllowanceGermanyClicked")
            viewModel.postIntEvent(R.string.General_Error_CantConnectToServer_Body)
        }
    }
}
