/*
 * Stores the Bitmap handed to a in the wrapped BitmapResource, wrapped by av_2.a, and then marks
 * the resource loaded.
 */
package com.google.android.libraries.geo.mapcore.internal.store.resource;

import android.graphics.Bitmap;

import com.google.android.libraries.navigation.internal.aab.av_2;
import com.google.android.libraries.navigation.internal.bitmapresource.BitmapResource;

final class BitmapResultTarget extends r7.c_2 {
    private final BitmapResource target;

    BitmapResultTarget(BitmapResource target) {
        this.target = target;
    }

    @Override
    public final void a(Bitmap bitmap) {
        BitmapResource resource = this.target;
        // Holding the resource's lock makes setting the bitmap and notifying one step for threads
        // that lock the same resource.
        synchronized (resource) {
            resource.setBitmap(av_2.a(bitmap));
            resource.notifyLoaded();
        }
    }
}
