package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin 3's definition shape: built in a scope from the parameters given at get(). */
typealias ScopeDefinition<T> = Scope.(ParametersHolder) -> T
