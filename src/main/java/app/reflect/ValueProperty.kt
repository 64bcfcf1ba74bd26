/*
 * A Property that is also a ValueType; it adds no members of its own.
 */
package app.reflect

interface ValueProperty<out V : Any> : Property<V>, ValueType<V>
