/*
 * Exposes a main-thread dispatcher built on an asynchronous main-looper handler, or null if
 * building it throws; createHandler chooses reflective async creation or a plain Handler.
 */
package dispatch.android

import android.os.Handler
import android.os.Looper
import android.view.Choreographer

// Null when the main-thread dispatcher cannot be created.
@JvmField
val dispatcher: DispatcherBase? = try {
    AndroidDispatcher(
            Looper.getMainLooper().createHandler(
                    true)
    )
} catch (e: Throwable) {
    // Catching Throwable also covers reflection failures, such as a missing createAsync method.
    null
}

@Volatile
private var choreographer: Choreographer? = null

fun Looper.createHandler(async: Boolean): Handler {
    return if (async) {
        // Asynchronous handler obtained through Handler.createAsync.
        Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, this) as Handler
    } else {
        Handler(this)
    }
}
