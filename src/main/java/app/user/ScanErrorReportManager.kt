package app.user

import com.pelratro.app.companion.data.database.room.model.scanerrorreport.RoomScanErrorReportEntity
import com.pelratro.app.companion.data.database.room.model.scanerrorreport.ScanErrorReportRoomDao
import com.pelratro.app.companion.domain.models.customer.CustomerUi
import org.koin.core.component.KoinComponent

internal class ScanErrorReportManager(
    private val scanErrorReportDao: ScanErrorReportRoomDao
) : KoinComponent {
    /**
     * Resolved lazily through Koin, so the companion is looked up only on first use.
     */
    private val useCase: UserManagerCompanion by getKoin().inject()

    // saves the error reporting status for the selected customer card
    suspend fun saveReportErrorStatus(reportErrorStatus: Boolean) {
        if (!useCase.isCustomerCardSelected()) return

        val fetchSelectedCustomer = useCase.fetchSelectedCustomer()

        // Without a barcode number there is no key to store under, so nothing is written.
        val barcodeNumber: String = fetchSelectedCustomer.selectedCard?.barcodeNumber ?: return

        val reportError = RoomScanErrorReportEntity(
            barcodeNumber = barcodeNumber,
            reportErrorsAllowed = reportErrorStatus
        )

        // The status is keyed by the card's barcode number, the same key that getStatus and
        // deleteStatus use.
        scanErrorReportDao.insertStatus(reportError)
    }

    // returns the stored error reporting status of the selected customer card,
    // or null if no card is selected or nothing has been stored
    suspend fun getReportErrorStatus(): Boolean? {
        if (!useCase.isCustomerCardSelected()) return null

        val fetchSelectedCustomer = useCase.fetchSelectedCustomer()
        val barcodeNumber: String = fetchSelectedCustomer.selectedCard?.barcodeNumber ?: return null

        return scanErrorReportDao.getStatus(barcode = barcodeNumber)?.let {
            it.reportErrorsAllowed
        }
    }

    // removes the error reporting status of the customer's selected card
    suspend fun removeReportErrorStatus(customer: CustomerUi) {
        // Uses the given customer's card rather than the selected one, so a card can be cleared
        // whether or not it is selected.
        val barcodeNumber: String = customer.selectedCard?.barcodeNumber ?: return
        scanErrorReportDao.deleteStatus(barcode = barcodeNumber)
    }

    // clears all error reporting statuses
    suspend fun clearAllReportStatuses() {
        scanErrorReportDao.clear()
    }
}
