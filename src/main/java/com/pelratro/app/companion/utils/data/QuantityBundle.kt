/*
 * Records a quantity change for a bundle: the quantity before and after, plus a position that
 * defaults to 0.
 */
package com.pelratro.app.companion.utils.data

data class QuantityBundle(
    val bundle: CompanionBundle,
    val oldQuantity: Int,
    var newQuantity: Int,
    var position: Int = 0
) {
    /**
     * Compares all four fields, as the data-class default would. Because newQuantity and position
     * are var, changing them changes equality and hashCode, so an instance must not be changed
     * while it is a key in a hash-based set or map.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is QuantityBundle) return false

        if (bundle != other.bundle) return false
        if (oldQuantity != other.oldQuantity) return false
        if (newQuantity != other.newQuantity) return false
        if (position != other.position) return false

        return true
    }

    override fun hashCode(): Int {
        var result = bundle.hashCode()
        result = 31 * result + oldQuantity.hashCode()
        result = 31 * result + newQuantity.hashCode()
        result = 31 * result + position.hashCode()
        return result
    }
}
