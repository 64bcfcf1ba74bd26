/*
 * Maps the navigation library's drawable resource ids for the map buttons, compass, markers, floor
 * picker, info window and watermarks onto camel-case constants for use from this package.
 */
package app.map.model;

import com.google.android.libraries.navigation.R;

/**
 * The myl and zoom buttons each come in a plain and a Wear form, and the left, middle, right and
 * standalone entries cover button placements; callers pick which one applies.
 */
public final class MapDrawables {
    public static final int blueDot = R.drawable.maps_blue_dot;
    public static final int btnLeft = R.drawable.maps_btn_left;
    public static final int btnMiddle = R.drawable.maps_btn_middle;
    public static final int btnMyl = R.drawable.maps_btn_myl;
    public static final int btnMylWear = R.drawable.maps_btn_myl_wear;
    public static final int btnRight = R.drawable.maps_btn_right;
    public static final int btnStandalone = R.drawable.maps_btn_standalone;
    public static final int btnZoomDown = R.drawable.maps_btn_zoom_down;
    public static final int btnZoomDownWear = R.drawable.maps_btn_zoom_down_wear;
    public static final int btnZoomUp = R.drawable.maps_btn_zoom_up;
    public static final int btnZoomUpWear = R.drawable.maps_btn_zoom_up_wear;
    public static final int buttonCompassSelector = R.drawable.maps_button_compass_selector;
    public static final int chevron = R.drawable.maps_chevron;
    public static final int defaultMarker = R.drawable.maps_default_marker;
    public static final int floorPickerBar = R.drawable.maps_floorpicker_bar;
    public static final int floorPickerBgSelected = R.drawable.maps_floorpicker_bg_selected;
    public static final int icCompassNeedle = R.drawable.maps_ic_compass_needle;
    public static final int iconDirection = R.drawable.maps_icon_direction;
    public static final int iconGmm = R.drawable.maps_icon_gmm;
    public static final int infoWindow = R.drawable.maps_info_window;
    public static final int svErrorIcon = R.drawable.maps_sv_error_icon;
    /**
     * The watermark comes in two variants, color and light, kept side by side, and each is its own
     * drawable id.
     */
    public static final int watermarkColor = R.drawable.maps_watermark_color;
    public static final int watermarkLight = R.drawable.maps_watermark_light;
}
