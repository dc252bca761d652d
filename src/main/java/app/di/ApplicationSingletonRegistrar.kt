/*
 * Creates a PushRegistrationManager from six unqualified scope lookups: the Application, the push
 * registration API and storage, the user manager companion, the country manager and the feature
 * checker. Koin's get throws when a type has no definition, so all six must be declared before
 * this runs. The ParametersHolder is ignored.
 */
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

object ApplicationSingletonRegistrar :
    Function2<Scope, ParametersHolder, PushRegistrationManager> {
    override fun invoke(
        factoryScope: Scope,
        parameters: ParametersHolder,
    ) = PushRegistrationManager(
        application = factoryScope.get(Application::class, null, null),
        pushRegistrationService = factoryScope.get(PushRegistrationApi::class, null, null),
        userManagerCompanion = factoryScope.get(UserManagerCompanion::class, null, null),
        pushRegistrationStorage = factoryScope.get(PushRegistrationStorage::class, null, null),
        countryManager = factoryScope.get(CountryManager::class, null, null),
        featureAvailability = factoryScope.get(FeatureChecker::class, null, null),
    )
}
