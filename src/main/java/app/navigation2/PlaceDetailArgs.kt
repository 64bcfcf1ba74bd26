/*
 * Holds the navigation arguments for a place detail screen: an optional place id, an optional
 * Location, two flags and a position. fromBundle rebuilds an instance from a Bundle and falls
 * back, key by key, to the same defaults the constructor declares, so a missing key and an omitted
 * constructor argument give the same value. equals and hashCode compare all five fields, so two
 * instances built from the same values are interchangeable.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galletor.reprime.places.dummydata.Location
import java.io.Serializable

/**
 * The defaults are null for both references, false for both flags and -1 for updatePosition.
 */
class PlaceDetailArgs(
  private val placeId: String? = null,
  private val location: Location? = null,
  private val isFromRouteFragment: Boolean = false,
  private val updatePosition: Int = -1,
  private val isUpdate: Boolean = false
) : NavArgs {

  fun getLocation(): Location? {
    return location
  }

  fun getPlaceId(): String? {
    return placeId
  }

  fun getUpdatePosition(): Int {
    return updatePosition
  }

  fun isFromRouteFragment(): Boolean {
    return isFromRouteFragment
  }

  fun isUpdate(): Boolean {
    return isUpdate
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PlaceDetailArgs) return false
    if (placeId != other.placeId) return false
    if (location != other.location) return false
    if (isFromRouteFragment != other.isFromRouteFragment) return false
    if (updatePosition != other.updatePosition) return false
    if (isUpdate != other.isUpdate) return false
    return true
  }

  /**
   * Combines the fields in the same order that equals checks them, multiplying by 31 at each step;
   * a null reference contributes 0 and a boolean contributes 1 or 0.
   */
  override fun hashCode(): Int {
    var result = placeId?.hashCode() ?: 0
    result = 31 * result + (location?.hashCode() ?: 0)
    result = 31 * result + (if (isFromRouteFragment) 1 else 0)
    result = 31 * result + updatePosition.hashCode()
    result = 31 * result + (if (isUpdate) 1 else 0)
    return result
  }

  override fun toString(): String {
    return "REPOIDetailFragmentArgs(placeId=$placeId, location=$location, " +
        "isFromRouteFragment=$isFromRouteFragment, updatePosition=$updatePosition, " +
        "isUpdate=$isUpdate)"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PlaceDetailArgs {
      val __bundle = bundle
      // Sets the class loader so that a Location stored in the bundle can be unmarshalled with the
      // app's own classes.
      __bundle.classLoader = PlaceDetailArgs::class.java.classLoader
      val __placeId : String?
      if (__bundle.containsKey("placeId")) {
        __placeId = __bundle.getString("placeId")
      } else {
        __placeId = null
      }
      val __location : Location?
      if (__bundle.containsKey("location")) {
        // Checks at runtime that Location is Parcelable or Serializable. If the key is present and
        // neither holds, the method throws instead of returning.
        if (Parcelable::class.java.isAssignableFrom(Location::class.java) ||
            Serializable::class.java.isAssignableFrom(Location::class.java)) {
          __location = __bundle.get("location") as Location?
        } else {
          throw UnsupportedOperationException(Location::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __location = null
      }
      val __isFromRouteFragment : Boolean
      if (__bundle.containsKey("isFromRouteFragment")) {
        __isFromRouteFragment = __bundle.getBoolean("isFromRouteFragment")
      } else {
        __isFromRouteFragment = false
      }
      val __updatePosition : Int
      // containsKey is needed because getInt returns 0 for a missing key, while the default for
      // this argument is -1.
      if (__bundle.containsKey("updatePosition")) {
        __updatePosition = __bundle.getInt("updatePosition")
      } else {
        __updatePosition = -1
      }
      val __isUpdate : Boolean
      if (__bundle.containsKey("isUpdate")) {
        __isUpdate = __bundle.getBoolean("isUpdate")
      } else {
        __isUpdate = false
      }
      return PlaceDetailArgs(__placeId, __location, __isFromRouteFragment, __updatePosition,
          __isUpdate)
    }
  }
}
