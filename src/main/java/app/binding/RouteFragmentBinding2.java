/*
 * Declares a Guideline, a route image and a route text as view fields, plus one bindable
 * RouteFragment variable. A subclass supplies the views through the protected constructor and
 * implements setRouteFragment. getRouteFragment reads the protected field directly, returning null
 * until it is assigned.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class RouteFragmentBinding2 extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;
    @NonNull
    public final android.widget.ImageView routeImage;
    @NonNull
    public final android.widget.TextView routeText;
    @Bindable
    protected com.galletor.reprime.ui.home.navigation.fragment.RouteFragment mRouteFragment;

    /**
     * Views are assigned by position; the caller must pass the Guideline, ImageView and TextView
     * in this order.
     */
    protected RouteFragmentBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Guideline guideline
        , android.widget.ImageView routeImage
        , android.widget.TextView routeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.routeImage = routeImage;
        this.routeText = routeText;
    }
    public abstract void setRouteFragment(@Nullable com.galletor.reprime.ui.home.navigation.fragment.RouteFragment routeFragment);

    @Nullable
    public com.galletor.reprime.ui.home.navigation.fragment.RouteFragment getRouteFragment() {
        return mRouteFragment;
    }
}
