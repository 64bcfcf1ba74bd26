// Stand-in for the Mapbox Navigation SDK (v5): navigation settings.
package com.mapbox.services.android.navigation.v5.navigation;

import com.mapbox.services.android.navigation.v5.navigation.notification.NavigationNotification;

public class MapboxNavigationOptions {
    private final NavigationNotification navigationNotification;

    private MapboxNavigationOptions(Builder builder) {
        navigationNotification = builder.navigationNotification;
    }

    public static Builder builder() {
        return new Builder();
    }

    public NavigationNotification navigationNotification() {
        return navigationNotification;
    }

    /**
     * Only the notification is kept; the SDK's builder also has other navigation settings, such as
     * off-route detection.
     */
    public static class Builder {
        private NavigationNotification navigationNotification;

        // The stand-in has no built-in milestones, so there is nothing to switch off.
        public Builder defaultMilestonesEnabled(boolean enabled) {
            return this;
        }

        public Builder navigationNotification(NavigationNotification notification) {
            navigationNotification = notification;
            return this;
        }

        public MapboxNavigationOptions build() {
            return new MapboxNavigationOptions(this);
        }
    }
}
