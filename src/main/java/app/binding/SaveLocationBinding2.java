/*
 * Binds the save-location layout, where a RouteFragment supplies the click handlers of two
 * buttons, the map image and the destination text. A RouteViewModel's loading LiveData is passed
 * to bindVisibility for the from and to texts. Setters and the LiveData callback set bits in
 * mDirtyFlags under synchronized(this), and executeBindings snapshots them and reapplies only the
 * groups whose bits are set. The loading LiveData is re-registered as local field 0 whenever the
 * view model or the whole binding is refreshed, so a replaced view model stops being observed.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.viewmodel2.RouteViewModel;

import com.galletor.reprime.R;

public class SaveLocationBinding2 extends RouteBinding  {

    /**
     * Set to null because this layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds views that have ids but no expressions, at indices 6 to 12; indices 0 to 5 are found
     * by their binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    // holder class to create listeners lazily
    private ConfirmClickListener mViewModelOnConfirmAndroidViewViewOnClickListener;
    // holder class to create listeners lazily
    private NameClickListener mViewModelOnNameAndroidViewViewOnClickListener;
    // holder class to create listeners lazily
    private LocationClickListener mViewModelOnLocationAndroidViewViewOnClickListener;
    /**
     * -1 sets every bit. The bits are 0x1 for a loading change, 0x2 for the route fragment, 0x4
     * for the view model and 0x8 for a full invalidation.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view20, 6);
        sViewsWithIds.put(R.id.save_loc_container, 7);
        sViewsWithIds.put(R.id.vgline005, 8);
        sViewsWithIds.put(R.id.vgline095, 9);
        sViewsWithIds.put(R.id.txt_confirm_name, 10);
        sViewsWithIds.put(R.id.locationName, 11);
        sViewsWithIds.put(R.id.vgline50, 12);
    }

    public SaveLocationBinding2(DataBindingComponent bindingComponent, View root) {
        // 13 slots cover indices 0 to 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private SaveLocationBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field, the loading LiveData, is observed as field 0. Each slot is cast to the
        // type RouteBinding expects, so a layout mismatch throws ClassCastException.
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[2]
                , (android.widget.Button) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.EditText) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[10]
                , (androidx.constraintlayout.widget.Guideline) bindings[8]
                , (androidx.constraintlayout.widget.Guideline) bindings[9]
                , (androidx.constraintlayout.widget.Guideline) bindings[12]
                , (android.view.View) bindings[6]
                );
        // Tags on the views located by tag are cleared now that the views are captured.
        this.buttonStart.setTag(null);
        this.buttonRetry.setTag(null);
        this.imageMap.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textFrom.setTag(null);
        this.textTo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls in both masks, 0xa and 0xd, so a full pass reapplies the listeners and
                // the visibility.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 4 is the route fragment and 11 the view model, and any other id returns false. A value
        // of the wrong type throws ClassCastException.
        if (4 == variableId) {
            setRouteFragment((com.galletor.reprime.ui.home.navigation.fragment.RouteFragment) variable);
        }
        else if (11 == variableId) {
            setViewModel((RouteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the loading LiveData, is observed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // fieldId 0 is a change in the LiveData value. Setting 0x1 makes the next pass re-read
        // loading without touching the listeners, since 0x1 lies outside 0xa.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setRouteFragment(com.galletor.reprime.ui.home.navigation.fragment.RouteFragment RouteFragment) {
        // Bit 0x2 reopens only the listener group in executeBindings.
        this.mRouteFragment = RouteFragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setViewModel(RouteViewModel ViewModel) {
        // Bit 0x4 makes the next pass read loading from the new model, and re-registering field 0
        // drops the old model's LiveData.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taken and cleared under the lock, so updates made during the pass queue another pass
            // instead of being lost.
            mDirtyFlags = 0;
        }
        boolean viewModelLoadingGetValue = false;
        com.galletor.reprime.ui.home.navigation.fragment.RouteFragment routeFragment = mRouteFragment;
        RouteViewModel viewModel = mViewModel;
        ConfirmClickListener routeFragmentOnConfirmListener = null;
        NameClickListener routeFragmentOnNameListener = null;
        LocationClickListener routeFragmentOnLocationListener = null;

        // 0xa is 0x2 or 0x8. With a null fragment the listener locals stay null, and the views
        // below lose their click handlers.
        if ((dirtyFlags & 0xaL) != 0 && routeFragment != null) {
            // Each of the three listeners is created once and then retargeted with setValue.
            if (mViewModelOnConfirmAndroidViewViewOnClickListener == null) {
                mViewModelOnConfirmAndroidViewViewOnClickListener = new ConfirmClickListener();
            }
            routeFragmentOnConfirmListener = mViewModelOnConfirmAndroidViewViewOnClickListener.setValue(routeFragment);

            if (mViewModelOnNameAndroidViewViewOnClickListener == null) {
                mViewModelOnNameAndroidViewViewOnClickListener = new NameClickListener();
            }
            routeFragmentOnNameListener = mViewModelOnNameAndroidViewViewOnClickListener.setValue(routeFragment);

            if (mViewModelOnLocationAndroidViewViewOnClickListener == null) {
                mViewModelOnLocationAndroidViewViewOnClickListener = new LocationClickListener();
            }
            routeFragmentOnLocationListener = mViewModelOnLocationAndroidViewViewOnClickListener.setValue(routeFragment);
        }

        // 0xd is 0x1, 0x4 or 0x8. For example, flags of 0x4 after setViewModel give 0x4 & 0xd =
        // 0x4, so loading is reloaded, while 0x4 & 0xa = 0 leaves the listeners alone.
        if ((dirtyFlags & 0xdL) != 0) {
            // A null view model registers null, which removes any earlier observation, and loading
            // then reads as false.
            LiveData viewModelLoading = viewModel != null ? viewModel.getLoading() : null;
            updateLiveDataRegistration(0, viewModelLoading);
            // safeUnbox turns a null value into false.
            viewModelLoadingGetValue = ViewDataBinding.safeUnbox(viewModelLoading != null ? (Boolean) viewModelLoading.getValue() : null);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // buttonStart and imageMap share the listener that calls onSaveLocationCancelClick.
            // buttonRetry calls onSaveLocationClick, and textTo calls onSaveLocationClearClick.
            this.buttonStart.setOnClickListener(routeFragmentOnNameListener);
            this.buttonRetry.setOnClickListener(routeFragmentOnConfirmListener);
            this.imageMap.setOnClickListener(routeFragmentOnNameListener);
            this.textTo.setOnClickListener(routeFragmentOnLocationListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Both texts receive the same loading flag through bindVisibility.
            app.adapters.ImageBindingAdapters.bindVisibility(this.textFrom, viewModelLoadingGetValue);
            app.adapters.ImageBindingAdapters.bindVisibility(this.textTo, viewModelLoadingGetValue);
        }
    }
    // Listener Stub Implementations
    public static class NameClickListener implements android.view.View.OnClickListener{
        private com.galletor.reprime.ui.home.navigation.fragment.RouteFragment value;
        public NameClickListener setValue(com.galletor.reprime.ui.home.navigation.fragment.RouteFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSaveLocationCancelClick(arg0);
        }
    }
    /**
     * Forwards clicks to onSaveLocationClick, with the same null rule in setValue.
     */
    public static class ConfirmClickListener implements android.view.View.OnClickListener{
        private com.galletor.reprime.ui.home.navigation.fragment.RouteFragment value;
        public ConfirmClickListener setValue(com.galletor.reprime.ui.home.navigation.fragment.RouteFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSaveLocationClick(arg0);
        }
    }
    /**
     * Forwards clicks to onSaveLocationClearClick, with the same null rule in setValue.
     */
    public static class LocationClickListener implements android.view.View.OnClickListener{
        private com.galletor.reprime.ui.home.navigation.fragment.RouteFragment value;
        public LocationClickListener setValue(com.galletor.reprime.ui.home.navigation.fragment.RouteFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSaveLocationClearClick(arg0);
        }
    }
}
