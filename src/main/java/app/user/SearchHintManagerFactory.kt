package app.user

import app.search2.SearchHintManager
import kotlin.jvm.internal.Lambda

/**
 * Calling it forwards the SearchHintManager class, qualifier and parameters to scope.e, untyped.
 */
class SearchHintManagerFactory(private val scope: qh.a, private val qualifier: oh.a?, private val parameters: Function0<*>?) : Lambda<Any?>(0), Function0<Any?> {
  override fun invoke(): Any? = scope.e(SearchHintManager::class,
    qualifier,
    parameters)
}
