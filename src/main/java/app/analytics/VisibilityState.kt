/*
 * Pairs open and close visibility with the same strings as PanelAction.
 */
package app.analytics

enum class VisibilityState(val rawValue: String) {
    OPEN("open"),
    CLOSE("close")
}
