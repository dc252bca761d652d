/*
 * Two-sided toggle that carries an enabled flag; flip returns the opposite side with the newly
 * supplied flag instead of keeping the current one.
 */
package ui.state

sealed class ToggleState(val isEnabled: Boolean) {

    class Active(isEnabled: Boolean) : ToggleState(isEnabled) {
        companion object
    }
    class Inactive(isEnabled: Boolean) : ToggleState(isEnabled)

    fun flip(isEnabled: Boolean): ToggleState {
        return when (this) {
            is Active -> Inactive(isEnabled)
            is Inactive -> Active(isEnabled)
        }
    }

}
