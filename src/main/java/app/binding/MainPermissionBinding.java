/*
 * Holds typed views for a permission screen: an included icon header, a tab layout and a
 * ViewPager2. It also holds two bindable references, the hosting activity and an options view
 * model. Static inflate helpers build it from activity_main_permission. The short form forwards to
 * the deprecated form with the default binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.galletor.reprime.R;
import com.galletor.reprime.ui.home.navigation.permissionmanagement.PermissionMainActivity;
import app.viewmodel2.OptionsViewModel;

@SuppressWarnings("unchecked")
public abstract class MainPermissionBinding extends ViewDataBinding {

    @NonNull
    public final IconHeaderBinding appBar;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Both bindable references are protected and start null. The getters below only read them.
     */
    @Bindable
    protected PermissionMainActivity mActivity;

    @Bindable
    protected OptionsViewModel mViewModel;

    /**
     * The included header arrives as its own binding object rather than a raw view, so its child
     * views are reached through appBar.
     */
    protected MainPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    IconHeaderBinding appBar, TabLayout tabLayout, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static MainPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    @Deprecated
    public static MainPermissionBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable Object component) {
        // No parent is given and attachToRoot is false, so the caller must attach the returned
        // root itself.
        return ViewDataBinding.<MainPermissionBinding>inflateInternal(inflater, R.layout.activity_main_permission, null, false, component);}

    @Nullable
    public PermissionMainActivity getActivity() {
        return mActivity;
    }

    @Nullable
    public OptionsViewModel getViewModel() {
        return mViewModel;
    }
}
