package app.cache

import java.util.concurrent.ConcurrentHashMap

/**
 * Thread-safe in-memory cache store.
 */
class CacheStore {

    /**
     * Backing storage for cache entries.
     *
     * A [ConcurrentHashMap] allows safe access from multiple coroutines or
     * threads without requiring additional synchronization for basic map
     * operations.
     */
    private val entries = ConcurrentHashMap<String, Any>()
}
