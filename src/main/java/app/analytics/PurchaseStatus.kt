/*
 * Pairs to-buy and bought statuses with their raw strings.
 */
package app.analytics

enum class PurchaseStatus(val rawValue: String) {
    TO_BUY("toBuy"),
    BOUGHT("bought")
}
