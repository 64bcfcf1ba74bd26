/*
 * Binds a saved-place list item that has no variables or observable fields. mapBindings resolves
 * four slots: the root, an image box, an image and a name text. The base class receives the three
 * children, and the root is kept here. Binding passes only clear the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galletor.reprime.R;

public class PlaceItemBinding extends SavedPlacesBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {

        // Slots 1 to 3 are filled by id. Slot 0 is the root, which is stored privately in this
        // class rather than in the base.
        sViewsWithIds.put(R.id.place_image_box, 1);
        sViewsWithIds.put(R.id.place_image, 2);
        sViewsWithIds.put(R.id.poi_name, 3);

    }

    private long mDirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    public PlaceItemBinding(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));

    }

    @Override
    protected void executeBindings() {

        synchronized(this) {

            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {

        synchronized(this) {

            // Only bit 0 is used. It marks a full rebind, though executeBindings has nothing to
            // apply.
            mDirtyFlags = 0x1L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {

        // Every variable id is reported as set, and nothing is stored, because this class holds no
        // variable fields.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // The constructor registers zero observable fields, so there is never a field change to
        // act on.
        return false;
    }

    private PlaceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.TextView) bindings[3]
        );

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];

        // Clears the tag mapBindings read on the root before setRootTag records this binding on
        // it.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
}
