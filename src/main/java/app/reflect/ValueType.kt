/*
 * A Callable2 whose result type is limited to a non-null V.
 */
package app.reflect

interface ValueType<out V : Any> : Callable2<V>
