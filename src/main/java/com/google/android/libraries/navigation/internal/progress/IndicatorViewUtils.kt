package com.google.android.libraries.navigation.internal.progress

import android.view.View
import com.google.android.libraries.navigation.internal.binders.Dispatchers
import com.google.android.libraries.navigation.internal.indicator.IndicatorViewHolder

/** Utility class for indicator views. */
class IndicatorViewUtils {

    /**
     * defaultIndicator is created once, with the companion, and uses Dispatchers.DEFAULT. Every
     * property built by IndicatorProperties shares it.
     */
    companion object {

        /**
         * Static factory
         */
        val factory = IndicatorProperties()

        /**
         * Default property binding used by the indicator properties.
         */
        val defaultIndicator: IndicatorPropertyBinding =
            IndicatorPropertyBinding(IndicatorViewUtils(), Dispatchers.DEFAULT)

        /**
         * Returns false for views that are not indicator views; an indicator view is not supported
         * here and throws [NoSuchMethodError].
         *
         * @param index the index of the view
         * @param view the view to check
         */
        fun isIndicatorView(index: Int, view: View): Boolean {
            // index is never read; only the view's type decides the result.
            if (view is IndicatorViewHolder) {
                throw NoSuchMethodError()
            }
            return false
        }
    }
}
