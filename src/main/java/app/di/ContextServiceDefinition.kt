package app.di

import android.content.Context
import app.user.CountryManager
import app.user.FilterManager
import df.p_2

/**
 * FilterManager needs a Context and a CountryManager, both taken from p1; p2 is not read.
 */
internal object ContextServiceDefinition : p_2<qh.a, nh.a, FilterManager> {
    override fun invoke(p1: qh.a, p2: nh.a): FilterManager {
        val context: Context = p1.e(Context::class, null, null)
        val countryManager: CountryManager = p1.e(CountryManager::class, null, null)
        return FilterManager(context, countryManager)
    }
}
