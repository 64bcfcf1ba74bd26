/*
 * Concrete binding for a screen whose root FrameLayout contains a ConstraintLayout and five
 * included layouts, each with its own child binding. It takes two variables, a
 * SavedLocationsFragment and a ScreenStateViewModel, and passes both down to every child. It shows
 * or hides each child's root from one of five Boolean LiveData values of the view model. It also
 * sets a click listener on rootLayout that calls the fragment's onAddLocationClick. Setters and
 * LiveData callbacks OR bits into dirtyFlags under the lock. executeBindings swaps the flags out,
 * redoes only the work their bits select, then runs the pending bindings of each child.
 * invalidateAll, hasPendingBindings and setLifecycleOwner are forwarded to all five children.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ImageBindingAdapters;
import app.navigation2.SavedLocationsFragment;
import app.viewmodel2.ScreenStateViewModel;

import com.galletor.reprime.R;

public class SavedLocationsBinding2 extends SavedLocationsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Twelve slots in all; setIncludes on slot 0 places the five included layouts, in the
        // listed order, into slots 2 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0,
                new String[]{"saved_location_menu_options", "rename_location_bottom_sheet", "locationrenamed_successful_bottomsheet", "remove_location_bottom_sheet", "locationremoved_succeessful_bottomsheet"},
                new int[]{2, 3, 4, 5, 6},
                new int[]{R.layout.saved_location_menu_options, R.layout.rename_location_bottom_sheet, R.layout.locationrenamed_successful_bottomsheet, R.layout.remove_location_bottom_sheet, R.layout.locationremoved_succeessful_bottomsheet});
        // Slots 7 to 11 are plain views found by resource id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vline1, 7);
        sViewsWithIds.put(R.id.vline2, 8);
        sViewsWithIds.put(R.id.hline1, 9);
        sViewsWithIds.put(R.id.imageView9, 10);
        sViewsWithIds.put(R.id.saved_location_recycleview, 11);
    }

    // views
    @NonNull
    private final FrameLayout rootFrame;
    // listeners
    @Nullable
    private LocationClickListener clickListener;

    /**
     * Fully set until the constructor calls invalidateAll, which narrows it to the single
     * full-rebind bit 0x1000.
     */
    private long dirtyFlags = 0xFFFFFFFFFFFFFFFFL;

    public SavedLocationsBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private SavedLocationsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the count of local observable fields, matching the ids 0 to 9 handled in
        // onFieldChange.
        super(bindingComponent, root, 10
                , (ConstraintLayout) bindings[1]
                , (Guideline) bindings[9]
                , (ImageView) bindings[10]
                , (NavigationSaveBinding) bindings[6]
                , (LocationSearchBinding) bindings[3]
                , (PoiDetailsBinding) bindings[4]
                , (SavedLocationListBinding) bindings[2]
                , (AbstractRouteBinding) bindings[5]
                , (RecyclerView) bindings[11]
                , (Guideline) bindings[7]
                , (Guideline) bindings[8]
        );
        this.rootLayout.setTag(null);
        // Links each child to this binding, so a rebind a child requests is carried out through
        // this parent.
        setContainedBinding(this.bottomSheet);
        setContainedBinding(this.listHeader);
        setContainedBinding(this.imageContainer);
        // Slot 0, the outer FrameLayout, is kept here because the superclass does not take it.
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setContainedBinding(this.cardContainer);
        setContainedBinding(this.clusterContainer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask tested in executeBindings includes 0x1000, so this one bit makes the next
            // pass recompute everything.
            dirtyFlags = 0x1000L;
        }
        // Children are invalidated too; otherwise their own views would not be refreshed by the
        // parent's full pass.
        cardContainer.invalidateAll();
        listHeader.invalidateAll();
        imageContainer.invalidateAll();
        clusterContainer.invalidateAll();
        bottomSheet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in any child counts as pending for the whole screen.
        if (cardContainer.hasPendingBindings()) {
            return true;
        }
        if (listHeader.hasPendingBindings()) {
            return true;
        }
        if (imageContainer.hasPendingBindings()) {
            return true;
        }
        if (clusterContainer.hasPendingBindings()) {
            return true;
        }
        if (bottomSheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 4 is the fragment and id 11 the view model; any other id returns false.
        if (4 == variableId) {
            setSavedLocations((SavedLocationsFragment) variable);
        } else if (11 == variableId) {
            setPoiViewModel((ScreenStateViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSavedLocations(@Nullable SavedLocationsFragment savedLocations) {
        this.mSavedLocations = savedLocations;
        synchronized (this) {
            // Bit 0x400 marks a new fragment; it only affects the listener and the fragment passed
            // to children.
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setPoiViewModel(@Nullable ScreenStateViewModel poiViewModel) {
        this.mPoiViewModel = poiViewModel;
        synchronized (this) {
            // Bit 0x800 is in every view-model mask, so a new view model rereads all five LiveData
            // values, re-registers their observers and is passed to every child.
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The children receive the same owner so that their own LiveData observation follows the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        cardContainer.setLifecycleOwner(lifecycleOwner);
        listHeader.setLifecycleOwner(lifecycleOwner);
        imageContainer.setLifecycleOwner(lifecycleOwner);
        clusterContainer.setLifecycleOwner(lifecycleOwner);
        bottomSheet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; ids 0, 1, 2, 4 and 9 are
        // the LiveData slots registered in executeBindings, and each handler maps its id to one
        // dirty bit.
        switch (localFieldId) {
            case 0:
                return onChangeSaveFlag((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeLoadingFlag((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeRenameFlag((MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeRemoveSheet((AbstractRouteBinding) object, fieldId);
            case 4:
                return onChangeErrorFlag((MutableLiveData<Boolean>) object, fieldId);
            case 5:
                return onChangeRenameSheet((PoiDetailsBinding) object, fieldId);
            case 6:
                return onChangeRenamedSheet((LocationSearchBinding) object, fieldId);
            case 7:
                return onChangeMenuOptions((NavigationSaveBinding) object, fieldId);
            case 8:
                return onChangeSavedList((SavedLocationListBinding) object, fieldId);
            case 9:
                return onChangeEmptyFlag((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, a change of the whole observed value, marks bit 0x1; returning true tells
     * the base class a rebind is needed, false leaves the flags untouched.
     */
    private boolean onChangeSaveFlag(MutableLiveData<Boolean> PoiViewModelGetSavingState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoadingFlag(MutableLiveData<Boolean> PoiViewModelGetRouteLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRenameFlag(MutableLiveData<Boolean> PoiViewModelGetRenaming, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRemoveSheet(AbstractRouteBinding BottomSheet, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeErrorFlag(MutableLiveData<Boolean> SavedLocationsModelGetErrorFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRenameSheet(PoiDetailsBinding BottomSheetRename, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRenamedSheet(LocationSearchBinding BottomSheetRenamed, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMenuOptions(NavigationSaveBinding BottomSheetMenuOptions, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSavedList(SavedLocationListBinding ListHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmptyFlag(MutableLiveData<Boolean> PoiViewModelGetSavedEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are taken and cleared inside the lock, so a change arriving mid-pass sets fresh
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SavedLocationsFragment savedLocationsModel = this.mSavedLocations;
        ScreenStateViewModel poiViewModel = this.mPoiViewModel;
        LocationClickListener clickListener = null;
        boolean poiViewModelGetSearching = false;
        boolean poiViewModelGetNavigating = false;
        boolean poiViewModelGetRenameFlag = false;
        boolean poiViewModelGetErrorFlag = false;
        boolean poiViewModelGetEmptyFlag = false;

        // 0x400: presenter set, 0x800: view model set, 0x1000: full rebind
        if ((dirtyFlags & 0x1400L) != 0 && savedLocationsModel != null) {
            // One listener object is created once and reused; if the fragment is null,
            // clickListener stays null and rootLayout's listener is cleared below.
            if (this.clickListener == null) {
                this.clickListener = new LocationClickListener();
            }
            clickListener = this.clickListener.withPresenter(savedLocationsModel);
        }
        // 0x1a17 is 0x1000 | 0x800 | 0x200 | 0x10 | 0x4 | 0x2 | 0x1, the full, view-model and five
        // LiveData bits, so LiveData is touched only when one of them is set.
        if ((dirtyFlags & 0x1a17L) != 0) {
            if ((dirtyFlags & 0x1801L) != 0) {
                // With a null view model the registration for slot 0 is given null, dropping any
                // earlier observer, and safeUnbox turns the missing value into false.
                LiveData searching = poiViewModel != null ? poiViewModel.getSearching() : null;
                // This registration routes later changes of the value to onFieldChange with id 0,
                // which sets bit 0x1 and reaches this branch again through the mask 0x1801.
                updateLiveDataRegistration(0, searching);
                poiViewModelGetSearching = ViewDataBinding.safeUnbox(searching != null ? (Boolean) searching.getValue() : null);
            }
            if ((dirtyFlags & 0x1802L) != 0) {
                LiveData navigating = poiViewModel != null ? poiViewModel.getNavigating() : null;
                updateLiveDataRegistration(1, navigating);
                poiViewModelGetNavigating = ViewDataBinding.safeUnbox(navigating != null ? (Boolean) navigating.getValue() : null);
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                LiveData renameFlag = poiViewModel != null ? poiViewModel.getPlacesVisible() : null;
                updateLiveDataRegistration(2, renameFlag);
                poiViewModelGetRenameFlag = ViewDataBinding.safeUnbox(renameFlag != null ? (Boolean) renameFlag.getValue() : null);
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                LiveData errorFlag = poiViewModel != null ? poiViewModel.getSearchActive() : null;
                updateLiveDataRegistration(4, errorFlag);
                poiViewModelGetErrorFlag = ViewDataBinding.safeUnbox(errorFlag != null ? (Boolean) errorFlag.getValue() : null);
            }
            // For example, a route-loading change arrives as slot 9 and sets 0x200; only masks
            // 0x1a17 and 0x1a00 match, so just this value is reread and just bottomSheet's
            // visibility is updated.
            if ((dirtyFlags & 0x1a00L) != 0) {
                LiveData emptyFlag = poiViewModel != null ? poiViewModel.getRouteLoading() : null;
                updateLiveDataRegistration(9, emptyFlag);
                poiViewModelGetEmptyFlag = ViewDataBinding.safeUnbox(emptyFlag != null ? (Boolean) emptyFlag.getValue() : null);
            }
        }

        // The listener and fragment are pushed to the children on a fragment change (0x400) or a
        // full rebind (0x1000).
        if ((dirtyFlags & 0x1400L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
            this.bottomSheet.setRouteModel(savedLocationsModel);
            this.listHeader.setPlaceInfo(savedLocationsModel);
            this.imageContainer.setSaveLocationViewModel(savedLocationsModel);
            this.cardContainer.setPresenter(savedLocationsModel);
            this.clusterContainer.setPoiModel(savedLocationsModel);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            // The bottomSheet root's visibility follows the value read from getRouteLoading.
            ImageBindingAdapters.bindVisibility(this.bottomSheet.getRoot(), poiViewModelGetEmptyFlag);
        }
        // Mask 0x1800 means the view-model bit or the full bit: every child receives the view
        // model.
        if ((dirtyFlags & 0x1800L) != 0) {
            this.bottomSheet.setStatusModel(poiViewModel);
            this.listHeader.setLocationViewModel(poiViewModel);
            this.imageContainer.setPoiViewModel(poiViewModel);
            this.cardContainer.setLocationsViewModel(poiViewModel);
            this.clusterContainer.setDetailsViewModel(poiViewModel);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            ImageBindingAdapters.bindVisibility(this.listHeader.getRoot(), poiViewModelGetNavigating);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            ImageBindingAdapters.bindVisibility(this.imageContainer.getRoot(), poiViewModelGetErrorFlag);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            ImageBindingAdapters.bindVisibility(this.cardContainer.getRoot(), poiViewModelGetSearching);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            ImageBindingAdapters.bindVisibility(this.clusterContainer.getRoot(), poiViewModelGetRenameFlag);
        }
        // Children run their pending bindings last, so they see the variables and visibility just
        // set by this pass.
        ViewDataBinding.executeBindingsOn(this.cardContainer);
        ViewDataBinding.executeBindingsOn(this.listHeader);
        ViewDataBinding.executeBindingsOn(this.imageContainer);
        ViewDataBinding.executeBindingsOn(this.clusterContainer);
        ViewDataBinding.executeBindingsOn(this.bottomSheet);
    }

    /**
     * withPresenter returns null for a null presenter, so no view ever gets a listener that could
     * call a null target; onClick relies on that.
     */
    public static class LocationClickListener implements View.OnClickListener {
        private SavedLocationsFragment presenter;

        public LocationClickListener withPresenter(SavedLocationsFragment presenter) {
            this.presenter = presenter;
            return presenter == null ? null : this;
        }

        @Override
        public void onClick(View v) {
            presenter.onAddLocationClick(v);
        }
    }
}
