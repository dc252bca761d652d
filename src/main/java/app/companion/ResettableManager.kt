/*
 * Holds a lock-guarded list of Resettable objects and resets them all at once.
 */
package app.companion

import java.util.LinkedList

private typealias Resettables = LinkedList<Resettable>

internal class ResettableManager {

    private val managedList = Resettables()

    fun register(managed: Resettable) {
        synchronized(managedList) {
            managedList += managed
        }
    }

    fun resetAll() {
        synchronized(managedList) {
            managedList.forEach {
                it.reset()
            }

            // Cleared after resetting, since each ResettableLazy registers itself again on its
            // next first access.
            managedList.clear()
        }
    }
}
