/*
 * Behaves like the base ImageView target, except that each load start also calls the listener's
 * a() after the base class handles the placeholder.
 */
package com.google.android.libraries.geo.mapcore.internal.store.resource;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import p5.e_2;

final class ImageViewLoadStartTarget extends e_2 {
    private final r7.c_2 listener;

    ImageViewLoadStartTarget(ImageView view, r7.c_2 listener) {
        super(view);
        this.listener = listener;
    }

    @Override
    public final void onLoadStarted(Drawable placeholder) {
        super.onLoadStarted(placeholder);
        this.listener.a();
    }
}
