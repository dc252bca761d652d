package app.di

import android.content.Context
import app.storage.BasketPreferences

/**
 * BasketPreferences is built from a Context only; a new one per call.
 */
object BasketPreferencesFactory : Function2<qh.a, nh.a, BasketPreferences> {
    override fun invoke(scope: qh.a, parameters: nh.a): BasketPreferences {
        return BasketPreferences(context = scope.e<Context>(Context::class, null, null))
    }
}
