/*
 * Extracts a roundabout exit number from a step's plain instruction text, for roundabout maneuvers
 * only. buildRoundaboutExit compares the whole instruction against the translated phrases for the
 * first through ninth exits. An exact match yields a Roundabout with that number. Any other
 * maneuver type, or text that matches no phrase, yields null.
 */
package directions.google

import app.engine.ResultFallback
import app.translation2.GoogleTranslationIdentifier
import app.translation2.Translator
import navigation.route.Maneuver2
import navigation.route.Roundabout
import java.util.Locale

internal class RoundaboutExitParser  : ResultFallback {

    fun buildRoundaboutExit(routeOptionsLocale: Locale, maneuverType: Maneuver2, instruction: String): Roundabout? {
        val translator: Translator = Translator(routeOptionsLocale)
        return when (maneuverType) {
            Maneuver2.ROUNDABOUT_LEFT,
            Maneuver2.ROUNDABOUT_RIGHT -> {
                // toLowerCase here uses the default locale. It does not decide the match, since
                // every comparison below ignores case.
                val instructionLC: String = instruction.toLowerCase()
                val exitNumber: Int? = parseRoundaboutExit(instructionLC, translator)
                exitNumber?.let { Roundabout(it) }
            }
            else -> null
        }
    }

    /**
     * This compares the whole string for equality, unlike the containment test in ManeuverParser,
     * so an instruction with extra words such as a street name matches no exit. The checks run
     * from 1 to 9 and the first match wins. For example, text equal to the second-exit phrase
     * gives 2. Nothing past a ninth exit can be recognised.
     */
    private fun parseRoundaboutExit(instructionToProve: String, translator: Translator): Int? {
        return when {
            instructionToProve.equals(translator.translate(GoogleTranslationIdentifier.ROUNDABOUT_FIRST_EXIT), ignoreCase = true) -> 1

            instructionToProve.equals(translator.translate(GoogleTranslationIdentifier.ROUNDABOUT_SECOND_EXIT), ignoreCase = true) -> 2

            instructionToProve.equals(translator.translate(GoogleTranslationIdentifier.ROUNDABOUT_THIRD_EXIT), ignoreCase = true) -> 3

            instructionToProve.equals(translator.translate(GoogleTranslationIdentifier.ROUNDABOUT_FOURTH_EXIT), ignoreCase = true) -> 4

            instructionToProve.equals(translator.translate(GoogleTranslationIdentifier.ROUNDABOUT_FIFTH_EXIT), ignoreCase = true) -> 5

            instructionToProve.equals(translator.translate(GoogleTranslationIdentifier.ROUNDABOUT_SIXTH_EXIT), ignoreCase = true) -> 6

            instructionToProve.equals(translator.translate(GoogleTranslationIdentifier.ROUNDABOUT_SEVENTH_EXIT), ignoreCase = true) -> 7

            instructionToProve.equals(translator.translate(GoogleTranslationIdentifier.ROUNDABOUT_EIGHTH_EXIT), ignoreCase = true) -> 8

            instructionToProve.equals(translator.translate(GoogleTranslationIdentifier.ROUNDABOUT_NINTH_EXIT), ignoreCase = true) -> 9

            else -> null
        }
    }

}
