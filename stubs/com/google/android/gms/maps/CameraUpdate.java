// Stand-in for the Google Maps SDK (play-services-maps): a camera move.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {
    final LatLng target;
    final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    static CameraUpdate of(LatLngBounds bounds) { return new CameraUpdate(bounds.getCenter(), null); }
}
