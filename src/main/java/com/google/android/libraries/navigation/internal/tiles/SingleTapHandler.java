/*
 * Relays map touch events to a SingleTapParent. Press and hold pass straight through, while
 * release and pick each end with onTapComplete at their location. A pick whose target message is a
 * TapFeature is also reported as a tapped feature before the tap completes.
 */
package com.google.android.libraries.navigation.internal.tiles;

import com.google.android.libraries.geo.mapcore.api.model.MapLocation;
import com.google.android.libraries.navigation.internal.feature.TapFeature;
import com.google.android.libraries.navigation.internal.protoruntime.Message2;
import com.google.android.libraries.navigation.internal.picking.PickHandler;
import com.google.android.libraries.navigation.internal.picking.PickResult;
import com.google.android.libraries.navigation.internal.util.Checks;

/**
 * A tap feature handler.
 */
final class SingleTapHandler implements PickHandler {
    private final SingleTapParent parent;

    /**
     * Constructs a SingleTapHandler.
     */
    public SingleTapHandler(SingleTapParent parent) {
        // A null parent fails here, at construction, and not on the first touch event.
        this.parent = Checks.checkNotNull(parent, "SingleTapPickHandler.parent");
    }

    @Override
    public final void onPressed(MapLocation pressStartLatLng) {
        parent.onPressed(pressStartLatLng);
    }

    @Override
    public final void onHeld(MapLocation tapLatLng) {
        parent.onHeld(tapLatLng);
    }

    @Override
    public final void onReleased(MapLocation tapLatLng) {
        parent.onReleased(tapLatLng);
        // A release ends the tap even when no pick happened, so onTapComplete follows every
        // onReleased.
        parent.onTapComplete(tapLatLng);
    }

    @Override
    public final void onPicked(PickResult pickObject, MapLocation pickLocation) {
        Checks.checkNotNull(pickObject, "pickObject");
        Checks.checkNotNull(pickLocation, "pickLocation");

        Message2 message = pickObject.getTarget().getMessage();
        // Picks with any other message type skip onFeatureTapped but still complete the tap at the
        // pick location.
        if (message instanceof TapFeature) {
            TapFeature tapFeature = (TapFeature) message;
            parent.onFeatureTapped(tapFeature, pickLocation);
        }
        parent.onTapComplete(pickLocation);
    }
}
