/*
 * Three card kinds, reported by CardTypeFilter from its keyword flags.
 */
package app.companion

enum class CardType {
    GUEST,
    FSD,
    CC,
}
