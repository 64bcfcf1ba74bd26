/*
 * Binds a route list layout: a guideline, an included header binding and a RecyclerView. It
 * carries a RouteViewModel and a RouteFragment as bindable inputs. Subclasses implement
 * setRouteData and setFragment to fill mViewModel and mFragment, and the getters read those fields
 * back.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel2.RouteViewModel;

import com.galletor.reprime.ui.home.navigation.fragment.RouteFragment;

public abstract class RouteListBinding extends ViewDataBinding {
    @NonNull
    public final Guideline guideline;

    /**
     * Child binding of the included header layout, reached through this field rather than as a
     * plain view.
     */
    @NonNull
    public final RouteFragmentBinding2 headerBinding;

    @NonNull
    public final RecyclerView routeList;

    @Bindable
    protected RouteViewModel mViewModel;

    @Bindable
    protected RouteFragment mFragment;

    protected RouteListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               Guideline guideline, RouteFragmentBinding2 headerBinding,
                               RecyclerView routeList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.headerBinding = headerBinding;
        this.routeList = routeList;
    }

    /**
     * The value set here is read back through getViewModel, not a getter named after route data.
     */
    public abstract void setRouteData(@Nullable RouteViewModel routeData);

    public abstract void setFragment(@Nullable RouteFragment fragment);

    /**
     * Returns null until setRouteData has stored a value.
     */
    @Nullable
    public RouteViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public RouteFragment getFragment() {
        return mFragment;
    }
}
