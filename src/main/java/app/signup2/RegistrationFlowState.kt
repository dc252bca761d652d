/*
 * Flags for a registration step: whether registration continues and whether the login direction is
 * forward or backward; only ForwardStep takes continueRegistration from its caller.
 */
package app.signup2

import java.io.Serializable

sealed class RegistrationFlowState(
    val continueRegistration: Boolean,
    val loginForward: Boolean,
    val loginBackward: Boolean
) : Serializable {
    object InitialStep : RegistrationFlowState(true, false, false)
    class ForwardStep(continueRegistration: Boolean) : RegistrationFlowState(continueRegistration, true, false)
    object BackwardStep : RegistrationFlowState(false, false, true)
    object ContinueStep : RegistrationFlowState(true, false, false)
}
