/*
 * Binds a removed-location confirmation layout. It shows a success message built from the selected
 * location's name and sends the OK button and dismiss image clicks to the saved locations
 * fragment. Two variables feed it: the fragment (id 4) and a screen state view model (id 11). The
 * view model's selectedLocation LiveData is observed as local field 0. Dirty bits are 0x1 for a
 * LiveData change, 0x2 for the fragment, 0x4 for the view model and 0x8 for full invalidation.
 * executeBindings redoes the listeners under mask 0xa and the text under mask 0xd, so each part
 * changes only when its inputs did.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.navigation2.SavedLocationsFragment;
import app.viewmodel2.ScreenStateViewModel;

import com.galletor.reprime.R;
import com.galletor.reprime.places.dummydata.Location;

public class RemovedLocationBindingImpl extends NavigationSaveBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These three views carry no bound data. Slots 1 to 3 (text, button, dismiss image) go to
        // the superclass by index, and with the root at slot 0 that makes 7 slots.
        sViewsWithIds.put(R.id.view20, 4);
        sViewsWithIds.put(R.id.removed_successfully_parent, 5);
        sViewsWithIds.put(R.id.imageVieww9, 6);
    }
    // listeners
    @Nullable
    private RemovedLocationBindingImpl.ItemClickListener saveLocationViewModelScreenStateViewModelOnRemoveDismissClickAndroidViewViewOnClickListener;
    /**
     * Both cached listeners are created on the first bind that has a fragment and then reused,
     * with only their target updated.
     */
    @Nullable
    private RemovedLocationBindingImpl.ButtonClickListener saveLocationViewModelScreenStateViewModelOnRemoveSuccessOkClickAndroidViewViewOnClickListener;
    /**
     * Starts with all bits set, and the constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public RemovedLocationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RemovedLocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class to track one observable local field: the selectedLocation
        // LiveData, registered as field 0 in executeBindings.
        super(bindingComponent, root, 1
            , (Button) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[6]
            , (ConstraintLayout) bindings[5]
            , (TextView) bindings[1]
            , (android.view.View) bindings[4]
            );
        this.button4.setTag(null);
        this.imageView6.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls under both masks 0xa and 0xd, so a full invalidation rebuilds the
                // listeners and the text.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 selects the fragment and id 11 the view model. Other ids return false.
        if (4 == variableId) {
            setSaveLocationViewModel((SavedLocationsFragment) variable);
        }
        else if (11 == variableId) {
            setPoiViewModel((ScreenStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSaveLocationViewModel(@Nullable SavedLocationsFragment SaveLocationViewModel) {
        this.mSaveLocationViewModel = SaveLocationViewModel;
        synchronized(this) {
            // 0x2 falls only under mask 0xa, so a new fragment rewires the click listeners but
            // leaves the text untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setPoiViewModel(@Nullable ScreenStateViewModel PoiViewModel) {
        this.mPoiViewModel = PoiViewModel;
        synchronized(this) {
            // 0x4 falls under mask 0xd, so a new view model re-registers its LiveData and rebuilds
            // the text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the selectedLocation LiveData registered in executeBindings.
                // Changes on any other local field are ignored.
                return onChangePoiViewModelSelectedLocation((MutableLiveData<Location>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePoiViewModelSelectedLocation(MutableLiveData<Location> PoiViewModelSelectedLocation, int fieldId) {
        // Field id 0 is the whole-object change that a LiveData update reports. Returning true
        // asks the base class for a rebind, and bit 0x1 confines it to the text block under mask
        // 0xd.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, so updates made during the bind set
            // fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        SavedLocationsFragment saveLocationViewModel = mSaveLocationViewModel;
        ScreenStateViewModel poiViewModel = mPoiViewModel;
        java.lang.String removedLocationSuccessText = null;
        LiveData poiViewModelSelectedLocation = null;
        Location poiViewModelSelectedLocationValue = null;
        RemovedLocationBindingImpl.ItemClickListener saveLocationViewModelOnRemoveDismissClickAndroidViewViewOnClickListener = null;
        RemovedLocationBindingImpl.ButtonClickListener saveLocationViewModelOnRemoveSuccessOkClickAndroidViewViewOnClickListener = null;

        // 0xa is 0x2 plus 0x8, so only a fragment change or full invalidation rebuilds the
        // listeners. For example, flags 0x4 give 0x4 & 0xa = 0, which skips this block.
        if ((dirtyFlags & 0xaL) != 0) {



                // A null fragment leaves both listeners null, which detaches the click handlers
                // below.
                if (saveLocationViewModel != null) {
                    // read saveLocationViewModel::onRemoveDismissClick
                    saveLocationViewModelOnRemoveDismissClickAndroidViewViewOnClickListener = (((saveLocationViewModelScreenStateViewModelOnRemoveDismissClickAndroidViewViewOnClickListener == null) ? (saveLocationViewModelScreenStateViewModelOnRemoveDismissClickAndroidViewViewOnClickListener = new RemovedLocationBindingImpl.ItemClickListener()) : saveLocationViewModelScreenStateViewModelOnRemoveDismissClickAndroidViewViewOnClickListener).setFragment(saveLocationViewModel));
                    // read saveLocationViewModel::onRemoveSuccessOkClick
                    saveLocationViewModelOnRemoveSuccessOkClickAndroidViewViewOnClickListener = (((saveLocationViewModelScreenStateViewModelOnRemoveSuccessOkClickAndroidViewViewOnClickListener == null) ? (saveLocationViewModelScreenStateViewModelOnRemoveSuccessOkClickAndroidViewViewOnClickListener = new RemovedLocationBindingImpl.ButtonClickListener()) : saveLocationViewModelScreenStateViewModelOnRemoveSuccessOkClickAndroidViewViewOnClickListener).setFragment(saveLocationViewModel));
                }
        }
        // 0xd is 0x1 plus 0x4 plus 0x8, so a LiveData value change, a new view model or a full
        // invalidation refreshes the text. For example, 0x1 & 0xd = 0x1 enters the block.
        if ((dirtyFlags & 0xdL) != 0) {



                if (poiViewModel != null) {
                    // read poiViewModel.selectedLocation
                    poiViewModelSelectedLocation = poiViewModel.getSelectedLocation();
                }

            // Registering even a null LiveData drops the observer on any previously registered
            // LiveData, so only the current view model's LiveData can trigger onFieldChange.
            updateLiveDataRegistration(0, poiViewModelSelectedLocation);


                if (poiViewModelSelectedLocation != null) {
                    // read poiViewModel.selectedLocation.value
                    poiViewModelSelectedLocationValue = (Location) poiViewModelSelectedLocation.getValue();
                }


                // Without a view model, LiveData value or location, the name stays null and the
                // string below is formatted with a null argument.
                if (poiViewModelSelectedLocationValue != null) {
                    // read poiViewModel.selectedLocation.value.name
                    removedLocationSuccessText = poiViewModelSelectedLocationValue.getName();
                }


                // format @string/removed_location_success with the location name
                removedLocationSuccessText = textView7.getResources().getString(R.string.removed_location_success, removedLocationSuccessText);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The listeners may be null here, which clears any earlier handler on the button and
            // the image.
            this.button4.setOnClickListener(saveLocationViewModelOnRemoveSuccessOkClickAndroidViewViewOnClickListener);
            this.imageView6.setOnClickListener(saveLocationViewModelOnRemoveDismissClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.textView7, removedLocationSuccessText);
        }
    }
    public static class ButtonClickListener implements android.view.View.OnClickListener{
        @Nullable
        private SavedLocationsFragment value;
        public ButtonClickListener setFragment(@Nullable SavedLocationsFragment value) {
            this.value = value;
            // Returns null for a null fragment, so executeBindings installs this listener only
            // with a non-null target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The OK button's click is forwarded to the fragment's onRemoveSuccessOkClick.
            this.value.onRemoveSuccessOkClick(arg0); 
        }
    }
    public static class ItemClickListener implements android.view.View.OnClickListener{
        @Nullable
        private SavedLocationsFragment value;
        public ItemClickListener setFragment(@Nullable SavedLocationsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The dismiss image's click is forwarded to the fragment's onRemoveDismissClick,
            // following the pairing set up in executeBindings.
            this.value.onRemoveDismissClick(arg0); 
        }
    }
}
