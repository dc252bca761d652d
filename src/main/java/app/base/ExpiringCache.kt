/*
 * Cache base that returns a value held in memory or in a CacheStore, and calls refresh when the
 * stored entry is stale or neither place holds a value. load checks staleness first, so a stale
 * entry is refreshed even when a value is present. setMaxAge must be called before isStale can
 * return false.
 */
package app.base

import java.util.Date
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime
import org.joda.time.Days
import storage.cache.CacheStore

abstract class ExpiringCache<K, T>(private val source: CacheStore<T>) : SuspendUseCase<T, K> {

    // region Private Properties

    private var value: T? = null
    private var timeUnit: TimeUnit? = null
    private var maxAge: Long? = null

    // endregion

    // region Public API

    fun getValue(): T? = this.value

    fun setValue(value: T?) {
        this.value = value
    }

    abstract suspend fun refresh(args: K): Result<T>

    override suspend fun execute(args: K): Result<T> = refresh(args)

    open fun setMaxAge(timeUnit: TimeUnit, maxAge: Long) {
        this.timeUnit = timeUnit
        this.maxAge = maxAge
    }

    open suspend fun hasValue(): Boolean = value != null || source.get() != null

    open suspend fun isStale(): Boolean {
        val maxAge = maxAge ?: return true
        val timeUnit = timeUnit ?: return true

        return when (timeUnit) {
            // For days, whole calendar days between today and the store's expiry time are counted
            // in either direction; for example, an expiry of yesterday with maxAge 1 gives 1,
            // which is stale. Other units use the milliseconds elapsed since that time, truncated
            // to the unit.
            TimeUnit.DAYS -> Math.abs(Days.daysBetween(DateTime.now().withTimeAtStartOfDay(), DateTime(source.getExpiresAt()).withTimeAtStartOfDay()).days) >= maxAge
            else -> timeUnit.convert(Date().time - source.getExpiresAt(), TimeUnit.MILLISECONDS) > maxAge
        }
    }

    open suspend fun clear() {
        value = null
        source.clear()
    }

    open suspend fun load(args: K): Result<T> {
        if (isStale()) {
            return execute(args)
        }

        if (value == null && source.get() == null) {
            return execute(args)
        }

        value?.let {
            return Result.success(it)
        }

        return Result.success(source.get() as T)
    }

    // endregion

}
