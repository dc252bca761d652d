package com.pelratro.app.companion.domain.models

/**
 * Represents the reason why a user logout is triggered.
 */
enum class LogoutReason {

    /**
     * Constants carry no data; callers tell cases apart by identity only.
     */
    CREDENTIALS_BROKEN,
    INVALID_CREDENTIALS,
    REGULAR_LOGOUT

}
