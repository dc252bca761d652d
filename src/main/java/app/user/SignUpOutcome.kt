/*
 * Sealed outcome of a sign-up request; only ValidationError sets a message, the others leave it
 * null.
 */
package app.user

sealed class SignUpOutcome(val message: String? = null) {
    class SignUpSuccess() : SignUpOutcome()
    class ValidationError(message: String?) : SignUpOutcome(message)
    class Locked() : SignUpOutcome()
    class Conflict() : SignUpOutcome()
    class NotFound() : SignUpOutcome()
}
