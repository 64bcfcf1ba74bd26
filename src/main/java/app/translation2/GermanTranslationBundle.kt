/*
 * Supplies German phrases for every instruction identifier, filled once in init, with the same
 * lookup rules as the English bundle. getTranslations returns an empty list for an unmapped key,
 * which Translator's validation would reject at registration. Translator registers it when its
 * companion loads, so a missing identifier fails there rather than at lookup.
 */
package app.translation2

import java.util.Locale

class GermanTranslationBundle : TranslationBundle {
    /**
     * Property initializers and init blocks run in textual order, so this map exists before init
     * fills it, even though getTranslations sits between them.
     */
    private val translations: HashMap<GoogleTranslationIdentifier, List<String>> = HashMap()
    override val locale: Locale

    override fun getTranslations(googleTranslationIdentifier: GoogleTranslationIdentifier): List<String> {
        val ts = translations[googleTranslationIdentifier]
        return ts ?: emptyList()
    }

    init {
        translations[GoogleTranslationIdentifier.ON_RAMP] = listOf("auffahr")
        // translate returns only "weiter"; getTranslations returns both entries.
        translations[GoogleTranslationIdentifier.CONTINUE] = listOf("weiter", "verläuft")
        translations[GoogleTranslationIdentifier.TURN_LEFT] = listOf("Links abbiegen")
        translations[GoogleTranslationIdentifier.TURN_RIGHT] = listOf("Rechts abbiegen")
        translations[GoogleTranslationIdentifier.DESTINATION_REACHED] = listOf("Ziel erreicht")
        translations[GoogleTranslationIdentifier.WAY_POINT_REACHED] = listOf("Zwischenziel erreicht")
        translations[GoogleTranslationIdentifier.ROUNDABOUT_FIRST_EXIT] = listOf("erste")
        translations[GoogleTranslationIdentifier.ROUNDABOUT_SECOND_EXIT] = listOf("zweite")
        translations[GoogleTranslationIdentifier.ROUNDABOUT_THIRD_EXIT] = listOf("dritte")
        translations[GoogleTranslationIdentifier.ROUNDABOUT_FOURTH_EXIT] = listOf("vierte")
        translations[GoogleTranslationIdentifier.ROUNDABOUT_FIFTH_EXIT] = listOf("fünfte")
        translations[GoogleTranslationIdentifier.ROUNDABOUT_SIXTH_EXIT] = listOf("sechste")
        translations[GoogleTranslationIdentifier.ROUNDABOUT_SEVENTH_EXIT] = listOf("siebte")
        translations[GoogleTranslationIdentifier.ROUNDABOUT_EIGHTH_EXIT] = listOf("achte")
        translations[GoogleTranslationIdentifier.ROUNDABOUT_NINTH_EXIT] = listOf("neunte")
        // Locale.GERMAN carries only the language "de", so findBundle serves a request for de-AT
        // by missing the exact key, then hitting Locale("de").
        locale = Locale.GERMAN
    }
}
