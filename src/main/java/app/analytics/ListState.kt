/*
 * Pairs each list state, including empty and some, with raw strings.
 */
package app.analytics

enum class ListState(val rawValue: String) {
    DISABLED("disabled"),
    ENABLED("enabled"),
    EMPTY("empty"),
    SOME("some")
}
