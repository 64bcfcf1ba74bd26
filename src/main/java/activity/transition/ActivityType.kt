/*
 * Enumerates the kinds of physical activity that a transition event can report.
 */
package activity.transition

enum class ActivityType {
    STILL, ON_FOOT, WALKING, RUNNING, ON_BICYCLE, IN_VEHICLE
}
