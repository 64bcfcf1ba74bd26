/*
 * Declares an abstract binding holding final references to the views of a card-style item: a
 * rating bar, an icon and a thumbnail, eight text views, a divider and three guidelines. It has no
 * variables and no binding logic of its own. A subclass constructor supplies each view, and
 * callers read them through the public fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class RatingItemBinding extends ViewDataBinding {
    public final Guideline guideline;
    public final ImageView iconImage;
    public final LinearLayout contentLayout;
    public final CardView cardView;
    public final ImageView thumbnailImage;
    public final RatingBar ratingBar;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView priceText;
    public final TextView addressText;
    public final TextView dateText;
    public final TextView statusText;
    public final TextView countText;
    public final TextView detailText;
    public final View dividerView;
    public final Guideline topGuideline;
    public final Guideline bottomGuideline;

    protected RatingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Guideline guideline, ImageView iconImage, LinearLayout contentLayout,
            CardView cardView, ImageView thumbnailImage, RatingBar ratingBar, TextView titleText,
            TextView subtitleText, TextView priceText, TextView addressText, TextView dateText,
            TextView statusText, TextView countText, TextView detailText, View dividerView,
            Guideline topGuideline, Guideline bottomGuideline) {
        // The local field count goes to ViewDataBinding for observable-field tracking. Each view
        // is assigned once to a final field, so rebinding never swaps these references and callers
        // may keep them.
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.cardView = cardView;
        this.thumbnailImage = thumbnailImage;
        this.ratingBar = ratingBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.addressText = addressText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.countText = countText;
        this.detailText = detailText;
        this.dividerView = dividerView;
        this.topGuideline = topGuideline;
        this.bottomGuideline = bottomGuideline;
    }
}
