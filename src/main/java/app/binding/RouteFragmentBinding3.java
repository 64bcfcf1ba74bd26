/*
 * Binds a route layout whose only dynamic part is a click listener on routeImage that forwards to
 * a RouteFragment's onSelectionConfirmClick. No LiveData is observed. setRouteFragment and
 * invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings takes and
 * clears those bits and, when either one is set, reinstalls the listener for the current fragment.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galletor.reprime.R;
import com.galletor.reprime.ui.home.navigation.fragment.RouteFragment;

public class RouteFragmentBinding3 extends RouteFragmentBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 2 and 3 are found by id; slot 0 is the root layout and slot 1 is routeImage.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline95, 2);
        sViewsWithIds.put(R.id.text_title, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // cached listeners
    @Nullable
    private RouteClickListener mRouteRouteFragmentRouteClickListener;

    public RouteFragmentBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RouteFragmentBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields, since this layout binds no LiveData.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.routeImage.setTag(null);
        // The root layout is kept here only to clear its tag.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, which lies in the 0x3 mask, so the first pass installs the listener.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RouteFragment routeFragment = mRouteFragment;
        RouteClickListener routeFragmentRouteClickListener = null;

        // 0x3 is the fragment bit (0x1) plus the invalidateAll bit (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null fragment the local stays null, so routeImage's click listener is
                // cleared.
                if (routeFragment != null) {
                    // reuse the cached listener, creating it on first use
                    routeFragmentRouteClickListener = (mRouteRouteFragmentRouteClickListener == null ? (mRouteRouteFragmentRouteClickListener = new RouteClickListener()) : mRouteRouteFragmentRouteClickListener).setValue(routeFragment);
                }
            if ((dirtyFlags & 0x3L) != 0) {
                routeImage.setOnClickListener(routeFragmentRouteClickListener);
            }
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value and any pending bits with 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 4, the fragment, is accepted; any other id returns false.
        boolean variableSet = true;
        if (4 == variableId) {
            setRouteFragment((RouteFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRouteFragment(@Nullable RouteFragment RouteFragment) {
        // Bit 0x1 makes the next pass re-point the cached listener at this fragment and set it on
        // routeImage.
        this.mRouteFragment = RouteFragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observation slots, so every field change reports false and no rebind is
        // requested from here.
        return false;
    }

    // Listener Stub Implementations
    public static class RouteClickListener implements android.view.View.OnClickListener{
        private RouteFragment value;
        public RouteClickListener setValue(RouteFragment value) {
            this.value = value;
            // Returns null for a null fragment, so no listener is installed that would dereference
            // null on click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSelectionConfirmClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): routeFragment
        flag 1 (0x2L): null
    flag mapping end*/
}
