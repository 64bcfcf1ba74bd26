package app.navigation.arrival

import app.translation.TranslationKey
import app.translation.Translator
import navigation.route.Route

/**
 * Gives the arrival step that ends each leg but the last the localized way-point-reached
 * message as its instruction.
 */
class ArrivalInstructionFixer {

    /**
     * In every leg but the last, sets the instruction and voice instruction of the second-to-last
     * step to the way-point-reached message when its maneuver type contains "ARRIVE".
     *
     * @param route the route whose instructions are updated
     * @return the same route, changed in place
     */
    fun fixArrival(route: Route): Route {
        // The message is translated once per route, in the route's locale.
        val translator = Translator(route.routeOptions.directionsLocale)
        val message = translator.translate(TranslationKey.WAY_POINT_REACHED)
        route.legs.forEachIndexed { index, leg ->
            leg.steps.forEachIndexed { stepIndex, step ->
                val maneuver = step.maneuver
                // The last leg is skipped, so the final destination keeps its own arrival
                // instruction. The match is on the type's text, so any type name containing ARRIVE
                // qualifies.
                if (
                    maneuver.type.toString().contains("ARRIVE") &&
                    stepIndex == leg.steps.size - 2 &&
                    index != route.legs.size - 1
                ) {
                    // Text and voice get the same message.
                    maneuver.instruction = message
                    maneuver.voiceInstruction = message
                }
            }
        }
        return route
    }
}
