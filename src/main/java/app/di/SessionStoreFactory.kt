package app.di

import app.user.SelfSignUpManager
import df.p_2

/**
 * SelfSignUpManager has no dependencies; each invoke constructs a new instance.
 */
internal object SessionStoreFactory : p_2<qh.a, nh.a, SelfSignUpManager> {
    override fun invoke(scope: qh.a, parameters: nh.a): SelfSignUpManager {
        return SelfSignUpManager()
    }
}
