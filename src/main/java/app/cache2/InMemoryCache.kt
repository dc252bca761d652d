/*
 * Keeps one item in memory, and put, clear and get each run under a CacheLock, so those calls from
 * different coroutines happen one at a time. The Result that put or clear builds passes back
 * through the lock and is discarded.
 */
package app.cache2

class InMemoryCache<T>: CacheStore<T> {

    var cache: T? = null
    private val _lock = CacheLock<T>()

    override suspend fun put(item: T) {
        withLock {
            cache = item
            CacheStore.Result.Present(item)
        }
    }

    override suspend fun clear() {
        withLock {
            cache = null
            CacheStore.Result.Empty()
        }
    }

    override suspend fun get(): CacheStore.Result<T> =
        withLock {
            // A stored null also reads back as Empty, because let runs only on non-null values.
            cache?.let {
                CacheStore.Result.Present(it)
            } ?: CacheStore.Result.Empty()
        }

    suspend fun withLock(block: () -> CacheStore.Result<T>): CacheStore.Result<T> {
        return _lock.withLock { block() }
    }
}
