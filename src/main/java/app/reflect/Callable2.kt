/*
 * A named element that can be invoked with any untyped arguments, returning R.
 */
package app.reflect

interface Callable2<out R> {
    val name: String

    fun call(vararg args: Any?): R
}
