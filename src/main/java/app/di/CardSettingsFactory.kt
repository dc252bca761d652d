/*
 * Creates a NativeSignUpManager through its no-argument constructor, reading nothing from the
 * scope or the passed parameters.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.user.NativeSignUpManager

internal object CardSettingsFactory : Function2<Scope, ParametersHolder, NativeSignUpManager> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NativeSignUpManager {
        return NativeSignUpManager()
    }
}
