/*
 * Creates PromotionsListStorage from one scope dependency, whose type is inferred from the
 * constructor parameter.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import app.storage.PromotionsListStorage
import org.koin.core.scope.Scope

internal object GeoServiceDefinition : (Scope, ParametersHolder) -> PromotionsListStorage {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PromotionsListStorage {
        return PromotionsListStorage(scope.get())
    }
}
