/*
 * Hears named selections, deselections and whether the selection limit is exceeded.
 */
package listeners

interface VehicleSelectionListener {
    fun onVehicleSelected(listName: String)
    fun onVehicleDeselected(listName: String)
    fun onLimitStateChanged(isLimitExceeded: Boolean)
}
