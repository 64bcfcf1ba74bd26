/*
 * Pairs a route polyline with a list of per-edge details and moves both across Parcels. The
 * polyline is written inline by its own writeToParcel, without a class header. It is followed by
 * the edge count and then each edge through writeParcelable. Creator reads these back in the same
 * order.
 */
package navigation.route

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

class RouteTrace
constructor(val polyline: Polyline, val edgeInfos: List<EdgeInfo>) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RouteTrace) return false

        if (polyline != other.polyline) return false
        if (edgeInfos != other.edgeInfos) return false

        return true
    }

    override fun hashCode(): Int {
        var result = polyline.hashCode()
        result = 31 * result + edgeInfos.hashCode()
        return result
    }

    override fun toString(): String {
        return "RouteTrace(polyline=$polyline, edgeInfos=$edgeInfos)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        polyline.writeToParcel(out, flags)
        // The count tells the reader how many edges follow. An empty list writes only 0 and reads
        // back as an empty list.
        out.writeInt(edgeInfos.size)
        edgeInfos.forEach {
            out.writeParcelable(it, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RouteTrace> = Creator()
    }

    class Creator : Parcelable.Creator<RouteTrace> {
        override fun createFromParcel(`in`: Parcel): RouteTrace {
            // The polyline has no class header in front of it, so it is read directly through
            // Polyline's creator rather than through readParcelable.
            val p = parcelableCreator<Polyline>().createFromParcel(`in`)
            val size = `in`.readInt()
            val edges = ArrayList<EdgeInfo?>(size)
            for (i in 0..<size) {
                // readParcelable can return null, which is why the list is typed nullable and then
                // cast to List<EdgeInfo> without a check.
                edges.add(`in`.readParcelable(RouteTrace::class.java.classLoader))
            }
            @Suppress("UNCHECKED_CAST")
            edges as List<EdgeInfo>
            return RouteTrace(p, edges)
        }

        override fun newArray(size: Int): Array<RouteTrace?> {
            return arrayOfNulls(size)
        }
    }
}
