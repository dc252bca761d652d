package app.di

import android.content.Context
import app.storage.TrackingPreferences

/**
 * TrackingPreferences is built from a Context only; a new one per call.
 */
object ContextRepositoryFactory : Function2<qh.a, nh.a, TrackingPreferences> {
    override fun invoke(scope: qh.a, parameters: nh.a): TrackingPreferences {
        return TrackingPreferences(scope.e<Context>(Context::class, null, null))
    }
}
