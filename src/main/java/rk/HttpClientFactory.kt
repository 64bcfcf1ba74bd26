package rk

import android.content.Context
import okhttp3.Cache
import okhttp3.OkHttpClient
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * OkHttp clients for the app's web services; with useCache, responses are kept in the app cache.
 */
object HttpClientFactory {
    private const val CACHE_SIZE = 5L * 1024 * 1024

    @JvmStatic
    fun create(context: Context, useCache: Boolean): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
        if (useCache) builder.cache(Cache(File(context.cacheDir, "http"), CACHE_SIZE))
        return builder.build()
    }
}
