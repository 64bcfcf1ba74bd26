/*
 * Binds a route item row: an action button, an icon and arrow image, a label, a divider, a
 * guideline and a content container. It also holds the RouteFragment and RouteViewModel that its
 * expressions read. The two fields are written through the abstract setters that a subclass
 * implements. The protected constructor only hands the inflated views to final fields after the
 * base binding is built.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel2.RouteViewModel;

import com.galletor.reprime.ui.home.navigation.fragment.RouteFragment;

public abstract class RouteItemBinding2 extends ViewDataBinding {
    @NonNull
    public final Button actionButton;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final View divider;

    @Bindable
    protected RouteFragment fragment;

    @Bindable
    protected RouteViewModel routeData;

    protected RouteItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            Button actionButton, ImageView iconImage, Guideline guideline,
            ImageView arrowImage, ConstraintLayout contentLayout, TextView labelText,
            View divider) {
        // The base binding is set up first with the component, root and observable slot count.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.guideline = guideline;
        this.arrowImage = arrowImage;
        this.contentLayout = contentLayout;
        this.labelText = labelText;
        this.divider = divider;
    }

    /**
     * Both setters accept null, which clears the matching input.
     */
    public abstract void setFragment(@Nullable RouteFragment fragment);

    public abstract void setRouteData(@Nullable RouteViewModel routeData);

}
