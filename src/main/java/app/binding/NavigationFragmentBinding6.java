/*
 * Declares the view fields of a navigation layout and two bindable variables, a NavigationFragment
 * and a NavigationViewModel. The views are a retry button, a center Guideline, a status text and
 * its container, a subtitle and a trip-plan RecyclerView. Subclasses fill the views through the
 * protected constructor and implement the two abstract setters. The getters read the protected
 * fields directly, so they return null until something assigns them.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class NavigationFragmentBinding6 extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.Button buttonRetry;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline centerLine;
    @NonNull
    public final android.widget.TextView statusText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout statusView;
    @NonNull
    public final android.widget.TextView subTitle;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView tripPlan;
    @Bindable
    protected com.galletor.reprime.ui.home.navigation.fragment.NavigationFragment mNavigationFragment;
    @Bindable
    protected app.viewmodel2.NavigationViewModel mViewModel;

    /**
     * Views are assigned by position, and the caller must pass them in this exact order.
     */
    protected NavigationFragmentBinding6(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button buttonRetry
        , androidx.constraintlayout.widget.Guideline centerLine
        , android.widget.TextView statusText
        , androidx.constraintlayout.widget.ConstraintLayout statusView
        , android.widget.TextView subTitle
        , androidx.recyclerview.widget.RecyclerView tripPlan
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonRetry = buttonRetry;
        this.centerLine = centerLine;
        this.statusText = statusText;
        this.statusView = statusView;
        this.subTitle = subTitle;
        this.tripPlan = tripPlan;
    }
    public abstract void setNavigationFragment(@Nullable com.galletor.reprime.ui.home.navigation.fragment.NavigationFragment navigationFragment);
    public abstract void setViewModel(@Nullable app.viewmodel2.NavigationViewModel viewModel);

    /**
     * Returns null until mNavigationFragment has been assigned.
     */
    @Nullable
    public com.galletor.reprime.ui.home.navigation.fragment.NavigationFragment getNavigationFragment() {
        return mNavigationFragment;
    }

    @Nullable
    public app.viewmodel2.NavigationViewModel getViewModel() {
        return mViewModel;
    }
}
