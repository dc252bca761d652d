package app.di

import consent.ConsentTrackingViewModel
import df.p_2

internal object ToggleViewModelDefinition : p_2<qh.a, nh.a, ConsentTrackingViewModel> {
    /**
     * Callers must supply the EEA-region flag as a Boolean when requesting this.
     */
    override fun invoke(scope: qh.a, parameters: nh.a): ConsentTrackingViewModel {
        // first definition parameter
        return ConsentTrackingViewModel(isUserInEEARegion = parameters.a<Boolean>())
    }
}
