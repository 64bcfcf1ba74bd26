/*
 * Reduces a locale to its language code and drops any country or variant.
 */
package converter

import app.engine.Converter
import java.util.Locale

class LocaleConverter : Converter<Locale, String> {

    override fun convert(value: Locale): String = value.language.toString()
}
