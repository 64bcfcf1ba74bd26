/*
 * Something with a name, plus an enum of parameter kinds: instance, extension receiver, or plain
 * value.
 */
package app.reflect

interface NamedElement {
    val name: String

    enum class ParameterKind { INSTANCE, EXTENSION_RECEIVER, VALUE }
}
