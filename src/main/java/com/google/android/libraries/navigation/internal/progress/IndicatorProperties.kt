package com.google.android.libraries.navigation.internal.progress

import com.google.android.libraries.navigation.internal.views.LayoutProperties
import com.google.android.libraries.navigation.internal.views.ViewModel2
import com.google.android.libraries.navigation.internal.properties.CompoundProperty
import com.google.android.libraries.navigation.internal.properties.Property
import com.google.android.libraries.navigation.internal.properties.ViewProperty
import com.google.android.libraries.navigation.internal.values.Color
import com.google.android.libraries.navigation.internal.values.Dimension
import com.google.android.libraries.navigation.internal.indicator.IndicatorViewImpl

class IndicatorProperties internal constructor() {

    companion object {
        /**
         * Defines a compound property backed by the indicator view class.
         *
         * @param <T> the [ViewModel2] type containing data for this component.
         */
        fun <T : ViewModel2> compound(vararg viewProperties: ViewProperty<T>): CompoundProperty<T> {
            // Every compound built here targets IndicatorViewImpl, whatever properties are passed.
            return CompoundProperty(
                IndicatorViewImpl::class.java,
                *viewProperties
            )
        }

        /**
         * Sets whether the indicator is indeterminate.
         *
         * @param <T> the [ViewModel2] type containing data for this component.
         */
        fun <T : ViewModel2> indeterminate(indeterminate: Boolean): Property<T> {
            // Each setter in this class pairs an IndicatorStyle key with its value and the shared
            // defaultIndicator binding. All indicator properties therefore use one binding.
            return LayoutProperties.of(
                IndicatorStyle.INDETERMINATE,
                indeterminate,
                IndicatorViewUtils.defaultIndicator
            )
        }

        /**
         * Specifies the indicator color -- the color that fills in the progress.
         *
         * @param <T> the [ViewModel2] type containing data for this component.
         */
        fun <T : ViewModel2> indicatorColor(color: Color): Property<T> {
            // This color fills the progress only; the track's color is the separate TRACK_COLOR
            // key.
            return LayoutProperties.of(
                IndicatorStyle.INDICATOR_COLOR,
                color,
                IndicatorViewUtils.defaultIndicator
            )
        }

        /** Specifies the size of the indicator.  */
        fun <T : ViewModel2> indicatorSize(size: Dimension): Property<T> {
            // Takes any Dimension; createIndicator passes Dp.of(20.0).
            return LayoutProperties.of(
                IndicatorStyle.INDICATOR_SIZE,
                size,
                IndicatorViewUtils.defaultIndicator
            )
        }

        /**
         * Specifies the thickness of the indicator's track.
         *
         * @param <T> the [ViewModel2] type containing data for this component.
         */
        fun <T : ViewModel2> trackThickness(thickness: Dimension): Property<T> {
            // Takes any Dimension; createIndicator passes Dp.of(2.0).
            return LayoutProperties.of(
                IndicatorStyle.TRACK_THICKNESS,
                thickness,
                IndicatorViewUtils.defaultIndicator
            )
        }
    }
}
