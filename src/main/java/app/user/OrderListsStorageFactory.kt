package app.user

import com.pelratro.app.companion.data.storages.models.OrderListsStorage
import kotlin.jvm.internal.Lambda

/**
 * Calling it forwards the OrderListsStorage class, qualifier and parameters to scope.e, untyped.
 */
class OrderListsStorageFactory(private val scope: qh.a, private val qualifier: oh.a?, private val parameters: Function0<*>?) : Lambda<Any?>(0), Function0<Any?> {
  override fun invoke(): Any? = scope.e(OrderListsStorage::class,
    qualifier,
    parameters)
}
