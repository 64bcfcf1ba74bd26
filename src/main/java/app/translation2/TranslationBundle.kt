/*
 * Per-locale phrase lists; translate defaults to the first entry, or null when the list is empty.
 */
package app.translation2

import java.util.Locale

interface TranslationBundle {
    fun translate(googleTranslationIdentifier: GoogleTranslationIdentifier): String? =
        getTranslations(googleTranslationIdentifier).firstOrNull()
    fun getTranslations(googleTranslationIdentifier: GoogleTranslationIdentifier): List<String>
    val locale: Locale
}
