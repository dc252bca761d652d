package app.di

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
    Function2<qh.a, nh.a, PushRegistrationManager> {
    /**
     * Six collaborators come from factoryScope, including PushRegistrationStorage and
     * CountryManager. The parameters argument is unused.
     */
    override fun invoke(
        factoryScope: qh.a,
        parameters: nh.a,
    ) = PushRegistrationManager(
        context = factoryScope.e(Application::class, null, null),
        pushRegistrationApi = factoryScope.e(PushRegistrationApi::class, null, null),
        cachedUserManager = factoryScope.e(UserManagerCompanion::class, null, null),
        pushRegistrationStorage = factoryScope.e(PushRegistrationStorage::class, null, null),
        cachedCountryManager = factoryScope.e(CountryManager::class, null, null),
        featureChecker = factoryScope.e(FeatureChecker::class, null, null),
    )
}
