/*
 * Turns g_2 models into InputStream load data through a ChromiumUrlLoader stream loader. That
 * loader uses the request factory from GlideCronetRequestFactory's component. A NetworkBlocker is
 * checked on each request and can refuse the load by returning null. handles accepts every model,
 * so no g_2 input is turned away before that check.
 */
package com.google.android.libraries.geo.mapcore.internal.store.resource;

import com.bumptech.glide.integration.cronet.ChromiumUrlLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.google.android.libraries.navigation.internal.component.ComponentLookup;
import com.google.android.libraries.navigation.internal.network.NetworkBlocker;

import java.io.InputStream;

import d5.g_2;
import d5.n_2;
import d5.o_2;
import d5.r_2;

public class CronetStreamLoader implements n_2<g_2, InputStream> {
    private static final com.google.android.libraries.navigation.internal.aaf.g_2 logger = com.google.android.libraries.navigation.internal.aaf.g_2.a("com/google/android/libraries/geo/mapcore/internal/store/resource/j");
    private final n_2<g_2, InputStream> delegate;
    /**
     * Checked on each call rather than once, so a block set after construction still stops later
     * loads.
     */
    private final NetworkBlocker killSwitch = ComponentLookup.get(NetworkBlocker.Component.class).networkBlocker();

    public static final class CronetStreamLoaderFactory implements o_2<g_2, InputStream> {
        @Override
        public final n_2<g_2, InputStream> build(r_2 multiFactory) {
            return new CronetStreamLoader(multiFactory);
        }

        @Override
        public final void teardown() {
        }
    }

    public CronetStreamLoader(r_2 factory) {
        // The r_2 is cast through Object to MultiModelLoaderFactory so that ChromiumUrlLoader's
        // factory can build the delegate from it. Passing null as the second argument leaves that
        // option unset.
        this.delegate = new ChromiumUrlLoader.StreamFactory(
                ComponentLookup.get(GlideCronetRequestFactory.CronetRequestFactoryComponent.class).createRequestFactory(),
                null).build((MultiModelLoaderFactory) (Object) factory);
    }

    public n_2.a_2<InputStream> loadStreamData(g_2 model, int width, int height, x4.g_2 options) {
        if (this.killSwitch.isBlocked()) {
            return null;
        }
        return this.delegate.buildLoadData(model, width, height, options);
    }

    @Override
    public n_2.a_2<InputStream> buildLoadData(g_2 model, int width, int height, x4.g_2 options) {
        return loadStreamData(model, width, height, options);
    }

    @Override
    public boolean handles(g_2 model) {
        return true;
    }
}
