package app.di

import api.EmailValidationApi
import app.user.EmailValidationManager
import app.user.TokenManager

/**
 * EmailValidationManager pairs the validation API with TokenManager; neither is constructed here,
 * both come from scope.
 */
object DependentServiceFactory : Function2<qh.a, nh.a, EmailValidationManager> {
    override fun invoke(scope: qh.a, parameters: nh.a): EmailValidationManager {
        return EmailValidationManager(
            emailValidationApi = scope.e<EmailValidationApi>(EmailValidationApi::class, null, null),
            tokenManager = scope.e<TokenManager>(TokenManager::class, null, null),
        )
    }
}
