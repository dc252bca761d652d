package app.di

import app.user.DeprecationManager
import org.koin.core.scope.Scope

/**
 * Each call constructs a new DeprecationManager without consulting the scope.
 */
internal object FactoryPlainDefinition : Function2<Scope, nh.a, DeprecationManager> {
    override fun invoke(scope: Scope, it: nh.a): DeprecationManager =
        (DeprecationManager())
}
