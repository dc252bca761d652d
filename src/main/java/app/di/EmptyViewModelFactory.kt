/*
 * Despite the name, returns a DallaBexScanningViewModel with no constructor arguments; the scope
 * and definition parameters are not read.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.pricecheck.DallaBexScanningViewModel

object EmptyViewModelFactory : Function2<Scope, ParametersHolder, DallaBexScanningViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DallaBexScanningViewModel {
        return DallaBexScanningViewModel()
    }
}
