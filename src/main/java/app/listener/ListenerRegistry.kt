package app.listener

/**
 * This interface defines behavior associated to management of RideListener
 *
 * @see RideListener for more information about available callbacks
 *
 */
interface ListenerRegistry {
    /**
     * Register a listener for all the ridelistener events.
     * Once it is registered, it will receive callbacks when events occur.
     * @param listener the listener to be registered
     */
    fun addListener(listener: RideListener)

    /**
     * Unregister a listener, stopping it from receiving callbacks.
     * @param listener the listener to remove
     */
    fun removeListener(listener: RideListener)
}
