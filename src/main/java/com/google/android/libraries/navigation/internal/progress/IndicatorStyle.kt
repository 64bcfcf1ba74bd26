package com.google.android.libraries.navigation.internal.progress

import com.google.android.libraries.navigation.internal.views.PropertyKey

/** The property keys associated with progress indicators.  */
internal enum class IndicatorStyle : PropertyKey {
    /** Boolean.  */
    INDETERMINATE,

    /** Color. Color of the progress indicator.  */
    INDICATOR_COLOR,

    /** Dimension. Size of the indicator.  */
    INDICATOR_SIZE,

    /** Color. Color of the track.  */
    TRACK_COLOR,

    /** Dimension. Track thickness.  */
    TRACK_THICKNESS
}
