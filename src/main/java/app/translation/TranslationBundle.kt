/*
 * Contract for one locale's strings; defaultImpl gives implementers a translate that returns a
 * key's first string, or null when its list is empty.
 */
package app.translation

import java.util.Locale

interface TranslationBundle {
    fun translate(translationIdentifier: TranslationKey) : String?
    fun getTranslations(translationIdentifier: TranslationKey) : List<String>
    val locale: Locale

    object defaultImpl {
        fun translate(bundle: TranslationBundle, translationIdentifier: TranslationKey) : String? {
            return bundle.getTranslations(translationIdentifier).firstOrNull()
        }
    }
}
