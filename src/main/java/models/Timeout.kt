/*
 * A timeout with its TimeUnit, parcelled by hand as the long value then the unit's enum name. It
 * is read back in that same order.
 */
package models

import android.os.Parcel
import android.os.Parcelable
import java.util.concurrent.TimeUnit

data class Timeout(val value: Long, val timeUnit: TimeUnit) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(value)
        dest.writeString(timeUnit.name)
    }

    companion object CREATOR : Parcelable.Creator<Timeout> {
        /**
         * A missing unit name fails the !! check, and an unknown name makes TimeUnit.valueOf
         * throw.
         */
        override fun createFromParcel(source: Parcel) = Timeout(source.readLong(), TimeUnit.valueOf(source.readString()!!))

        override fun newArray(size: Int): Array<Timeout?> = arrayOfNulls(size)
    }
}
