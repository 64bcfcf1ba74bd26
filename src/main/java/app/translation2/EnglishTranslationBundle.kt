/*
 * Supplies English phrases for every instruction identifier, filled once in init. getTranslations
 * returns the stored list, or an empty list for an unmapped key, and the inherited translate takes
 * the first entry. Translator registers an instance when its companion loads and rejects a bundle
 * if any identifier maps to an empty list, so each enum value needs an entry here.
 */
package app.translation2

import java.util.Locale

class EnglishTranslationBundle : TranslationBundle {
    private val translations: HashMap<GoogleTranslationIdentifier, List<String>> = HashMap()
    override val locale: Locale

    init {
        translations[GoogleTranslationIdentifier.ON_RAMP] = listOf("ramp")
        // translate returns only "continue"; getTranslations returns both entries.
        translations[GoogleTranslationIdentifier.CONTINUE] = listOf("continue", "becomes")
        translations[GoogleTranslationIdentifier.TURN_LEFT] = listOf("Turn left")
        translations[GoogleTranslationIdentifier.TURN_RIGHT] = listOf("Turn right")
        translations[GoogleTranslationIdentifier.DESTINATION_REACHED] = listOf("Destination reached")
        translations[GoogleTranslationIdentifier.WAY_POINT_REACHED] = listOf("Waypoint reached")
        translations[GoogleTranslationIdentifier.ROUNDABOUT_FIRST_EXIT] = listOf("1st")
        translations[GoogleTranslationIdentifier.ROUNDABOUT_SECOND_EXIT] = listOf("2nd")
        translations[GoogleTranslationIdentifier.ROUNDABOUT_THIRD_EXIT] = listOf("3rd")
        translations[GoogleTranslationIdentifier.ROUNDABOUT_FOURTH_EXIT] = listOf("4th")
        translations[GoogleTranslationIdentifier.ROUNDABOUT_FIFTH_EXIT] = listOf("5th")
        translations[GoogleTranslationIdentifier.ROUNDABOUT_SIXTH_EXIT] = listOf("6th")
        translations[GoogleTranslationIdentifier.ROUNDABOUT_SEVENTH_EXIT] = listOf("7th")
        translations[GoogleTranslationIdentifier.ROUNDABOUT_EIGHTH_EXIT] = listOf("8th")
        translations[GoogleTranslationIdentifier.ROUNDABOUT_NINTH_EXIT] = listOf("9th")
        // Translator falls back to this locale, and register rejects any second bundle whose
        // language is also English.
        locale = Locale.ENGLISH
    }

    override fun getTranslations(googleTranslationIdentifier: GoogleTranslationIdentifier): List<String> {
        val ts = translations[googleTranslationIdentifier]
        return ts ?: emptyList()
    }
}
