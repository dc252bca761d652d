package app.di

import app.user.NativeSignUpManager
import df.p_2

/**
 * NativeSignUpManager takes no dependencies; every invoke constructs a new instance.
 */
internal object CardSettingsFactory : p_2<qh.a, nh.a, NativeSignUpManager> {
    override fun invoke(scope: qh.a, parameters: nh.a): NativeSignUpManager {
        return NativeSignUpManager()
    }
}
