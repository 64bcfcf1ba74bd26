/*
 * Parcelable holder for attribution text and a logo resource id that parcels no real data; a new
 * instance restores both fields from the same initializers, so only a placeholder int is written
 * and read back.
 */
package directions

import android.os.Parcel
import android.os.Parcelable
import resources.Drawables

class PoweredByGoogle : Parcelable {

    private val poweredByGoogleText = "Powered by Google"
    private val logoResId = Drawables.poweredByGoogleLogo

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The creator reads this int back and ignores its value.
        out.writeInt(1)
    }

    private class PoweredByGoogleCreator : Parcelable.Creator<PoweredByGoogle> {
        override fun createFromParcel(parcel: Parcel): PoweredByGoogle {
            parcel.readInt() //Dummy int to parse to where a real int would normally be
            return PoweredByGoogle()
        }

        override fun newArray(size: Int): Array<PoweredByGoogle?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PoweredByGoogle> = PoweredByGoogleCreator()
    }
}
