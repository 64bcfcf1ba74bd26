/*
 * One route edge from start to end, with an optional speed limit and congestion level, made
 * parcelable by Parcelize's generated code.
 */
package navigation.route

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import models.LatLng
import models.Speed

@Parcelize
data class EdgeInfo(val start: LatLng, val end: LatLng, val maxSpeed: Speed?, val congestion: Congestion?) : Parcelable
