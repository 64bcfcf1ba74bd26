/*
 * Three parcelable options, RESUME, DISCARD and STORE, passable between Android components.
 */
package ride.track

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class ResumeChoice : Parcelable {
    RESUME, DISCARD, STORE;
}
