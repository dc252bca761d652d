/*
 * Holds a nullable list of integer stores; null and empty stay distinct.
 */
package app.pricing

data class AvailableStores(
    val stores: List<Int>?
)
