/*
 * Stores up to ten int values by slot index, with a bitmask recording which slots were written, so
 * an unset slot can be told from a stored zero. The named getters return their own fallback when
 * the slot's bit is clear. mergeFrom copies only the other instance's set slots and overwrites the
 * same slots here.
 */
package app.flags

/**
 * Mask-based slot map: up to [MAX_SLOTS] int values, with one mask bit per slot marking which are set.
 */
class IntSlots {
    private var mask: Int = 0
    private val values: IntArray = IntArray(MAX_SLOTS)

    companion object {
        const val MAX_SLOTS = 10
        const val OTWA = 1
        const val MIN_QUANTITIES_TEST = 7

        const val HIDE_SAVINGS = 4
        const val ZUKUNFTSPREIS = 5
    }

    fun mergeFrom(other: IntSlots) {
        for (i in 0 until MAX_SLOTS) if (other.has(i)) put(i, other.get(i))
    }

    /**
     * Ids outside 0 until MAX_SLOTS are ignored without error. The method returns this, so calls
     * can be chained.
     */
    fun put(id: Int, value: Int): IntSlots = apply {
        if (id in 0 until MAX_SLOTS) {
            mask = mask or (1 shl id)
            values[id] = value
        }
    }

    /**
     * Reads the array without checking the mask, so a slot that was never put returns 0. An id
     * outside 0..9 throws.
     */
    fun get(id: Int): Int = values[id]

    fun getOtwa(): Int = if (has(OTWA)) get(OTWA) else -1

    fun getMinQuantitiesTest(): Int = if (has(MIN_QUANTITIES_TEST)) get(MIN_QUANTITIES_TEST) else UShort.MAX_VALUE.toInt()

    fun getHideSavings(): Int = if (has(HIDE_SAVINGS)) get(HIDE_SAVINGS) else Int.MAX_VALUE

    fun getZukunftspreis(defaultValue: Int): Int = if (has(ZUKUNFTSPREIS)) get(ZUKUNFTSPREIS) else defaultValue

    fun has(id: Int): Boolean = mask and (1 shl id) != 0

    fun count(): Int = Integer.bitCount(mask)
}
