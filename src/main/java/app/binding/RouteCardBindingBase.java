/*
 * Gives code direct, final references to a card layout's views: buttons, images, a rating bar,
 * text fields, guidelines and a CardView with a LinearLayout container. This class only stores the
 * views; any binding logic belongs to subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding base that exposes the views of its layout as public final fields.
 */
public abstract class RouteCardBindingBase extends ViewDataBinding {
    public final Button primaryButton;
    public final Button secondaryButton;
    /**
     * Guidelines are only layout anchors, but they are kept as fields like every other view the
     * constructor receives.
     */
    public final Guideline guidelineStart;
    public final ImageView imageIcon;
    public final LinearLayout containerLayout;
    public final CardView cardView;
    public final ImageView imageBadge;
    public final RatingBar ratingBar;
    public final TextView textTitle;
    public final TextView textSubtitle;
    public final TextView textDistance;
    public final TextView textTime;
    public final TextView textStatus;
    public final TextView textLabel;
    public final TextView textValue;
    public final TextView textCount;
    public final Guideline guidelineTop;
    public final Guideline guidelineBottom;

    /**
     * Subclasses must pass the views in exactly this parameter order, since each argument is
     * assigned to the field of the same position; a swapped pair of same-typed views, such as the
     * two Guideline arguments at the end, would still compile.
     */
    protected RouteCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , Button primaryButton, Button secondaryButton, Guideline guidelineStart, ImageView imageIcon
        , LinearLayout containerLayout, CardView cardView, ImageView imageBadge, RatingBar ratingBar
        , TextView textTitle, TextView textSubtitle, TextView textDistance, TextView textTime
        , TextView textStatus, TextView textLabel, TextView textValue, TextView textCount
        , Guideline guidelineTop, Guideline guidelineBottom) {
        // _localFieldCount sets how many observable slots ViewDataBinding reserves for the
        // subclass; the views themselves are not inspected here.
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.guidelineStart = guidelineStart;
        this.imageIcon = imageIcon;
        this.containerLayout = containerLayout;
        this.cardView = cardView;
        this.imageBadge = imageBadge;
        this.ratingBar = ratingBar;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.textDistance = textDistance;
        this.textTime = textTime;
        this.textStatus = textStatus;
        this.textLabel = textLabel;
        this.textValue = textValue;
        this.textCount = textCount;
        this.guidelineTop = guidelineTop;
        this.guidelineBottom = guidelineBottom;
    }

}
