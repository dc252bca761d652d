package app.user

import kotlin.jvm.internal.Lambda

/**
 * Calling it forwards this class, qualifier and parameters to scope.e; null qualifier or
 * parameters pass through as is.
 */
class CustomerProfileStoreFactory(private val scope: qh.a, private val qualifier: oh.a?, private val parameters: Function0<*>?) : Lambda<Any?>(0), Function0<Any?> {
  override fun invoke(): Any? = scope.e(CustomerProfileStore::class,
    qualifier,
    parameters)
}
