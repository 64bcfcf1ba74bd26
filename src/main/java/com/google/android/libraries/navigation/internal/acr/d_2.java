/*
 * Adapts a TileSource to the named tile-provider interface, turning its results into raw byte
 * arrays.
 */
package com.google.android.libraries.navigation.internal.acr;

import com.google.android.libraries.navigation.internal.acj.n_2;
import com.google.android.libraries.navigation.internal.qe.bq_2;

import java.util.Locale;

import app.parcel.BytesData;
import app.parcel.TileSource;

final class d_2 implements bq_2 {

    /**
     * Name of the tile provider as known to Phoenix.
     */
    private final String a;

    /**
     * The tile provider to adapt.
     */
    private final TileSource b;

    d_2(String name, TileSource tileProvider) {
        this.a = name;
        this.b = tileProvider;
    }

    @Override
    public final String a() {
        return this.a;
    }

    @Override
    public final byte[] a(int x, int y, int zoom) {
        BytesData tile = null;
        try {
            tile = this.b.getTile(x, y, zoom);
        } catch (RuntimeException e) {
            n_2.a(String.format(Locale.US, "Failed to get tile (%d, %d, %d) from TileProvider", Integer.valueOf(x), Integer.valueOf(y), Integer.valueOf(zoom)), e);
        }
        // Null and empty results stay distinct: null means no tile, while an empty tile becomes a
        // zero-length array.
        if (tile == null) {
            return null;
        } else if (tile.isEmpty()) {
            return new byte[0];
        } else {
            return tile.data;
        }
    }
}
