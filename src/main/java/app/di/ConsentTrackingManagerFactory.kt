package app.di

import app.user.ConsentTrackingManager

/**
 * ConsentTrackingManager takes no arguments; a new one per invocation.
 */
object ConsentTrackingManagerFactory : Function2<qh.a, nh.a, ConsentTrackingManager> {
    override fun invoke(scope: qh.a, parameters: nh.a): ConsentTrackingManager {
        return ConsentTrackingManager()
    }
}
