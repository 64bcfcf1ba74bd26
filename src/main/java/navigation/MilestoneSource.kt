package navigation

/**
 * Source of milestones.
 */
interface MilestoneSource {

    /**
     * Adds the listener for milestones from this source.
     *
     * @param listener Listener.
     */
    fun addListener(listener: MilestoneListener)

    /**
     * Removes the listener for milestones from this source.
     *
     * @param listener Listener.
     */
    fun removeListener(listener: MilestoneListener)
}
