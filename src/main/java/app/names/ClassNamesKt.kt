/*
 * Caches the Java class name that ClassMapper resolves for each B2cManager, keyed by the manager
 * instance, so repeat lookups skip the mapping.
 */
package app.names

import core.B2cManager
import mapping.ClassMapper
import java.util.concurrent.ConcurrentHashMap

private val cache: MutableMap<B2cManager<*>, String> = ConcurrentHashMap()

private fun B2cManager<*>.computeName(): String {
    val result = ClassMapper.javaClassOf(this).name
    cache[this] = result

    return result
}

fun B2cManager<*>.getFullName(): String {
    return cache[this] ?: computeName()
}
