/*
 * Binds a layout with a scroll view root around fixed views; it has no binding variables and no
 * observed fields. The private constructor maps six views by slot and invalidates once.
 * executeBindings only clears the dirty flag, so hasPendingBindings stays true until the first
 * pass runs.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galletor.reprime.R;

public class ConnectedDevicesBinding extends FragmentMoreBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The root scroll view takes slot 0 through mapBindings, so these ids start at slot 1.
        viewIdMap.put(R.id.constraint_top, 1);
        viewIdMap.put(R.id.my_devices, 2);
        viewIdMap.put(R.id.txt_connected_devices, 3);
        viewIdMap.put(R.id.nav, 4);
        viewIdMap.put(R.id.ll_main, 5);
    }

    // views
    @NonNull
    private final ScrollView scrollView;

    // General
    private long dirtyFlags = -1L;

    public ConnectedDevicesBinding(@NonNull final DataBindingComponent bindingComponent,
                                   @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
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

    private ConnectedDevicesBinding(@NonNull final DataBindingComponent bindingComponent,
                                    @NonNull final View root,
                                    @Nullable final Object[] bindings) {
        // There are zero local fields. The slots are passed in the superclass's parameter order,
        // not slot order; for example, slot 5 (ll_main) comes second.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        // The root is kept in this class's own field because the superclass constructor takes no
        // root view.
        this.scrollView = (android.widget.ScrollView) bindings[0];
        // Clears the tag the root carried for mapping; setRootTag then links this binding to the
        // root view.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as set, although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Nothing is observed, so no change ever asks for a rebind.
        return false;
    }
}
