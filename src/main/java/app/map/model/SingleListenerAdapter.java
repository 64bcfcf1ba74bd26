/*
 * Turns the as_2 callback into a MapController.SingleListener call by wrapping the n_2 argument in
 * a new MarkerPosition and passing it to onResult.
 */
package app.map.model;

import app.parcel.MarkerPosition;
import com.google.android.libraries.navigation.internal.ol.as_2;
import com.google.android.libraries.navigation.internal.overlay.n_2;

final class SingleListenerAdapter extends as_2 {
    private final MapController.SingleListener delegate;

    SingleListenerAdapter(MapController.SingleListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void a(n_2 markerDelegate) {
        MarkerPosition marker = new MarkerPosition(markerDelegate);
        delegate.onResult(marker);
    }
}
