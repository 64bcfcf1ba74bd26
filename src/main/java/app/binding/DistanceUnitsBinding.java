/*
 * Binds a constraint layout root holding two text views and a view, located by id, with no
 * variables and nothing observed. The constructor maps four slots, passes them to the superclass
 * and invalidates once; executeBindings only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galletor.reprime.R;

public class DistanceUnitsBinding extends BaseLayoutBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slot 0 is the root. These ids take slots 1 to 3 in this order, which the private
        // constructor's indexes must match.
        viewIdMap.put(R.id.txt_kms, 1);
        viewIdMap.put(R.id.view, 2);
        viewIdMap.put(R.id.txt_miles, 3);
    }

    // General
    private long dirtyFlags = -1L;

    public DistanceUnitsBinding(@NonNull final DataBindingComponent bindingComponent,
                                @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                includedLayouts, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    // private

    private DistanceUnitsBinding(@NonNull final DataBindingComponent bindingComponent,
                                 @NonNull final View root,
                                 @Nullable final Object[] bindings) {
        // Slots go in the superclass's parameter order, so the miles text from slot 3 comes before
        // the view from slot 2.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[2]
        );
        // Clears the root's mapping tag; setRootTag then ties this binding to the root.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is reported as set, although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // With nothing observed, field changes never request a rebind.
        return false;
    }
}
