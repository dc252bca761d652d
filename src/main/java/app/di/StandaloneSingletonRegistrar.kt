package app.di

import errors.ErrorMapper

/**
 * ErrorMapper takes no constructor arguments, so factoryScope and parameters go unused.
 */
object StandaloneSingletonRegistrar : Function2<qh.a, nh.a, ErrorMapper> {
    override fun invoke(
        factoryScope: qh.a,
        parameters: nh.a,
    ) = ErrorMapper()
}
