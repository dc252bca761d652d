/*
 * Makes a new SignUpTracker with no dependencies, and scope and parameters go unused.
 */
package app.di

import app.signup.SignUpTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NoArgViewModelFactoryAlt : (Scope, ParametersHolder) -> SignUpTracker {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SignUpTracker()
}
