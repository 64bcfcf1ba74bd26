/*
 * Concrete binding for a layout with an image box, an image and a name view; it declares no
 * variables and sets nothing on its views, so it only tracks whether a pass is pending. The
 * constructor maps four slots, gives slots 1 to 3 to the superclass, keeps the root
 * ConstraintLayout from slot 0 and schedules a first pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galletor.reprime.R;

public class PoiItemBinding2 extends StatusHeaderBinding {

        @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes = null;
        @Nullable
        private static final SparseIntArray sViewsWithIds;
static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.poi_image_box, 1);
        sViewsWithIds.put(R.id.poi_image, 2);
        sViewsWithIds.put(R.id.poi_name, 3);
}
        // views
private final ConstraintLayout rootLayout6;

/**
 * Starts fully set so a pass is pending from construction; invalidateAll then narrows it to 0x1.
 */
private long dirtyFlags = 0xFFFFFFFFFFFFFFFFL;

public PoiItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
        }
private PoiItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (ConstraintLayout) bindings[1]
        , (TextView) bindings[3]
        );
        // Slot 0 is the root view; it is kept here because the superclass takes only the three
        // inner views.
        this.rootLayout6 = (ConstraintLayout) bindings[0];
        this.rootLayout6.setTag(null);
        setRootTag(root);
        invalidateAll();
}

@Override
public void invalidateAll() {
        synchronized(this) {
        dirtyFlags = 0x1L;
        }
        requestRebind();
}

@Override
public boolean hasPendingBindings() {
        synchronized(this) {
        if (dirtyFlags != 0) {
        return true;
        }
        }
        return false;
        }

@Override
public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
        }

@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
        }

@Override
protected void executeBindings() {
        // Clearing the flags is the whole pass, so after the first run hasPendingBindings returns
        // false until invalidateAll is called again.
        synchronized(this) {
        this.dirtyFlags = 0;
        }
        }
}
