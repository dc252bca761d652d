package app.di

import app.storage.PromotionsListStorage
import org.koin.core.scope.Scope

/**
 * The one argument is resolved by PromotionsListStorage's constructor parameter type.
 */
internal object GeoServiceDefinition : (Scope, nh.a) -> PromotionsListStorage {
    override fun invoke(scope: Scope, parameters: nh.a): PromotionsListStorage {
        return PromotionsListStorage(scope.get())
    }
}
