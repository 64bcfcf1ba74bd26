/*
 * Holds optional navigation settings: off-route, traffic-aware rerouting, milestone and
 * notification. Callers can read the properties but cannot assign them. Instances come only from
 * Builder, which collects values through chained setters and copies them into a fresh object in
 * build(); any value left unset stays null. Equality, hashing and toString are written by hand
 * over the same four fields.
 */
package app.navigation4

import java.util.Objects

/**
 * The private constructor forces construction through Builder, and the private setters mean only
 * build() assigns the properties.
 */
class NavigationOptions private constructor(){

    var offRouteConfiguration: OffRouteConfiguration? = null
        private set

    var trafficAwareReroutingConfiguration: TrafficAwareReroutingConfiguration? = null
        private set

    var milestoneConfiguration: MilestoneConfiguration? = null
        private set

    var navigationNotification: NavigationNotificationProvider? = null
        private set

    class Builder {
        private var offRouteConfiguration: OffRouteConfiguration? = null
        private var trafficAwareReroutingConfiguration: TrafficAwareReroutingConfiguration? = null
        private var milestoneConfiguration: MilestoneConfiguration? = null
        private var navigationNotification: NavigationNotificationProvider? = null

        /**
         * Each call makes a new NavigationOptions from the builder's current values, so later
         * setter calls don't change objects already built.
         */
        fun build(): NavigationOptions {
            val navigationOptions = NavigationOptions()
            navigationOptions.offRouteConfiguration = offRouteConfiguration
            navigationOptions.trafficAwareReroutingConfiguration = trafficAwareReroutingConfiguration
            navigationOptions.milestoneConfiguration = milestoneConfiguration
            navigationOptions.navigationNotification = navigationNotification
            return navigationOptions
        }

        /**
         * The setters take non-null values, so once a field is set it can't be cleared back to
         * null on the same builder.
         */
        fun setOffRouteConfiguration(offRouteConfiguration: OffRouteConfiguration): Builder {
            this.offRouteConfiguration = offRouteConfiguration
            return this
        }

        fun setTrafficAwareReroutingConfiguration(trafficAwareReroutingConfiguration: TrafficAwareReroutingConfiguration): Builder {
            this.trafficAwareReroutingConfiguration = trafficAwareReroutingConfiguration
            return this
        }

        /**
         * Adds milestone configuration to the navigation options.
         */
        fun setMilestoneConfiguration(milestoneConfiguration: MilestoneConfiguration): Builder {
            this.milestoneConfiguration = milestoneConfiguration
            return this
        }

        fun setNavigationNotification(navigationNotification: NavigationNotificationProvider): Builder {
            this.navigationNotification = navigationNotification
            return this
        }
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }

        // A null obj has a null class, so it returns false here, before the cast.
        if (obj?.javaClass != NavigationOptions::class.java) {
            return false
        }

        val other = obj as NavigationOptions

        return this.offRouteConfiguration == other.offRouteConfiguration
                && this.trafficAwareReroutingConfiguration == other.trafficAwareReroutingConfiguration
                && this.milestoneConfiguration == other.milestoneConfiguration
                && this.navigationNotification == other.navigationNotification
    }

    override fun hashCode(): Int {
        // Hashes the same four fields that equals compares, so equal options get equal hashes;
        // null fields contribute zero.
        return Objects.hash(
            offRouteConfiguration,
            trafficAwareReroutingConfiguration,
            milestoneConfiguration,
            navigationNotification
        )
    }

    override fun toString(): String {
        return "NavigationOptions(" +
                "offRouteConfiguration=$offRouteConfiguration, " +
                "trafficAwareReroutingConfiguration=$trafficAwareReroutingConfiguration, " +
                "milestoneConfiguration=$milestoneConfiguration, " +
                "navigationNotification=$navigationNotification)"
    }
}
