/*
 * Abstract base for a data-binding class over a map overlay layout. It stores one public final
 * reference per view: a MapView, guidelines, buttons, texts and images. It hands the binding
 * component, root view and tracked-field count to ViewDataBinding. A concrete subclass finds the
 * views and then calls the constructor once with them, in the declared order.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;

public abstract class MapOverlayBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final Button actionButton;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView footerText;
    public final TextView headerText;
    public final Guideline topGuideline;
    public final Guideline middleGuideline;
    public final Guideline bottomGuideline;
    public final ImageView markerImage;
    /**
     * Only the reference is held here. Nothing in this class forwards activity or fragment
     * lifecycle calls to the MapView, and Google Maps needs those calls before the map can draw.
     */
    public final MapView mapView;
    public final TextView addressText;
    public final TextView distanceText;
    public final TextView timeText;
    public final TextView priceText;
    public final TextView ratingText;
    public final TextView reviewText;
    public final TextView countText;
    public final ImageView iconImage;
    public final View divider;
    public final Button closeButton;

    /**
     * Eleven parameters are TextViews and three are Guidelines, so a subclass call that swaps two
     * of them still compiles and silently stores the wrong view. The argument order must follow
     * this parameter list exactly.
     */
    protected MapOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout, Button actionButton, TextView titleText
        , TextView subtitleText, TextView footerText, TextView headerText, Guideline topGuideline
        , Guideline middleGuideline, Guideline bottomGuideline, ImageView markerImage
        , MapView mapView, TextView addressText, TextView distanceText, TextView timeText
        , TextView priceText, TextView ratingText, TextView reviewText, TextView countText
        , ImageView iconImage, View divider, Button closeButton) {

        // Java requires this call first. The count tells ViewDataBinding how many observable
        // fields the subclass will register.
        super(_bindingComponent, _root, _localFieldCount);

        this.rootLayout = rootLayout;

        this.actionButton = actionButton;

        this.titleText = titleText;

        this.subtitleText = subtitleText;

        this.footerText = footerText;

        this.headerText = headerText;

        this.topGuideline = topGuideline;

        this.middleGuideline = middleGuideline;

        this.bottomGuideline = bottomGuideline;

        this.markerImage = markerImage;

        this.mapView = mapView;

        this.addressText = addressText;

        this.distanceText = distanceText;

        this.timeText = timeText;

        this.priceText = priceText;

        this.ratingText = ratingText;

        this.reviewText = reviewText;

        this.countText = countText;

        this.iconImage = iconImage;

        this.divider = divider;

        this.closeButton = closeButton;
    }
}
