/*
 * Groups an ordered list of breadcrumbs into one ride trail with a start time, completion flag,
 * optional summary and source. Start and end dates are derived from the first and last
 * breadcrumb's location timestamps. The custom Parceler writes list, source, flag, start time and
 * summary in that order, and create reads them identically before reassigning the body properties
 * on the new instance.
 */
package ride.track

import android.os.Parcel
import android.os.Parcelable
import app.extensions.creator
import app.extensions.readBoolean
import app.extensions.writeBoolean
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class BreadcrumbTrail (
        val breadcrumbs: List<Breadcrumb>
): Parcelable {

    /**
     * Throws NoSuchElementException when the list is empty, as endDate does too.
     */
    val startDate: Date
        get() = Date(breadcrumbs.first().location.timestamp)

    val endDate: Date
        get() = Date(breadcrumbs.last().location.timestamp)


    /**
     * These body properties are left out of data-class equals and copy, so a copy() resets them to
     * their defaults.
     */
    var startTime: Long = 0
    var completed: Boolean = false
    var summary: RideSummary? = null
    var source = TrailSource.RECORDED

    companion object : Parceler<BreadcrumbTrail> {
        override fun create(parcel: Parcel): BreadcrumbTrail {
            val breadcrumbs = parcel.createTypedArrayList(Breadcrumb::class.creator())!!
            val source = parcel.readParcelable<TrailSource>(TrailSource::class.java.classLoader)!!
            val completed = parcel.readBoolean()
            val startTime = parcel.readLong()
            val rideSummary = parcel.readParcelable<RideSummary>(RideSummary::class.java.classLoader)
            return BreadcrumbTrail(breadcrumbs).also {
                it.startTime = startTime
                it.source = source
                it.completed = completed
                it.summary = rideSummary
            }
        }

        override fun BreadcrumbTrail.write(parcel: Parcel, flags: Int) {
            parcel.writeTypedList(breadcrumbs)
            parcel.writeParcelable(source, flags)
            parcel.writeBoolean(completed)
            parcel.writeLong(startTime)
            parcel.writeParcelable(summary, flags)
        }
    }
}
