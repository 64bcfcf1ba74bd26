/*
 * Appends an arrival step to the end of every leg and returns a new route; the options, data,
 * capabilities, totals and trace are carried over unchanged. decorate hands off to
 * appendArrivalToLegs, which calls buildArrivalStep once per leg. The arrival step is a copy of
 * the leg's last step with zero distance, zero duration, an empty trace and a translated ARRIVE
 * maneuver at that step's position.
 */
package directions.google

import app.translation2.GoogleTranslationIdentifier
import app.translation2.Translator
import models.Distance
import models.Duration
import navigation.route.Maneuver
import navigation.route.Maneuver2
import navigation.route.Polyline
import navigation.route.Route as Route2
import navigation.route.RouteLeg2
import navigation.route.RouteTrace
import navigation.route.Step
import units.DistanceUnit
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.TimeUnit

class ArrivalStepDecorator {

    fun decorate(route: Route2): Route2 {
        return appendArrivalToLegs(route)
    }

    private fun appendArrivalToLegs(route: Route2): Route2 {
        val directionsLocale: Locale = route.routeOptions.directionsLocale

        val newLegs: MutableList<RouteLeg2> = ArrayList()

        // Legs keep their order. Each new leg gets a fresh step list, so the input legs' lists are
        // never changed, although the Step objects themselves are shared.
        route.legs.map { routeLeg: RouteLeg2 ->
            val arrivalStep: Step = buildArrivalStep(routeLeg, directionsLocale)

            val newSteps: MutableList<Step> = mutableListOf()
            newSteps.addAll(routeLeg.steps)
            newSteps.add(arrivalStep)

            RouteLeg2(newSteps)
        }.forEach(newLegs::add)

        // The route totals and trace can be reused as they are, because each added step adds zero
        // distance, zero duration and no polyline points.
        return Route2(
            route.routeOptions,
            route.routeData,
            route.routeCapabilities,
            newLegs,
            route.distance,
            route.duration,
            route.routeTrace)
    }

    private fun buildArrivalStep(routeLeg: RouteLeg2, locale: Locale): Step {
        val translator = Translator(locale)

        // last() throws on a leg with no steps. LegParser.buildSteps returns null for an empty
        // step list, so legs built there always have at least one step.
        val lastStep: Step = routeLeg.steps.last()
        // The same translated text fills both instruction fields. StepParser sets a step's
        // maneuver location to that step's end_location, so the arrival point is where the leg
        // ends.
        val arrivalManeuver: Maneuver = Maneuver(Maneuver2.ARRIVE,
            translator.translate(GoogleTranslationIdentifier.DESTINATION_REACHED),
            translator.translate(GoogleTranslationIdentifier.DESTINATION_REACHED),
            location = lastStep.maneuver.location,
            roundabout = lastStep.maneuver.roundabout
        )
        val polyline: Polyline = Polyline(listOf())
        val routeTrace: RouteTrace = RouteTrace(polyline, edgeInfos = listOf())

        // copy keeps the last step's lanes and streetName; only the four named fields are
        // replaced.
        return lastStep.copy(
            distance = Distance(0, DistanceUnit.METERS),
            duration = Duration(0L, TimeUnit.MILLISECONDS),
            routeTrace = routeTrace,
            maneuver = arrivalManeuver
        )
    }
}
