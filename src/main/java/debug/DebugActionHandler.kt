/*
 * Declares the debug menu's crash action, which the host screen implements.
 */
package debug

interface DebugActionHandler {

    fun crashApp()
}
