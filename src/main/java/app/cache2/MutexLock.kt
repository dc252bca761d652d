/*
 * Runs blocks one at a time under a coroutine Mutex and returns each block's value.
 */
package app.cache2

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

abstract class MutexLock<T> {

    open val mutex = Mutex()

    open suspend fun withLock(block: () -> T): T =
        mutex.withLock {
            block()
        }
}
