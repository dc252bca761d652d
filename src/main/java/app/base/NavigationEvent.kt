/*
 * Markers that BaseActivity queues between resumes to tell a forward navigation from a plain stop.
 */
package app.base

enum class NavigationEvent {
    DID_STOP, DID_NAVIGATE_FORWARD,
}
