/*
 * Converts a Maneuver2 to text through its toString, so the output is exactly what that method
 * returns.
 */
package app.convert

import app.engine.ListConverter
import app.util.LogTags
import navigation.route.Maneuver2

class StringConverter : ListConverter<Maneuver2, String> {

    companion object {
        private val TAG = LogTags.tagFor(StringConverter::class.java)
    }

    override fun convert(value: Maneuver2): String {
        return value.toString()
    }
}
