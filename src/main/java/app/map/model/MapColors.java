/*
 * Holds the navigation library's color resource ids for the accuracy circle, the floor picker and
 * a blue shade; these are ids to resolve through Resources, not color values.
 */
package app.map.model;

import com.google.android.libraries.navigation.R;

public final class MapColors {
    public static final int accuracyCircleFillColor = R.color.maps_accuracy_circle_fill_color;
    public static final int accuracyCircleLineColor = R.color.maps_accuracy_circle_line_color;
    public static final int floorPickerBlack = R.color.maps_floorpicker_black;
    public static final int floorPickerText = R.color.maps_floorpicker_text;
    public static final int quGoogleBlue500 = R.color.maps_qu_google_blue_500;
}
