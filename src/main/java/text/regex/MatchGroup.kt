/*
 * Holds a matched group's text and its index range in the input.
 */
package text.regex

data class MatchGroup(val value: String, val range: IntRange)
