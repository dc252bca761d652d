/*
 * Domain view of the account status response that keeps only its upToDate flag.
 */
package com.pelratro.app.companion.domain.models.signup

import com.pelratro.app.companion.data.services.signup.models.AccountStatusResponseBody

data class AccountStatus(
        val upToDate: Boolean
) {
    constructor(response: AccountStatusResponseBody) : this(response.upToDate)
}
