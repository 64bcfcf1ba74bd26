/*
 * Serves l_2 requests from a MapController.FutureProvider: each call wraps its n_2 argument in a
 * new MarkerPosition, asks the delegate for a future and passes that result to o_2.a to get the
 * k_2 value returned.
 */
package app.map.model;

import app.parcel.MarkerPosition;
import com.google.android.libraries.navigation.internal.nx.k_2;
import com.google.android.libraries.navigation.internal.nx.o_2;
import com.google.android.libraries.navigation.internal.ol.l_2;
import com.google.android.libraries.navigation.internal.overlay.n_2;

final class FutureProviderAdapter extends l_2 {
    private final MapController.FutureProvider delegate;

    FutureProviderAdapter(MapController.FutureProvider delegate) {
        this.delegate = delegate;
    }

    @Override
    public final k_2 a(n_2 markerDelegate) {
        return o_2.a(delegate.createFuture(new MarkerPosition(markerDelegate)));
    }

    @Override
    public final k_2 b(n_2 markerDelegate) {
        // Takes the same path as a, but asks the delegate through createFallbackFuture instead.
        return o_2.a(delegate.createFallbackFuture(new MarkerPosition(markerDelegate)));
    }
}
