package app.di

import app.fendemex.viewmodels.FendeMexDeleteAllViewModel

/**
 * Despite the name, this returns FendeMexDeleteAllViewModel, which takes no arguments.
 */
object EmptyServiceFactory : Function2<qh.a, nh.a, FendeMexDeleteAllViewModel> {
    override fun invoke(scope: qh.a, parameters: nh.a): FendeMexDeleteAllViewModel {
        return FendeMexDeleteAllViewModel()
    }
}
