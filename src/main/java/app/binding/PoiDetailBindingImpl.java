/*
 * Binds a REPOIDetailFragment and a StatusViewModel to the POI detail layout and to three included
 * bindings: a header, a save-location bottom sheet inside the coordinator, and a success bottom
 * sheet. Setting the fragment wires two click stubs to the cancel and confirm buttons and passes
 * the fragment to all three includes. Setting the view model passes it to both sheets and
 * subscribes to its getLoadingVisible LiveData, whose value drives the visibility of the
 * coordinator and the save sheet. Changes set bits in a synchronized dirty mask, and
 * executeBindings applies only the groups whose bits are set, then runs the includes' own
 * bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.adapters.ImageBindingAdapters;

@SuppressWarnings("unchecked")
public class PoiDetailBindingImpl extends RePoiDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // The 33 slots cover indices 0 to 32. Includes under index 0, the root, go to slots 4 and
        // 6. The include under index 3, the coordinator, goes to slot 5, so the save-location
        // sheet sits inside it.
        includedLayouts = new ViewDataBinding.IncludedLayouts(33);
        includedLayouts.setIncludes(0, 
            new String[] {"layout_poidetail_header", "poidetails_locationsaved_successful_bottomsheet"},
            new int[] {4, 6},
            new int[] {com.galletor.reprime.R.layout.layout_poidetail_header,
                com.galletor.reprime.R.layout.poidetails_locationsaved_successful_bottomsheet});
        includedLayouts.setIncludes(3, 
            new String[] {"poidetails_bottomsheet_save_location"},
            new int[] {5},
            new int[] {com.galletor.reprime.R.layout.poidetails_bottomsheet_save_location});
        // Views found by id fill slots 7 to 32; the constructor hands them to the superclass and
        // binds nothing to them.
        viewIds = new SparseIntArray();
        viewIds.put(com.galletor.reprime.R.id.guideline95, 7);
        viewIds.put(com.galletor.reprime.R.id.vgline_005, 8);
        viewIds.put(com.galletor.reprime.R.id.txt_poi_type, 9);
        viewIds.put(com.galletor.reprime.R.id.txt_rating_no, 10);
        viewIds.put(com.galletor.reprime.R.id.img_rating, 11);
        viewIds.put(com.galletor.reprime.R.id.rating_bar, 12);
        viewIds.put(com.galletor.reprime.R.id.txt_comment_no, 13);
        viewIds.put(com.galletor.reprime.R.id.vgline_095, 14);
        viewIds.put(com.galletor.reprime.R.id.txt_dist, 15);
        viewIds.put(com.galletor.reprime.R.id.view_separator, 16);
        viewIds.put(com.galletor.reprime.R.id.txt_time, 17);
        viewIds.put(com.galletor.reprime.R.id.img_bike, 18);
        viewIds.put(com.galletor.reprime.R.id.photos_recyclerview, 19);
        viewIds.put(com.galletor.reprime.R.id.dinein_container, 20);
        viewIds.put(com.galletor.reprime.R.id.txt_dine_in, 21);
        viewIds.put(com.galletor.reprime.R.id.txt_drive_through, 22);
        viewIds.put(com.galletor.reprime.R.id.txt_no_contact_delivery, 23);
        viewIds.put(com.galletor.reprime.R.id.sl1, 24);
        viewIds.put(com.galletor.reprime.R.id.txt_re_poi_address, 25);
        viewIds.put(com.galletor.reprime.R.id.sl2, 26);
        viewIds.put(com.galletor.reprime.R.id.txt_re_poi_open, 27);
        viewIds.put(com.galletor.reprime.R.id.txt_re_poi_close, 28);
        viewIds.put(com.galletor.reprime.R.id.sl3, 29);
        viewIds.put(com.galletor.reprime.R.id.txt_re_poi_contact_no, 30);
        viewIds.put(com.galletor.reprime.R.id.sl4, 31);
        viewIds.put(com.galletor.reprime.R.id.txt_re_poi_healty_saftey, 32);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private DetailClickListener detailClickListener;
    @Nullable
    private BackClickListener backClickListener;

    /**
     * Bits: 0x1 header, 0x2 saved-flag LiveData, 0x4 save-location sheet, 0x8 loading-flag
     * LiveData, 0x10 success sheet, 0x20 fragment, 0x40 view model, 0x80 full invalidation. The
     * starting value of -1 keeps every bit set until the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;

    public PoiDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, includedLayouts, viewIds));
    }

    private PoiDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 means five observable local fields, ids 0 to 4, matching the cases in
        // onFieldChange. The casts must follow the superclass parameter order.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[11]
            , (RepoDetailBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3]
            , (PoiDetailBinding) bindings[6]
            , (android.widget.RatingBar) bindings[12]
            , (PoidetailsBottomsheetSaveLocationBinding) bindings[5]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[31]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.view.View) bindings[16]
            );
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Each included binding is made a child of this one, so its rebind requests go through
        // here.
        setContainedBinding(this.mHeaderBinding);
        this.rootCoordinator.setTag(null);
        setContainedBinding(this.successfulSaveBottomSheet);
        setContainedBinding(this.saveLocationBottomSheet);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 passes every mask used in executeBindings (0xa0, 0xc2, 0xc8 and 0xc0), so
                // every group is reapplied; each include is invalidated as well.
                dirtyFlags = 0x80L;
        }
        mHeaderBinding.invalidateAll();
        successfulSaveBottomSheet.invalidateAll();
        saveLocationBottomSheet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if this binding's own mask is non-zero or if any of the three includes
        // has pending bindings.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (mHeaderBinding.hasPendingBindings()) {
            return true;
        }
        if (successfulSaveBottomSheet.hasPendingBindings()) {
            return true;
        }
        if (saveLocationBottomSheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 4 and 11 are the fragment and the view model; unknown ids return false. A
        // value of the wrong type makes the cast throw ClassCastException.
        if (4 == variableId) {
            setFragment((com.galletor.reprime.ui.home.navigation.fragment.REPOIDetailFragment) variable);
        }
        else if (11 == variableId) {
            setViewModel((app.viewmodel2.StatusViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.galletor.reprime.ui.home.navigation.fragment.REPOIDetailFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Sets 0x20, which reaches the listener and include block through mask 0xa0 but none
            // of the view-model blocks.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable app.viewmodel2.StatusViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Sets 0x40. Masks 0xc2, 0xc8 and 0xc0 all include this bit, so a new view model
            // re-subscribes both LiveData fields and is passed to both sheets.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so that every include observes its LiveData under the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        mHeaderBinding.setLifecycleOwner(lifecycleOwner);
        successfulSaveBottomSheet.setLifecycleOwner(lifecycleOwner);
        saveLocationBottomSheet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id has its own dirty bit: 0 header 0x1, 1 saved flag 0x2, 2 save sheet
        // 0x4, 3 loading flag 0x8, 4 success sheet 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((RepoDetailBinding) object, fieldId);
            case 1 :
                return onChangeSavedFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeSaveLocation((PoidetailsBottomsheetSaveLocationBinding) object, fieldId);
            case 3 :
                return onChangeLoadingFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeBottomSheet((PoiDetailBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(RepoDetailBinding HeaderBinding, int fieldId) {
        // Only fieldId 0, the catch-all property id, marks a change; other ids return false and
        // cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSaveLocation(PoidetailsBottomsheetSaveLocationBinding SaveLocationBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSavedFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SavedFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LoadingFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomSheet(PoiDetailBinding BottomSheet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is swapped for zero under the lock, so changes arriving mid-pass set fresh bits
        // for the next rebind.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.galletor.reprime.ui.home.navigation.fragment.REPOIDetailFragment fragment = mFragment;
        java.lang.Boolean vmSaved = null;
        app.viewmodel2.StatusViewModel viewModel = mViewModel;
        boolean vmLoading = false;
        java.lang.Boolean vmLoadingValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmSavedFlag = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmLoadingFlag = null;
        boolean vmSavedLocation = false;
        DetailClickListener fragmentOnShowSaveSheetAndroi = null;
        BackClickListener fragmentOnDirectionClickedAndro = null;

        // 0xa0 means the fragment was set (0x20) or a full invalidation happened (0x80). For
        // example, a change to the view model alone leaves 0x40, and 0x40 & 0xa0 = 0, so the
        // listeners are left alone.
        if ((dirtyFlags & 0xa0L) != 0) {
            if (fragment != null) {
                // listener stubs are created once and reused on later rebinds
                if (this.detailClickListener == null) {
                    this.detailClickListener = new DetailClickListener();
                }
                fragmentOnShowSaveSheetAndroi = this.detailClickListener.setValue(fragment);
                if (this.backClickListener == null) {
                    this.backClickListener = new BackClickListener();
                }
                fragmentOnDirectionClickedAndro = this.backClickListener.setValue(fragment);
            }
        }
        // 0xc2 fires on a new view model, on full invalidation or on a change in LiveData field 1.
        // For example, when the observed value changes, onChangeSavedFlag sets 0x2, and 0x2 & 0xc2
        // = 0x2, so the value is re-read and the sheet's visibility is applied again.
        if ((dirtyFlags & 0xc2L) != 0) {
            if (viewModel != null) {
                vmSavedFlag = viewModel.getLoadingVisible();
            }
            // Re-registering field 1, even with null, drops the observer on any LiveData that was
            // registered before.
            updateLiveDataRegistration(1, vmSavedFlag);
            if (vmSavedFlag != null) {
                vmSaved = vmSavedFlag.getValue();
            }
            vmSavedLocation = ViewDataBinding.safeUnbox(vmSaved);
        }
        // Mirrors the block above for field 3 and bit 0x8; its result feeds the coordinator's
        // visibility.
        if ((dirtyFlags & 0xc8L) != 0) {
            if (viewModel != null) {
                vmLoadingFlag = viewModel.getLoadingVisible();
            }
            updateLiveDataRegistration(3, vmLoadingFlag);
            if (vmLoadingFlag != null) {
                vmLoadingValue = vmLoadingFlag.getValue();
            }
            vmLoading = ViewDataBinding.safeUnbox(vmLoadingValue);
        }
        // Also runs when fragment is null: both button listeners are then cleared and all three
        // includes receive null.
        if ((dirtyFlags & 0xa0L) != 0) {
            this.cancelButton.setOnClickListener(fragmentOnDirectionClickedAndro);
            this.confirmButton.setOnClickListener(fragmentOnShowSaveSheetAndroi);
            this.mHeaderBinding.setRepoDetailFragment(fragment);
            this.saveLocationBottomSheet.setRepoDetailFragment(fragment);
            this.successfulSaveBottomSheet.setFragment(fragment);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // The coordinator holds the save sheet, so it shows with it (getLoadingVisible). It is
            // false while the value is unset.
            ImageBindingAdapters.bindVisibility(this.rootCoordinator, vmLoading);
            }
        if ((dirtyFlags & 0xc2L) != 0) {
            // Save-sheet visibility follows getLoadingVisible. It is false while the value is
            // unset.
            ImageBindingAdapters.bindVisibility(this.saveLocationBottomSheet.getRoot(), vmSavedLocation);
            }
        // 0xc0 means a new view model or a full invalidation. LiveData changes alone (0x2 or 0x8)
        // do not pass the view model to the sheets again.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.saveLocationBottomSheet.setViewModel(viewModel);
            this.successfulSaveBottomSheet.setViewModel(viewModel);
        }
        // The includes run after this binding's own updates, so they see the fragment and view
        // model set above in the same pass.
        executeBindingsOn(mHeaderBinding);
        executeBindingsOn(successfulSaveBottomSheet);
        executeBindingsOn(saveLocationBottomSheet);
    }
    // Listener Stub Implementations
    public static class DetailClickListener implements android.view.View.OnClickListener{
        /**
         * Overwritten each time the fragment is rebound, so one stub always serves whichever
         * fragment is current.
         */
        private com.galletor.reprime.ui.home.navigation.fragment.REPOIDetailFragment value;
        public DetailClickListener setValue(com.galletor.reprime.ui.home.navigation.fragment.REPOIDetailFragment value) {
            this.value = value;
            // Returns null for a null value, so a caller never installs a stub that has no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Installed on confirmButton; forwards the clicked view to showSaveSheet.
            this.value.showSaveSheet(arg0);
        }
    }

    /**
     * Same reuse pattern as DetailClickListener, installed on cancelButton and forwarding the
     * clicked view to onDirectionClicked.
     */
    public static class BackClickListener implements android.view.View.OnClickListener{
        private com.galletor.reprime.ui.home.navigation.fragment.REPOIDetailFragment value;
        public BackClickListener setValue(com.galletor.reprime.ui.home.navigation.fragment.REPOIDetailFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDirectionClicked(arg0);
        }
    }
}
