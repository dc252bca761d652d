package app.di

import android.content.Context
import app.storage.UpdatePreferences
import df.p_2

/**
 * Builds UpdatePreferences from the Context taken from p1; p2 unused.
 */
internal object PreferencesStorageDefinition : p_2<qh.a, nh.a, UpdatePreferences> {
    override fun invoke(p1: qh.a, p2: nh.a): UpdatePreferences {
        val context: Context = p1.e(Context::class, null, null)
        return UpdatePreferences(context)
    }
}
