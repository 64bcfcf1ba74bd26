/*
 * Every build call returns the same ResourceDiskCache passed in, so all callers share one cache
 * instance.
 */
package com.google.android.libraries.geo.mapcore.internal.store.resource;

import b5.a_2;

import com.google.android.libraries.navigation.internal.diskcache.ResourceDiskCache;

public final class ConstantCacheBuilder implements a_2.a_3 {
    private ResourceDiskCache cache;

    public ConstantCacheBuilder(ResourceDiskCache cache) {
        this.cache = cache;
    }

    @Override
    public final a_2 build() {
        return this.cache;
    }
}
