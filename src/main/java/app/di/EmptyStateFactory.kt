package app.di

import dallabex.DallaBexVelviLioViewModel

/**
 * Returns DallaBexVelviLioViewModel; no dependencies, a new instance per call.
 */
object EmptyStateFactory : Function2<qh.a, nh.a, DallaBexVelviLioViewModel> {
    override fun invoke(scope: qh.a, parameters: nh.a): DallaBexVelviLioViewModel {
        return DallaBexVelviLioViewModel()
    }
}
