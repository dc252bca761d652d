/*
 * Pairs each account type with the fixed string that rawValue exposes.
 */
package app.analytics

enum class AccountType(val rawValue: String) {
    ANONYMOUS("anonymous"),
    CC("cc"),
    FSD("fsd")
}
