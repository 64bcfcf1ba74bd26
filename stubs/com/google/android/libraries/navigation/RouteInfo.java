// Stand-in for the Google Navigation SDK: the routes found to a destination, each with its time and distance.
package com.google.android.libraries.navigation;

import java.util.List;

public final class RouteInfo {
    private final List<TimeAndDistance> routes;

    RouteInfo(List<TimeAndDistance> routes) { this.routes = routes; }

    public TimeAndDistance getTimeAndDistance(int routeIndex) {
        return routeIndex < routes.size() ? routes.get(routeIndex) : null;
    }
}
