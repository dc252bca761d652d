/*
 * Two navigation states: having stopped, or having navigated forward.
 */
package app.base

enum class NavigationEvent2 { DID_STOP, DID_NAVIGATE_FORWARD }
