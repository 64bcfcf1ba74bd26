/*
 * Maps Mapbox leg progress into the app's LegProgress. Remaining distance is taken in meters and
 * remaining duration in seconds from the Mapbox values. The current step is looked up in the
 * internal leg by the Mapbox step index, and its progress is delegated to StepProgressMapper. The
 * next step is the following entry in the leg, or null at the last step.
 */
package app.convert

import app.navigation4.LegProgress
import app.navigation4.StepProgress
import com.mapbox.services.android.navigation.v5.routeprogress.RouteLegProgress
import com.mapbox.services.android.navigation.v5.routeprogress.RouteStepProgress
import models.Distance
import models.Duration
import models.LatLng
import navigation.route.RouteLeg2
import navigation.route.Step
import units.DistanceUnit
import java.util.concurrent.TimeUnit

class RouteProgressMapper {

    private val progressConverter = StepProgressMapper()

    fun buildProgress(currentLeg: RouteLeg2, currentLocation: LatLng, value: RouteLegProgress): LegProgress {

        val remainingDistance = toRemainingDistance(value)
        val remainingDuration = toRemainingDuration(value)
        val legSteps = currentLeg.steps
        val currentStepIndex = value.stepIndex()
        // The Mapbox step index is used directly on the internal leg's steps, so both step lists
        // must have the same order and length. An index past the end throws
        // IndexOutOfBoundsException.
        val currentStep = legSteps[currentStepIndex]
        val currentStepProgress = value.currentStepProgress()

        val stepProgress = buildStepProgress(currentLocation, currentStep, currentStepProgress)

        val upcomingStep = getNextStep(legSteps, currentStepIndex)

        return LegProgress(
            remainingDistance = remainingDistance,
            remainingDuration = remainingDuration,
            currentStep = currentStep,
            currentStepIndex = currentStepIndex,
            currentStepProgress = stepProgress,
            nextStep = upcomingStep
        )
    }

    private fun getNextStep(
        routeSteps: List<Step>,
        currentStepIndex: Int
    ): Step? = routeSteps.getOrNull(currentStepIndex + 1)

    private fun buildStepProgress(
        currentLocation: LatLng,
        currentStep: Step,
        currentStepProgress: RouteStepProgress
    ): StepProgress = progressConverter.toStepProgress(
        currentLocation = currentLocation,
        currentStep = currentStep,
        value = currentStepProgress
    )

    private fun toRemainingDistance(routeLegProgress: RouteLegProgress): Distance = Distance(
        routeLegProgress.distanceRemaining(),
        DistanceUnit.METERS
    )

    private fun toRemainingDuration(routeLegProgress: RouteLegProgress): Duration = Duration(
        routeLegProgress.durationRemaining().toLong(),
        TimeUnit.SECONDS
    )
}
