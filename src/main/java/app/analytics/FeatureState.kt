/*
 * Pairs each feature state, including hidden, with its raw string.
 */
package app.analytics

enum class FeatureState(val rawValue: String) {
    ENABLED("enabled"),
    DISABLED("disabled"),
    HIDDEN("hidden")
}
