package app.di

import app.domain.managers.SignUpManager
import app.repository.SignUpRepository
import app.user.CountryManager
import app.user.UserManagerCompanion

/**
 * SignUpManager combines SignUpRepository with CountryManager and UserManagerCompanion, all taken
 * from factoryScope. The parameters argument is unused.
 */
object FactoryRegistrarOne : Function2<qh.a, nh.a, SignUpManager> {
    override fun invoke(
        factoryScope: qh.a,
        parameters: nh.a,
    ) = SignUpManager(
        signUpRepository = factoryScope.e(SignUpRepository::class, null, null),
        countryManager = factoryScope.e(CountryManager::class, null, null),
        userManagerCompanion = factoryScope.e(UserManagerCompanion::class, null, null),
    )
}
