package app.user

import app.companion.DataDog
import kotlin.jvm.internal.Lambda

/**
 * Calling it forwards the DataDog class, qualifier and parameters to scope.e, untyped.
 */
class DataDogFactory(private val scope: qh.a, private val qualifier: oh.a?, private val parameters: Function0<*>?) : Lambda<Any?>(0), Function0<Any?> {
  override fun invoke(): Any? = scope.e(DataDog::class,
    qualifier,
    parameters)
}
