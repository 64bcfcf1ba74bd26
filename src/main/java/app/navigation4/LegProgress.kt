/*
 * Progress along one leg: what remains, the current step with its index and progress, and an
 * optional next step.
 */
package app.navigation4

import models.Distance
import models.Duration
import navigation.route.Step

data class LegProgress(
    val remainingDistance: Distance,
    val remainingDuration: Duration,
    val currentStep: Step,
    val currentStepIndex: Int,
    val currentStepProgress: StepProgress,
    val nextStep: Step?
)
