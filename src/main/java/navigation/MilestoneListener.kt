package navigation

import app.navigation4.RouteProgress2

/**
 * Listener for milestones.
 */
interface MilestoneListener {
    /**
     * Called when a particular milestone is reached.
     *
     * @param milestone Milestone.
     */
    fun onMilestone(milestone: Milestone2, routeProgress: RouteProgress2)
}
