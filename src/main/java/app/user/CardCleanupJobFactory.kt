package app.user

import app.companion.CardCleanupJob
import kotlin.jvm.internal.Lambda

/**
 * Calling it forwards the CardCleanupJob class, qualifier and parameters to scope.get, untyped.
 */
class CardCleanupJobFactory(private val scope: org.koin.core.scope.Scope, private val qualifier: org.koin.core.qualifier.Qualifier?, private val parameters: Function0<org.koin.core.parameter.ParametersHolder>?) : Lambda<Any?>(0), Function0<Any?> {
  override fun invoke(): Any? = scope.get(CardCleanupJob::class,
    qualifier,
    parameters)
}
