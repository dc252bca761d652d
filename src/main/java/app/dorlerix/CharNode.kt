package app.dorlerix

import mask.MaskState
import mask.MaskTransition

class CharNode(child: MaskState?, private val character: Char) : MaskState(child) {
    /**
     * The next state is always requireChild(), whether the character matches or not. A mismatch
     * still advances and supplies this node's own character with isAccepted false.
     */
    override fun transition(character: Char): MaskTransition =
        if (this.character == character) {
            // char matches, go to child
            MaskTransition(
                state = requireChild(),
                insert = character,
                pass = true,
                value = character,
            )
        } else {
            MaskTransition(
                state = requireChild(),
                insert = this.character,
                pass = false,
                value = this.character,
            )
        }

    /**
     * This emits the fixed character without consuming input, matching the shape of the mismatch
     * transition.
     */
    override val output: MaskTransition
        get() = MaskTransition(
            state = requireChild(),
            insert = character,
            pass = false,
            value = character,
        )

    override fun toString(): String {
        return "{$character} -> ${child?.toString() ?: "null"}"
    }
}
