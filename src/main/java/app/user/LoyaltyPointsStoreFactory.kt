package app.user

import kotlin.jvm.internal.Lambda

/**
 * Calling it forwards the LoyaltyPointsStore class, qualifier and parameters to scope.e, untyped.
 */
class LoyaltyPointsStoreFactory(private val scope: qh.a, private val qualifier: oh.a?, private val parameters: Function0<*>?) : Lambda<Any?>(0), Function0<Any?> {
  override fun invoke(): Any? = scope.e(LoyaltyPointsStore::class,
    qualifier,
    parameters)
}
