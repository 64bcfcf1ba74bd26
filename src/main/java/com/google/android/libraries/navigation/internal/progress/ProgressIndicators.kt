package com.google.android.libraries.navigation.internal.progress

import android.view.Gravity
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.google.android.libraries.navigation.internal.views.LayoutParam
import com.google.android.libraries.navigation.internal.views.LayoutProperties
import com.google.android.libraries.navigation.internal.views.ViewModel2
import com.google.android.libraries.navigation.internal.properties.CompoundProperty
import com.google.android.libraries.navigation.internal.properties.CompoundViewProperty
import com.google.android.libraries.navigation.internal.properties.ViewProperty
import com.google.android.libraries.navigation.internal.values.Color
import com.google.android.libraries.navigation.internal.values.Dp

object ProgressIndicators {
    /**
     * Creates an indeterminate Indicator with the specified color and properties.
     *
     * @param color the [Color] to use for the indicator.
     * @param viewProperties optional properties to customize the progress indicator.
     * @param <T> the [ViewModel2] type containing data for this component.
     *
     * @return a [CompoundProperty] object describing the Indicator.
     */
    @JvmStatic
    fun <T : ViewModel2> createIndicator(
        color: Color,
        vararg viewProperties: ViewProperty<T>
    ): CompoundProperty<T> {
        // Defaults are indeterminate, with a 20 dp size and a 2 dp track. The caller's properties
        // are placed after these defaults. An empty compound property ends the list.
        return buildIndicator(
            IndicatorProperties.indicatorColor<T>(color),
            IndicatorProperties.indeterminate<T>(true),
            IndicatorProperties.indicatorSize<T>(Dp.of(20.0)),
            IndicatorProperties.trackThickness<T>(Dp.of(2.0)),
            *viewProperties,
            emptyCompoundProperty<T>()
        )
    }

    /**
     * Builds an Indicator with wrap-content size and no gravity, followed by the given properties.
     *
     * @param viewProperties optional properties to customize the progress indicator.
     * @param <T> the [ViewModel2] type containing data for this component.
     *
     * @return a [CompoundProperty] object describing the Indicator.
     */
    private fun <T : ViewModel2> buildIndicator(
        vararg viewProperties: ViewProperty<T>
    ): CompoundProperty<T> {
        // Wrap_content width and height and NO_GRAVITY always come first. Every property passed in
        // is appended after them, in the given order.
        return IndicatorProperties.compound<T>(
            LayoutProperties.of(LayoutParam.LAYOUT_WIDTH, WRAP_CONTENT),
            LayoutProperties.of(LayoutParam.LAYOUT_HEIGHT, WRAP_CONTENT),
            LayoutProperties.of(LayoutParam.LAYOUT_GRAVITY, Gravity.NO_GRAVITY),
            *viewProperties
        )
    }

    /**
     * Returns an empty compound-view property typed for [T].
     */
    private fun <T : ViewModel2> emptyCompoundProperty(): CompoundViewProperty<T> {
        // Built from no arguments, so it carries no properties of its own.
        return CompoundViewProperty.of()
    }
}
