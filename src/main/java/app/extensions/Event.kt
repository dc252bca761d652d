package app.extensions

/**
 * Used as a wrapper for data that is exposed via a LiveData that represents an event.
 */
open class Event<out T>(private val content: T) {

    /**
     * Not part of equals/hashCode, so a handled event equals an unhandled one with the same
     * content.
     */
    private var handled = false

    /**
     * Returns the content and prevents its use again.
     */
    fun getContentIfNotHandled(): T? {
        // The first call returns the content; every later call returns null.
        return when (handled) {
            true -> null
            else -> {
                handled = true
                content
            }
        }
    }

    /**
     * Returns the content, even if it has already been handled.
     */
    fun peekContent(): T = content

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Event<*>) return false

        if (content != other.content) return false

        return true
    }

    override fun hashCode(): Int {
        // Matches equals, which compares only the content; null content hashes to 0.
        return content?.hashCode() ?: 0
    }
}
