/*
 * Passes each TitledPoint delivered through the bq_2 method a straight to the wrapped
 * EventListener's onEvent, with no wrapping or conversion.
 */
package app.map.model;

import app.parcel.TitledPoint;
import com.google.android.libraries.navigation.internal.ol.bq_2;

final class EventListenerAdapter extends bq_2 {
    private final MapController.EventListener delegate;

    EventListenerAdapter(MapController.EventListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void a(TitledPoint point) {
        delegate.onEvent(point);
    }
}
