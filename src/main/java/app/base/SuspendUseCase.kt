/*
 * Contract for a suspending operation taking K and returning a Result of T.
 */
package app.base

interface SuspendUseCase<T, K> {

    suspend fun execute(args: K): Result<T>
}
