/*
 * Holds the settings for a route request and carries them across Android Parcels. A BaseBuilder
 * subclass gathers values through its setters or copyFrom, and build() passes the builder to the
 * builder constructor, which copies each of the nine fields into a new instance. The no-argument
 * constructor only fills in defaults, which the builder or parcel constructor then overwrites.
 * writeToParcel and the Parcel constructor must handle the fields in the same order, and equals
 * and hashCode both cover all nine fields.
 */
package navigation.route

import android.os.Parcel
import android.os.Parcelable
import app.extensions.readEnum
import app.extensions.readParcelableSet
import app.extensions.writeEnum
import app.extensions.writeParcelableSet
import app.extensions.readBoolean
import app.extensions.writeBoolean
import java.util.Locale
import java.util.Objects

/**
 * All setters are private, so an instance changes only inside its own constructors. Outside code
 * gets one through a builder or CREATOR.
 */
open class RouteOptions2 internal constructor() : Parcelable {

    /**
     * The self type T lets every setter return the concrete subclass, so chained calls keep that
     * subclass's own methods. Each `this as T` is unchecked and holds only when a subclass passes
     * itself as T, as Builder does.
     */
    open class BaseBuilder<T : BaseBuilder<T>> {

        var routeLimit: Int = 0
            private set

        var routeCalculationMode: TravelMode = TravelMode.CAR
            private set

        /**
         * Mutable so addRoadPreferences can add to it. Because it is a set, adding the same
         * avoidance twice keeps one entry.
         */
        var roadPreferences: MutableSet<RouteAvoidance> = mutableSetOf()
            private set

        var useLiveTraffic: Boolean = false
            private set

        var directionsLocale: Locale = Locale.getDefault()
            private set

        var mergeContinueManeuver: Boolean = true
            private set

        /**
         * @Default: 10
         */
        var wayPointAmountPerRouteRequest: Int =
            10
            private set

        /**
         * @Default: 98
         */
        var wayPointAmountPerMapMatchingRequest: Int =
            98
            private set

        /**
         * @Default: [DistanceUnit.METRIC]
         */
        var distanceUnit: DistanceUnit = DistanceUnit.METRIC
            private set

        /**
         * Copies every field from an existing instance. The preferences go into a fresh mutable
         * set, so later addRoadPreferences calls on this builder do not reach back into the source
         * object's set.
         */
        open fun copyFrom(routeOptions: RouteOptions2) = apply {
            directionsLocale = routeOptions.directionsLocale
            mergeContinueManeuver = routeOptions.mergeContinueManeuver
            roadPreferences = routeOptions.roadPreferences.toMutableSet()
            routeCalculationMode = routeOptions.routeCalculationMode
            routeLimit = routeOptions.routeLimit
            useLiveTraffic = routeOptions.useLiveTraffic
            wayPointAmountPerRouteRequest = routeOptions.wayPointAmountPerRouteRequest
            wayPointAmountPerMapMatchingRequest = routeOptions.wayPointAmountPerMapMatchingRequest
            distanceUnit = routeOptions.distanceUnit
        } as T

        /**
         * Each call returns a new snapshot of the builder's current state. The builder can be
         * changed and built again without affecting instances already built.
         */
        open fun build(): RouteOptions2 {
            return RouteOptions2(this)
        }

        fun setDirectionsLocale(directionsLocale: Locale): T {
            this.directionsLocale = directionsLocale
            return this as T
        }

        fun setMergeContinueManeuver(enabled: Boolean): T {
            mergeContinueManeuver = enabled
            return this as T
        }

        /**
         * Adds to the existing preferences and never replaces them. For example, {A} followed by
         * adding [A, B] gives {A, B}; clearing is only possible through copyFrom.
         */
        fun addRoadPreferences(roadPreferences: Collection<RouteAvoidance>): T {
            this.roadPreferences.addAll(roadPreferences)
            return this as T
        }

        open fun setRouteCalculationMode(routeCalculationMode: TravelMode): T {
            this.routeCalculationMode = routeCalculationMode
            return this as T
        }

        /**
         * Stored as given, with no range check here. The default is 0.
         */
        fun setRouteLimit(routeLimit: Int): T {
            this.routeLimit = routeLimit
            return this as T
        }

        fun setUseLiveTraffic(useLiveTraffic: Boolean): T {
            this.useLiveTraffic = useLiveTraffic
            return this as T
        }

    }

    var routeLimit: Int = 0
        private set

    var routeCalculationMode: TravelMode = TravelMode.CAR
        private set

    var roadPreferences: Set<RouteAvoidance> = emptySet()
        private set

    var useLiveTraffic: Boolean = false
        private set

    /**
     * @Default: [Locale.getDefault].
     */
    var directionsLocale: Locale = Locale.getDefault()
        private set

    /**
     * @Default: true
     */
    var mergeContinueManeuver: Boolean = true
        private set

    /**
     * @Default: 10
     */
    var wayPointAmountPerRouteRequest: Int =
        10
        private set

    /**
     * @Default: 98
     */
    var wayPointAmountPerMapMatchingRequest: Int =
        98
        private set

    /**
     * @Default: [DistanceUnit.METRIC]
     */
    var distanceUnit: DistanceUnit = DistanceUnit.METRIC
        private set

    /**
     * Concrete builder with T bound to itself, for example
     * Builder().setRouteLimit(3).setUseLiveTraffic(true).build().
     */
    class Builder : BaseBuilder<Builder>()

    /**
     * The builder's set is copied here, so preferences added to the same builder after build
     * leave this instance untouched.
     */
    constructor(builder: BaseBuilder<*>) : this() {
        routeLimit = builder.routeLimit
        routeCalculationMode = builder.routeCalculationMode
        roadPreferences = builder.roadPreferences.toSet()
        useLiveTraffic = builder.useLiveTraffic
        directionsLocale = builder.directionsLocale
        mergeContinueManeuver = builder.mergeContinueManeuver
        wayPointAmountPerRouteRequest = builder.wayPointAmountPerRouteRequest
        wayPointAmountPerMapMatchingRequest = builder.wayPointAmountPerMapMatchingRequest
        distanceUnit = builder.distanceUnit
    }

    /**
     * Requires the same runtime class, so a subclass instance is never equal to a plain
     * RouteOptions2, even with identical values. roadPreferences are compared by set contents, so
     * order does not matter.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RouteOptions2

        if (routeLimit != other.routeLimit) return false
        if (routeCalculationMode != other.routeCalculationMode) return false
        if (roadPreferences != other.roadPreferences) return false
        if (useLiveTraffic != other.useLiveTraffic) return false
        if (directionsLocale != other.directionsLocale) return false
        if (mergeContinueManeuver != other.mergeContinueManeuver) return false
        if (wayPointAmountPerRouteRequest != other.wayPointAmountPerRouteRequest) return false
        if (wayPointAmountPerMapMatchingRequest != other.wayPointAmountPerMapMatchingRequest) return false
        if (distanceUnit != other.distanceUnit) return false

        return true
    }

    /**
     * Hashes the same nine fields that equals compares, so equal instances produce equal hashes.
     */
    override fun hashCode(): Int {
        return Objects.hash(
            routeLimit,
            routeCalculationMode,
            roadPreferences,
            useLiveTraffic,
            directionsLocale,
            mergeContinueManeuver,
            wayPointAmountPerRouteRequest,
            wayPointAmountPerMapMatchingRequest,
            distanceUnit
        )
    }

    override fun toString(): String {
        return "RouteOptions(" +
                "routeLimit=$routeLimit, " +
                "routeCalculationMode=$routeCalculationMode, " +
                "roadPreferences=${roadPreferences}, " +
                "useLiveTraffic=$useLiveTraffic, " +
                "directionsLocale=$directionsLocale, " +
                "mergeContinueManeuver=$mergeContinueManeuver, " +
                "wayPointAmountPerRouteRequest=$wayPointAmountPerRouteRequest, " +
                "wayPointAmountPerMapMatchingRequest=$wayPointAmountPerMapMatchingRequest, " +
                "distanceUnit=$distanceUnit" +
                ")"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is int, TravelMode, avoidance set, boolean, serialized Locale, boolean, int,
     * int, enum. The Parcel constructor reads in exactly this order, so reordering or adding a
     * field on only one side shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(routeLimit)
        dest.writeParcelable(routeCalculationMode, flags)
        dest.writeParcelableSet(roadPreferences, flags)
        dest.writeBoolean(useLiveTraffic)
        dest.writeSerializable(directionsLocale)
        dest.writeBoolean(mergeContinueManeuver)
        dest.writeInt(wayPointAmountPerRouteRequest)
        dest.writeInt(wayPointAmountPerMapMatchingRequest)
        dest.writeEnum(distanceUnit)
    }

    constructor(parcel: Parcel) : this() {
        routeLimit = parcel.readInt()
        // If the parcel yields null, routeCalculationMode keeps its default of CAR instead of
        // failing.
        parcel.readParcelable<TravelMode>(TravelMode::class.java.classLoader)?.also {
            routeCalculationMode = it
        }
        roadPreferences = parcel.readParcelableSet(RouteAvoidance::class.java.classLoader!!)
        useLiveTraffic = parcel.readBoolean()
        // The cast throws if the stored value is null or is not a Locale.
        directionsLocale = parcel.readSerializable() as Locale
        mergeContinueManeuver = parcel.readBoolean()
        wayPointAmountPerRouteRequest = parcel.readInt()
        wayPointAmountPerMapMatchingRequest = parcel.readInt()
        distanceUnit = parcel.readEnum()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RouteOptions2> =
            object : Parcelable.Creator<RouteOptions2> {
                override fun createFromParcel(parcel: Parcel): RouteOptions2 {
                    return RouteOptions2(parcel)
                }

                override fun newArray(size: Int): Array<RouteOptions2?> {
                    return arrayOfNulls(size)
                }
            }
    }

}
