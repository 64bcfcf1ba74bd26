/*
 * Abstract Parcelable base type whose empty companion object allows companion extensions.
 */
package app.matching

import android.os.Parcelable

abstract class MapMatchParcelable : Parcelable {
    companion object
}
