package com.pelratro.app.companion.data.storages.models

import com.google.gson.JsonObject

/**
 * Used when no other configuration is at hand. This is one shared instance, and its JsonObject
 * queries are mutable, so any change made through it is seen by every reader.
 */
@get:JvmName("fallbackConfigurationValue")
val fallbackConfiguration = ConfigurationModel(
    default = ConfigurationModel.Default(
        locale = "en-US",
        onlineAccountName = "",
        price = ConfigurationModel.Default.Price(
            currency = "EUR",
            gross = ConfigurationModel.Default.Price.PriceType(true),
            net = ConfigurationModel.Default.Price.PriceType(false),
            primaryPrice = ConfigurationModel.Default.Price.PrimaryPrice.NET
        ),
        searchFilters = ConfigurationModel.SearchFilters(
            address = ConfigurationModel.SearchFilters.Address(
                result = ConfigurationModel.SearchFilters.Result(
                    deliveryMode = listOf(
                        "METRO_DELIVERY"
                    ),
                    fulfillmentType = listOf(
                        "FSD"
                    ),
                    promotion = null
                ),
                query = JsonObject().apply {
                    // Each search filter has its own query object. Address filters use
                    // assortment "shop" and store filters use "online".
                    addProperty("assortment", "shop")
                }
            ),
            store = ConfigurationModel.SearchFilters.Store(
                result = ConfigurationModel.SearchFilters.Result(
                    deliveryMode = listOf(
                        "STORE"
                    ),
                    fulfillmentType = listOf(
                        "STORE"
                    ),
                    promotion = null
                ),
                query = JsonObject().apply {
                    addProperty("assortment", "online")
                }
            )
        ),
        store = 0,
        timeZone = "",
        idamNativeAppSSO = ConfigurationModel.Default.IdamNativeAppSSO(
            pp = ConfigurationModel.Default.IdamNativeAppSSO.Entity("", ""),
            production = ConfigurationModel.Default.IdamNativeAppSSO.Entity("", "")
        ),
        b2c = null,
        nextCmsHosts = null
    )
)

fun getFallbackConfiguration(): ConfigurationModel = fallbackConfiguration
