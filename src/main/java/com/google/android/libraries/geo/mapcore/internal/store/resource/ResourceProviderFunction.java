/*
 * A single stateless instance whose a casts its argument to ResourceDiskCache and wraps it in a
 * ConstantCacheBuilder. GmmGlideModule passes it when resolving the disk cache factory.
 */
package com.google.android.libraries.geo.mapcore.internal.store.resource;

import com.google.android.libraries.navigation.internal.aab.ae_2;
import com.google.android.libraries.navigation.internal.diskcache.ResourceDiskCache;

public final class ResourceProviderFunction implements ae_2 {
    public static final ResourceProviderFunction INSTANCE = new ResourceProviderFunction();

    @Override
    public final Object a(Object o) {
        return new ConstantCacheBuilder((ResourceDiskCache) o);
    }
}
