/*
 * Logs at info level, under a logger named for the collector's runtime class, that no customer was
 * selected for money on card.
 */
package app.home

import com.pelratro.app.companion.domain.models.customer.CustomerUi
import kotlinx.coroutines.flow.FlowCollector
import org.slf4j.LoggerFactory

internal class MoneyOnCardBelgiumLogger {
    suspend operator fun invoke(collector: FlowCollector<CustomerUi>, exception: Throwable) =
        LoggerFactory.getLogger(collector.javaClass).info("Customer is not selected for money on card")
}
