/*
 * Binds the layout behind FuelKmsSheetBinding, which holds two text views and a view with id view
 * but no variables. invalidateAll sets its one flag and requests a rebind, and executeBindings
 * clears that flag without touching any view. As a result, setVariable accepting every id changes
 * nothing.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galletor.reprime.R;

public class TripStatsBinding extends FuelKmsSheetBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        // Slots 1 to 3 are filled by id; slot 0 is the root layout.
        sViewsWithIds.put(R.id.txt_kmsl, 1);
        sViewsWithIds.put(R.id.view, 2);
        sViewsWithIds.put(R.id.txt_l_100, 3);
    }

    public TripStatsBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound here; only the dirty flags are reset.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    private TripStatsBinding(DataBindingComponent dataBindingComponent, View view, @NonNull Object[] objArr) {
        // Here the root from slot 0 is passed to the superclass as rootLayout, so its tag is
        // cleared through that field rather than a separate mboundView0; slot 3 is passed before
        // slot 2.
        super(dataBindingComponent, view, 0, (ConstraintLayout) objArr[0], (TextView) objArr[1], (TextView) objArr[3], (View) objArr[2]);
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int i, @Nullable Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }
}
