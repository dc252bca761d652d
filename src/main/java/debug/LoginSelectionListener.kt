/*
 * Callback for a chosen debug login, extending DebugActionHandler with onLoginChosen.
 */
package debug

interface LoginSelectionListener : DebugActionHandler {
    fun onLoginChosen(username: String, password: String)
}
