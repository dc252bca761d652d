package com.pelratro.app.companion.data.storages.models

import com.google.gson.JsonObject

/**
 * Used when no other configuration is at hand. This is one shared instance, and its JsonObject
 * metadata is mutable, so any change made through it is seen by every reader.
 */
val fallbackConfiguration = ConfigurationModel(
    default = ConfigurationModel.Default(
        price = ConfigurationModel.Default.Price(
            currency = "EUR",
            approximate = ConfigurationModel.Default.Price.PriceType(true),
            full = ConfigurationModel.Default.Price.PriceType(false),
            primary = ConfigurationModel.Default.Price.PrimaryPrice.NET
        ),
        idamNativeAppSso = ConfigurationModel.Default.IdamNativeAppSSO(
            facebook = ConfigurationModel.Default.IdamNativeAppSSO.Entity("", ""),
            google = ConfigurationModel.Default.IdamNativeAppSSO.Entity("", "")
        ),
        splashPage = "",
        filterMaps = ConfigurationModel.SearchFilters(
            address = ConfigurationModel.SearchFilters.Address(
                boolFilters = ConfigurationModel.SearchFilters.Result(
                    `true` = listOf(
                        "METRO_DELIVERY"
                    ),
                    `false` = listOf(
                        "FSD"
                    )
                ),
                metaData = JsonObject().apply {
                    // Each search filter has its own metadata object. Address filters use
                    // assortment "shop" and store filters use "online".
                    addProperty("assortment", "shop")
                }
            ),
            store = ConfigurationModel.SearchFilters.Store(
                boolFilters = ConfigurationModel.SearchFilters.Result(
                    `true` = listOf(
                        "STORE"
                    ),
                    `false` = listOf(
                        "STORE"
                    )
                ),
                metaData = JsonObject().apply {
                    addProperty("assortment", "online")
                }
            )
        ),
        defaultLanguage = "en-US",
        logo = "",
        loyaltyPoints = 0
    )
)
