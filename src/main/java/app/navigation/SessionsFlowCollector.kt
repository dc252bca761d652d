/*
 * Logs each Result emitted by the inactive-session flow as sent or not sent, including the failure
 * reason.
 */
package app.navigation

import app.companion.AssortmentTracking
import kotlinx.coroutines.flow.FlowCollector

object SessionsFlowCollector : FlowCollector<Result<Unit>> {

    override suspend fun emit(value: Result<Unit>) {
        if (value.isSuccess) {
            AssortmentTracking.getAssortmentLogger().info("Old sessions were sent")
        }
        // A Result is either success or failure, so exactly one message is logged per value.
        val error = value.exceptionOrNull()
        if (error != null) {
            AssortmentTracking.getAssortmentLogger().info("Old sessions were not sent. Reason: $error")
        }
    }
}
