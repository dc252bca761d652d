/*
 * Narrows MutexLock so that each guarded block returns a cache Result.
 */
package app.cache2

class CacheLock<T : Any?> : MutexLock<CacheStore.Result<T>>()
