/*
 * Returns an EmailValidationManager built from the EmailValidationApi and TokenManager in the
 * calling scope; the TokenManager goes in under the parameter name userManager. Definition
 * parameters are unused.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import api.EmailValidationApi
import app.user.EmailValidationManager
import app.user.TokenManager

object DependentServiceFactory : Function2<Scope, ParametersHolder, EmailValidationManager> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EmailValidationManager {
        return EmailValidationManager(
            emailValidationService = scope.get<EmailValidationApi>(EmailValidationApi::class, null, null),
            userManager = scope.get<TokenManager>(TokenManager::class, null, null),
        )
    }
}
