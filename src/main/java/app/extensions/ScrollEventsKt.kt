package app.extensions

import android.view.View
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Emits the vertical scroll position of this view each time it scrolls, while collected.
 */
fun View.verticalScrollEvents(): Flow<Int> = callbackFlow {
    setOnScrollChangeListener { _, _, scrollY, _, _ -> trySend(scrollY) }
    awaitClose { setOnScrollChangeListener(null) }
}
