/*
 * Holds typed references for the ride summary layout: an included HeaderBinding, a back button
 * image, four linear layouts, a recycler view and twelve text views for distance, duration,
 * speeds, fuel, elevation, calories, start and end times, stops and total. The class has no
 * bindable variables or binding logic; callers work with the views through the public final
 * fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RideSummaryBinding extends ViewDataBinding {

    /**
     * This is a nested binding for an included layout, not a view; the header's own views are
     * reached through it.
     */
    @NonNull
    public final HeaderBinding navigationHeader;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final LinearLayout routeInfoLayout;

    @NonNull
    public final LinearLayout statsLayout;

    @NonNull
    public final LinearLayout detailsLayout;

    /**
     * No adapter or layout manager is attached in this class.
     */
    @NonNull
    public final RecyclerView routesList;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final TextView distanceText;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final TextView averageSpeedText;

    @NonNull
    public final TextView maxSpeedText;

    @NonNull
    public final TextView fuelText;

    @NonNull
    public final TextView elevationText;

    @NonNull
    public final TextView caloriesText;

    @NonNull
    public final TextView startTimeText;

    @NonNull
    public final TextView endTimeText;

    @NonNull
    public final TextView stopsText;

    @NonNull
    public final TextView topSpeedText;

    @NonNull
    public final TextView totalText;

    /**
     * The first three arguments go to ViewDataBinding; the remaining nineteen are stored in the
     * same order in which the fields are declared.
     */
    protected RideSummaryBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            HeaderBinding navigationHeader,
            ImageView backButton,
            LinearLayout routeInfoLayout,
            LinearLayout statsLayout,
            LinearLayout detailsLayout,
            RecyclerView routesList,
            LinearLayout footerLayout,
            TextView distanceText,
            TextView durationText,
            TextView averageSpeedText,
            TextView maxSpeedText,
            TextView fuelText,
            TextView elevationText,
            TextView caloriesText,
            TextView startTimeText,
            TextView endTimeText,
            TextView stopsText,
            TextView topSpeedText,
            TextView totalText) {
        // _localFieldCount tells the library how many observable fields a subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.navigationHeader = navigationHeader;
        this.backButton = backButton;
        this.routeInfoLayout = routeInfoLayout;
        this.statsLayout = statsLayout;
        this.detailsLayout = detailsLayout;
        this.routesList = routesList;
        this.footerLayout = footerLayout;
        this.distanceText = distanceText;
        this.durationText = durationText;
        this.averageSpeedText = averageSpeedText;
        this.maxSpeedText = maxSpeedText;
        this.fuelText = fuelText;
        this.elevationText = elevationText;
        this.caloriesText = caloriesText;
        this.startTimeText = startTimeText;
        this.endTimeText = endTimeText;
        this.stopsText = stopsText;
        this.topSpeedText = topSpeedText;
        this.totalText = totalText;
    }
}
