/*
 * Binds a layout that has a title text and two buttons to a SavedLocationsFragment and a
 * ScreenStateViewModel. The constructor maps the layout's views into a nine-slot array, hands them
 * to AbstractRouteBinding and marks everything dirty. Setters and LiveData callbacks then OR bits
 * into mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the
 * object lock and redoes only the affected work. Click listeners are rebuilt when the fragment
 * changes, and the title is reformatted from the selected location's name when the view model or
 * its LiveData changes.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galletor.reprime.R;

/**
 * Concrete: it implements the variable setters and the bind pass itself, while the view and
 * variable fields it writes, such as mPrimaryButton and mRouteModel, come from
 * AbstractRouteBinding.
 */
public class RemoveLocationBinding extends AbstractRouteBinding  {

    /**
     * Passing null to mapBindings means it resolves no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no bound values get fixed slots 4 to 8. mapBindings fills slots 0 to
     * 3 from the root and the views that carry binding expressions. The two ranges must not
     * overlap, and together they fill the nine slots requested in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view20, 4);
        sViewsWithIds.put(R.id.remove_location_container, 5);
        sViewsWithIds.put(R.id.vgline005, 6);
        sViewsWithIds.put(R.id.vgline095, 7);
        sViewsWithIds.put(R.id.vgline50, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private FirstClickListener firstListener;
    /**
     * Both listener fields start null and are created on the first bind that has a non-null
     * fragment. Later passes call setValue on the same instance, so a button already holding it
     * sees the new fragment.
     */
    private SecondClickListener secondListener;

    public RemoveLocationBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns nine entries; the private constructor
        // then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RemoveLocationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields: exactly one LiveData, registered as id 0
        // in executeBindings. Slots 4 to 8 match the ids put in sViewsWithIds.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.view.View) bindings[4]
            );
        // Clears the tags that mapBindings read, leaving those views' tag slots free; setRootTag
        // then links the root view back to this binding.
        this.mPrimaryButton.setTag(null);
        this.mSecondaryButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mTitleText.setTag(null);
        setRootTag(root);
        // By now the all-ones initializer of mDirtyFlags has already run, and invalidateAll
        // replaces it with the single sentinel bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is bit 3, and it lies in both masks used by executeBindings (0xa and 0xd). A
                // full invalidation therefore refreshes both the listeners and the title in one
                // pass, without marking the fragment, view model or LiveData as changed.
                mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings instead of running it, so several setter calls in a row
        // coalesce into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is still owed, including the all-ones value the field
            // starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 4 and 11 are the only variables handled. The casts throw ClassCastException for a
        // wrong type, and any other id returns false so a generic caller knows the variable was
        // not taken.
        if (4 == variableId) {
            setRouteModel((app.navigation2.SavedLocationsFragment) variable);
        }
        else if (11 == variableId) {
            setStatusModel((app.viewmodel2.ScreenStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRouteModel(@Nullable app.navigation2.SavedLocationsFragment RouteModel) {
        // Only the flag update is synchronized; executeBindings copies this field into a local
        // after taking the flags.
        this.mRouteModel = RouteModel;
        synchronized(this) {
            // Bit 0x2 lies only in mask 0xa, so a new fragment refreshes the click listeners but
            // leaves the title untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setStatusModel(@Nullable app.viewmodel2.ScreenStateViewModel StatusModel) {
        this.mStatusModel = StatusModel;
        synchronized(this) {
            // Bit 0x4 lies only in mask 0xd. A new view model re-registers its selectedLocation
            // LiveData and reformats the title, leaving the listeners alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the LiveData registered in executeBindings. Returning true makes the
        // base class schedule a rebind, and false ignores the event.
        switch (localFieldId) {
            case 0 :
                return onLocationChanged((androidx.lifecycle.MutableLiveData<com.galletor.reprime.places.dummydata.Location>) object, fieldId);
        }
        return false;
    }
    private boolean onLocationChanged(androidx.lifecycle.MutableLiveData<com.galletor.reprime.places.dummydata.Location> Location, int fieldId) {
        // For a LiveData the whole-value change arrives as field id 0. It sets bit 0x1, which
        // belongs only to mask 0xd, so only the title is redrawn.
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
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // fresh bits and causes another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.galletor.reprime.places.dummydata.Location> selectedLocationStatusModelGetSelectedLocation = null;
        android.view.View.OnClickListener routeModelOnRenameCancelClickAndroidViewViewOnClickListener = null;
        com.galletor.reprime.places.dummydata.Location selectedLocationJavaLangStringEmpty = null;
        android.view.View.OnClickListener routeModelOnRemoveConfirmClickAndroidViewViewOnClickListener = null;
        // Variables are read once into locals, so the whole pass works from one pair even if a
        // setter replaces a field midway.
        app.navigation2.SavedLocationsFragment routeModel = mRouteModel;
        java.lang.String selectedLocation = null;
        app.viewmodel2.ScreenStateViewModel statusModel = mStatusModel;

        // Example: after setRouteModel alone, dirtyFlags is 0x2. Then 0x2 & 0xa is nonzero, so the
        // listeners are rebuilt, while 0x2 & 0xd is zero, so the title block is skipped.
        if ((dirtyFlags & 0xaL) != 0) {



                // With a null fragment both listener locals stay null, so the later block sets
                // null listeners on both buttons and drops any earlier click handling.
                if (routeModel != null) {
                    // read routeModel::onRenameCancelClick
                    routeModelOnRenameCancelClickAndroidViewViewOnClickListener = (((secondListener == null) ? (secondListener = new SecondClickListener()) : secondListener).setValue(routeModel));
                    // read routeModel::onRemoveConfirmClick
                    routeModelOnRemoveConfirmClickAndroidViewViewOnClickListener = (((firstListener == null) ? (firstListener = new FirstClickListener()) : firstListener).setValue(routeModel));
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {



                // A null view model leaves the LiveData local null, and registering null in slot 0
                // drops any earlier observation.
                if (statusModel != null) {
                    // read statusModel.selectedLocation
                    selectedLocationStatusModelGetSelectedLocation = statusModel.getSelectedLocation();
                }
            // Re-registering on each title pass makes slot 0 follow the current view model's
            // LiveData. That LiveData is observed only once a lifecycle owner has been set on the
            // binding.
            updateLiveDataRegistration(0, selectedLocationStatusModelGetSelectedLocation);


                if (selectedLocationStatusModelGetSelectedLocation != null) {
                    // read statusModel.selectedLocation.getValue()
                    selectedLocationJavaLangStringEmpty = selectedLocationStatusModelGetSelectedLocation.getValue();
                }


                // If any link is null (view model, LiveData, or its current value), the name stays
                // null and getString below receives null as its format argument.
                if (selectedLocationJavaLangStringEmpty != null) {
                    // read statusModel.selectedLocation.getValue().name
                    selectedLocation = selectedLocationJavaLangStringEmpty.getName();
                }

                // read @string/remove_location with statusModel.selectedLocation.getValue().name
                selectedLocation = mTitleText.getResources().getString(R.string.remove_location, selectedLocation);
        }
        // The primary button runs onRenameCancelClick through SecondClickListener, and the
        // secondary button runs onRemoveConfirmClick through FirstClickListener.
        if ((dirtyFlags & 0xaL) != 0) {

            this.mPrimaryButton.setOnClickListener(routeModelOnRenameCancelClickAndroidViewViewOnClickListener);
            this.mSecondaryButton.setOnClickListener(routeModelOnRemoveConfirmClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The data binding text adapter skips setText when the new text equals the current
            // one, avoiding a redundant layout pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleText, selectedLocation);
        }
    }
    // Listener Stub Implementations
    public static class FirstClickListener implements android.view.View.OnClickListener{
        private app.navigation2.SavedLocationsFragment value;
        /**
         * Stores the fragment and returns this, or null when given null, so the result can go
         * straight to setOnClickListener.
         */
        public FirstClickListener setValue(app.navigation2.SavedLocationsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever executeBindings attached this listener, because it calls
            // setValue only with a non-null fragment.
            this.value.onRemoveConfirmClick(arg0); 
        }
    }
    public static class SecondClickListener implements android.view.View.OnClickListener{
        private app.navigation2.SavedLocationsFragment value;
        public SecondClickListener setValue(app.navigation2.SavedLocationsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Same non-null guarantee as FirstClickListener.onClick, but this listener forwards to
            // onRenameCancelClick.
            this.value.onRenameCancelClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): statusModel.selectedLocation
        flag 1 (0x2L): routeModel
        flag 2 (0x4L): statusModel
        flag 3 (0x8L): null
      flag mapping end*/
}
