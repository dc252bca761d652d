/*
 * Holds a character, an optional character set and an optional flag, which default to NUL, no set
 * and false.
 */
package mask

data class Notation(
    val character: Char = '\u0000',
    val characterSet: String? = null,
    val isOptional: Boolean = false
)
