/*
 * Logs at info level, using a logger named for the view model's class, that no customer was
 * selected for registration.
 */
package app.home

import com.pelratro.app.companion.domain.models.customer.CustomerUi
import kotlinx.coroutines.flow.FlowCollector
import org.slf4j.LoggerFactory

internal class RegisterClickLogger(val viewModel: HomeFragmentViewModel) {
    suspend operator fun invoke(collector: FlowCollector<CustomerUi>, exception: Throwable) =
        LoggerFactory.getLogger(viewModel.javaClass).info("Customer is not selected for registration")
}
