/*
 * Binds the cluster item layout, which has a name text and a category image but no variables, so
 * its binding cycle carries no data. invalidateAll sets one flag and requests a rebind,
 * executeBindings clears it, and setVariable reports success for any id without storing anything.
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

public class PoiClusterItemBinding extends PoiClusterBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1;

    static {
        // The name text goes to slot 1 and the image to slot 2 of the three-slot array; slot 0 is
        // the root layout.
        sViewsWithIds.put(R.id.category_poi_item_name, 1);
        sViewsWithIds.put(R.id.category_for_cluster_img, 2);
    }

    public PoiClusterItemBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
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

    private PoiClusterItemBinding(DataBindingComponent dataBindingComponent, View view, @NonNull Object[] objArr) {
        // Hands the image from slot 2 and the text from slot 1 to the superclass, which takes the
        // image first, and declares 0 observed fields.
        super(dataBindingComponent, view, 0, (ImageView) objArr[2], (TextView) objArr[1]);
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
        // Returns true for every id, even though nothing is kept.
        return true;
    }
}
