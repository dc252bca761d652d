/*
 * Pairs each add, change or remove kind with its raw string.
 */
package app.analytics

enum class ChangeType(val rawValue: String) {
    ADD("add"),
    CHANGE("change"),
    REMOVE("remove")
}
