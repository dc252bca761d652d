/*
 * Returns a new BarcodeParser from its no-argument constructor. Neither the scope nor the
 * parameters are consulted.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.companion.BarcodeParser

object EmptySingletonRegistrar : Function2<Scope, ParametersHolder, BarcodeParser> {
    override fun invoke(
        factoryScope: Scope,
        parameters: ParametersHolder,
    ) = BarcodeParser()
}
