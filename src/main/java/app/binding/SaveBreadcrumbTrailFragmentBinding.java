/*
 * Declares the views of a breadcrumb-trail save screen, plus bindable RouteInfoViewModel and
 * SaveBreadcrumbTrailFragment variables. The views are two buttons, a title, a divider and two
 * guidelines inside a root ConstraintLayout. A concrete subclass fills the fields through the
 * constructor and implements both setters.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel2.RouteInfoViewModel;

import com.galletor.reprime.ui.home.navigation.fragment.SaveBreadcrumbTrailFragment;

public abstract class SaveBreadcrumbTrailFragmentBinding extends ViewDataBinding {
    public final Button directionButton;
    public final ConstraintLayout rootLayout;
    public final Guideline startGuideline;
    public final Guideline endGuideline;
    public final Button saveButton;
    public final TextView titleText;
    public final View dividerView;

    /**
     * Both variables stay null until their setter runs.
     */
    @Bindable
    protected RouteInfoViewModel viewModel;
    @Bindable
    protected SaveBreadcrumbTrailFragment fragment;

    /**
     * directionButton comes first and dividerView last; a subclass must pass its arguments in
     * exactly this order.
     */
    protected SaveBreadcrumbTrailFragmentBinding(Object component, View root, int count, Button directionButton, ConstraintLayout rootLayout, Guideline startGuideline, Guideline endGuideline, Button saveButton, TextView titleText, View dividerView) {
        super(component, root, count);

        this.directionButton = directionButton;
        this.rootLayout = rootLayout;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.saveButton = saveButton;
        this.titleText = titleText;
        this.dividerView = dividerView;
    }

    public abstract void setViewModel(RouteInfoViewModel viewModel);

    public abstract void setFragment(SaveBreadcrumbTrailFragment fragment);
}
