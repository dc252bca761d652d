package app.di

import app.velvilio.SelectedStoreData

/**
 * Returns the existing SelectedStoreData.instance instead of constructing one. Nothing is looked
 * up.
 */
object ConstantSingletonRegistrar : Function2<qh.a, nh.a, SelectedStoreData> {
    override fun invoke(
        factoryScope: qh.a,
        parameters: nh.a,
    ) = SelectedStoreData.instance
}
