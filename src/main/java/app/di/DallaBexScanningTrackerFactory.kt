/*
 * Returns a DallaBexScanningTracker that takes no constructor arguments; the scope and definition
 * parameters are left unread.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.pricecheck.DallaBexScanningTracker

object DallaBexScanningTrackerFactory : Function2<Scope, ParametersHolder, DallaBexScanningTracker> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DallaBexScanningTracker {
        return DallaBexScanningTracker()
    }
}
