package com.google.android.libraries.navigation.internal.time

import android.content.Context
import java.util.Locale

internal class LocaleResolver internal constructor() {
    /** Gets the first locale of the context's configuration. */
    fun getLocale(context: Context): Locale {
        val resources = context.resources
        val configuration = resources.configuration
        // Only the first entry of the configuration's locale list is used; later preferences are
        // ignored.
        return configuration.locales[0]
    }
}
