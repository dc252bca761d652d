/*
 * Builds a ConsentTrackingViewModel whose trackingEnabled flag is the Boolean the caller passes
 * first when resolving it.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import consent.ConsentTrackingViewModel

internal object ToggleViewModelDefinition : Function2<Scope, ParametersHolder, ConsentTrackingViewModel> {
    /**
     * There is no default, so callers must supply the flag.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ConsentTrackingViewModel {
        // first definition parameter
        return ConsentTrackingViewModel(trackingEnabled = parameters.component1<Boolean>())
    }
}
