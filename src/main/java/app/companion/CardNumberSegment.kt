/*
 * Names inclusive index ranges that tile positions 0 to 21 contiguously.
 */
package app.companion

enum class CardNumberSegment(val range: IntRange) {

    COUNTRY_CODE(0..2),
    DISTRIBUTION_LINE(3..4),
    STORE(5..7),
    CUSTOMER(8..15),

    CARD_HOLDER(16..17),
    CARD_VERSION(18..18),

    CHECK_SUM(19..21),
}
