package app.di

import android.content.Context
import com.pelratro.app.companion.data.storages.models.WhatsNewPreferences
import df.p_2

/**
 * Builds WhatsNewPreferences from the Context taken from p1; p2 is not read.
 */
internal object WhatsNewPreferencesDefinition : p_2<qh.a, nh.a, WhatsNewPreferences> {
    override fun invoke(p1: qh.a, p2: nh.a): WhatsNewPreferences {
        val context: Context = p1.e(Context::class, null, null)
        return WhatsNewPreferences(context)
    }
}
