package com.google.android.libraries.navigation.internal.acm;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Measures a marker's icon view once it has been laid out and replaces the marker's icon with
 * one of the measured size.
 */
final class fb_2 implements ViewTreeObserver.OnGlobalLayoutListener {

    private final ez_2 a;

    @Override
    public final void onGlobalLayout() {
        // Locking the marker is required because the accessors write m without a lock.
        synchronized (a) {

            View view = ez_2.a(a);
            
            // The listener removes itself so it handles only the first layout.
            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            ez_2.c(a).c(ez_2.b(a));
            // Zero sizes become 1, so a view measured 0x40 gives a 1x40 icon.
            ez_2.a(a,
                    new af_2(Math.max(1, view.getMeasuredWidth()), Math.max(1, view
                            .getMeasuredHeight())));

            ez_2.c(a).b(ez_2.b(a));

        }
        // The icon change is reported after the lock is released.
        ez_2.a(a, 1);
    }

    fb_2(ez_2 marker) {
        this.a = marker;
    }
}
