package app.companion

import kotlin.reflect.KProperty

internal class ResettableLazy<PROPTYPE>(val manager: ResettableManager, val init: () -> PROPTYPE) :
    Resettable {

    /**
     * Volatile, so a reset on one thread is seen by readers on other threads.
     */
    @Volatile
    private var lazyValue = createLazy()

    // The lazy registers itself with the manager on first access so that it can be reset later.
    private fun createLazy(): Lazy<PROPTYPE> {
        return lazy {
            manager.register(this)
            init()
        }
    }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): PROPTYPE {
        return lazyValue.getValue(thisRef, property)
    }

    override fun reset() {
        // The next read runs init again and registers this object with the manager again.
        this.lazyValue = createLazy()
    }
}
