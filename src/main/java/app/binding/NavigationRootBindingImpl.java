/*
 * Connects a NavigationRootFragment to the navigation root layout. When the fragment is set, four
 * reusable click-listener stubs are pointed at it and attached to four views, and the fragment is
 * also handed to the included toolbar binding. State lives in a dirty-bit mask guarded by
 * synchronized(this): setters and change callbacks set bits, and executeBindings swaps the mask
 * for zero and applies only the parts whose bits were set. Invalidation, pending checks, lifecycle
 * owner and execution are each forwarded to the included toolbarContent so both stay in step.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public class NavigationRootBindingImpl extends NavigationRootBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // Index 0 is the root. Its include layout_metadata_sender is placed at bindings slot 5,
        // and the 18 slots cover indices 0 through 17 used below.
        includedLayouts = new ViewDataBinding.IncludedLayouts(18);
        includedLayouts.setIncludes(0, 
            new String[] {"layout_metadata_sender"},
            new int[] {5},
            new int[] {com.galletor.reprime.R.layout.layout_metadata_sender});
        // Each id maps to the bindings slot that the constructor casts to the matching view type.
        viewIds = new SparseIntArray();
        viewIds.put(com.galletor.reprime.R.id.guideline97, 6);
        viewIds.put(com.galletor.reprime.R.id.navigation_fragment, 7);
        viewIds.put(com.galletor.reprime.R.id.guideline96, 8);
        viewIds.put(com.galletor.reprime.R.id.guideline98, 9);
        viewIds.put(com.galletor.reprime.R.id.connection_status, 10);
        viewIds.put(com.galletor.reprime.R.id.connection_status_image, 11);
        viewIds.put(com.galletor.reprime.R.id.connection_status_text, 12);
        viewIds.put(com.galletor.reprime.R.id.connection_status_2, 13);
        viewIds.put(com.galletor.reprime.R.id.weatherView_container, 14);
        viewIds.put(com.galletor.reprime.R.id.weather_icon, 15);
        viewIds.put(com.galletor.reprime.R.id.weather_text, 16);
        viewIds.put(com.galletor.reprime.R.id.nav_host_fragment, 17);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private RefreshClickListener refreshClickListener;
    @Nullable
    private ReloadClickListener reloadClickListener;
    @Nullable
    private ConnectionClickListener connectionClickListener;
    @Nullable
    private WeatherClickListener weatherClickListener;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x4. Bits: 0x1
     * included metadata binding changed, 0x2 fragment set, 0x4 full invalidation.
     */
    private long dirtyFlags = -1L;

    public NavigationRootBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includedLayouts, viewIds));
    }

    private NavigationRootBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields; field 0 is the included
        // NavigationRootBinding2 handled in onFieldChange. The cast order must match the
        // superclass constructor's parameter order.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (NavigationRootBinding2) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.fragment.app.FragmentContainerView) bindings[17]
            , (androidx.fragment.app.FragmentContainerView) bindings[7]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            );
        this.bottomBar.setTag(null);
        this.directionsIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes the included binding a child of this one, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.toolbarContent);
        this.navigateText.setTag(null);
        this.routeDetailsLayout.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending bits are replaced by 0x4. That
                // value passes the 0x6 mask in executeBindings, so every listener is reapplied.
                dirtyFlags = 0x4L;
        }
        toolbarContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, since executeBindings also runs that
        // binding.
        if (toolbarContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the fragment variable. Any other id returns false so the caller knows the value
        // was not consumed; a value of another type makes the cast throw ClassCastException.
        if (1 == variableId) {
            setFragment((com.galletor.reprime.ui.home.navigation.fragment.NavigationRootFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.galletor.reprime.ui.home.navigation.fragment.NavigationRootFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that variable id 1 changed; the rebind that follows
        // applies bit 0x2.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes LiveData under the same lifecycle.
        toolbarContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMetadata((NavigationRootBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMetadata(NavigationRootBinding2 Metadata, int fieldId) {
        // Only fieldId 0, the catch-all property id, counts as a change. Returning true makes the
        // base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock. A change made during this pass sets fresh
        // bits and triggers another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.galletor.reprime.ui.home.navigation.fragment.NavigationRootFragment fragment = this.mFragment;
        WeatherClickListener fragmentOnConnectClicke = null;
        ConnectionClickListener fragmentOnStartClicke = null;
        RefreshClickListener fragmentShowPendingOverlay = null;
        ReloadClickListener fragmentOnViewClicked = null;

        // 0x6 covers fragment set (0x2) and full invalidation (0x4). For example, after
        // setFragment the mask is 0x2, and 0x2 & 0x6 = 0x2, so the stubs are updated. A
        // metadata-only change (0x1) gives 0 and skips this block.
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null fragment the stubs are untouched and the locals stay null, so the views
            // below have their click listeners removed.
            if (fragment != null) {
                // listener stubs are created once and reused on later rebinds
                if (this.refreshClickListener == null) {
                    this.refreshClickListener = new RefreshClickListener();
                }
                fragmentShowPendingOverlay = this.refreshClickListener.setValue(fragment);
                if (this.reloadClickListener == null) {
                    this.reloadClickListener = new ReloadClickListener();
                }
                fragmentOnViewClicked = this.reloadClickListener.setValue(fragment);
                if (this.connectionClickListener == null) {
                    this.connectionClickListener = new ConnectionClickListener();
                }
                fragmentOnStartClicke = this.connectionClickListener.setValue(fragment);
                if (this.weatherClickListener == null) {
                    this.weatherClickListener = new WeatherClickListener();
                }
                fragmentOnConnectClicke = this.weatherClickListener.setValue(fragment);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // bottomBar calls onConnectClicked, directionsIcon calls onStartClicked,
            // navigateText calls showPendingOverlay, and routeDetailsLayout calls onViewClicked.
            this.bottomBar.setOnClickListener(fragmentOnConnectClicke);
            this.directionsIcon.setOnClickListener(fragmentOnStartClicke);
            // The included binding receives the same fragment, including null.
            this.toolbarContent.setFragment(fragment);
            this.navigateText.setOnClickListener(fragmentShowPendingOverlay);
            this.routeDetailsLayout.setOnClickListener(fragmentOnViewClicked);
        }
        // Runs the included binding's pending bindings after this one's, so both update in the
        // same pass.
        executeBindingsOn(toolbarContent);
    }
    // Listener Stub Implementations
    public static class RefreshClickListener implements android.view.View.OnClickListener{
        /**
         * Replaced on each rebind, so one stub instance always calls the latest fragment.
         */
        private com.galletor.reprime.ui.home.navigation.fragment.NavigationRootFragment value;
        /**
         * Returns null for a null value, so a caller never installs a stub that has no target.
         */
        public RefreshClickListener setValue(com.galletor.reprime.ui.home.navigation.fragment.NavigationRootFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // This stub only reaches a view after setValue received a non-null fragment, so value
            // is set when a click arrives.
            this.value.showPendingOverlay(arg0);
        }
    }

    /**
     * Same reuse pattern as RefreshClickListener, forwarding the clicked view to onViewClicked.
     */
    public static class ReloadClickListener implements android.view.View.OnClickListener{
        private com.galletor.reprime.ui.home.navigation.fragment.NavigationRootFragment value;
        public ReloadClickListener setValue(com.galletor.reprime.ui.home.navigation.fragment.NavigationRootFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onViewClicked(arg0);
        }
    }

    /**
     * Same reuse pattern, forwarding the clicked view to onStartClicked.
     */
    public static class ConnectionClickListener implements android.view.View.OnClickListener{
        private com.galletor.reprime.ui.home.navigation.fragment.NavigationRootFragment value;
        public ConnectionClickListener setValue(com.galletor.reprime.ui.home.navigation.fragment.NavigationRootFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onStartClicked(arg0);
        }
    }

    /**
     * Same reuse pattern, forwarding the clicked view to onConnectClicked.
     */
    public static class WeatherClickListener implements android.view.View.OnClickListener{
        private com.galletor.reprime.ui.home.navigation.fragment.NavigationRootFragment value;
        public WeatherClickListener setValue(com.galletor.reprime.ui.home.navigation.fragment.NavigationRootFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onConnectClicked(arg0);
        }
    }
}
