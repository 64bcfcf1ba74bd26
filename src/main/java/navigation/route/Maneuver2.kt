/*
 * Lists the kinds of turn or road action a route step can have, and makes each one Parcelable by
 * its constant name, so it can cross Android process or component boundaries.
 */
package navigation.route

import android.os.Parcel
import android.os.Parcelable

enum class Maneuver2 : Parcelable {
    DEPART, ARRIVE, ARRIVE_LEFT, ARRIVE_RIGHT, MERGE, MERGE_LEFT, MERGE_RIGHT, MERGE_SLIGHT_LEFT, MERGE_SLIGHT_RIGHT, FORK_LEFT,
    FORK_RIGHT, FORK_SLIGHT_LEFT, FORK_SLIGHT_RIGHT, KEEP_LEFT, KEEP_RIGHT, ONRAMP, ONRAMP_LEFT, ONRAMP_RIGHT, ONRAMP_SLIGHT_LEFT,
    ONRAMP_SLIGHT_RIGHT, ONRAMP_SHARP_LEFT, ONRAMP_SHARP_RIGHT, OFFRAMP_LEFT, OFFRAMP_RIGHT, OFFRAMP_SLIGHT_LEFT, OFFRAMP_SLIGHT_RIGHT,
    ROUNDABOUT_LEFT, ROUNDABOUT_RIGHT, STRAIGHT, CONTINUE, LEFT, RIGHT, SLIGHT_LEFT, SLIGHT_RIGHT, SHARP_LEFT, SHARP_RIGHT, U_TURN_LEFT,
    U_TURN_RIGHT, FERRY, FERRY_TRAIN, NOTHING, UNKNOWN;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only the constant name is written, so both sides must share the same set of names, and
        // renaming a constant changes what gets written.
        out.writeString(name)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Maneuver2> = object : Parcelable.Creator<Maneuver2> {

            // A null string fails at the !! check, and a name with no matching constant makes
            // valueOf throw.
            override fun createFromParcel(parcel: Parcel): Maneuver2 = Maneuver2.valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<Maneuver2?> = arrayOfNulls(size)
        }
    }

}
