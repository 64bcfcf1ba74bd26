/*
 * Abstract base for a data-binding class over a rating card layout. It holds public final
 * references to the card's buttons, rating bar, images, texts and guidelines. A subclass resolves
 * the views and passes them once to the constructor, together with the binding component, the root
 * and the count of observable fields for ViewDataBinding.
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

public abstract class RatingCardBinding extends ViewDataBinding {

    public final Button primaryButton;
    public final Button secondaryButton;
    public final Guideline topGuideline;
    public final ImageView photoImage;
    public final LinearLayout contentLayout;
    public final CardView cardView;
    public final ImageView thumbnailImage;
    /**
     * The rating bar is only referenced here. Reading or setting its rating is left to whoever
     * holds this binding.
     */
    public final RatingBar ratingBar;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView detailView;
    public final TextView countView;
    public final TextView timeView;
    public final TextView dateView;
    public final TextView labelView;
    public final TextView valueView;
    public final Guideline bottomGuideline;
    public final Guideline endGuideline;

    /**
     * Eight parameters are TextViews, three are Guidelines, and two each are Buttons and
     * ImageViews. A subclass that passes same-typed views out of order still compiles, so the
     * order must follow this list.
     */
    protected RatingCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button primaryButton, Button secondaryButton, Guideline topGuideline
        , ImageView photoImage, LinearLayout contentLayout, CardView cardView
        , ImageView thumbnailImage, RatingBar ratingBar, TextView titleView
        , TextView subtitleView, TextView detailView, TextView countView, TextView timeView
        , TextView dateView, TextView labelView, TextView valueView, Guideline bottomGuideline
        , Guideline endGuideline) {

        // Java requires this call first. The count sets how many observable fields ViewDataBinding
        // tracks for the subclass.
        super(_bindingComponent, _root, _localFieldCount);

        this.primaryButton = primaryButton;

        this.secondaryButton = secondaryButton;

        this.topGuideline = topGuideline;

        this.photoImage = photoImage;

        this.contentLayout = contentLayout;

        this.cardView = cardView;

        this.thumbnailImage = thumbnailImage;

        this.ratingBar = ratingBar;

        this.titleView = titleView;

        this.subtitleView = subtitleView;

        this.detailView = detailView;

        this.countView = countView;

        this.timeView = timeView;

        this.dateView = dateView;

        this.labelView = labelView;

        this.valueView = valueView;

        this.bottomGuideline = bottomGuideline;

        this.endGuideline = endGuideline;
    }
}
