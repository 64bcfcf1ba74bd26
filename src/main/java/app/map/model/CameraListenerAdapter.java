/*
 * Forwards the three bi_2 camera callbacks to a MapController.CameraListener, wrapping each n_2
 * argument in a new MarkerPosition: a goes to onCameraMoveStarted, b to onCameraMove and c to
 * onCameraIdle.
 */
package app.map.model;

import app.parcel.MarkerPosition;
import com.google.android.libraries.navigation.internal.ol.bi_2;
import com.google.android.libraries.navigation.internal.overlay.n_2;

final class CameraListenerAdapter extends bi_2 {
    /**
     * Receives every forwarded call; the field is final, so it is set once in the constructor and
     * never replaced.
     */
    private final MapController.CameraListener delegate;

    CameraListenerAdapter(MapController.CameraListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void a(n_2 markerDelegate) {
        delegate.onCameraMoveStarted(new MarkerPosition(markerDelegate));
    }

    @Override
    public final void b(n_2 markerDelegate) {
        delegate.onCameraMove(new MarkerPosition(markerDelegate));
    }

    @Override
    public final void c(n_2 markerDelegate) {
        delegate.onCameraIdle(new MarkerPosition(markerDelegate));
    }
}
