/*
 * Produces a step's display text. When the following step's object is present, that object's
 * html_instructions is used. When it is null, a translated arrival phrase is used, chosen by
 * whether the leg is the last one.
 */
package directions.google

import app.engine.ResultFallback
import app.translation2.GoogleTranslationIdentifier
import app.translation2.Translator
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

class InstructionExtractor : ResultFallback {

    @Throws(JSONException::class)
    fun extractInstruction(routeOptionsLocale: Locale, jsonStepManeuverData: JSONObject?, isLastLeg: Boolean): String {
        val translator = Translator(routeOptionsLocale)
        // A non-null object always returns inside this block, as an empty string when
        // html_instructions is missing. The translated phrases are only reached when the object is
        // null.
        jsonStepManeuverData?.let {
            return if (it.has("html_instructions")) {
                it.getString("html_instructions")
            } else ""
        }

        return if (isLastLeg) {
            translator.translate(GoogleTranslationIdentifier.DESTINATION_REACHED)
        } else {
            translator.translate(GoogleTranslationIdentifier.WAY_POINT_REACHED)
        }
    }
}
