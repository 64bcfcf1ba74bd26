package app.navigation5;

import android.content.Context;

import app.navigator.Navigator;
import java.util.Objects;
import app.navigation.service.NavigationServiceConnection;

/**
 * Factory that provides instances of {@link Navigator}
 */
public final class ClientFactory {
    /**
     * A single shared instance; the factory holds no state.
     */
    public static final ClientFactory INSTANCE = new ClientFactory();

    /**
     * @param ctx the context passed to the created helper
     * @return an instance of {@link Navigator}
     */
    public Navigator createCacheHelper(final Context ctx) {
        // A null context fails here, before a connection is made. The helper returned is a
        // NavigationServiceConnection.
        Objects.requireNonNull(ctx, "context");
        return new NavigationServiceConnection(ctx);
    }
}
