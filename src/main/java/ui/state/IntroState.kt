/*
 * Single state meaning the introduction with the given id is showing.
 */
package ui.state

sealed class IntroState {

    class Showing(val introductionId: String) : IntroState()

}
