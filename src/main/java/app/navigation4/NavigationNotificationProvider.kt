/*
 * Supplies the navigation notification and its id, and is updated from route progress.
 */
package app.navigation4

import android.app.Notification

interface NavigationNotificationProvider {
    fun updateRouteProgress(routeProgress: RouteProgress)
    fun getNotificationId(): Int
    fun getNotification(): Notification
}
