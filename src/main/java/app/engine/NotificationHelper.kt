/*
 * Builds a notification for a title, small icon and optional tap intent on a single low-importance
 * channel. makeNotification passes through createNotification to createChannelNotification, which
 * creates and registers the channel on first use, caches it in this instance, and reuses it for
 * later calls. It then opens a Notification.Builder on that channel's id and hands it to
 * buildNotification. buildNotification is public and applies the same settings to any builder a
 * caller supplies.
 */
package app.engine

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context

/**
 * Builds notifications on a default low-importance channel.
 */
class NotificationHelper(context: Context) {
    /**
     * Holding the application context keeps a shorter-lived context, such as an Activity, from
     * being reachable through this helper.
     */
    private val context: Context = context.applicationContext
    /**
     * Null until the first notification is built; after that, every call on this instance reuses
     * this channel.
     */
    private var channel: NotificationChannel? = null
    private val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    fun buildNotification(
        notificationBuilder: Notification.Builder,
        title: String,
        notificationIconId: Int,
        pendingIntent: PendingIntent?,
    ): Notification {
        // The passed builder is changed in place, so a caller reusing it keeps these settings.
        // Auto-cancel off means tapping the notification does not dismiss it.
        notificationBuilder.setContentTitle(title)
            .setSmallIcon(notificationIconId)
            .setAutoCancel(false)
        // With a null intent no content intent is set, and the builder keeps whatever it already
        // had.
        if (pendingIntent != null) {
            notificationBuilder.setContentIntent(pendingIntent)
        }
        return notificationBuilder.build()
    }

    /**
     * Creates and registers the default channel if needed and builds the notification on it.
     *
     * @return The built notification.
     */
    private fun createChannelNotification(
        title: String,
        notificationIconId: Int,
        pendingIntent: PendingIntent?,
    ): Notification {
        // Check if channel exists, create default if not
        val channel: NotificationChannel = this.channel ?: createDefaultChannel().also {
            // The channel is registered with the manager before it is cached, so the cache only
            // ever holds a registered channel.
            notificationManager.createNotificationChannel(it)
            this.channel = it
        }

        // Create the notification builder
        val notificationBuilder: Notification.Builder =
            Notification.Builder(context, channel.id)

        // Build the notification
        return buildNotification(
            notificationBuilder = notificationBuilder,
            title = title,
            notificationIconId = notificationIconId,
            pendingIntent = pendingIntent,
        )
    }

    private fun createDefaultChannel(): NotificationChannel {
        // The id is the package name, so every helper instance in the app targets the same channel
        // id, shown to the user as "default".
        val channel = NotificationChannel(
            context.packageName,
            "default",
            NotificationManager.IMPORTANCE_LOW,
        )
        // Private visibility shows the notification on a secure lock screen but hides its content.
        channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        channel.enableVibration(false)
        return channel
    }

    private fun createNotification(
        title: String,
        notificationIconId: Int,
        pendingIntent: PendingIntent?,
    ): Notification {
        return createChannelNotification(
            title = title,
            notificationIconId = notificationIconId,
            pendingIntent = pendingIntent,
        )
    }

    fun makeNotification(
        title: String,
        notificationIconId: Int,
        pendingIntent: PendingIntent?,
    ): Notification {
        return createNotification(
            title = title,
            notificationIconId = notificationIconId,
            pendingIntent = pendingIntent,
        )
    }

    companion object
}
