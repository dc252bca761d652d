/*
 * Builds the main-thread dispatcher once, from a handler on the main looper that is asynchronous
 * where the platform allows it. Any exception while building is caught by runCatching, so
 * mainDispatcher becomes null instead of the failure propagating.
 */
package app.coroutines

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting

@Volatile
private var choreographer: Choreographer? = null

// Null when the main-thread handler cannot be created.
@JvmField
internal val mainDispatcher: HandlerDispatcher? =
    runCatching {
        HandlerContext(Looper.getMainLooper().createHandler(true))
    }.getOrNull()

@VisibleForTesting
fun Looper.createHandler(async: Boolean): Handler {
    return if (async) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From API 28 on, the static Handler.createAsync factory is called reflectively. Older
            // versions try the three-argument constructor, whose boolean argument of true marks
            // the handler async.
            Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, this) as Handler
        } else {
            try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
                ).newInstance(this, null, true)
            } catch (e: NoSuchMethodException) {
                // Constructor absent. Fall back to non-async constructor.
                Handler(this)
            }
        }
    } else {
        Handler(this)
    }
}
