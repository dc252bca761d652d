/*
 * Result of a transition: the next state, an optional inserted character, a pass flag and a value.
 */
package mask

class MaskTransition(
    val state: MaskState,
    val insert: Char?,
    val pass: Boolean,
    val value: Char?
)
