package app.extensions

import java.io.Serializable

/**
 * Used as a wrapper for data that is exposed via a LiveData that represents an event.
 */
class SerializableEvent<out T>(content: T) : Event<T>(content), Serializable
