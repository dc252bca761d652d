/*
 * Returns a new SelfSignUpManager from its no-argument constructor, ignoring both scope and
 * parameters.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.user.SelfSignUpManager

internal object SessionStoreFactory : Function2<Scope, ParametersHolder, SelfSignUpManager> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SelfSignUpManager {
        return SelfSignUpManager()
    }
}
