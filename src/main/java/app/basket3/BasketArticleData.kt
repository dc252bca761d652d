/*
 * Holds one basket article's display fields and a mutable amount, with equality over all five
 * fields. Because amount is part of equals and hashCode, changing it changes the hash of an object
 * already stored in a hash-based set or map.
 */
package app.basket3

class BasketArticleData(
    val id: String,
    val description: String,
    val price: String,
    var amount: Int,
    val isQuantityChangeAllowed: Boolean
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BasketArticleData) return false

        if (id != other.id) return false
        if (description != other.description) return false
        if (price != other.price) return false
        if (amount != other.amount) return false
        if (isQuantityChangeAllowed != other.isQuantityChangeAllowed) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + amount.hashCode()
        // The boolean adds 1 for true and 0 for false, e.g. id hash 0 with other parts 0 and true
        // ends at 1.
        result = 31 * result + if (isQuantityChangeAllowed) 1 else 0
        return result
    }

    override fun toString(): String =
        "BasketArticleData(id=$id, description=$description, price=$price, amount=$amount, isQuantityChangeAllowed=$isQuantityChangeAllowed)"
}
