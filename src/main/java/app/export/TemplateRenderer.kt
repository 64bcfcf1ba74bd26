/*
 * Fills {{dotted.name}} placeholders from a map, then deletes every line that holds only an XML
 * element whose text is null, so values that are absent leave no element behind.
 */
package app.export

internal class TemplateRenderer {
    private val placeholderPattern = Regex("\\{\\{([a-zA-Z]+([.][a-zA-Z]+)*)\\}\\}")

    private val nullLinePattern = Regex("[ ]*<((theseus:)?[a-zA-Z]+)>null</\\1>[\\n\\r]")

    fun render(template: String, mapping: Map<String, Any?>): String {
        return removeNullLines(substitute(template, mapping))
    }

    private fun substitute(template: String, mapping: Map<String, Any?>): String {
        return placeholderPattern.replace(template, MappingReplacer(mapping))
    }

    fun removeNullLines(template: String): String {
        return nullLinePattern.replace(template, "")
    }

    private class MappingReplacer(private val mapping: Map<String, Any?>) : Function1<MatchResult, CharSequence> {
        override fun invoke(templateVariableMatch: MatchResult): CharSequence {
            val key = templateVariableMatch.groupValues[1]
            // A key that is not in the map throws, while a key mapped to null renders as the text
            // null, which removeNullLines then strips.
            if (!mapping.containsKey(key)) {
                throw IllegalArgumentException("Missing mapping for key: $key")
            }
            return mapping[key].toString()
        }
    }
}
