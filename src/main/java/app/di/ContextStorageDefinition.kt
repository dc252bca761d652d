package app.di

import android.content.Context
import app.user.HintManager
import df.p_2

/**
 * Builds a HintManager from the Context taken from p1.
 */
internal object ContextStorageDefinition : p_2<qh.a, nh.a, HintManager> {
    override fun invoke(p1: qh.a, p2: nh.a): HintManager {
        val context: Context = p1.e(Context::class, null, null)
        return HintManager(context)
    }
}
