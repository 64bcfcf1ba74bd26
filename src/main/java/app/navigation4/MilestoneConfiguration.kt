/*
 * Holds three durations before a maneuver: right before, some time before and long before. It
 * implements Parcelable so the configuration can be written to and read from a Parcel.
 */
package app.navigation4

import android.os.Parcel
import android.os.Parcelable
import models.Duration

data class MilestoneConfiguration(
    val durationRightBeforeManeuver: Duration,
    val durationSomeTimeBeforeManeuver: Duration,
    val durationLongTimeBeforeManeuver: Duration,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The write order defines the parcel layout. createFromParcel reads in the same order, so
        // reordering one side without the other swaps the durations.
        out.writeParcelable(durationRightBeforeManeuver, flags)
        out.writeParcelable(durationSomeTimeBeforeManeuver, flags)
        out.writeParcelable(durationLongTimeBeforeManeuver, flags)
    }

    companion object CREATOR : Parcelable.Creator<MilestoneConfiguration> {
        override fun createFromParcel(parcel: Parcel): MilestoneConfiguration {
            return MilestoneConfiguration(
                parcel.readParcelable(MilestoneConfiguration::class.java.classLoader)!!,
                parcel.readParcelable(MilestoneConfiguration::class.java.classLoader)!!,
                parcel.readParcelable(MilestoneConfiguration::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<MilestoneConfiguration?> {
            return arrayOfNulls(size)
        }
    }
}
