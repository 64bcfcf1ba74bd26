/*
 * Holds direct references to the views of an action panel: a button, a constraint layout with a
 * guideline, two images, a text label and a divider. Callers reach these views through the fields
 * instead of looking them up by id. Concrete subclasses supply the views, and the class declares
 * no bindable variables.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class ActionPanelBinding extends ViewDataBinding {

    // -- Direct element references --
    public final Button actionButton;
    public final ConstraintLayout actionLayout;
    public final Guideline actionGuideline;
    public final ImageView leftImage;
    public final ImageView rightImage;
    public final TextView actionText;
    public final View actionDivider;

    /**
     * Each view argument is stored once in a final field. localFieldCount goes unchanged to
     * ViewDataBinding and sets how many observable fields a subclass may register.
     */
    protected ActionPanelBinding(Object bindingComponent, View root, int localFieldCount,
            Button actionButton, ConstraintLayout actionLayout, Guideline actionGuideline,
            ImageView leftImage, ImageView rightImage,
            TextView actionText, View actionDivider) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.actionLayout = actionLayout;
        this.actionGuideline = actionGuideline;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.actionText = actionText;
        this.actionDivider = actionDivider;
    }

}
