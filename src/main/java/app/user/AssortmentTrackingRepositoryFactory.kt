package app.user

import app.repository.AssortmentTrackingRepository
import kotlin.jvm.internal.Lambda

/**
 * Forwards the AssortmentTrackingRepository class, qualifier and parameters to scope.e, untyped.
 */
class AssortmentTrackingRepositoryFactory(private val scope: qh.a, private val qualifier: oh.a?, private val parameters: Function0<*>?) : Lambda<Any?>(0), Function0<Any?> {
  override fun invoke(): Any? = scope.e(AssortmentTrackingRepository::class,
    qualifier,
    parameters)
}
