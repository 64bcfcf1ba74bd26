/*
 * Binds the device-management screen by mapping the inflated view tree into a 27-slot array and
 * handing those views and seven included-layout bindings to ManageDevicesBinding. It then pushes a
 * ManageDevicesFragment into the container's click listener and into five of the includes. Pending
 * work lives in mDirtyFlags, a bit set guarded by synchronized(this): setters and change callbacks
 * set bits, and executeBindings takes and clears them before applying. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings also cascade to all seven contained
 * bindings, so the includes rebind and observe in step with this screen.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.galletor.reprime.R;

public class DeviceDetailsBinding extends ManageDevicesBinding  {

    /**
     * Tells mapBindings which included layouts sit under which parent slot, and which array index
     * each include's binding fills.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expressions to fixed indices in the bindings array:
     * index 3 and indices 11 to 26.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root ConstraintLayout taken from slot 0; it is used here only to clear its tag.
     */
    private final ConstraintLayout mboundView0;
    // holder class to create listeners lazily
    private DeviceClickListener mFragmentOnAddDeviceAndroidViewViewOnClickListener;
    /**
     * Starts at -1 so every bit is set, though the constructor's invalidateAll replaces it with
     * 0x100. Bits 0x1 to 0x40 track the seven included bindings, 0x80 the fragment and 0x100 a
     * full invalidation.
     */
    private long mDirtyFlags = -1L;

    static {
        // 27 slots, matching the count passed to mapBindings. Slot 0 includes six layouts bound
        // into indices 5 to 10, and slot 1 includes the header bound at index 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(0
            , new String[] {"layout_wifi_disabled", "layout_tripper_options", "layout_remove_device_confirm", "layout_disconnect_device", "layout_remove_tripper_done", "layout_info_options"}
            , new int[] {5, 6, 7, 8, 9, 10}
            , new int[] {R.layout.layout_wifi_disabled,
                R.layout.layout_tripper_options,
                R.layout.layout_remove_device_confirm,
                R.layout.layout_disconnect_device,
                R.layout.layout_remove_tripper_done,
                R.layout.layout_info_options});
        sIncludes.setIncludes(1
            , new String[] {"layout_activity_header"}
            , new int[] {4}
            , new int[] {R.layout.layout_activity_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.auth_complete, 3);
        sViewsWithIds.put(R.id.guideline95, 11);
        sViewsWithIds.put(R.id.autoconnection_switch, 12);
        sViewsWithIds.put(R.id.text_status_nav, 13);
        sViewsWithIds.put(R.id.imageView9, 14);
        sViewsWithIds.put(R.id.tvMydevices, 15);
        sViewsWithIds.put(R.id.deviceRecyclerView, 16);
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
    }

    public DeviceDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root once, filling the array by tag for bound views and by sIncludes
        // and sViewsWithIds for the rest; the private constructor then casts each slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private DeviceDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of local fields, one per included binding observed through
        // onFieldChange. Slot 3 holds a plain view, so it is wrapped with ImageTextBinding.bind,
        // or passed as null if the slot is empty. Every other slot is cast directly, so a layout
        // of the wrong type throws ClassCastException.
        super(bindingComponent, root, 7
            , bindings[3] != null ? ImageTextBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.Switch) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.Button) bindings[24]
            , (NavigationBottomSheetBinding) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (IconHeaderBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (DetailBinding) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[14]
            , (NavigationItemBinding2) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (ActionItemBinding) bindings[6]
            , (android.widget.ProgressBar) bindings[20]
            , (ActiveNavigationBottomSheetBinding) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[15]
            , (ActionPanelBinding) bindings[5]
            );
        // Tags that were used to locate these bound views during mapping are cleared once the
        // views are captured.
        this.containerLayout.setTag(null);
        // setContainedBinding links each include to this binding, so the include's rebind requests
        // go through this parent.
        setContainedBinding(this.deviceListHeader);
        setContainedBinding(this.deviceSearchView);
        setContainedBinding(this.deviceEmptyView);
        this.footerLayout.setTag(null);
        setContainedBinding(this.statusView);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.tipView);
        setContainedBinding(this.emptyStateView);
        setContainedBinding(this.messageView);
        // setRootTag stores this binding on the root view, and invalidateAll then schedules the
        // first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 falls inside the 0x180 mask in executeBindings, so the fragment-dependent
                // bindings are reapplied even if setFragment was never called.
                mDirtyFlags = 0x100L;
        }
        // Each include is invalidated outside the lock with its own flags, before the single
        // rebind request for this binding.
        deviceSearchView.invalidateAll();
        messageView.invalidateAll();
        tipView.invalidateAll();
        emptyStateView.invalidateAll();
        deviceEmptyView.invalidateAll();
        deviceListHeader.invalidateAll();
        statusView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are read under the lock; the includes are then asked in
            // turn, and the first one with pending work ends the check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (deviceSearchView.hasPendingBindings()) {
            return true;
        }
        if (messageView.hasPendingBindings()) {
            return true;
        }
        if (tipView.hasPendingBindings()) {
            return true;
        }
        if (emptyStateView.hasPendingBindings()) {
            return true;
        }
        if (deviceEmptyView.hasPendingBindings()) {
            return true;
        }
        if (deviceListHeader.hasPendingBindings()) {
            return true;
        }
        if (statusView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 4 is the variable id for the fragment. Any other id returns false so the caller knows
        // this layout ignores it, and a value of the wrong type throws ClassCastException.
        if (4 == variableId) {
            setFragment((com.galletor.reprime.ui.home.navigation.fragment.ManageDevicesFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded to every include so their LiveData observers follow the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        deviceSearchView.setLifecycleOwner(lifecycleOwner);
        messageView.setLifecycleOwner(lifecycleOwner);
        tipView.setLifecycleOwner(lifecycleOwner);
        emptyStateView.setLifecycleOwner(lifecycleOwner);
        deviceEmptyView.setLifecycleOwner(lifecycleOwner);
        deviceListHeader.setLifecycleOwner(lifecycleOwner);
        statusView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id from 0 to 6 stands for one included binding, cast to that layout's
        // binding type; an unknown id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeStatusView((NavigationBottomSheetBinding) object, fieldId);
            case 1 :
                return onChangeTipView((DetailBinding) object, fieldId);
            case 2 :
                return onChangeMessageView((ActionPanelBinding) object, fieldId);
            case 3 :
                return onChangeEmptyStateView((ActionItemBinding) object, fieldId);
            case 4 :
                return onChangeDeviceListHeader((NavigationItemBinding2) object, fieldId);
            case 5 :
                return onChangeDeviceSearchView((IconHeaderBinding) object, fieldId);
            case 6 :
                return onChangeDeviceEmptyView((ActiveNavigationBottomSheetBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means every property of the include changed. Setting the bit makes
     * hasPendingBindings report work until the next executeBindings clears it, and any other field
     * id is ignored. The six handlers below follow the same rule, each with its own bit.
     */
    private boolean onChangeStatusView(NavigationBottomSheetBinding StatusView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTipView(DetailBinding TipView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessageView(ActionPanelBinding MessageView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyStateView(ActionItemBinding EmptyStateView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceListHeader(NavigationItemBinding2 DeviceListHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceSearchView(IconHeaderBinding DeviceSearchView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceEmptyView(ActiveNavigationBottomSheetBinding DeviceEmptyView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setFragment(com.galletor.reprime.ui.home.navigation.fragment.ManageDevicesFragment Fragment) {
        // A null fragment is accepted here and, on the next pass, removes the container's click
        // listener. Bit 0x80 lands inside the 0x180 mask of executeBindings.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed atomically, so a change that arrives during binding sets
            // fresh bits and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galletor.reprime.ui.home.navigation.fragment.ManageDevicesFragment fragment = mFragment;
        DeviceClickListener fragmentOnAddDeviceListener = null;

        // 0x180 is 0x80 (fragment set) or 0x100 (invalidated). For example, after construction and
        // setFragment the flags are 0x180, so this branch runs, while a change only in an include,
        // such as 0x1, skips it.
        if ((dirtyFlags & 0x180L) != 0 && fragment != null) {
            if (mFragmentOnAddDeviceAndroidViewViewOnClickListener == null) {
                // One listener instance is reused across passes, and setValue just retargets it.
                mFragmentOnAddDeviceAndroidViewViewOnClickListener = new DeviceClickListener();
            }
            fragmentOnAddDeviceListener = mFragmentOnAddDeviceAndroidViewViewOnClickListener.setValue(fragment);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // When fragment is null the listener stays null, so the container loses its click
            // handler and the includes receive null.
            this.containerLayout.setOnClickListener(fragmentOnAddDeviceListener);
            this.deviceListHeader.setBottomSheetViewModel(fragment);
            this.deviceEmptyView.setDetailFragment(fragment);
            this.statusView.setItem(fragment);
            this.tipView.setActionHandler(fragment);
            this.emptyStateView.setFragment(fragment);
        }
        // The includes run their own pending bindings on every pass, whatever this binding's flags
        // are.
        executeBindingsOn(deviceSearchView);
        executeBindingsOn(messageView);
        executeBindingsOn(tipView);
        executeBindingsOn(emptyStateView);
        executeBindingsOn(deviceEmptyView);
        executeBindingsOn(deviceListHeader);
        executeBindingsOn(statusView);
    }
    // Listener Stub Implementations
    public static class DeviceClickListener implements android.view.View.OnClickListener{
        private com.galletor.reprime.ui.home.navigation.fragment.ManageDevicesFragment value;
        public DeviceClickListener setValue(com.galletor.reprime.ui.home.navigation.fragment.ManageDevicesFragment value) {
            this.value = value;
            // Returns null for a null fragment, so setOnClickListener clears the handler instead
            // of installing a listener with no target.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAddDeviceClick(arg0);
        }
    }
}
