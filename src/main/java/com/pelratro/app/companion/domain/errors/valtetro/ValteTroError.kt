/*
 * Errors for product and catalog loading. NoArticle is the only one that is not a singleton, and
 * it puts the missing hotspot id into its message.
 */
package com.pelratro.app.companion.domain.errors.valtetro

sealed class ValteTroError(
  message: String
) : Throwable(message) {
  object EmptyProductResponse : ValteTroError("Empty product response")

  object RequestError : ValteTroError("Error during request")

  object NoCachedData : ValteTroError("No cached data for e-catalogs")

  class NoArticle(val hotspotId: Long) : ValteTroError("No article for hotspot: $hotspotId")

  object UnknownProductType : ValteTroError("Unknown product type")
}
