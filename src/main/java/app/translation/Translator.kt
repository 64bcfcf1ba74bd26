/*
 * Resolves a TranslationKey to text for one locale. A shared registry, filled once with the
 * English and German bundles, maps each locale to its bundle. Construction checks the wanted
 * language against that registry and falls back to English when the language is unsupported.
 * translate looks the bundle up by exact locale, then by language alone, and throws when it finds
 * no bundle or no string.
 */
package app.translation

import android.util.Log
import app.util.LogTags
import java.util.Locale

class Translator(wantedLocale: Locale) {
    companion object {
        private val registry = Registry()
        private val bundles = HashMap<Locale, TranslationBundle>()
        private val TAG = LogTags.tagFor(Translator::class.java)

        init {
            registry.register(EnglishTranslations())
            registry.register(GermanTranslations())
        }
    }

    var locale: Locale = wantedLocale
        private set

    init {
        if (!registry.isSupported(wantedLocale)) {
            val defaultLocale = Locale.ENGLISH
            Log.w(TAG, "$locale is not supported. Falling back to $defaultLocale")
            locale = defaultLocale
        }
    }

    fun translate(translationIdentifier: TranslationKey): String {
        val bundle = registry.findBundle(locale) ?: throw IllegalStateException("Locale $locale not supported")
        return bundle.translate(translationIdentifier) ?: throw IllegalArgumentException("Given identifier $translationIdentifier does not exist")
    }

    class Registry {
        fun findBundle(locale: Locale): TranslationBundle? {
            val bundle = bundles[locale]
            return bundle ?: run {
                // Lets a regional locale such as de_DE reach the bundle stored under plain German.
                val languageOnly = Locale(locale.language)
                bundles[languageOnly]
            }

        }

        fun validate(bundle: TranslationBundle) {
            val allTranslationKeys = TranslationKey.values()

            for (key in allTranslationKeys) {
                val x = bundle.getTranslations(key)
                if (x.isEmpty()) {
                    throw IllegalArgumentException("$bundle is missing translation for '$key'")
                }
            }
        }

        fun isSupported(locale: Locale) = bundles.values.any { it.locale.language == locale.language }

        fun register(translationBundle: TranslationBundle) {
            val locale = translationBundle.locale
            // Registration rejects a second bundle for a language that is already present, and
            // validate rejects any bundle lacking a key, both before the bundle is stored.
            if (isSupported(locale)) {
                throw IllegalArgumentException("Locale $locale is already supported")
            }
            validate(translationBundle)
            bundles[locale] = translationBundle
        }
    }
}
