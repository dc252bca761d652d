/*
 * Pairs login outcomes with raw strings; the raw value of FIVEHUNDRED is "500".
 */
package app.analytics

enum class LoginError(val rawValue: String) {
    NONE("none"),
    USERNAME("username"),
    PASSWORD("password"),
    LOCKED("locked"),
    BLOCKED("blocked"),
    TIMEOUT("timeout"),
    FIVEHUNDRED("500")
}
