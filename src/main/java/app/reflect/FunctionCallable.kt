/*
 * Joins Callable2 with Kotlin's Function marker, so implementers are both named callables and
 * function types.
 */
package app.reflect

interface FunctionCallable<out R> : Callable2<R>, Function<R>
