/*
 * Binds a health alert layout with a header, a radio group of three options, a list and two text
 * views. The constructor maps nine view slots from the root, wraps the header slot in its own
 * binding and passes the views to the superclass. No layout variable or observed field is bound,
 * so a rebind only clears the dirty flag. invalidateAll, hasPendingBindings and executeBindings
 * share mDirtyFlags under the object's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galletor.reprime.R;
import com.galletor.reprime.databinding.HealthAlertFragmentBinding;

public class HealthAlertFragmentBindingImpl extends HealthAlertFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root and these entries
     * fill slots 1 to 8, which matches the count of 9 passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.header_view, 1);
        sViewsWithIds.put(R.id.rg_alert, 2);
        sViewsWithIds.put(R.id.rb_open, 3);
        sViewsWithIds.put(R.id.rb_all, 4);
        sViewsWithIds.put(R.id.rb_close, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.txt_load_more_health, 7);
        sViewsWithIds.put(R.id.txt_no_alerts, 8);
    }
    /**
     * Starts with all bits set, so a pending bind is reported at once. The constructor's
     * invalidateAll then narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public HealthAlertFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HealthAlertFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The radio buttons reach the superclass in slot order 4, 5, 3, which differs from the id
        // table order. A missing header slot gives a null header binding instead of an exception.
        super(bindingComponent, root, 0
            , bindings[1] != null ? HeaderBinding.bind((android.view.View) bindings[1]) : null
            , (RadioButton) bindings[4]
            , (RadioButton) bindings[5]
            , (RadioButton) bindings[3]
            , (RecyclerView) bindings[6]
            , (RadioGroup) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind so that the first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The rebind is requested after the lock is released, so the lock is not held while
        // scheduling.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view depends on data, so a rebind only clears the pending state, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
