package app.user

import app.storage.WebshopArticleStorage
import kotlin.jvm.internal.Lambda

/**
 * Calling it forwards the WebshopArticleStorage class, qualifier and parameters to scope.e,
 * untyped.
 */
class WebshopArticleStorageFactory(private val scope: qh.a, private val qualifier: oh.a?, private val parameters: Function0<*>?) : Lambda<Any?>(0), Function0<Any?> {
  override fun invoke(): Any? = scope.e(WebshopArticleStorage::class,
    qualifier,
    parameters)
}
