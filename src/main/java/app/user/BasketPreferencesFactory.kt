package app.user

import app.storage.BasketPreferences
import kotlin.jvm.internal.Lambda

/**
 * Calling it forwards the BasketPreferences class, qualifier and parameters to scope.e, untyped.
 */
class BasketPreferencesFactory(private val scope: qh.a, private val qualifier: oh.a?, private val parameters: Function0<*>?) : Lambda<Any?>(0), Function0<Any?> {
  override fun invoke(): Any? = scope.e(BasketPreferences::class,
    qualifier,
    parameters)
}
