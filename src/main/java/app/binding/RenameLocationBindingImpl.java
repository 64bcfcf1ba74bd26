/*
 * Binds a location-rename layout, through LocationSearchBinding, to a SavedLocationsFragment and a
 * ScreenStateViewModel. Setters and LiveData callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings then snapshots and clears those bits and recomputes only the outputs
 * whose mask overlaps them: click listeners from the fragment, the visibility of two text views
 * from the camera-following LiveData, and the status text built from the selected location's name.
 * Every write to mDirtyFlags is done under the object's lock, because setters and LiveData
 * callbacks can run while a bind is in progress.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.galletor.reprime.R;

import app.adapters.ImageBindingAdapters;
import app.navigation2.SavedLocationsFragment;
import app.viewmodel2.ScreenStateViewModel;

public class RenameLocationBindingImpl extends LocationSearchBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have an id but no binding expression are placed by mapBindings in slots 7 to
        // 12; slots 0 to 6 hold the root and the views that carry expressions.
        sViewsWithIds.put(R.id.view20, 7);
        sViewsWithIds.put(R.id.renameview_parent, 8);
        sViewsWithIds.put(R.id.vgline005, 9);
        sViewsWithIds.put(R.id.vgline095, 10);
        sViewsWithIds.put(R.id.et_rename_view, 11);
        sViewsWithIds.put(R.id.vgline50, 12);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // variables
    private app.binding.RenameLocationBindingImpl.ConfirmClickListener mPlaceInfoResetKotlinAndroidViewViewOnClickListener;
    /**
     * Each listener field caches one stub. The stub is created the first time executeBindings
     * needs it and is then pointed at the current fragment on later rebinds, so rebinding does not
     * allocate new listeners. The field names do not match the stub types they hold.
     */
    private app.binding.RenameLocationBindingImpl.ResetClickListener mPlaceInfoConfirmKotlinAndroidViewViewOnClickListener;
    private app.binding.RenameLocationBindingImpl.CancelClickListener mPlaceInfoCancelKotlinAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the root and fills a 13-slot array, one slot per index used in
     * sViewsWithIds or by the tagged views.
     */
    public RenameLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 reserves one observer slot for each LiveData registered in executeBindings: slot 0 for
     * camera following and slot 1 for the selected location.
     */
    private RenameLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.view.View) bindings[7]
            );
        // These tags were only used by mapBindings to find the views; clearing them leaves the
        // views' tags free for other code.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.iconImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.statusText.setTag(null);
        // setRootTag links this binding to the root view, and invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 belongs to every mask in executeBindings (0x14, 0x19 and 0x1a), so a full
                // invalidation recomputes the listeners, the visibility and the text.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the bit from a LiveData change, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller that this layout has no such
        // variable.
        if (4 == variableId) {
            setPlaceInfo((SavedLocationsFragment) variable);
        }
        else if (11 == variableId) {
            setLocationViewModel((app.viewmodel2.ScreenStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlaceInfo(@Nullable SavedLocationsFragment PlaceInfo) {
        // Bit 0x4 appears only in mask 0x14, so changing the fragment rebuilds the click listeners
        // and leaves the visibility and the text alone.
        this.placeInfo = PlaceInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setLocationViewModel(@Nullable ScreenStateViewModel LocationViewModel) {
        // Bit 0x8 falls inside 0x19 and 0x1a but not inside 0x14. For example, dirtyFlags 0x8
        // gives 0x8 & 0x19 = 0x8, which refreshes visibility, while 0x8 & 0x14 = 0 keeps the
        // listeners.
        this.locationViewModel = LocationViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot passed to updateLiveDataRegistration; unknown slots return
        // false and trigger no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLocationViewModelIsFollowing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeLocationViewModelSelectedLocation((androidx.lifecycle.MutableLiveData<com.galletor.reprime.places.dummydata.Location>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLocationViewModelIsFollowing(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LocationViewModelIsFollowing, int fieldId) {
        // Only fieldId 0 sets the bit; returning true makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLocationViewModelSelectedLocation(androidx.lifecycle.MutableLiveData<com.galletor.reprime.places.dummydata.Location> LocationViewModelSelectedLocation, int fieldId) {
        // Marks 0x2, which only mask 0x1a contains, so a new selected location refreshes just the
        // status text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared in one locked step, so a change that arrives during
            // the bind sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galletor.reprime.places.dummydata.Location locationViewModelSelectedLocation = null;
        java.lang.Boolean locationViewModelIsFollowingBoxingGetValue = null;
        app.binding.RenameLocationBindingImpl.ConfirmClickListener placeInfoResetKotlinAndroidViewViewOnClickListener = null;
        app.binding.RenameLocationBindingImpl.ResetClickListener placeInfoConfirmKotlinAndroidViewViewOnClickListener = null;
        java.lang.String stringValueOfLocationViewModelSelectedLocationGetName = null;
        LiveData<java.lang.Boolean> locationViewModelIsFollowing = null;
        app.viewmodel2.ScreenStateViewModel locationViewModel = this.locationViewModel;
        java.lang.String androidXAppThemeBindingAdapterSetThemeFallbackAppThemeLocationViewModelIsFollowingStringRenameLocation = null;
        LiveData<com.galletor.reprime.places.dummydata.Location> locationViewModelSelectedLocation1 = null;
        app.binding.RenameLocationBindingImpl.CancelClickListener placeInfoCancelKotlinAndroidViewViewOnClickListener = null;
        SavedLocationsFragment placeInfo = this.placeInfo;
        boolean locationViewModelIsFollowingBoxingGetValueUnboxLocationViewModelIsFollowingBoxingGetValue = false;

        // Runs when the fragment changed or on a full invalidation.
        if ((dirtyFlags & 0x14L) != 0) {

                // With a null fragment the three listener locals stay null, and the
                // setOnClickListener calls below then remove the click handlers.
                if (placeInfo != null) {
                    // read placeInfo::onRenameClearClick
                    placeInfoResetKotlinAndroidViewViewOnClickListener = (((mPlaceInfoResetKotlinAndroidViewViewOnClickListener) == (null)) ? (mPlaceInfoResetKotlinAndroidViewViewOnClickListener = new app.binding.RenameLocationBindingImpl.ConfirmClickListener()) : (mPlaceInfoResetKotlinAndroidViewViewOnClickListener)).setValue(placeInfo);
                    // read placeInfo::onRenameConfirmClick
                    placeInfoConfirmKotlinAndroidViewViewOnClickListener = (((mPlaceInfoConfirmKotlinAndroidViewViewOnClickListener) == (null)) ? (mPlaceInfoConfirmKotlinAndroidViewViewOnClickListener = new app.binding.RenameLocationBindingImpl.ResetClickListener()) : (mPlaceInfoConfirmKotlinAndroidViewViewOnClickListener)).setValue(placeInfo);
                    // read placeInfo::onRenameCancelClick
                    placeInfoCancelKotlinAndroidViewViewOnClickListener = (((mPlaceInfoCancelKotlinAndroidViewViewOnClickListener) == (null)) ? (mPlaceInfoCancelKotlinAndroidViewViewOnClickListener = new app.binding.RenameLocationBindingImpl.CancelClickListener()) : (mPlaceInfoCancelKotlinAndroidViewViewOnClickListener)).setValue(placeInfo);
                }
        }
        // 0x1b is the union of both LiveData bits, the view-model bit and the full bit; the two
        // inner masks split it by output.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (locationViewModel != null) {
                        // read LocationViewModel.isFollowing
                        locationViewModelIsFollowing = locationViewModel.getCameraFollowing();
                    }
                    // Registration runs even when the LiveData is null, so swapping or clearing
                    // the view model moves the slot-0 observer off the old LiveData.
                    updateLiveDataRegistration(0, locationViewModelIsFollowing);


                    if (locationViewModelIsFollowing != null) {
                        // read LocationViewModel.isFollowing.getValue()
                        locationViewModelIsFollowingBoxingGetValue = locationViewModelIsFollowing.getValue();
                    }


                    // read safe_unbox(LocationViewModel.isFollowing.getValue())
                    locationViewModelIsFollowingBoxingGetValueUnboxLocationViewModelIsFollowingBoxingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(locationViewModelIsFollowingBoxingGetValue);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (locationViewModel != null) {
                        // read LocationViewModel.selectedLocation
                        locationViewModelSelectedLocation1 = locationViewModel.getSelectedLocation();
                    }
                    // Same re-registration for slot 1, which keeps the selected-location observer
                    // on the current view model's LiveData.
                    updateLiveDataRegistration(1, locationViewModelSelectedLocation1);


                    if (locationViewModelSelectedLocation1 != null) {
                        // read LocationViewModel.selectedLocation.getValue()
                        locationViewModelSelectedLocation = locationViewModelSelectedLocation1.getValue();
                    }


                    // The name stays null when there is no view model, no LiveData or no value,
                    // and null is still passed into the rename_location format string.
                    if (locationViewModelSelectedLocation != null) {
                        // read LocationViewModel.selectedLocation.getValue().getName()
                        stringValueOfLocationViewModelSelectedLocationGetName = locationViewModelSelectedLocation.getName();
                    }

                // read @string/rename_location, LocationViewModel.selectedLocation.getValue().getName()
                androidXAppThemeBindingAdapterSetThemeFallbackAppThemeLocationViewModelIsFollowingStringRenameLocation = statusText.getResources().getString(R.string.rename_location, stringValueOfLocationViewModelSelectedLocationGetName);
            }
        }
        // primaryButton and iconImage both get the stub that calls onRenameCancelClick,
        // secondaryButton calls onRenameConfirmClick, and titleText calls onRenameClearClick.
        if ((dirtyFlags & 0x14L) != 0) {

            this.primaryButton.setOnClickListener(placeInfoCancelKotlinAndroidViewViewOnClickListener);
            this.secondaryButton.setOnClickListener(placeInfoConfirmKotlinAndroidViewViewOnClickListener);
            this.iconImage.setOnClickListener(placeInfoCancelKotlinAndroidViewViewOnClickListener);
            this.titleText.setOnClickListener(placeInfoResetKotlinAndroidViewViewOnClickListener);
        }
        // subtitleText and titleText get the same boolean, so they always show or hide together.
        if ((dirtyFlags & 0x19L) != 0) {

            ImageBindingAdapters.bindVisibility(this.subtitleText, locationViewModelIsFollowingBoxingGetValueUnboxLocationViewModelIsFollowingBoxingGetValue);
            ImageBindingAdapters.bindVisibility(this.titleText, locationViewModelIsFollowingBoxingGetValueUnboxLocationViewModelIsFollowingBoxingGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Runs only under mask 0x1a, which covers the selected location, the view model and a
            // full invalidation.
            TextViewBindingAdapter.setText(this.statusText, androidXAppThemeBindingAdapterSetThemeFallbackAppThemeLocationViewModelIsFollowingStringRenameLocation);
        }
    }
   // Listener Stub Implementations
        public static class ResetClickListener implements android.view.View.OnClickListener{
            private SavedLocationsFragment value;
            /**
             * Returns null for a null fragment, so a stub can never be installed with nothing to
             * call.
             */
            public ResetClickListener setValue(SavedLocationsFragment value) {
                this.value = value;
                return value == null ? null : this;
            }
            @Override
            public void onClick(android.view.View arg0) {
                // Forwards the click to onRenameConfirmClick, whatever the class name suggests.
                this.value.onRenameConfirmClick(arg0);
            }
        }
        public static class ConfirmClickListener implements android.view.View.OnClickListener{
            private SavedLocationsFragment value;
            public ConfirmClickListener setValue(SavedLocationsFragment value) {
                this.value = value;
                return value == null ? null : this;
            }
            @Override
            public void onClick(android.view.View arg0) {
                // Forwards the click to onRenameClearClick.
                this.value.onRenameClearClick(arg0);
            }
        }
        public static class CancelClickListener implements android.view.View.OnClickListener{
            private SavedLocationsFragment value;
            public CancelClickListener setValue(SavedLocationsFragment value) {
                this.value = value;
                return value == null ? null : this;
            }
            @Override
            public void onClick(android.view.View arg0) {
                // Forwards the click to onRenameCancelClick.
                this.value.onRenameCancelClick(arg0);
            }
        }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): locationViewModel.isFollowing
        flag 1 (0x2L): locationViewModel.selectedLocation
        flag 2 (0x4L): placeInfo
        flag 3 (0x8L): locationViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
