package app.di

import android.content.Context
import app.companion.PhotoFileStorage
import df.p_2

/**
 * Builds a PhotoFileStorage from the Context taken from p1; p2 unused.
 */
internal object ContextHelperDefinition2 : p_2<qh.a, nh.a, PhotoFileStorage> {
    override fun invoke(p1: qh.a, p2: nh.a): PhotoFileStorage {
        val context: Context = p1.e(Context::class, null, null)
        return PhotoFileStorage(context)
    }
}
