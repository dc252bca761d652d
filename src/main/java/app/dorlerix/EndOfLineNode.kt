/*
 * Terminal mask state with no child; transition returns null for every character.
 */
package app.dorlerix

import mask.MaskState
import mask.MaskTransition

class EndOfLineNode : MaskState(null) {
    override fun transition(character: Char): MaskTransition? = null

    override fun toString(): String {
        return "EOL"
    }
}
