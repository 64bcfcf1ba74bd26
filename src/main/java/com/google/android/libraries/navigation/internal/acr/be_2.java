/*
 * Exposes a bitmap to the renderer through the cd_2.a_2 interface and handles its return. A
 * returned bitmap is first passed to the owner for release and then reported to the listener, both
 * on the owner's executor.
 */
package com.google.android.libraries.navigation.internal.acr;

import android.graphics.Bitmap;

import com.google.android.libraries.geo.mapcore.renderer.cd_2;
import com.google.android.libraries.navigation.internal.ol.ch;

import java.nio.ByteBuffer;
import java.util.concurrent.Executor;

final class be_2 implements cd_2.a_2 {

    private final Bitmap a;
    private final boolean b;
    private final ch c;
    private final bb_2 d;

    be_2(bb_2 owner, Bitmap bitmap, boolean needsRecycle, ch listener) {
        this.d = owner;
        this.a = bitmap;
        this.b = needsRecycle;
        this.c = listener;
    }

    @Override
    public final Bitmap a() {
        return this.a;
    }

    @Override
    public final ByteBuffer a(int i) {
        // No buffer form is offered, so callers get null for every index.
        return null;
    }

    @Override
    public final void a(Bitmap bitmap) {
        Executor executor = this.d.b;
        boolean needsRecycle = this.b;
        executor.execute(() -> {
            d.a(bitmap, needsRecycle);
            d.a(c, bitmap);
        });
    }
}
