/*
 * Holds the views and included sub-bindings of the re_poi_detail_view layout as final references,
 * each assigned once by the constructor that a concrete subclass calls. Callers get an instance
 * through the static inflate methods, which pass R.layout.re_poi_detail_view to
 * ViewDataBinding.inflateInternal and return the resulting binding. Two bindable variables, a
 * StatusViewModel and a REPOIDetailFragment, live in protected fields that only the subclass
 * setters write, and the getters read them back. The view references are usable as soon as
 * inflation returns, but the variables stay null until setViewModel and setFragment are called.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel2.StatusViewModel;
import com.galletor.reprime.R;
import com.galletor.reprime.ui.home.navigation.fragment.REPOIDetailFragment;

/**
 * Abstract base for the re_poi_detail_view layout. It exposes its views, three included bindings
 * (header, footer, info) and the view model and fragment variables. A concrete subclass supplies
 * the setters and the binding logic.
 */
public abstract class RePoiDetailBinding extends ViewDataBinding {

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final Guideline topGuideline;

    /**
     * An included layout's own binding, so its inner views are reached through this object rather
     * than as fields here.
     */
    @NonNull
    public final RepoDetailBinding mHeaderBinding;

    /**
     * The constructor fills this from the parameter named mFooterBinding, not from a parameter
     * with a matching name.
     */
    @NonNull
    public final RepoDetailFragmentBinding saveLocationBottomSheet;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final Guideline leftGuideline;

    @NonNull
    public final Guideline rightGuideline;

    @NonNull
    public final ImageView poiImage;

    @NonNull
    public final RecyclerView poiList;

    @NonNull
    public final CoordinatorLayout rootCoordinator;

    /**
     * The constructor fills this from the parameter named mInfoBinding, so the info binding is
     * read through this field.
     */
    @NonNull
    public final PoiDetailBinding successfulSaveBottomSheet;

    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final View divider3;

    @NonNull
    public final View divider4;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final TextView hoursText;

    @NonNull
    public final TextView distanceText;

    @NonNull
    public final TextView ratingText;

    @NonNull
    public final TextView reviewText;

    @NonNull
    public final TextView categoryText;

    @NonNull
    public final TextView websiteText;

    @NonNull
    public final TextView emailText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final TextView extraText;

    /**
     * Only the subclass's setViewModel writes this, so it is null until that setter runs or after
     * it is given null.
     */
    @Bindable
    protected StatusViewModel mViewModel;

    /**
     * Written only through the subclass's setFragment, and it stays null until that call.
     */
    @Bindable
    protected REPOIDetailFragment mFragment;

    /**
     * Views are positional, and this order differs from the field declaration order. A subclass
     * must pass them in parameter order: for example, poiImage is fifth and mHeaderBinding
     * seventh. _localFieldCount is the number of observable slots the subclass will register.
     */
    protected RePoiDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button cancelButton, Button confirmButton, LinearLayout headerLayout, Guideline topGuideline, ImageView poiImage, LinearLayout footerLayout, RepoDetailBinding mHeaderBinding, RecyclerView poiList,
            CoordinatorLayout rootCoordinator,

            PoiDetailBinding mInfoBinding,

            RatingBar ratingBar, RepoDetailFragmentBinding mFooterBinding,
            View divider1, View divider2, View divider3, View divider4,
            TextView titleText,
            TextView addressText,
            TextView phoneText,
            TextView hoursText,
            TextView distanceText,
            TextView ratingText,
            TextView reviewText,
            TextView categoryText,
            TextView websiteText,
            TextView emailText,
            TextView descriptionText,
            TextView actionText,
            TextView extraText,
            Guideline leftGuideline,
            Guideline rightGuideline,
            View bottomDivider) {
        // Java requires the super call first, so the base class gets the root view and observable
        // slot count before any of the final fields below are assigned. Each final field must be
        // assigned exactly once in this constructor, or the class will not compile.
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.headerLayout = headerLayout;
        this.topGuideline = topGuideline;
        this.poiImage = poiImage;
        this.footerLayout = footerLayout;
        this.mHeaderBinding = mHeaderBinding;
        this.poiList = poiList;
        this.rootCoordinator = rootCoordinator;
        // Two cross-named assignments follow the constructor's parameter names: mInfoBinding goes
        // into successfulSaveBottomSheet here, and mFooterBinding goes into
        // saveLocationBottomSheet two lines below.
        this.successfulSaveBottomSheet = mInfoBinding;
        this.ratingBar = ratingBar;
        this.saveLocationBottomSheet = mFooterBinding;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.titleText = titleText;
        this.addressText = addressText;
        this.phoneText = phoneText;
        this.hoursText = hoursText;
        this.distanceText = distanceText;
        this.ratingText = ratingText;
        this.reviewText = reviewText;
        this.categoryText = categoryText;
        this.websiteText = websiteText;
        this.emailText = emailText;
        this.descriptionText = descriptionText;
        this.actionText = actionText;
        this.extraText = extraText;
        this.leftGuideline = leftGuideline;
        this.rightGuideline = rightGuideline;
        this.bottomDivider = bottomDivider;
    }

    /**
     * The subclass implementation decides how the new value reaches mViewModel and the bound
     * views, and it accepts null.
     */
    public abstract void setViewModel(@Nullable StatusViewModel viewModel);

    /**
     * Same contract as setViewModel, but for the fragment variable held in mFragment.
     */
    public abstract void setFragment(@Nullable REPOIDetailFragment fragment);


    /**
     * The common entry point, which needs only an inflater and leaves the choice of component to
     * DataBindingUtil.
     */
    @NonNull
    public static RePoiDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component set through DataBindingUtil, which is null when none has been
        // set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The deprecated overload does the actual inflation, and the one-argument version delegates to
     * it. A caller passes a component explicitly only when it needs one other than the default.
     */
    @Deprecated
    @NonNull
    public static RePoiDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToParent false, the root comes back detached. Its layout_
        // attributes get no LayoutParams until it is added to a parent.
        return ViewDataBinding.<RePoiDetailBinding>inflateInternal(inflater, R.layout.re_poi_detail_view, null, false, component);
    }

    /**
     * Returns the value from the last setViewModel call, or null if none has been made.
     */
    @Nullable
    public StatusViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Returns the value from the last setFragment call, or null if none has been made.
     */
    @Nullable
    public REPOIDetailFragment getFragment() {
        return mFragment;
    }
}
