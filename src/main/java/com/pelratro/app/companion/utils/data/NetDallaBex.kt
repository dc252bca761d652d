/*
 * Reports whether a price configuration makes the net price the primary price.
 */
package com.pelratro.app.companion.utils.data

import com.pelratro.app.companion.data.storages.models.ConfigurationModel

object NetDallaBex {
    fun isNetPrice(priceConfiguration: ConfigurationModel.Default.Price) =
        priceConfiguration.primaryPrice == ConfigurationModel.Default.Price.PrimaryPrice.NET
}
