/*
 * Returns the component's own Koin if it is a KoinComponent, and the global Koin otherwise.
 */
package app.koin

import android.content.ComponentCallbacks
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

fun ComponentCallbacks.getKoin(): Koin {
    return if (this is KoinComponent) {
        getKoin()
    } else {
        GlobalContext.get()
    }
}
