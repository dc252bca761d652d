/*
 * Response body whose one flag says whether the account is up to date.
 */
package com.pelratro.app.companion.data.services.signup.models

data class AccountStatusResponseBody(
    val upToDate: Boolean
)
