package app.user

import app.promotions.SuggestionsRepository
import kotlin.jvm.internal.Lambda

/**
 * Calling it forwards the SuggestionsRepository class, qualifier and parameters to scope.e,
 * untyped.
 */
class SuggestionsRepositoryFactory(private val scope: qh.a, private val qualifier: oh.a?, private val parameters: Function0<*>?) : Lambda<Any?>(0), Function0<Any?> {
  override fun invoke(): Any? = scope.e(SuggestionsRepository::class,
    qualifier,
    parameters)
}
