/*
 * Declares the view references of a route overlay (icons, two guidelines, a text label and a
 * divider) and a bindable RouteFragment variable. Concrete subclasses store the views through the
 * constructor and must implement setFragment to accept the fragment.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galletor.reprime.ui.home.navigation.fragment.RouteFragment;

public abstract class RouteOverlayBinding extends ViewDataBinding {

    @Bindable protected RouteFragment mFragment;

    // -- Direct element references --
    public final ImageView backIcon;
    public final Guideline topGuideline;
    public final Guideline bottomGuideline;
    public final ImageView mapIcon;
    public final TextView overlayText;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final View divider;
    public final ImageView topIcon;
    public final ImageView bottomIcon;
    public final ImageView centerIcon;

    /**
     * All eleven views arrive positionally and are kept in final fields.
     */
    protected RouteOverlayBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView backIcon, Guideline topGuideline, Guideline bottomGuideline,
            ImageView mapIcon, TextView overlayText,
            ImageView leftIcon, ImageView rightIcon, View divider,
            ImageView topIcon, ImageView bottomIcon, ImageView centerIcon) {
        super(bindingComponent, root, localFieldCount);
        this.backIcon = backIcon;
        this.topGuideline = topGuideline;
        this.bottomGuideline = bottomGuideline;
        this.mapIcon = mapIcon;
        this.overlayText = overlayText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.divider = divider;
        this.topIcon = topIcon;
        this.bottomIcon = bottomIcon;
        this.centerIcon = centerIcon;
    }

    /**
     * Subclasses supply the body, and callers set the fragment here before the next binding pass.
     */
    public abstract void setFragment(RouteFragment Fragment);
}
