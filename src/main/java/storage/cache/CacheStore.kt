/*
 * Contract for a cache holding one value that can be read, cleared and timestamped.
 */
package storage.cache

interface CacheStore<T> {

    suspend fun get(): T?

    suspend fun clear()

    fun getExpiresAt(): Long

}
