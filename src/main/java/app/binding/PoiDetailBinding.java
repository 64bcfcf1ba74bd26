/*
 * Declares typed references to seven views of the detail layout, a guideline and a plain divider
 * view among them, plus two bindable variables, a REPOIDetailFragment and a StatusViewModel.
 * Subclasses supply the two setters; the getters return mFragment and mViewModel directly, so they
 * give null until something assigns those fields.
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

import app.viewmodel2.StatusViewModel;
import com.galletor.reprime.ui.home.navigation.fragment.REPOIDetailFragment;

public abstract class PoiDetailBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;
    @NonNull
    public final ImageView primaryImage;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ImageView secondaryImage;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View divider;
    @Bindable
    protected REPOIDetailFragment mFragment;
    @Bindable
    protected StatusViewModel mViewModel;

    /**
     * Passes the first three arguments to ViewDataBinding and stores the views in parameter order.
     */
    protected PoiDetailBinding(Object obj, View view, int i, Button button, ImageView imageView, Guideline guideline2, ImageView imageView2, ConstraintLayout constraintLayout, TextView textView, View view2) {
        super(obj, view, i);
        this.actionButton = button;
        this.primaryImage = imageView;
        this.guideline = guideline2;
        this.secondaryImage = imageView2;
        this.rootLayout = constraintLayout;
        this.titleText = textView;
        this.divider = view2;
    }

    public abstract void setFragment(@Nullable REPOIDetailFragment iPOIDetailFragment);

    public abstract void setViewModel(@Nullable StatusViewModel statusViewModel);

    @Nullable
    public REPOIDetailFragment getFragment() {
        return mFragment;
    }

    @Nullable
    public StatusViewModel getViewModel() {
        return mViewModel;
    }
}
