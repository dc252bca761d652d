/*
 * Constructs a new BarcodeEncoder on each invoke. Neither the scope nor the parameters are
 * consulted.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import app.companion.BarcodeEncoder
import org.koin.core.scope.Scope

internal object SingleTrivialDefinition2 : Function2<Scope, ParametersHolder, BarcodeEncoder> {
    override fun invoke(scope: Scope, it: ParametersHolder): BarcodeEncoder = (BarcodeEncoder())
}
