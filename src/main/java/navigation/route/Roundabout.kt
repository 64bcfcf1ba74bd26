/*
 * Parcelable value holding the exit number to take at a roundabout.
 */
package navigation.route

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize data class Roundabout(val wantedExitNumber: Int) : Parcelable
