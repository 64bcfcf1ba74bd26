/*
 * Holds one recorded point of a ride: a location fix, optional vehicle readings and a navigation
 * flag, plus a timestamp set outside the constructor. The custom Parceler writes location, vehicle
 * data, flag and timestamp in that order, and create must read them back in the same order,
 * assigning the timestamp after construction.
 */
package ride.track

import android.os.Parcel
import android.os.Parcelable
import app.extensions.readBoolean
import app.extensions.writeBoolean
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import models.LocationFix

@Parcelize
data class Breadcrumb (
        val location: LocationFix,
        val vehicleData: VehicleData?,
        val isNavigationPoint: Boolean
): Parcelable {
    /**
     * A body property, so the data-class equals, hashCode and copy ignore it, and a copy gets
     * zero.
     */
    var timestamp: Long = 0

    companion object : Parceler<Breadcrumb> {
        override fun create(parcel: Parcel): Breadcrumb {
            val location = parcel.readParcelable<LocationFix>(LocationFix::class.java.classLoader)!!
            val vehicleState = parcel.readParcelable<VehicleData>(VehicleData::class.java.classLoader)
            val isNavigationPoint = parcel.readBoolean()
            val timestamp = parcel.readLong()
            return Breadcrumb(location, vehicleState, isNavigationPoint).also {
                it.timestamp = timestamp
            }
        }

        override fun Breadcrumb.write(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(location, flags)
            parcel.writeParcelable(vehicleData, flags)
            parcel.writeBoolean(isNavigationPoint)
            parcel.writeLong(timestamp)
        }
    }
}
