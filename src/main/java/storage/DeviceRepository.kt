package storage

import android.content.Context

/**
 * The route shared into the app by a link, kept as its JSON text.
 */
object DeviceRepository {
    private const val PREFS = "shared_route"
    private const val KEY = "shared_route_json"

    /**
     * An empty string when no route was shared.
     */
    @JvmStatic
    fun getSharedRoute(context: Context): String =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, "") ?: ""

    @JvmStatic
    fun clearSharedRoute(context: Context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove(KEY).apply()
    }
}
