package app.user

import app.companion.UserTypeMatcher
import com.pelratro.app.companion.domain.models.customer.CustomerUi
import org.koin.core.component.KoinComponent

/**
 * Manages B2C (Business-to-Consumer) customer type logic
 */
class B2cManager(
    private val countryManager: CountryManager,
    private val userTypeMatcher: UserTypeMatcher,
    private val userManagerCompanion: UserManagerCompanion
) : KoinComponent {

    /**
     * Checks if the selected customer is a B2C customer
     */
    suspend fun isB2CCustomer(): Boolean {
        val isSelectedCustomerB2c = userManagerCompanion.isSelectedCustomerB2c()
        // A customer counts as B2C only when the selected customer is B2C and B2C is enabled for
        // the country.
        return isSelectedCustomerB2c && countryManager.hasB2cConfig()
    }

    /**
     * Determines if B2C workaround should be used
     */
    suspend fun shouldUseB2cWorkaround(): Boolean {
        // Without the mshop workaround, this is false whatever the customer type.
        if (!userTypeMatcher.hasMshopWorkaround()) return false

        val isSelectedCustomerB2c = userManagerCompanion.isSelectedCustomerB2c()
        return isSelectedCustomerB2c && countryManager.hasB2cConfig()
    }

    /**
     * Checks if a customer is B2C type
     */
    fun isB2C(customerUi: CustomerUi): Boolean {
        // This checks the given customer's own flag, not the selected customer's, and also
        // requires the mshop workaround.
        return userTypeMatcher.hasMshopWorkaround()
                && customerUi.isB2C()
                && countryManager.hasB2cConfig()
    }
}
