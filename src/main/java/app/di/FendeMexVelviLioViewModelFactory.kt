/*
 * Returns a FendeMexVelviLioViewModel wired with the CountryManager and UserTypeMatcher from the
 * calling scope; definition parameters are ignored, so callers need pass none, but both
 * dependencies must have default definitions.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.companion.UserTypeMatcher
import app.fendemex.viewmodels.FendeMexVelviLioViewModel
import app.user.CountryManager

object FendeMexVelviLioViewModelFactory : Function2<Scope, ParametersHolder, FendeMexVelviLioViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FendeMexVelviLioViewModel {
        return FendeMexVelviLioViewModel(
            countryManager = scope.get<CountryManager>(CountryManager::class, null, null),
            userTypeMatcher = scope.get<UserTypeMatcher>(UserTypeMatcher::class, null, null),
        )
    }
}
