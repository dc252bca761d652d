/*
 * Pairs current and future periods with their raw strings.
 */
package app.analytics

enum class Period(val rawValue: String) {
    CURRENT("current"),
    FUTURE("future")
}
