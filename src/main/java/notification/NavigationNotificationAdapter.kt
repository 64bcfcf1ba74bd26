package notification

import android.app.Notification
import app.navigation4.NavigationNotificationProvider
import com.mapbox.services.android.navigation.v5.navigation.notification.NavigationNotification
import com.mapbox.services.android.navigation.v5.routeprogress.RouteProgress

/**
 * Hands the app's notification provider to the navigation SDK.
 */
class NavigationNotificationAdapter(private val provider: NavigationNotificationProvider) : NavigationNotification {
    override fun getNotification(): Notification = provider.getNotification()

    override fun getNotificationId(): Int = provider.getNotificationId()

    // The provider gets the app's own progress from AbstractNavigator.onRouteProgressChanged.
    override fun updateNotification(routeProgress: RouteProgress) {}
}
