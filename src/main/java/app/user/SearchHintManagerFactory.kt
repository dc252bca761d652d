package app.user

import app.search2.SearchHintManager
import kotlin.jvm.internal.Lambda

/**
 * Calling it forwards the SearchHintManager class, qualifier and parameters to scope.get, untyped.
 */
class SearchHintManagerFactory(private val scope: org.koin.core.scope.Scope, private val qualifier: org.koin.core.qualifier.Qualifier?, private val parameters: Function0<org.koin.core.parameter.ParametersHolder>?) : Lambda<Any?>(0), Function0<Any?> {
  override fun invoke(): Any? = scope.get(SearchHintManager::class,
    qualifier,
    parameters)
}
