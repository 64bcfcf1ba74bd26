/*
 * Binds a layout made of a constraint layout root and one image, with no variables or observed
 * fields. The root is kept in a private field while the image goes to the superclass. Construction
 * invalidates once, and executeBindings just clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galletor.reprime.R;

public class ImageOnlyBinding extends PlaceImageBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Only the image needs an id entry. The root reaches slot 0 without one, which gives an array
     * of two.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.image, 1);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    // General
    private long dirtyFlags = -1L;

    public ImageOnlyBinding(@NonNull final DataBindingComponent bindingComponent,
                            @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2,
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

    private ImageOnlyBinding(@NonNull final DataBindingComponent bindingComponent,
                             @NonNull final View root,
                             @Nullable final Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
        );
        // The superclass takes only the image, so the root from slot 0 is stored here.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 1 and asks for a rebind; hasPendingBindings stays true until that pass clears
        // the bit.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id, even though no variable exists.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }
}
