/*
 * Marks a trail as RECORDED or IMPORTED; BreadcrumbTrail starts with RECORDED.
 */
package ride.track

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class TrailSource : Parcelable {
    RECORDED, IMPORTED;
}
