/*
 * Receives the NotificationItem of the vehicle setting row that was picked.
 */
package listeners

import models.NotificationItem

interface MyVehicleSettingItemListener {
    fun onVehicleSelected(item: NotificationItem)
}
