/*
 * Builds a PolylineSimilarity resource store from seventeen injected a_2 holders, one for each
 * dependency. create only stores the holders, and nothing is read until a() calls
 * buildResourceStore. At that point six holders are read with a(): context, both RPC endpoints,
 * the load tracker and both executors. Nine go through ahj.c_2.a first. storageProvider and apiKey
 * are passed on unchanged. Every a() call builds a new store.
 */
package com.google.android.libraries.geo.mapcore.internal.store.resource;

import android.content.Context;

import com.google.android.libraries.navigation.internal.aab.ap_2;
import com.google.android.libraries.navigation.internal.ahj.f_2;
import com.google.android.libraries.navigation.internal.aig.a_2;
import com.google.android.libraries.navigation.internal.cache.CacheManager;
import com.google.android.libraries.navigation.internal.cacheproto.ResourceCacheParameters;
import com.google.android.libraries.navigation.internal.composite.BitmapCompositor;
import com.google.android.libraries.navigation.internal.events.EventReporter;
import com.google.android.libraries.navigation.internal.features.FeatureChecker;
import com.google.android.libraries.navigation.internal.fetchproto.ResourceFetch;
import com.google.android.libraries.navigation.internal.filecache.FileCache;
import com.google.android.libraries.navigation.internal.imagefetch.ImageFetchRequest;
import com.google.android.libraries.navigation.internal.imagefetch.ImageFetchResponse;
import com.google.android.libraries.navigation.internal.metrics.MetricsRecorder;
import com.google.android.libraries.navigation.internal.observers.ResourceObserver;
import com.google.android.libraries.navigation.internal.resourceload.ResourceLoadTracker;
import com.google.android.libraries.navigation.internal.rpc.RpcClient;
import com.google.android.libraries.navigation.internal.rpc.RpcStub;
import com.google.android.libraries.navigation.internal.storeproto.ResourceStoreParameters;

import java.util.concurrent.Executor;

public final class ResourceStoreFactory implements f_2 {
    /**
     * Read with a() each time a store is built; the store gets the Context itself.
     */
    private final a_2<Context> context;
    /**
     * Holds the RpcClient for ResourceFetch requests and responses. It is read with a() at build
     * time.
     */
    private final a_2<RpcClient<ResourceFetch.Request, ResourceFetch.Response>> requestDispatcher;
    /**
     * Holds an RpcStub for ImageFetchRequest to ImageFetchResponse calls, read with a() at build
     * time.
     */
    private final a_2<RpcStub<ImageFetchRequest, ImageFetchResponse>> cacheRegistry;
    /**
     * Holds a ResourceLoadTracker, read with a() at build time.
     */
    private final a_2<ResourceLoadTracker> resourceConfig;
    /**
     * Holds a CacheManager. It goes through ahj.c_2.a into the ahg.a_2 type that
     * createResourceStore takes, and is not read with a() here.
     */
    private final a_2<CacheManager> memoryLimiter;
    /**
     * Holds a FileCache. This same holder is handed to the store without conversion.
     */
    private final a_2<FileCache> storageProvider;
    /**
     * The background and UI executors have the same a_2<Executor> type. If they were swapped in
     * create, the constructor or createResourceStore, the code would still compile, so their order
     * must match in all three.
     */
    private final a_2<Executor> backgroundExecutor;
    /**
     * Read with a() at build time and passed as the argument right after the background executor.
     */
    private final a_2<Executor> uiExecutor;
    /**
     * Holds an ap_2 around a BitmapCompositor and is converted with ahj.c_2.a.
     */
    private final a_2<ap_2<BitmapCompositor>> bitmapTransformProvider;
    /**
     * Holds a MetricsRecorder and is converted with ahj.c_2.a.
     */
    private final a_2<MetricsRecorder> resourceProvider;
    /**
     * Holds a ResourceObserver and is converted with ahj.c_2.a.
     */
    private final a_2<ResourceObserver> networkProvider;
    /**
     * Holds a com.bumptech.glide.j_2 and is converted with ahj.c_2.a.
     */
    private final a_2<com.bumptech.glide.j_2> requestManagerProvider;
    /**
     * Holds the API key string. Like storageProvider, it reaches the store as this same holder.
     */
    private final a_2<String> apiKey;
    /**
     * Holds an EventReporter and is converted with ahj.c_2.a.
     */
    private final a_2<EventReporter> keyProvider;
    /**
     * Holds ResourceCacheParameters and is converted with ahj.c_2.a.
     */
    private final a_2<ResourceCacheParameters> configProvider;
    /**
     * Holds ResourceStoreParameters and is converted with ahj.c_2.a.
     */
    private final a_2<ResourceStoreParameters> permissionProvider;
    /**
     * Holds a FeatureChecker and is converted with ahj.c_2.a.
     */
    private final a_2<FeatureChecker> preferenceProvider;

    /**
     * Private, so instances come only from create.
     */
    private ResourceStoreFactory(a_2<Context> context,
            a_2<RpcClient<ResourceFetch.Request, ResourceFetch.Response>> requestDispatcher,
            a_2<RpcStub<ImageFetchRequest, ImageFetchResponse>> cacheRegistry,
            a_2<ResourceLoadTracker> resourceConfig, a_2<CacheManager> memoryLimiter,
            a_2<FileCache> storageProvider, a_2<Executor> backgroundExecutor, a_2<Executor> uiExecutor,
            a_2<ap_2<BitmapCompositor>> bitmapTransformProvider, a_2<MetricsRecorder> resourceProvider,
            a_2<ResourceObserver> networkProvider, a_2<com.bumptech.glide.j_2> requestManagerProvider,
            a_2<String> apiKey, a_2<EventReporter> keyProvider, a_2<ResourceCacheParameters> configProvider,
            a_2<ResourceStoreParameters> permissionProvider, a_2<FeatureChecker> preferenceProvider) {
        this.context = context;
        this.requestDispatcher = requestDispatcher;
        this.cacheRegistry = cacheRegistry;
        this.resourceConfig = resourceConfig;
        this.memoryLimiter = memoryLimiter;
        this.storageProvider = storageProvider;
        this.backgroundExecutor = backgroundExecutor;
        this.uiExecutor = uiExecutor;
        this.bitmapTransformProvider = bitmapTransformProvider;
        this.resourceProvider = resourceProvider;
        this.networkProvider = networkProvider;
        this.requestManagerProvider = requestManagerProvider;
        this.apiKey = apiKey;
        this.keyProvider = keyProvider;
        this.configProvider = configProvider;
        this.permissionProvider = permissionProvider;
        this.preferenceProvider = preferenceProvider;
    }

    /**
     * Forwards its arguments in the same order to the PolylineSimilarity constructor.
     * storageProvider and apiKey keep the aig.a_2 type, while the converted dependencies arrive as
     * ahg.a_2.
     */
    private static PolylineSimilarity createResourceStore(Context context,
            RpcClient<ResourceFetch.Request, ResourceFetch.Response> requestDispatcher,
            RpcStub<ImageFetchRequest, ImageFetchResponse> cacheRegistry,
            ResourceLoadTracker resourceConfig,
            com.google.android.libraries.navigation.internal.ahg.a_2<CacheManager> memoryLimiter,
            a_2<FileCache> storageProvider, Executor backgroundExecutor, Executor uiExecutor,
            com.google.android.libraries.navigation.internal.ahg.a_2<ap_2<BitmapCompositor>> bitmapTransformProvider,
            com.google.android.libraries.navigation.internal.ahg.a_2<MetricsRecorder> resourceProvider,
            com.google.android.libraries.navigation.internal.ahg.a_2<ResourceObserver> networkProvider,
            com.google.android.libraries.navigation.internal.ahg.a_2<com.bumptech.glide.j_2> requestManagerProvider,
            a_2<String> apiKey,
            com.google.android.libraries.navigation.internal.ahg.a_2<EventReporter> keyProvider,
            com.google.android.libraries.navigation.internal.ahg.a_2<ResourceCacheParameters> configProvider,
            com.google.android.libraries.navigation.internal.ahg.a_2<ResourceStoreParameters> permissionProvider,
            com.google.android.libraries.navigation.internal.ahg.a_2<FeatureChecker> preferenceProvider) {
        // The constructor call is positional, so reordering parameters here without matching the
        // constructor would pass a dependency into the wrong slot.
        return new PolylineSimilarity(context, requestDispatcher, cacheRegistry, resourceConfig, memoryLimiter, storageProvider, backgroundExecutor, uiExecutor, bitmapTransformProvider, resourceProvider, networkProvider, requestManagerProvider, apiKey, keyProvider, configProvider, permissionProvider, preferenceProvider);
    }

    /**
     * Stores the holders without reading any of them. Nothing is resolved until a() runs.
     */
    public static ResourceStoreFactory create(a_2<Context> context,
            a_2<RpcClient<ResourceFetch.Request, ResourceFetch.Response>> requestDispatcher,
            a_2<RpcStub<ImageFetchRequest, ImageFetchResponse>> cacheRegistry,
            a_2<ResourceLoadTracker> resourceConfig, a_2<CacheManager> memoryLimiter,
            a_2<FileCache> storageProvider, a_2<Executor> backgroundExecutor, a_2<Executor> uiExecutor,
            a_2<ap_2<BitmapCompositor>> bitmapTransformProvider, a_2<MetricsRecorder> resourceProvider,
            a_2<ResourceObserver> networkProvider, a_2<com.bumptech.glide.j_2> requestManagerProvider,
            a_2<String> apiKey, a_2<EventReporter> keyProvider, a_2<ResourceCacheParameters> configProvider,
            a_2<ResourceStoreParameters> permissionProvider, a_2<FeatureChecker> preferenceProvider) {
        return new ResourceStoreFactory(context, requestDispatcher, cacheRegistry, resourceConfig, memoryLimiter, storageProvider, backgroundExecutor, uiExecutor, bitmapTransformProvider, resourceProvider, networkProvider, requestManagerProvider, apiKey, keyProvider, configProvider, permissionProvider, preferenceProvider);
    }

    /**
     * Each call builds a new store, so sharing one store is left to the caller.
     */
    @Override
    public final Object a() {
        return buildResourceStore();
    }

    private final PolylineSimilarity buildResourceStore() {
        // The six holders read with a() are resolved now, on the thread that calls a().
        return createResourceStore(this.context.a(), this.requestDispatcher.a(), this.cacheRegistry.a(), this.resourceConfig.a(),
                com.google.android.libraries.navigation.internal.ahj.c_2.a(this.memoryLimiter), this.storageProvider,
                this.backgroundExecutor.a(), this.uiExecutor.a(),
                com.google.android.libraries.navigation.internal.ahj.c_2.a(this.bitmapTransformProvider),
                com.google.android.libraries.navigation.internal.ahj.c_2.a(this.resourceProvider),
                com.google.android.libraries.navigation.internal.ahj.c_2.a(this.networkProvider),
                com.google.android.libraries.navigation.internal.ahj.c_2.a(this.requestManagerProvider), this.apiKey,
                com.google.android.libraries.navigation.internal.ahj.c_2.a(this.keyProvider),
                com.google.android.libraries.navigation.internal.ahj.c_2.a(this.configProvider),
                com.google.android.libraries.navigation.internal.ahj.c_2.a(this.permissionProvider),
                com.google.android.libraries.navigation.internal.ahj.c_2.a(this.preferenceProvider));
    }
}
