/*
 * Declares the view fields of a route screen and three bindable variables: a RouteFragment, a
 * query String and a RouteViewModel. The views cover a header container with an included
 * ImageSlotsBinding, five icons, search box views, a panel with a routes RecyclerView, dividers,
 * Guidelines and footer texts. A subclass fills every field by position through the protected
 * constructor and implements the three abstract setters, while the getters simply read the
 * protected fields. headerBinding is the only field marked @Nullable.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class RouteScreenBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView backIcon;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bottomContainer;
    @NonNull
    public final android.widget.TextView etaText;
    @NonNull
    public final android.widget.TextView footerText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout headerContainer;
    @Nullable
    public final ImageSlotsBinding headerBinding;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline2;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline5;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline6;
    /**
     * The five icons share the ImageView type and are told apart only by the position they take in
     * the constructor.
     */
    @NonNull
    public final android.widget.ImageView firstIcon;
    @NonNull
    public final android.widget.ImageView secondIcon;
    @NonNull
    public final android.widget.ImageView thirdIcon;
    @NonNull
    public final android.widget.ImageView fourthIcon;
    @NonNull
    public final android.widget.ImageView fifthIcon;
    @NonNull
    public final android.widget.TextView routeLabelText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout panelContainer;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView routesRecyclerview;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout search;
    @NonNull
    public final android.widget.TextView searchHint;
    @NonNull
    public final android.widget.TextView searchText;
    @NonNull
    public final android.view.View topDivider;
    @NonNull
    public final android.view.View bottomDivider;
    @NonNull
    public final android.widget.TextView tvRouteName;
    /**
     * Read back through getRouteFragment, but set through setFragment.
     */
    @Bindable
    protected com.galletor.reprime.ui.home.navigation.fragment.RouteFragment mRouteFragment;
    /**
     * The query is a plain String, so a change reaches the views only through setDetailsText.
     */
    @Bindable
    protected java.lang.String mQuery;
    /**
     * Read back through getViewModel and set through setViewModel.
     */
    @Bindable
    protected app.viewmodel2.RouteViewModel mViewModel;

    /**
     * Twenty-three arguments are taken by position. Many share the ImageView, TextView, View or
     * Guideline types, so swapped arguments would still compile but bind the wrong views.
     */
    protected RouteScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backIcon
        , androidx.constraintlayout.widget.ConstraintLayout bottomContainer
        , android.widget.TextView etaText
        , android.widget.TextView footerText
        , androidx.constraintlayout.widget.ConstraintLayout headerContainer
        , ImageSlotsBinding headerBinding
        , androidx.constraintlayout.widget.Guideline guideline2
        , androidx.constraintlayout.widget.Guideline guideline5
        , androidx.constraintlayout.widget.Guideline guideline6
        , android.widget.ImageView firstIcon
        , android.widget.ImageView secondIcon
        , android.widget.ImageView thirdIcon
        , android.widget.ImageView fourthIcon
        , android.widget.ImageView fifthIcon
        , android.widget.TextView routeLabelText
        , androidx.constraintlayout.widget.ConstraintLayout panelContainer
        , androidx.recyclerview.widget.RecyclerView routesRecyclerview
        , androidx.constraintlayout.widget.ConstraintLayout search
        , android.widget.TextView searchHint
        , android.widget.TextView searchText
        , android.view.View topDivider
        , android.view.View bottomDivider
        , android.widget.TextView tvRouteName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.bottomContainer = bottomContainer;
        this.etaText = etaText;
        this.footerText = footerText;
        this.headerContainer = headerContainer;
        // May be null, matching the @Nullable field.
        this.headerBinding = headerBinding;
        this.guideline2 = guideline2;
        this.guideline5 = guideline5;
        this.guideline6 = guideline6;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.fifthIcon = fifthIcon;
        this.routeLabelText = routeLabelText;
        this.panelContainer = panelContainer;
        this.routesRecyclerview = routesRecyclerview;
        this.search = search;
        this.searchHint = searchHint;
        this.searchText = searchText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.tvRouteName = tvRouteName;
    }
    /**
     * Setter and getter names differ: setFragment pairs with getRouteFragment, and setDetailsText
     * pairs with getQuery.
     */
    public abstract void setFragment(@Nullable com.galletor.reprime.ui.home.navigation.fragment.RouteFragment routeFragment);
    public abstract void setDetailsText(@Nullable java.lang.String query);
    public abstract void setViewModel(@Nullable app.viewmodel2.RouteViewModel viewModel);

    @Nullable
    public com.galletor.reprime.ui.home.navigation.fragment.RouteFragment getRouteFragment() {
        return mRouteFragment;
    }

    /**
     * Returns the last value assigned to mQuery, or null if none has been assigned.
     */
    @Nullable
    public java.lang.String getQuery() {
        return mQuery;
    }

    /**
     * Returns null until mViewModel has been assigned.
     */
    @Nullable
    public app.viewmodel2.RouteViewModel getViewModel() {
        return mViewModel;
    }
}
