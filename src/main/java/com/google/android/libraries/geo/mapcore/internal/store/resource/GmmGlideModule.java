/*
 * Sets up Glide from client parameters: disk cache and its strategy, memory cache and bitmap pool
 * sizing, and the model loaders. applyOptions resolves the disk cache factory first. Only when a
 * factory exists does it choose z4.a_2.c, install the factory and schedule a disk-cache warm-up;
 * otherwise it chooses z4.a_2.b. It then sizes memory through a b5.i_2 calculator, optionally
 * scaled by a percentage. registerComponents adds AuthorizedUriLoader for Uri inputs and
 * CronetStreamLoader for g_2 inputs, both producing InputStream.
 */
package com.google.android.libraries.geo.mapcore.internal.store.resource;

import android.content.Context;
import android.net.Uri;

import b5.a_2;

import com.bumptech.glide.Registry;
import com.google.android.libraries.navigation.internal.cacheproto.ResourceCacheParameters;
import com.google.android.libraries.navigation.internal.clientparams.ClientParameters;
import com.google.android.libraries.navigation.internal.clientparams.ClientParametersComponent;
import com.google.android.libraries.navigation.internal.component.ComponentLookup;
import com.google.android.libraries.navigation.internal.diskcache.DiskCacheInitializer;
import com.google.android.libraries.navigation.internal.diskcache.ResourceDiskCache;
import com.google.android.libraries.navigation.internal.executors.BackgroundExecutorComponent;
import com.google.android.libraries.navigation.internal.startup.StartupTaskRunner;
import com.google.android.libraries.navigation.internal.storage.StorageAccess;

import java.io.InputStream;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import m5.b_2;

public class GmmGlideModule implements b_2 {
    private static final com.google.android.libraries.navigation.internal.aaf.g_2 logger = com.google.android.libraries.navigation.internal.aaf.g_2.a("com/google/android/libraries/geo/mapcore/internal/store/resource/GmmGlideModule");
    /**
     * Set only by obtainCacheFactory. Stays null when the disk cache is disabled.
     */
    private a_2.a_3 cacheFactory;
    /**
     * Set to true before the enabled check, so a disabled result is remembered and later calls
     * return null without rereading parameters.
     */
    private boolean initialized = false;

    // Resolved only once; stays null when the disk cache is disabled by the client parameters.
    private synchronized a_2.a_3 obtainCacheFactory() {
        if (!this.initialized) {
            this.initialized = true;
            if (!ComponentLookup.get(ClientParametersComponent.class).clientParameters().resourceParameters().glideDiskCacheEnabled) {
                return null;
            }
            // Passes ResourceProviderFunction.INSTANCE, whose a wraps a ResourceDiskCache in a
            // ConstantCacheBuilder, and casts the result to the factory type.
            this.cacheFactory = (a_2.a_3) ComponentLookup.get(ResourceDiskCache.Component.class).resourceDiskCache().a(ResourceProviderFunction.INSTANCE).b();
        }
        return this.cacheFactory;
    }

    /**
     * Schedules the warm-up on the background executor for the ON_STARTUP_FULLY_COMPLETE phase, so
     * disk work waits until startup has fully completed.
     */
    private static void scheduleCacheWarmup(final Context context) {
        StartupTaskRunner startupHooks = ComponentLookup.get(StartupTaskRunner.Component.class).startupTaskRunner();
        Executor backgroundExecutor = ComponentLookup.get(BackgroundExecutorComponent.class).backgroundExecutor();
        startupHooks.schedule(new Runnable() {
            @Override
            public final void run() {
                StorageAccess storageAccess = ComponentLookup.get(StorageAccess.Component.class).storageAccess();
                DiskCacheInitializer warmupResourceDiskCache = new DiskCacheInitializer(u1.w_2.e(context), storageAccess);
                try {
                    // Blocks the background task until start() finishes. An interruption or
                    // execution failure just ends the task.
                    warmupResourceDiskCache.start().get();
                } catch (InterruptedException | ExecutionException unused) {
                }
            }
        }, backgroundExecutor, StartupTaskRunner.Phase.ON_STARTUP_FULLY_COMPLETE);
    }

    @Override
    public void applyOptions(final Context context, com.bumptech.glide.c_2 glideBuilder) {
        ClientParameters config = ComponentLookup.get(ClientParametersComponent.class).clientParameters();
        a_2.a_3 cacheFactory = obtainCacheFactory();
        if (cacheFactory != null) {
            glideBuilder.d(new o5.i_2().g(z4.a_2.c));
            glideBuilder.e(cacheFactory);
            scheduleCacheWarmup(context);
        } else {
            glideBuilder.d(new o5.i_2().g(z4.a_2.b));
        }
        b5.i_2.a_2 builder = new b5.i_2.a_2(context);
        // A negative value keeps the builder's default. Otherwise the count is capped at 2, so 5
        // becomes 2 and 1 stays 1.
        if (config.resourceParameters().memoryCacheScreens >= 0) {
            builder.c(Math.min(2, config.resourceParameters().memoryCacheScreens));
        }
        // Same rule with a cap of 4: 6 becomes 4, 3 stays 3, and -1 keeps the default.
        if (config.resourceParameters().bitmapPoolScreens >= 0) {
            builder.b(Math.min(4, config.resourceParameters().bitmapPoolScreens));
        }
        b5.i_2 calculator = builder.a();
        glideBuilder.h(calculator);
        glideBuilder.f(false);
        ResourceCacheParameters resourceConfig = config.resourceCacheConfig();
        int memoryCachePercentage = resourceConfig.cacheSizePercent;
        // Percentage scaling happens only when sizing is enabled or forced. Otherwise no memory
        // cache or bitmap pool is installed here.
        if (isCachingEnabled(resourceConfig)) {
            // The long cast makes the multiply happen before the divide. With calculator.d() at
            // 40000000 and 50 percent, the result is 40000000*50/100 = 20000000, and a small
            // percentage is not first cut to zero.
            glideBuilder.g(new b5.g_2(calculator.d() * (long) memoryCachePercentage / 100L));
            glideBuilder.b(new a5.j_2(calculator.b() * (long) memoryCachePercentage / 100L));
        }
    }

    @Override
    public void registerComponents(Context context, com.bumptech.glide.b_2 glide, Registry registry) {
        registry.o(Uri.class, InputStream.class, new AuthorizedUriLoader.AuthorizedUriLoaderFactory());
        registry.s(d5.g_2.class, InputStream.class, new CronetStreamLoader.CronetStreamLoaderFactory());
    }

    /**
     * Either flag is enough, so a forced setting turns on scaling even when sizing is not enabled.
     */
    private static boolean isCachingEnabled(ResourceCacheParameters config) {
        return config.cacheSizingEnabled || config.cacheSizingForced;
    }
}
