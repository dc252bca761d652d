package app.user

import kotlin.jvm.internal.Lambda

/**
 * Calling it forwards the AppStartupStore class, qualifier and parameters to scope.e, untyped.
 */
class AppStartupStoreFactory(private val scope: qh.a, private val qualifier: oh.a?, private val parameters: Function0<*>?) : Lambda<Any?>(0), Function0<Any?> {
  override fun invoke(): Any? = scope.e(AppStartupStore::class,
    qualifier,
    parameters)
}
