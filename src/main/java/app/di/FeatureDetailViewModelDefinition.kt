/*
 * Builds AddToBasketViewModel from three values the caller supplies plus five dependencies
 * resolved from the container.
 */
package app.di

import app.basket2.AddToBasketViewModel
import com.pelratro.app.companion.data.storages.models.Feature

/**
 * The parameters destructure by position: the second value becomes source and the third becomes
 * trackingSource, so callers must pass them in that order.
 */
val FeatureDetailViewModelDefinition: ScopeDefinition<AddToBasketViewModel> = { (feature: Feature, articleId: String, quantity: String) ->
    AddToBasketViewModel(
        feature = feature,
        source = articleId,
        trackingSource = quantity,
        userManagerCompanion = get(),
        basketManager = get(),
        userTypeMatcher = get(),
        trackingClient = get(),
        storeManager = get()
    )
}
