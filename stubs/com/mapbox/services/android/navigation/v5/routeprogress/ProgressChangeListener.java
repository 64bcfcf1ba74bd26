// Stand-in for the Mapbox Navigation SDK (v5): receives progress along the route for each location.
package com.mapbox.services.android.navigation.v5.routeprogress;

import android.location.Location;

public interface ProgressChangeListener {
    void onProgressChange(Location location, RouteProgress routeProgress);
}
