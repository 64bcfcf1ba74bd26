/*
 * Binds a waypoint list layout (a guideline, a RecyclerView and an included header whose binding
 * is a RouteFragmentBinding2) to the fields declared in RouteListBinding. A fragment passed to
 * setFragment sets dirty bit 2. On the next executeBindings, the fragment is forwarded to the
 * header's setRouteFragment before the header runs its own bindings. Invalidation, pending checks
 * and the lifecycle owner are passed on to the included header.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel2.RouteViewModel;

import com.galletor.reprime.R;
import com.galletor.reprime.ui.home.navigation.fragment.RouteFragment;

public class WaypointListBinding extends RouteListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root, 1 the included header, 2 the guideline and 3 the list view.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[]{"layout_header_poi_list_waypoint"},
                new int[]{1},
                new int[]{R.layout.layout_header_poi_list_waypoint});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline95, 2);
        sViewsWithIds.put(R.id.poi_listview, 3);
    }

    @NonNull
    private final ConstraintLayout mRootLayout;
    /**
     * Bit 1 is a header change, 2 the fragment and 8 invalidateAll. The initial -1 is replaced by
     * 8 in the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public WaypointListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private WaypointListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 is for the header, observed as local field 0.
        super(bindingComponent, root, 1
                , (Guideline) bindings[2]
                , (RouteFragmentBinding2) bindings[1]
                , (RecyclerView) bindings[3]
        );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Registering the header as contained makes it part of this binding's rebind cycle, so the
        // invalidateAll below reaches it too.
        this.setContainedBinding(this.headerBinding);
        this.setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so earlier bits are replaced by 8. Bit 8 is in mask 0xa, so
            // the fragment is resent to the header.
            mDirtyFlags = 8;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The local flags are checked under the lock; the header is checked outside it.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed. Field id 0 from it sets bit 1, which is outside mask
        // 0xa, so the header runs without receiving the fragment again.
        if (localFieldId == 0) {
            return onChangeWaypointHeader((RouteFragmentBinding2) object, fieldId);
        }
        return false;
    }

    private boolean onChangeWaypointHeader(RouteFragmentBinding2 waypointHeader, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public void setFragment(@Nullable RouteFragment fragment) {
        this.mFragment = fragment;
        synchronized(this) {
            // Bit 2 falls in mask 0xa. Notifying id 4 and requesting a rebind leads
            // executeBindings to pass the fragment to the header.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setRouteData(@Nullable RouteViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 4 and 11 go to the two setters. Any other id returns false.
        if (4 == variableId) {
            setFragment((RouteFragment) variable);
        }
        else if (11 == variableId) {
            setRouteData((RouteViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The snapshot and clear happen under the lock, so changes made during the pass set
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RouteFragment fragment = mFragment;
        // Mask 0xa is bit 2 or bit 8. Example: after setFragment, dirtyFlags is 2, and 2 & 0xa is
        // 2, so the header gets the fragment. After only a header change, 1 & 0xa is 0. A null
        // fragment is passed on as null.
        if ((dirtyFlags & 0xaL) != 0) {
            headerBinding.setRouteFragment(fragment);
        }
        // Runs the header's pending bindings after it has received the fragment.
        executeBindingsOn(headerBinding);
    }
}
