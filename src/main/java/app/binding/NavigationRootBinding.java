/*
 * Holds the views of the root navigation screen: sixteen views, including two
 * FragmentContainerViews, plus a nested NavigationRootBinding2 for the toolbar content, all in
 * public final fields. It also exposes one bindable NavigationRootFragment variable. The static
 * inflate methods build the fragment_root_navigation layout through the data-binding library and
 * cast the result to this type. Callers then set the fragment with setFragment and reach views
 * through the fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.galletor.reprime.R;
import com.galletor.reprime.ui.home.navigation.fragment.NavigationRootFragment;

public abstract class NavigationRootBinding extends ViewDataBinding {
    public final LinearLayout bottomBar;
    public final AppCompatImageView directionsIcon;
    public final TextView etaText;
    public final Guideline guidelineEnd;
    public final Guideline guidelineMiddle;
    public final Guideline guidelineStart;
    public final NavigationRootBinding2 toolbarContent;
    public final TextView navigateText;
    public final LinearLayout navigateLayout;
    public final LinearLayout routeDetailsLayout;
    public final TextView routeDetailsText;
    public final ImageView recordIcon;
    public final ImageView swipeDownIcon;
    public final FragmentContainerView swipeDownContainer;
    public final FragmentContainerView swipeUpContainer;
    public final ImageView swipeUpIcon;
    public final LinearLayout topBar;

    @Bindable
    protected NavigationRootFragment mFragment;

    /**
     * Arguments are positional and their order differs from the field order. Swapping two of the
     * same type, such as the three guidelines or the two FragmentContainerViews, would still
     * compile but store the wrong views.
     */
    protected NavigationRootBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout bottomBar, LinearLayout navigateLayout, ImageView recordIcon,
        ImageView swipeDownIcon, TextView etaText, AppCompatImageView directionsIcon,
        Guideline guidelineEnd, Guideline guidelineMiddle, Guideline guidelineStart,
        NavigationRootBinding2 toolbarContent, TextView navigateText, LinearLayout routeDetailsLayout,
        FragmentContainerView swipeDownContainer, FragmentContainerView swipeUpContainer,
        ImageView swipeUpIcon, TextView routeDetailsText, LinearLayout topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBar = bottomBar;
        this.navigateLayout = navigateLayout;
        this.recordIcon = recordIcon;
        this.swipeDownIcon = swipeDownIcon;
        this.etaText = etaText;
        this.directionsIcon = directionsIcon;
        this.guidelineEnd = guidelineEnd;
        this.guidelineMiddle = guidelineMiddle;
        this.guidelineStart = guidelineStart;
        this.toolbarContent = toolbarContent;
        this.navigateText = navigateText;
        this.routeDetailsLayout = routeDetailsLayout;
        this.swipeDownContainer = swipeDownContainer;
        this.swipeUpContainer = swipeUpContainer;
        this.swipeUpIcon = swipeUpIcon;
        this.routeDetailsText = routeDetailsText;
        this.topBar = topBar;
    }
    public abstract void setFragment(NavigationRootFragment fragment);

    /**
     * Delegates to the two-argument overload, passing DataBindingUtil's default component.
     */
    public static NavigationRootBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and attachToParent false, so the caller must add the returned
     * root to a hierarchy. The cast relies on the library returning a NavigationRootBinding
     * subclass for this layout.
     */
    @Deprecated
    public static NavigationRootBinding inflate(LayoutInflater inflater, Object component) {
        return (NavigationRootBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_root_navigation, null, false, component);
    }

    /**
     * Null until setFragment has stored a fragment.
     */
    @Nullable
    public NavigationRootFragment getFragment() {
        return mFragment;
    }
}
