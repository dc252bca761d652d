package app.di

import app.promotion.PromotionsFragmentViewModel

/**
 * Builds a PromotionsFragmentViewModel with no dependencies. Both factoryScope and parameters are
 * ignored.
 */
object ViewModelRegistrar : Function2<qh.a, nh.a, PromotionsFragmentViewModel> {
    override fun invoke(
        factoryScope: qh.a,
        parameters: nh.a,
    ) = PromotionsFragmentViewModel()
}
