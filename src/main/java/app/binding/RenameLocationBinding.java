/*
 * Binds a rename-result layout: the title text shows the rename_location_success string formatted
 * with the view model's search query and the selected location's name, and the action button and
 * the icon image forward clicks to a SavedLocationsFragment. Two LiveData values are observed, in
 * slots 0 and 1. Their changes, the two setters and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits, rebuilds the listeners when
 * the fragment bit is set, and rebuilds the title when any view model input changes.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.navigation2.SavedLocationsFragment;
import app.viewmodel2.ScreenStateViewModel;
import com.galletor.reprime.R;

public class RenameLocationBinding extends PoiDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 6 are found by id; the constructor reads slot 0 as the root layout, slot 1 as
        // the title, slot 2 as the action button and slot 3 as the icon.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view20, 4);
        sViewsWithIds.put(R.id.renameSuccess_parent, 5);
        sViewsWithIds.put(R.id.imageVieww9, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // cached listeners
    @Nullable
    private RenameClickListener mPoiModelRenameClickListener;
    /**
     * Cached per binding, so each pass re-points one instance at the current fragment instead of
     * allocating a new one.
     */
    @Nullable
    private CancelClickListener mPoiModelCancelClickListener;

    public RenameLocationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the slot array that mapBindings fills from the root's view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RenameLocationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 tells the base class how many LiveData observation slots to keep: one for searchQuery
        // and one for selectedLocation.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[4]
            );
        this.actionButton.setTag(null);
        this.iconImage.setTag(null);
        // The root layout is not a field of the base class, so this binding keeps it itself in
        // order to clear its tag.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // invalidateAll's 0x10 bit lies in both masks used by executeBindings, so the first pass
        // binds the listeners and the title.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock; changes that arrive during this pass set new
        // bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SavedLocationsFragment poiModel = mPoiModel;
        ScreenStateViewModel detailsViewModel = mDetailsViewModel;
        java.lang.String detailsViewModelSearchQueryGet = null;
        androidx.lifecycle.LiveData<java.lang.String> detailsViewModelSearchQuery = null;
        String poiModelDetailsViewModelSelectedLocationGetName = null;
        com.galletor.reprime.places.dummydata.Location detailsViewModelSelectedLocationGet = null;
        java.lang.String poiModelRenameLocationSuccessFormatDetailsViewModelSearchQueryGetDetailsViewModelSelectedLocationGetName0DetailsViewModelSelectedLocationGetNameDetailsViewModelSearchQueryGetDetailsViewModelSelectedLocationGetNamePoiModelTitleTextGetResourcesGetStringRenameLocationSuccessDetailsViewModelSearchQueryGetDetailsViewModelSelectedLocationGetName = null;
        androidx.lifecycle.LiveData<com.galletor.reprime.places.dummydata.Location> detailsViewModelSelectedLocation = null;
        RenameClickListener poiModelRenameClickListener = null;
        CancelClickListener poiModelCancelClickListener = null;

        // 0x14 is the poiModel bit (0x4) plus the invalidateAll bit (0x10).
        if ((dirtyFlags & 0x14L) != 0) {
                // A null poiModel leaves both listener locals null, so the views' click listeners
                // are cleared later in this pass.
                if (poiModel != null) {
                    // reuse the cached listener, creating it on first use
                    poiModelRenameClickListener = (mPoiModelRenameClickListener == null ? (mPoiModelRenameClickListener = new RenameClickListener()) : mPoiModelRenameClickListener).setValue(poiModel);
                }
                if (poiModel != null) {
                    poiModelCancelClickListener = (mPoiModelCancelClickListener == null ? (mPoiModelCancelClickListener = new CancelClickListener()) : mPoiModelCancelClickListener).setValue(poiModel);
                }
        }
        // 0x1b combines searchQuery (0x1), selectedLocation (0x2), detailsViewModel (0x8) and
        // invalidateAll (0x10); any one of them reformats the whole title.
        if ((dirtyFlags & 0x1bL) != 0) {
                if (detailsViewModel != null) {
                    // read detailsViewModel.searchQuery
                    detailsViewModelSearchQuery = detailsViewModel.getSearchQuery();
                    // read detailsViewModel.selectedLocation
                    detailsViewModelSelectedLocation = detailsViewModel.getSelectedLocation();
                }
                // Re-points slots 0 and 1 at the current LiveData objects so that their later
                // changes reach onFieldChange; both calls run even when the view model is null.
                updateLiveDataRegistration(0, detailsViewModelSearchQuery);
                updateLiveDataRegistration(1, detailsViewModelSelectedLocation);


                if (detailsViewModelSearchQuery != null) {
                    // read detailsViewModel.searchQuery.getValue()
                    detailsViewModelSearchQueryGet = detailsViewModelSearchQuery.getValue();
                }
                if (detailsViewModelSelectedLocation != null) {
                    // read detailsViewModel.selectedLocation.getValue()
                    detailsViewModelSelectedLocationGet = detailsViewModelSelectedLocation.getValue();
                }


                // Without a selected location the name stays null, and without a query value the
                // query stays null.
                if (detailsViewModelSelectedLocationGet != null) {
                    // read detailsViewModel.selectedLocation.getValue().getName()
                    poiModelDetailsViewModelSelectedLocationGetName = detailsViewModelSelectedLocationGet.getName();
                }
                // read @string/rename_location_success
                poiModelRenameLocationSuccessFormatDetailsViewModelSearchQueryGetDetailsViewModelSelectedLocationGetName0DetailsViewModelSelectedLocationGetNameDetailsViewModelSearchQueryGetDetailsViewModelSelectedLocationGetNamePoiModelTitleTextGetResourcesGetStringRenameLocationSuccessDetailsViewModelSearchQueryGetDetailsViewModelSelectedLocationGetName = titleText.getResources().getString(R.string.rename_location_success, detailsViewModelSearchQueryGet, poiModelDetailsViewModelSelectedLocationGetName);
        }
        // actionButton calls onRenameDismissClick and iconImage calls onRemoveDismissClick on the
        // fragment.
        if ((dirtyFlags & 0x14L) != 0) {
                this.actionButton.setOnClickListener((poiModelRenameClickListener));
                this.iconImage.setOnClickListener((poiModelCancelClickListener));
        }
        // Example: a query value of "cafe" and a location name of "Home" make the title
        // rename_location_success formatted with ("cafe", "Home"); a null for either is passed to
        // the format as null.
        if ((dirtyFlags & 0x1bL) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, poiModelRenameLocationSuccessFormatDetailsViewModelSearchQueryGetDetailsViewModelSelectedLocationGetName0DetailsViewModelSelectedLocationGetNameDetailsViewModelSearchQueryGetDetailsViewModelSelectedLocationGetNamePoiModelTitleTextGetResourcesGetStringRenameLocationSuccessDetailsViewModelSearchQueryGetDetailsViewModelSelectedLocationGetName);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any bit is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits, including the initial all-ones value, with 0x10.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 4 is the fragment and id 11 the view model; other ids return false.
        boolean variableSet = true;
        if (4 == variableId) {
            setPoiModel((SavedLocationsFragment) variable);
        }
        else if (11 == variableId) {
            setDetailsViewModel((ScreenStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPoiModel(@Nullable SavedLocationsFragment PoiModel) {
        // Bit 0x4 makes the next pass rebuild both listeners for this fragment; property 4 is
        // announced to observers of this binding.
        this.mPoiModel = PoiModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setDetailsViewModel(@Nullable ScreenStateViewModel DetailsViewModel) {
        // Bit 0x8 makes the next pass re-read both LiveData from this view model, move slots 0 and
        // 1 to them and rebuild the title.
        this.mDetailsViewModel = DetailsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the search query and slot 1 the selected location; other slot ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeDetailsViewModelSearchQuery((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDetailsViewModelSelectedLocation((androidx.lifecycle.MutableLiveData<com.galletor.reprime.places.dummydata.Location>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDetailsViewModelSearchQuery(androidx.lifecycle.MutableLiveData<java.lang.String> DetailsViewModelSearchQuery, int fieldId) {
        // Only fieldId 0 counts as a change; it marks bit 0x1 and returns true to ask for a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailsViewModelSelectedLocation(androidx.lifecycle.MutableLiveData<com.galletor.reprime.places.dummydata.Location> DetailsViewModelSelectedLocation, int fieldId) {
        // Same rule for the selected location, but it marks bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    // Listener Stub Implementations
    public static class RenameClickListener implements android.view.View.OnClickListener{
        /**
         * Fragment that receives clicks from actionButton.
         */
        private SavedLocationsFragment value;
        /**
         * Returns null for a null fragment, so no listener is installed that would dereference
         * null on click.
         */
        public RenameClickListener setValue(SavedLocationsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRenameDismissClick(arg0); 
        }
    }
    public static class CancelClickListener implements android.view.View.OnClickListener{
        /**
         * Fragment that receives clicks from iconImage; setValue returns null for a null fragment
         * in the same way.
         */
        private SavedLocationsFragment value;
        public CancelClickListener setValue(SavedLocationsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRemoveDismissClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detailsViewModel.searchQuery
        flag 1 (0x2L): detailsViewModel.selectedLocation
        flag 2 (0x4L): poiModel
        flag 3 (0x8L): detailsViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
