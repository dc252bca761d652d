package app.user

import app.shoppinglist.ShoppingListManager
import kotlin.jvm.internal.Lambda

/**
 * Calling it forwards the ShoppingListManager class, qualifier and parameters to scope.e, untyped.
 */
class ShoppingListManagerFactory(private val scope: qh.a, private val qualifier: oh.a?, private val parameters: Function0<*>?) : Lambda<Any?>(0), Function0<Any?> {
  override fun invoke(): Any? = scope.e(ShoppingListManager::class,
    qualifier,
    parameters)
}
