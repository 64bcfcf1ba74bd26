/*
 * Re-exports the navigation library's two compass-direction array resource ids from its R class
 * under shorter names.
 */
package app.map.model;

import com.google.android.libraries.navigation.R;

public final class MapArrays {
    public static final int compassDirections = R.array.maps_compass_directions;
    public static final int fullCompassDirections = R.array.maps_full_compass_directions;
}
