/*
 * Lays out a bottom sheet built from an included header binding, a guideline and a list, and hands
 * the current NavigationHomeFragment down to the header. The sheet's own dirty bits decide when
 * the fragment is pushed to the header. The header's pending work is flushed on every sheet pass
 * and counted in hasPendingBindings, so the two bindings rebind together.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.galletor.reprime.R;
import app.viewmodel2.NavigationViewModel2;

public class PoiBottomSheetBinding extends NavigationHomeBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Four slots: the include at the root (slot 0) places the header's binding in slot 1, and
        // the id table below puts the guideline and list in slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"layout_header_poi_bottomsheet"}, new int[]{1}, new int[]{R.layout.layout_header_poi_bottomsheet});

        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline95, 2);
        sViewsWithIds.put(R.id.poi_listview, 3);
    }

    private final ConstraintLayout mboundView0;
    /**
     * Bits: 0x1 header changed, 0x2 fragment set, 0x8 full rebind; the constructor's invalidateAll
     * replaces the initial all-ones value with 0x8.
     */
    private long mDirtyFlags = -1L;

    public PoiBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void setFragment(com.galletor.reprime.ui.home.navigation.fragment.NavigationHomeFragment Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setViewModel(NavigationViewModel2 ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onPoiChanged((NavigationHomeFragmentBinding2) object, fieldId);
            }
        }
        return false;
    }

    private boolean onPoiChanged(NavigationHomeFragmentBinding2 Poi, int fieldId) {
        // The header is local field 0; field id 0 sets 0x1, and any other id is ignored and
        // returns false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galletor.reprime.ui.home.navigation.fragment.NavigationHomeFragment fragment = this.fragment;

        // 0xa is 0x2 plus 0x8, so the fragment reaches the header after setFragment or
        // invalidateAll, but not after a bare header change (0x1).
        if ((dirtyFlags & 0xaL) != 0) {

            this.headerBinding.setFragment(fragment);
        }

        // Runs whatever the flags are, so the header's own pending bindings are applied in the
        // same pass as the sheet's.
        ViewDataBinding.executeBindingsOn(headerBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The sheet counts as pending while its header still has work, even when its own flags are
        // clear.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // A full rebind of the sheet also refreshes everything the header binds.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same lifecycle owner as the sheet.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    private PoiBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.Guideline) bindings[2]
                , (NavigationHomeFragmentBinding2) bindings[1]
                , (RecyclerView) bindings[3]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the header to this binding; it is the one local field the super call declares.
        setContainedBinding(this.headerBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setFragment((com.galletor.reprime.ui.home.navigation.fragment.NavigationHomeFragment) variable);
        } else if (11 == variableId) {
            setViewModel((NavigationViewModel2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
