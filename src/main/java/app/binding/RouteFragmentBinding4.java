/*
 * Binds the route fragment layout. It exposes its views and the binding objects of its included
 * layouts (header, navigation, warning, action, footer and option), and holds three bindable
 * inputs: a title, a RouteViewModel and the RouteFragment. Subclasses implement the abstract
 * setters, which store these inputs for layout expressions to read. The static inflate methods
 * create the binding from R.layout.fragment_route through ViewDataBinding.inflateInternal, and the
 * getters return whatever the setters last stored.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel2.RouteViewModel;

import com.galletor.reprime.R;
import com.galletor.reprime.ui.home.navigation.fragment.RouteFragment;

public abstract class RouteFragmentBinding4 extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backImage;

    @NonNull
    public final RecyclerView routeList;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final CoordinatorLayout bottomSheet;

    /**
     * Each of the include fields holds a child binding object rather than a plain view, so its own
     * views and variables are reached through it.
     */
    @NonNull
    public final RouteItemBinding2 routeHeaderBinding;

    @NonNull
    public final HomeMenuBinding navigationBinding;

    @NonNull
    public final RouteScreenBinding warningBinding;

    @NonNull
    public final RecyclerView secondRouteList;

    @NonNull
    public final RouteListBinding actionBinding;

    @NonNull
    public final RouteFragmentBinding6 footerBinding;

    @NonNull
    public final RouteBinding optionBinding;

    @NonNull
    public final CoordinatorLayout mainCoordinator;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final ImageView headerIcon;

    @Bindable
    protected String mTitle;

    @Bindable
    protected RouteViewModel mRouteData;

    @Bindable
    protected RouteFragment mFragment;

    protected RouteFragmentBinding4(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView backImage, RecyclerView routeList, CoordinatorLayout coordinator,
            TextView titleText, ConstraintLayout contentLayout, TextView subtitleText,
            ConstraintLayout footerLayout, Guideline guideline,
            CoordinatorLayout bottomSheet, RouteItemBinding2 routeHeaderBinding,
            HomeMenuBinding navigationBinding, RouteScreenBinding warningBinding,
            RecyclerView secondRouteList, RouteListBinding actionBinding,
            RouteFragmentBinding6 footerBinding, RouteBinding optionBinding,
            CoordinatorLayout mainCoordinator, TextView headerText, ImageView headerIcon) {
        // The base is set up before the view and include fields are assigned, and none of them
        // change afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.routeList = routeList;
        this.coordinator = coordinator;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.footerLayout = footerLayout;
        this.guideline = guideline;
        this.bottomSheet = bottomSheet;
        this.routeHeaderBinding = routeHeaderBinding;
        this.navigationBinding = navigationBinding;
        this.warningBinding = warningBinding;
        this.secondRouteList = secondRouteList;
        this.actionBinding = actionBinding;
        this.footerBinding = footerBinding;
        this.optionBinding = optionBinding;
        this.mainCoordinator = mainCoordinator;
        this.headerText = headerText;
        this.headerIcon = headerIcon;
    }

    /**
     * Implementations store the value and mark it for the next binding pass; null is accepted.
     */
    public abstract void setTitle(@Nullable String title);

    public abstract void setRouteData(@Nullable RouteViewModel routeData);

    public abstract void setFragment(@Nullable RouteFragment fragment);

    @NonNull
    public static RouteFragmentBinding4 inflate(@NonNull LayoutInflater inflater) {
        // Uses the application-wide default binding component, which may be null if none was
        // registered.
        return RouteFragmentBinding4
                .inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RouteFragmentBinding4 inflate(@NonNull LayoutInflater inflater, Object component) {
        // Inflates without a parent and without attaching, so the caller adds the root view to its
        // own container. The component is passed as an untyped Object.
        return ViewDataBinding
                .<RouteFragmentBinding4>inflateInternal(inflater, R.layout.fragment_route, null,
                        false, component);
    }

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @Nullable
    public RouteViewModel getRouteData() {
        return mRouteData;
    }

    @Nullable
    public RouteFragment getFragment() {
        return mFragment;
    }
}
