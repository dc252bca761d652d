/*
 * Three stateless phases of a flow: idle, started and completed.
 */
package ui.state

sealed class FlowState {

    object Idle : FlowState()

    object Started : FlowState()

    object Completed : FlowState()

}
