/*
 * Abstract binding for a route screen. It keeps final references to start and retry buttons, a map
 * image, a location edit text, three text views, three guidelines, a divider and a
 * ConstraintLayout. It also holds two bindable variables, a RouteFragment and a RouteViewModel. A
 * concrete subclass passes the views through the constructor and implements both setters; the
 * getters return the protected fields as the subclass left them.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel2.RouteViewModel;
import com.galletor.reprime.ui.home.navigation.fragment.RouteFragment;

public abstract class RouteBinding extends ViewDataBinding {
    @NonNull
    public final Button buttonStart;
    @NonNull
    public final Button buttonRetry;
    @NonNull
    public final ImageView imageMap;
    @NonNull
    public final EditText editLocation;
    /**
     * This public rootLayout is assigned from its own constructor argument, separate from the
     * _root view handed to the base class.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView textFrom;
    @NonNull
    public final TextView textTo;
    @NonNull
    public final TextView textDistance;
    @NonNull
    public final Guideline guidelineStart;
    @NonNull
    public final View divider;
    @NonNull
    public final Guideline guidelineTop;
    @NonNull
    public final Guideline guidelineEnd;

    @Bindable
    protected RouteFragment mRouteFragment;
    @Bindable
    protected RouteViewModel mViewModel;

    /**
     * The argument order differs from the field order, with guidelineEnd and divider last, so
     * callers must pass views exactly in this sequence.
     */
    protected RouteBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button buttonStart, Button buttonRetry, ImageView imageMap, EditText editLocation,
            ConstraintLayout rootLayout, TextView textFrom, TextView textTo, TextView textDistance,
            Guideline guidelineStart, Guideline guidelineTop, Guideline guidelineEnd, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonStart = buttonStart;
        this.buttonRetry = buttonRetry;
        this.imageMap = imageMap;
        this.editLocation = editLocation;
        this.rootLayout = rootLayout;
        this.textFrom = textFrom;
        this.textTo = textTo;
        this.textDistance = textDistance;
        this.guidelineStart = guidelineStart;
        this.guidelineTop = guidelineTop;
        this.guidelineEnd = guidelineEnd;
        this.divider = divider;
    }

    public abstract void setRouteFragment(@Nullable RouteFragment routeFragment);

    public abstract void setViewModel(@Nullable RouteViewModel viewModel);

    @Nullable
    public RouteFragment getRouteFragment() {
        return mRouteFragment;
    }

    @Nullable
    public RouteViewModel getViewModel() {
        return mViewModel;
    }
}
