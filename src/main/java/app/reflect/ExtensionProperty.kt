/*
 * A property read from a T receiver, itself a T-to-V function, with a getter of the same shape.
 */
package app.reflect

interface ExtensionProperty<in T : Any, out V : Any> : ValueType<V>, (T) -> V {
    fun get(receiver: T): V

    val getter: ExtensionGetter<T, V>

    interface ExtensionGetter<in T : Any, out V : Any> : FunctionCallable<V>, (T) -> V
}
