/*
 * Binds a saved-location list row that has five id-mapped views and no variables or includes. The
 * bindings array from mapBindings is unpacked into the superclass fields, and the rebind cycle
 * only sets and clears a one-bit dirty flag.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galletor.reprime.R;

public class SavedLocationItemBinding  extends ItemSaveLocationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @NonNull
    private static final android.util.SparseIntArray sViewsWithIds;


    static {
        sIncludes = null;
        // Slots 1 to 5 hold the id-mapped views and slot 0 is the root, which is why mapBindings
        // gets a length of 6.
        sViewsWithIds =new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.saved_location_img, 1);
        sViewsWithIds.put(R.id.txt_saved_loc_name, 2);
        sViewsWithIds.put(R.id.xt_saved_location_address, 3);
        sViewsWithIds.put(R.id.img_options, 4);
        sViewsWithIds.put(R.id.saved_loc_for_cluster_img, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SavedLocationItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SavedLocationItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in superclass order, not slot order: img_options (slot 4) comes first and
        // saved_location_img (slot 1) third, so any change to the slots needs matching edits here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The root tag is cleared, then setRootTag links root to this binding before the first
        // invalidate.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x1 and schedules a pass; executeBindings then resets the flags to 0
                // without touching any view.
                mDirtyFlags = 0x1L;
        }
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
        // Returns true for every id, although nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With local field count 0 nothing is observed, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
