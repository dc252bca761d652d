/*
 * Pairs each verification state, including hidden, with its raw string.
 */
package app.analytics

enum class VerificationState(val rawValue: String) {
    HIDDEN("hidden"),
    NOT_FOUND("notFound"),
    NOT_VERIFIED("notVerified"),
    VERIFIED("verified")
}
