/*
 * Reads and changes the app's language, compares language tags by their base code against six
 * supported codes, and builds map bounds around a route's polyline. setAppLocale reads the current
 * locales through appLocales and acts only when the first one's base code differs from the
 * requested one. The matching helpers normalize both sides before comparing.
 */
package analytics

import android.app.Activity
import android.app.LocaleManager
import android.content.Context
import android.os.Build
import android.os.LocaleList
import com.google.android.gms.maps.model.LatLngBounds
import models.LatLng
import navigation.route.RouteTrace
import java.util.Locale

object LocaleHelper {

    /** The app's locales: the per-app locales from Android 13, the resources' locales below it. */
    fun Context.appLocales(): LocaleList =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            getSystemService(LocaleManager::class.java).applicationLocales else resources.configuration.locales

    fun Activity.setAppLocale(
        lang: String,
        loader: ((Boolean) -> Unit)
    ) {
        val current = appLocales()
        // An empty list counts as a change, while "en-US" against "en_GB" gives "en" on both
        // sides, so nothing is applied and loader is not called.
        if (current.isEmpty || current.get(0).toString().normalizeLanguage() != lang.normalizeLanguage()) {
            loader.invoke(true)
            // Android 13+ stores per-app locales in the framework; older versions update the app's
            // resources.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val manager = getSystemService(LocaleManager::class.java)
                manager.applicationLocales = LocaleList(Locale.forLanguageTag(lang))
            } else {
                resources.configuration.setLocale(Locale.forLanguageTag(lang))
                resources.updateConfiguration(resources.configuration, resources.displayMetrics)
            }
        }
    }

    fun String.isSupportedLanguage(): Boolean =
        normalizeLanguage().run {
            supportedLanguages().any { it.normalizeLanguage() == this }
        }

    /**
     * The JVM name keeps this from clashing with the extension below, which compiles to the same
     * signature taking a String.
     */
    @JvmName("normalizeLanguageOf")
    fun normalizeLanguage(s: String): String = s.normalizeLanguage()

    // Keeps only the part before the first '-' or '_' separator
    fun String.normalizeLanguage(): String =
        when {
            // A '-' wins over '_' when both occur, so "pt_BR-x" becomes "pt_BR" and "de_DE"
            // becomes "de", and a tag without either separator, such as "fr", is returned
            // unchanged.
            this.contains("-") || this.contains("_") -> {
                val divisor = if (this.contains("-")) '-' else '_'
                this.substringBefore(divisor, "")
            }
            else -> this
        }

    fun String.findSupportedLanguage(): String =
        normalizeLanguage().run {
            // Returns the list entry with the same base code, else the receiver untouched: "es-MX"
            // gives "es", while "ja-JP" stays "ja-JP".
            supportedLanguages().find { it.normalizeLanguage() == this } ?: this@findSupportedLanguage
        }

    fun supportedLanguages(): ArrayList<String> =
        arrayListOf(
            "it",
            "en",
            "es",
            "pt",
            "de",
            "fr",
        )

/**
 * Every polyline point widens the bounds; the Maps builder needs at least one point, or build
 * throws.
 */
fun buildPath(routeTrace: RouteTrace): LatLngBounds =
    LatLngBounds.Builder().apply {
        routeTrace.polyline.pointList.forEach {
            this.include(toLatLng(it))
        }
    }.build()

    /**
     * Copies latitude and longitude into the Maps SDK type.
     */
    private fun toLatLng(latLng: LatLng): com.google.android.gms.maps.model.LatLng =
        com.google.android.gms.maps.model.LatLng(latLng.latitude, latLng.longitude)
}
