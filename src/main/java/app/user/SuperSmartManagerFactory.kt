package app.user

import app.fendemex.SuperSmartManager
import kotlin.jvm.internal.Lambda

/**
 * Calling it forwards the SuperSmartManager class, qualifier and parameters to scope.e, untyped.
 */
class SuperSmartManagerFactory(private val scope: qh.a, private val qualifier: oh.a?, private val parameters: Function0<*>?) : Lambda<Any?>(0), Function0<Any?> {
  override fun invoke(): Any? = scope.e(SuperSmartManager::class,
    qualifier,
    parameters)
}
