package app.di

import app.user.VeldeVoManager
import org.koin.core.scope.Scope

/**
 * Takes nothing from the scope. Because it is registered as a factory, it is never shared.
 */
internal object ViewModelFactoryDefinition : (Scope, nh.a) -> VeldeVoManager {
    override fun invoke(scope: Scope, parameters: nh.a): VeldeVoManager {
        return VeldeVoManager()
    }
}
