/*
 * Binds the quick-access point-of-interest screen. It wires a confirm button, a navigation header
 * include and a bottom sheet include to a RePoiFragment, and ties the bottom sheet's visibility to
 * a LoadingViewModel's loading LiveData. Setters and observer callbacks only set bits in
 * dirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and reapplies only the expressions whose bits are set. Each pass finishes by running the
 * two included bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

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
import app.viewmodel2.LoadingViewModel;

import com.galletor.reprime.R;
import com.galletor.reprime.ui.home.navigation.fragment.RePoiFragment;

/**
 * Data binding gives this binding the fragment and view model through setVariable or the typed
 * setters.
 */
public class PoiQuickAccessBinding extends RePoiBinding {


    /**
     * Root view from slot 0 of the mapped bindings.
     */
    private final ConstraintLayout rootLayout3;

    /**
     * Created on first use and reused on later passes; only the fragment it targets is replaced.
     */
    private PoiClickListener confirmAddClickListener;

    /**
     * Starts with every bit set, then invalidateAll in the constructor narrows it to 0x20. Bits:
     * 0x1 header, 0x2 loading LiveData, 0x4 bottom sheet, 0x8 fragment, 0x10 view model, 0x20 full
     * rebind.
     */
    private long dirtyFlags = -1L;

    /**
     * Ten binding slots. Slot 0 is the root, slot 1 the confirm button, slots 2 and 3 the two
     * includes, and slots 4 to 9 are the views listed in ID_VIEWS.
     */
    private static final IncludedLayouts INCLUDED_LAYOUTS = new IncludedLayouts(10);
    private static final SparseIntArray ID_VIEWS;
    static {
        // The includes hang off the root at slot 0 and land in slots 2 and 3, which the
        // constructor casts to HomeMenuBinding and RePoiFragmentBinding.
        INCLUDED_LAYOUTS.setIncludes(0,
                new String[] {"layout_navigation_header", "quick_access_warning_layout"},
                new int[] {2, 3},
                new int[] {R.layout.layout_navigation_header, R.layout.quick_access_warning_layout});
        // Maps plain view ids to the slots mapBindings fills. The slot numbers must match the
        // casts in the private constructor.
        ID_VIEWS = new SparseIntArray();
        ID_VIEWS.put(R.id.gd_line75, 4);
        ID_VIEWS.put(R.id.guideline95, 5);
        ID_VIEWS.put(R.id.quickaccess_poi_list, 6);
        ID_VIEWS.put(R.id.selected_quick_access_preview_container, 7);
        ID_VIEWS.put(R.id.recyclerview_selected_quick_access_preview_container, 8);
        ID_VIEWS.put(R.id.recyclerview_selected_quick_access_preview, 9);
    }

    public PoiQuickAccessBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 10, INCLUDED_LAYOUTS, ID_VIEWS));
    }

    private PoiQuickAccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are declared, matching observer ids 0 to 2 handled in onFieldChange.
        super(bindingComponent, root, 3, (Guideline) bindings[4], (Guideline) bindings[5],
                (HomeMenuBinding) bindings[2], (Button) bindings[1]
                , (RePoiFragmentBinding) bindings[3], (RecyclerView) bindings[6],
                    (RecyclerView) bindings[9], (LinearLayout) bindings[8],
                    (ConstraintLayout) bindings[7]
        );
        this.rootLayout3 = (ConstraintLayout) bindings[0];
        // Clearing the tag that mapBindings used to locate this view means the tag no longer
        // carries binding markers.
        this.rootLayout3.setTag(null);
        // Registering each include as a contained binding lets it be driven by this parent
        // binding.
        setContainedBinding(this.headerBinding);
        this.confirmButton.setTag(null);
        setContainedBinding(this.bottomSheetBinding);
        setRootTag(root);
        // Schedules the first full bind, so every expression runs once even before any variable is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the full-rebind bit is kept. It is included in both masks in executeBindings,
            // so both the fragment and the loading branches run.
            dirtyFlags = 0x20L;
        }
        // The includes are invalidated too, so they also rebind completely.
        headerBinding.invalidateAll();
        bottomSheetBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (bottomSheetBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 9 is the fragment variable, 11 the view model variable
        if (9 == variableId) {
            setFragment((RePoiFragment) variable);
        } else if (11 == variableId) {
            setViewModel((LoadingViewModel) variable);
        } else {
            // Unknown ids leave variableSet false, so the caller can tell that this binding does
            // not use that variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable RePoiFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // 0x8 falls within mask 0x28, so the next pass rebuilds the click listener and pushes
            // the fragment into both includes.
            dirtyFlags |= 0x8L;
        }
        // Ids 9 and 11 are the same ones setVariable dispatches on, so observers of that property
        // are told about the new value.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable LoadingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 falls within mask 0x32 but not 0x28. For example, 0x10 & 0x32 = 0x10 reruns the
            // loading branch, while 0x10 & 0x28 = 0 skips the listener branch.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
        bottomSheetBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match the bits: 0 sets 0x1, 1 sets 0x2, 2 sets 0x4. A true result tells the
        // framework to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onNavigationHeaderChange((HomeMenuBinding) object, fieldId);
            case 1 :
                return onLoadingChange((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onWarningChange((RePoiFragmentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onNavigationHeaderChange(HomeMenuBinding NavigationHeader, int fieldId) {
        // field id 0 stands for any change of the observed object
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChange(MutableLiveData<Boolean> Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onWarningChange(RePoiFragmentBinding Warning, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Stays false when the view model or its LiveData is null.
        boolean androidxDatabindingViewDataBindingSafeUnboxLoadingGetValue = false;
        RePoiFragment fragment = this.mFragment;
        LoadingViewModel viewModel = this.mViewModel;
        PoiClickListener fragmentOnConfirmAddClickAndroidViewViewAndroidViewViewNullAndroidViewViewNull = null;
        LiveData<Boolean> loadingLoading = null;

        // Runs when the fragment changed (0x8) or on a full rebind (0x20).
        if ((dirtyFlags & 0x28L) != 0) {

                if (fragment != null) {
                    // read fragment::onConfirmAddClick
                    if (confirmAddClickListener == null) {
                        confirmAddClickListener = new PoiClickListener();
                    }
                    // withFragment returns null for a null fragment, so a cleared fragment leaves
                    // the button with no listener.
                    fragmentOnConfirmAddClickAndroidViewViewAndroidViewViewNullAndroidViewViewNull = confirmAddClickListener.withFragment(fragment);
                }
        }
        // Runs when the loading LiveData changed (0x2), the view model changed (0x10) or on a full
        // rebind (0x20).
        if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    loadingLoading = viewModel.getLoading();
                }
                // Always called, even with null, so the observer in slot 1 moves to the current
                // LiveData or is dropped. Its changes come back through onLoadingChange.
                updateLiveDataRegistration(1, loadingLoading);

                if (loadingLoading != null) {
                    // read viewModel.loading.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxLoadingGetValue = ViewDataBinding.safeUnbox(loadingLoading.getValue());
                }
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.headerBinding.setMenuHandler(fragment);
            this.confirmButton.setOnClickListener(fragmentOnConfirmAddClickAndroidViewViewAndroidViewViewNullAndroidViewViewNull);
            this.bottomSheetBinding.setPoiFragment(fragment);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Passes the unboxed loading flag, so a missing view model or empty LiveData binds
            // false.
            ImageBindingAdapters.bindVisibility(this.bottomSheetBinding.getRoot(), androidxDatabindingViewDataBindingSafeUnboxLoadingGetValue);
        }
        // The includes are executed on every pass, whatever this binding's own flags were.
        ViewDataBinding.executeBindingsOn(headerBinding);
        ViewDataBinding.executeBindingsOn(bottomSheetBinding);
    }



    /**
     * Holds the fragment in a reusable listener and forwards clicks to its onConfirmAddClick.
     */
    public static class PoiClickListener implements android.view.View.OnClickListener {
        private RePoiFragment value;
        public PoiClickListener withFragment(RePoiFragment value) {
            this.value = value;
            // Returns itself only when a fragment is present, which lets the caller pass the
            // result straight to setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onConfirmAddClick(arg0);
        }
    }
}
