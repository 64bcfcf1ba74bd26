/*
 * A property without a receiver, callable directly as a no-argument function, with a getter of the
 * same shape.
 */
package app.reflect

interface Property<out V : Any> : ValueType<V>, () -> V {
    fun get(): V

    val getter: Getter<V>

    interface Getter<out V : Any> : FunctionCallable<V>, () -> V
}
