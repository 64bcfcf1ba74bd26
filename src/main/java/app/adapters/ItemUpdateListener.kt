/*
 * Callback contract reporting that the item at a given position has changed.
 */
package app.adapters

interface ItemUpdateListener<T> {
    fun onItemUpdated(position: Int, item: T)
}
