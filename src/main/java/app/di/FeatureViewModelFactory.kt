package app.di

import app.fendemex.viewmodels.FendeMexErrorDialogViewModel
import com.pelratro.app.companion.data.storages.models.Feature

/**
 * Nothing is taken from scope; the Feature must be passed by the caller as the first parameter
 * when this view model is requested.
 */
object FeatureViewModelFactory : Function2<qh.a, nh.a, FendeMexErrorDialogViewModel> {
    override fun invoke(scope: qh.a, parameters: nh.a): FendeMexErrorDialogViewModel {
        // first definition parameter
        return FendeMexErrorDialogViewModel(parameters.a<Feature>())
    }
}
