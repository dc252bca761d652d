package app.coroutines

import kotlinx.coroutines.Delay
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * Base of the [android.os.Handler]-backed main dispatchers, with [Delay] support.
 */
internal sealed class HandlerDispatcher : MainCoroutineDispatcher(), Delay {}
