package config

import navigation.Milestone2

/**
 * Drops a milestone that repeats the one accepted just before it.
 */
class MilestoneFilter {
    private var last: Milestone2? = null

    fun accepts(milestone: Milestone2): Boolean {
        if (milestone == last) return false
        last = milestone
        return true
    }
}
