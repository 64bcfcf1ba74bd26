/*
 * Relays the ao_2 frame callback to a MapController.FrameListener, building a new MarkerPosition
 * around the n_2 argument on each call before invoking onFrame.
 */
package app.map.model;

import app.parcel.MarkerPosition;
import com.google.android.libraries.navigation.internal.ol.ao_2;
import com.google.android.libraries.navigation.internal.overlay.n_2;

final class FrameListenerAdapter extends ao_2 {
    private final MapController.FrameListener delegate;

    FrameListenerAdapter(MapController.FrameListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void a(n_2 markerDelegate) {
        delegate.onFrame(new MarkerPosition(markerDelegate));
    }
}
