/*
 * Binds a location's name onto a save button. setLocation stores the Location, sets dirty bit 0x1
 * and requests a rebind, and invalidateAll sets 0x2. executeBindings takes and clears the bits
 * under the lock. If either bit is set, it writes location.getName() to the button, or null when
 * no location is set.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LocationTextBinding extends LocationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // dirty flag
    private long dirtyFlags = -1;

    public LocationTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // sViewsWithIds is null, so both slots come from binding tags: 0 is the root layout and 1
        // the save button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, sViewsWithIds));
    }

    private LocationTextBinding(@NonNull DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.saveButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 8 is the one setLocation passes to notifyPropertyChanged; any other id returns false.
        if (8 == variableId) {
            setLocation((com.galletor.reprime.places.dummydata.Location) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLocation(@Nullable com.galletor.reprime.places.dummydata.Location Location) {
        this.location = Location;
        synchronized (this) {
            // No observer is registered for the Location itself, so changes inside it show only
            // after setLocation or invalidateAll runs again.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.galletor.reprime.places.dummydata.Location location = this.location;
        java.lang.String locationNameString = null;

        // Mask 0x3 covers both bits. Example: after setLocation alone the flags are 0x1, and 0x1 &
        // 0x3 is 1, so the name is reread and set.
        if ((dirtyFlags & 0x3) != 0 && location != null) {
                // read location.name
                locationNameString = location.getName();
        }
        if ((dirtyFlags & 0x3) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.saveButton, locationNameString);
        }
    }
}
