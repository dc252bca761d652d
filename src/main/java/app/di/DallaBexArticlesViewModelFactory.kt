package app.di

import app.pricecheck.DallaBexArticlesViewModel

/**
 * No dependencies and no parameters; a fresh instance per call.
 */
object DallaBexArticlesViewModelFactory : Function2<qh.a, nh.a, DallaBexArticlesViewModel> {
    override fun invoke(scope: qh.a, parameters: nh.a): DallaBexArticlesViewModel {
        return DallaBexArticlesViewModel()
    }
}
