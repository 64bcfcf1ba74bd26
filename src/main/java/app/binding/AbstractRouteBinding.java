/*
 * Declares the abstract binding base for a layout with primary and secondary buttons, a title,
 * three guidelines and a divider inside a constraint container. The constructor keeps each view
 * passed in as a final field. Two bindable variables, a SavedLocationsFragment and a
 * ScreenStateViewModel, are left for concrete subclasses to assign through the abstract setters.
 * The getters return them, or null until they are set.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.navigation2.SavedLocationsFragment;
import app.viewmodel2.ScreenStateViewModel;

public abstract class AbstractRouteBinding extends ViewDataBinding {

    @NonNull
    public final Button mPrimaryButton;
    @NonNull
    public final Button mSecondaryButton;
    @NonNull
    public final ConstraintLayout mContainer;
    @NonNull
    public final TextView mTitleText;
    @NonNull
    public final Guideline mTopGuideline;
    @NonNull
    public final Guideline mMiddleGuideline;
    @NonNull
    public final Guideline mBottomGuideline;
    @NonNull
    public final View mDividerView;

    @Bindable
    protected SavedLocationsFragment mRouteModel;
    @Bindable
    protected ScreenStateViewModel mStatusModel;

    protected AbstractRouteBinding(Object bindingComponent, View root, int localFieldCount
            , Button primaryButton
            , Button secondaryButton
            , ConstraintLayout container
            , TextView titleText
            ,  Guideline topGuideline
            ,  Guideline middleGuideline
            ,  Guideline bottomGuideline
            ,  View dividerView) {
        super(bindingComponent, root, localFieldCount);

        mPrimaryButton = primaryButton;
        mSecondaryButton = secondaryButton;
        mContainer = container;
        mTitleText = titleText;
        mTopGuideline = topGuideline;
        mMiddleGuideline = middleGuideline;
        mBottomGuideline = bottomGuideline;
        mDividerView = dividerView;
    }

    public abstract void setRouteModel(@Nullable SavedLocationsFragment fragmentActivity);
    public abstract void setStatusModel(@Nullable ScreenStateViewModel model);

    @Nullable
    public SavedLocationsFragment getRouteModel() {
        return mRouteModel;
    }

    @Nullable
    public ScreenStateViewModel getStatusModel() {
        return mStatusModel;
    }
}
