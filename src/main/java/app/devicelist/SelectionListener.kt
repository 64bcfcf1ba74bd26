/*
 * Callback that reports a row at a position being selected or deselected.
 */
package app.devicelist

interface SelectionListener {
    fun onSelectionChanged(selected: Boolean, position: Int)
}
