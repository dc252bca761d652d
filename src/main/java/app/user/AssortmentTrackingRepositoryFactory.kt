/*
 * Wraps one Koin lookup as a zero-argument function, so resolution is deferred until invoke runs.
 */
package app.user

import app.repository.AssortmentTrackingRepository
import kotlin.jvm.internal.Lambda

/**
 * Forwards the AssortmentTrackingRepository class, qualifier and parameters to scope.get, untyped.
 */
class AssortmentTrackingRepositoryFactory(private val scope: org.koin.core.scope.Scope, private val qualifier: org.koin.core.qualifier.Qualifier?, private val parameters: Function0<org.koin.core.parameter.ParametersHolder>?) : Lambda<Any?>(0), Function0<Any?> {
  /**
   * A null qualifier or parameters value is passed through unchanged, and the result needs a cast.
   */
  override fun invoke(): Any? = scope.get(AssortmentTrackingRepository::class,
    qualifier,
    parameters)
}
