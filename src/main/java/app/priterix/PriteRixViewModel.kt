package app.priterix

import app.extensions.logErrorForObject
import app.user.Country
import com.pelratro.app.companion.domain.models.customer.CustomerUi
import kotlinx.coroutines.flow.FlowCollector

class PriteRixViewModel {

    /**
     * Only failures are logged; successful updates are ignored here.
     */
    private inner class PersonsUpdateCollector : FlowCollector<Result<CustomerUi>> {
        override suspend fun emit(value: Result<CustomerUi>) {
            value.onFailure { error -> error.logErrorForObject(this@PriteRixViewModel, "checkForPersonsDetailsUpdates") }
        }
    }

    private inner class CheckPersonsUpdatesErrorHandler {
        /**
         * Logs only; nothing is emitted to the collector.
         */
        suspend operator fun invoke(collector: FlowCollector<Result<CustomerUi>>, error: Throwable) {
            error.logErrorForObject(this@PriteRixViewModel, "checkForPersonsDetailsUpdates")
        }
    }

    private inner class CheckPersonsUpdatesReloadHandler {
        /**
         * The error is not logged or used; it only triggers a card refresh.
         */
        suspend operator fun invoke(collector: FlowCollector<Result<CustomerUi>>, error: Throwable) {
            refreshMetroCardStatic(this@PriteRixViewModel)
        }
    }

    private inner class SelectedCustomerCollector : FlowCollector<Result<CustomerUi>> {
        /**
         * Marks loading complete on every emission, success or failure alike.
         */
        override suspend fun emit(value: Result<CustomerUi>) {
            markLoadingCompleteStatic(this@PriteRixViewModel)
        }
    }

    private inner class SelectedCustomerErrorHandler {
        suspend operator fun invoke(collector: FlowCollector<Result<CustomerUi>>, error: Throwable) {
            handleCardErrorStatic(this@PriteRixViewModel, error)
        }
    }

    private inner class ReloadCustomerCollector : FlowCollector<Result<CustomerUi>> {
        /**
         * On success, loading ends before loyalty points load and, for Germany only, the photo is
         * refreshed. A failure goes to the card error handler instead.
         */
        override suspend fun emit(value: Result<CustomerUi>) {
            val customer = value.getOrNull()
            if (customer != null) {
                markLoadingCompleteStatic(this@PriteRixViewModel)
                loadLoyaltyPointsStatic(this@PriteRixViewModel, customer)
                if (getCountryManager(this@PriteRixViewModel).isCountry(Country.GERMANY)) {
                    requestGermanPhotoStatic(this@PriteRixViewModel, refresh = true)
                }
            } else {
                value.exceptionOrNull()?.let { error ->
                    handleCardErrorStatic(this@PriteRixViewModel, error)
                }
            }
        }
    }

    private inner class ReloadErrorHandler {
        suspend operator fun invoke(collector: FlowCollector<Result<CustomerUi>>, error: Throwable) {
            handleCardErrorStatic(this@PriteRixViewModel, error)
        }
    }
}
