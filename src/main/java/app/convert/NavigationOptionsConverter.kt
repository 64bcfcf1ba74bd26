/*
 * Builds MapboxNavigationOptions with the default milestones turned off. A navigation notification
 * is wrapped in NavigationNotificationAdapter and set only when one is present. A null
 * notification leaves that builder field untouched.
 */
package app.convert

import app.engine.Converter
import app.navigation4.NavigationOptions
import com.mapbox.services.android.navigation.v5.navigation.MapboxNavigationOptions
import notification.NavigationNotificationAdapter

class NavigationOptionsConverter : Converter<NavigationOptions, MapboxNavigationOptions> {

    override fun convert(value: NavigationOptions): MapboxNavigationOptions {
        val builder = MapboxNavigationOptions.builder()
            .defaultMilestonesEnabled(false)
        value.navigationNotification?.let {
            builder.navigationNotification(NavigationNotificationAdapter(it))
        }
        return builder.build()
    }
}
