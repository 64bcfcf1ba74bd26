/*
 * Binds the switch-on-bike layout, made of a close icon, an image, a text and a view with id
 * switch_on, and has no variables to bind. Its dirty flag only tracks the full rebind requested by
 * invalidateAll, which executeBindings clears without touching any view.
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

public class SwitchOnBikeBinding extends DeviceListItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1;

    static {
        // Slots 1 to 4 of the five-slot array take these four views in this order; slot 0 is the
        // root layout.
        sViewsWithIds.put(R.id.switch_on_bike_close_icon, 1);
        sViewsWithIds.put(R.id.switch_on_bike_image_icon, 2);
        sViewsWithIds.put(R.id.switch_on_bike_text_icon, 3);
        sViewsWithIds.put(R.id.switch_on, 4);
    }

    public SwitchOnBikeBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound here; only the dirty flags are reset.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    private SwitchOnBikeBinding(DataBindingComponent dataBindingComponent, View view, @NonNull Object[] objArr) {
        // The superclass receives slot 4 first as a TextView, then slots 1 and 2 as images and
        // slot 3 as text, so reordering these casts would hand the wrong views to its fields.
        super(dataBindingComponent, view, 0, (TextView) objArr[4], (ImageView) objArr[1], (ImageView) objArr[2], (TextView) objArr[3]);
        this.mboundView0 = (ConstraintLayout) objArr[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int i, @Nullable Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Returns true for any id although nothing is stored.
        return true;
    }
}
