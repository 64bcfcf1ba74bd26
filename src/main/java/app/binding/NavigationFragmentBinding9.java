/*
 * Holds the view references and the bindable NavigationFragment for a navigation layout, so a
 * concrete data-binding subclass only has to pass in the views and implement
 * setNavigationFragment. The getter reads back the same protected field that the subclass fills.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galletor.reprime.ui.home.navigation.fragment.NavigationFragment;

public abstract class NavigationFragmentBinding9 extends ViewDataBinding {

    @Bindable
    protected NavigationFragment mNavigationFragment;

    public final Button backButton;

    public final ConstraintLayout contentLayout;

    public final Guideline guideline;

    public final ImageView imageOne;

    public final ImageView imageTwo;

    public final TextView titleText;

    public final View dividerView;

    /**
     * The views are stored in parameter order. imageOne and imageTwo share a type, so only their
     * position tells them apart.
     */
    protected NavigationFragmentBinding9(Object _bindingComponent, View _root, int _localFieldCount,
        Button backButton, ConstraintLayout contentLayout, Guideline guideline, ImageView imageOne,
        ImageView imageTwo, TextView titleText, View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.contentLayout = contentLayout;
        this.guideline = guideline;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.titleText = titleText;
        this.dividerView = dividerView;
    }

    public abstract void setNavigationFragment(NavigationFragment NavigationFragment);

    @Nullable
    public NavigationFragment getNavigationFragment() {
        return mNavigationFragment;
    }
}
