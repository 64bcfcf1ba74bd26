/*
 * Holds the views of a navigation-home layout: the constructor receives seven views and keeps them
 * in public final fields. Two bindable variables, a NavigationViewModel2 and a
 * NavigationHomeFragment, are stored by the subclass's setViewModel and setFragment and read back
 * through the getters. Callers reach views directly through the fields and pass data only through
 * the two setters.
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

import app.viewmodel2.NavigationViewModel2;
import com.galletor.reprime.ui.home.navigation.fragment.NavigationHomeFragment;

public abstract class NavigationHomeBinding extends ViewDataBinding {
    public final Button actionButton;
    public final ImageView iconImage;
    public final Guideline guideline;
    public final ImageView arrowImage;
    public final ConstraintLayout container;
    public final TextView labelText;
    public final View divider;

    @Bindable
    protected NavigationViewModel2 mViewModel;
    @Bindable
    protected NavigationHomeFragment mFragment;

    /**
     * Views arrive in a fixed positional order that a subclass must match; each is stored once in
     * a final field.
     */
    protected NavigationHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button actionButton, ImageView iconImage, Guideline guideline, ImageView arrowImage,
        ConstraintLayout container, TextView labelText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.guideline = guideline;
        this.arrowImage = arrowImage;
        this.container = container;
        this.labelText = labelText;
        this.divider = divider;
    }
    public abstract void setViewModel(NavigationViewModel2 viewModel);

    public abstract void setFragment(NavigationHomeFragment fragment);

    /**
     * Both getters return null until the matching setter has run.
     */
    @Nullable
    public NavigationViewModel2 getViewModel() {
        return mViewModel;
    }

    @Nullable
    public NavigationHomeFragment getFragment() {
        return mFragment;
    }
}
