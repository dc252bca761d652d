/*
 * Supplies a ConsentTrackingManager with no dependencies; neither the scope nor the definition
 * parameters are read.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.user.ConsentTrackingManager

object ConsentTrackingManagerFactory : Function2<Scope, ParametersHolder, ConsentTrackingManager> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ConsentTrackingManager {
        return ConsentTrackingManager()
    }
}
