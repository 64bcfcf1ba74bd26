/*
 * One route leg holding its steps, made parcelable by Parcelize.
 */
package navigation.route

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RouteLeg2(val steps: List<Step>) : Parcelable
