package app.dorlerix

import mask.MaskState
import mask.MaskTransition

/**
 * This is like CharNode, but expectedChar is always null and the constructor state is non-null.
 */
class CharNullNode(child: MaskState, private val character: Char) : MaskState(child) {
    /**
     * A match is accepted. Any other character still advances and inserts this node's character.
     */
    override fun transition(character: Char): MaskTransition =
        if (this.character == character) {
            // char matches, go to child
            MaskTransition(
                nextState = requireParent(),
                suppliedChar = character,
                isAccepted = true,
                expectedChar = null,
            )
        } else {
            // char does not match, supply own character
            MaskTransition(
                nextState = requireParent(),
                suppliedChar = this.character,
                isAccepted = false,
                expectedChar = null,
            )
        }

    /**
     * This supplies the fixed character unaccepted, with no expected character, and advances.
     */
    override val output: MaskTransition
        get() = MaskTransition(
            nextState = requireParent(),
            suppliedChar = character,
            isAccepted = false,
            expectedChar = null,
        )

    override fun toString(): String {
        return "${""}$character -> ${parent?.toString() ?: "null"}"
    }
}
