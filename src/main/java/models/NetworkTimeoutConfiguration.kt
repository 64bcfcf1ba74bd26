/*
 * Bundles four optional network timeouts (connect, read, write and call) into a value object that
 * can be passed through an Android Parcel. equals and hashCode both use all four fields and treat
 * two nulls in the same slot as equal. In a Parcel, each timeout becomes a 0/1 presence int,
 * followed by the Timeout's own parcel data when it is present. The order is connect, read, write,
 * call. CREATOR reads the fields back in that order, so a null timeout stays null after the round
 * trip.
 */
package models

import android.os.Parcel
import android.os.Parcelable

class NetworkTimeoutConfiguration(
    val connectTimeout: Timeout?,
    val readTimeout: Timeout?,
    val writeTimeout: Timeout?,
    val callTimeout: Timeout?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetworkTimeoutConfiguration) return false

        if (connectTimeout != other.connectTimeout) return false
        if (readTimeout != other.readTimeout) return false
        if (writeTimeout != other.writeTimeout) return false
        if (callTimeout != other.callTimeout) return false

        return true
    }

    override fun hashCode(): Int {
        // Each null field adds 0, and each step multiplies the running result by 31. With only
        // callTimeout set to hash h, the result is 0, then 0, then 0, then 31*0+h = h. The fields
        // are combined in the same order that equals checks them.
        var result = connectTimeout?.hashCode() ?: 0
        result = 31 * result + (readTimeout?.hashCode() ?: 0)
        result = 31 * result + (writeTimeout?.hashCode() ?: 0)
        result = 31 * result + (callTimeout?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NetworkTimeoutConfiguration(connectTimeout=$connectTimeout, readTimeout=$readTimeout, writeTimeout=$writeTimeout, callTimeout=$callTimeout)"
    }


    /**
     * The write order is the wire format that createFromParcel expects. Reordering these blocks
     * would make the reader load one timeout's data into another field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        connectTimeout.let {
            if (it == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
        readTimeout.let {
            if (it == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
        writeTimeout.let {
            if (it == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }

        callTimeout.let {
            if (it == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }

    }

    companion object CREATOR : Parcelable.Creator<NetworkTimeoutConfiguration> {
        override fun createFromParcel(parcel: Parcel): NetworkTimeoutConfiguration {
            // The readInt in each argument must run before that argument's createFromParcel.
            // Kotlin evaluates named arguments in the order written, which keeps the flags and
            // payloads aligned.
            return NetworkTimeoutConfiguration(
                connectTimeout = if (parcel.readInt() == 0) null else Timeout.CREATOR.createFromParcel(
                    parcel
                ),
                readTimeout = if (parcel.readInt() == 0) null else Timeout.CREATOR.createFromParcel(
                    parcel
                ),
                writeTimeout = if (parcel.readInt() == 0) null else Timeout.CREATOR.createFromParcel(
                    parcel
                ),
                callTimeout = if (parcel.readInt() == 0) null else Timeout.CREATOR.createFromParcel(
                    parcel
                ),
            )
        }

        override fun newArray(size: Int): Array<NetworkTimeoutConfiguration?> {
            return arrayOfNulls(size)
        }
    }
}
