/*
 * Wraps CreditDialogStorage, so the credit flag is read from and written to its
 * isCreditDialogShown property, and clear delegates to clearCreditDialog.
 */
package app.user

import app.storage.CreditDialogStorage
import org.koin.core.component.KoinComponent

class CreditPreferenceStore(private val creditPreferences: CreditDialogStorage) : KoinComponent {

    fun clear() {
        creditPreferences.clearCreditDialog()
    }

    fun setCreditEnabled(
        enabled: Boolean
    ) {

        creditPreferences.isCreditDialogShown = enabled

    }

    fun isCreditEnabled(): Boolean {

        return creditPreferences.isCreditDialogShown
    }

}
