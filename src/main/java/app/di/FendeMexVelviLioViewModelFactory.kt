package app.di

import app.companion.UserTypeMatcher
import app.fendemex.viewmodels.FendeMexVelviLioViewModel
import app.user.CountryManager

/**
 * Unlike the price checker store selector, this one needs CountryManager and UserTypeMatcher. No
 * caller parameters are read.
 */
object FendeMexVelviLioViewModelFactory : Function2<qh.a, nh.a, FendeMexVelviLioViewModel> {
    override fun invoke(scope: qh.a, parameters: nh.a): FendeMexVelviLioViewModel {
        return FendeMexVelviLioViewModel(
            countryManager = scope.e<CountryManager>(CountryManager::class, null, null),
            userTypeMatcher = scope.e<UserTypeMatcher>(UserTypeMatcher::class, null, null),
        )
    }
}
