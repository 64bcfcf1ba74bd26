/*
 * Loads https URIs that TrustedUrls accepts, adding a bearer token when the auth manager's current
 * account allows it. The factory builds each loader around a delegate that takes g_2 models to
 * InputStream. Each accepted URI becomes a g_2 built from its string and goes to that delegate.
 * handles and buildAuthorizedLoadData share isHttpsPhotoUri, so any URI the loader claims is one
 * it will build data for.
 */
package com.google.android.libraries.geo.mapcore.internal.store.resource;

import android.net.Uri;
import android.os.StrictMode;

import com.google.android.libraries.navigation.internal.aab.e_2;
import com.google.android.libraries.navigation.internal.auth.AuthComponent;
import com.google.android.libraries.navigation.internal.auth.AuthTokenManager;
import com.google.android.libraries.navigation.internal.authtoken.AuthToken;
import com.google.android.libraries.navigation.internal.component.ComponentLookup;
import com.google.android.libraries.navigation.internal.urls.TrustedUrls;

import java.io.InputStream;

import d5.g_2;
import d5.n_2;
import d5.o_2;
import d5.r_2;

public class AuthorizedUriLoader implements n_2<Uri, InputStream> {
    /**
     * Resolved from ComponentLookup once, when the loader is constructed, not on each request.
     */
    private final AuthTokenManager authManager = ComponentLookup.get(AuthComponent.class).authTokenManager();
    private final n_2<g_2, InputStream> delegate;
    private static final com.google.android.libraries.navigation.internal.aaf.g_2 logger = com.google.android.libraries.navigation.internal.aaf.g_2.a("com/google/android/libraries/geo/mapcore/internal/store/resource/f");
    /**
     * Evaluates to the scope with an oauth2: prefix, which is passed unchanged to getAuthToken.
     */
    private static final String PHOTOS_SCOPE = String.format("oauth2:%s", "https://www.googleapis.com/auth/photos.image.readonly");

    public static final class AuthorizedUriLoaderFactory implements o_2<Uri, InputStream> {
        @Override
        public final n_2<Uri, InputStream> build(r_2 multiFactory) {
            // Asks the multi-factory for the g_2-to-InputStream loader that every request built
            // here is forwarded to.
            return new AuthorizedUriLoader(multiFactory.d(g_2.class, InputStream.class));
        }

        @Override
        public final void teardown() {
        }
    }

    public AuthorizedUriLoader(n_2<g_2, InputStream> delegate) {
        this.delegate = delegate;
    }

    /**
     * Returns null for URIs rejected by isHttpsPhotoUri. Otherwise the token is read with
     * blockingGetValue on the calling thread, so this call can block.
     */
    public n_2.a_2<InputStream> buildAuthorizedLoadData(Uri uri, int width, int height, x4.g_2 options) {
        if (!isHttpsPhotoUri(uri)) {
            return null;
        }
        // When currentAccount().c() is false, no token is requested and the URI string is wrapped
        // without any header.
        if (!this.authManager.currentAccount().c()) {
            return this.delegate.buildLoadData(new g_2(uri.toString()), width, height, options);
        }
        AuthToken credentials = null;
        // An IllegalStateException from getAuthToken leaves credentials null, so the request goes
        // out below without a header.
        try {
            credentials = this.authManager.getAuthToken(PHOTOS_SCOPE);
        } catch (IllegalStateException unused) {
        }
        String uriAsString = uri.toString();
        // Fetching the token value may need the network, so it is allowed for this call only.
        StrictMode.ThreadPolicy oldPolicy = StrictMode.getThreadPolicy();
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(oldPolicy).permitNetwork().build());
        String token = credentials != null ? credentials.blockingGetValue() : null;
        // Puts back the caller's policy, so the network permission covers only the token fetch.
        StrictMode.setThreadPolicy(oldPolicy);
        // With a token, the g_2 carries one header, Authorization set to "Bearer " plus the token.
        // A null from either step gives a g_2 holding only the URI string.
        g_2 urlWithAmlBearer = token != null ? new g_2(uriAsString, new d5.j_2.a_2().b("Authorization", String.format("Bearer %s", token)).c()) : new g_2(uriAsString);
        return this.delegate.buildLoadData(urlWithAmlBearer, width, height, options);
    }

    private static boolean isHttpsPhotoUri(Uri uri) {
        String scheme = uri.getScheme();
        if (scheme == null) {
            return false;
        }
        // A URI with no scheme is rejected first. Otherwise e_2.a must match the scheme against
        // "https" and TrustedUrls must accept the full string.
        return e_2.a("https", scheme) && TrustedUrls.isTrusted(uri.toString());
    }

    @Override
    public n_2.a_2<InputStream> buildLoadData(Uri uri, int width, int height, x4.g_2 options) {
        return buildAuthorizedLoadData(uri, width, height, options);
    }

    @Override
    public boolean handles(Uri uri) {
        return isHttpsPhotoUri(uri);
    }
}
