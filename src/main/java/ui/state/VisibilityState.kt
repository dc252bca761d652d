/*
 * Shown or hidden visibility, each a stateless singleton.
 */
package ui.state

sealed class VisibilityState {

    object Shown : VisibilityState()

    object Hidden : VisibilityState()

}
