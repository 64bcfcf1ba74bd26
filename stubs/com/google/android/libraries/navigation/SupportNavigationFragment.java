// Stand-in for the Google Navigation SDK: the fragment that holds the navigation map (a Maps stand-in map; nothing is drawn).
package com.google.android.libraries.navigation;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public class SupportNavigationFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();
    private boolean headerEnabled = true;

    public void setHeaderEnabled(boolean enabled) { headerEnabled = enabled; }

    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    /** Moves the camera over the user's position and the navigator's destinations. */
    public void showRouteOverview() {
        if (NavigationApi.navigator == null) return;
        LatLngBounds.Builder bounds = LatLngBounds.builder();
        LatLng position = NavigationApi.navigator.getPosition();
        if (position != null) bounds.include(position);
        for (Waypoint waypoint : NavigationApi.navigator.destinations()) bounds.include(waypoint.position);
        if (position != null || !NavigationApi.navigator.destinations().isEmpty()) {
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 0));
        }
    }
}
