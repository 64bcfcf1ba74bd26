/*
 * Reduces a Locale to the language sent with Directions requests: English and German become plain
 * language locales, while any other language logs a warning and falls back to English.
 */
package app.directions2

import android.util.Log
import app.util.LogTags
import java.util.Locale

object LocaleMapper {
    private val tag = LogTags.tagFor(LocaleMapper::class.java)

    /**
     * eg. en_US -> en
     */
    fun normalizeLocale(locale: Locale): Locale =
        locale.language.lowercase(Locale.getDefault()).let {
            when (it) {
                "en" -> Locale("en")
                "de" -> Locale("de")
                else -> {
                    Log.w(
                        tag,
                        "The given language \"${locale.language}\" is not supported for google directions requests."
                    )
                    Locale("en")
                }
            }
        }
}
