/*
 * Binds a saved-location edit layout to a SavedLocationsFragment presenter and a
 * ScreenStateViewModel. Setting either variable, or a change in the view model's selected-location
 * LiveData, sets a bit in dirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits under the lock and refreshes only the views they affect. The header image gets an
 * EditClick listener aimed at the presenter, and the empty text gets the edit_location string
 * formatted with the selected location's name.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.navigation2.SavedLocationsFragment;
import app.viewmodel2.ScreenStateViewModel;
import com.galletor.reprime.R;
import com.galletor.reprime.places.dummydata.Location;

public class EditLocationBinding extends SavedLocationListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Indexes 3 to 7 place views found by id into those slots of the bindings array; slots 0 to 2
     * are filled from the views' binding tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.hline1, 3);
        sViewsWithIds.put(R.id.vline1, 4);
        sViewsWithIds.put(R.id.vline2, 5);
        sViewsWithIds.put(R.id.view20, 6);
        sViewsWithIds.put(R.id.menu_options_recycleview, 7);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // click listener, created once and re-pointed at the current presenter
    @Nullable
    private EditClick editClick;
    // dirty flag
    private long dirtyFlags = -1;

    public EditLocationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots are mapped: slot 0 is the root layout, slots 1 and 2 are the TextView and
        // ImageView located by tag, and the rest come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, sViewsWithIds));
    }

    private EditLocationBinding(@NonNull DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observable slot 0, which executeBindings uses for the
        // selected-location LiveData.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.Guideline) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (android.widget.TextView) bindings[1]
                , (android.view.View) bindings[6]
                , (androidx.constraintlayout.widget.Guideline) bindings[4]
                , (androidx.constraintlayout.widget.Guideline) bindings[5]
        );
        this.headerImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-refresh bit and lies in both masks tested by executeBindings, 0xa
            // and 0xd, so every bound view is rewritten; 0x1 marks a location change, 0x2 the
            // presenter, 0x4 the view model.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 4 and 11 match the ids the setters pass to notifyPropertyChanged; any other id
        // returns false because it is not a variable of this layout.
        if (4 == variableId) {
            setPresenter((app.navigation2.SavedLocationsFragment) variable);
        } else if (11 == variableId) {
            setLocationsViewModel((app.viewmodel2.ScreenStateViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable app.navigation2.SavedLocationsFragment Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            // 0x2 lies only in mask 0xa, so a new presenter rewires the click listener without
            // rereading the location text.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLocationsViewModel(@Nullable app.viewmodel2.ScreenStateViewModel LocationsViewModel) {
        this.locationsViewModel = LocationsViewModel;
        synchronized (this) {
            // 0x4 lies in mask 0xd, so the new view model's LiveData is re-registered and the text
            // recomputed, while the listener is left alone.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLocation((androidx.lifecycle.MutableLiveData<com.galletor.reprime.places.dummydata.Location>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLocation(androidx.lifecycle.MutableLiveData<com.galletor.reprime.places.dummydata.Location> Location, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Returning true makes the base class schedule a rebind; 0x1 lies only in mask
                    // 0xd, so just the text is refreshed.
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means bits set by a setter during this pass are
            // kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SavedLocationsFragment presenter = this.presenter;
        ScreenStateViewModel locationsViewModel = this.locationsViewModel;
        EditClick presenterEditClick = null;
        String emptyTextString = null;

        // With no presenter the local listener stays null, so the header image's click listener is
        // removed.
        if ((dirtyFlags & 0xa) != 0 && presenter != null) {
            if (editClick == null) {
                editClick = new EditClick();
            }
            // One EditClick instance is reused across rebinds; only its target changes.
            presenterEditClick = editClick.setViewModel(presenter);
        }

        if ((dirtyFlags & 0xd) != 0) {
            LiveData<Location> locationsViewModelSelectedLocation = null;
            if (locationsViewModel != null) {
                // read locationsViewModel.selectedLocation
                locationsViewModelSelectedLocation = locationsViewModel.getSelectedLocation();
            }
            // Re-registering slot 0 moves the observer to the current LiveData; passing null only
            // unregisters it.
            updateLiveDataRegistration(0, locationsViewModelSelectedLocation);

            Location selectedLocation = locationsViewModelSelectedLocation != null ? locationsViewModelSelectedLocation.getValue() : null;
            String loc = null;
            if (selectedLocation != null) {
                loc = selectedLocation.getName();
            }
            // Example: a selected location named Home gives edit_location formatted with Home.
            // With no view model or no value yet, null is the format argument.
            emptyTextString = emptyText.getResources().getString(R.string.edit_location, loc);
        }
        if ((dirtyFlags & 0xa) != 0) {
            this.headerImage.setOnClickListener(presenterEditClick);
        }
        if ((dirtyFlags & 0xd) != 0) {
            TextViewBindingAdapter.setText(this.emptyText, emptyTextString);
        }
    }
    // Listener Stub Implementations
    public static class EditClick implements android.view.View.OnClickListener{
        private app.navigation2.SavedLocationsFragment viewModel;
        public EditClick setViewModel(app.navigation2.SavedLocationsFragment viewModel) {
            this.viewModel = viewModel;
            // A null target yields a null listener, which executeBindings then installs to clear
            // the click handler.
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onCancelSheetClick(arg0);
        }
    }
}
