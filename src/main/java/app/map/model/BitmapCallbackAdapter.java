/*
 * Adapts the ck_2 callback type to MapController.BitmapCallback, sending onBitmap either a bitmap
 * given directly or one taken out of a k_2 future.
 */
package app.map.model;

import android.graphics.Bitmap;

import com.google.android.libraries.navigation.internal.nx.k_2;
import com.google.android.libraries.navigation.internal.nx.o_2;
import com.google.android.libraries.navigation.internal.ol.ck_2;

final class BitmapCallbackAdapter extends ck_2 {
    private final MapController.BitmapCallback delegate;

    @Override
    public final void a(Bitmap bitmap) {
        delegate.onBitmap(bitmap);
    }

    @Override
    public final void a(k_2 future) {
        // The cast throws ClassCastException if the future's result is not a Bitmap, and a null
        // result passes through to onBitmap as null.
        delegate.onBitmap((Bitmap) o_2.a(future));
    }

    BitmapCallbackAdapter(MapController.BitmapCallback delegate) {
        this.delegate = delegate;
    }
}
