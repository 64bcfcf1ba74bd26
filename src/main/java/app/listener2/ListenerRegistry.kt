package app.listener2

/**
 * Interface for a registry of listeners.
 */
interface ListenerRegistry {

    /**
     * Add a result listener.
     * @param listener The listener to add
     */
    fun addListener(listener: ResultListener)

    /**
     * Remove a previously added result listener.
     * @param listener The listener to remove
     */
    fun removeListener(listener: ResultListener)
}
