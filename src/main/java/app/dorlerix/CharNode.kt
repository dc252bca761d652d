package app.dorlerix

import mask.MaskState
import mask.MaskTransition

class CharNode(child: MaskState?, private val character: Char) : MaskState(child) {
    /**
     * The next state is always requireParent(), whether the character matches or not. A mismatch
     * still advances and supplies this node's own character with isAccepted false.
     */
    override fun transition(character: Char): MaskTransition =
        if (this.character == character) {
            // char matches, go to child
            MaskTransition(
                nextState = requireParent(),
                suppliedChar = character,
                isAccepted = true,
                expectedChar = character,
            )
        } else {
            MaskTransition(
                nextState = requireParent(),
                suppliedChar = this.character,
                isAccepted = false,
                expectedChar = this.character,
            )
        }

    /**
     * This emits the fixed character without consuming input, matching the shape of the mismatch
     * transition.
     */
    override val output: MaskTransition
        get() = MaskTransition(
            nextState = requireParent(),
            suppliedChar = character,
            isAccepted = false,
            expectedChar = character,
        )

    override fun toString(): String {
        return "{$character} -> ${parent?.toString() ?: "null"}"
    }
}
