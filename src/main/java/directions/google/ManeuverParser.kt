/*
 * Derives a maneuver type from the step object that follows a step. A null object means the step
 * ends the leg and maps to ARRIVE. An explicit maneuver field is converted by ManeuverConverter.
 * Otherwise the html_instructions text is tested against the locale's translated phrases for
 * on-ramp, left, right and continue, in that order. NOTHING is returned when no phrase matches or
 * no instruction exists.
 */
package directions.google

import app.engine.ResultFallback
import app.translation2.GoogleTranslationIdentifier
import app.translation2.Translator
import app.util.LogTags
import converter.ManeuverConverter
import navigation.route.Maneuver2
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale
import java.util.Objects

class ManeuverParser : ResultFallback {

    private val maneuverConverter = ManeuverConverter()

    @Throws(JSONException::class)
    fun parseManeuver(routeOptionsLocale: Locale, jsonStepManeuverData: JSONObject?): Maneuver2 {
        jsonStepManeuverData ?: return Maneuver2.ARRIVE

        // Only the presence of the maneuver key matters here. When it is present, the instruction
        // text is never inspected.
        return if (jsonStepManeuverData.has("maneuver")) {
                maneuverConverter.convert(jsonStepManeuverData.getString("maneuver"))
            } else {
                parseFromInstruction(routeOptionsLocale, jsonStepManeuverData)
            }
    }

    /**
     * The first matching test wins. An instruction containing both an on-ramp phrase and a turn
     * phrase therefore yields ONRAMP, and left is checked before right.
     */
    private fun parseFromInstruction(routeOptionsLocale: Locale, value: JSONObject): Maneuver2 {
        Objects.toString(value)

        if (value.has("html_instructions")) {
            // The translator is built only when an instruction exists to test.
            val translator = Translator(routeOptionsLocale)

            val instruction: String = value.getString("html_instructions")

            if (isOnRamp(translator, instruction))
                return Maneuver2.ONRAMP

            if (isTurnLeft(translator, instruction))
                return Maneuver2.LEFT

            if (isTurnRight(translator, instruction))
                return Maneuver2.RIGHT

            if (isContinue(translator, instruction))
                return Maneuver2.CONTINUE

            // After valueOrDefault is handed the exception, control falls through to the NOTHING
            // return below.
            valueOrDefault(IllegalStateException("Could not derive any ManeuverType in '$instruction'"), Maneuver2.NOTHING)
        }

        return Maneuver2.NOTHING
    }

    private fun instructionMatches(googleTranslationIdentifier: GoogleTranslationIdentifier,
                                   translator: Translator,
                                   instruction: String): Boolean {
        // An identifier can have several translated phrasings, and a match on any one of them
        // counts.
        val translations: Collection<String> = translator.getTranslations(googleTranslationIdentifier)

        // Case-insensitive containment on the instruction with markup removed, so extra words
        // such as a street name do not prevent a match.
        val plainInstruction = instruction.replace(Regex("<[^>]*>"), "")
        // An empty translations collection yields false, so that maneuver type is skipped.
        return translations.any { plainInstruction.contains(it, ignoreCase = true) }
    }

    private fun isContinue(translator: Translator, instruction: String): Boolean {
        return instructionMatches(GoogleTranslationIdentifier.CONTINUE, translator, instruction)
    }

    private fun isOnRamp(translator: Translator, instruction: String): Boolean {
        return instructionMatches(GoogleTranslationIdentifier.ON_RAMP, translator, instruction)
    }

    private fun isTurnLeft(translator: Translator, instruction: String): Boolean {
        return instructionMatches(GoogleTranslationIdentifier.TURN_LEFT, translator, instruction)
    }

    private fun isTurnRight(translator: Translator, instruction: String): Boolean {
        return instructionMatches(GoogleTranslationIdentifier.TURN_RIGHT, translator, instruction)
    }

    companion object {
        @Deprecated("")
        private val logTag: String = LogTags.tagFor(ManeuverParser::class.java)
    }
}
