/*
 * Reads a place and a from-route flag out of a navigation argument Bundle and holds them as
 * value-equal arguments. Parsing lives in a nested factory. The companion keeps one shared factory
 * instance and a static fromBundle that only delegates to it, so Java and Kotlin callers run the
 * same code. A missing key falls back to null or false, the same values the no-argument
 * constructor uses.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.google.android.libraries.places.api.model.Place
import java.io.Serializable

class RePoiFragmentArgs(
    private val place: Place?,
    private val isFromRouteFragment: Boolean
) : NavArgs {

    constructor() : this(null, false)

    fun getIsFromRouteFragment(): Boolean = isFromRouteFragment

    /**
     * The when has no else branch, so reaching the final return means every field matched.
     */
    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is RePoiFragmentArgs -> return false
            place != other.place -> return false
            isFromRouteFragment != other.isFromRouteFragment -> return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Example: a null place with isFromRouteFragment true hashes to 31*0+1 = 1.
        var result = place?.hashCode() ?: 0
        result = 31 * result + (if (isFromRouteFragment) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "RePoiFragmentArgs(place=$place, isFromRouteFragment=$isFromRouteFragment)"
    }

    class RePoiFragmentArgsFactory {
        fun fromBundle(bundle: Bundle): RePoiFragmentArgs {
            // Set before any read, so the Bundle unmarshals the stored Place with the class loader
            // that loaded this class.
            bundle.classLoader = RePoiFragmentArgs::class.java.classLoader
            val place = bundle.run {
                when {
                    containsKey(KEY_PLACE) -> {
                        when {
                            // The test looks at the declared Place class, not the stored value. A
                            // stored value of another type fails the cast with ClassCastException.
                            Parcelable::class.java.isAssignableFrom(Place::class.java) ||
                            Serializable::class.java.isAssignableFrom(Place::class.java) -> {
                                get(KEY_PLACE) as Place?
                            }

                            else -> throw UnsupportedOperationException(
                                Place::class.java.name + " must implement Parcelable or Serializable or" +
                                        " must be an Enum."
                            )
                        }
                    }

                    else -> null
                }
            }

            val isFromRouteFragment = bundle.run {
                when {
                    containsKey(KEY_IS_FROM_ROUTE_FRAGMENT) -> {
                        getBoolean(KEY_IS_FROM_ROUTE_FRAGMENT)
                    }

                    else -> false
                }
            }
            return RePoiFragmentArgs(place, isFromRouteFragment)
        }

        private companion object {
            const val KEY_PLACE = "place"
            const val KEY_IS_FROM_ROUTE_FRAGMENT = "isFromRouteFragment"
        }
    }

    companion object {

        @JvmField
        val FACTORY = RePoiFragmentArgsFactory()

        @JvmStatic
        fun fromBundle(bundle: Bundle): RePoiFragmentArgs {
            return FACTORY.fromBundle(bundle)
        }
    }
}
