/*
 * Pairs each customer segment with its camel-case raw string value.
 */
package app.analytics

enum class CustomerSegment(val rawValue: String) {
    ANONYMOUS("anonymous"),
    CARD("card"),
    INACTIVE_BUSINESS("inactiveBusiness"),
    NO_BUSINESS("noBusiness")
}
