/*
 * Returns a new RegistrationTracker from its no-argument constructor. Neither the scope nor the
 * parameters are used.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.businesscard.RegistrationTracker

object ViewModelRegistrarThree : Function2<Scope, ParametersHolder, RegistrationTracker> {
    override fun invoke(
        factoryScope: Scope,
        parameters: ParametersHolder,
    ) = RegistrationTracker()
}
