package app.di

import app.domain.managers.LoginSuggestionManager
import app.storage.LoginSuggestionStorage

/**
 * LoginSuggestionManager is built around the LoginSuggestionStorage from factoryScope. The
 * parameters argument is unused.
 */
object SecondaryFactoryRegistrar : Function2<qh.a, nh.a, LoginSuggestionManager> {
    override fun invoke(
        factoryScope: qh.a,
        parameters: nh.a,
    ) = LoginSuggestionManager(loginSuggestionStorage = factoryScope.e(LoginSuggestionStorage::class, null, null))
}
