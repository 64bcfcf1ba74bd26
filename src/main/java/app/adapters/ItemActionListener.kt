/*
 * Callback contract for acting on a list item at a position, or for cancelling.
 */
package app.adapters

interface ItemActionListener<T> {
    fun onItemAction(position: Int, item: T)

    fun onCancel()
}
