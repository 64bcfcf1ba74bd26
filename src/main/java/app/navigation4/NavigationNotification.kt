/*
 * Supplies a fixed navigation notification, built once through NotificationHelper from a title, an
 * icon and an optional PendingIntent, and ignores route progress updates.
 */
package app.navigation4

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import app.engine.NotificationHelper

class NavigationNotification(
    context: Context,
    title: String,
    notificationIconId: Int,
    pendingIntent: PendingIntent? = null
) : NavigationNotificationProvider {

    private val notificationBuilder = NotificationHelper(context)

    /**
     * Built during construction, so getNotification returns the same instance every time and the
     * title cannot change afterwards.
     */
    private val notification: Notification =
        notificationBuilder.makeNotification(title, notificationIconId, pendingIntent)

    override fun getNotification(): Notification = notification

    override fun getNotificationId(): Int = NOTIFICATION_ID

    override fun updateRouteProgress(routeProgress: RouteProgress) {
        // The notification does not show route progress.
    }

    companion object {
        /**
         * Every instance reports this same ID, so posting one of these notifications replaces any
         * other already posted with it.
         */
        private const val NOTIFICATION_ID = 1337
    }
}
