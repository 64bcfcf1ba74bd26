/*
 * Exposes the home navigation fragment layout's views and the bindings of its included layouts as
 * final fields, and inflates that layout. inflate takes the default DataBindingComponent and hands
 * off to inflateWithComponent. That method has ViewDataBinding.inflateInternal inflate
 * R.layout.fragment_navigation_home and casts the result to this type. The fragment and the
 * NavigationViewModel2 are kept in @Bindable fields changed only through the abstract setters.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galletor.reprime.R;
import com.galletor.reprime.ui.home.navigation.fragment.NavigationHomeFragment;

import app.viewmodel2.NavigationViewModel2;

public abstract class NavigationHomeFragmentBinding extends ViewDataBinding {
    public final ImageView imageOne;
    public final Guideline guidelineStart;
    public final Guideline guidelineEnd;
    public final ImageView imageTwo;
    public final ImageView imageThree;
    public final CoordinatorLayout coordinatorOne;
    /**
     * Fields whose type ends in Binding belong to included layouts and give access to those
     * layouts' own views.
     */
    public final NavigationHomeBinding includedLayout;
    public final Button actionButton;
    public final HomeMenuBinding includedHeader;
    public final RecyclerView listView;
    public final NavigationHomeBinding2 includedItemOne;
    public final NavigationHomeBinding3 includedItemTwo;
    public final CoordinatorLayout coordinatorTwo;
    public final NavigationHomeBinding5 includedItemThree;
    public final NavigationHomeBinding6 includedItemFour;
    public final CoordinatorLayout coordinatorThree;
    public final TextView titleText;
    public final NavigationItemBinding3 includedItemFive;
    public final LinearLayout contentLayout;
    @Bindable
    protected NavigationHomeFragment navigationHomeFragment;
    @Bindable
    protected NavigationViewModel2 viewModel;

    /**
     * Assigns each argument to its field once. Several parameters share a type (ImageView,
     * Guideline, CoordinatorLayout), so their order decides which view lands in which field.
     */
    protected NavigationHomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageOne, Guideline guidelineStart, Guideline guidelineEnd, ImageView imageTwo, ImageView imageThree, CoordinatorLayout coordinatorOne, NavigationHomeBinding includedLayout, Button actionButton, HomeMenuBinding includedHeader, RecyclerView listView, NavigationHomeBinding2 includedItemOne, NavigationHomeBinding3 includedItemTwo, CoordinatorLayout coordinatorTwo, NavigationHomeBinding5 includedItemThree, NavigationHomeBinding6 includedItemFour, CoordinatorLayout coordinatorThree, TextView titleText, NavigationItemBinding3 includedItemFive, LinearLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageOne = imageOne;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.coordinatorOne = coordinatorOne;
        this.includedLayout = includedLayout;
        this.actionButton = actionButton;
        this.includedHeader = includedHeader;
        this.listView = listView;
        this.includedItemOne = includedItemOne;
        this.includedItemTwo = includedItemTwo;
        this.coordinatorTwo = coordinatorTwo;
        this.includedItemThree = includedItemThree;
        this.includedItemFour = includedItemFour;
        this.coordinatorThree = coordinatorThree;
        this.titleText = titleText;
        this.includedItemFive = includedItemFive;
        this.contentLayout = contentLayout;
    }

    /**
     * Inflates with no parent, so the caller must add getRoot() to a container itself. With a null
     * parent, LayoutInflater also drops the root's XML layout params.
     */
    public static NavigationHomeFragmentBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Lets a caller supply its own binding component. The cast assumes inflateInternal returns the
     * binding generated for this layout.
     */
    @Deprecated
    public static NavigationHomeFragmentBinding inflateWithComponent(LayoutInflater inflater, Object component) {
        // The null parent and false attach mean the returned view is detached.
        return (NavigationHomeFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_navigation_home, null, false, component);
    }

    /**
     * Abstract; the subclass decides how navigationHomeFragment is stored and applied.
     */
    public abstract void setNavigationHomeFragment(NavigationHomeFragment fragment);

    public abstract void setViewModel(NavigationViewModel2 viewModel);
}
