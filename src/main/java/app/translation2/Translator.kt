package app.translation2

import android.util.Log
import app.util.LogTags
import java.util.Locale

/**
 * Provides instruction texts in the wanted locale, falling back to English
 * if no registered bundle supports the wanted locale's language.
 */
class Translator(wantedLocale: Locale) {
    /**
     * Always set to a supported locale, so translate lookups have a bundle to use.
     */
    private var locale: Locale

    init {
        // isSupported compares only the language, so en_US is accepted while only ENGLISH is
        // registered.
        locale = if(isSupported(wantedLocale)) {
            wantedLocale
        } else {
            val fallback = Locale.ENGLISH
            Log.w(
                TAG,
                "$wantedLocale is not supported. Falling back to $fallback"
            )
            fallback
        }
    }

    /**
     * Returns translation string for the given string identifier. The language of the translation depends on wantedLocale.
     * @param googleTranslationIdentifier enum value for identifying check [GoogleTranslationIdentifier]
     * @throws IllegalArgumentException if the translation wasn't found
     * @return translation as a String
     */
    fun translate(googleTranslationIdentifier: GoogleTranslationIdentifier): String {
        // findBundle tries the exact locale first, then the language alone. For example, de_CH
        // falls back to Locale("de"), which is the GERMAN key.
        val bundle = findBundle(locale) ?: throw IllegalStateException("Locale $locale not supported")
        val text = bundle.translate(googleTranslationIdentifier)
        // Null only if the bundle has an empty list for this identifier.
        if (text != null) {
            return text
        } else {
            throw IllegalArgumentException("Given identifier $googleTranslationIdentifier does not exist")
        }
    }

    /**
     * Returns all translations for the given string identifier.
     *
     * @param googleTranslationIdentifier enum value for identifying check [GoogleTranslationIdentifier]
     * @throws IllegalArgumentException if the translation wasn't found
     * @return list of translations.
     */
    fun getTranslations(googleTranslationIdentifier: GoogleTranslationIdentifier): List<String> {
        val bundle = findBundle(locale) ?: throw IllegalStateException("Locale $locale not supported")
        val translations = bundle.getTranslations(googleTranslationIdentifier)
        if (translations.isNotEmpty()) {
            return translations
        } else {
            throw IllegalArgumentException("Given identifier $googleTranslationIdentifier does not exist")
        }
    }

    companion object {
        /**
         * The registry is shared by all instances. It must be declared above the init block, or
         * register would run against an uninitialised map.
         */
        private val bundles: MutableMap<Locale, TranslationBundle> = HashMap()
        private val TAG = LogTags.tagFor(Translator::class.java)

        /**
         * Runs once, before any constructor runs. A failing register here surfaces as
         * ExceptionInInitializerError.
         */
        init {
            register(EnglishTranslationBundle())
            register(GermanTranslationBundle())
        }

        private fun findBundle(locale: Locale): TranslationBundle? {
            var bundle: TranslationBundle? = bundles[locale]
            if (bundle == null) {
                bundle = bundles[Locale(locale.language)]
            }
            return bundle
        }

        /**
         * Checks that a bundle contains a translation for all defined [GoogleTranslationIdentifier].
         *
         * @throws [IllegalArgumentException] if missing translation encountered.
         */
        private fun validateBundle(bundle: TranslationBundle) {
            for (identifier in GoogleTranslationIdentifier.values()) {
                val translations = bundle.getTranslations(identifier)
                if (translations.isEmpty()) {
                    throw IllegalArgumentException("$bundle is missing translation for '$identifier'")
                }
            }
        }

        fun register(translationBundle: TranslationBundle) {
            val newLocale: Locale = translationBundle.locale
            // Duplicates are detected by language, so an en_GB bundle is rejected once ENGLISH is
            // registered.
            if (!isSupported(newLocale)) {
                // Validates before inserting, so a bundle with a gap is never stored.
                validateBundle(translationBundle)
                bundles[newLocale] = translationBundle
            } else {
                throw IllegalArgumentException("Locale $newLocale is already supported")
            }
        }

        fun isSupported(locale: Locale): Boolean {
            for (translationBundle in bundles.values) {
                if (locale.language == translationBundle.locale.language) {
                    return true
                }
            }
            return false
        }
    }
}
