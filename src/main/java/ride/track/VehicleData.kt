/*
 * Carries one vehicle reading, a lean angle and an acceleration, with a timestamp kept outside the
 * constructor. Its Parceler writes angle, acceleration and timestamp, and create reads them back
 * in the same order, failing through !! when the acceleration is absent.
 */
package ride.track

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import models.AccelerationModel

@Parcelize
data class VehicleData (
        val leanAngle: Float,
        val acceleration: AccelerationModel
): Parcelable {
    /**
     * Excluded from equals, hashCode and copy as a body property.
     */
    var timestamp: Long = 0

    companion object : Parceler<VehicleData> {
        override fun create(parcel: Parcel): VehicleData {
            val leanAngle = parcel.readFloat()
            val accelerationModel = parcel.readParcelable<AccelerationModel>(AccelerationModel::class.java.classLoader)!!
            val timestamp = parcel.readLong()
            return VehicleData(leanAngle, accelerationModel).also {
                it.timestamp = timestamp
            }
        }

        override fun VehicleData.write(parcel: Parcel, flags: Int) {
            parcel.writeFloat(leanAngle)
            parcel.writeParcelable(acceleration, flags)
            parcel.writeLong(timestamp)
        }
    }
}
