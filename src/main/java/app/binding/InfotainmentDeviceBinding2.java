/*
 * Binds a device-list screen layout: it resolves the layout's views and three included sub-layouts
 * into the superclass fields, wires a retry click listener and a menu handler from the bound
 * InfotainmentDeviceFragment, and forwards each rebind to the included bindings. setFragment or
 * invalidateAll sets bits in mDirtyFlags under the object lock and requests a rebind.
 * executeBindings later copies and clears those bits in one locked step, reapplies the
 * fragment-dependent wiring only when its bits are set, then runs each included binding. The
 * static tables, built once per class, tell mapBindings which slot of the bindings array each view
 * and include lands in.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galletor.reprime.R;

public class InfotainmentDeviceBinding2 extends InfotainmentConnectionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @NonNull
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot count 28 equals the array length passed to mapBindings; slots 0 and 1 are the only
        // views with includes registered.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(28);
        // The root view in slot 0 holds one include, layout_wifi_disabled, placed in slot 6; the
        // constructor casts that slot to ActionPanelBinding.
        sIncludes.setIncludes(0, 
            new String[] {"layout_wifi_disabled"},
            new int[] {6},
            new int[] {com.galletor.reprime.R.layout.layout_wifi_disabled});
        // Slot 1 holds two includes: layout_navigation_header in slot 4, cast to HomeMenuBinding,
        // and switch_on_bike_warning_message_layout in slot 5, cast to DeviceListItemBinding.
        sIncludes.setIncludes(1, 
            new String[] {"layout_navigation_header","switch_on_bike_warning_message_layout"},
            new int[] {4,5},
            new int[] {com.galletor.reprime.R.layout.layout_navigation_header,com.galletor.reprime.R.layout.switch_on_bike_warning_message_layout});
        // Maps view ids to slots 3 and 7 to 27; slots 0, 1 and 2 are not located by id here, and
        // slots 4 to 6 are filled by the includes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.auth_complete, 3);
        sViewsWithIds.put(R.id.guideline95, 7);
        sViewsWithIds.put(R.id.wifi_switch, 8);
        sViewsWithIds.put(R.id.text_status_nav, 9);
        sViewsWithIds.put(R.id.imageView9, 10);
        sViewsWithIds.put(R.id.tvMydevices, 11);
        sViewsWithIds.put(R.id.deviceRecyclerView, 12);
        sViewsWithIds.put(R.id.text_other_devices, 13);
        sViewsWithIds.put(R.id.text_refresh, 14);
        sViewsWithIds.put(R.id.deviceNotConnectedRecyclerView, 15);
        sViewsWithIds.put(R.id.nav_text_info, 16);
        sViewsWithIds.put(R.id.guideline, 17);
        sViewsWithIds.put(R.id.guideline2, 18);
        sViewsWithIds.put(R.id.llProgressBar, 19);
        sViewsWithIds.put(R.id.progressBar, 20);
        sViewsWithIds.put(R.id.constraint_device_update, 21);
        sViewsWithIds.put(R.id.textView, 22);
        sViewsWithIds.put(R.id.textView2, 23);
        sViewsWithIds.put(R.id.button_install, 24);
        sViewsWithIds.put(R.id.textView3, 25);
        sViewsWithIds.put(R.id.textView4, 26);
        sViewsWithIds.put(R.id.imageView16, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mFragmentOnRetryClickedAndroidViewViewOnClickListener;

    public InfotainmentDeviceBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns a 28-entry array indexed by the slot numbers
        // from the two static tables; the private constructor then casts each entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private InfotainmentDeviceBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 reserves one observed slot for each include handled in
        // onFieldChange. Slot 3, the auth_complete view, is wrapped by ImageTextBinding.bind only
        // when mapBindings found it; otherwise that argument is null.
        super(bindingComponent, root, 3
            , bindings[3] != null ? ImageTextBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (HomeMenuBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (DeviceListItemBinding) bindings[5]
            , (android.widget.ImageView) bindings[27]
            , (android.view.View) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ProgressBar) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[11]
            , (ActionPanelBinding) bindings[6]
            , (android.widget.Switch) bindings[8]
            );
        // Clears the tags on the views this class touches directly, and setContainedBinding
        // registers each include as a child of this binding.
        this.connectButton.setTag(null);
        setContainedBinding(this.statusInclude);
        this.connectedLayout.setTag(null);
        setContainedBinding(this.deviceItemInclude);
        // The root ConstraintLayout from slot 0 is kept only in this class.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.switchRowInclude);
        // setRootTag links root back to this binding; invalidateAll comes last because the rebind
        // it requests reads the fields assigned above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 alone is enough because executeBindings tests the
                // mask 0x18, which contains it, so any earlier bits are superseded.
                mDirtyFlags = 0x10L;
        }
            // The includes are invalidated too, so the next pass refreshes them fully.
            statusInclude.invalidateAll();
            deviceItemInclude.invalidateAll();
            switchRowInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first; after that, any include with pending work also makes
            // this return true, stopping at the first one found.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
            if (statusInclude.hasPendingBindings()) {
                return true;
            }
            if (deviceItemInclude.hasPendingBindings()) {
                return true;
            }
            if (switchRowInclude.hasPendingBindings()) {
                return true;
            }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted; any other id returns false. A value for id 4 that is not
        // an InfotainmentDeviceFragment throws ClassCastException at the cast.
        if (4 == variableId) {
            setFragment((com.galletor.reprime.ui.home.navigation.fragment.InfotainmentDeviceFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.galletor.reprime.ui.home.navigation.fragment.InfotainmentDeviceFragment Fragment) {
        // Null is allowed: the next executeBindings then clears the retry listener and passes null
        // as the menu handler. Bit 0x8 marks the change, notifyPropertyChanged(4) informs
        // observers, and requestRebind schedules the pass.
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Observed slot 0 is the ActionPanelBinding from slot 6, slot 1 the DeviceListItemBinding
        // from slot 5, and slot 2 the HomeMenuBinding from slot 4; any other slot returns false.
        switch (localFieldId) {
        case 0 :
            return onChangeWifiDisabled((ActionPanelBinding) object, fieldId);
        case 1 :
            return onChangeSwitchWarning((DeviceListItemBinding) object, fieldId);
        case 2 :
            return onChangeNavigationHeader((HomeMenuBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWifiDisabled(ActionPanelBinding WifiDisabled, int fieldId) {
        // Only field id 0 marks the binding dirty; any other id returns false. The bits 0x1, 0x2
        // and 0x4 set by these handlers keep hasPendingBindings true until executeBindings clears
        // them.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSwitchWarning(DeviceListItemBinding SwitchWarning, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNavigationHeader(HomeMenuBinding NavigationHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed in one locked step, so a change made while this pass runs
        // sets fresh bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galletor.reprime.ui.home.navigation.fragment.InfotainmentDeviceFragment fragment = this.fragment;
        OnClickListenerImpl fragmentOnRetryClickedAndroidViewViewOnClickListener = null;

        // 0x18 covers a new fragment (0x8) and a full invalidate (0x10). One OnClickListenerImpl
        // is created lazily and reused, and setValue points it at the current fragment; for
        // example, after setFragment(f) the dirty flags are 0x8, 0x8 & 0x18 is nonzero, and the
        // listener gets value f.
        if (((dirtyFlags & 0x18L) != 0) && (fragment != null)) {
            // read fragment::onRetryClicked
            fragmentOnRetryClickedAndroidViewViewOnClickListener = (((mFragmentOnRetryClickedAndroidViewViewOnClickListener == null) ? (mFragmentOnRetryClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentOnRetryClickedAndroidViewViewOnClickListener).setValue(fragment));
        }
        // Runs even when the fragment is null: the listener then stays null, so the button's click
        // listener is removed and the menu handler is set to null.
        if ((dirtyFlags & 0x18L) != 0) {
            this.connectButton.setOnClickListener(fragmentOnRetryClickedAndroidViewViewOnClickListener);
            this.statusInclude.setMenuHandler(fragment);
        }
        // The includes are executed on every pass, whichever bits were dirty.
        executeBindingsOn(statusInclude);
        executeBindingsOn(deviceItemInclude);
        executeBindingsOn(switchRowInclude);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.galletor.reprime.ui.home.navigation.fragment.InfotainmentDeviceFragment value;
        /**
         * Returns null for a null fragment, so the caller installs no listener instead of one
         * whose click would dereference null.
         */
        public OnClickListenerImpl setValue(com.galletor.reprime.ui.home.navigation.fragment.InfotainmentDeviceFragment value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener was attached through executeBindings,
            // because that path only calls setValue with a non-null fragment.
            this.value.onRetryClicked(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
