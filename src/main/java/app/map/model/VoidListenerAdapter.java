/*
 * Implements w_2 by forwarding its two no-argument methods to a MapController.VoidListener: a
 * calls onShow and b calls onHide.
 */
package app.map.model;

import com.google.android.libraries.navigation.internal.ol.w_2;

final class VoidListenerAdapter implements w_2 {
    private final MapController.VoidListener delegate;

    VoidListenerAdapter(MapController.VoidListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void a() {
        delegate.onShow();
    }

    @Override
    public final void b() {
        delegate.onHide();
    }
}
