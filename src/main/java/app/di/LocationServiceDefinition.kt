/*
 * Creates HotspotStateStore from one scope dependency, whose type is inferred from the constructor
 * parameter.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import app.repository.HotspotStateStore
import org.koin.core.scope.Scope

internal object LocationServiceDefinition : (Scope, ParametersHolder) -> HotspotStateStore {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HotspotStateStore {
        return HotspotStateStore(scope.get())
    }
}
