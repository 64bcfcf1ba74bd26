/*
 * Holds typed references to the views of an information row layout (text fields, three guidelines,
 * image views, a divider and a content container), so code can reach them without searching the
 * view tree. A subclass finds the views in the inflated root and hands them to the protected
 * constructor, which stores them once in final fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class InfoRowBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final Guideline centerGuideline;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final ConstraintLayout contentLayout;

    protected InfoRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleText, Guideline startGuideline, Guideline centerGuideline, Guideline endGuideline,
            ImageView iconImage, TextView valueText, TextView labelText, TextView detailText,
            View divider, ImageView leftIcon, ImageView rightIcon, ImageView arrowIcon,
            ConstraintLayout contentLayout) {
        // The ViewDataBinding base must be set up first with the binding component, root and the
        // number of observable slots the subclass will track; only then are the views stored, and
        // none of the fields change afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.startGuideline = startGuideline;
        this.centerGuideline = centerGuideline;
        this.endGuideline = endGuideline;
        this.iconImage = iconImage;
        this.valueText = valueText;
        this.labelText = labelText;
        this.detailText = detailText;
        this.divider = divider;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.arrowIcon = arrowIcon;
        this.contentLayout = contentLayout;
    }
}
