/*
 * Binds a permission screen with a ConstraintLayout root holding an included header layout, a
 * TabLayout and a ViewPager2. The header is a child binding (IconHeaderBinding, slot 1) registered
 * through setContainedBinding. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each act on both this binding and the header. The header is also the one
 * observed local field (index 0), so its change notices set dirty bit 0x1 here. setVariable
 * accepts an activity (id 4) and a presenter (id 11) and only stores them.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.galletor.reprime.R;

public class PermissionMainBindingImpl extends MainPermissionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots in total. The include entry at index 0 (the root) places the
        // layout_activity_header binding into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_activity_header"},
            new int[] {1},
            new int[] {com.galletor.reprime.R.layout.layout_activity_header});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 and 3 are found by id; slot 1 is filled by the include above.
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PermissionMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PermissionMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves index 0 for watching the header binding.
        super(bindingComponent, root, 1
            , (IconHeaderBinding) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers appBar as a child binding, so it is tied into this binding's lifecycle.
        setContainedBinding(this.appBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings resets it.
                mDirtyFlags = 0x8L;
        }
        // The header keeps its own dirty state, so it is invalidated separately.
        appBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here too.
        if (appBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the header observes LiveData against the same lifecycle.
        appBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 4 and 11 are the only ones accepted; anything else returns false and changes
        // nothing.
        if (4 == variableId) {
            setActivity((com.galletor.reprime.ui.home.navigation.permissionmanagement.PermissionMainActivity) variable);
        }
        else if (11 == variableId) {
            setPresenter((app.viewmodel2.OptionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.galletor.reprime.ui.home.navigation.permissionmanagement.PermissionMainActivity Activity) {
        // Stores the value only; no dirty bit is set and no rebind is requested.
        this.mActivity = Activity;
    }
    public void setPresenter(@Nullable app.viewmodel2.OptionsViewModel Presenter) {
        // The presenter is kept in mViewModel.
        this.mViewModel = Presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Index 0 is the header binding reserved by the constructor's field count of 1.
            case 0 :
                return onBindingChanged((IconHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onBindingChanged(IconHeaderBinding Binding, int fieldId) {
        switch (fieldId) {
            // A header change with field id 0 sets bit 0x1 (appBar in the table) and returns true,
            // which lets the base class schedule a pass. Other ids are ignored and return false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This layout has no expressions of its own; the pass only runs the header's pending
        // bindings.
        executeBindingsOn(appBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appBar
        flag 1 (0x2L): null
    flag mapping end*/
}
