/*
 * Holds how often to check for a faster route and the minimum duration difference that counts, and
 * writes both values to a Parcel so the configuration can pass between Android components.
 */
package app.navigation4

import android.os.Parcel
import android.os.Parcelable
import models.Duration
import models.Interval

data class FasterRouteConfiguration(
    val checkForFasterRouteInterval: Interval,
    val minimumDurationDifference: Duration,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(checkForFasterRouteInterval, flags)
        out.writeParcelable(minimumDurationDifference, flags)
    }

    companion object CREATOR : Parcelable.Creator<FasterRouteConfiguration> {
        override fun createFromParcel(parcel: Parcel): FasterRouteConfiguration {
            // Reads the two values in the order writeToParcel wrote them; a null read fails
            // through !!.
            return FasterRouteConfiguration(
                parcel.readParcelable(FasterRouteConfiguration::class.java.classLoader)!!,
                parcel.readParcelable(FasterRouteConfiguration::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<FasterRouteConfiguration?> {
            return arrayOfNulls(size)
        }
    }
}
