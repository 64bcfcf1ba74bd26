/*
 * Binds a panel layout under a constraint layout root: a guideline, a view, two images, a text and
 * a confirm button, with no variables and nothing observed. Construction maps seven slots, hands
 * them to the superclass and invalidates once. executeBindings only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galletor.reprime.R;

public class WifiDisabledBinding extends ActionPanelBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slot 0 is the root. These six ids take slots 1 to 6, the indexes the private constructor
        // reads.
        viewIdMap.put(R.id.hglinee30, 1);
        viewIdMap.put(R.id.view20, 2);
        viewIdMap.put(R.id.imageView14, 3);
        viewIdMap.put(R.id.image_wifi_disabled, 4);
        viewIdMap.put(R.id.textView17, 5);
        viewIdMap.put(R.id.confirm, 6);
    }

    // General
    private long dirtyFlags = -1L;

    public WifiDisabledBinding(@NonNull final DataBindingComponent bindingComponent,
                               @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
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

    private WifiDisabledBinding(@NonNull final DataBindingComponent bindingComponent,
                                @NonNull final View root,
                                @Nullable final Object[] bindings) {
        // Arguments follow the superclass order, not slot order: the button from slot 6 comes
        // first, then the root from slot 0.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.Guideline) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.view.View) bindings[2]
        );
        // Clears the root's mapping tag; setRootTag then associates this binding with the root
        // view.
        this.actionLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as set, although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // With no observed fields, no change asks for a rebind.
        return false;
    }
}
