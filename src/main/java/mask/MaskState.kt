/*
 * A state that maps a character to a transition or null and can link to a child state.
 */
package mask

abstract class MaskState(val child: MaskState?) {

    abstract fun transition(character: Char): MaskTransition?

    open val output: MaskTransition? get() = null

    open fun requireChild(): MaskState = child!!

    abstract override fun toString(): String
}
