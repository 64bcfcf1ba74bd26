/*
 * Binds a single-checkbox item layout that has no variables. The public constructor maps the root
 * into a 2-slot array, with the root at 0 and waypoint_checkbox at 1. The private constructor
 * passes the checkbox to CheckBoxBinding and keeps the root. Dirty state is one flag:
 * invalidateAll sets it and executeBindings clears it without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galletor.reprime.R;

public class WaypointItemBinding extends CheckBoxBinding {
    private static final IncludedLayouts includes = null;
    /**
     * The array size of 2 passed to mapBindings is the highest index here, 1, plus one for the
     * root slot.
     */
    private static final SparseIntArray sViewIds = new SparseIntArray();
    
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1, so hasPendingBindings is true until the first rebind resets it to 0.
     */
    private long pendingFlags = -1L;

    static {
        sViewIds.put(R.id.waypoint_checkbox, 1);
    }

    public WaypointItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, sViewIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.pendingFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.pendingFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.pendingFlags = 1L;
        }

        this.requestRebind();
    }

    private WaypointItemBinding(DataBindingComponent bindingComponent, View root, Object[] data) {
        super(bindingComponent, root, 0, (CheckBox) data[1]);
        this.rootLayout = (ConstraintLayout) data[0];
        // Clears the root's tag, then setRootTag ties this binding to the root view.
        this.rootLayout.setTag(null);

        this.setRootTag(root);
        // Marks the binding dirty and asks for the first rebind.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports any variable id as handled, though nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
