/*
 * Parcelable record describing a Bluetooth device: name, address, status, connection and trust
 * flags, token, serial and OS details. Equality and hashing use only the address.
 * DeviceInfoCreator rebuilds an instance by reading the parcel in exactly the order writeToParcel
 * wrote it.
 */
package bluetooth

import android.os.Parcel
import android.os.Parcelable

class DeviceInfo(val mobileDeviceOS: String?, var status: String?, isTrusted: Boolean, isConnected: Boolean, val name: String?, val address: String, timeStampNano: Long, val deviceToken: String, var serialNumber: String?, val userGUID: String, var OSVersion: String) : Parcelable {
    private val timeStampNano: Long = timeStampNano
    private val trusted: Boolean = isTrusted
    var isConnected: Boolean = isConnected

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceInfo> = DeviceInfoCreator()
    }

    /**
     * Two records with the same address are equal even if their status, name or flags differ, so
     * sets and maps keep one entry per address.
     */
    override fun equals(other: Any?): Boolean {
        return if (other != null && other is DeviceInfo) {
            address == other.address
        } else false
    }

    val deviceAddress: String
        get() {
            return address
        }

    override fun describeContents(): Int {
        return 0
    }

    fun getOSVersionText() = OSVersion

    val deviceSerial: String?
        get() {
            return serialNumber
        }

    /**
     * Must stay consistent with equals, which compares only the address.
     */
    override fun hashCode(): Int {
        return address.hashCode()
    }

    override fun toString(): String {
        return "DeviceInfo(mobileDeviceOS=$mobileDeviceOS, status=$status, isTrusted=$trusted, isConnected=$isConnected, name=$name, address=$address, timeStampNano=$timeStampNano, deviceToken=$deviceToken, serialNumber=$serialNumber, userGUID=$userGUID, OSVersion=$OSVersion)"
    }

    /**
     * Booleans are written as 1 or 0 ints. This write order must match the constructor argument
     * order in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(mobileDeviceOS)
        out.writeString(status)
        out.writeInt(if (trusted) 1 else 0)
        out.writeInt(if (isConnected) 1 else 0)
        out.writeString(name)
        out.writeString(address)
        out.writeLong(timeStampNano)
        out.writeString(deviceToken)
        out.writeString(serialNumber)
        out.writeString(userGUID)
        out.writeString(OSVersion)
    }

    class DeviceInfoCreator : Parcelable.Creator<DeviceInfo> {
        override fun createFromParcel(`in`: Parcel): DeviceInfo {
            // Kotlin evaluates arguments left to right, so each read takes the value writeToParcel
            // wrote for that parameter. A null address, deviceToken, userGUID or OSVersion in the
            // parcel makes the !! throw NullPointerException.
            return DeviceInfo(
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readInt() != 0,
                    `in`.readInt() != 0,
                    `in`.readString(),
                    `in`.readString()!!,
                    `in`.readLong(),
                    `in`.readString()!!,
                    `in`.readString(),
                    `in`.readString()!!,
                    `in`.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DeviceInfo?> {
            return arrayOfNulls(size)
        }

    }

}
