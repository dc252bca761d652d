package app.user

import app.analytics.AnalyticsTracker
import kotlin.jvm.internal.Lambda

/**
 * Calling it forwards the AnalyticsTracker class, qualifier and parameters to scope.e, untyped.
 */
class AnalyticsTrackerFactory(private val scope: qh.a, private val qualifier: oh.a?, private val parameters: Function0<*>?) : Lambda<Any?>(0), Function0<Any?> {
  override fun invoke(): Any? = scope.e(AnalyticsTracker::class,
    qualifier,
    parameters)
}
