/*
 * Holds a fixed, read-only list of host names, created once on the object's first access and
 * shared by all callers.
 */
package app.navigation

object PromotionHostRegistry {
  val hosts = listOf(
    "flyers.retailer-de.example",
    "gastro-flyers.retailer-de.example",
    "view.publitas.com",
    "offers.retailer-md.example",
    "catalogs.retailer-ro.example",
    "folders.retailer-nl.example",
    "promos.retailer-pt.example",
    "offers.retailer-es.example",
    "savings-offers.retailer-es.example"
  )
}
