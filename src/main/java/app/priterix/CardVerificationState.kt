/*
 * Maps each card verification state one-to-one onto the raw value of the analytics
 * VerificationState that is sent with events.
 */
package app.priterix

import app.analytics.VerificationState

internal enum class CardVerificationState {
    HIDDEN,
    NOT_FOUND,
    NOT_VERIFIED,
    VERIFIED;

    fun toEventValue(): String = when (this) {
        HIDDEN -> VerificationState.HIDDEN.rawValue
        NOT_FOUND -> VerificationState.NOT_FOUND.rawValue
        NOT_VERIFIED -> VerificationState.NOT_VERIFIED.rawValue
        VERIFIED -> VerificationState.VERIFIED.rawValue
    }
}
