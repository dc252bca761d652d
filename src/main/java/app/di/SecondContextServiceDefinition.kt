package app.di

import android.content.Context
import app.storage.LoginSuggestionStorage

/**
 * Storage built from a Context alone; p2 is not used.
 */
object SecondContextServiceDefinition : Function2<qh.a, nh.a, LoginSuggestionStorage> {
    override fun invoke(
        p1: qh.a,
        p2: nh.a
    ): LoginSuggestionStorage =
        LoginSuggestionStorage(
            p1.e(Context::class, null, null),
        )
}
