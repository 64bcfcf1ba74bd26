/*
 * Merges several bitmaps into one for a PolylineSimilarity composite request, using the store's
 * BitmapCompositor. The values captured at construction make up the CompositeSpec passed with
 * every composite call. When the store's compositor holder reports c() false, compose returns null
 * without compositing.
 */
package com.google.android.libraries.geo.mapcore.internal.store.resource;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.google.android.libraries.navigation.internal.aab.ap_2;
import com.google.android.libraries.navigation.internal.aad.dy_2;
import com.google.android.libraries.navigation.internal.bitmapresource.BitmapResource;
import com.google.android.libraries.navigation.internal.composite.BitmapCompositor;
import com.google.android.libraries.navigation.internal.composite.CompositeSpec;
import com.google.android.libraries.navigation.internal.resourceload.ResourceLoadTracker;

final class ResourceBitmapTransformation extends PolylineSimilarity.CompositeRequest {
    private final PolylineSimilarity store;
    private final dy_2 dataKey;
    private final String signature;
    private final float density;
    private final int width;
    private final int height;
    private final int sampleSize;
    private final int quality;

    /**
     * The first five arguments go to the base request. Everything from dataKey on is kept only to
     * build the CompositeSpec.
     */
    ResourceBitmapTransformation(PolylineSimilarity resourceStore, BitmapResource target, int requestedWidth, int requestedHeight, ResourceLoadTracker resourceKey, Boolean cacheable, dy_2 dataKey, String signature, float density, int width, int height, int sampleSize, int quality) {
        super(target, requestedWidth, requestedHeight, resourceKey, cacheable);
        this.store = resourceStore;
        this.dataKey = dataKey;
        this.signature = signature;
        this.density = density;
        this.width = width;
        this.height = height;
        this.sampleSize = sampleSize;
        this.quality = quality;
    }

    @Override
    public final Bitmap compose(Bitmap[] bitmaps, Rect bounds) {
        // The compositor holder is fetched from the store twice, once for this check and once for
        // the call below. When c() is false, the result is null.
        if (!((ap_2) PolylineSimilarity.getBitmapCompositor(this.store).a()).c()) {
            return null;
        }
        CompositeSpec cacheKey = CompositeSpec.create(this.dataKey, this.signature, this.density, this.width, this.height, this.sampleSize, this.quality);
        return ((BitmapCompositor) ((ap_2) PolylineSimilarity.getBitmapCompositor(this.store).a()).a()).composite(cacheKey, bitmaps, bounds);
    }
}
