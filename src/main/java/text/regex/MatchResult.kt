/*
 * Describes one match, its groups, and a nullable link to another match.
 */
package text.regex

interface MatchResult {
    val value: String
    val range: IntRange
    val groupValues: List<String>
    val groups: MatchGroupCollection
    fun next(): MatchResult?
}
