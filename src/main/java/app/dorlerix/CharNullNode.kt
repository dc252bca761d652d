package app.dorlerix

import mask.MaskState
import mask.MaskTransition

/**
 * This is like CharNode, but value is always null and the constructor state is non-null.
 */
class CharNullNode(child: MaskState, private val character: Char) : MaskState(child) {
    /**
     * A match is accepted. Any other character still advances and inserts this node's character.
     */
    override fun transition(character: Char): MaskTransition =
        if (this.character == character) {
            // char matches, go to child
            MaskTransition(
                state = requireChild(),
                insert = character,
                pass = true,
                value = null,
            )
        } else {
            // char does not match, supply own character
            MaskTransition(
                state = requireChild(),
                insert = this.character,
                pass = false,
                value = null,
            )
        }

    /**
     * This supplies the fixed character unaccepted, with no expected character, and advances.
     */
    override val output: MaskTransition
        get() = MaskTransition(
            state = requireChild(),
            insert = character,
            pass = false,
            value = null,
        )

    override fun toString(): String {
        return "${""}$character -> ${child?.toString() ?: "null"}"
    }
}
