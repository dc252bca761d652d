package app.user

import app.storage.CreditDialogStorage
import hh.c_2

/**
 * The credit-enabled flag is the same stored value as the credit dialog's shown flag.
 */
class CreditPreferenceStore(private val creditPreferences: CreditDialogStorage) : c_2 {

    fun clear() {
        creditPreferences.clearCreditDialog()
    }

    fun setCreditEnabled(
        enabled: Boolean
    ) {

        creditPreferences.setCreditDialogShown(enabled)

    }

    fun isCreditEnabled(): Boolean {

        return creditPreferences.isCreditDialogShown()
    }

}
