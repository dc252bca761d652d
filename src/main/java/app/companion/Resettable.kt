package app.companion

/**
 * Implemented by objects that a ResettableManager can return to their initial state.
 */
internal interface Resettable {

    /**
     * Resets the implemented object of this interface. This method should be implemented to reset
     * the object to this initial state.
     */
    fun reset()
}
