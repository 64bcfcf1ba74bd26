/*
 * Creates Mapbox navigation Milestones, each an anonymous subclass whose isOccurring delegates to
 * a lambda comparing the previous and current RouteProgress. Departure, finished-maneuver and
 * arrival milestones are always present. The three before-maneuver milestones are added only when
 * a configuration is given, using its durations. Steps are compared by leg index and step index
 * together.
 */
package config

import app.navigation4.MilestoneConfiguration
import com.mapbox.services.android.navigation.v5.milestone.Milestone
import com.mapbox.services.android.navigation.v5.routeprogress.RouteProgress
import models.Duration
import navigation.Milestone2

/**
 * Builds the SDK milestones: departure, the three times before a maneuver from the
 * configuration, the finished maneuver and the arrival.
 */
class MilestoneBuilder {
    fun build(configuration: MilestoneConfiguration?): List<Milestone> {
        // Departure occurs only on the first update, when there is no previous progress. Finished
        // maneuver occurs on any update whose leg or step index differs from the previous one.
        val milestones = mutableListOf(
            milestone(Milestone2.DEPARTURE) { previous, _ -> previous == null },
            milestone(Milestone2.FINISHED_MANEUVER) { previous, current -> previous != null && !sameStep(previous, current) },
            milestone(Milestone2.ARRIVED_AT_DESTINATION) { previous, current ->
                current.distanceRemaining() <= ARRIVAL_METERS && (previous == null || previous.distanceRemaining() > ARRIVAL_METERS)
            },
        )
        configuration?.apply {
            milestones += beforeManeuver(Milestone2.LONG_TIME_BEFORE_MANEUVER, durationLongTimeBeforeManeuver)
            milestones += beforeManeuver(Milestone2.SOME_TIME_BEFORE_MANEUVER, durationSomeTimeBeforeManeuver)
            milestones += beforeManeuver(Milestone2.RIGHT_BEFORE_MANEUVER, durationRightBeforeManeuver)
        }
        return milestones
    }

    /** Occurs when the time left on the current step falls to the given duration. */
    private fun beforeManeuver(type: Milestone2, duration: Duration) = milestone(type) { previous, current ->
        val seconds = duration.milliseconds / 1000.0
        // The milestone fires once per step, on the update that crosses the threshold. For
        // example, 15000 ms gives 15 s, and a step going from 16 s to 14 s remaining fires it. If
        // the step changed between the two updates, it does not fire.
        previous != null && sameStep(previous, current) &&
            stepSeconds(previous) > seconds && stepSeconds(current) <= seconds
    }

    /**
     * The Milestone2 id becomes the SDK milestone identifier, so listeners can tell which of these
     * fired.
     */
    private fun milestone(type: Milestone2, occurs: (RouteProgress?, RouteProgress) -> Boolean) =
        object : Milestone(type.id) {
            override fun isOccurring(previous: RouteProgress?, current: RouteProgress) = occurs(previous, current)
        }

    private fun sameStep(a: RouteProgress, b: RouteProgress) =
        a.legIndex() == b.legIndex() && a.currentLegProgress().stepIndex() == b.currentLegProgress().stepIndex()

    private fun stepSeconds(progress: RouteProgress) = progress.currentLegProgress().currentStepProgress().durationRemaining()

    companion object {
        // Arrival fires when the remaining distance first drops to this value or below. For
        // example, 25 m then 18 m fires it, but a later 10 m does not, because the previous value
        // was already 20 m or less. A first update already within 20 m fires at once.
        private const val ARRIVAL_METERS = 20.0
    }
}
