package app.listeners

/**
 * Callback interface that receives one ListenerResult through onResult.
 */
interface ResultListener {
    fun onResult(result: ListenerResult)
}
