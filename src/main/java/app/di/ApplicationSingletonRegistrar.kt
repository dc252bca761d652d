package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import android.app.Application
import app.push.PushRegistrationApi
import app.storage.PushRegistrationStorage
import app.user.CountryManager
import app.user.FeatureChecker
import app.user.PushRegistrationManager
import app.user.UserManagerCompanion

/**
 * PushRegistrationManager receives the Application as its context, where UserStorage is given a
 * Context lookup instead.
 */
object ApplicationSingletonRegistrar :
    Function2<Scope, ParametersHolder, PushRegistrationManager> {
    /**
     * Six collaborators come from factoryScope, including PushRegistrationStorage and
     * CountryManager. The parameters argument is unused.
     */
    override fun invoke(
        factoryScope: Scope,
        parameters: ParametersHolder,
    ) = PushRegistrationManager(
        context = factoryScope.get(Application::class, null, null),
        pushRegistrationApi = factoryScope.get(PushRegistrationApi::class, null, null),
        cachedUserManager = factoryScope.get(UserManagerCompanion::class, null, null),
        pushRegistrationStorage = factoryScope.get(PushRegistrationStorage::class, null, null),
        cachedCountryManager = factoryScope.get(CountryManager::class, null, null),
        featureChecker = factoryScope.get(FeatureChecker::class, null, null),
    )
}
