/*
 * Defines a suspending single-item cache whose reads return either Empty or Present.
 */
package app.cache2

interface CacheStore<T> {
    suspend fun clear()
    suspend fun put(item: T)
    suspend fun get(): Result<T>

    sealed class Result<T> {
        class Empty<T> : Result<T>()
        data class Present<T>(val item: T) : Result<T>()
    }
}
