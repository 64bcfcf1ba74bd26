/*
 * Each call to a creates a new ManagedCache from String keys to soft references of BitmapResource,
 * with size argument 32 and the name RESOURCE_MANAGER_SOFT_RESOURCE.
 */
package com.google.android.libraries.geo.mapcore.internal.store.resource;

import com.google.android.libraries.navigation.internal.aab.cd_2;
import com.google.android.libraries.navigation.internal.ahg.a_2;
import com.google.android.libraries.navigation.internal.bitmapresource.BitmapResource;
import com.google.android.libraries.navigation.internal.cache.CacheManager;
import com.google.android.libraries.navigation.internal.cache.ManagedCache;

import java.lang.ref.SoftReference;

final class SoftResourceCacheProvider implements cd_2 {
    private final a_2 factory;

    SoftResourceCacheProvider(a_2 factory) {
        this.factory = factory;
    }

    private ManagedCache<String, SoftReference<BitmapResource>> createCache() {
        // The factory holder is read again for every new cache, and its result is cast to
        // CacheManager.
        return new ManagedCache<>(32, ManagedCache.CacheName.RESOURCE_MANAGER_SOFT_RESOURCE, (CacheManager) this.factory.a());
    }

    @Override
    public final Object a() {
        return createCache();
    }
}
