/*
 * Holds the views of a route screen: a horizontally scrolling image, distance and duration texts,
 * a list and an empty-state text. It also declares two bindable variables, a RouteViewModel and
 * the RouteFragment. A concrete subclass supplies both setters and passes the looked-up views to
 * the constructor, which only stores them.
 */
package app.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel2.RouteViewModel;

import com.galletor.reprime.ui.home.navigation.fragment.RouteFragment;

public abstract class RouteFragmentBinding6 extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    /**
     * Binding for an included toolbar layout, not a single view.
     */
    public final ImageSlotsBinding toolbarInclude;
    public final HorizontalScrollView routeScrollView;
    public final ImageView routeImage;
    public final ConstraintLayout summaryLayout;
    public final TextView distanceText;
    public final ConstraintLayout detailsLayout;
    public final TextView durationText;
    public final RecyclerView routeRecyclerView;
    public final TextView emptyText;

    /**
     * Both variables start null and are set only through the abstract setters, so expressions that
     * read them must handle null until then.
     */
    @Bindable
    protected RouteViewModel viewModel;
    @Bindable
    protected RouteFragment fragment;

    /**
     * count goes to ViewDataBinding as the number of observed locals; the views must arrive in
     * this parameter order.
     */
    protected RouteFragmentBinding6(Object component, View root, int count, ConstraintLayout rootLayout, ImageSlotsBinding toolbarInclude, HorizontalScrollView routeScrollView, ImageView routeImage, ConstraintLayout summaryLayout, TextView distanceText, ConstraintLayout detailsLayout, TextView durationText, RecyclerView routeRecyclerView, TextView emptyText) {
        super(component, root, count);

        this.rootLayout = rootLayout;
        this.toolbarInclude = toolbarInclude;
        this.routeScrollView = routeScrollView;
        this.routeImage = routeImage;
        this.summaryLayout = summaryLayout;
        this.distanceText = distanceText;
        this.detailsLayout = detailsLayout;
        this.durationText = durationText;
        this.routeRecyclerView = routeRecyclerView;
        this.emptyText = emptyText;
    }

    public abstract void setViewModel(RouteViewModel viewModel);

    public abstract void setFragment(RouteFragment fragment);
}
