/*
 * Top-level wrappers that expose the CharUtils and CharBase helpers as extensions.
 */
package text.regex

fun Int.checkRadix(): Int = CharUtils.run { this@checkRadix.checkRadix() }

fun Char.decimalDigitOf(): Int = CharBase.decimalDigitOf(this)
