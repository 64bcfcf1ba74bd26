/*
 * Supplies the English strings as one list per key and hands translate to the shared default, so
 * the first listed string is returned; a key without a list gives an empty list.
 */
package app.translation

import java.util.Locale

class EnglishTranslations : TranslationBundle {
    private val translations = HashMap<TranslationKey, List<String>>()
    override val locale: Locale
        get() = Locale.ENGLISH

    init {
        translations[TranslationKey.WAY_POINT_REACHED] = listOf("Waypoint reached")
    }

    override fun translate(translationIdentifier: TranslationKey) = TranslationBundle.defaultImpl.translate(this, translationIdentifier)

    override fun getTranslations(translationIdentifier: TranslationKey) = translations[translationIdentifier] ?: emptyList()
}
