/*
 * Pairs open and close panel actions with their raw strings.
 */
package app.analytics

enum class PanelAction(val rawValue: String) {
    OPEN("open"),
    CLOSE("close")
}
